/*
 * Holds the settings for one media pick: mode, compression, target size, MIME filter, folders and
 * limits on size, duration and count. It is Serializable, so it can be placed in Serializable
 * containers such as Intent extras.
 */
package com.solletor.advert.utils.mediaPicker

import java.io.Serializable

@Suppress("MemberVisibilityCanBePrivate")
class MediaConfig : Serializable {
    /**
     * The default mode 0 is MPTags.Mode.IMAGE_CAMERA.
     */
    @JvmField var mode = 0
    @JvmField var compressLevel = 100
    @JvmField var reqHeight = 600
    @JvmField var reqWidth = 600
    @JvmField var allowMultiple = false
    @JvmField var allowOnline = false
    @JvmField var extension = MPTags.Extension.JPG
    /**
     * By default only the three image MIME types are accepted.
     */
    @JvmField var mimeTypes = arrayOf(
        MPTags.MimeType.JPEG,
        MPTags.MimeType.PNG,
        MPTags.MimeType.JPG
    )
    /**
     * The default folder is Claim, whose value is "CompanyRegistration".
     */
    @JvmField var folder = MPTags.File.Folder.Claim
    @JvmField var advertFolder = MPTags.File.Folder.Adverts
    /**
     * An explicit getter for advertFolder, which is otherwise exposed as a JVM field.
     */
    fun getAdvertFolder() = advertFolder
    var mallFolder = MPTags.File.Folder.Mall
    var storeFolder = MPTags.File.Folder.Store

    @JvmField var maxFileSize = 50L   // 50mb
    @JvmField var minVideoDuration = 3000L
    @JvmField var maxVideoDuration = 0L
    @JvmField var maxFile = 5

    /**
     * advertFolder, mallFolder and storeFolder are left out of this text.
     */
    override fun toString(): String {
        return "MediaConfiguration {extension=$extension, compressLevel=$compressLevel, mode=$mode, reqHeight=$reqHeight, reqWidth=$reqWidth, " +
                "allowMultiple=$allowMultiple, allowOnline=$allowOnline, mimeTypes=${mimeTypes.contentToString()}, folder=$folder, maxFile=$maxFile, " +
                "minVideoDuration=${minVideoDuration}Seconds, maxVideoDuration=${maxVideoDuration}Seconds, maxFileSize=${maxFileSize}MB}"
    }

}
