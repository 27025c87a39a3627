/*
 * Typed read and write helpers for ExtraValue slots keyed by SlotId. Each getter first checks the
 * key with assertSlotExists, then matches the stored value against the one ExtraValue subtype it
 * expects, throwing IllegalArgumentException on any other subtype. The nullable-receiver
 * extensions wrap a value in its subtype and pass null through.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.SlotId

/**
 * Every getter calls this before reading, so an absent key fails here with a message naming the
 * slot, before any type match.
 */
fun Map<SlotId, ExtraValue>.assertSlotExists(slot: SlotId) {
    if (!this.containsKey(slot)) {
        throw IllegalArgumentException("Form does not contain slot: $slot")
    }
}

fun Map<SlotId, ExtraValue>.getFullText(name: SlotId): String {
    assertSlotExists(name)
    return when (val slot = this[name]) {
        is ExtraValue.FullText -> slot.value
        null -> throw IllegalArgumentException("Full text slot $name must always have a value")
        else -> throw IllegalArgumentException("Slot $name is not a text slot")
    }
}

/**
 * Unlike getFullText, getNote and getPhotos, a null lookup here yields null instead of throwing; a
 * value of another subtype still throws.
 */
fun Map<SlotId, ExtraValue>.getIsGroupCareReportManuallyAdded(name: SlotId): Boolean? {
    assertSlotExists(name)
    return when (val slot = this[name]) {
        is ExtraValue.IsGroupCareReportManuallyAdded -> slot.value
        null -> null
        else -> throw IllegalArgumentException("Slot $name is not a boolean slot")
    }
}

fun Map<SlotId, ExtraValue>.getNote(name: SlotId): String {
    assertSlotExists(name)
    return when (val slot = this[name]) {
        is ExtraValue.Note -> slot.value
        null -> throw IllegalArgumentException("Note slot $name must always have a value")
        else -> throw IllegalArgumentException("Slot $name is not a note slot")
    }
}

/**
 * Delegates the key and type checks to getNumberOrNull and turns its null result into an
 * IllegalArgumentException.
 */
fun Map<SlotId, ExtraValue>.getNumber(name: SlotId): Double {
    return getNumberOrNull(name) ?: throw IllegalArgumentException("Slot $name has no value")
}

/**
 * Only ComputedNumber counts as a number slot; a FullText or Note value here throws.
 */
fun Map<SlotId, ExtraValue>.getNumberOrNull(name: SlotId): Double? {
    assertSlotExists(name)
    return when (val slot = this[name]) {
        is ExtraValue.ComputedNumber -> slot.value
        null -> null
        else -> throw IllegalArgumentException("Slot $name is not a number slot")
    }
}

fun Map<SlotId, ExtraValue>.getPhotos(name: SlotId): List<String> {
    assertSlotExists(name)
    return when (val slot = this[name]) {
        is ExtraValue.Photos -> slot.value
        null -> throw IllegalArgumentException("Photos slot $name must always have a value")
        else -> throw IllegalArgumentException("Slot $name is not a photos slot")
    }
}

/**
 * Example: 2.5 becomes ComputedNumber(2.5), while null stays null rather than producing a wrapper.
 */
fun Double?.toComputedNumberValueOrNull(): ExtraValue.ComputedNumber? {
    return if (this != null) {
        ExtraValue.ComputedNumber(this)
    } else {
        null
    }
}

fun String?.toFullTextValueOrNull(): ExtraValue.FullText? {
    return if (this != null) {
        ExtraValue.FullText(this)
    } else {
        null
    }
}

fun String?.toNoteValueOrNull(): ExtraValue.Note? {
    return if (this != null) {
        ExtraValue.Note(this)
    } else {
        null
    }
}

fun List<String>?.toPhotosValueOrNull(): ExtraValue.Photos? {
    return if (this != null) {
        ExtraValue.Photos(this)
    } else {
        null
    }
}
