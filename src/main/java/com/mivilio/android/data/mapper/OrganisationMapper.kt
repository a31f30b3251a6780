/*
 * Builds stored organisations from remote data and converts them between entity and domain form,
 * keeping id, orgId, name and selected.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.data.remote.dto.OrganisationData
import com.mivilio.android.domain.model.Organisation

/**
 * The remote id becomes orgId, selected starts false, and id is left to the entity default.
 */
internal fun OrganisationData.toOrganisation(): OrganisationEntity = OrganisationEntity(
    orgId = id,
    name = name,
    selected = false
)

internal fun OrganisationEntity.toOrganisation() = Organisation(
    id = id,
    orgId = orgId,
    name = name,
    selected = selected
)

internal fun Organisation.toOrganisationEntity(): OrganisationEntity = OrganisationEntity(
    id = id,
    orgId = orgId,
    name = name,
    selected = selected
)
