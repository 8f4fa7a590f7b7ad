/*
 * Declares the clinic API's endpoints for Retrofit and builds the one client that calls them. The
 * GETs decode wrapped data. The two POSTs send url-encoded form fields under the server's field
 * names and decode an ActionResponse. Each read of ApiClient.service rereads the base URL from a
 * system property and rebuilds the client only when that URL has changed, so setting the property
 * redirects every later call.
 */
package com.telvebex.app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The clinic's web API; a null category asks for the whole gallery.
 */
interface ApiService {
    @GET("info")
    suspend fun getInfo(): ObjectResponse<SiteInfoDto>

    @GET("services")
    suspend fun getServices(): ListResponse<ServiceDto>

    @GET("team")
    suspend fun getTeam(): ListResponse<TeamMemberDto>

    @GET("gallery")
    suspend fun getGallery(@Query("category") category: String?): ListResponse<GalleryItemDto>

    @FormUrlEncoded
    @POST("contact")
    suspend fun sendMessage(
        @Field("name") name: String, @Field("phone") phone: String, @Field("email") email: String,
        @Field("inquiry") inquiry: String, @Field("message") message: String,
    ): ActionResponse

    @FormUrlEncoded
    @POST("appointments")
    suspend fun bookAppointment(
        @Field("patient_name") patientName: String, @Field("phone") phone: String, @Field("service") service: String,
        @Field("appt_date") apptDate: String, @Field("appt_time") apptTime: String, @Field("notes") notes: String,
    ): ActionResponse
}

object ApiClient {
    /** The setting "telvebex.api" (a system property) names the API's base URL. */
    private val baseUrl get() = System.getProperty("telvebex.api", "http://localhost:8080/")

    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Keeps the URL paired with the service built for it, so the getter can tell whether the
     * setting has changed; it is null until the first read.
     */
    private var built: Pair<String, ApiService>? = null

    /** Built again only when the setting changes. */
    val service: ApiService
        @Synchronized get() {
            val url = baseUrl
            built?.let { (builtFor, api) -> if (builtFor == url) return api }
            // Retrofit requires a base URL that ends in a slash, as the default does. A value
            // without one throws here.
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(ApiService::class.java)
                .also { built = url to it }
        }
}
