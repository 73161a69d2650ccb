package com.solletor.advert.network

import java.io.IOException

/** Custom OkHttp Exception that is triggered when the device is not connected to Internet.  */
class NoConnectivityException() : IOException() {

    /**
     * Fixed text, since the superclass is built with no message.
     */
    override val message: String?
        get() = "No connectivity exception"

}
