/*
 * Typed lookups of answers in a GenericHospitalForm by plain group and field id strings. getAnswer
 * wraps the strings in GroupId and FieldId, finds the group and then its field state, and requires
 * that state to be a FieldAnswer. Each typed getter calls it, requires one answer subtype and
 * returns that subtype's value. A missing entry or a wrong type throws IllegalStateException
 * through error, so callers must know the form's shape. A null result only means the stored answer
 * holds null.
 */
package de.daldaro.sdk.hospital.data

import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.GroupId
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

fun GenericHospitalForm.getAnswer(
    groupId: String,
    fieldId: String,
): FieldAnswer {
    // A missing group throws before any field is looked at.
    val group = groups[GroupId(groupId)] ?: run {
        error("Group $groupId not found")
    }
    val fieldState = group.fieldStates[FieldId(fieldId)] ?: run {
        error("Answer for $groupId.$fieldId not found")
    }
    // A field state that exists but is not a FieldAnswer also throws, and the message names its
    // actual class.
    if (fieldState is FieldAnswer) {
        return fieldState
    } else {
        error("Expected FieldAnswer for $groupId.$fieldId but got ${fieldState::class.simpleName}")
    }
}

fun GenericHospitalForm.getTextValue(
    groupId: String,
    fieldId: String,
): String? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.Text) {
        return answer.value
    } else {
        error("Expected Text answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

/**
 * Text and LargeText are distinct subtypes, so asking for the wrong one throws even though both
 * hold String?.
 */
fun GenericHospitalForm.getLargeTextValue(
    groupId: String,
    fieldId: String,
): String? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.LargeText) {
        return answer.value
    } else {
        error("Expected LargeText answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

/**
 * A null result here comes from the answer's own value; a missing field throws instead.
 */
fun GenericHospitalForm.getUnspecifiableBooleanValue(
    groupId: String,
    fieldId: String,
): Boolean? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.UnspecifiableBoolean) {
        return answer.value
    } else {
        error("Expected UnspecifiableBoolean answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

/**
 * This is the only getter here whose result cannot be null.
 */
fun GenericHospitalForm.getBooleanValue(
    groupId: String,
    fieldId: String,
): Boolean {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.Boolean) {
        return answer.value
    } else {
        error("Expected Boolean answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

/**
 * DateTime, Date and Time are separate subtypes, so reading a Date answer through this getter
 * throws rather than converting it.
 */
fun GenericHospitalForm.getDateTimeValue(
    groupId: String,
    fieldId: String,
): LocalDateTime? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.DateTime) {
        return answer.value
    } else {
        error("Expected DateTime answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

fun GenericHospitalForm.getDateValue(
    groupId: String,
    fieldId: String,
): LocalDate? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.Date) {
        return answer.value
    } else {
        error("Expected Date answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

fun GenericHospitalForm.getTimeValue(
    groupId: String,
    fieldId: String,
): LocalTime? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.Time) {
        return answer.value
    } else {
        error("Expected Time answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

/**
 * A Dictionary answer holds a single String?. A list of values needs getMultiDictionaryValue.
 */
fun GenericHospitalForm.getDictionaryValue(
    groupId: String,
    fieldId: String,
): String? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.Dictionary) {
        return answer.value
    } else {
        error("Expected Dictionary answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}

/**
 * Returns the stored list as it is, or null when the answer's value is null.
 */
fun GenericHospitalForm.getMultiDictionaryValue(
    groupId: String,
    fieldId: String,
): List<String>? {
    val answer = getAnswer(groupId, fieldId)
    if (answer is FieldAnswer.MultiDictionary) {
        return answer.value
    } else {
        error("Expected Dictionary answer for $groupId.$fieldId but got ${answer::class.simpleName}")
    }
}
