/*
 * Typed accessors and converters for form slot data held in a map from SlotId to SlotState. Each
 * map getter goes through assertSlotStateExists, which throws IllegalArgumentException for a
 * missing key. It then goes through assertSlotStateResult, which turns a RetryableError state into
 * RetryableRuntimeException, before unwrapping the slot's ResultValue with a type-specific assert
 * helper. The OrNull getters return null when the slot holds no value, and the plain getters wrap
 * them in requireNotNull. The to...Value functions go the other way, wrapping plain Kotlin values
 * into Value variants.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.util.RetryableRuntimeException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Unlike assertSlotStateResult, a retryable error here raises IllegalStateException through
 * error(), so it is not reported as a RetryableRuntimeException.
 */
public fun SlotState.assertNotError(): ResultValue? {
  return when (this) {
    is SlotState.Result -> slot.value
    is SlotState.RetryableError -> error("Slot must not be in a retryable error state, but is")
  }
}

public fun ResultValue?.assertNotNull(): ResultValue {
  return requireNotNull(this) { "Expected non-null value, but got null" }
}

public fun Map<SlotId, SlotState>.assertSlotExists(
  name: SlotId,
): ResultValue? {
  // Null here means only that the slot exists as a Result without a value, because a missing slot
  // or a retryable error has already thrown.
  return assertSlotStateResult(name).slot.value
}

public fun Map<SlotId, SlotState>.assertSlotStateExists(
  name: SlotId,
): SlotState {
  // Checking the key first gives an IllegalArgumentException naming the slot, instead of the
  // NoSuchElementException that getValue would throw for a missing key.
  require(containsKey(name)) { "Form does not contain slot: $name" }

  return getValue(name)
}

public fun Map<SlotId, SlotState>.assertSlotStateResult(
  name: SlotId,
): SlotState.Result {
  // The when covers both SlotState variants, so the result is always a Result or an exception.
  return when (val state = assertSlotStateExists(name)) {
    is SlotState.Result -> state
    is SlotState.RetryableError ->
      throw RetryableRuntimeException("Failed to get slot $name")
  }
}

public fun Map<SlotId, SlotState>.getBoolean(
  name: SlotId,
): Boolean {
  // Every plain getter follows this pattern: a missing slot and an existing slot with a null value
  // both end in IllegalArgumentException, with different messages.
  return requireNotNull(getBooleanOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getBooleanOrNull(
  name: SlotId,
): Boolean? {
  return assertSlotExists(name)?.assertBoolean()
}

public fun Map<SlotId, SlotState>.getDictionarySlotValue(
  name: SlotId,
  isSingle: Boolean,
): DictionarySlotValue {
  // The two branches treat an empty slot differently. With isSingle true, a null value becomes
  // Single(null). With isSingle false, it throws from getMultiDictionary.
  return if (isSingle) {
    DictionarySlotValue.Single(getSingleDictionaryOrNull(name))
  } else {
    DictionarySlotValue.Multi(getMultiDictionary(name))
  }
}

public fun Map<SlotId, SlotState>.getHugeDictionary(
  name: SlotId,
): String {
  return requireNotNull(getHugeDictionaryOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getHugeDictionaryAlternatives(
  name: SlotId,
): Map<String, Float>? {
  return assertSlotExists(name)?.assertHugeDictionaryAlternatives()
}

public fun Map<SlotId, SlotState>.getHugeDictionaryOrNull(
  name: SlotId,
): String? {
  return assertSlotExists(name)?.assertHugeDictionary()
}

public fun Map<SlotId, SlotState>.getLocalDateOrNull(
  name: SlotId,
): LocalDate? {
  return assertSlotExists(name)?.assertDate()
}

public fun Map<SlotId, SlotState>.getLocalDateTime(
  name: SlotId,
): LocalDateTime {
  return requireNotNull(getLocalDateTimeOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getLocalDateTimeOrNull(
  name: SlotId,
): LocalDateTime? {
  return assertSlotExists(name)?.assertDateTime()
}

public fun Map<SlotId, SlotState>.getLocalTimeOrNull(
  name: SlotId,
): LocalTime? {
  return assertSlotExists(name)?.assertTime()
}

public fun Map<SlotId, SlotState>.getMultiDictionary(
  name: SlotId,
): List<String> {
  return requireNotNull(getMultiDictionaryOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getMultiDictionaryOrNull(
  name: SlotId,
): List<String>? {
  return assertSlotExists(name)?.assertMultiDictionary()
}

public fun Map<SlotId, SlotState>.getMultiDictionaryResult(
  name: SlotId,
): ResultValue.MultiDictionary {
  return requireNotNull(getMultiDictionaryResultOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getMultiDictionaryResultOrNull(
  name: SlotId,
): ResultValue.MultiDictionary? {
  return assertSlotExists(name)?.assertMultiDictionaryResult()
}

public fun DictionarySlotValue.getMultiDictionaryValuesOrThrow(): List<String> {
  return when (this) {
    is DictionarySlotValue.Single -> throw IllegalArgumentException("Expected multi dictionary value, but got single dictionary value")
    is DictionarySlotValue.Multi -> values
  }
}

public fun Map<SlotId, SlotState>.getNumber(
  name: SlotId,
): Double {
  return requireNotNull(getNumberOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getNumberOrNull(
  name: SlotId,
): Double? {
  return assertSlotExists(name)?.assertNumber()
}

public fun Map<SlotId, SlotState>.getSingleDictionary(
  name: SlotId,
): String {
  return requireNotNull(getSingleDictionaryOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getSingleDictionaryOrNull(
  name: SlotId,
): String? {
  return assertSlotExists(name)?.assertSingleDictionary()
}

/**
 * The return type is nullable because a Single can carry a null value, as getDictionarySlotValue
 * produces for an empty slot.
 */
public fun DictionarySlotValue.getSingleDictionaryValueOrThrow(): String? {
  return when (this) {
    is DictionarySlotValue.Single -> value
    is DictionarySlotValue.Multi -> throw IllegalArgumentException("Expected single dictionary value, but got multi dictionary value")
  }
}

public fun Map<SlotId, SlotState>.getText(
  name: SlotId,
): String {
  return requireNotNull(getTextOrNull(name)) { "Slot $name has no value" }
}

public fun Map<SlotId, SlotState>.getTextOrNull(
  name: SlotId,
): String? {
  return assertSlotExists(name)?.assertText()
}

public fun Boolean?.toBooleanValueOrNull(): Value.Boolean? {
  return this?.let { Value.Boolean(it) }
}

public fun LocalDateTime?.toDateTimeValueOrNull(): Value.DateTime? {
  return this?.let { Value.DateTime(it) }
}

/**
 * Unlike toDictionaryValueOrNull, a null receiver is not passed through: it becomes
 * SingleDictionary(null) rather than null.
 */
public fun String?.toDictionaryValue(): Value.SingleDictionary {
  return Value.SingleDictionary(this)
}

public fun DictionarySlotValue.Single?.toDictionaryValueOrNull(): Value.SingleDictionary? {
  return this?.let { Value.SingleDictionary(it.value) }
}

/**
 * For Single, the call resolves to the DictionarySlotValue.Single? overload through the smart
 * cast. Single(null) therefore yields SingleDictionary(null), not null. A Multi always yields a
 * value, even for an empty list.
 */
public fun DictionarySlotValue?.toFormSlotValueOrNull(): Value? {
  return when (this) {
    is DictionarySlotValue.Single -> toDictionaryValueOrNull()
    is DictionarySlotValue.Multi -> values.toMultiDictionaryValue()
    // Only a null receiver produces null, and this branch keeps the when exhaustive over the
    // nullable sealed type.
    null -> null
  }
}

public fun String?.toHugeDictionaryValueOrNull(): Value.HugeDictionary? {
  return this?.let { Value.HugeDictionary(it) }
}

public fun List<String>.toMultiDictionaryValue(): Value.MultiDictionary {
  return Value.MultiDictionary(this)
}

/**
 * Same wrapping as toMultiDictionaryValue, but a null list gives null instead of requiring a
 * non-null receiver.
 */
public fun List<String>?.toMultiDictionaryValueOrNull(): Value.MultiDictionary? {
  return this?.let { Value.MultiDictionary(it) }
}

public fun Double?.toNumberValueOrNull(): Value.Number? {
  return this?.let { Value.Number(it) }
}

public fun String?.toTextValueOrNull(): Value.Text? {
  return this?.let { Value.Text(it) }
}

public fun String?.toDictionaryValueOrNull(): Value.SingleDictionary? {
  return this?.let { Value.SingleDictionary(it) }
}
