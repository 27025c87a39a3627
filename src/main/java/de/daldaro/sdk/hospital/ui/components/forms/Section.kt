/*
 * Draws one collapsible group of a generic hospital form: a clickable header showing the group
 * name, a loading indicator and an error label, above an animated body that lists the group's
 * fields. GenericHospitalFormUISection holds the expanded flag and derives the filling and error
 * state from the group. It passes these to SectionHeader. SectionBody picks a staggered grid, a
 * fixed grid or a flow row by the type of the config's layout spec. A field is drawn only while
 * areConditionsMet holds for the current field states, and each answer flows back through
 * onAnswerChanged tagged with its field id.
 */
package de.daldaro.sdk.hospital.ui.components.forms

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.anonymization.textanonymizer.getSafe
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.seniorcare.speechui.LoadingIndicator
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.ui.FixedGridLayoutSpec
import de.daldaro.sdk.hospital.ui.FlexibleLayoutSpec
import de.daldaro.sdk.hospital.ui.StaggeredGridLayoutSpecs

/**
 * Entry point for one group. Field states and answers come from group on every recomposition; the
 * only state kept locally is whether the body is expanded.
 */
@Composable
internal fun GenericHospitalFormUISection(
    group: HospitalForm.GenericHospitalForm.Group,
    generalGroupConfig: InternalGenericHospitalFormConfig.HospitalFormConfigGroup,
    onAnswerChanged: (InternalGenericHospitalFormConfig.FieldId, HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer) -> Unit,
    sectionDescription: String,
    modifier: Modifier = Modifier,
) {
    // The section starts expanded only if the group already has field states. The remember has no
    // key, so later changes to fieldStates do not reopen or close it; only the header toggle does.
    var isExpanded by remember { mutableStateOf(group.fieldStates.size > 0) }

    val isFilling = group.isFilling
    // The header shows its warning as soon as any single field is in the RetryableError state.
    val hasError = group.fieldStates.values.any { it is HospitalForm.GenericHospitalForm.Group.FieldState.RetryableError }

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        SectionHeader(
            group = generalGroupConfig,
            isFilling = isFilling,
            isExpanded = isExpanded,
            toggleSection = { isExpanded = it },
            hasError = hasError,
            description = sectionDescription,
        )

        // When isExpanded turns false the content lambda returns early and emits nothing, so the
        // body fades out and is removed rather than kept hidden.
        AnimatedContent(
            targetState = isExpanded,
            transitionSpec = {
                defaultEnterAnimation togetherWith fadeOut()
            },
        ) { visible ->
            if (!visible) return@AnimatedContent
            // onAnswerChanged is handed down as onUpdateUserState; each field wraps it with its
            // own id below.
            SectionBody(
                group = group,
                onUpdateUserState = onAnswerChanged,
                groupConfig = generalGroupConfig,
            )
        }
    }
}

/**
 * Renders the optional group description, then the fields in the container chosen by the spec
 * type. A spec of any other type draws the description only.
 */
@Composable
private fun SectionBody(
    group: HospitalForm.GenericHospitalForm.Group,
    onUpdateUserState: (InternalGenericHospitalFormConfig.FieldId, HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer) -> Unit,
    groupConfig: InternalGenericHospitalFormConfig.HospitalFormConfigGroup,
    modifier: Modifier = Modifier,
) {
    val fields = groupConfig.fields

    Column(
        modifier = modifier.padding(Space.s24),
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null description adds no Text and no extra spacing.
        groupConfig.description?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Only StaggeredGridLayoutSpecs, FixedGridLayoutSpec and FlexibleLayoutSpec are handled.
        when (val layoutSpecs = groupConfig.specs) {
            is StaggeredGridLayoutSpecs -> {
                // The grid sits inside a Column, so it gets a finite max height of 1000.dp with
                // its own scrolling turned off, and it sizes itself to its items up to that bound.
                LazyVerticalStaggeredGrid(
                    columns = layoutSpecs.gridCells(),
                    modifier = Modifier.heightIn(max = 1000.dp),
                    verticalItemSpacing = Space.s8,
                    userScrollEnabled = false,
                ) {
                    // Copying the map entries into a list gives index access for items(); item
                    // order follows the map's iteration order.
                    val entries = fields.entries.toList()
                    items(
                        count = entries.size,
                        contentType = { null },
                    ) { index ->
                        val (fieldId, field) = entries[index]
                        val modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                        // The remember keyed on callback and fieldId keeps the same lambda across
                        // recompositions, so Field's parameters stay stable. Visibility is
                        // recomputed from the current fieldStates each time; a field whose
                        // conditions are not met is not drawn.
                        if (field.areConditionsMet(group.fieldStates)) {
                            Field(
                                group = group,
                                field = field,
                                modifier = modifier,
                                fieldId = fieldId,
                                onAnswer = remember(onUpdateUserState, fieldId) {
                                    { answer -> onUpdateUserState(fieldId, answer) }
                                },
                            )
                        }
                    }
                }
            }
            is FixedGridLayoutSpec -> {
                // Same flow as the staggered grid, but with fixed columns and Space.s20 gaps in
                // both directions.
                LazyVerticalGrid(
                    columns = layoutSpecs.gridCells(),
                    modifier = Modifier.heightIn(max = 1000.dp),
                    verticalArrangement = Arrangement.spacedBy(Space.s20),
                    horizontalArrangement = Arrangement.spacedBy(Space.s20),
                    userScrollEnabled = false,
                ) {
                    val entries = fields.entries.toList()
                    items(
                        count = entries.size,
                        contentType = { null },
                    ) { index ->
                        val (fieldId, field) = entries[index]
                        // Unlike the staggered branch, no wrapContentHeight is added here; only
                        // the width is forced.
                        val modifier = Modifier.fillMaxWidth()
                        if (field.areConditionsMet(group.fieldStates)) {
                            Field(
                                group = group,
                                field = field,
                                modifier = modifier,
                                fieldId = fieldId,
                                onAnswer = remember(onUpdateUserState, fieldId) {
                                    { answer -> onUpdateUserState(fieldId, answer) }
                                },
                            )
                        }
                    }
                }
            }

            is FlexibleLayoutSpec -> {
                // Row arrangement, items per row and line limit all come from the spec. The
                // FlowRow is not lazy, so every field is composed at once.
                FlowRow(
                    horizontalArrangement = layoutSpecs.horizontalArrangement,
                    verticalArrangement = layoutSpecs.verticalArrangement,
                    maxItemsInEachRow = layoutSpecs.maxItemsInEachRow,
                    maxLines = layoutSpecs.maxLines,
                ) {
                    // The weights are read from groupConfig.specs itself and not from the spec
                    // bound in the when subject.
                    val groupLayout = groupConfig.specs
                    fields.entries.forEachIndexed { index, entry ->
                        val fieldId = entry.key
                        val field = entry.value
                        // index counts every configured field, hidden ones included, so weights
                        // line up with config order rather than with visible order. With no
                        // weights configured, every field gets the plain Modifier.
                        val weight = if (groupLayout.weights.isNotEmpty()) groupLayout.weights.getSafe(index) else null
                        // A weight of 1 takes the full row, other weights share the row
                        val modifier = when {
                            weight == 1f -> Modifier.fillMaxWidth()
                            // Any other weight shares the row through FlowRow's weight. For
                            // example, two fields with weights 0.5 and 0.5 split the row's space
                            // evenly. This local modifier shadows the function's modifier
                            // parameter.
                            weight != null -> Modifier.weight(
                                weight,
                            ).fillMaxWidth()
                            else -> Modifier
                        }
                        // The prompt fills the width for every field once any weight is
                        // configured, including fields whose own weight is null.
                        if (field.areConditionsMet(group.fieldStates)) {
                            // fillWidth depends only on whether the weights list is non-empty, not
                            // on this field's own weight.
                            Field(
                                group = group,
                                field = field,
                                modifier = modifier,
                                fillWidth = groupLayout.weights.isNotEmpty(),
                                fieldId = fieldId,
                                onAnswer = remember(onUpdateUserState, fieldId) {
                                    { answer -> onUpdateUserState(fieldId, answer) }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Header row with an expand chevron, the group name, a loading indicator while filling and a
 * warning label while any field has an error, followed by an accent divider line.
 */
@Composable
private fun SectionHeader(
    group: InternalGenericHospitalFormConfig.HospitalFormConfigGroup,
    isFilling: Boolean,
    isExpanded: Boolean,
    toggleSection: (Boolean) -> Unit,
    hasError: Boolean,
    description: String,
    modifier: Modifier = Modifier,
) {
    // The whole header is the click target. It passes the negated current value, so each tap flips
    // the expanded state held by the caller.
    Column(
        modifier
            .fillMaxWidth()
            .clickable(onClick = { toggleSection(!isExpanded) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .background(color = MaterialTheme.daldaroColors.surfaceContainer)
                .padding(
                    horizontal = Space.s20,
                    vertical = Space.s12,
                ),
            horizontalArrangement = Arrangement.spacedBy(Space.s12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A right chevron shows when collapsed and a down arrow when expanded.
            Icon(
                imageVector = if (!isExpanded) Icons.Filled.ChevronRight else Icons.Filled.KeyboardArrowDown,
                contentDescription = "Sektion erweitern oder einklappen",
                tint = MaterialTheme.daldaroColors.onPrimaryAccentContainer,
            )
            // Weight 1f lets the name take all free space, which pushes the indicator and the
            // warning to the row's end.
            Text(
                text = group.name,
                modifier = Modifier
                    .weight(
                        1f,
                    ),
                color = MaterialTheme.daldaroColors.onPrimaryAccentContainer,
                style = MaterialTheme.typography.headlineSmall,
            )
            // Animates between the indicator and empty content as isFilling changes.
            AnimatedContent(targetState = isFilling) {
                if (it) {
                    LoadingIndicator()
                }
            }
            AnimatedVisibility(
                visible = hasError,
                modifier = Modifier.padding(end = Space.s16),
                enter = defaultEnterAnimation,
                exit = defaultExitAnimation,
            ) {
                // The warning text is the sectionDescription passed by the caller, shown only
                // while hasError is true.
                BodySmall(
                    text = description,
                    color = MaterialTheme.daldaroMeaninglessColors.orange65,
                )
            }
        }
        // A full-width bar, Space.s2 high, in the primary accent colour, separates the header from
        // the body.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Space.s2)
                .background(MaterialTheme.daldaroColors.primaryAccent),
        )
    }
}

/**
 * A field with no conditions is always shown. Otherwise every condition must hold: the referenced
 * field's state, cast to FieldAnswer, must equal answerEquals.
 */
fun InternalGenericHospitalFormConfig.HospitalFormConfigField.areConditionsMet(
    groupAnswers: Map<
        InternalGenericHospitalFormConfig.FieldId,
        HospitalForm.GenericHospitalForm.Group.FieldState,
        >,
): Boolean {
    // An empty condition list returns true at once, before any lookup.
    val conditions = this.conditions.takeIf { it.isNotEmpty() } ?: return true
    // A missing state or a state that is not a FieldAnswer, such as RetryableError, casts to null.
    // Such a condition therefore fails unless its answerEquals is itself null.
    return conditions.all {
        (groupAnswers[it.fieldId] as? HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer) == it.answerEquals
    }
}
