/*
 * Tests debug log capture and its upload together under Robolectric. buildLog sets up the
 * persistent logger with the stored database secret, writes an info line and an error with an
 * exception, and asks DebugLogRepository for the log file. Uploads go through UploadLogRepository
 * over a Retrofit client whose interceptor records each request and answers with the next queued
 * reply. A test therefore scripts the server by appending to replies and then counts the requests.
 */
package com.bratetix.mycomelit.logic.logging

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bratetix.extensions.storage.KVStorage
import com.bratetix.extensions.utils.getDefaultMoshi
import com.bratetix.logging.Log
import com.bratetix.logging.PersistentLogger
import com.bratetix.mycomelit.api.services.LogBlobService
import com.bratetix.network.api.NetworkError
import com.bratetix.network.api.NetworkResource
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugLogUploadTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val requests = mutableListOf<Request>()
    /**
     * Each entry answers one request, in order, and a lambda that throws makes that call fail with
     * its exception. removeFirst throws on an empty queue, so a test must queue one reply for
     * every request it expects.
     */
    private val replies = ArrayDeque<(Request) -> Response>()

    private val uploadRepository = UploadLogRepository(
        Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
                requests += chain.request()
                replies.removeFirst()(chain.request())
            }).build())
            .addConverterFactory(MoshiConverterFactory.create(getDefaultMoshi()))
            .build().create(LogBlobService::class.java)
    )

    private fun reply(request: Request, code: Int, body: String): Response =
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()

    private fun buildLog(): File {
        val secret = LogSecretRepository(KVStorage(context, "mycomelit")).getOrCreateDatabaseSecret()
        Log.initialize(PersistentLogger(context, secret))
        Log.i("Shake", "report requested")
        Log.e("Sync", "sync failed", IllegalStateException("boom"))
        // !! requires DebugLogRepository to return a file once lines have been logged.
        return DebugLogRepository(context).buildLog()!!
    }

    @Test
    fun theDebugLogHoldsTheLoggedLinesAndIsUploadedAfterAConnectionReset() = runBlocking {
        val secret = LogSecretRepository(KVStorage(context, "mycomelit")).getOrCreateDatabaseSecret()
        // The key is kept, so the log database stays readable after a restart.
        assertArrayEquals(secret.asBytes(), LogSecretRepository(KVStorage(context, "mycomelit")).getOrCreateDatabaseSecret().asBytes())
        val log = buildLog()
        val text = log.readText()
        // Besides a THREADS section, each line shows the level letter, a bracketed part, the tag
        // and the message; an error adds its exception on the next line.
        assertTrue(text, text.contains("THREADS"))
        assertTrue(text, Regex("""I \[.+] Shake: report requested""").containsMatchIn(text))
        assertTrue(text, Regex("""E \[.+] Sync: sync failed\njava.lang.IllegalStateException: boom""").containsMatchIn(text))

        replies += { throw IOException("connection reset") }
        replies += { reply(it, 200, """{"ccapi":{"login":{},"endpoint":{"requuid":"r","service":"log/storeBlob"},"body":{"id":"LOG1"}}}""") }
        // The first reply throws and the second succeeds, so LOG1 together with two recorded
        // requests shows exactly one retry after the IOException.
        val result = uploadRepository.storeBlob("T1", log)

        assertEquals("LOG1", (result as NetworkResource.Success).response.body()!!.ccapi.body.id)
        assertEquals(2, requests.size)
        val sent = requests.last()
        // The token goes in the jsonpayload query parameter as login.token, and the log is sent as
        // a multipart part named file.
        assertTrue(sent.url.queryParameter("jsonpayload")!!.contains(""""login":{"token":"T1"}"""))
        val body = Buffer().also { sent.body!!.writeTo(it) }.readUtf8()
        assertTrue(body.contains("name=\"file\"") && body.contains("report requested"))
    }

    @Test
    fun anHttpErrorOrAnUnreadableReplyIsNotRetried() = runBlocking {
        val log = buildLog()
        replies += { reply(it, 500, """{"error":true,"message":"down","error_code":7}""") }
        val httpError = uploadRepository.storeBlob("T1", log).error as NetworkError.HttpError
        assertEquals(500, httpError.httpCode)
        // The error body's error_code is parsed into the HttpError, and a single request shows
        // that an HTTP error is not retried.
        assertEquals(7, httpError.data?.errorCode)
        assertEquals(1, requests.size)

        replies += { reply(it, 200, """{"ccapi":{"body":{}}}""") }
        // A 200 reply whose ccapi lacks the fields the reply type needs becomes JsonParsingError,
        // again with no second request.
        assertTrue(uploadRepository.storeBlob("T1", log).error is NetworkError.JsonParsingError)
        assertEquals(2, requests.size)
    }
}
