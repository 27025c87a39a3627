/*
 * Renders speech-UI suggestions as full-width pill-shaped buttons. SuggestionButtons splits the
 * incoming suggestions: each non-measure suggestion goes through SuggestionButton, which maps it
 * with toButtonData and draws either a basic form button or an ad-hoc measure button. Measure
 * suggestions are instead gathered into their groups, reported through onUnmatchedMeasuresShow,
 * and shown in one UnmatchedMeasureButton, but only while isShowUnmatchedMeasuresEnabled is true.
 * Clicks travel back to the caller as the original suggestion state or as a measure group id.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import compose.icons.FeatherIcons
import compose.icons.feathericons.Plus

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_adhoc_suggestion_label
import de.daldaro.core.mobile.generated.resources.speech_ui_suggestion_form_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.getFormIcon
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.getFormTitle
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Add
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareSuggestionState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion.AdHocMeasureSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion.AssessmentSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion.FollowUpMeasureSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion.MeasureSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion.NutritionSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion.PainSuggestion
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic.MatchableMeasureGroup
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Shows a button for each suggestion that is not a measure suggestion and, if enabled,
 * an [UnmatchedMeasureButton] for the measure group suggestions.
 */
@Composable
fun SuggestionButtons(
  suggestions: List<SeniorCareSuggestionState>,
  measureGroups: List<MatchableMeasureGroup>,
  namingConfig: SeniorCareNamingConfig,
  isShowUnmatchedMeasuresEnabled: Boolean,
  onSuggestionClick: (SeniorCareSuggestionState) -> Unit,
  onGroupClick: (measureGroupId: String) -> Unit,
  onShowAllClick: () -> Unit,
  onUnmatchedMeasuresShow: (List<MatchableMeasureGroup>) -> Unit,
  modifier: Modifier = Modifier
) {
  // Keeps list order and drops every non-measure suggestion; this list feeds both the effect below
  // and the unmatched-measure button.
  val measureSuggestionGroups = suggestions.mapNotNull {
    val suggestion = it.value
    if (suggestion is MeasureSuggestion) suggestion.measureGroup else null
  }
  // Lets the effect call the newest callback without restarting when only the lambda instance
  // changes between recompositions.
  val currentOnUnmatchedMeasuresShow by rememberUpdatedState(onUnmatchedMeasuresShow)
  // Effect keys are compared by equality, and lists compare by content, so rebuilding an equal
  // list on recomposition does not fire the callback again; it fires only when the groups or the
  // flag change.
  LaunchedEffect(measureSuggestionGroups, isShowUnmatchedMeasuresEnabled) {
    // An empty group list or a disabled flag reports nothing, so callers are never handed an empty
    // list.
    if (isShowUnmatchedMeasuresEnabled && measureSuggestionGroups.isNotEmpty()) {
      currentOnUnmatchedMeasuresShow(measureSuggestionGroups)
    }
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Space.s12),
    horizontalAlignment = Alignment.Start
  ) {
    // Measure suggestions are skipped here because they appear only inside the unmatched-measure
    // button below.
    suggestions
      .filter { it.value !is MeasureSuggestion }
      .forEach {
        SuggestionButton(it, namingConfig, onSuggestionClick)
      }

    if (isShowUnmatchedMeasuresEnabled) {
      // Each group contributes only its first measure, and groups without measures are dropped;
      // for example, groups with measures [a, b] and [] yield [a].
      val measures = measureSuggestionGroups.mapNotNull { it.measures.firstOrNull() }
      // A click looks up the first group in measureGroups that holds a measure with the same
      // measureId and opens it; if no group matches, the click does nothing.
      UnmatchedMeasureButton(
        measures,
        { measure ->
          // Opens the group that contains the clicked measure
          measureGroups
            .firstOrNull { group -> group.measures.any { it.measureId == measure.measureId } }
            ?.let { onGroupClick(it.groupId) }
        },
        onShowAllClick
      )
    }
  }
}

/**
 * Public entry for a single suggestion; it also handles MeasureSuggestion, which toButtonData
 * shows as a basic button named after the group.
 */
@Composable
fun SuggestionButton(
  suggestion: SeniorCareSuggestionState,
  namingConfig: SeniorCareNamingConfig,
  onClick: (SeniorCareSuggestionState) -> Unit,
  modifier: Modifier = Modifier
) {
  // Remembered with suggestion and onClick as keys, so the no-argument click lambda stays the same
  // instance until either of them changes.
  val onClickState = remember(suggestion, onClick) { { onClick(suggestion) } }
  // The mapped button data chooses the layout: ad-hoc measures get the two-line layout, all other
  // data the icon-and-title layout.
  when (val state = suggestion.toButtonData(namingConfig)) {
    is AdhocMeasureSuggestionButtonData -> AdhocMeasureSuggestionButton(state, onClickState, modifier)
    is BasicSuggestionButtonData -> BasicSuggestionButton(state, onClickState, modifier)
  }
}

@Composable
private fun BasicSuggestionButton(data: BasicSuggestionButtonData, onClick: () -> Unit, modifier: Modifier = Modifier) {
  DaldaroSurface(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    shape = CircleShape,
    color = MaterialTheme.daldaroColors.primaryAccentContainer,
    contentColor = MaterialTheme.daldaroColors.primaryAccent
  ) {
    Row(
      modifier = Modifier.padding(Space.s20),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(Space.s12)
    ) {
      // BottomEnd alignment puts the second icon over the lower-right corner of the form icon.
      Box(contentAlignment = Alignment.BottomEnd) {
        Icon(
          data.icon,
          contentDescription = null,
          modifier = Modifier.size(Size.s24)
        )

        // The small plus is clipped to a circle and filled with the surface color, so it covers
        // the part of the form icon beneath it and reads as a badge.
        Icon(
          FeatherIcons.Plus,
          contentDescription = null,
          modifier = Modifier
            .size(Size.s12)
            .clip(CircleShape)
            .background(MaterialTheme.daldaroColors.primaryAccentContainer)
        )
      }

      // The UiText is resolved during composition to produce the title string.
      TitleSmallEmphasized(data.text.resolve())
    }
  }
}

/**
 * Unlike the basic button, no contentColor is passed here, so the icon and texts use whatever
 * default DaldaroSurface supplies.
 */
@Composable
fun AdhocMeasureSuggestionButton(
  data: AdhocMeasureSuggestionButtonData,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  DaldaroSurface(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    shape = CircleShape,
    color = MaterialTheme.daldaroColors.primaryAccentContainer
  ) {
    Row(
      modifier = Modifier.padding(horizontal = Space.s16, vertical = Space.s12),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(Space.s12)
    ) {
      // A 44-size circular backdrop holds the 28-size add icon centred within it.
      Box(
        modifier = Modifier
          .size(Size.s44)
          .background(MaterialTheme.daldaroColors.alphaContainer1, CircleShape),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          imageVector = DaldaroIcons.Add,
          contentDescription = null,
          modifier = Modifier.size(Size.s28)
        )
      }
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The measure title is the first line; the shared ad-hoc label below it is the same for
        // every button.
        LabelLargeEmphasized(data.measureName)
        BodyMedium(AdhocSuggestionButtonLabel)
      }
    }
  }
}

/**
 * Maps every suggestion variant to button data: Pain and Nutrition use the localized form label
 * filled with the configured form title, and the other variants use their configured names
 * directly.
 */
private fun SeniorCareSuggestionState.toButtonData(namingConfig: SeniorCareNamingConfig): SuggestionButtonData {
  return when (val suggestion = value) {
    // PainSuggestion and NutritionSuggestion are matched by equality, not by type, so they are
    // single shared values.
    PainSuggestion -> BasicSuggestionButtonData(
      icon = SeniorCareFormTypeIdentifier.PAIN.getFormIcon(),
      text = Res.string.speech_ui_suggestion_form_label.toUiText(SeniorCareFormTypeIdentifier.PAIN.getFormTitle(namingConfig))
    )

    NutritionSuggestion -> BasicSuggestionButtonData(
      icon = SeniorCareFormTypeIdentifier.NUTRITION.getFormIcon(),
      text = Res.string.speech_ui_suggestion_form_label.toUiText(SeniorCareFormTypeIdentifier.NUTRITION.getFormTitle(namingConfig))
    )

    is AssessmentSuggestion -> BasicSuggestionButtonData(
      icon = SeniorCareFormTypeIdentifier.ASSESSMENT.getFormIcon(),
      text = suggestion.assessmentConfig.name.toUiText()
    )

    is FollowUpMeasureSuggestion -> BasicSuggestionButtonData(
      icon = SeniorCareFormTypeIdentifier.MEASURE_GROUP.getFormIcon(),
      text = suggestion.measureConfig.measureTitle.toUiText()
    )

    is AdHocMeasureSuggestion -> AdhocMeasureSuggestionButtonData(
      measureName = suggestion.measureConfig.measureTitle.toUiText()
    )

    is MeasureSuggestion -> BasicSuggestionButtonData(
      icon = SeniorCareFormTypeIdentifier.MEASURE_GROUP.getFormIcon(),
      text = suggestion.measureGroup.semanticName.toUiText()
    )
  }
}

/**
 * Built once at file level and shared by every ad-hoc button, instead of being created on each
 * composition.
 */
private val AdhocSuggestionButtonLabel = Res.string.speech_ui_adhoc_suggestion_label.toUiText()

@Preview
@Composable
private fun AdhocMeasureSuggestionButtonPreview() {
  // Wrapped in AppTheme so the daldaroColors lookups inside the button have a theme to read from
  // in the preview.
  AppTheme {
    AdhocMeasureSuggestionButton(
      data = AdhocMeasureSuggestionButtonData(
        measureName = "Blutdruck messen".toUiText()
      ),
      onClick = {}
    )
  }
}
