/*
 * Keeps the local capabilities table in line with what the API reports for an organisation. A
 * successful fetch replaces every stored row, while network and HTTP failures leave the stored
 * rows as they were.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.mapper.toCapabilityEntity
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.domain.repository.CapabilitiesRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import javax.inject.Inject

class CapabilitiesRepositoryImpl @Inject constructor(
    private val api: SerenityApi,
    db: MiviLioDatabase
) : CapabilitiesRepository {
    val dao = db.capabilitiesDto
    override suspend fun clear() {
        dao.clearCapabilities()
    }

    /**
     * Returns true unless some other exception, such as one from the DAO, reaches the outer catch;
     * a fetch that failed with IOException or HttpException still returns true with nothing
     * stored.
     */
    override suspend fun getCapabilities(orgId: String): Boolean {
        try {
            val capabilitiesResponse = try {
                api.getCapabilities(orgId)
            } catch (exc: IOException) {
                exc.printStackTrace()
                null
            } catch (exc: HttpException) {
                exc.printStackTrace()
                null
            }
            // Clearing before inserting makes the new list replace the old one; a null response or
            // null list skips both steps.
            capabilitiesResponse?.capabilities?.let { capabilities ->
                withContext(Dispatchers.IO) {
                    dao.clearCapabilities()
                    val entities = capabilities.map { it.toCapabilityEntity() }
                    dao.insertCapabilities(entities)
                }
            }
            return true
        }catch (exc: Exception){
            println("hello error capabilities: $exc")
            return false
        }
    }
}
