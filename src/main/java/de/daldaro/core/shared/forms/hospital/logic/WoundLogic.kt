package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.asSlotId

const val WOUND_PROPERTY_SLOT_PREFIX = "woundProperty_"

/**
 * For property "abc" the key is built from "woundProperty_abc".
 */
fun getWoundPropertySlotKey(propertyId: String) = asSlotId("${WOUND_PROPERTY_SLOT_PREFIX}$propertyId")
