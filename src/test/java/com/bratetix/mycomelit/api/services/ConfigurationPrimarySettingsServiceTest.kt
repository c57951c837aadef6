/*
 * Checks the Retrofit interface for the primary menu without any network. The interceptor in
 * service() records the outgoing request in seen and answers at once with the given status and
 * JSON body. One test reads the path, headers and the parsed nested menu. The other checks that a
 * 503 comes back as a Response value rather than an exception.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ConfigurationPrimarySettingsServiceTest {
    private var seen: Request? = null

    private fun service(status: Int, body: String): ConfigurationPrimarySettingsService {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // Moshi is built without a reflective Kotlin factory, so the reply parses only if
        // code-generated adapters exist for the menu classes.
        return Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(ConfigurationPrimarySettingsService::class.java)
    }

    @Test
    fun primaryMenuReplyIsParsedThroughTheGeneratedAdapters() = runBlocking {
        val reply = """{"status":200,"success":true,"data":{"menuItems":[
            {"id":1,"name":"Portal","type":"portal","value":"home","target":"internal","enabled":true,
             "children":[{"id":2,"name":"Downloads","type":"downloads","value":"","target":"","enabled":false,"children":[]}]}]}}"""
        val response = service(200, reply).primaryMenu("en", "key", "T1")

        assertEquals("/v1/menu/primary", seen!!.url.encodedPath)
        // The third primaryMenu argument must land in ccstoken-authorization and the first in
        // X-Localization.
        assertEquals("T1", seen!!.header("ccstoken-authorization"))
        assertEquals("en", seen!!.header("X-Localization"))
        val menu = response.body()!!.menuData!!.menuItems
        assertEquals(listOf("Portal"), menu.map { it.name })
        assertEquals("Downloads", menu[0].children[0].name)
        assertEquals(false, menu[0].children[0].enabled)
    }

    @Test
    fun aServerErrorStaysAValueWithoutBody() = runBlocking {
        val response = service(503, "{}").primaryMenu("en", "key", "T1")
        assertEquals(503, response.code())
        // For a non-2xx code Retrofit leaves body() null and keeps the reply in errorBody().
        assertNull(response.body())
    }
}
