/*
 * Declares the chainable configuration calls a media picker builder must offer, each returning
 * MediaPicker.Builder so calls can be strung together before build() creates the picker.
 */
package com.solletor.advert.utils.mediaPicker

interface MediaPickerBuilderBase {
    fun mode(mode: Int): MediaPicker.Builder
    fun scale(minWidth: Int, minHeight: Int): MediaPicker.Builder
    fun allowMultiple(allowMultiple: Boolean): MediaPicker.Builder
    fun allowOnline(allowOnline: Boolean): MediaPicker.Builder
    fun compressLevel(compressLevel: Int): MediaPicker.Builder
    fun extension(extension: String): MediaPicker.Builder
    fun mimeTypes(mimeTypes: Array<String>): MediaPicker.Builder
    fun folder(folder: String): MediaPicker.Builder
    fun minVideoDuration(duration: Long): MediaPicker.Builder
    fun maxVideoDuration(duration: Long): MediaPicker.Builder
    fun maxFileSize(size: Long): MediaPicker.Builder
    fun maxFile(max: Int): MediaPicker.Builder
    fun build(): MediaPicker
}
