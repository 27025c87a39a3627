/*
 * Renders the tyre-data card of a mobility inspection form: a heading, then either a placeholder
 * when the axle is a single pick, or two wrapping rows of size, load, speed, axle and mud-and-snow
 * inputs followed by an admissibility banner. The card keeps no form values of its own. Each edit
 * is sent upward through onCardUpdate as a UserTireDataAxleValue with only the changed property
 * set, and the card redraws from whatever TireSizeValue and TireValidationResult it receives next.
 * Per-group flags in TireValidationResult mark fields as errors, while their total from
 * getTotalValidity colours the banner. The only local state is whether the modal listing
 * admissible combinations is open, and the preview helpers at the end show one way to merge
 * updates.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.AlertTriangle
import compose.icons.feathericons.Check
import compose.icons.feathericons.Info

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.AdmissibleTireCombination
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.computeTireValidity
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireFormCardConfigPreview
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireSizeValuePreview
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.toAdmissibleCombinations
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.voizeicons.Gauge
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.getDefaultTireDataConfig
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState.VehicleInspectionUserState.UserTireDataAxleValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.getTotalValidity

/**
 * Entry point of the card. isVehicleEligibleForAiResearch is forwarded as isMmtRequired and
 * decides whether the axle can be edited, while mode and isMmtSingleChoice are only passed on to
 * InspectionFormCard.
 */
@Composable
fun TireDataFormCard(
  configContent: TireFormCardConfig,
  admissibleCombinations: List<AdmissibleTireCombination>?,
  tireValidationResult: TireValidationResult,
  tireSizeValue: TireSizeValue,
  axleKm: Int?,
  isAxleSinglePick: Boolean,
  isMmtSingleChoice: Boolean,
  mode: InspectionFormCardMode,
  onCardUpdate: (UserTireDataAxleValue) -> Unit,
  onPreviewClick: () -> Unit,
  isVehicleEligibleForAiResearch: Boolean,
  modifier: Modifier = Modifier,
) {
  // The test tag is chained onto the caller's modifier, so the caller's padding or sizing still
  // applies.
  InspectionFormCard(
    mode,
    isMmtSingleChoice,
    modifier.daldaroTestTag("mobility-tire-data-form-card"),
  ) {
    Column(verticalArrangement = Arrangement.spacedBy(Space.S8), horizontalAlignment = Alignment.Start) {
      BodyLargeEmphasized("Bereifung")
      // With a single-pick axle none of the inputs and no validity banner are composed, so this
      // card sends no updates in that state.
      if (isAxleSinglePick) {
        TireDataPlaceholder()
      } else {
        FirstRowFormFields(
          configContent,
          tireSizeValue,
          tireValidationResult,
          onCardUpdate
        )
        SecondRowFormFields(
          tireValue = tireSizeValue,
          configContent = configContent,
          tireValidationResult = tireValidationResult,
          axleKm = axleKm,
          onCardUpdate = onCardUpdate,
          isMmtRequired = isVehicleEligibleForAiResearch,
        )

        // getTotalValidity folds the separate size, load, speed and mud-and-snow flags into one
        // boolean, which drives the banner's colour, icon and text and is passed to the modal as
        // found.
        Validity(
          tireValue = tireSizeValue,
          hasOneAdmissibleCombination = tireValidationResult.getTotalValidity(),
          configContent = configContent,
          admissibleCombinations = admissibleCombinations,
          onPreviewClick = onPreviewClick,
        )
      }
    }
  }
}

/**
 * Shows an admissibility banner only once every required size field is filled, and a grey hint
 * otherwise. Tapping the banner opens a modal listing the admissible combinations for the
 * configured axles.
 */
@Composable
private fun Validity(
  tireValue: TireSizeValue,
  hasOneAdmissibleCombination: Boolean,
  configContent: TireFormCardConfig,
  admissibleCombinations: List<AdmissibleTireCombination>?,
  onPreviewClick: () -> Unit,
) {
  // The flag lives as long as this composable stays composed. When the card switches to the
  // single-pick placeholder, Validity leaves the composition and the modal is closed on return.
  var isModalVisible by remember { mutableStateOf(value = false) }
  if (isModalVisible) {
    // The dismiss lambda is the only place that closes the modal, and onPreviewClick is passed on
    // to the list as its submit action.
    BaseModal({ isModalVisible = false }, true, title = "Zulässige Bereifungen") {
      ValidateTireDataAxlesList(
        axleSizes = configContent.axleOptions,
        combinations = admissibleCombinations,
        tireSize = tireValue,
        found = hasOneAdmissibleCombination,
        onSubmit = onPreviewClick,
      )
    }
  }
  // The banner depends on isComplete, not on validity, so an incomplete value shows the hint even
  // if its filled fields are valid.
  if (tireValue.isComplete()) {
    OpacityPressable(
      onClick = { isModalVisible = true },
    ) {
      DaldaroSurface(
        shape = MaterialTheme.shapes.small,
        color =
          if (hasOneAdmissibleCombination) {
            // Green means at least one admissible combination matched, and the error container
            // means none did.
            MaterialTheme.daldaroColors.greenContainer
          } else {
            MaterialTheme.daldaroColors.errorContainer
          },
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(Space.S12),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
            imageVector =
              if (hasOneAdmissibleCombination) {
                FeatherIcons.Check
              } else {
                FeatherIcons.AlertTriangle
              },
            contentDescription = null,
          )
          // The text reads "Bereifung zulässig" when valid and "Bereifung genauer prüfen" when
          // not.
          TitleSmall(
            text = "Bereifung ${if (hasOneAdmissibleCombination) "zulässig" else "genauer prüfen"}",
          )
          // All three icons have a null contentDescription, so screen readers skip them and the
          // title text carries the meaning.
          Icon(
            imageVector = FeatherIcons.Info,
            contentDescription = null,
          )
        }
      }
    }
  } else {
    TitleSmall(
      text = "Vervollständigen Sie die Reifendaten, um auf Zulässigkeit zu überprüfen.",
      color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    )
  }
}

/**
 * Only null is checked, so false counts as filled. Example: width, height, build type, rim, load
 * index and speed set with isMudAndSnowTire = false gives true, but the same value with
 * isMudAndSnowTire = null gives false and shows the hint. axle, isCommercial and
 * doubleTireLoadIndex are not checked.
 */
private fun TireSizeValue.isComplete(): Boolean =
  tireWidth != null &&
    tireHeightPercentage != null &&
    tireBuildType != null &&
    rimDiameter != null &&
    loadIndex != null &&
    speedIndex != null &&
    isMudAndSnowTire != null

/**
 * Every field edits exactly one property. The four size fields share isTireSizeValid, and the
 * commercial switch and both load indices share isTireLoadIndexValid, so one failing group marks
 * all of its fields red together.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FirstRowFormFields(
  configContent: TireFormCardConfig,
  tireValue: TireSizeValue,
  tireValidationResult: TireValidationResult,
  onCardUpdate: (UserTireDataAxleValue) -> Unit,
) {
  // FlowRow wraps fields onto a new line when the width runs out, which is why the separator uses
  // fillMaxRowHeight to match the tallest item on its own line.
  FlowRow(
    horizontalArrangement = Arrangement.spacedBy(Space.S6),
    verticalArrangement = Arrangement.spacedBy(Space.S6),
    itemVerticalAlignment = Alignment.CenterVertically,
  ) {
    // Breite
    TireWidthFormValueView(
      scope = this,
      value = tireValue.tireWidth,
      isError = !tireValidationResult.isTireSizeValid,
      onValueChange = { tireWidth -> onCardUpdate(UserTireDataAxleValue(tireWidth = tireWidth)) },
    )

    // Slanted separator between width and height
    Canvas(
      modifier =
        Modifier
          .width(2.dp)
          .fillMaxRowHeight()
          .padding(vertical = 8.dp),
    ) {
      // The 2 dp wide rectangle fills the whole canvas and is rotated 15 degrees around its
      // centre, which draws a slash between width and height.
      rotate(degrees = 15f, pivot = center) {
        drawRect(
          color = Color.Gray,
          size = this.size,
        )
      }
    }

    // Höhe
    TireHeightPercentageFormValueView(
      scope = this,
      value = tireValue.tireHeightPercentage,
      isError = !tireValidationResult.isTireSizeValid,
      onValueChange = { tireHeightPercentage ->
        onCardUpdate(UserTireDataAxleValue(tireHeightPercentage = tireHeightPercentage))
      },
    )

    // Bauart
    TireBuildTypeFormValueView(
      scope = this,
      selected = tireValue.tireBuildType,
      isError = !tireValidationResult.isTireSizeValid,
      items = configContent.tireBuildTypeOptions,
      onSelect = { tireBuildType -> onCardUpdate(UserTireDataAxleValue(tireBuildType = tireBuildType)) },
    )

    // Felge
    RimDiameterFormValueView(
      scope = this,
      value = tireValue.rimDiameter,
      isError = !tireValidationResult.isTireSizeValid,
      onValueChange = { rimDiameter -> onCardUpdate(UserTireDataAxleValue(rimDiameter = rimDiameter)) },
    )

    // Commercial switch
    if (tireValue.isCommercial == true) {
      // Shown only when isCommercial is exactly true. Both null and false hide the switch.
      IsCommercialVehicleFormValueView(
        scope = this,
        isCommercialVehicle = tireValue.isCommercial,
        isError = !tireValidationResult.isTireLoadIndexValid,
        onValueChange = { isCommercial -> onCardUpdate(UserTireDataAxleValue(isCommercial = isCommercial)) },
      )
    }

    // Tragfähigkeitsindex
    LoadIndexFormValueView(
      scope = this,
      value = tireValue.loadIndex,
      isError = !tireValidationResult.isTireLoadIndexValid,
      onValueChange = { loadIndex -> onCardUpdate(UserTireDataAxleValue(loadIndex = loadIndex)) },
    )

    // Tragfähigkeitsindex Zwillingsreifen
    if (tireValue.doubleTireLoadIndex != null) {
      // The twin-tyre load index appears only when the current value already carries one.
      DoubleTireLoadIndex(
        scope = this,
        value = tireValue.doubleTireLoadIndex,
        isError = !tireValidationResult.isTireLoadIndexValid,
        onValueChange = { doubleTireLoadIndex ->
          onCardUpdate(UserTireDataAxleValue(doubleTireLoadIndex = doubleTireLoadIndex))
        },
      )
    }

    // Geschwindigkeit
    SpeedIndexFormValueView(
      scope = this,
      selected = tireValue.speedIndex,
      isError = !tireValidationResult.isTireSpeedIndexValid,
      items = configContent.speedIndexOptions,
      onSelect = { speedIndex -> onCardUpdate(UserTireDataAxleValue(speedIndex = speedIndex)) },
    )
  }
}

/**
 * The second row holds the axle (editable or plain text), the mud-and-snow toggle and, when known,
 * the axle speed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SecondRowFormFields(
  tireValue: TireSizeValue,
  configContent: TireFormCardConfig,
  tireValidationResult: TireValidationResult,
  axleKm: Int?,
  onCardUpdate: (UserTireDataAxleValue) -> Unit,
  isMmtRequired: Boolean,
) {
  // The mud-and-snow toggle uses isMudAndSnowTireValid as its enabled state rather than as an
  // error flag, unlike the fields of the first row.
  FlowRow(
    horizontalArrangement = Arrangement.spacedBy(Space.S8),
    verticalArrangement = Arrangement.spacedBy(Space.S8),
    itemVerticalAlignment = Alignment.CenterVertically,
  ) {
    // Achse
    if (isMmtRequired) {
      // tireValue.axle must be a key of axleOptions, because Map.getValue throws
      // NoSuchElementException for a missing key.
      AxleFormValueView(
        scope = this,
        selected = configContent.axleOptions.getValue(tireValue.axle),
        isError = false,
        options = configContent.axleOptions,
        onSelect = { axle -> onCardUpdate(UserTireDataAxleValue(axle = axle)) },
      )
    } else {
      // When MMT is not required the axle is shown read-only as its raw key, for example "1".
      TitleSmall(text = tireValue.axle)
    }

    // Winter Schalter
    MudAndSnowFormField(
      scope = this,
      isSelected = tireValue.isMudAndSnowTire,
      isEnabled = tireValidationResult.isMudAndSnowTireValid,
      onToggle = { isMudAndSnowTire ->
        onCardUpdate(UserTireDataAxleValue(isMudAndSnowTire = isMudAndSnowTire))
      },
    )

    // The speed row is composed only when axleKm is known. For example, 224 is shown as "224
    // km/h".
    if (axleKm != null) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Space.S4),
      ) {
        Icon(
          imageVector = DaldaroIcons.Gauge,
          contentDescription = null,
        )
        TitleSmall(text = "$axleKm km/h")
      }
    }
  }
}

/**
 * Design-time sample that holds the value in local state and recomputes validity with
 * computeTireValidity on every recomposition.
 */
@Composable
private fun TireDataFormPreview() {
  // Each update is merged with ?:, so a null field in the update keeps the old value. A field
  // therefore cannot be cleared back to null through this merge.
  var tireValue by remember { mutableStateOf(tireSizeValuePreview()) }
  val tireData = VehicleMetadata.TireData.preview
  AppTheme {
    DaldaroSurface {
      TireDataFormCard(
        configContent = tireFormCardConfigPreview(),
        admissibleCombinations = tireData.toAdmissibleCombinations(),
        tireValidationResult = computeTireValidity(tireValue, tireData),
        tireSizeValue = tireValue,
        axleKm = 224,
        isAxleSinglePick = false,
        isMmtSingleChoice = true,
        mode = InspectionFormCardMode.Simple({}),
        onCardUpdate = { update ->
          tireValue = tireValue.copy(
            axle = update.axle ?: tireValue.axle,
            tireWidth = update.tireWidth ?: tireValue.tireWidth,
            tireHeightPercentage = update.tireHeightPercentage ?: tireValue.tireHeightPercentage,
            tireBuildType = update.tireBuildType ?: tireValue.tireBuildType,
            rimDiameter = update.rimDiameter ?: tireValue.rimDiameter,
            loadIndex = update.loadIndex ?: tireValue.loadIndex,
            doubleTireLoadIndex = update.doubleTireLoadIndex ?: tireValue.doubleTireLoadIndex,
            speedIndex = update.speedIndex ?: tireValue.speedIndex,
            isMudAndSnowTire = update.isMudAndSnowTire ?: tireValue.isMudAndSnowTire,
          )
        },
        onPreviewClick = {},
        isVehicleEligibleForAiResearch = true,
        modifier = Modifier.padding(vertical = Space.S16),
      )
    }
  }
}

/**
 * Sample metadata with one admissible combination made of two axles that have identical positional
 * values.
 */
val VehicleMetadata.TireData.Companion.preview: VehicleMetadata.TireData
  get() = VehicleMetadata.TireData(
    listOf(
      VehicleMetadata.TireData.TireCombination(
        listOf(
          VehicleMetadata.TireData.TireCombination.TireAxle(100.0, 80.0, "R", 17.0, 30.0, 30.0, "S", false),
          VehicleMetadata.TireData.TireCombination.TireAxle(100.0, 80.0, "R", 17.0, 30.0, 30.0, "S", false),
        )
      )
    )
  )

/**
 * Empty axle value for axle key "1", with all nine remaining arguments null.
 */
val MobilityInspectionForm.TireDataAxleValue.Companion.previewEmpty: MobilityInspectionForm.TireDataAxleValue
  get() = MobilityInspectionForm.TireDataAxleValue("1", null, null, null, null, null, null, null, null, null)

/**
 * Delegates to the shared default tyre-data configuration.
 */
val VehicleInspectionFormConfig.TireData.Companion.preview: VehicleInspectionFormConfig.TireData
  get() = getDefaultTireDataConfig()

/**
 * Filled counterpart of previewEmpty for axle "1", with every argument but the eighth set.
 */
val MobilityInspectionForm.TireDataAxleValue.Companion.preview: MobilityInspectionForm.TireDataAxleValue
  get() = MobilityInspectionForm.TireDataAxleValue("1", 110.0, 100.0, "ZR", 20.0, true, 100.0, null, "ZR", false)
