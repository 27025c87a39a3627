/*
 * Shows a patient's dosage plan for one medicament in a modal, as a table of value ranges and the
 * amount to give for each range. DosagePlanModal builds the title and a header block with the
 * medicament name and the current lookup value. It then hands its LazyColumn scope to
 * populateDosageEntries, which adds one column-title item through entryHeaderRow followed by one
 * row per plan entry. The entry whose id equals selectedEntryId gets the accent container
 * background. Header and entry rows share fixed cell widths (80 dp, 150 dp, then the remaining
 * weight), so the columns line up.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.TextPill
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelMediumEmphasized
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue.BloodSugar
import de.daldaro.textprocessing.MeasurementUnit

/**
 * valueName is placed into the subtitle, so "Blutzucker" gives "je nach Blutzucker-Wert". sugar is
 * the looked-up value, and a null sugar shows a dash instead of a pill. onDismiss is passed to
 * BaseModal as its close callback.
 */
@Composable
fun DosagePlanModal(
    patient: Patient,
    plan: DosagePlan,
    sugar: BloodSugar?,
    selectedEntryId: String?,
    valueName: String,
    unit: MeasurementUnit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One padding value is used both by the header block and by every table row passed to
    // populateDosageEntries, which keeps the text edges aligned.
    val horizontalPadding = Space.S28
    // Content padding is zero, so horizontal insets come only from horizontalPadding applied
    // inside; the dividers between table rows therefore have no side inset.
    BaseModal(
        onClose = onDismiss,
        modifier = modifier,
        titleContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text("Dosierplan", fontSize = 22.sp, fontWeight = FontWeight.Bold,)
                Text(patient.shortName, color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis, style = MaterialTheme.meaninglessTypography.xSmall)
            }
        },
        contentPadding = PaddingValues(0.dp),

    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bottom padding separates the header block from the table, and spacedBy puts S20
            // between the medicament block and the lookup-value row.
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(bottom = Space.S20),
                verticalArrangement = Arrangement.spacedBy(Space.S20),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        plan.medicamentName,
                        color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                        fontWeight = FontWeight.Medium,
                    )
                    BodySmall(
                        "je nach $valueName-Wert",
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LabelMediumEmphasized(
                            "Nachschlagewert".uppercase(),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                        if (sugar != null) {
                            // The Double value prints in Kotlin's default form, so
                            // BloodSugar(165.0) shows as 165.0 followed by the unit text.
                            TextPill(
                                "${sugar.value} ${unit.toString()}",
                                textStyle = MaterialTheme.typography.bodyMedium,
                            )
                        } else {
                            Text("-")
                        }
                    }
                }
            }

            // The LazyColumn's LazyListScope is passed explicitly, and populateDosageEntries
            // registers the header and entry items into it.
            LazyColumn {
                populateDosageEntries(plan, horizontalPadding, selectedEntryId, this)
            }
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun DosagePlanModalPreview() {
    AppTheme {
        // The single entry's id matches selectedEntryId, so the preview renders that row
        // highlighted.
        DosagePlanModal(
            patient = PatientPreviewProvider.maxMustermann,
            plan = DosagePlan(PatientPreviewProvider.maxMustermann.id, "Insulin Apidra", "IE", Vital.BLOOD_SUGAR, listOf(DosagePlan.Entry("apidra-3", 150.0, 200.0, 4.0))),
            sugar = BloodSugar(165.0),
            selectedEntryId = "apidra-3",
            valueName = "Blutzucker",
            unit = MeasurementUnit("mg/dl"),
            onDismiss = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Column titles of the dosage table
@Composable
fun entryHeaderRow(
    horizontalPadding: Dp,
    scope: LazyItemScope,
) {
    // The row is built with the item scope as receiver, as passed in from populateDosageEntries.
    with(scope) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Space.S12),
            verticalAlignment = Alignment.Top,
        ) {
            // These widths must match the cells in populateDosageEntries' rows, or the titles
            // drift away from their columns.
            Text("über", modifier = Modifier.width(80.dp))
            Text("bis einschließ.", modifier = Modifier.width(150.dp))
            Text("Menge", modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Only registers items and composes nothing itself: the title row comes first, then one item per
 * entry in plan.entries order. An empty entry list yields just the title row.
 */
fun populateDosageEntries(
    plan: DosagePlan,
    horizontalPadding: Dp,
    selectedEntryId: String?,
    scope: LazyListScope,
) {
    scope.item {
        entryHeaderRow(horizontalPadding,this)
    }
    scope.items(plan.entries) {
            entry, ->
        // The selected entry is highlighted with the accent container color
        val selected = entry.id == selectedEntryId
        // Each entry starts with a divider, so one line separates the title row from the first
        // entry and one separates each pair of entries.
        HorizontalDivider()
        DaldaroSurface(
            color = if (selected) {
                MaterialTheme.daldaroColors.primaryAccentContainer
            } else {
                MaterialTheme.colorScheme.surface
            },
        ) {
            Row(
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Space.S12),
                verticalAlignment = Alignment.Top,
            ) {
                // A null bound renders as an empty cell, for an open-ended range. Present bounds
                // print as Doubles, for example 150.0.
                Text(entry.above?.toString() ?: "", modifier = Modifier.width(80.dp))
                Text(entry.belowOrEqual?.toString() ?: "", modifier = Modifier.width(150.dp))
                // Combines the amount with the plan's unit, so the preview's entry shows "4.0 IE".
                Text("${entry.amount} ${plan.medicationUnit}", modifier = Modifier.weight(1f))
            }
        }
    }
}
