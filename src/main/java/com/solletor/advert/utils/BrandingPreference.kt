/*
 * Applies colors given as strings to views (image tint, text color, background fill or outline,
 * button background, compound drawables). Every setter changes the view only when
 * Validator.validateHexColor returns true for the string, and otherwise leaves it untouched. A
 * process-wide instance is handed out through getInstance.
 */
package com.solletor.advert.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class BrandingPreference(val context: Context) {
    companion object {

        const val TAG="BrandingPref"

        /**
         * Holds the context from the first getInstance call; later calls get that same instance
         * and their context is ignored.
         */
        private var mInstance: BrandingPreference? = null

        @Synchronized
        fun getInstance(context: Context): BrandingPreference {
            if (mInstance == null) {
                mInstance = BrandingPreference(context)
            }
            return mInstance as BrandingPreference
        }
    }


    fun setIconTintColor(view: ImageView, colorCode: String){
        if (Validator.validateHexColor(colorCode)==true){
            // SRC_ATOP paints the color over the image's visible pixels and keeps its
            // transparency.
            view.setColorFilter(Color.parseColor(colorCode), android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun setTextColor(view:TextView,colorCode: String){
        if (Validator.validateHexColor(colorCode)==true){
            view.setTextColor(Color.parseColor(colorCode))
        }
    }

    fun setBackgroundColor(view :View,colorCode: String,isDrawable:Boolean){
        if (Validator.validateHexColor(colorCode)==true){
            val myColor=Color.parseColor(colorCode)
            if (isDrawable){
                // rounded outline in the given color
                val gd = GradientDrawable()
                // Corner radius is in pixels, and the 1-pixel stroke has no fill, so the view's
                // inside stays transparent.
                gd.cornerRadius = 10f
                gd.setStroke(1, myColor)

                view.background = gd
            }
            else{
                view.setBackgroundColor(myColor)
            }
        }
    }

    fun setButtonBackgroundColor(view :View ,colorCode: String,isDrawable:Boolean){
        if (Validator.validateHexColor(colorCode)==true){
            val myColor=Color.parseColor(colorCode)
            if (isDrawable){
                // Expects the view to already have a background drawable; the color is filtered
                // onto it, keeping its shape.
                val backgroundDrawable = view.background
                backgroundDrawable.setColorFilter(myColor, PorterDuff.Mode.SRC_ATOP)
            }
            else{
                view.setBackgroundColor(myColor)
            }
        }
    }
    fun setTextViewDrawableColor(textView: TextView, colorCode: String) {
        if (Validator.validateHexColor(colorCode)==true){
            val color=Color.parseColor(colorCode)
            // The array always has four slots (start, top, end, bottom); empty slots are null and
            // are skipped.
            val drawables: Array<Drawable?> = textView.getCompoundDrawablesRelative()
            for (drawable in drawables) {
                if (drawable != null) {
                    // SRC_IN swaps each icon's colors for the given color but keeps its shape and
                    // alpha.
                    drawable.colorFilter = PorterDuffColorFilter(color,
                        PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }



}
