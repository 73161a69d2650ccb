/*
 * Checks the showroom's shell and home tab. The bottom navigation holds home, cart and My stores,
 * in that order. Home lists categories, trending stores and banners. Calling or sharing a trending
 * store starts the matching system intent and raises that store's engagement count in the backend,
 * which `publicStore` reads back.
 */
package com.solletor.advert.showroom

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solletor.advert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The showroom shell and its home tab. */
class ShowroomHomeTest : ShowroomTestBase() {

    @Test
    fun showroomOpensOnItsHomeWithTheThreeTabs() {
        val showroom = openShowroom()
        val nav = view<BottomNavigationView>(showroom, R.id.nav_view)
        // Tab order is checked by item id, in menu order.
        assertEquals(listOf(R.id.navigation_showroom_home, R.id.navigation_my_cart, R.id.navigation_my_showroom),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        waitFor { currentFragment(showroom) is FragmentShowroomHome }

        selectTab(showroom, R.id.navigation_my_cart)
        waitFor { currentFragment(showroom) is FragmentShowroomCart }
        val cart = currentFragment(showroom)!!.requireView()
        // A freshly signed-in alice has nothing in the showroom cart, so the empty-cart view
        // shows.
        waitFor { view<android.view.View>(cart, R.id.clEmptyCart).isShown }
    }

    @Test
    fun homeShowsCategoriesBannersAndTrendingStores() {
        val showroom = openShowroom()
        // The root view of the categories list is used as the search root for the home tab's other
        // views.
        val home = view<android.view.View>(showroom, R.id.rvCategories).rootView
        assertEquals(listOf("Groceries", "Home & Living"), rowTexts(home, R.id.rvCategories, 2))
        // Trending stores come most engaged first.
        val trending = rowTexts(home, R.id.rvTrending, 2)
        assertTrue(trending[0], trending[0].startsWith("Alice Fresh Mart"))
        assertTrue(trending[1], trending[1].startsWith("Carol Home Decor"))
        // The banner pager is checked through its adapter's item count, which is one.
        waitFor { view<ViewPager2>(home, R.id.vpBanners).adapter!!.itemCount == 1 }
    }

    @Test
    fun callingOrSharingATrendingStoreCountsAnEngagement() {
        val showroom = openShowroom()
        val rows = rows(showroom, R.id.rvTrending, 2)
        rows[0].findViewById<android.view.View>(R.id.ivCall)!!.performClick()
        val dial = org.robolectric.Shadows.shadowOf(showroom).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Calling dials the store's number without placing the call.
        assertEquals("tel:256700000001", dial.dataString)

        rows[0].findViewById<android.view.View>(R.id.ivShare)!!.performClick()
        val share = org.robolectric.Shadows.shadowOf(showroom).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Alice Fresh Mart") && text.contains("256700000001"))

        // Seeded with 6 engagements; each contact action counts one.
        waitFor { publicStore("STORE-301")!!["engagements"].asString == "8" }
    }
}
