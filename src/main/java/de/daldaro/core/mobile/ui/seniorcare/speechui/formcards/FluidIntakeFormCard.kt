package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserFluidIntakeForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime

/**
 * Both bar variants use this height, so switching between them does not shift the layout.
 */
private val IntakeChartLineHeight = 10.dp

/**
 * Card of a fluid intake: the amount, the fluid type and, when configured, the meal, whether the
 * drink was rejected, a comment and the documentation time. Below the amount the resident's intake
 * of the day is shown against the target, with the amount being entered added.
 */
@Composable
internal fun FluidIntakeFormCard(
    callbacks: SeniorCareSpeechUiCallbacks,
    form: SeniorCareForm.FluidIntakeForm,
    fluidIntake: SeniorCareFormConfig.FluidIntake,
    validation: SeniorCareFormValidation.FluidIntakeValidation,
    onUpdate: (UserFluidIntakeForm) -> Unit,
    onAction: () -> Unit,
    residentId: String?,
    enabled: Boolean,
    expanded: Boolean,
    time: LocalDateTime,
    namingConfig: SeniorCareNamingConfig,
    modifier: Modifier = Modifier,
) {
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    val naming = namingConfig.forms.fluidIntake
    val intakeOfDay =
        launchAsyncValue(residentId, null) {
            residentId?.let { callbacks.getFluidIntakeForResident(it) }
        }
    val amountSlotConfig =
        GenericFormCardNumberSlotConfig(
            label = naming.amount,
            value = form.amount,
            onUpdate = { onUpdate(UserFluidIntakeForm(amount = it)) },
            unit = fluidIntake.amountUnit,
            decimalPlaces = fluidIntake.amount.decimalPlaces,
            range = fluidIntake.amount.range,
            validation = validation.amount,
            pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(25, 0, 200.0),
        )

    FormCardScaffold(
        enabled = enabled,
        onClick = onAction,
        identifier = form.formTypeIdentifier,
        config = namingConfig,
        expanded = expanded,
        modifier = modifier,
    ) {
        GenericFormCardNumberSlotValueButton(
            config = amountSlotConfig,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
        GenericFormCardNumberSlotValidationMessage(config = amountSlotConfig)

        // The bar needs a known intake with a target; without a resident nothing is fetched.
        val target = intakeOfDay?.target
        if (intakeOfDay != null && target != null) {
            FluidIntakeProgress(
                current = intakeOfDay.current,
                added = (form.amount ?: 0.0).toInt(),
                target = target,
                max = intakeOfDay.maximum,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        val speechUiContext = LocalSeniorCareSpeechUiContext.current
        GenericFormCard(
            items =
                buildList<GenericFormCardSlotConfig> {
                    fluidIntake.fluidType?.let { fluidType ->
                        add(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = naming.fluidType,
                                value = form.fluidType,
                                onUpdate = { key ->
                                    onUpdate(UserFluidIntakeForm(fluidType = DictionarySlotValue.Single(key)))
                                },
                                options = fluidType.options,
                                isRequired = fluidType.isRequired,
                                isErroneous = !validation.fluidType,
                            ),
                        )
                    }
                    fluidIntake.mealType?.let { mealType ->
                        if (disclosureConfig.showSlot(mealType.isRequired, form.mealType != null, false)) {
                            add(
                                GenericFormCardSingleDictionarySlotConfig(
                                    label = naming.mealType,
                                    value = form.mealType,
                                    onUpdate = { key ->
                                        onUpdate(UserFluidIntakeForm(mealType = DictionarySlotValue.Single(key)))
                                    },
                                    options = mealType.options,
                                    isRequired = mealType.isRequired,
                                    isErroneous = !validation.mealType,
                                ),
                            )
                        }
                    }
                    if (fluidIntake.showOnRejected) {
                        add(
                            GenericFormCardBooleanSlotConfig(
                                label = naming.rejected,
                                value = form.wasRejected,
                                onUpdate = { onUpdate(UserFluidIntakeForm(wasRejected = it)) },
                                isErroneous = false,
                            ),
                        )
                    }
                    if (fluidIntake.isCommentEnabled &&
                        disclosureConfig.showSlot(false, !form.comment.isNullOrEmpty(), false)
                    ) {
                        add(
                            seniorCareFormCardTextSlotConfig(
                                label = naming.comment,
                                value = form.comment.orEmpty(),
                                onUpdate = { onUpdate(UserFluidIntakeForm(comment = it)) },
                                analyticsFormKey = "FLUID_INTAKE",
                                analyticsSlotKey = "FLUID_INTAKE_COMMENT",
                                isErroneous = !validation.comment,
                            ),
                        )
                    }
                    // A sub-form shows the time only where the config allows it there as well.
                    if (fluidIntake.isDocumentedAtEnabled &&
                        (!expanded || fluidIntake.isDocumentedAtInSubFormEnabled) &&
                        disclosureConfig.showSlot(false, form.documentedAt != time, false)
                    ) {
                        add(
                            GenericFormCardDateTimeSlotConfig(
                                label = naming.documentedAt,
                                value = form.documentedAt,
                                onUpdate = { onUpdate(UserFluidIntakeForm(documentedAt = it)) },
                                range = fluidIntake.documentedAt.range,
                                isErroneous = !validation.documentedAt,
                                now = time,
                            ),
                        )
                    }
                },
        )
    }
}

/**
 * The intake of the day against its [target]: a bar of the [current] intake with the [added]
 * amount after it, and the sum as text. Above the target the bar turns to the warning colour, at
 * the maximum [max] to the error colour; without a maximum neither applies.
 */
@Composable
internal fun FluidIntakeProgress(
    current: Int,
    added: Int,
    target: Int,
    max: Int?,
    modifier: Modifier = Modifier,
    unit: String = "ml",
) {
    val total = current + added
    val onSurfaceLowestEmphasis = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
    val isAboveTarget = max != null && total > target
    val isAboveMaximum = max != null && total >= max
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
        if (isAboveMaximum || isAboveTarget) {
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(IntakeChartLineHeight)
                        .clip(CircleShape)
                        .background(color),
            )
        } else {
            val currentAmount = (current.toFloat() / target).coerceIn(0f, 1f)
            FluidProgressIndicator(
                currentAmount = currentAmount,
                addedAmount = (added.toFloat() / target).coerceIn(0f, 1f - currentAmount),
                modifier = Modifier.weight(1f),
            )
        }

        Spacer(Modifier.width(Space.S12))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Space.S2),
        ) {
            LabelLarge(text = total.toString(), color = color)
            BodyMedium(text = "/", color = onSurfaceLowestEmphasis)
            BodyMedium(text = target.toString(), color = onSurfaceLowestEmphasis)
            if (unit.isNotBlank()) {
                BodyMedium(text = unit, color = onSurfaceLowestEmphasis)
            }
            if (max != null) {
                BodyMedium(text = "($max max)", color = onSurfaceLowestEmphasis)
            }
        }
    }
}

/**
 * A rounded bar filled to [currentAmount] and, after it in a lighter colour, by [addedAmount]; both
 * are fractions of the whole bar.
 */
@Composable
internal fun FluidProgressIndicator(
    currentAmount: Float,
    addedAmount: Float,
    modifier: Modifier = Modifier,
) {
    val animCurrent by animateFloatAsState(currentAmount)
    val animAdded by animateFloatAsState(addedAmount)

    val colorAdded = Color(0xFF85CFFF)
    val colorCurrent = MaterialTheme.daldaroColors.onBlueAccentContainer
    val colorTrack = MaterialTheme.daldaroColors.surfaceContainerHighContrast

    Box(
        modifier =
            modifier
                .height(IntakeChartLineHeight)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(colorTrack),
    ) {
        Canvas(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(animCurrent + animAdded)
                    .clip(CircleShape),
        ) {
            val currentShare = if (animCurrent + animAdded != 0f) animCurrent / (animCurrent + animAdded) else 0f
            drawRect(colorAdded)
            drawRect(colorCurrent, size = Size(size.width * currentShare, size.height))
        }
    }
}
