/*
 * Builds the result screen shown after a speech-driven inspection session, with a scrollable upper
 * panel and a fixed action bar below it. The upper panel stacks caller-supplied content, the
 * session's form cards, an AI error report button and, for mobility inspections only, an add-form
 * button. Every user choice is sent to the caller through onAction as a SpeechUIAction. Submit and
 * discard in the lower bar also call onDone after sending their action. A preview composable and a
 * sample DefectValue factory support design-time rendering.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import de.daldaro.core.mobile.forms.inspection.ui.FormSessionValidation
import de.daldaro.core.mobile.forms.inspection.ui.SpeechUIAction
import de.daldaro.core.mobile.forms.inspection.ui.SpeechUIResultButton
import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButton
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButton
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleOutline
import de.daldaro.core.mobile.ui.voizeicons.Trash
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds no state of its own: the add-menu state comes in through addMenuExpanded and changes only
 * through ToggleAddFormMenu actions, so the caller must feed updated values back on recomposition.
 * spacing sets both the gap between the two result buttons and part of the action bar height.
 */
@Composable
internal fun InspectionSpeechUIResultView(
  cards: List<FormCardUIState>,
  sessionTitle: String,
  validation: FormSessionValidation,
  reportReasons: List<String>,
  useCase: InspectionFormAI.OutputState.UseCase,
  onAction: (SpeechUIAction) -> Unit,
  onDone: () -> Unit,
  spacing: Dp,
  extraHeight: Dp,
  addMenuExpanded: Boolean,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  // imePadding pushes the whole column, action bar included, above the on-screen keyboard when it
  // is shown.
  Column(
    modifier = modifier.imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Only the top corners are rounded, so the panel sits flush on the divider and action bar
    // below it.
    DaldaroSurface(
      shape =
        MaterialTheme.shapes.large.copy(
          bottomEnd = CornerSize(0),
          bottomStart = CornerSize(0),
        ),
    ) {
      // Only this inner column scrolls, so long sessions scroll while the result buttons below
      // stay in place.
      Column(
        modifier =
          Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = Space.S16),
        verticalArrangement = Arrangement.spacedBy(Space.S16),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The caller's slot is drawn first, above the divider and the card list.
        content()
        HorizontalDivider()
        // The session view always gets SpeechUIMode.SpeechButton here, whatever the caller's use
        // case.
        InspectionFormSessionView(
          cards,
          sessionTitle,
          SpeechUIMode.SpeechButton,
          {},
        )
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S16),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Bottom,
        ) {
          // The reason chosen in the report button is wrapped into ReportAIError and sent through
          // onAction.
          ReportAIErrorButton(reportReasons, { onAction(SpeechUIAction.ReportAIError(it)) })
          // Only the MobilityInspection use case gets the add-form button; for any other use case
          // the row holds just the report button, placed at its start by SpaceBetween.
          if (useCase is InspectionFormAI.OutputState.UseCase.MobilityInspection) {
            AddFormButton(
              addMenuExpanded,
              { onAction(SpeechUIAction.ToggleAddFormMenu(it)) },
              { identifier ->
                onAction(SpeechUIAction.AddMobilityForm(identifier))
              },
            )
          }
        }
      }
    }
    // The thicker 2dp divider sets the fixed action bar apart from the scrolling panel.
    HorizontalDivider(thickness = 2.dp)
    // The action is always sent before onDone, so the caller handles Submit or Discard before it
    // reacts to the screen being finished. The bar height is half of spacing plus extraHeight; for
    // example, spacing 48dp with extraHeight 16dp gives 24dp + 16dp = 40dp.
    ResultButtons(
      onSubmit = {
        onAction(SpeechUIAction.Submit)
        onDone()
      },
      onDiscard = {
        onAction(SpeechUIAction.Discard)
        onDone()
      },
      valid = validation.isValid,
      spacing = spacing,
      modifier = Modifier.height(0.5f * spacing + extraHeight),
    )
  }
}

/**
 * Shows discard on the left and submit on the right, spread evenly across the row. The valid flag
 * drives the submit button's action, icon and color together.
 */
@Composable
internal fun ResultButtons(
  onSubmit: () -> Unit,
  onDiscard: () -> Unit,
  valid: Boolean,
  spacing: Dp,
  modifier: Modifier = Modifier,
) {
  DaldaroSurface(modifier = modifier) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Discard is never blocked by validation, so a session can always be thrown away.
      SpeechUIResultButton(
        onClick = onDiscard,
        vector = DaldaroIcons.Trash,
        text = "Verwerfen".toUiText(),
        modifier = Modifier.daldaroTestTag("speech-tab-bar-discard-button"),
      )
      // The fixed spacer keeps at least spacing between the two buttons on top of the even
      // spreading.
      Spacer(modifier = Modifier.width(spacing))
      // Submitting does nothing while the session is invalid.
      SpeechUIResultButton(
        onClick = if (valid) onSubmit else {
          {}
        },
        vector = if (valid) DaldaroIcons.Check else DaldaroIcons.ErrorCircleOutline,
        text = "Fertig".toUiText(),
        modifier = Modifier.daldaroTestTag("speech-tab-bar-submit-button"),
        color = if (valid) MaterialTheme.daldaroColors.success else MaterialTheme.daldaroColors.warning,
      )
    }
  }
}

/**
 * Repeats the ResultButtons layout by hand in its valid state, with a fixed S24 gap and plain
 * testTag instead of daldaroTestTag, so it shows only the green check variant.
 */
@Preview(showBackground = false)
@Composable
private fun ResultButtonsPreview() {
  AppTheme {
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.background).padding(16.dp)) {
      DaldaroSurface {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceEvenly,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          SpeechUIResultButton(
            onClick = {},
            vector = DaldaroIcons.Trash,
            text = "Verwerfen".toUiText(),
            modifier = Modifier.testTag("speech-tab-bar-discard-button"),
          )
          Spacer(modifier = Modifier.width(Space.S24))
          SpeechUIResultButton(
            onClick = {},
            vector = DaldaroIcons.Check,
            text = "Fertig".toUiText(),
            modifier = Modifier.testTag("speech-tab-bar-submit-button"),
            color = MaterialTheme.daldaroColors.success,
          )
        }
      }
    }
  }
}

/**
 * Builds a sample defect value with one ranked candidate whose id matches selectedDefectId, so
 * that candidate counts as the selected defect. It is marked as not fixed and has no free text.
 * documentedAt reads the system clock in the device's default time zone, so each call returns a
 * different timestamp.
 */
fun MobilityInspectionForm.DefectValue.Companion.preview(): MobilityInspectionForm.DefectValue =
  MobilityInspectionForm.DefectValue(
    rankedDefects =
      listOf(
        MobilityInspectionForm.DefectValue.ScoredDefect(
          id = "defect0",
          catalogDefect =
            MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect.Standard(
              VehicleInspectionDefectCatalog.Defect(
                id = "defect0",
                defectCode = "AA",
                catalog = VehicleInspectionDefectCatalog.Defect.Catalog.HU,
                description = "Umweltbelastung: Motor Ölfeucht (HU)",
                vehicleCategories = listOf(VehicleCategory.M1),
                severity = VehicleInspectionDefectCatalog.Defect.Severity.E,
                supportsCanBeFixedImmediately = true,
                isFreeText = false,
              ),
            ),
          score = 0.9f,
        ),
      ),
    selectedDefectId = "defect0",
    wasFixedImmediately = false,
    fixedAt = null,
    freeTextDescription = null,
    documentedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    details =
      MobilityInspectionForm.DefectValue.Details.Normal(
        VehicleInspectionDefectCatalog.Defect(
          id = "defect0",
          defectCode = "AA",
          catalog = VehicleInspectionDefectCatalog.Defect.Catalog.HU,
          description = "Umweltbelastung: Motor ölfeucht (HU)",
          vehicleCategories = listOf(VehicleCategory.M1),
          severity = VehicleInspectionDefectCatalog.Defect.Severity.H,
          supportsCanBeFixedImmediately = true,
          isFreeText = false,
        ),
      ),
  )
