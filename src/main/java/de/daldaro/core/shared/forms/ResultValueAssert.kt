/*
 * Extension helpers that check a ResultValue is the expected variant and return its payload. Each
 * one calls require, so a mismatched variant throws IllegalArgumentException with the actual value
 * in the message, and the smart cast after require gives access to that variant's fields.
 */
package de.daldaro.core.shared.forms

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

fun ResultValue.assertBoolean(): Boolean {
    require(this is ResultValue.Boolean) { "Expected boolean slot, but got $this" }
    return value
}

fun ResultValue.assertNumber(): Double? {
    require(this is ResultValue.Number) { "Expected number slot, but got $this" }
    return value
}

/** Returns the value of a text slot, throws if this is not a text slot */
fun ResultValue.assertText(): String {
    require(this is ResultValue.Text) { "Expected text slot, but got $this" }
    return value
}

fun ResultValue.assertDateTime(): LocalDateTime? {
    require(this is ResultValue.DateTime) { "Expected dateTime slot, but got $this" }
    return value
}

/**
 * Adds a null check on top of assertDateTime, so a DateTime slot without a value also throws
 * IllegalArgumentException.
 */
fun ResultValue.assertDateTimeNotNull(): LocalDateTime =
    assertDateTime() ?: throw IllegalArgumentException("Expected non-null dateTime slot, but got null")

fun ResultValue.assertDate(): LocalDate? {
    require(this is ResultValue.Date) { "Expected date slot, but got $this" }
    return value
}

fun ResultValue.assertTime(): LocalTime? {
    require(this is ResultValue.Time) { "Expected time slot, but got $this" }
    return value
}

fun ResultValue.assertSingleDictionary(): String? {
    require(this is ResultValue.SingleDictionary) { "Expected single dictionary slot, but got $this" }
    return value
}

fun ResultValue.assertMultiDictionary(): List<String> {
    require(this is ResultValue.MultiDictionary) { "Expected multi dictionary slot, but got $this" }
    return value
}

/**
 * Returns the whole MultiDictionary variant rather than its list; although the return type is
 * nullable, the result is never null because require has already rejected every other variant.
 */
fun ResultValue.assertMultiDictionaryResult(): ResultValue.MultiDictionary? {
    require(this is ResultValue.MultiDictionary) { "Expected multi dictionary slot, but got $this" }
    return this
}

fun ResultValue.assertHugeDictionary(): String? {
    require(this is ResultValue.HugeDictionary) { "Expected huge dictionary slot, but got $this" }
    return value
}

/**
 * Reads the alternatives map of a HugeDictionary instead of its chosen value.
 */
fun ResultValue.assertHugeDictionaryAlternatives(): Map<String, Float>? {
    require(this is ResultValue.HugeDictionary) { "Expected huge dictionary slot, but got $this" }
    return alternatives
}

/**
 * A null receiver is accepted in the single branch and gives Single(null); the multi branch first
 * passes the receiver through assertNotNull before checking its type.
 */
fun ResultValue?.getDictionarySlotValue(isSingle: Boolean): DictionarySlotValue = if (isSingle) {
    DictionarySlotValue.Single(this?.assertSingleDictionary())
} else {
    DictionarySlotValue.Multi(this.assertNotNull().assertMultiDictionary())
}
