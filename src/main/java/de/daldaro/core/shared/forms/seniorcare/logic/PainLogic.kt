package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId

private const val PAIN_FORM_PREFIX_ID = "pain_"
internal const val PAIN_PROPERTY_SLOT_PREFIX = "property_"

/**
 * Prefixes the id, e.g. "intensity" becomes "property_intensity" before asSlotId.
 */
fun getPainPropertySlotKey(propertyId: String) =
    "$PAIN_PROPERTY_SLOT_PREFIX$propertyId".asSlotId()
