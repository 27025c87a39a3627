/*
 * Renders a gate titled "Vorgang auswählen" where the user picks which hospital form to start.
 * SelectFormGate draws one button per supplied form config, followed by an "Ohne Formular" button.
 * Each button reports a HospitalFormAI.HospitalFormIdentifier through onFormSelected.
 * SelectFormButton supplies the shared layout for all of these buttons, while enabled and
 * description go straight to Gate.
 */
package de.daldaro.sdk.hospital.ui.components.gate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.Edit
import compose.icons.feathericons.FilePlus

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.components.gate.Gate
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.hospital.formai.toHospitalFormIdentifier

/**
 * Full-width grey button whose content stacks a row with the icon and name above an optional,
 * dimmer description text.
 */
@Composable
private fun SelectFormButton(
    name: String,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        stroke = BorderStroke(0.dp, Color.Transparent),
        color = MaterialTheme.daldaroMeaninglessColors.grey95,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s16),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space.s16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon()

                Text(
                    name,
                    style = MaterialTheme.typography.titleMedium,
                )
            }

            // When description is null only the icon row is drawn, which is how every per-form
            // button renders, since they pass none.
            if (description != null) {
                Text(
                    description,
                    color = MaterialTheme.daldaroMeaninglessColors.grey40,
                )
            }
        }
    }
}

@Composable
fun SelectFormGate(
    enabled: Boolean,
    onFormSelected: (HospitalFormAI.HospitalFormIdentifier) -> Unit,
    forms: List<GenericHospitalFormConfig>,
    modifier: Modifier = Modifier,
    description: @Composable () -> Unit,
) {
    Gate(
        "Vorgang auswählen",
        enabled,
        description,
        modifier,
    ) {
        // Buttons follow the order of forms, and an empty list leaves only the no-form button. The
        // test tag embeds the id value, so a form whose id value is "abc" gets
        // "hospital-select-form-button-abc".
        forms.forEach { config ->
            SelectFormButton(
                name = config.name,
                onClick = {
                    onFormSelected(config.id.toHospitalFormIdentifier())
                },
                icon = {
                    Icon(imageVector = FeatherIcons.FilePlus, contentDescription = config.name)
                },
                modifier = Modifier.daldaroTestTag(
                    "hospital-select-form-button-${config.id.value}"
                ),
            )
        }
        // This button is always added last and reports NoForm, so the user can continue without
        // choosing a form even when forms is empty.
        SelectFormButton(
            name = "Ohne Formular",
            onClick = {
                onFormSelected(HospitalFormAI.HospitalFormIdentifier.NoForm)
            },
            icon = {
                Icon(imageVector = FeatherIcons.Edit, contentDescription = "Ohne Formular")
            },
            modifier = Modifier.daldaroTestTag("hospital-select-form-button-no-form"),
            description = "Legen Sie eine Gesprächsnotiz an, ohne ein spezifisches " +
                    "Formular auszufüllen.",
        )
    }
}

/**
 * Renders the gate inside AppTheme with an empty form list, so only the no-form button shows
 * beneath the placeholder description.
 */
@Composable
private fun SelectFormGatePreview() {
    AppTheme {
        SelectFormGate(
            enabled = true,
            forms = emptyList(),
            onFormSelected = {},
            description = {
                Text("Preview")
            },
        )
    }
}
