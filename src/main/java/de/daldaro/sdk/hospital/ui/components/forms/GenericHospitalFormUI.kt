/*
 * Renders a generic hospital form in Compose, either as an editable form or as a read-only
 * overview of each group's answers. GenericHospitalFormUI keeps the chosen mode and switches to
 * form mode while recording. For each group it looks up the group config and passes the field
 * states and field configs to GenericHospitalFormUISection or GenericHospitalFormOverviewItem. The
 * overview item turns answers into display text through toAnswerString, marks a group complete
 * once every visible field has text and no field needs a retry, and collapses it five seconds
 * later. Edits go back out through onAnswerUpdated with their group and field id, and a rerun
 * request goes out as an event on the speech button event source.
 */
package de.daldaro.sdk.hospital.ui.components.forms

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleLargeEmphasized
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.GroupId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEvent
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource
import de.daldaro.sdk.hospital.ui.components.GenericHospitalFormUIMode
import de.daldaro.sdk.hospital.ui.components.UIModeSwitcher

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format
import kotlinx.datetime.format.char

import de.daldaro.core.shared.util.logger

/**
 * Draws one group of the overview. A clickable header holds a status checkbox or spinner, the
 * label, a warning and a collapse arrow. Below it, each field appears as a chip showing its name
 * and, once answered, its answer text.
 */
@Composable
public fun GenericHospitalFormOverviewItem(label: String, fieldStates: Map<FieldId, GenericHospitalForm.Group.FieldState>, fieldConfigs: Map<FieldId, HospitalFormConfigField>, isFilling: Boolean, modifier: Modifier = Modifier) {
    // Fields whose conditions are not met yield null here, so mapNotNull drops them. Each visible
    // field maps to its text, or to null if it has no usable answer. With three fields, one hidden
    // by a condition, one answered "Ja" and one not in an answer state, the result has two
    // entries, one of them null.
    val answers = fieldStates.mapNotNull { (fieldId, fieldsFieldState) ->
        val field = fieldConfigs[fieldId] ?: error("Field with id $fieldId not found in config")
        if (field.areConditionsMet(fieldStates)) fieldId to when (fieldsFieldState) {
            is FieldAnswer -> fieldsFieldState.toAnswerString(field)
            else -> null
        }
        else
            null
    }.toMap()
    // This scans every field state, including fields hidden by their conditions.
    val containsRetryableError = fieldStates.any { it.value is GenericHospitalForm.Group.FieldState.RetryableError }
    // Calling all on an empty map returns true, so a group whose fields are all hidden counts as
    // complete unless a retryable error is present.
    val answersProvidedForAllFields = !containsRetryableError && answers.all { it.value != null }
    // The initial value is read only on first composition, so a group that is already complete
    // starts collapsed. Later changes come from the effect below or from header taps.
    var isCollapsed by remember { mutableStateOf(answersProvidedForAllFields) }
    // The header is grey while incomplete, half-transparent dark green when complete and
    // collapsed, and full dark green when complete and expanded.
    val headerColor = when {
        !answersProvidedForAllFields -> MaterialTheme.daldaroMeaninglessColors.grey20
        isCollapsed -> MaterialTheme.daldaroMeaninglessColors.darkGreen.copy(alpha = 0.5f)
        else -> MaterialTheme.daldaroMeaninglessColors.darkGreen
    }
    val animatedHeaderColor by animateColorAsState(headerColor)
    // Collapse the group automatically a few seconds after all fields got answered
    LaunchedEffect(answersProvidedForAllFields) {
        // The effect restarts whenever completeness changes, which cancels a pending delay. If a
        // field loses its answer within the five seconds, the group therefore never collapses.
        if (answersProvidedForAllFields) {
            delay(5.seconds)
            isCollapsed = true
        } else {
            // Forces the group open when it becomes incomplete, so missing fields are visible
            // again.
            isCollapsed = false
        }
    }
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(Space.S12)
    ) {
        // Tapping is enabled only for complete groups, which matches the arrow icon. Incomplete
        // groups stay expanded because the effect keeps resetting the flag.
        Row(
            modifier = Modifier.padding(horizontal = Space.S16).clip(MaterialTheme.shapes.medium).clickable(enabled = answersProvidedForAllFields) { isCollapsed = !isCollapsed }.padding(Space.S12, Space.S8).daldaroTestTag("hospital-ui-group-header-$label"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.S20)
        ) {
            // While the group is being filled, a spinner replaces the checkbox. The checkbox is
            // display-only (disabled, with no callback), so only its disabled colours are ever
            // shown.
            AnimatedContent(isFilling) { isFilling ->
                if (isFilling)
                    CircularProgressIndicator(modifier = Modifier.size(Space.S24), color = MaterialTheme.daldaroMeaninglessColors.grey60, strokeWidth = 2.dp)
                else
                    Checkbox(
                        checked = answersProvidedForAllFields,
                        onCheckedChange = null,
                        modifier = Modifier.size(Space.S24),
                        enabled = false,
                        colors = CheckboxDefaults.colors(
                            checkmarkColor = MaterialTheme.daldaroMeaninglessColors.white,
                            disabledCheckedColor = if (isCollapsed) MaterialTheme.daldaroMeaninglessColors.midGreen.copy(alpha = 0.5f) else MaterialTheme.daldaroMeaninglessColors.midGreen,
                            disabledUncheckedColor = MaterialTheme.daldaroMeaninglessColors.grey20
                        )
                    )
            }
            Text(label, style = MaterialTheme.daldaroTypography.bodyLarge, modifier = Modifier.weight(1f), color = animatedHeaderColor)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Space.S12)
            ) {
                // The warning icon appears as soon as any field of the group is in a retryable
                // error state.
                AnimatedVisibility(containsRetryableError, enter = defaultEnterAnimation, exit = defaultExitAnimation) {
                    Icon(Icons.Default.Warning, null)
                }
                // The arrow appears only when the header is tappable. It points down when
                // collapsed and up when expanded.
                AnimatedVisibility(answersProvidedForAllFields) {
                    Icon(
                        if (isCollapsed) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                        "Toggle collapse",
                        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                    )
                }
            }
        }
        AnimatedVisibility(
            !isCollapsed,
            modifier = Modifier.padding(horizontal = Space.S28).padding(bottom = Space.S12),
            enter = defaultEnterAnimation,
            exit = defaultExitAnimation
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Space.S12),
                verticalArrangement = Arrangement.spacedBy(Space.S12)
            ) {
                // This loops over all field states, including those hidden by conditions. Hidden
                // fields have no entry in answers, so they render like unanswered fields.
                fieldStates.forEach { fieldState ->
                    val fieldName = fieldConfigs.getValue(fieldState.key).name
                    // The answer is null either for a visible field without usable text or for a
                    // hidden field.
                    val answer = answers[fieldState.key]
                    DaldaroSurface(
                        shape = MaterialTheme.shapes.medium,
                        color = if (answer != null) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.surface,
                        border =
                            when {
                                // The retry check comes first, so a field in error gets the orange
                                // border even though its answer is also null. Answered fields get
                                // no border.
                                fieldState.value is GenericHospitalForm.Group.FieldState.RetryableError -> BorderStroke(1.dp, MaterialTheme.daldaroMeaninglessColors.orange65)
                                answer == null -> BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                                else -> null
                            }
                    ) {
                        FlowRow(
                            modifier = Modifier.padding(Space.S12, Space.S8).animateContentSize(),
                            horizontalArrangement = Arrangement.spacedBy(Space.S12),
                            verticalArrangement = Arrangement.spacedBy(Space.S8)
                        ) {
                            Text(fieldName, color = MaterialTheme.daldaroMeaninglessColors.grey40)
                            // Keeps the last answer so it stays visible while the exit animation runs
                            val lastAnswer = remember { Ref<String>() }
                            // A Ref is used rather than state, so this write does not trigger
                            // recomposition. When answer turns null, the previous text is kept for
                            // the exit animation.
                            lastAnswer.value = answer ?: lastAnswer.value
                            androidx.compose.animation.AnimatedVisibility(
                                visible = answer != null,
                                modifier = Modifier,
                                enter = defaultEnterAnimation,
                                exit = defaultExitAnimation
                            ) {
                                lastAnswer.value?.let { Text(it) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Top-level form card. It shows a title row with a mode switcher, an optional rerun button, and a
 * scrollable body that shows either the editable sections or the overview groups.
 */
@Composable
public fun GenericHospitalFormUI(form: GenericHospitalForm, onAnswerUpdated: (groupId: GroupId, fieldId: FieldId, answer: FieldAnswer) -> Unit, hospitalSpeechButtonEventSource: HospitalSpeechButtonEventSource, isRecording: Boolean, showRerunButton: Boolean, modifier: Modifier = Modifier) {
    // The user's mode choice. It starts in overview mode and survives recompositions.
    var mode by remember { mutableStateOf(GenericHospitalFormUIMode.OVERVIEW) }
    // Recording overrides the mode without overwriting the stored choice, so the user's previous
    // mode comes back when recording stops.
    val activeMode = if (isRecording) GenericHospitalFormUIMode.FORM else mode
    // True if any field in any group is in a retryable error state. This decides whether the rerun
    // button can appear.
    val groupsContainRetryableError = form.groups.values.any { group -> group.fieldStates.values.any { it is GenericHospitalForm.Group.FieldState.RetryableError } }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S16).heightIn(min = 80.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Space.S12)) {
                TitleLargeEmphasized(form.config.name, Modifier.padding(start = Space.S12))
                Spacer(Modifier.weight(1f))
                // The switcher is hidden while recording because the mode is forced to FORM then.
                AnimatedVisibility(
                    visible = !isRecording,
                    enter = defaultEnterAnimation,
                    exit = defaultExitAnimation,
                ) {
                    UIModeSwitcher(mode) { mode = it }
                }
            }

            AnimatedVisibility(
                groupsContainRetryableError && showRerunButton,
                modifier = Modifier.align(Alignment.End).padding(end = Space.S16, bottom = Space.S16),
                enter = defaultEnterAnimation,
                exit = defaultExitAnimation
            ) {
                // tryEmit sends the rerun request without suspending, from inside the click
                // handler.
                Button(
                    onClick = { hospitalSpeechButtonEventSource.tryEmit(HospitalSpeechButtonEvent.RerunFormAi) }
                ) {
                    Text("Erneut")
                }
            }

            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The new mode slides in with the default enter animation while the old one fades
                // out over 90 ms.
                AnimatedContent(
                    targetState = activeMode,
                    transitionSpec = { defaultEnterAnimation togetherWith fadeOut(tween(90)) }
                ) { uiMode ->
                    when (uiMode) {
                        GenericHospitalFormUIMode.FORM -> {
                            Column {
                                form.groups.forEach { (groupId, group) ->
                                    val groupConfig = form.config.groups[groupId] ?: error("Group with id $groupId not found in config")
                                    // The callback adds the groupId, so a section only reports
                                    // field id and answer. Every section receives the same fixed
                                    // description text.
                                    GenericHospitalFormUISection(group, groupConfig, onAnswerChanged = { fieldId, answer -> onAnswerUpdated(groupId, fieldId, answer) }, sectionDescription = LABEL_GROUP_COULD_NOT_BE_FILLED)
                                }
                            }
                        }

                        GenericHospitalFormUIMode.OVERVIEW -> {
                            Column(
                                modifier = Modifier.padding(bottom = Space.S28),
                                verticalArrangement = Arrangement.spacedBy(Space.S16)
                            ) {
                                // The index is needed only to decide where dividers go.
                                form.groups.entries.forEachIndexed { index, group ->
                                    val groupConfig = form.config.groups[group.key] ?: error("Group with id ${group.key} not found in config")
                                    GenericHospitalFormOverviewItem(
                                        label = groupConfig.name,
                                        fieldStates = group.value.fieldStates,
                                        fieldConfigs = groupConfig.fields,
                                        isFilling = group.value.isFilling,
                                    )
                                    // Draws dividers only between groups. With three groups,
                                    // dividers follow indexes 0 and 1 but not 2.
                                    if (index != form.groups.size - 1) {
                                        HorizontalDivider(modifier = Modifier.padding(horizontal = Space.S28))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns null to mean "not answered", which leaves the field unfilled in the overview. Empty
 * text, null values, unknown dictionary keys and a null unspecifiable boolean all return null. A
 * plain Boolean always yields text.
 */
private fun FieldAnswer.toAnswerString(config: HospitalFormConfigField): String? = when (this) {
    is FieldAnswer.Text -> value.ifEmpty { null }
    is FieldAnswer.Number -> value?.toString()
    is FieldAnswer.Date -> value?.format(LocalDate.Format {
        // Day and month use the format builder's default zero padding, giving day.month.year with
        // two-digit day and month.
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        year()
    })

    is FieldAnswer.Boolean -> if (value) "Ja" else "Nein"
    is FieldAnswer.DateTime -> value?.format(LocalDateTime.Format {
        // Same date pattern as above, followed by a space and hour:minute.
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        year()
        char(' ')
        hour()
        char(':')
        minute()
    })

    is FieldAnswer.Dictionary ->
        if (config is HospitalFormConfigField.Dictionary)
            // The stored key is looked up in the configured options. A key missing from the
            // options gives null, so the field counts as unanswered.
            value?.let { config.options[it] }
        else {
            // If the config type does not match, the mismatch is logged and the field is treated
            // as unanswered rather than throwing.
            logger("GenericHospitalFormUI").e { "Expected Dictionary config but got ${config::class.simpleName}" }
            null
        }

    is FieldAnswer.LargeText -> value.ifEmpty { null }
    is FieldAnswer.MultiDictionary -> value.ifEmpty { null }?.joinToString()
    is FieldAnswer.Time -> value?.format(LocalTime.Format {
        // Formats the time as hour:minute with default zero padding.
        hour()
        char(':')
        minute()
    })

    is FieldAnswer.UnspecifiableBoolean -> when (value) {
        true -> "Ja"
        false -> "Nein"
        // Unlike a plain Boolean, null here means "not specified" and leaves the field unanswered.
        null -> null
    }
}

/**
 * Passed as sectionDescription to every group section in form mode.
 */
private const val LABEL_GROUP_COULD_NOT_BE_FILLED = "Konnte nicht ausgefüllt werden."
