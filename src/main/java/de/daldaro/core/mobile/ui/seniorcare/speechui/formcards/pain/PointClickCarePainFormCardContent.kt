/*
 * Shows the PointClickCare pain form as a generic form card with a single number slot for the pain
 * level. The slot displays value.level together with its validation result. Every picked number
 * becomes a new PointClickCare update that is passed to onChange.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

@Composable
fun PointClickCarePainFormCardContent(
    value: SeniorCareForm.PainForm.Value.PointClickCare,
    validation: SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation,
    naming: SeniorCareNamingConfig,
    enabled: Boolean,
    onChange: (UpdateUserState.UserPainForm.Value.PointClickCare) -> Unit
) {
    // The slot arguments are positional. The picked Double goes straight into the update without
    // conversion, and the remembered wrapper is rebuilt only when onChange changes. Since the
    // update carries only the pain level, each change describes this one-field form completely.
    GenericFormCard(
        listOf(
            GenericFormCardNumberSlotConfig(
                naming.forms.pointClickCarePain.painLevel,
                value.level,
                remember(onChange) {
                    { painLevel: Double ->
                        onChange(UpdateUserState.UserPainForm.Value.PointClickCare(painLevel))
                    }
                },
                null,
                0,
                enabled,
                // Pain level is picked on a scale from 0 to 10
                NumberSlotConfig.Range(0.0, 10.0),
                validation.painLevel,
                GenericFormCardNumberSlotConfig.PickerConfig(1, 0, null)
            ),
        )
    )
}

/**
 * File-private preview whose body only applies AppTheme.
 */
@Preview
@Composable
private fun PointClickCarePainFormCardContentPreview() {
    AppTheme {
    }
}
