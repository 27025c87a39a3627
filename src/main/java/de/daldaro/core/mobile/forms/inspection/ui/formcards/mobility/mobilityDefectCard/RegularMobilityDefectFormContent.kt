/*
 * Renders the form card for a vehicle defect that was matched to a catalog entry, with an area
 * that expands to show fix status and a choice of other catalog defects. The public composable
 * reads the matched catalog defect and shows a short notice if there is none. Otherwise it shows
 * the description, a fix summary and free text inside the card. Tapping the description flips a
 * local showDetails flag that reveals the expanded content, and picking an alternative there
 * reports the change and collapses it again. Edits are not written into value: each one goes out
 * through onChange as a partial UserDefectValue.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.forms.inspection.ui.formcards.Alternatives
import de.daldaro.core.mobile.forms.inspection.ui.formcards.FreetextFormSection
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.DefectNoticeDescription
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import kotlinx.datetime.LocalDateTime

/**
 * Shows the fix-status controls only when the catalog defect allows immediate fixing, then the
 * ranked alternatives when there are any. It keeps no state of its own and sends every edit
 * through onChange.
 */
@Composable
private fun ExpandedContent(
    value: VehicleInspectionFormCardState.DefectValue<VehicleInspectionFormCardState.DefectValue.Details.Normal>,
    canBeFixedImmediately: Boolean,
    fields: SupportedFixedFields,
    time: LocalDateTime,
    onChange: (UpdateUserState.VehicleInspectionUserState.UserDefectValue) -> Unit,
    onSelect: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.S12),
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Space.S12)
                .daldaroTestTag("form-card-expandedContent"),
    ) {
        // Leading gap that separates the expanded area from the card drawn above it.
        Spacer(modifier = Modifier.height(Space.S16))

        Column(verticalArrangement = Arrangement.spacedBy(Space.S8), horizontalAlignment = Alignment.Start) {
            if (canBeFixedImmediately) {
                // The outer check comes from the catalog defect and this one from the field
                // configuration, so both must allow the toggle before it is drawn.
                if (fields.showWasFixedField) {
                    val wasFixedImmediately = value.wasFixedImmediately
                    GenericFormCardBooleanSlot(
                        config =
                            GenericFormCardBooleanSlotConfig(
                                "Sofort behoben",
                                wasFixedImmediately,
                                { wasFixedImmediately ->
                                    onChange(
                                        UpdateUserState.VehicleInspectionUserState.UserDefectValue(
                                            wasFixedImmediately = wasFixedImmediately,
                                            fixedAt = if (wasFixedImmediately) time else null,
                                        ),
                                    )
                                },
                                false,
                                false,
                            ),
                        modifier = Modifier.daldaroTestTag("was-fixed-immediately-control"),
                    )
                }

                // Held in a local val so that the null check in visible below lets the date slot
                // take it as non-null.
                val fixedAt = value.fixedAt
                // The date field needs all three conditions: the defect was fixed, a fix time
                // exists and the field configuration shows it.
                AnimatedVisibility(
                    visible =
                        value.wasFixedImmediately &&
                            fixedAt != null &&
                            fields.showFixedAtField,
                ) {
                    // The field is visible only while wasFixedImmediately is true, so editing the
                    // date resends true together with the new time. The range has no lower or
                    // upper bound.
                    GenericFormCardDateTimeSlot(
                        config =
                            GenericFormCardDateTimeSlotConfig(
                                "Wann behoben",
                                fixedAt,
                                { newValue ->
                                    onChange(
                                        UpdateUserState.VehicleInspectionUserState.UserDefectValue(
                                            wasFixedImmediately = true,
                                            fixedAt = newValue,
                                        ),
                                    )
                                },
                                DateTimeSlotConfig.Range(null, null),
                                false,
                                false,
                                time,
                            ),
                        modifier = Modifier.daldaroTestTag("mobility-defect-card-fixedAt-control"),
                    )
                }
            }
        }

        // When rankedDefects is null, no alternatives section is drawn. Choosing an entry sends an
        // update that carries only the chosen id, then calls onSelect, which the caller uses to
        // collapse this area.
        value.rankedDefects?.let { rankedDefects ->
            Alternatives(
                alternatives = rankedDefects,
                onSelect = { id ->
                    onChange(UpdateUserState.VehicleInspectionUserState.UserDefectValue(id))
                    onSelect()
                },
                title = "Mangelkatalog",
                items = value.details.allCatalogDefects,
                selectedId = value.selectedDefectId,
            )
        }
    }
}

/**
 * editable only controls whether the card's submit is enabled. readOnly is passed only to the free
 * text section.
 */
@Composable
fun RegularMobilityDefectFormContent(
    value: VehicleInspectionFormCardState.DefectValue<VehicleInspectionFormCardState.DefectValue.Details.Normal>,
    fields: SupportedFixedFields,
    readOnly: Boolean,
    editable: Boolean,
    time: LocalDateTime,
    mode: InspectionFormCardMode,
    onChange: (UpdateUserState.VehicleInspectionUserState.UserDefectValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without a matched catalog defect, only the notice is composed and the function returns
    // early. The card, the details flag and the expanded area are then never composed.
    val catalogDefect =
        value.details.catalogDefect
            ?: run {
                TitleSmall(
                    "Keinen passenden Mangel gefunden.",
                    modifier = modifier.padding(vertical = Space.S8),
                )
                return
            }

    // Remembered across recompositions, starting collapsed. It is lost when this content leaves
    // composition.
    var showDetails by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Space.S4),
    ) {
        InspectionFormCard(
            isSubmitEnabled = editable,
            mode = mode,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Space.S8),
            ) {
                // The label joins the description and the catalog name. For example, description
                // "Bremse defekt" and catalog "A" give "Bremse defekt (A)". Tapping it opens or
                // closes the expanded area.
                DefectNoticeDescription(
                    "${catalogDefect.description} (${catalogDefect.catalog})",
                    catalogDefect.severity,
                    onClick = { showDetails = !showDetails },
                )

                // Summary of the fix, shown only while the defect is marked as fixed. fixedAt may
                // still be null at this point.
                AnimatedVisibility(visible = value.wasFixedImmediately) {
                    WasFixedSection(
                        value.fixedAt,
                        fields,
                    )
                }

                // The section exists only when freeTextDescription is non-null, so an empty string
                // still shows it. Edited text is trimmed before it is sent, so "  loose bolt "
                // becomes "loose bolt".
                value.freeTextDescription?.let {
                    FreetextFormSection(
                        it,
                        "Defect",
                        {
                            onChange(
                                UpdateUserState.VehicleInspectionUserState.UserDefectValue(freeTextDescription = it.trim()),
                            )
                        },
                        readOnly,
                    )
                }
            }
        }

        // Passes on whether the catalog defect allows immediate fixing. Its onSelect resets
        // showDetails, which hides the area after an alternative is picked.
        AnimatedVisibility(visible = showDetails) {
            ExpandedContent(
                value,
                catalogDefect.supportsCanBeFixedImmediately,
                fields,
                time,
                onChange,
                onSelect = { showDetails = false },
            )
        }
    }
}

@Composable
private fun RegularMobilityDefectFormContentPreview() {
    AppTheme {
    }
}
