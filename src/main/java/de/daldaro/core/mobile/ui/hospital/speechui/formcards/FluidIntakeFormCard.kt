/*
 * Renders a hospital fluid-intake form card and the progress bar that shows the patient's intake
 * against a target. FluidIntakeFormCard builds the slot configs from the form values, the form
 * config and the validation result. Every edit is passed up through onChange as a partial
 * UpdateUserState.UserFluidIntakeForm, so the card holds no form state of its own. Once the
 * asynchronously fetched intake has a target, FluidIntakeProgress adds the amount being entered to
 * the amount already recorded. It then draws either a two-part FluidProgressIndicator or a solid
 * FullWidthIndicator, followed by a numeric label.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.previewutils.PreviewSlotDisclosureConfigControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Shared by FluidProgressIndicator and FullWidthIndicator, so the bar keeps the same height when
 * it switches between the two-part and the solid variant.
 */
private val IntakeChartLineHeight = 10.dp

@Composable
fun FluidIntakeFormCard(
    speechUiCallbacks: HospitalSpeechUiCallbacks,
    form: HospitalForm.FluidIntakeForm,
    intake: HospitalFormConfig.FluidIntake,
    validation: HospitalFormValidation.FluidIntakeValidation,
    time: LocalDateTime,
    config: HospitalNamingConfig,
    onChange: (UpdateUserState.UserFluidIntakeForm) -> Unit,
    onAction: () -> Unit,
    enabled: Boolean,
    selectedPatientId: String?,
    readOnly: Boolean,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // The lambda yields null when no patient is selected, and the initial value passed is null, so
    // the progress bar below stays hidden until a fetched result with a non-null target arrives;
    // selectedPatientId and form.fluidType are both passed as keys to launchAsyncValue.
    val fluidIntake =
        launchAsyncValue(selectedPatientId, form.fluidType, null) {
            selectedPatientId?.let { speechUiCallbacks.getFluidIntakeForPatient(it) }
        }
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // Held in a local because the same config drives both the amount button in the row and the
    // validation message rendered further down, so both read the same value, range and validation.
    val amountSlotConfig =
        GenericFormCardNumberSlotConfig(
            label = config.forms.fluidIntake.amount,
            value = form.amount,
            onUpdate = { onChange(UpdateUserState.UserFluidIntakeForm(amount = it)) },
            unit = UnitDE.VolumeWithContainers.ml,
            decimalPlaces = intake.amount.decimalPlaces,
            range = intake.amount.range.toSeniorCareRange(),
            validation = validation.amount.toSeniorCareNumberValidation(),
            pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(25, 0, 200.0),
        )
    // The card can only be closed while enabled is true, closing it calls onAction, and expanded
    // is passed on as the sub-form flag.
    FormCardScaffold(
        isClosable = enabled,
        onClose = onAction,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = config,
        isSubForm = expanded,
        modifier = modifier,
    ) {
        // The amount and fluid-type buttons each take weight 1f, so they split the row width
        // equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.Top,
        ) {
            // showError is off here because the amount's validation message is rendered by
            // GenericFormCardNumberSlotValidationMessage below the progress bar instead of inside
            // this row.
            GenericFormCardNumberSlotValueButton(
                config = amountSlotConfig,
                modifier = Modifier.weight(1f),
                showError = false,
            )
            // Its message is suppressed as well, but a failed validation still marks the button
            // through isErroneous.
            GenericFormCardSingleDictionarySlotValueButton(
                config =
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.fluidIntake.fluidType,
                        value = form.fluidType,
                        onUpdate = {
                            onChange(UpdateUserState.UserFluidIntakeForm(fluidType = DictionarySlotValue.Single(value = it)))
                        },
                        options = intake.fluidType.options,
                        isRequired = intake.fluidType.isRequired,
                        isErroneous = !validation.fluidType,
                    ),
                modifier = Modifier.weight(1f),
                showChevron = false,
                readOnly = false,
            )
        }

        // Without a target there is nothing to measure progress against, so the bar is skipped
        // entirely; target is checked here and then read again with !! for the call.
        if (fluidIntake != null && fluidIntake.target != null) {
            // A null amount counts as 0, and toInt drops the fraction, so an entry of 250.7 adds
            // 250 to the recorded current intake.
            FluidIntakeProgress(
                current = fluidIntake.current,
                amount = (form.amount ?: 0.0).toInt(),
                target = fluidIntake.target!!,
                maximum = fluidIntake.maximum,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Placed after the progress bar so that an amount error appears beneath both the row and
        // the bar.
        GenericFormCardNumberSlotValidationMessage(config = amountSlotConfig)

        val speechUiContext = LocalSeniorCareSpeechUiContext.current
        // The optional slots are collected into a list on every composition; when both checks
        // below fail, GenericFormCard gets an empty list.
        GenericFormCard(
            buildList {
                // The documentation-time slot needs the feature flag, then either an editable card
                // or the sub-form flag, and finally approval from the disclosure config. It counts
                // as filled only when documentedAt differs from time, so an untouched default
                // equal to the current time counts as unfilled.
                if (intake.isDocumentedAtEnabled &&
                    (!readOnly || intake.isDocumentedAtInSubFormEnabled) &&
                    disclosureConfig.showSlot(
                        isRequired = false,
                        isFilled = form.documentedAt != time,
                        matchesDefault = false,
                    )
                ) {
                    // now and showAsNow both refer to time, the same value the filled check above
                    // compares against.
                    add(
                        GenericFormCardDateTimeSlotConfig(
                            label = config.forms.fluidIntake.documentedAt,
                            value = form.documentedAt,
                            onUpdate = {
                                onChange(UpdateUserState.UserFluidIntakeForm(documentedAt = it))
                            },
                            range = intake.documentedAt.range.toSeniorCareDateTimeRange(),
                            isErroneous = !validation.documentedAt,
                            now = time,
                            showAsNow = true,
                        ),
                    )
                }
                // The comment counts as filled only when it is neither null nor empty.
                if (intake.isCommentEnabled &&
                    disclosureConfig.showSlot(
                        isRequired = false,
                        isFilled = !form.comment.isNullOrEmpty(),
                        matchesDefault = false,
                    )
                ) {
                    // A null comment is shown as empty text, and edits go back through onChange as
                    // plain strings; the analytics keys are fixed strings for this form.
                    add(
                        GenericFormCardTextSlotConfig(
                            label = config.forms.fluidIntake.comment,
                            value = form.comment.orEmpty(),
                            onUpdate = {
                                onChange(UpdateUserState.UserFluidIntakeForm(comment = it))
                            },
                            analyticsFormKey = "FLUID_INTAKE",
                            analyticsSlotKey = "FLUID_INTAKE_COMMENT",
                            isErroneous = !validation.comment,
                            runFinalResultPipeline = speechUiContext::runFinalResultPipeline,
                        ),
                    )
                }
            },
        )
    }
}

/**
 * The total is current plus amount, and its color is chosen as follows. Error applies at or above
 * maximum, warning applies above target, and primaryAccent applies otherwise. Both thresholds need
 * a maximum, so with maximum null the color never changes. Example with target 1500 and maximum
 * 2000: a total of 750 stays primaryAccent, 1600 turns warning and 2000 turns error.
 */
@Composable
internal fun FluidIntakeProgress(
    current: Int,
    amount: Int,
    target: Int,
    maximum: Int?,
    modifier: Modifier = Modifier,
    unit: String = "ml",
) {
    val progressTarget = target
    val progressCurrent = (current + amount)
    val onSurfaceLowestEmphasis = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    val isAboveTarget = maximum != null && progressCurrent > progressTarget
    val isAboveMaximum = maximum != null && progressCurrent >= maximum
    val color =
        when {
            isAboveMaximum -> MaterialTheme.daldaroColors.error
            isAboveTarget -> MaterialTheme.daldaroColors.warning
            else -> MaterialTheme.daldaroColors.primaryAccent
        }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Over either threshold the bar is drawn as a single solid strip in the warning or error
        // color instead of two segments.
        if (isAboveMaximum || isAboveTarget) {
            FullWidthIndicator(
                color = color,
                modifier = Modifier.weight(1f),
            )
        } else {
            // Example: current 500, amount 250 and target 1500 give 0.333 and 0.1667. The second
            // value is capped at 1 − 0.333, so the two segments together never exceed the full
            // track. With no maximum and current 1200 plus amount 500, the values are 0.8 and
            // 0.333, and the cap cuts the second to 0.2, filling the bar.
            val progressWithoutAmount = (current.toFloat() / target).coerceIn(0f, 1f)
            val progressOfAmount = amount.toFloat() / target
            FluidProgressIndicator(
                progress = progressWithoutAmount,
                secondProgress = progressOfAmount.coerceIn(0f, 1f - progressWithoutAmount),
                modifier = Modifier.weight(1f),
            )
        }

        Spacer(Modifier.width(Space.S12))

        // The label reads, for example, "750 / 1500 ml (2000 max)". The total is shown in the
        // status color and the rest in the low-emphasis color.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Space.S2),
        ) {
            LabelLarge(
                text = progressCurrent.toString(),
                color = color,
            )
            BodyMedium(
                text = "/",
                color = onSurfaceLowestEmphasis,
            )
            BodyMedium(
                text = target.toString(),
                color = onSurfaceLowestEmphasis,
            )
            // A blank unit is left out completely instead of leaving an empty text element.
            if (unit.isNotBlank()) {
                BodyMedium(
                    text = unit,
                    color = onSurfaceLowestEmphasis,
                )
            }
            if (maximum != null) {
                BodyMedium(
                    text = "($maximum max)",
                    color = onSurfaceLowestEmphasis,
                )
            }
        }
    }
}

/**
 * Both fractions are animated with animateFloatAsState, so the segments glide to new values
 * instead of jumping. The outer Box is the full-width rounded track. The Canvas is sized to the
 * sum of the two animated fractions of that width.
 */
@Composable
internal fun FluidProgressIndicator(
    progress: Float,
    secondProgress: Float,
    modifier: Modifier = Modifier,
) {
    // Each fraction is animated on its own, so the two segments can be mid-transition at different
    // points.
    val animProgress by animateFloatAsState(progress)
    val animSecondProgress by animateFloatAsState(secondProgress)

    val colorPrimary = Color(0xFF85CFFF)
    val colorSecondary = MaterialTheme.daldaroColors.onBlueAccentContainer
    val colorTertiary = MaterialTheme.daldaroColors.surfaceContainerHighContrast

    Box(
        modifier =
            modifier
                .height(IntakeChartLineHeight)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(colorTertiary),
    ) {
        Canvas(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(animProgress + animSecondProgress)
                    .clip(CircleShape),
        ) {
            // The canvas spans both parts; the first part is drawn over the second from the start.
            val progress = if (animProgress + animSecondProgress != 0f) animProgress / (animProgress + animSecondProgress) else 0f
            drawRect(colorPrimary)
            drawRect(colorSecondary, size = Size(size.width * progress, size.height))
        }
    }
}

/**
 * Fills the whole track in one color and is used when the total is past the target or the maximum.
 */
@Composable
private fun FullWidthIndicator(
    color: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .height(IntakeChartLineHeight)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(color),
    )
}

/**
 * Two checkboxes toggle comment support and readOnly, and the form, config and validation are
 * rebuilt from them on every recomposition.
 */
@Preview
@Composable
private fun FluidIntakeFormCardPreview() {
    var isCommentEnabled by remember { mutableStateOf(false) }
    var isFilledByStaffActionEnabled by remember { mutableStateOf(false) }
    // Remembered so the time stays fixed across recompositions. The form's documentedAt equals it,
    // so the documentation slot counts as unfilled.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val patientId = "patient-1"
    // The comment is "" when comments are enabled and null otherwise.
    val form =
        HospitalForm.FluidIntakeForm(
            amount = 250.0,
            fluidType = "fluid-type-0",
            wasRejected = false,
            mealType = null,
            comment = if (isCommentEnabled) "" else null,
            documentedAt = now,
        )
    // Replaces the fake config's fluid-type options with three entries, one of which matches the
    // form's fluidType, and mirrors the comment toggle into the config.
    val intake =
        FakeHospitalFormConfig.fluidIntake.copy(
            fluidType =
                FakeHospitalFormConfig.fluidIntake.fluidType.copy(
                    options = mapOf("fluid-type-0" to "Wasser", "fluid-type-1" to "Saft", "fluid-type-2" to "Kaffee"),
                ),
            isCommentEnabled = isCommentEnabled,
        )
    // Validation runs against the full fake config with the edited fluid-intake part swapped in,
    // so toggling comments changes which fields are checked.
    val validation = form.validate(FakeHospitalFormConfig.full.copy(fluidIntake = intake), patientId, now)
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewSlotDisclosureConfigControls {
                    PreviewControls {
                        PreviewControlRow(text = "Comment enabled") {
                            Checkbox(checked = isCommentEnabled, onCheckedChange = { isCommentEnabled = it })
                        }
                        PreviewControlRow(text = "Filling") {
                            Checkbox(checked = isFilledByStaffActionEnabled, onCheckedChange = { isFilledByStaffActionEnabled = it })
                        }
                    }

                    DummyHospitalSpeechUiContextCompositionLocalProvider {
                        DummySpeechTextEditorCompositionLocalProvider {
                            DaldaroSurface(shape = MaterialTheme.shapes.small) {
                                // The callbacks delegate everything to the preview implementation
                                // except the intake lookup. That lookup returns null, so this
                                // preview never shows the progress bar.
                                FluidIntakeFormCard(
                                    speechUiCallbacks =
                                        object : HospitalSpeechUiCallbacks by FluidIntakePreviewSpeechUiCallbacks() {
                                            override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake? = null
                                        },
                                    form = form,
                                    intake = intake,
                                    validation = validation,
                                    time = now,
                                    config = HospitalNamingConfig.default,
                                    onChange = {},
                                    onAction = {},
                                    enabled = true,
                                    selectedPatientId = patientId,
                                    readOnly = isFilledByStaffActionEnabled,
                                    expanded = false,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FluidProgressPreview() {
    AppTheme {
        // No maximum is set, so the label lacks the max suffix and the color stays primaryAccent
        // even above target. Here the bar fills to 0.333 and 0.1667, and the label reads "750 /
        // 1500 ml".
        FluidIntakeProgress(
            current = 500,
            amount = 250,
            target = 1500,
            maximum = null,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FluidProgressWithMaxPreview() {
    AppTheme {
        // With maximum 2000 the label gains "(2000 max)". A total of 750 is below target, so the
        // two-part bar is still shown in primaryAccent.
        FluidIntakeProgress(
            current = 500,
            amount = 250,
            target = 1500,
            maximum = 2000,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FluidProgressIndicatorPreview() {
    AppTheme {
        // Given 0.5 and 0.2, the bar spans 70% of the track, with colorSecondary over the first
        // 50% and colorPrimary over the next 20%.
        FluidProgressIndicator(
            progress = 0.5f,
            secondProgress = 0.2f,
        )
    }
}
