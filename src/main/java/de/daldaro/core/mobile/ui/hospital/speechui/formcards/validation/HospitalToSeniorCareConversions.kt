/*
 * Converts hospital date-time ranges, number ranges and number validations into the matching
 * senior-care types. Each conversion builds a new senior-care object from the same-named fields
 * without checking or changing any value.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation

import de.daldaro.core.shared.forms.hospital.datamodel.DateTimeSlotConfig.Range as HospitalDateTimeRange
import de.daldaro.core.shared.forms.hospital.datamodel.NumberSlotConfig.Range as HospitalNumberRange
import de.daldaro.core.shared.forms.hospital.logic.NumberValidation as HospitalNumberValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig.Range as SeniorCareDateTimeRange
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig.Range as SeniorCareNumberRange
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation as SeniorCareNumberValidation

/**
 * The past and future values are passed through as they are.
 */
fun HospitalDateTimeRange.toSeniorCareDateTimeRange(): SeniorCareDateTimeRange =
    SeniorCareDateTimeRange(
        past = this.past,
        future = this.future,
    )

internal fun HospitalNumberValidation.toSeniorCareNumberValidation(): SeniorCareNumberValidation =
    SeniorCareNumberValidation(
        isInRange = this.isInRange,
        isPresentIfRequired = this.isPresentIfRequired,
    )

/**
 * A null hospital validation becomes a result with both checks true, so missing validation counts
 * as valid.
 */
internal fun HospitalNumberValidation?.toSeniorCareNumberValidationOrValid(): SeniorCareNumberValidation =
    this?.toSeniorCareNumberValidation() ?: SeniorCareNumberValidation(isInRange = true, isPresentIfRequired = true)

/**
 * The from and to bounds are copied unchanged.
 */
fun HospitalNumberRange.toSeniorCareRange(): SeniorCareNumberRange =
    SeniorCareNumberRange(
        from = this.from,
        to = this.to,
    )
