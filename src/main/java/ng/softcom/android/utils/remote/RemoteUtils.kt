/*
 * Turns a failure thrown during a network call into a message string for the user, using fixed
 * text for common connection exceptions and handing HTTP error responses to a replaceable handler.
 */
package ng.softcom.android.utils.remote

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException

import retrofit2.HttpException

object RemoteUtils {
    /**
     * Each exception type maps to one branch. UnknownServiceException and unmatched throwables use
     * their own message and fall back to fixed text only when that message is null. HttpException
     * goes to httpErrorCatcher, which callers can replace.
     */
    fun extractErrorMessage(
        throwable: Throwable,
        httpErrorCatcher: (HttpException) -> String = { it.defaultHttpErrorCatcher() }
    ) = when (throwable) {
        is ConnectException -> "Could not connect to the server. Please check your internet connection."

        is UnknownHostException ->
            "Couldn't connect to the server at the moment."

        is SocketTimeoutException ->
            "Request timed out while trying to connect. Please check your " +
                    "connection."

        is UnknownServiceException ->
            throwable.message ?: (
                "An error occurred while connecting to the server. Please " +
                        "try again."
            )

        is ProtocolException ->
            "An error occurred while connecting to the server. Please " +
                    "try again."

        is HttpException -> httpErrorCatcher(throwable)

        else -> throwable.message ?: (
            "An unexpected error has occurred. Please check your " +
                    "connection."
        )
    }
}
