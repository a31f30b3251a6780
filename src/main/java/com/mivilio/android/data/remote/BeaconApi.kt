/*
 * Retrofit calls for beacons in an organisation: a PUT registers a beacon under a UUID string, and
 * a POST uploads a list of reports under a registration id as one JSON array.
 */
package com.mivilio.android.data.remote

import com.mivilio.android.data.remote.dto.BeaconRegistrationRequest
import com.mivilio.android.data.remote.dto.BeaconRegistrationResponseDto
import com.mivilio.android.data.remote.dto.BeaconReportRequest
import com.mivilio.android.data.remote.dto.BeaconReportsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The leading slashes make Retrofit resolve both paths from the host root of the base URL.
 */
interface BeaconApi {
    // Register a beacon (PUT)
    @PUT("/organisations/{organisation}/beacon/{uuidString}")
    suspend fun registerBeacon(
        @Path("organisation") organisation: String,
        @Path("uuidString") uuidString: String,
        @Body request: BeaconRegistrationRequest
    ): BeaconRegistrationResponseDto

    // Send beacon reports (POST)
    @POST("/organisations/{organisation}/beacon/{registrationId}")
    suspend fun sendBeaconReports(
        @Path("organisation") organisation: String,
        @Path("registrationId") registrationId: String,
        @Body request: List<BeaconReportRequest>
    ): BeaconReportsResponse
}
