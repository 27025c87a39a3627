/*
 * Renders a pain form card by placing system-specific content inside the shared form card
 * scaffold. The form's value variant decides which of four content composables is shown. The
 * matching pain config and validation are cast to that same variant and passed on, along with the
 * naming config and the enabled flag. Each child reports edits as its own update value. That value
 * is wrapped into UserPainForm, so the caller's onChange receives one update type whatever system
 * is in use.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime

/**
 * The caller must supply pain.config and validation.validation of the same variant as form.value,
 * because the branches below use plain casts that throw ClassCastException on a mismatch; for
 * example, a Dan value paired with a VivendiPain config fails at the cast. Only the Vivendi branch
 * reads assessment and time, and the PointClickCare branch does not read pain at all.
 */
@Composable
fun PainFormCard(
    form: SeniorCareForm.PainForm,
    pain: SeniorCareFormConfig.Pain,
    assessment: SeniorCareFormConfig.Assessment?,
    validation: SeniorCareFormValidation.PainFormValidation,
    config: SeniorCareNamingConfig,
    enabled: Boolean,
    time: LocalDateTime,
    onChange: (UpdateUserState.UserPainForm) -> Unit,
    onAction: () -> Unit,
    restartEnabled: Boolean,
    isCompact: Boolean,
    modifier: Modifier = Modifier
) {
    // The scaffold receives the restart and action wiring, the form type identifier, the naming
    // config, the compact flag and the modifier positionally; the when block below is its content.
    // Each wrapper lambda is remembered with onChange as its key, so a new wrapper is built only
    // when the caller passes a different onChange instance.
    FormCardScaffold(
        restartEnabled,
        onAction,
        form.formTypeIdentifier,
        config,
        isCompact,
        modifier
    ) {
        // Each form value variant is rendered with its system-specific content and wraps updates into UserPainForm
        when (val value = form.value) {
            is SeniorCareForm.PainForm.Value.Dan -> DanPainFormCardContent(
                value,
                pain.config as SeniorCareFormConfig.Pain.Config.DanPain,
                validation.validation as SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation,
                config,
                enabled,
                remember(onChange) {
                    { dan: UpdateUserState.UserPainForm.Value.Dan ->
                        onChange(UpdateUserState.UserPainForm(dan))
                    }
                }
            )

            is SeniorCareForm.PainForm.Value.Vivendi -> VivendiPainFormCardContent(
                value,
                pain.config as SeniorCareFormConfig.Pain.Config.VivendiPain,
                assessment,
                validation.validation as SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation,
                config,
                enabled,
                time,
                remember(onChange) {
                    { vivendi: UpdateUserState.UserPainForm.Value.Vivendi ->
                        onChange(UpdateUserState.UserPainForm(vivendi))
                    }
                }
            )

            is SeniorCareForm.PainForm.Value.MedifoxStationaer -> MedifoxStationaerPainFormCardContent(
                value,
                pain.config as SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain,
                validation.validation as SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation,
                enabled,
                remember(onChange) {
                    { stationaer: UpdateUserState.UserPainForm.Value.MedifoxStationaer ->
                        onChange(UpdateUserState.UserPainForm(stationaer))
                    }
                }
            )

            is SeniorCareForm.PainForm.Value.PointClickCare -> PointClickCarePainFormCardContent(
                value = value,
                validation = validation.validation as SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation,
                naming = config,
                enabled = enabled,
                onChange = remember(onChange) {
                    { care: UpdateUserState.UserPainForm.Value.PointClickCare ->
                        onChange(UpdateUserState.UserPainForm(care))
                    }
                }
            )
        }
    }
}
