package com.solletor.advert.showroom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.solletor.advert.AppTest
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivitySplash
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user's steps through the showroom screens, and a direct look at the backend stand-in. */
abstract class ShowroomTestBase : AppTest() {

    /** Starts the app from its launcher activity, signs in on the login screen and gives home. */
    protected fun startApp(user: String = "alice", password: String = "alice123"): ActivityHome {
        val landing = next(Robolectric.buildActivity(ActivitySplash::class.java).setup().get())
        tap(landing, R.id.btnLogin)
        val login = next(landing)
        type(login, R.id.etEmail, user)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btnLogin)
        return next(login) as ActivityHome
    }

    /** Home's showroom tile opens the digital showroom. */
    protected fun openShowroom(user: String = "alice", password: String = "alice123"): ActivityDigitalShowroom {
        val home = startApp(user, password)
        waitFor { home.findViewById<View>(R.id.llShowroom) != null }
        tap(home, R.id.llShowroom)
        return next(home) as ActivityDigitalShowroom
    }

    /** Picks a tab of the showroom's bottom navigation, as a tap on it does. */
    protected fun selectTab(showroom: ActivityDigitalShowroom, itemId: Int) {
        view<BottomNavigationView>(showroom, R.id.nav_view).selectedItemId = itemId
        settle()
    }

    protected fun currentFragment(showroom: ActivityDigitalShowroom): Fragment? =
        (showroom.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Waits for the screen [from] starts and shows it, as the system would. */
    override fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitFor { settle(50); intent = shadowOf(from).nextStartedActivity; intent != null }
        return show(intent!!)
    }

    protected fun type(root: Any, id: Int, text: String) = view<EditText>(root, id).setText(text)

    protected fun tap(root: Any, id: Int) {
        view<View>(root, id).performClick()
        settle()
    }

    protected fun text(root: Any, id: Int): String = view<TextView>(root, id).text.toString()

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> view(root: Any, id: Int): T = when (root) {
        is Activity -> root.findViewById<T>(id)!!
        is View -> root.findViewById<T>(id)!!
        else -> throw IllegalArgumentException(root.toString())
    }

    /** The rows of the list [list] under [root], once it holds at least [min] rows. */
    protected fun rows(root: Any, list: Int, min: Int = 1): List<View> {
        val rv = view<RecyclerView>(root, list)
        try {
            waitFor { settle(50); (rv.adapter?.itemCount ?: 0) >= min && rv.childCount >= min }
        } catch (e: IllegalStateException) {
            throw AssertionError("list ${rv.resources.getResourceEntryName(list)}: ${rv.adapter?.itemCount} items, ${rv.childCount} rows shown", e)
        }
        settle()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    protected fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun rowTexts(root: Any, list: Int, min: Int = 1): List<String> =
        rows(root, list, min).map { texts(it).joinToString(" | ") }

    /** Picks [label] from the dropdown of the field [id], as a tap on that entry does. */
    protected fun choose(root: Any, id: Int, label: String) {
        val field = view<AutoCompleteTextView>(root, id)
        waitFor { settle(50); (field.adapter?.count ?: 0) > 0 }
        val position = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == label }
        field.requestFocus()
        field.showDropDown()
        settle()
        field.listSelection = position
        field.performCompletion()
        settle()
    }

    /**
     * Makes the gallery answer the next image pick of [a] with a small picture file: grants the
     * permissions the screen asks for, then answers the picker intent it started.
     */
    protected fun pickImage(a: Activity, addImageRoot: Any) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        view<View>(addImageRoot, R.id.clAddIMage).performClick()
        settle()
        val request = shadowOf(a).nextStartedActivityForResult
        val picture = File.createTempFile("store", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        Robolectric.setupContentProvider(PictureProvider::class.java, PictureProvider.AUTHORITY)
        PictureProvider.path = picture.absolutePath
        val uri = Uri.parse("content://" + PictureProvider.AUTHORITY + "/pictures/1")
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    /** The gallery: answers a query for a picked picture with the path of its file. */
    class PictureProvider : ContentProvider() {
        companion object {
            const val AUTHORITY = "showroom.test.pictures"
            var path = ""
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf(path)) }
        override fun getType(uri: Uri): String = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    // ---- the backend stand-in, asked directly (not through the app) ------------------------

    /** Saves an unpaid store for alice, as the add-store form would. */
    protected fun addUnpaidStore(name: String): JsonObject {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", name).addFormDataPart("category", "GROC").addFormDataPart("region", "KLA")
            .addFormDataPart("description", "Fresh bread").addFormDataPart("phone", "256700000001")
            .addFormDataPart("whatsapp", "256700000001").addFormDataPart("email", "alice@example.com")
            .addFormDataPart("img_url", "bread.jpg", ByteArray(8).toRequestBody("image/jpeg".toMediaType()))
            .build()
        return call(Request.Builder().url(server.baseUrl() + "digitalstores-addstore")
            .header("Authorization", "Bearer " + token("alice", "alice123")).post(body).build())
    }

    /** The stores of [user] as the backend holds them. */
    protected fun myStores(user: String = "alice", password: String = "alice123"): List<JsonObject> =
        backendGet(user, password, "digitalstores-mystores")["data"].asJsonObject["stores"].asJsonArray.map { it.asJsonObject }

    /** A store as the public list of the backend holds it (paid stores only). */
    protected fun publicStore(code: String): JsonObject? =
        call(Request.Builder().url(server.baseUrl() + "digitalstores-stores").build())["data"].asJsonObject["stores"]
            .asJsonArray.map { it.asJsonObject }.firstOrNull { it["code"].asString == code }
}
