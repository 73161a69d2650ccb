/*
 * Holds integer error codes for repository subclasses; AdvertRepository uses clientErrorCode.
 */
package com.solletor.advert.repository

open class BaseRepository {
    companion object {
        const val serverTimeoutCode = 9191
        const val clientErrorCode = 9192
        const val nullBodyErrorCode = 9193
        const val socketTimeOutCode = 9194
    }
}
