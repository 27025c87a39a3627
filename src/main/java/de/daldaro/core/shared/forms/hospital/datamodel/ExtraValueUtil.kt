/*
 * Wraps nullable values into ExtraValue cases and reads typed values back from a slot map keyed by
 * SlotId. Each reader first requires the key to be present, then matches the stored case: a case
 * of another kind throws IllegalArgumentException, and a null lookup throws or yields null
 * depending on the reader.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.SlotId

/**
 * A null receiver yields null rather than an empty Photos list; the two converters below behave
 * the same way.
 */
fun List<String>?.toPhotosValueOrNull(): ExtraValue.Photos? {
    return this
        ?.let { ExtraValue.Photos(it) }
}

fun String?.toFullTextValueOrNull(): ExtraValue.FullText? {
    return this
        ?.let { ExtraValue.FullText(it) }
}

fun Double?.toComputedNumberValueOrNull(): ExtraValue.ComputedNumber? {
    return this
        ?.let { ExtraValue.ComputedNumber(it) }
}

fun Map<SlotId, ExtraValue>.assertSlotExists(slot: SlotId) {
    if (!this.containsKey(slot)) {
        throw IllegalArgumentException("Form does not contain slot: $slot")
    }
}

fun Map<SlotId, ExtraValue>.getPhotos(name: SlotId): List<String> {
    assertSlotExists(name)
    return when (val value = this[name]) {
        is ExtraValue.Photos -> value.value
        null -> throw IllegalArgumentException("Photos slot $name must always have a value")
        else -> throw IllegalArgumentException("Slot $name is not a photos slot")
    }
}

fun Map<SlotId, ExtraValue>.getNumberOrNull(name: SlotId): Double? {
    assertSlotExists(name)
    return when (val value = this[name]) {
        is ExtraValue.ComputedNumber -> value.value
        null -> null
        else -> throw IllegalArgumentException("Slot $name is not a number slot")
    }
}

/**
 * Delegates to getNumberOrNull, so a missing slot or a non-number case throws there first; only a
 * null result reaches this throw.
 */
fun Map<SlotId, ExtraValue>.getNumber(name: SlotId): Double {
    return getNumberOrNull(name)
        ?: throw IllegalArgumentException("Slot $name has no value")
}

fun Map<SlotId, ExtraValue>.getFullText(name: SlotId): String {
    assertSlotExists(name)
    return when (val value = this[name]) {
        is ExtraValue.FullText -> value.value
        null -> throw IllegalArgumentException("Full text slot $name must always have a value")
        else -> throw IllegalArgumentException("Slot $name is not a text slot")
    }
}

/**
 * Passes the wrapped Boolean? through unchanged, so null can come from a null lookup or from a
 * stored case whose value is null.
 */
fun Map<SlotId, ExtraValue>.getIsGroupCareReportManuallyAdded(name: SlotId): Boolean? {
    assertSlotExists(name)
    return when (val value = this[name]) {
        is ExtraValue.IsGroupCareReportManuallyAdded -> value.value
        null -> null
        else -> throw IllegalArgumentException("Slot $name is not a boolean slot")
    }
}
