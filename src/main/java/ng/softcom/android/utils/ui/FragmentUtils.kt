/*
 * Fragment extensions that forward snackbar, toast, dialog, intent and permission helpers to the
 * host context through requireContext, so they must run only while the fragment is attached or
 * they throw IllegalStateException.
 */
package ng.softcom.android.utils.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar

/**
 * Scoped to this fragment, so repeated calls for the same type return the stored instance rather
 * than a new one.
 */
inline fun <reified T : ViewModel> Fragment.obtainViewModel(viewModelFactory: ViewModelProvider.Factory): T =
    ViewModelProviders.of(this, viewModelFactory).get(T::class.java)

fun Fragment.showSnackBar(
    rootView: View,
    text: String,
    isError: Boolean = false,
    duration: Int = Snackbar.LENGTH_SHORT,
    backgroundColor: Int? = null,
    textColor: Int = -1
) = requireContext().showSnackBar(rootView, text, isError, duration, backgroundColor, textColor)

fun Fragment.showToast(message: String, length: Int = Toast.LENGTH_SHORT) =
    requireContext().showToast(message, length)

fun Fragment.createDialog(
    title: String? = null,
    message: String? = null,
    block: AlertDialog.Builder.() -> Unit = {}
) = requireContext().createDialog(title, message, block)

/**
 * Builds through createDialog and displays it at once; call createDialog instead when the dialog
 * needs handling before display.
 */
fun Fragment.showDialog(
    title: String? = null,
    message: String? = null,
    block: AlertDialog.Builder.() -> Unit = {}
) = createDialog(title, message, block).show()


inline fun <reified T : Activity> Fragment.createIntent(block: Intent.() -> Unit = {}) =
    Intent(requireContext(), T::class.java).apply(block)

/**
 * True only when every listed permission is granted; with no permissions passed, all returns true.
 */
fun Fragment.hasPermissions(vararg permissions: String) = permissions.all {
    ContextCompat.checkSelfPermission(
        requireContext(),
        it
    ) == PackageManager.PERMISSION_GRANTED
}
