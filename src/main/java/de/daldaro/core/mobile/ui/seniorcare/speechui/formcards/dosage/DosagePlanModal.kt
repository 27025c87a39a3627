/*
 * Shows one medicament's dosage plan as a modal table, with the resident's current blood sugar
 * shown above it. The plan's entries are grouped by timeFrameId once per plan. Each group then
 * adds a header item and one row per entry to a LazyColumn, and the row whose id equals
 * selectedEntryId is highlighted. Header titles come from looking up each non-null group key in
 * timeFrames, so the caller must supply every time frame the plan references or composition
 * throws. Labels are top-level UiText constants resolved during composition, and lower bounds pass
 * through toAboveBound before display.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_modal_based_on_vital
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_modal_lookup_value
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_modal_remaining_timeframes
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_modal_table_header_amount
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_modal_table_header_from
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_modal_table_header_to
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_plan_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.TextPill
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelMediumEmphasized
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.ResourceFormatted
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.textprocessing.MeasurementUnit

import kotlin.math.ceil

/** Modal to display a dosage plan for one medicament depending on the current blood sugar value of a resident. */
@Composable
public fun DosagePlanModal(
    resident: Resident,
    timeFrames: List<TimeFrame>,
    dosagePlan: MedicamentMeasureConfigForm.DosagePlan,
    bloodSugar: VitalValue.BloodSugar?,
    selectedEntryId: String?,
    vitalName: String,
    unit: MeasurementUnit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // groupBy keeps keys in the order they first appear and keeps each group's entries in plan
    // order, so the table follows the plan's own sequence; remember redoes the grouping only when
    // dosagePlan changes by equality.
    val resolvedDosagePlanEntries =
        remember(dosagePlan) { dosagePlan.entries.groupBy { it.timeFrameId } }
    val horizontalPadding = Space.S20

    BaseModal(
        onClose = onDismiss,
        modifier = modifier,
        titleContent = {
            Column {
                TitleMediumEmphasized(ModalTitle.resolve())
                BodyMedium(resident.shortName, color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
            }
        },
        contentPadding = PaddingValues(top = Space.S8),
        content = {
            Column {
                // The medicament name and the lookup value share horizontal padding and are spaced
                // S20 apart, with S20 below them before the table starts.
                Column(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(bottom = Space.S20),
                    verticalArrangement = Arrangement.spacedBy(Space.S20)
                ) {
                    Column {
                        Text(
                            text = dosagePlan.medicamentName,
                            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                            fontWeight = FontWeight.Medium,
                        )
                        // The subtitle is a formatted resource with vitalName as its argument; see
                        // baseOnVitalText.
                        BodySmall(
                            baseOnVitalText(vitalName).resolve(),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                        )
                    }
                    Column {
                        // SpaceBetween pushes the uppercased label to the left edge and the
                        // measured value to the right edge of the full-width row.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            LabelMediumEmphasized(
                                LookupValueLabel.resolve().uppercase(),
                                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                            )
                            // With no blood sugar reading, a plain dash stands in for the pill, so
                            // the row keeps its layout.
                            if (bloodSugar != null) {
                                TextPill(
                                    text = "${bloodSugar.value} $unit",
                                    textStyle = MaterialTheme.typography.bodyMedium
                                )
                            } else {
                                Text("-")
                            }
                        }
                    }
                }
                // The LazyColumn is built by plain iteration over the grouped map; each group
                // contributes one header item followed by its entry items, and no item keys are
                // given, so items are identified by position.
                LazyColumn {
                    resolvedDosagePlanEntries.forEach { (timeFrameId, entries) ->
                        // Header with the time frame name and the table column titles
                        item {
                            // A non-null timeFrameId that is missing from timeFrames throws
                            // IllegalStateException during composition rather than showing an
                            // untitled group.
                            val timeFrame = if (timeFrameId != null) {
                                timeFrames.firstOrNull { it.id == timeFrameId }
                                    ?: error("TimeFrame not found for ID: $timeFrameId")
                            } else null
                            // A null-keyed group is titled with the remaining-time-frames label
                            // only when other groups exist; for example, with groups {morning,
                            // null} the null group reads as the remaining label, but with a single
                            // null group no title line is drawn and only the column headers show.
                            val timeFrameName =
                                if (timeFrame != null) timeFrame.name
                                else if (resolvedDosagePlanEntries.size > 1) RemainingTimeFramesLabel.resolve()
                                else null
                            Column {
                                if (timeFrameName != null) {
                                    Text(
                                        text = timeFrameName,
                                        modifier = Modifier.padding(horizontal = horizontalPadding),
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                Row(
                                    modifier = Modifier.padding(
                                        horizontal = horizontalPadding,
                                        vertical = Space.S12
                                    ),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The 80.dp and 150.dp widths must match the row cells below,
                                    // or the header columns no longer line up with the values; the
                                    // amount column takes the rest through weight(1f).
                                    Text(
                                        text = TableHeaderFrom.resolve(),
                                        modifier = Modifier.width(80.dp),
                                    )
                                    Text(
                                        text = TableHeaderTo.resolve(),
                                        modifier = Modifier.width(150.dp),
                                    )
                                    Text(
                                        text = TableHeaderAmount.resolve(),
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                            }
                        }
                        // A row is highlighted when its id equals selectedEntryId, and it then
                        // gets the accent container colour instead of the normal surface colour.
                        items(entries) { dosageEntry ->
                            val highlight = dosageEntry.id == selectedEntryId
                            // The divider is drawn above every entry row, which also separates the
                            // header from the first row.
                            HorizontalDivider()
                            DaldaroSurface(
                                color = if (highlight) MaterialTheme.daldaroColors.primaryAccentContainer
                                else MaterialTheme.colorScheme.surface
                            ) {
                                Row(
                                    modifier = Modifier.padding(
                                        horizontal = horizontalPadding,
                                        vertical = Space.S12
                                    ),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // A missing lower bound shows as an empty cell; a present one
                                    // is first passed through toAboveBound, for example 1.234
                                    // becomes 1.24, while 1.1 stays 1.1.
                                    Text(
                                        text =
                                            dosageEntry.above?.toAboveBound()?.toUiText()?.resolve() ?: "",
                                        modifier = Modifier.width(80.dp),
                                    )
                                    // The upper bound is shown without rounding, and a missing one
                                    // leaves the cell empty.
                                    Text(
                                        text =
                                            dosageEntry.belowOrEqual?.toUiText()?.resolve() ?: "",
                                        modifier = Modifier.width(150.dp),
                                    )
                                    // The medication unit is always appended after a space, so an
                                    // entry without an amount still shows the unit with a leading
                                    // space.
                                    Text(
                                        text =
                                            (dosageEntry.amount?.toUiText()?.resolve() ?: "") + " " +
                                                    dosagePlan.medicationUnit,
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun DosagePlanModalPreview() {
    AppTheme {
    }
}

/**
 * The vital name is passed as the format argument of the based-on-vital string.
 */
private fun baseOnVitalText(vitalName: String): ResourceFormatted =
    Res.string.speech_ui_formcard_medication_dosage_modal_based_on_vital.toUiText(vitalName)

/**
 * These UiText values are built once when the file is initialised and are turned into text only
 * when resolve is called during composition.
 */
private val ModalTitle = Res.string.speech_ui_formcard_medication_dosage_plan_label.toUiText()
private val LookupValueLabel =
    Res.string.speech_ui_formcard_medication_dosage_modal_lookup_value.toUiText()
private val TableHeaderFrom =
    Res.string.speech_ui_formcard_medication_dosage_modal_table_header_from.toUiText()
private val TableHeaderTo =
    Res.string.speech_ui_formcard_medication_dosage_modal_table_header_to.toUiText()
private val TableHeaderAmount =
    Res.string.speech_ui_formcard_medication_dosage_modal_table_header_amount.toUiText()
/**
 * This label is used only when a group has a null timeFrameId and more than one group exists.
 */
private val RemainingTimeFramesLabel =
    Res.string.speech_ui_formcard_medication_dosage_modal_remaining_timeframes.toUiText()

/** Rounds up to two decimal places. */
fun Double.toAboveBound() = (this * 100).let(::ceil).let { if ((it - 1) / 100 == this) this else it / 100 }
