/*
 * Maps each hospital suggestion kind to its log type. The when has no else, so every new subclass
 * needs its own branch here.
 */
@file:JvmName("FormSessionHospitalAnalyticsKt")

package de.daldaro.core.shared.forms.analytics.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion

internal fun HospitalSuggestion.getSuggestionLogType(): HospitalSuggestionLogType =
  when (this) {
    is HospitalSuggestion.AssessmentSuggestion -> HospitalSuggestionLogType.ASSESSMENT
    is HospitalSuggestion.MeasureSuggestion -> HospitalSuggestionLogType.INTERVENTION
  }
