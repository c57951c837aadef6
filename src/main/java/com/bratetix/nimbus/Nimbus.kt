/*
 * Builds one Retrofit client over baseUrl and creates a service proxy from it for each requester,
 * all sharing the same token provider. JSON bodies are decoded with kotlinx.serialization, and a
 * logging interceptor is added only in debug mode. nimbusCall wraps a suspend request: it turns a
 * nonzero CCAPI error code or an unsuccessful Retrofit Response into an exception, then maps every
 * failure except cancellation to a NimbusError subtype.
 */
package com.bratetix.nimbus

import com.bratetix.nimbus.certificates.CertificatesRequester
import com.bratetix.nimbus.cfg.CfgRequester
import com.bratetix.nimbus.channels.ChannelsRequester
import com.bratetix.nimbus.dpcp.DpcpAuthenticationRequester
import com.bratetix.nimbus.dpcp.command.CommandsRequester
import com.bratetix.nimbus.dpcp.realtime.RealTimeRequester
import com.bratetix.nimbus.eps.EpsRequester
import com.bratetix.nimbus.fir.FirRequester
import com.bratetix.nimbus.gcs.GcsRequester
import com.bratetix.nimbus.jfs.JfsRequester
import com.bratetix.nimbus.log.LogRequester
import com.bratetix.nimbus.messagecenter.MessageCenterRequester
import com.bratetix.nimbus.mugapi.AppLinkRequester
import com.bratetix.nimbus.myportal.SitesRequester
import com.bratetix.nimbus.optionalid.OptionalIdRequester
import com.bratetix.nimbus.otp.OtpRequester
import com.bratetix.nimbus.pln.PlnRequester
import com.bratetix.nimbus.thirdparty.ThirdPartyRequester
import com.bratetix.nimbus.tree.ContainersRequester
import com.bratetix.nimbus.tree.DevicesRequester
import com.bratetix.nimbus.tree.ResourceListRequester
import com.bratetix.nimbus.user.UserRequester
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.logging.Logger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Entry point of the client: one Retrofit over baseUrl (which must end with "/") and every requester built on it.
 */
class Nimbus(baseUrl: String, tokenProvider: NimbusTokenProvider, isDebug: Boolean = false) {
    /**
     * Unknown JSON keys are skipped, so fields added by the server do not make decoding throw a
     * SerializationException.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().apply {
            // Logs the method, URL and status code of each response once it arrives; a request
            // that fails before any response logs nothing.
            if (isDebug) addInterceptor { chain ->
                chain.proceed(chain.request()).also { Logger.getLogger("Nimbus").info("${it.request.method} ${it.request.url} -> ${it.code}") }
            }
        }.build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * The reified type is inferred from each requester's constructor parameter, so this one helper
     * creates every service interface.
     */
    private inline fun <reified S> service(): S = retrofit.create(S::class.java)

    /**
     * Initializers run in declaration order, so retrofit must stay above these lines or service()
     * would read it before it is set.
     */
    val eps = EpsRequester(service(), tokenProvider)
    val fir = FirRequester(service(), tokenProvider)
    val otp = OtpRequester(service(), tokenProvider)
    val gcs = GcsRequester(service(), tokenProvider)
    val cfg = CfgRequester(service(), tokenProvider)
    val pln = PlnRequester(service(), tokenProvider)
    val log = LogRequester(service(), tokenProvider)
    val user = UserRequester(service(), tokenProvider)
    val jfs = JfsRequester(service(), tokenProvider)
    val certificates = CertificatesRequester(service(), tokenProvider)
    val channels = ChannelsRequester(service(), tokenProvider)
    val sites = SitesRequester(service(), tokenProvider)
    val optionalId = OptionalIdRequester(service(), tokenProvider)
    val resourceList = ResourceListRequester(service(), tokenProvider)
    val devices = DevicesRequester(service(), tokenProvider)
    val containers = ContainersRequester(service(), tokenProvider)
    val thirdParty = ThirdPartyRequester(service(), tokenProvider)
    val appLink = AppLinkRequester(service(), tokenProvider)
    val messageCenter = MessageCenterRequester(service(), tokenProvider)
    val dpcpAuthentication = DpcpAuthenticationRequester(service(), tokenProvider)
    val commands = CommandsRequester(service(), tokenProvider)
    val realTime = RealTimeRequester(service(), tokenProvider)
}

/**
 * Any exception thrown by block, or raised here after it returns, leaves as a NimbusError, except
 * a CancellationException.
 */
suspend fun <T> nimbusCall(block: suspend () -> T): T {
    try {
        val result = block()
        // if in the response is received an error
        if (result is CcapiResponse<*> && result.errorCode != 0) {
            // Only errorCode 0 counts as success; for example, errorCode 5 becomes
            // NimbusError.Ccapi carrying CcapiErrorCode.fromInt(5) and the server's message.
            throw NimbusError.Ccapi(CcapiErrorCode.fromInt(result.errorCode), result.errorMessage)
        }
        // A call declared to return Response does not throw on a non-2xx status; it is raised here
        // as the other calls raise it.
        if (result is Response<*> && !result.isSuccessful) throw HttpException(result)
        return result
    } catch (e: Throwable) {
        // Branches are tested in order: SocketTimeoutException is an IOException, so it must come
        // before the IO branch to become Timeout. An existing NimbusError, including the one
        // thrown above, passes through unchanged. Cancellation is rethrown as it is, so coroutine
        // cancellation is not reported as a failure.
        throw when (e) {
            is NimbusError -> e
            is SocketTimeoutException -> NimbusError.Timeout(e)
            is IOException -> NimbusError.IO(e)
            is HttpException -> NimbusError.CloudHttp(e.code(), e.message())
            is SerializationException -> NimbusError.JsonSerialization(e)
            is CancellationException -> throw e
            else -> NimbusError.Unknown(e)
        }
    }
}
