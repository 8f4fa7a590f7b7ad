// Stand-in for the clinic's web API, which can't be had here. On this machine's loopback it serves stubs/clinic.json
// (the clinic's info, services, team and gallery, the gallery by category) and stubs/placeholder.png for every image
// URL it hands out, and takes messages and appointments. The tests and StartApp point the app's "telvebex.api" at it.
package com.telvebex.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class ClinicApiStub : Dispatcher() {
    private val server = MockWebServer()

    /** The base URL for the app's "telvebex.api" setting. */
    val url: String
    private val data: JsonObject

    /** What was taken, in order: the path ("contact" or "appointments") and the form's fields. */
    val received = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    /** The fields that each form must fill, and the confirmation it gets. */
    private val forms = mapOf(
        "contact" to (listOf("name", "phone", "message") to "تم استلام رسالتك، سنتواصل معك قريباً."),
        "appointments" to (listOf("patient_name", "phone", "service", "appt_date") to "تم تسجيل طلب موعدك، سنتصل بك للتأكيد."),
    )

    init {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), 0)
        url = server.url("/").toString()
        data = Json.parseToJsonElement(File("stubs/clinic.json").readText().replace("{base}", url)).jsonObject
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val requestUrl = request.requestUrl!!
        val path = requestUrl.encodedPath.trim('/')
        if (request.method == "POST") return take(path, request.body.readUtf8())
        if (path.startsWith("img/")) {
            return MockResponse().setHeader("Content-Type", "image/png")
                .setBody(Buffer().write(File("stubs/placeholder.png").readBytes()))
        }
        val category = requestUrl.queryParameter("category")
        val found = when (path) {
            "gallery" -> JsonArray(data.getValue(path).jsonArray.filter {
                category == null || it.jsonObject["category"]?.jsonPrimitive?.content == category
            })
            else -> data[path] ?: return notFound()
        }
        return answer(200, "data" to found)
    }

    private fun take(path: String, body: String): MockResponse {
        val (required, confirmation) = forms[path] ?: return notFound()
        val fields = body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val (key, value) = (pair.split('=', limit = 2) + "").map { URLDecoder.decode(it, Charsets.UTF_8) }
            key to value
        }
        if (required.any { fields[it].isNullOrBlank() }) {
            return answer(422, "error" to JsonPrimitive("يرجى تعبئة الحقول المطلوبة: الاسم والهاتف و${if (path == "contact") "الرسالة" else "الخدمة والتاريخ"}."))
        }
        received += path to fields
        return answer(200, "message" to JsonPrimitive(confirmation))
    }

    private fun notFound() = answer(404, "error" to JsonPrimitive("لا توجد صفحة بهذا العنوان."))

    /** A JSON body whose "ok" tells whether the code is a success. */
    private fun answer(code: Int, field: Pair<String, JsonElement>) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(JsonObject(mapOf("ok" to JsonPrimitive(code == 200), field)).toString())
}
