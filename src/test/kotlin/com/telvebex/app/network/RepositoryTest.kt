/*
 * Checks how Repository turns each kind of failure into ApiResult.Failure. A MockWebServer's URL
 * is set as the API setting before each test, and its queued responses are served in order, one
 * per call.
 */
package com.telvebex.app.network

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How failures read: the API's "error" text where it gives one, else the fixed message for each case. On the
 * Android host like the app, since the network libraries look for Android's classes.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val server = MockWebServer()

    @Before fun start() {
        server.start()
        // Set before each test, so ApiClient builds a service for this server's fresh URL.
        System.setProperty("telvebex.api", server.url("/").toString())
    }

    @After fun stop() = server.shutdown()

    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test fun httpErrorsReadTheErrorBody() = runBlocking {
        answer(422, """{"ok":false,"error":"رقم الهاتف مطلوب"}""")
        assertEquals(ApiResult.Failure("رقم الهاتف مطلوب"), Repository.sendMessage("سعاد", "", "", "", "مرحبا"))
        // An HTML body isn't JSON, so decoding the error body fails and the fixed message is used.
        answer(500, "<html>Internal Server Error</html>")
        assertEquals(ApiResult.Failure("حدث خطأ. يرجى المحاولة مرة أخرى."), Repository.bookAppointment("كريم", "1", "2", "3", "4", ""))
    }

    @Test fun unsuccessfulBodiesReadTheirErrorOrTheCallsMessage() = runBlocking {
        answer(200, """{"ok":false,"error":"الخدمات قيد التحديث"}""")
        assertEquals(ApiResult.Failure("الخدمات قيد التحديث"), Repository.getServices())
        // With ok false and no error field, the call's own message is used.
        answer(200, """{"ok":false}""")
        assertEquals(ApiResult.Failure("تعذر تحميل الفريق"), Repository.getTeam())
        // A body with ok true but nothing else still yields the call's failure message.
        answer(200, """{"ok":true}""")
        assertEquals(ApiResult.Failure("تعذر تحميل بيانات المركز"), Repository.getInfo())
    }

    @Test fun noServerReadsAsNoConnection() = runBlocking {
        val dead = MockWebServer().apply { start(); shutdown() }
        System.setProperty("telvebex.api", dead.url("/").toString())
        assertEquals(ApiResult.Failure("تعذر الاتصال بالخادم. تحقق من اتصال الإنترنت."), Repository.getGallery("external"))
    }
}
