/*
 * Shows a column of pill-shaped buttons, one for each AI suggestion that can be offered, and
 * tapping a button accepts a measure group or an assessment. HospitalSuggestionButtons first works
 * out which assessment configs may be matched. mapSuggestionStates then turns each suggestion
 * state into button data (icon, label, click callback), and AcceptSuggestionButton draws each
 * entry. Measure suggestions always produce a button. Assessment suggestions produce one only when
 * standalone matching is enabled and a config with the same id exists. If no button data remains,
 * nothing is drawn.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector

import compose.icons.FeatherIcons
import compose.icons.feathericons.Plus

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.getFormIcon
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion

@Composable
fun HospitalSuggestionButtons(
    suggestionStates: List<HospitalFormAI.HospitalSuggestionState>,
    displayConfig: HospitalNamingConfig,
    onAcceptSuggestion: (FormIdentifier) -> Unit,
    hospitalFormConfig: HospitalFormConfig,
    modifier: Modifier = Modifier,
) {
    // Assessment configs are offered only when standalone matching is explicitly true. A missing
    // assessment section, a false flag or a null flag all give an empty list, and later every
    // assessment suggestion is dropped.
    val availableAssessmentConfigs =
        if (hospitalFormConfig.assessment?.isStandaloneMatchingEnabled == true) {
            hospitalFormConfig.assessment?.assessmentConfigs ?: emptyList()
        } else {
            emptyList()
        }

    val suggestions =
        mapSuggestionStates(suggestionStates, onAcceptSuggestion, availableAssessmentConfigs)

    // When the mapped list is empty, the Column is never emitted, so the caller's modifier takes
    // up no space on screen.
    if (!suggestions.isNullOrEmpty()) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Space.s12),
        ) {
            // Buttons keep the order of suggestionStates, with only the dropped suggestions left
            // out.
            suggestions.forEach { AcceptSuggestionButton(it) }
        }
    }
}

@Composable
private fun AcceptSuggestionButton(
    data: AcceptSuggestionButtonData,
    modifier: Modifier = Modifier,
) {
    // The whole full-width pill is the click target. Its onClick sends the suggestion's
    // FormIdentifier on to onAcceptSuggestion.
    DaldaroSurface(
        onClick = data.onClick,
        modifier = modifier.fillMaxWidth(),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.primaryAccentContainer,
        contentColor = MaterialTheme.daldaroColors.primaryAccent,
    ) {
        Row(
            modifier = Modifier.padding(Space.s20),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.s12),
        ) {
            // icon with plus sign in overlay
            Box(contentAlignment = Alignment.BottomEnd) {
                Icon(
                    modifier = Modifier.size(Size.s24),
                    imageVector = data.icon,
                    contentDescription = null,
                )
                // The 12-size plus badge sits in the bottom-end corner of the 24-size form icon.
                // It is clipped to a circle and filled with the pill's container colour, so it
                // covers the icon beneath it instead of blending into it.
                Icon(
                    modifier = Modifier
                        .size(Size.s12)
                        .clip(CircleShape)
                        .background(MaterialTheme.daldaroColors.primaryAccentContainer),
                    imageVector = FeatherIcons.Plus,
                    contentDescription = null,
                )
            }
            TitleSmallEmphasized(text = data.text)
        }
    }
}

/**
 * Converts each state's value into button data. mapNotNull removes the states whose branch
 * evaluates to null, and only an assessment without a matching config does that.
 */
private fun mapSuggestionStates(
    suggestionStates: List<HospitalFormAI.HospitalSuggestionState>,
    onAcceptSuggestion: (FormIdentifier) -> Unit,
    availableAssessmentConfigs: List<AssessmentConfig>,
): List<AcceptSuggestionButtonData> {
    return suggestionStates.mapNotNull {
        when (val suggestion = it.value) {
            is HospitalSuggestion.MeasureSuggestion -> {
                // Measure suggestions need no lookup: both the label and the group id come from
                // the suggestion's own measureConfig.
                AcceptSuggestionButtonData(
                    icon = HospitalFormTypeIdentifier.MEASURE_GROUP.getFormIcon(),
                    text = suggestion.measureConfig.measureTitle,
                    onClick = {
                        onAcceptSuggestion(
                            FormIdentifier.MeasureGroup(
                                groupId = suggestion.measureConfig.measureId,
                            ),
                        )
                    },
                )
            }

            is HospitalSuggestion.AssessmentSuggestion -> {
                // Looks up the assessment by id among the allowed configs. For example, suggestion
                // id 3 against configs with ids 1 and 2 gives null, so the suggestion is skipped.
                // When a config matches, its name becomes the label, and the click sends the
                // suggestion's id, which equals that config's id.
                availableAssessmentConfigs.firstOrNull { config -> config.id == suggestion.assessmentId }
                    ?.let { assessmentConfig ->
                        AcceptSuggestionButtonData(
                            icon = HospitalFormTypeIdentifier.ASSESSMENT.getFormIcon(),
                            text = assessmentConfig.name,
                            onClick = {
                                onAcceptSuggestion(
                                    FormIdentifier.Assessment(
                                        id = suggestion.assessmentId,
                                    ),
                                )
                            },
                        )
                    }
            }
        }
    }
}
