/*
 * Logs a manual-fallback analytics event, then sends one update per wound property through
 * onUpdate, in property order. Each property gets its stored previous value when one exists under
 * its id. Otherwise it gets an empty value of the matching kind, chosen by isMultiSelect: a Multi
 * with an empty list or a Single holding null.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

/**
 * Protokolliert den manuellen Fallback und setzt jede Wundeigenschaft auf ihren
 * Vorwert bzw. auf einen leeren Wert, wenn kein Vorwert vorhanden ist.
 */
suspend fun SeniorCareSpeechUiContext.addWoundPropertyFallbacks(
    form: HospitalForm.WoundDevelopmentForm,
    onUpdate: (UpdateUserState.UserWoundDevelopmentForm) -> Unit
) {
    // Logged once up front, even when the wound has no properties.
    logUserAnalytics("WOUND_PROPERTIES_PREDICTION_USER_MANUAL_FALLBACK")
    form.wound.properties.forEach { woundProperty ->
        val previousValue = form.wound.previousValues?.propertyValues?.get(woundProperty.id)
        onUpdate(
            UpdateUserState.UserWoundDevelopmentForm(
                woundId = form.wound.woundId,
                property = woundProperty.id to if (woundProperty.isMultiSelect) {
                    previousValue?.let {
                        // A previous value of the wrong kind throws IllegalArgumentException, and
                        // updates for properties earlier in the loop have already been sent by
                        // then.
                        require(it is DictionarySlotValue.Multi) {
                            "Previous value for multi-select property must be Multi"
                        }
                        it
                    } ?: DictionarySlotValue.Multi(
                        emptyList()
                    )
                } else {
                    previousValue?.let {
                        require(it is DictionarySlotValue.Single) {
                            "Previous value for single-select property must be Single"
                        }
                        it
                    } ?: DictionarySlotValue.Single(null)
                }
            )
        )
    }
}
