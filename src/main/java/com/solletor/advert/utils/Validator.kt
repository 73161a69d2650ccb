package com.solletor.advert.utils

import android.util.Patterns

/**
 * Form checks shared by the screens and view models. Each returns true when the value is usable.
 */
object Validator {

    private val HEX_COLOR = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

    /**
     * False for a missing or blank value, and for the text "null" that an unset value becomes
     * through toString.
     */
    fun validateNameNotNull(value: String?): Boolean {
        return !value.isNullOrBlank() && value.trim() != "null"
    }

    fun validateEmail(email: String?): Boolean {
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    /** True only for #RRGGBB or #AARRGGBB, the forms Color.parseColor takes as hex. */
    fun validateHexColor(color: String?): Boolean {
        return color != null && HEX_COLOR.matches(color)
    }
}
