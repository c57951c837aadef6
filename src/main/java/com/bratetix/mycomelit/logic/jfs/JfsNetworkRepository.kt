/*
 * Builds request envelopes for four JFS remote-file operations (list, get, put, delete) and sends
 * them through the injected service. Each public method wraps the caller's token in a login block,
 * attaches one of four endpoint descriptors created at construction, and adds an
 * operation-specific body. Every call goes through executeWithRetry, which retries failed calls
 * with backoff. Outcomes come back as a NetworkResource: toResource handles responses, including
 * HTTP error status codes, and toException handles thrown exceptions, so callers see errors as
 * values rather than exceptions, apart from cancellation.
 */
package com.bratetix.mycomelit.logic.jfs

import com.bratetix.extensions.api.ErrorResponse
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.mycomelit.api.services.EndpointContent
import com.bratetix.mycomelit.api.services.Filter
import com.bratetix.mycomelit.api.services.JfsDelRequest
import com.bratetix.mycomelit.api.services.JfsDelRequestBody
import com.bratetix.mycomelit.api.services.JfsDelRequestContent
import com.bratetix.mycomelit.api.services.JfsDelResponse
import com.bratetix.mycomelit.api.services.JfsGetRequest
import com.bratetix.mycomelit.api.services.JfsGetRequestBody
import com.bratetix.mycomelit.api.services.JfsGetRequestContent
import com.bratetix.mycomelit.api.services.JfsGetResponse
import com.bratetix.mycomelit.api.services.JfsListRequest
import com.bratetix.mycomelit.api.services.JfsListRequestBody
import com.bratetix.mycomelit.api.services.JfsListRequestContent
import com.bratetix.mycomelit.api.services.JfsListResponse
import com.bratetix.mycomelit.api.services.JfsPutRequest
import com.bratetix.mycomelit.api.services.JfsPutRequestBody
import com.bratetix.mycomelit.api.services.JfsPutRequestContent
import com.bratetix.mycomelit.api.services.JfsPutResponse
import com.bratetix.mycomelit.api.services.JfsService
import com.bratetix.mycomelit.api.services.LoginContent
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import com.bratetix.network.api.defaultShouldRetry
import com.bratetix.network.api.getRetryAfter
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.UUID

class JfsNetworkRepository(
    private val jfsService: JfsService,
) {
    /**
     * Each requuid is generated once per repository instance, so every call of the same kind made
     * through this instance sends the same requuid.
     */
    private val listEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "jfs/lst")
    private val getEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "jfs/get")
    private val putEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "jfs/put")
    private val delEndpoint = EndpointContent(requuid = UUID.randomUUID().toString(), service = "jfs/del")

    // region JFS

    suspend fun list(
        token: String,
        filterName: String? = null,
        filterTag: String? = null,
        useRegex: Boolean = false,
        caseInsensitive: Boolean = true
    ): NetworkResource<JfsListResponse, ErrorResponse> {
        // A null filter string leaves that filter out of the body, and both filters share the same
        // regex and case settings; the filter values are sent as given, without lowercasing.
        val requestBody = JfsListRequestBody(
            name = filterName?.let { Filter(value = it, regex = useRegex, caseInsensitive = caseInsensitive) },
            tag = filterTag?.let { Filter(value = it, regex = useRegex, caseInsensitive = caseInsensitive) }
        )
        val request = JfsListRequest(
            ccapi = JfsListRequestContent(login = LoginContent(token = token), endpoint = listEndpoint, body = requestBody)
        )
        return executeWithRetry { jfsService.jfsLst(request) }
    }

    suspend fun get(
        token: String,
        fileName: String,
        ownerAuthId: String? = null
    ): NetworkResource<JfsGetResponse, ErrorResponse> {
        // Lowercasing with Locale.ROOT gives the same result on any device locale, so
        // "Report.JSON" always becomes "report.json"; put and del apply the same rule, so names
        // written, read and deleted match.
        val requestBody = JfsGetRequestBody(
            name = fileName.lowercase(Locale.ROOT),
            ownerAuthId = ownerAuthId
        )
        val request = JfsGetRequest(
            ccapi = JfsGetRequestContent(login = LoginContent(token = token), endpoint = getEndpoint, body = requestBody)
        )
        return executeWithRetry { jfsService.jfsGet(request) }
    }

    suspend fun put(
        token: String,
        fileName: String,
        tag: String,
        metadata: Map<String, String>,
        content: Map<String, String>
    ): NetworkResource<JfsPutResponse, ErrorResponse> {
        val requestBody = JfsPutRequestBody(
            name = fileName.lowercase(Locale.ROOT),
            tag = tag,
            metadata = metadata,
            content = content
        )
        val request = JfsPutRequest(
            ccapi = JfsPutRequestContent(login = LoginContent(token = token), endpoint = putEndpoint, body = requestBody)
        )
        return executeWithRetry { jfsService.jfsPut(request) }
    }

    suspend fun del(
        token: String,
        fileName: String,
    ): NetworkResource<JfsDelResponse, ErrorResponse> {
        val requestBody = JfsDelRequestBody(name = fileName.lowercase(Locale.ROOT))
        val request = JfsDelRequest(ccapi = JfsDelRequestContent(login = LoginContent(token = token), endpoint = delEndpoint, body = requestBody))
        return executeWithRetry { jfsService.jfsDel(request) }
    }

    // endregion

    // Runs the call up to `times` times, waiting attempt² * initialDelay (or the server's Retry-After) between tries
    private suspend inline fun <T> executeWithRetry(
        times: Int = 3,
        initialDelay: Long = 100L,
        block: () -> Response<T>
    ): NetworkResource<T, ErrorResponse> {
        // With the defaults (3 tries, 100 ms), a failure on attempt 0 waits 0 ms, a failure on
        // attempt 1 waits 100 ms, and a failure on attempt 2 returns an error.
        repeat(times) { attempt ->
            val result = runCatching { block() }
            // Success here only means a Response was obtained; a non-2xx status is not retried and
            // becomes an error in toResource.
            if (result.isSuccess) {
                return result.getOrNull()!!.toResource()
            }
            val exception = result.exceptionOrNull()!!
            // Rethrowing cancellation lets the calling coroutine stop instead of having
            // cancellation retried or turned into an error value.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            // Exceptions that defaultShouldRetry rejects are returned at once without waiting.
            if (attempt == times - 1 || !defaultShouldRetry(exception)) {
                return exception.toException()
            }
            var delayTime = attempt * attempt * initialDelay
            if (exception is HttpException) {
                val retryAfter = getRetryAfter(exception)
                if (retryAfter != null) {
                    // A server-supplied wait replaces the backoff but is never shorter than
                    // initialDelay, so a value of 50 becomes 100.
                    delayTime = retryAfter.coerceAtLeast(initialDelay)
                }
            }
            delay(delayTime)
        }
        // Reached only when times is zero or negative, because with at least one attempt the last
        // one always returns.
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }

    /**
     * A successful response is wrapped even when its body is null; an error response becomes an
     * HttpError carrying the status code.
     */
    private fun <T> Response<T>.toResource(): NetworkResource<T, ErrorResponse> {
        return if (isSuccessful) {
            NetworkResource.Success(this, body())
        } else {
            val responseErrorBody = errorBody()
            if (responseErrorBody != null) {
                val code = code()
                // string() reads the error body in full, so it can be read only once here.
                val json = responseErrorBody.string()
                // An error body that is not valid JSON is reported without a parsed error
                val parsed = runCatching {
                    getDefaultMoshi().adapter(ErrorResponse::class.java).fromJson(json)
                }
                // fromJson can also yield null, for example for a JSON null, which leaves the
                // error without a parsed body as well.
                val errorResponse = if (parsed.isSuccess) parsed.getOrNull() else null
                NetworkResource.Error(this, NetworkError.HttpError(code, errorResponse))
            } else {
                NetworkResource.Error(this, NetworkError.HttpError(code(), null))
            }
        }
    }

    /**
     * Only JSON parsing errors keep the original exception; timeouts, I/O failures and all other
     * exceptions map to error types without it, and no Response is attached.
     */
    private fun <T> Throwable.toException(): NetworkResource<T, ErrorResponse> {
        // SocketTimeoutException is an IOException, so it has to be checked first
        return when (this) {
            is SocketTimeoutException -> NetworkResource.Error(null, NetworkError.Timeout())
            is IOException -> NetworkResource.Error(null, NetworkError.IOError())
            is JsonDataException -> NetworkResource.Error(null, NetworkError.JsonParsingError(this))
            else -> NetworkResource.Error(null, NetworkError.Unknown())
        }
    }
}

/**
 * Private to this file; the values match the service names set in the endpoint descriptors above.
 */
private const val JFS_PUT = "jfs/put"
private const val JFS_DEL = "jfs/del"
private const val JFS_LST = "jfs/lst"
private const val JFS_GET = "jfs/get"
