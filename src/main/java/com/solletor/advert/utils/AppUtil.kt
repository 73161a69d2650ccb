/*
 * Helpers that build and show modal dialogs over a given Activity or Context, plus a version-aware
 * read of a Serializable extra from an Activity's launching Intent. Each dialog method inflates
 * its own layout into a title-less Dialog with a transparent window background, shows it, and
 * wires its buttons to dismiss it. The dialogs cannot be closed by back press or by touching
 * outside, so a button click or the caller's own dismiss() is the only way out. No state is kept
 * between calls; the returned Dialog belongs to the caller.
 */
package com.solletor.advert.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityActivateAccount
import java.io.Serializable

object AppUtil {

    /**
     * A null context makes the !! throw inside the try, so the method returns null; a failure at
     * show() returns a built dialog that is not showing, so callers must null-check before
     * dismissing.
     */
    fun showProgressDialog(activityContext: Context?): Dialog? {
        var dialogLR: Dialog? = null
        try {
            dialogLR = Dialog(activityContext!!)
            // Title removal must come before setContentView, or the window feature request fails.
            dialogLR.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogLR.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogLR.setContentView(R.layout.progress_dialog_layout)
            // Non-cancelable, so the caller that shows it is also responsible for dismissing it.
            dialogLR.setCancelable(false)
            dialogLR.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return dialogLR
    }


    /**
     * With isFinish true, the button also finishes the activity after closing the dialog, e.g. to
     * leave a screen after an error message.
     */
    fun showDialogAppTheme(
        activityContext: Activity,
        title: String,
        description: String,
        buttonName: String,
        isFinish: Boolean = false
    ): Dialog {
        val dialogRH = Dialog(activityContext)
        dialogRH.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRH.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialogRH.setContentView(R.layout.dialog_app_theme)
        // Width and height are applied to the window after the content is set, so the dialog spans
        // the screen width and wraps its content height.
        val params: WindowManager.LayoutParams = dialogRH.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialogRH.window!!.attributes = params

        dialogRH.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialogRH.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        dialogRH.setCancelable(false)
        dialogRH.setCanceledOnTouchOutside(false)

        val tvTitle: TextView = dialogRH.findViewById(R.id.tvTitle)
        // An empty title collapses the title view entirely instead of leaving a blank line.
        tvTitle.visibility = if (title == "") View.GONE else View.VISIBLE
        tvTitle.text = title
        tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        val tvMessage: TextView = dialogRH.findViewById(R.id.tvMessage)
        tvMessage.text = description

        val btnOk: Button = dialogRH.findViewById(R.id.btnOk)
        btnOk.text=buttonName
        btnOk.setOnClickListener {
            dialogRH.dismiss()
            if (isFinish){
                activityContext.finish()
            }
        }


        if (!dialogRH.isShowing)
            dialogRH.show()

        return dialogRH
    }
    /**
     * Cancel only closes the dialog; Activate closes it and opens the account activation screen
     * with a forward slide transition.
     */
    fun showAccountActivateDialog(activityContext: Activity){
        val dialogRH = Dialog(activityContext)
        dialogRH.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRH.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogRH.setContentView(R.layout.dialog_activate_account)

        val params: WindowManager.LayoutParams = dialogRH.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogRH.window!!.attributes = params
        dialogRH.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialogRH.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogRH.setCancelable(false)
        dialogRH.setCanceledOnTouchOutside(false)

        val btnCancel: Button = dialogRH.findViewById(R.id.btnCancel)
        btnCancel.setOnClickListener {
            dialogRH.dismiss()
        }
        val btnActivate: Button = dialogRH.findViewById(R.id.btnActivate)
        btnActivate.setOnClickListener {
            dialogRH.dismiss()
            val loginActivity =
                Intent(activityContext, ActivityActivateAccount::class.java)
            activityContext.startActivity(loginActivity)
            // overridePendingTransition has to follow startActivity to apply to that transition.
            activityContext.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }

        if (!dialogRH.isShowing)
            dialogRH.show()
    }

    /**
     * From API 33 (TIRAMISU) the typed overload is used and a missing extra throws at the !!;
     * older versions use the deprecated untyped call with an unchecked cast to T.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T : Serializable> getSerializable(activity: Activity, name: String, clazz: Class<T>): T =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity.intent.getSerializableExtra(name, clazz)!!
        else
            activity.intent.getSerializableExtra(name) as T


}
