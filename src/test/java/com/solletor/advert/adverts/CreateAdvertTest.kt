/*
 * Drives the advert wizard the way a signed-in user would: the media step first, then the details
 * step, then review and pay. It then checks the outcome against what the backend stores and
 * against the user's wallet balance. Each test reaches step 2 either from the home screen or by
 * launching it with a republish request, and gets each later screen from the one before it through
 * next. Wizard state is read back through companion fields on the step activities (addAdvert,
 * adAdvert). The tests differ in media type, payment method and which fields are left empty.
 */
package com.solletor.advert.adverts

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonObject
import com.hbb20.CountryCodePicker
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.adverts.ActivityAddAdvert1
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.adverts.ActivityAddAdvert3
import com.solletor.advert.activity.adverts.ActivityVideoPreview
import com.solletor.advert.model.request.AddAdvertRequest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Creating an advert: media (step 2), details (step 1), review and pay (step 3); previewing a video; promoting a product. */
class CreateAdvertTest : AdvertsTestBase() {

    /** Home → "upload advert": step 2 of the wizard, with the gallery allowed. */
    private fun openStep2(): ActivityAddAdvert2 {
        val home = signIn()
        tap(home, R.id.llUploadAdverts)
        // Permissions are granted after the tap but before step 2 is taken, so any picker a test
        // opens later finds them already granted.
        grantMediaPermissions()
        return next(home) as ActivityAddAdvert2
    }

    /**
     * Fills every field step 1 checks except WhatsApp, then ticks the terms box. Callers add
     * WhatsApp themselves, changing the country first where needed. reach defaults to 150, which
     * the first test reads back on step 3 and in the backend.
     */
    private fun fillStep1(step1: Activity, name: String, reach: String = "150") {
        type(step1, R.id.etCampaignName, name)
        type(step1, R.id.etContact, "alice@example.com")
        type(step1, R.id.etContactPhone, "700111222")
        type(step1, R.id.etWebsite, "https://alice.example")
        type(step1, R.id.etReach, reach)
        tap(step1, R.id.cbTermsCheck)
    }

    /** Alice's adverts as the backend holds them, newest first. */
    private fun myAdverts(): List<JsonObject> =
        backendGet("alice", "alice123", "myadverts")["data"].asJsonObject["adverts"].asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    @Test
    fun createsAnImageAdvertAndPaysByMobileMoney() {
        val step2 = openStep2()
        tap(step2, R.id.btnUploadFile)
        // Each pick answers the picker that the tap just before it opened, and pickFromGallery
        // fails if that tap opened none. The second picture comes through the floating add button,
        // which gives the image pager two pages.
        pickFromGallery(step2, "shoes.png")
        tap(step2, R.id.fabAddImage)
        pickFromGallery(step2, "bags.png")
        assertTrue(shown(step2, R.id.rlAdvertImages))
        assertEquals(2, step2.findViewById<ViewPager2>(R.id.vpImages).adapter!!.itemCount)
        tap(step2, R.id.tvNextStep)

        val step1 = next(step2) as ActivityAddAdvert1
        fillStep1(step1, "Alice Summer Sale")
        type(step1, R.id.etWhatsapp, "772909091")
        tap(step1, R.id.tvNextStep)

        val step3 = next(step1) as ActivityAddAdvert3
        assertEquals("Alice Summer Sale", text(step3, R.id.tvCampaignName))
        assertEquals("image", text(step3, R.id.tvAdType))
        assertEquals("150", text(step3, R.id.tvReachVal))
        // Taken before submitting, because these files are meant to be gone after the upload; the
        // list keeps the File objects so the last assertion can still check that they no longer
        // exist.
        val media = ActivityAddAdvert3.addAdvert.imageAdvert.toList()
        val before = balance()
        type(step3, R.id.etContactPhone, "700111222")
        tap(step3, R.id.tvAdvertise)

        assertEquals("Advert created successfully.", waitForToast())
        assertTrue(next(step3) is ActivityHome)
        val advert = myAdverts().first()
        assertEquals("Alice Summer Sale", advert["ad_name"].asString)
        assertEquals("image", advert["ad_type"].asString)
        assertEquals("150", advert["reach"].asString)
        // ad_url holds a JSON array stored as a string; its length of 2 matches the two pictures
        // picked on step 2.
        assertEquals(2, org.json.JSONArray(advert["ad_url"].asString).length())
        // The picker starts on Uganda.
        assertEquals("256772909091", advert["whatsapp"].asString)
        // Paid by mobile money: the wallet is not touched.
        assertEquals(before, balance(), 0.001)
        // The copies of the pictures made for the upload are cleaned up.
        assertTrue(media.size == 2 && media.none { it.exists() })
    }

    @Test
    fun createsAVideoAdvertPreviewsItAndPaysWithACoupon() {
        val step2 = openStep2()
        tap(step2, R.id.rbVideoCampaign)
        tap(step2, R.id.btnUploadFile)
        // The picked file holds 200,000 bytes, and the check below requires the app's copy to keep
        // that exact length and an .mp4 name.
        pickFromGallery(step2, "launch.mp4", ByteArray(200_000) { it.toByte() })
        // The video is compressed into the app's advert folder and shown with a play button.
        assertTrue(shown(step2, R.id.ivPlayVideo))
        val compressed = ActivityAddAdvert2.adAdvert.videoAdvert
        assertTrue(compressed.endsWith(".mp4") && File(compressed).length() == 200_000L)
        tap(step2, R.id.ivPlayVideo)
        val preview = next(step2) as ActivityVideoPreview
        // The preview receives the copied path, not the gallery's content URI, under the
        // AdvertVideoURL extra.
        assertEquals(compressed, preview.intent.getStringExtra("AdvertVideoURL"))
        assertNotNull(preview.findViewById<PlayerView>(R.id.videoPlayer).player)
        tap(preview, R.id.ivCancel)
        assertTrue(preview.isFinishing)
        tap(step2, R.id.tvNextStep)

        val step1 = next(step2) as ActivityAddAdvert1
        fillStep1(step1, "Alice Launch Film", reach = "100")
        // Switching the picker to KE before typing makes the stored number 254 followed by the
        // nine digits, giving 254712345678.
        step1.findViewById<CountryCodePicker>(R.id.ccPicker).setCountryForNameCode("KE")
        type(step1, R.id.etWhatsapp, "712345678")
        tap(step1, R.id.tvNextStep)

        val step3 = next(step1) as ActivityAddAdvert3
        assertEquals("video", text(step3, R.id.tvAdType))
        val before = balance()
        // The coupon field only becomes visible after the coupon option is chosen, so this tap has
        // to come before the code is typed.
        tap(step3, R.id.rbCoupon)
        assertTrue(shown(step3, R.id.llCoupon))
        type(step3, R.id.etCouponCode, "ADFREE50")
        tap(step3, R.id.tvAdvertise)

        assertEquals("Advert created successfully.", waitForToast())
        val advert = myAdverts().first()
        assertEquals("Alice Launch Film", advert["ad_name"].asString)
        assertEquals("video", advert["ad_type"].asString)
        assertEquals("254712345678", advert["whatsapp"].asString)
        // 100 views of a video cost 20000; the coupon covers part of it and the rest is paid.
        assertTrue(balance() > before - 100 * 200)
        // The copied video is removed after the upload, just like the picture copies in the image
        // test.
        assertFalse(File(compressed).exists())
    }

    @Test
    fun eachStepNamesWhatIsMissing() {
        val step2 = openStep2()
        tap(step2, R.id.tvNextStep)
        // Each tap of next is refused with one snackbar naming the first missing item, in this
        // order: media, campaign name, email, reach, terms, and then the phone on step 3.
        assertEquals(string(R.string.txt_err_ad_media), snackbar(step2))
        tap(step2, R.id.btnUploadFile)
        pickFromGallery(step2, "shoes.png")
        tap(step2, R.id.tvNextStep)

        val step1 = next(step2) as ActivityAddAdvert1
        tap(step1, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_campaign_name), snackbar(step1))
        type(step1, R.id.etCampaignName, "Alice Summer Sale")
        tap(step1, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_email), snackbar(step1))
        type(step1, R.id.etContact, "alice@example.com")
        type(step1, R.id.etContactPhone, "700111222")
        // Reach is typed and then emptied, so the empty-reach message is checked on a field that
        // has already held a value.
        type(step1, R.id.etReach, "5")
        type(step1, R.id.etReach, "")
        tap(step1, R.id.tvNextStep)
        assertEquals(string(R.string.txt_err_ad_reach), snackbar(step1))
        type(step1, R.id.etReach, "100")
        tap(step1, R.id.tvNextStep)
        assertEquals("Please check our terms", snackbar(step1))
        tap(step1, R.id.cbTermsCheck)
        tap(step1, R.id.tvNextStep)

        val step3 = next(step1) as ActivityAddAdvert3
        tap(step3, R.id.tvAdvertise)
        assertEquals(string(R.string.txt_err_phone), snackbar(step3))
        // Nothing was sent, and no progress dialog is left blocking the screen.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // A count of one means the backend still holds only the advert it had before this test, so
        // the refused submit sent nothing.
        assertEquals(1, myAdverts().size)
    }

    @Test
    fun refusesAVideoOverFiveMegabytes() {
        val step2 = openStep2()
        tap(step2, R.id.rbVideoCampaign)
        tap(step2, R.id.btnUploadFile)
        // 5 * 1024 * 1024 + 1 is 5,242,881 bytes, one byte over the limit. The pick is therefore
        // refused with a dialog and no video preview appears.
        pickFromGallery(step2, "long.mp4", ByteArray(5 * 1024 * 1024 + 1))
        assertEquals(string(R.string.txt_err_max_file_size), dialogMessage())
        assertFalse(shown(step2, R.id.ivPlayVideo))
    }

    @Test
    fun promotesAProductAsAnAdvert() {
        signIn()
        // What the mall's and showroom's "advertise" buttons hand to the wizard once the product's
        // pictures are downloaded (FragmentBase.goToAddAdvert2(true, request)).
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "espresso.jpg").apply { writeBytes(PNG) }
        // The request already carries every step-1 field except the phone and the terms. Step 1
        // therefore opens prefilled and only those two are entered. The shop id must come through
        // to the backend as shop_id.
        val request = AddAdvertRequest().apply {
            campaignName = "Espresso"; contact = "hello@kch.example"; phone = "256700100100"; whatsapp = "256700100100"
            adType = "image"; audience = "Show to all"; adGender = "all"; reach = "100"; duration = "60 seconds"
            durationTime = 60f; website = "https://kch.example"; shopId = "KCH-001"; imageAdvert.add(picture)
        }
        // With AdvertRepublish set, step 2 takes its media from RepublishAdvertData and shows the
        // picture without waiting for a pick.
        val step2 = launch(ActivityAddAdvert2::class.java) {
            putExtra("AdvertRepublish", true)
            putExtra("RepublishAdvertData", request)
        }
        assertEquals(1, step2.findViewById<ViewPager2>(R.id.vpImages).adapter!!.itemCount)
        tap(step2, R.id.tvNextStep)

        val step1 = next(step2) as ActivityAddAdvert1
        assertEquals("Espresso", text(step1, R.id.etCampaignName))
        assertEquals("hello@kch.example", text(step1, R.id.etContact))
        assertEquals("100", text(step1, R.id.etReach))
        type(step1, R.id.etContactPhone, "700111222")
        tap(step1, R.id.cbTermsCheck)
        tap(step1, R.id.tvNextStep)

        val step3 = next(step1) as ActivityAddAdvert3
        // Paying from the account balance hides the contact block, so no phone is typed on step 3
        // and the submit goes through.
        tap(step3, R.id.rbAccount)
        assertFalse(shown(step3, R.id.llContact))
        tap(step3, R.id.tvAdvertise)
        assertEquals("Advert created successfully.", waitForToast())
        val advert = myAdverts().first()
        assertEquals("Espresso", advert["ad_name"].asString)
        assertEquals("KCH-001", advert["shop_id"].asString)
    }
}
