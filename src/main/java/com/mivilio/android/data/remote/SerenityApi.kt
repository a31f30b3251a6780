/*
 * Retrofit suspend calls for the main service: a legacy token exchange, the membership list,
 * per-organisation reads of assets, devices, capabilities, features, reports and message history,
 * and posting a message to a device. For suspend functions Retrofit throws an HttpException on a
 * non-2xx status. Every path starts with a slash, so it resolves from the base URL's host root.
 */
package com.mivilio.android.data.remote

import com.mivilio.android.data.remote.dto.AssetsDto
import com.mivilio.android.data.remote.dto.CapabilitiesDto
import com.mivilio.android.data.remote.dto.DevicesDto
import com.mivilio.android.data.remote.dto.LegacyTokenDto
import com.mivilio.android.data.remote.dto.LegacyTokenRequestDto
import com.mivilio.android.data.remote.dto.MessageRequest
import com.mivilio.android.data.remote.dto.MessageResponseData
import com.mivilio.android.data.remote.dto.OrganisationDto
import com.mivilio.android.data.remote.dto.OrganisationFeaturesDto
import com.mivilio.android.data.remote.dto.ReportDto
import com.mivilio.android.data.remote.dto.ReportSummaryResponseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SerenityApi {

    @POST("/token/legacy")
    suspend fun getLegacyToken(@Body tokenRequest: LegacyTokenRequestDto): LegacyTokenDto

    @GET("/organisations")
    suspend fun getMemberships(): OrganisationDto

    @GET("/organisations/{organisation}/assets")
    suspend fun getAssets(@Path("organisation") organisation: String): List<AssetsDto>

    @GET("/organisations/{organisation}/devices")
    suspend fun getDevices(@Path("organisation") organisation: String): DevicesDto

    @GET("/organisations/{organisation}/devices/capabilities")
    suspend fun getCapabilities(@Path("organisation") organisation: String): CapabilitiesDto

    @GET("/organisations/{organisation}/features")
    suspend fun getOrganisationFeatures(@Path("organisation") organisation: String): OrganisationFeaturesDto

    /**
     * The from and until strings go out unchanged, with no date format checked here; validOnly is
     * always sent, as false unless the caller passes true.
     */
    @GET("/organisation/{organisation}/reports")
    suspend fun getReportsForRange(
        @Path("organisation") organisation: String,
        @Query("from") startDate: String,
        @Query("until") endDate: String,
        @Query("validOnly") validOnly: Boolean = false
    ): ReportDto

    /**
     * This has the same query shape as getReportsForRange but calls the historic endpoint.
     */
    @GET("/organisation/{organisation}/reports/historic")
    suspend fun getReportsForRangeHistoric(
        @Path("organisation") organisation: String,
        @Query("from") startDate: String,
        @Query("until") endDate: String,
        @Query("validOnly") validOnly: Boolean = false
    ): ReportDto

    @GET("/organisation/{organisation}/reports/latest")
    suspend fun fetchLatestReports(
        @Path("organisation") organisation: String
    ): ReportDto


    /**
     * This returns the summary for one asset; the Long assetId is written into the path as its
     * decimal digits.
     */
    @GET("/organisation/{organisation}/assets/{assetId}/reports/summary")
    suspend fun getReportSummaryForAsset(
        @Path("organisation") organisation: String,
        @Path("assetId") assetId: Long,
        @Query("from") startDate: String,
        @Query("until") endDate: String
    ): ReportSummaryResponseData

    /**
     * With no return type declared, no body is handed back to the caller, but a failed status
     * still throws.
     */
    @POST("/organisations/{organisation}/devices/{deviceId}/messages")
    suspend fun sendMessage(
        @Path("organisation") organisation: String,
        @Path("deviceId") deviceId: Long,
        @Body request: MessageRequest
    )

    /**
     * Paging starts at cursor 0 with 100 messages per page unless the caller asks otherwise, and
     * both values are always sent as query parameters.
     */
    @GET("/organisations/{organisation}/devices/{deviceId}/messages")
    suspend fun getMessagesForDevice(
        @Path("organisation") organisation: String,
        @Path("deviceId") deviceId: Long,
        @Query("cursor") cursor: Int = 0,
        @Query("pageSize") pageSize: Int = 100
    ): MessageResponseData

    /**
     * The response body is read as a bare JSON boolean.
     */
    @GET("/organisations/{organisation}/beacon/seats/assigned/self")
    suspend fun getBeaconHasSeat(
        @Path("organisation") organisation: String,
    ): Boolean
}
