package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId

const val WOUND_PROPERTY_SLOT_PREFIX = "woundProperty_"

/**
 * Prefixes the property ID before asSlotId, e.g. "size" gives "woundProperty_size".
 */
private fun getWoundPropertySlotKey(propertyId: String) =
    asSlotId("${WOUND_PROPERTY_SLOT_PREFIX}${propertyId}")
