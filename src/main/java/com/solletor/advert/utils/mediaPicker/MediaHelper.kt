/*
 * Provides Context helpers for subfolders of the external cache directory: build a file path
 * (creating the folder), delete a folder's files and then the folder, delete one file, and check
 * whether a file exists. It also builds a short uppercase prefix from the app name.
 */
package com.solletor.advert.utils.mediaPicker

import android.content.Context

import com.solletor.advert.R

import java.io.File
import java.util.Locale

/**
 * Only the folder is created; the returned File may not exist yet.
 */
fun Context.getCacheFile(folderName: String, fileName: String): File {
    val file = File(externalCacheDir, folderName)
    if (!file.exists()) {
        file.mkdirs()
    }
    return File(file, fileName)
}

/**
 * Only the folder's direct children are deleted. File.delete on a non-empty directory returns
 * false, so a subfolder that still has contents leaves the folder in place.
 */
fun Context.deleteMediaFolder(folderName: String) {
    val file = File(externalCacheDir, folderName)
    if (file.isDirectory){
        file.listFiles()?.let { files ->
            files.forEach {
                if (it.exists()) {
                    it.delete()
                }
            }
        }

        if (file.exists()) {
            file.delete()
        }
    }
}

/**
 * Goes through getCacheFile, so the folder is created even when the file is absent.
 */
fun Context.deleteMediaFile(folderName: String, fileName: String) {
    val file = getCacheFile(folderName, fileName)
    if (file.exists()) {
        file.delete()
    }
}

/**
 * Unlike deleteMediaFile, this check never creates the folder.
 */
fun Context.checkCacheFile(folderName: String, fileName: String): Boolean {
    val file = File(externalCacheDir, "$folderName/$fileName")
    return file.exists()
}

/**
 * Examples: "My App" gives "MA-", and "Advert" gives "AD-". A one-letter name gives "-". With a
 * tab but no space, both parts are the whole name, so "My\tApp" gives "MM-".
 */
fun Context.getInitials(): String {
    val text = getString(R.string.app_name)
    val isMatches = Regex("\\s+").containsMatchIn(text)

    var initialText = ""
    if (isMatches) {
        val firstPart = text.substringBefore(" ")
        val lastPart = text.substringAfter(" ")

        if (firstPart.isNotEmpty() && lastPart.isNotEmpty()) {
            initialText = "${firstPart[0]}${lastPart[0]}"
        }
    } else {
        if (text.length >= 2) {
            initialText = "${text[0]}${text[1]}"
        }
    }

    // Locale.US keeps the uppercase letters the same on any device locale.
    return "${initialText.uppercase(Locale.US)}-"
}
