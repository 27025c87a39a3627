/*
 * Lays out one form field as its name followed by its Prompt, either side by side in a Row or
 * stacked in a Column, as the field config chooses. The field's state is looked up in the group by
 * fieldId, and the Prompt passes answers straight to onAnswer. One isActive value drives both the
 * label colour and the Prompt's enabled flag, so the two stay in step.
 */
package de.daldaro.sdk.hospital.ui.components.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.ui.components.prompts.Prompt

@Composable
@Suppress("LongParameterList")
internal fun Field(
    group: HospitalForm.GenericHospitalForm.Group,
    field: InternalGenericHospitalFormConfig.HospitalFormConfigField,
    fieldId: InternalGenericHospitalFormConfig.FieldId,
    onAnswer: (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer) -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    canEdit: Boolean = true,
) {
    // getValue throws NoSuchElementException when the group has no state for fieldId, so callers
    // must pass an id that is present in group.fieldStates.
    val fieldState = group.fieldStates.getValue(fieldId)

    // Fields are only editable while the group is not being filled
    val isActive = canEdit && !group.isFilling
    // In the sideways layout, name and prompt are centred vertically with a Space.S8 gap, and
    // fillMaxHeight lets the Row take the height its parent offers.
    if (field.wantsNameDisplayedSideways) {
        Row(
            modifier = modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                field.name,
                style = MaterialTheme.typography.bodyMedium,
                color = if (isActive) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    // Inactive labels keep the onSurface colour at half opacity; for example,
                    // canEdit true with isFilling true gives isActive false and a dimmed label.
                    MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.5f,
                    )
                },
            )

            Prompt(
                field,
                fieldState,
                isActive,
                onAnswer,
                if (fillWidth) {
                    Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                } else {
                    Modifier.align(Alignment.CenterVertically)
                },
            )
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Space.S4),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                field.name,
                style = MaterialTheme.typography.bodyMedium,
                color = if (isActive) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.5f,
                    )
                },
            )

            Prompt(
                field,
                fieldState,
                isActive,
                onAnswer,
                if (fillWidth) {
                    // With fillWidth false the Prompt gets a bare Modifier, so the caller's
                    // modifier goes to the Column, not to the Prompt.
                    Modifier.fillMaxWidth()
                } else {
                    Modifier
                },
            )
        }
    }
}
