/*
 * Groups the constants used by the media picker: file extensions, MIME types, cache folder names,
 * file-name prefixes, compression percentages, picker modes, extra keys and request codes.
 * MediaConfig takes its defaults from Extension, MimeType and File.Folder.
 */
package com.solletor.advert.utils.mediaPicker

object MPTags {

    object Extension {
        const val PNG = ".png"
        const val JPG = ".jpg"
        const val JPEG = ".jpeg"
        const val MP4 = ".mp4"
        const val MOV = ".mov"
    }

    object MimeType {
        const val PNG = "image/png"
        const val JPG = "image/jpg"
        const val JPEG = "image/jpeg"
        const val MP4 = "video/mp4"
        const val MOV = "video/quicktime"
    }

    object File {
        object Folder {
            const val Mall = "Mall"
            const val Store = "Store"
            const val Adverts = "Adverts"
            const val SocialFeed = "Social-Feed"
            const val RoadRant = "Road-Rant"
            const val Claim = "CompanyRegistration"
        }

        object Type {
            const val IMAGE = "img-"
            const val VIDEO = "vid-"
        }

    }

    object Compress {
        /**
         * These values are percentages, and NONE (100) matches MediaConfig's default
         * compressLevel.
         */
        const val SOFT = 80 // 80%
        const val MEDIUM = 50 // 50%
        const val HARD = 20 // 20%
        const val NONE = 100 // 100%
    }

    object Mode {
        /**
         * These values are what MediaConfig.mode holds, and its default 0 is IMAGE_CAMERA.
         */
        const val IMAGE_CAMERA = 0
        const val VIDEO_CAMERA = 1
        const val IMAGE_GALLERY = 2
        const val VIDEO_GALLERY = 3
        const val IMAGE_CAMERA_GALLERY = 4
        const val VIDEO_CAMERA_GALLERY = 5
    }

    object Keys {
        /**
         * Names under which the path, config, camera URI and mode are passed.
         */
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_CONFIG = "EXTRA_CONFIG"
        const val EXTRA_CAMERA_URI = "EXTRA_CAMERA_URI"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val TAG = "MediaPicker"
    }

    object Codes {
        /**
         * Four distinct request codes, so their results can be told apart.
         */
        const val RQ_PERMISSIONS = 123
        const val RQ_CAMERA_REQUEST = 1888
        const val RQ_MEDIA = 5341
        const val RQ_MEDIA_PICKER = 42141
    }

}
