/*
 * Exercises the store browsing screens against the backend's data: a category's store list, the
 * store search that runs once typing pauses, and one store's page with its counters, sharing and
 * picture viewer. Each test starts from the showroom and moves on through next(), which gives the
 * activity the previous one started. Counter checks poll the public store record with waitFor,
 * because the app reports views and engagements in the background.
 */
package com.solletor.advert.showroom

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.solletor.advert.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The stores of a category, the store search and a store's page. */
class StoresTest : ShowroomTestBase() {

    @Test
    fun aCategoryListsItsStores() {
        val showroom = openShowroom()
        // Row index 1 is the second category, whose store list is titled Home & Living.
        rows(showroom, R.id.rvCategories, 2)[1].performClick()
        val stores = next(showroom) as ActivityStores
        assertEquals("Home & Living", text(stores, R.id.toolbar_title))
        assertEquals(listOf("Carol Home Decor"), rowTexts(stores, R.id.rvStores))
    }

    @Test
    fun searchFindsStoresOnceTypingPauses() {
        val showroom = openShowroom()
        tap(showroom, R.id.tvSearch)
        val search = next(showroom) as ActivitySearchStore
        type(search, R.id.etSearch, "Decor")
        // Every type is followed by a 600 ms settle so the search, which waits for typing to
        // pause, has fired before rows are read.
        settle(600)
        assertEquals(listOf("Carol Home Decor"), rowTexts(search, R.id.rvProducts))
        assertFalse(view<View>(search, R.id.tvNoData).isShown)

        type(search, R.id.etSearch, "decor") // only the case changes: the same search runs again
        settle(600)
        assertEquals(listOf("Carol Home Decor"), rowTexts(search, R.id.rvProducts))

        type(search, R.id.etSearch, "bicycles")
        settle(600)
        // The empty-state view is polled for because the no-match answer may arrive after the
        // settle; the adapter must then hold zero rows.
        waitFor { settle(50); view<View>(search, R.id.tvNoData).isShown }
        assertEquals(0, view<androidx.recyclerview.widget.RecyclerView>(search, R.id.rvProducts).adapter!!.itemCount)
    }

    @Test
    fun clearingTheSearchAsksNothing() {
        val showroom = openShowroom()
        tap(showroom, R.id.tvSearch)
        val search = next(showroom) as ActivitySearchStore
        type(search, R.id.etSearch, "Decor")
        settle(600)
        // Waits for the first results, so the clearing below starts from a filled list.
        rows(search, R.id.rvProducts)
        type(search, R.id.etSearch, "")
        settle(600)
        // An empty query leaves no rows, and the hidden progress view shows no request was
        // started.
        assertEquals(0, view<androidx.recyclerview.widget.RecyclerView>(search, R.id.rvProducts).adapter!!.itemCount)
        assertFalse(view<View>(search, R.id.progress).isShown)
    }

    @Test
    fun aStorePageCountsAViewShowsItsProductsAndItsPicture() {
        val showroom = openShowroom()
        // The first trending row is Alice Fresh Mart, STORE-301.
        rows(showroom, R.id.rvTrending, 2)[0].performClick()
        val store = next(showroom) as ActivityStoreDetails
        assertEquals("Alice Fresh Mart (STORE-301)", text(store, R.id.tvProductName))
        assertTrue(text(store, R.id.tvOtherDetails), text(store, R.id.tvOtherDetails).contains("City: Kampala"))
        assertTrue(text(store, R.id.tvOtherDetails).contains("Category: Groceries"))
        // A visitor sees no owner's tools.
        assertFalse(view<View>(store, R.id.ivDelete).isShown)
        assertFalse(view<View>(store, R.id.clBottomCart).isShown)
        assertTrue(rowTexts(store, R.id.rvProducts)[0].startsWith("Organic Honey 500g"))
        // Opening the page counts one view, and the public views counter must reach 21.
        waitFor { publicStore("STORE-301")!!["views"].asString == "21" }

        tap(store, R.id.ivWhatsapp)
        // The WhatsApp button starts a view of the api.whatsapp.com send link with the store's
        // phone and empty text.
        assertEquals("https://api.whatsapp.com/send?phone=256700000001&text=", shadowOf(store).nextStartedActivity.dataString)
        // The WhatsApp tap counts as an engagement, so the public engagements counter must reach
        // 7.
        waitFor { publicStore("STORE-301")!!["engagements"].asString == "7" }

        // Share sends the store's picture, downloaded first, with its text.
        tap(store, R.id.ivShare)
        // shared() gives the share intent; a non-null stream extra shows the picture was attached.
        val shared = shared(store)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Alice Fresh Mart"))
        assertTrue(shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)

        val pager = view<ViewPager>(store, R.id.vpImages)
        // Clicking the image in the pager's first child opens the full-screen viewer, with the
        // picture's address in the ImageUrl extra.
        pager.getChildAt(0).findViewById<View>(R.id.ivImage)!!.performClick()
        val picture = next(store) as ActivityFullScreenStoreImage
        assertTrue(picture.intent.getStringExtra("ImageUrl")!!.endsWith("stores/freshmart.jpg"))
        tap(picture, R.id.ivClose)
        // The close button finishes the viewer.
        assertTrue(picture.isFinishing)
    }
}
