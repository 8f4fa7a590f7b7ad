/*
 * Wraps each remote call in safeCall, which turns the response envelope into an ApiResult. A
 * response whose ok flag is false is thrown as an IllegalStateException carrying the server's
 * error text, or a fixed fallback, and safeCall catches it as a Failure. Success returns the
 * payload or a message string. Coroutine cancellation is passed through rather than reported as a
 * failure.
 */
package com.telvebex.app.network

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

object Repository {

    /**
     * The service is read from ApiClient on every call instead of being kept in a field of this
     * object.
     */
    private fun getApi(): ApiService = ApiClient.service

    // ── Info ───────────────────────────────────────────────────────────────────
    suspend fun getInfo(): ApiResult<SiteInfoDto> = safeCall {
        val r = getApi().getInfo()
        // getInfo also fails when ok is true but data is null, so a caller never gets a Success
        // with no payload; that Failure carries r.error if set, else the fallback text.
        if (!r.ok || r.data == null) throw IllegalStateException(r.error ?: "تعذر تحميل بيانات المركز")
        r.data
    }

    // ── Services ───────────────────────────────────────────────────────────────
    suspend fun getServices(): ApiResult<List<ServiceDto>> = safeCall {
        val r = getApi().getServices()
        if (!r.ok) throw IllegalStateException(r.error ?: "تعذر تحميل الخدمات")
        r.data
    }

    // ── Team ───────────────────────────────────────────────────────────────────
    suspend fun getTeam(): ApiResult<List<TeamMemberDto>> = safeCall {
        val r = getApi().getTeam()
        if (!r.ok) throw IllegalStateException(r.error ?: "تعذر تحميل الفريق")
        r.data
    }

    // ── Gallery ────────────────────────────────────────────────────────────────
    suspend fun getGallery(category: String? = null): ApiResult<List<GalleryItemDto>> = safeCall {
        // A null category is forwarded to the service unchanged.
        val r = getApi().getGallery(category)
        if (!r.ok) throw IllegalStateException(r.error ?: "تعذر تحميل المعرض")
        r.data
    }

    // ── Contact ────────────────────────────────────────────────────────────────
    suspend fun sendMessage(
        name: String, phone: String, email: String, inquiry: String, message: String,
    ): ApiResult<String> = safeCall {
        val r = getApi().sendMessage(name, phone, email, inquiry, message)
        if (!r.ok) throw IllegalStateException(r.error ?: "تعذر إرسال الرسالة")
        // A successful send yields the server's message, or the fixed success text when the server
        // sends none.
        r.message ?: "تم الإرسال بنجاح"
    }

    // ── Appointments ───────────────────────────────────────────────────────────
    suspend fun bookAppointment(
        patientName: String, phone: String, service: String,
        apptDate: String, apptTime: String, notes: String,
    ): ApiResult<String> = safeCall {
        val r = getApi().bookAppointment(patientName, phone, service, apptDate, apptTime, notes)
        if (!r.ok) throw IllegalStateException(r.error ?: "تعذر حجز الموعد")
        // Same pattern as sendMessage: server message on success, fixed text otherwise.
        r.message ?: "تم الحجز بنجاح"
    }

    // ── Internal ───────────────────────────────────────────────────────────────
    private suspend fun <T> safeCall(block: suspend () -> T): ApiResult<T> =
        try {
            // The catch order matters. CancellationException is an IllegalStateException and is
            // rethrown first, so a cancelled call stays cancelled. HttpException and
            // IllegalStateException are also Exceptions, so they must be matched before the general case.
            ApiResult.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // HTTP error statuses get their text from messageFromHttpException rather than the
            // generic message.
            ApiResult.Failure(messageFromHttpException(e))
        } catch (e: IllegalStateException) {
            ApiResult.Failure(e.message ?: "حدث خطأ. يرجى المحاولة مرة أخرى.")
        } catch (e: Exception) {
            // Any other exception, such as a network I/O error raised by Retrofit, is reported
            // with one fixed connectivity message.
            ApiResult.Failure("تعذر الاتصال بالخادم. تحقق من اتصال الإنترنت.")
        }
}
