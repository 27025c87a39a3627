/*
 * Renders the editing UI for one vehicle inspection defect of the TMP kind, or a short notice when
 * no catalog defect is attached. The main composable shows a card with a tappable title, a
 * fixed-state section, two numeric fields and an optional free text, with an expandable block
 * below the card. Every edit is reported upward through a single onChange callback as a
 * UserDefectValue that sets only the fields touched by that edit, so the caller owns the real
 * state. The only local state is the expanded flag, which the title toggles and ExpandedContent
 * clears after an alternative is picked. Two private extension functions build sample TMP data.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.forms.inspection.ui.formcards.Alternatives
import de.daldaro.core.mobile.forms.inspection.ui.formcards.FreetextFormSection
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.typography.BodyLarge
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.logic.validateNumber

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun TMPVehicleDefectFormContent(
    value: VehicleInspectionFormCardState.DefectValue<VehicleInspectionFormCardState.DefectValue.Details.TMP>,
    fields: SupportedFixedFields,
    readOnly: Boolean,
    allowAutoFill: Boolean,
    currentTime: LocalDateTime,
    mode: InspectionFormCardMode,
    onChange: (UpdateUserState.VehicleInspectionUserState.UserDefectValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A TMP value may carry no catalog defect, and every control below reads its allowed ranges
    // from it, so the null case must end the composable early.
    val tmpDefect = value.details.catalogDefect

    if (tmpDefect == null) {
        BodyMedium(
            text = "Keinen passenden Mangel gefunden.",
            modifier = modifier.padding(vertical = Space.S8),
        )
        // The early return happens before remember is reached, so the expanded flag only exists
        // while a catalog defect is present.
        return
    }

    // Plain remember rather than rememberSaveable, so the expanded state is held only for this
    // composition and is not stored in the form state.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Space.S4)
    ) {
        // Only the summary controls sit inside the card; the expanded block is a sibling below it
        // in the outer column.
        InspectionFormCard(
            mode,
            allowAutoFill,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Space.S8)
            ) {
                // Header with title, toggles the expanded content
                BodyLarge(
                    text = "${tmpDefect.description} (TMP)",
                    modifier =
                        Modifier
                            .clickable {
                                // Tapping the title is the only way to open the expanded block;
                                // onDismiss is the only other code that closes it.
                                isExpanded = !isExpanded
                            },
                )

                // Was fixed
                AnimatedVisibility(
                    visible = value.wasFixedImmediately
                ) {
                    // Shown only while the defect is marked as fixed immediately; the fixed time
                    // may still be null here.
                    WasFixedSection(
                        time = value.fixedAt,
                        fields = fields,
                    )
                }

                // Compliance choices come from the catalog defect's allowed set, and an edit sends
                // a UserDefectValue that sets only compliance.
                TMPNumberFormField(
                    values = tmpDefect.allowedCompliances,
                    inputValue = value.details.compliance,
                    title = "Vorschriftsmäßigkeit",
                    readOnly = readOnly,
                    onChange = {
                        onChange(UpdateUserState.VehicleInspectionUserState.UserDefectValue(compliance = it))
                    }
                )

                // Same as the compliance field but for operability, with its own allowed set and
                // its own single-field update.
                TMPNumberFormField(
                    values = tmpDefect.allowedOperabilities,
                    inputValue = value.details.operability,
                    title = "Einsatzfähigkeit",
                    readOnly = readOnly,
                    onChange = {
                        onChange(UpdateUserState.VehicleInspectionUserState.UserDefectValue(operability = it))
                    }
                )

                // Copied to a local val so the null check smart-casts; a property of another
                // type's instance cannot be smart-cast directly.
                val freeTextDescription = value.freeTextDescription
                // The free text section is shown only when the value already holds a description,
                // even an empty one; a null description hides it completely.
                if (freeTextDescription != null) {
                    FreetextFormSection(
                        freeTextDescription,
                        "Defect",
                        {
                            // Surrounding whitespace is trimmed before the text goes upward, so "
                            // leak " is reported as "leak".
                            onChange(
                                UpdateUserState.VehicleInspectionUserState.UserDefectValue(
                                    freeTextDescription = it.trim(),
                                )
                            )
                        },
                        readOnly,
                    )
                }
            }
        }

        AnimatedVisibility(
            visible = isExpanded,
        ) {
            // Receives the same onChange as the card, plus a dismiss callback that collapses this
            // block from inside.
            ExpandedContent(
                value = value,
                fields = fields,
                currentTime = currentTime,
                onChange = onChange,
                onDismiss = { isExpanded = false }
            )
        }
    }
}

@Composable
private fun TMPNumberFormField(
    values: Set<Int>,
    inputValue: Int?,
    title: String,
    readOnly: Boolean,
    onChange: (String) -> Unit,
) {
    // The slot's range spans the smallest to the largest allowed value; for {1, 2, 3, 4} it is 1.0
    // to 4.0. The set must not be empty, since Kotlin's min() and max() throw
    // NoSuchElementException on an empty collection.
    val range = NumberSlotConfig.Range(
        values.min().toDouble(),
        values.max().toDouble(),
    )
    // A missing value stays null rather than defaulting to a number, so validation and the slot
    // both see "no input".
    val valueToUse = inputValue?.toDouble()
    // Validation is recomputed from the current value and range on every recomposition, so its
    // result follows the latest input without extra state.
    val numberSlotValidation = validateNumber(
        valueToUse,
        range,
        true,
    )
    // The slot works in Double while the model stores Int. The edit callback converts with toInt,
    // which truncates toward zero, so 3.0 becomes "3" and 2.7 becomes "2" before onChange gets the
    // string.
    GenericFormCardNumberSlot(
        config = GenericFormCardNumberSlotConfig(
            title,
            valueToUse,
            { onChange(it.toInt().toString()) },
            null,
            0,
            readOnly,
            range,
            numberSlotValidation,
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun ExpandedContent(
    value: VehicleInspectionFormCardState.DefectValue<VehicleInspectionFormCardState.DefectValue.Details.TMP>,
    fields: SupportedFixedFields,
    currentTime: LocalDateTime,
    onChange: (UpdateUserState.VehicleInspectionUserState.UserDefectValue) -> Unit,
    onDismiss: () -> Unit,
) {
    // The test tag lets UI tests find this expanded block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space.S12)
            .daldaroTestTag("form-card-expandedContent"),
        verticalArrangement = Arrangement.spacedBy(Space.S12),
    ) {
        // Adds 16 of space above the first child, on top of the column's 12 spacing between
        // children.
        Spacer(modifier = Modifier.height(Space.S16))

        // Was fixed section
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
            // The fixed-immediately toggle appears only when the fields config allows it.
            if (fields.showWasFixedField) {
                // Switching the toggle on stamps fixedAt with the currentTime passed in, and
                // switching it off clears fixedAt, so the two fields are always sent together.
                GenericFormCardBooleanSlot(
                    GenericFormCardBooleanSlotConfig(
                        "Sofort behoben",
                        value.wasFixedImmediately,
                        { wasFixed ->
                            onChange(
                                UpdateUserState.VehicleInspectionUserState.UserDefectValue(
                                    wasFixedImmediately = wasFixed,
                                    fixedAt = if (wasFixed) currentTime else null,
                                )
                            )
                        },
                        false,
                        false,
                    )
                )
            }

            // The time picker needs all three conditions. A value marked fixed but with a null
            // fixedAt, as in the TMP sample, keeps the picker hidden.
            AnimatedVisibility(
                visible = value.wasFixedImmediately && value.fixedAt != null && fields.showFixedAtField,
            ) {
                // Choosing a time also sends wasFixedImmediately = true, so editing the time
                // cannot leave the defect marked as not fixed.
                GenericFormCardDateTimeSlot(
                    GenericFormCardDateTimeSlotConfig(
                        "Wann behoben",
                        value.fixedAt,
                        { fixedAt ->
                            onChange(
                                UpdateUserState.VehicleInspectionUserState.UserDefectValue(
                                    wasFixedImmediately = true,
                                    fixedAt = fixedAt,
                                )
                            )
                        },
                        DateTimeSlotConfig.Range(null, null),
                        false,
                        false,
                        currentTime,
                    )
                )
            }
        }

        // The alternatives list appears only when ranked candidates exist. Picking one sends the
        // new selectedDefectId and then collapses the expanded block through onDismiss.
        value.rankedDefects?.let { rankedDefects ->
            Alternatives(
                alternatives = rankedDefects,
                onSelect = {
                    onChange(
                        UpdateUserState.VehicleInspectionUserState.UserDefectValue(
                            selectedDefectId = it
                        )
                    )

                    onDismiss()
                },
                title = "Mangelkatalog",
                items = value.details.allCatalogDefects,
                selectedId = value.selectedDefectId,
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
    }
}

/**
 * Builds a sample defect value with one ranked candidate scored 0.9 whose id matches
 * selectedDefectId. Compliance 2 and operability 1 lie inside the allowed 1 to 4 ranges.
 * wasFixedImmediately is true while fixedAt is null, so the fixed section is visible but the time
 * picker stays hidden.
 */
private fun MobilityInspectionForm.DefectValue.Companion.previewTMP(): MobilityInspectionForm.DefectValue =
    MobilityInspectionForm.DefectValue(
        rankedDefects = listOf(
            MobilityInspectionForm.DefectValue.ScoredDefect(
                id = "defect0",
                catalogDefect = MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect.Standard(
                    catalogDefect = VehicleInspectionDefectCatalog.Defect(
                        "defect0",
                        "AA",
                        VehicleInspectionDefectCatalog.Defect.Catalog.HU,
                        "Umweltbelastung: Motor Ölfeucht (HU)",
                        listOf(VehicleCategory.M1),
                        VehicleInspectionDefectCatalog.Defect.Severity.E,
                        true,
                        false,
                        null,
                    ),
                ),
                score = 0.9f,
            ),
        ),
        selectedDefectId = "defect0",
        wasFixedImmediately = true,
        fixedAt = null,
        freeTextDescription = null,
        documentedAt = Clock.System.now().toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault()),
        details = MobilityInspectionForm.DefectValue.Details.TMP(
            catalogDefect = VehicleInspectionDefectCatalog.TMPDefect(
                id = "defect0",
                defectCode = "AA",
                description = "Umweltbelastung: Motor ölfeucht (HU)",
                supportsCanBeFixedImmediately = true,
                isFreeText = false,
                allowedCompliance = setOf(1, 2, 3, 4),
                allowedOperability = setOf(1, 2, 3, 4),
                details = VehicleInspectionDefectCatalog.TMPDefect.Details("Preview", "Preview"),
            ),
            compliance = 2,
            operability = 1,
        ),
    )

/**
 * Builds a standalone TMP catalog defect with the same id, code and allowed sets as the sample
 * above, but with null details.
 */
private fun VehicleInspectionDefectCatalog.Defect.Companion.previewTMP() = VehicleInspectionDefectCatalog.TMPDefect(
    id = "defect0",
    defectCode = "AA",
    description = "Umweltbelastung: Motor ölfeucht",
    supportsCanBeFixedImmediately = true,
    isFreeText = false,
    allowedCompliance = setOf(1, 2, 3, 4),
    allowedOperability = setOf(1, 2, 3, 4),
    details = null,
)
