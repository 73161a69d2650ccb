package ng.softcom.android.utils.remote

import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * The "message" of a JSON error body when there is one, else the status line, e.g.
 * "HTTP 500 Server Error".
 */
fun HttpException.defaultHttpErrorCatcher(): String {
    val body = try {
        response()?.errorBody()?.string()
    } catch (e: Exception) {
        null
    }
    val message = try {
        body?.let { JsonParser.parseString(it).asJsonObject.get("message")?.asString }
    } catch (e: Exception) {
        null
    }
    return if (!message.isNullOrBlank()) message else "HTTP ${code()} ${message()}".trim()
}
