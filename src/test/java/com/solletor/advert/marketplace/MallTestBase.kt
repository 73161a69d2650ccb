package com.solletor.advert.marketplace

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletor.advert.AppTest
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivitySplash
import com.solletor.advert.eCommerce.activity.ActivityECommerceOption
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the digital-mall tests share: the user's steps through the app and a look at the backend. */
abstract class MallTestBase : AppTest() {

    /** Starts the launcher activity, which stores the countries and cities, and signs in on the login screen. */
    override fun signIn(user: String, password: String): ActivityHome {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        var started: Intent? = null
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); started = shadowOf(splash).nextStartedActivity; started != null }
        return super.signIn(user, password)
    }

    /** Home → the digital-mall tile: the shop hub. */
    protected fun openHub(user: String = "alice", password: String = "alice123"): ActivityECommerceOption {
        val home = signIn(user, password)
        waitFor { home.findViewById<View>(R.id.llMarketPlace) != null }
        tap(home, R.id.llMarketPlace)
        return next(home) as ActivityECommerceOption
    }

    /** Waits for the screen [from] starts and shows it, as the system would. */
    override fun next(from: Activity): Activity = super.next(from).also { settle() }

    /** Waits for [from] to start [type] for a result (other requests, e.g. for permissions, are passed over). */
    protected fun startedForResult(from: Activity, type: Class<out Activity>): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            var next = shadowOf(from).nextStartedActivityForResult
            while (next != null && next.intent.component?.className != type.name) next = shadowOf(from).nextStartedActivityForResult
            found = next
            found != null
        }
        return found!!
    }

    /** The view [id] under this view (the test sources see findViewById as nullable). */
    protected fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    protected fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /** Picks [label] in the dropdown [view], as a tap on that line of its list does. */
    protected fun choose(view: android.widget.AutoCompleteTextView, label: String) {
        waitFor { view.adapter != null && (0 until view.adapter.count).any { view.adapter.getItem(it) == label } }
        val index = (0 until view.adapter.count).first { view.adapter.getItem(it) == label }
        view.setText(label, false)
        view.onItemClickListener.onItemClick(null, null, index, index.toLong())
    }

    /** The dialog shown last, and its texts. */
    protected fun dialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let {
        if (it.isShowing) texts(it.window!!.decorView) else emptyList() } ?: emptyList()

    /** The fragment shown by the NavHostFragment of [activity]. */
    protected fun shown(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.first()
    }

    /** Lays out [list] and gives the texts of each row. */
    protected fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** Taps the row of [list] that shows [label]. */
    protected fun tapRow(list: RecyclerView, label: String) {
        val index = rows(list).indexOfFirst { label in it }
        check(index >= 0) { "no row shows $label: ${rows(list)}" }
        list.getChildAt(index).performClick()
        settle()
    }

    /** The row of [list] that shows [label]. */
    protected fun row(list: RecyclerView, label: String): View {
        val index = rows(list).indexOfFirst { label in it }
        check(index >= 0) { "no row shows $label: ${rows(list)}" }
        return list.getChildAt(index)
    }

    /** The texts of the shown views under [view], in order. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the snackbar shown last in the window of [view]. */
    protected fun snackbarText(view: View): String? {
        var root: View = view
        while (root.parent is View) root = root.parent as View
        return snackbar(root)
    }

    // ---- the backend stand-in, read and set up through its own endpoints ----

    private val http = OkHttpClient()

    protected fun api(method: String, path: String, token: String? = null, form: Map<String, String> = emptyMap(),
                      image: String? = null): JsonObject {
        val builder = Request.Builder().url(server.baseUrl() + path).header("Accept", "application/json")
        token?.let { builder.header("Authorization", "Bearer $it") }
        if (method == "POST") {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            form.forEach { (k, v) -> body.addFormDataPart(k, v) }
            image?.let { body.addFormDataPart("img_url", it, PNG.toRequestBody("image/png".toMediaType())) }
            if (form.isEmpty() && image == null) body.addFormDataPart("_", "")
            builder.post(body.build())
        }
        http.newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The user's shops as the backend holds them. */
    protected fun myShops(token: String): List<JsonObject> =
        api("GET", "digitalmall-myshops", token)["data"].asJsonObject["shops"].asJsonArray.map { it.asJsonObject }

    /** A shop as the backend holds it (found among the mall's trending, i.e. paid, shops or the owner's). */
    protected fun shop(token: String, name: String): JsonObject = myShops(token).first { it["name"].asString == name }

    /** Opens a shop for the user of [token] and pays its first package from the wallet; returns its id. */
    protected fun addPaidShop(token: String, name: String, category: String = "ELEC", email: String = "shop@example.com"): String {
        val id = api("POST", "digitalmall-addshop", token, mapOf("name" to name, "category" to category, "price" to "1000",
            "description" to "About $name", "city" to "KLA", "phone" to "256700111222", "whatsapp" to "256700111222",
            "email" to email), image = "$name.png")["id"].asString
        api("POST", "digitalmall-shoppay", token, mapOf("shop_id" to id, "plan" to "MALL-MONTH", "method" to "account_balance"))
        return id
    }

    /** Adds a product to the shop [shopName] of the user of [token]. */
    protected fun addProduct(token: String, shopName: String, name: String, price: String, quantity: String = "10") {
        api("POST", "digitalmall-addproduct", token, mapOf("shop_name" to shopName, "name" to name, "price" to price,
            "quantity" to quantity, "description" to "About $name"), image = "$name.png")
    }

    // ---- picking pictures: a gallery stand-in the app's pickers get their answer from ----

    /** Answers the picker [activity] has just opened with a picture of the test gallery. */
    protected fun pickPicture(activity: Activity, name: String) {
        var request = shadowOf(activity).nextStartedActivityForResult
        while (request != null && request.intent.action != Intent.ACTION_PICK) request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no picker was opened", request)
        File(RuntimeEnvironment.getApplication().cacheDir, name).writeBytes(PNG)
        Robolectric.setupContentProvider(Gallery::class.java, GALLERY)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://$GALLERY/$name")))
        settle()
    }

    /** The device's media store for the test: each picture's DATA column is its file. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply {
                addRow(arrayOf(File(context!!.cacheDir, uri.lastPathSegment!!).absolutePath))
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        const val GALLERY = "com.solletor.advert.test.mallgallery"

        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    }
}
