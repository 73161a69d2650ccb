package com.solletor.advert.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Stores objects as JSON strings in a preference file. Writes are buffered in one editor and saved
 * by commit.
 */
class ComplexPreferences private constructor(context: Context, name: String, mode: Int) {

    private val preferences: SharedPreferences = context.getSharedPreferences(name, mode)
    private val editor: SharedPreferences.Editor = preferences.edit()
    private val gson = Gson()

    fun putObject(key: String, obj: Any) {
        editor.putString(key, gson.toJson(obj))
    }

    /** Null when nothing is stored under the key or the stored text does not parse. */
    fun <T> getObject(key: String, cls: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }

    /** Clears the whole file, like the plain preferences' clear. */
    fun clearObject() {
        editor.clear()
    }

    fun commit() {
        editor.commit()
    }

    companion object {
        fun getComplexPreferences(context: Context, name: String, mode: Int): ComplexPreferences? {
            return ComplexPreferences(context, name, mode)
        }
    }
}
