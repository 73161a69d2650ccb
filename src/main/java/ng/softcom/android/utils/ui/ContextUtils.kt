package ng.softcom.android.utils.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar on rootView. An error gets a red background unless backgroundColor is given;
 * textColor defaults to -1, which is white.
 */
fun Context.showSnackBar(
    rootView: View,
    text: String,
    isError: Boolean = false,
    duration: Int = Snackbar.LENGTH_SHORT,
    backgroundColor: Int? = null,
    textColor: Int = -1
): Snackbar {
    val snackbar = Snackbar.make(rootView, text, duration)
    (backgroundColor ?: if (isError) Color.rgb(198, 40, 40) else null)?.let { snackbar.view.setBackgroundColor(it) }
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.setTextColor(textColor)
    snackbar.show()
    return snackbar
}

fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, length).show()

/** Builds, without showing, a dialog with the title and message; block adds buttons and the rest. */
fun Context.createDialog(
    title: String? = null,
    message: String? = null,
    block: AlertDialog.Builder.() -> Unit = {}
): AlertDialog = AlertDialog.Builder(this).setTitle(title).setMessage(message).apply(block).create()
