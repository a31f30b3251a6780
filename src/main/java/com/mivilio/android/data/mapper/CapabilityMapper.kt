/*
 * Builds stored capabilities from remote data and converts between entities and domain models,
 * copying every field unchanged; only the identifier is renamed, id outside the entity and capId
 * inside it.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.CapabilityEntity
import com.mivilio.android.data.remote.dto.CapabilityData
import com.mivilio.android.domain.model.Capability

internal fun CapabilityData.toCapabilityEntity(): CapabilityEntity = CapabilityEntity(
    capId = id,
    scriptId = scriptId,
    transport = transport,
    capability = capability,
    parameters = parameters,
    constraints = constraints,
    unit = unit
)

/**
 * This is the exact inverse of Capability.toCapabilityEntity below, so a round trip keeps every
 * field.
 */
internal fun CapabilityEntity.toCapability() = Capability(
    id = capId,
    scriptId = scriptId,
    transport = transport,
    capability = capability,
    parameters = parameters,
    constraints = constraints,
    unit = unit
)

internal fun Capability.toCapabilityEntity(): CapabilityEntity = CapabilityEntity(
    capId = id,
    scriptId = scriptId,
    transport = transport,
    capability = capability,
    parameters = parameters,
    constraints = constraints,
    unit = unit
)
