/*
 * Keeps composable UI blocks as lambda values in one object, so each is created once and then
 * reused. The blocks are a small spinner, animated-visibility content, and two InspectionSpeechUI
 * screens: one in an error state and one with vehicle inspection speech results. Each screen's Box
 * layers a SpeechButton over the speech UI. A separate lambda wraps each screen in DaldaroSurface.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import de.daldaro.core.shared.forms.inspection.defaultTireDataConfig

/**
 * Properties initialize top to bottom when the object is first accessed, so a wrapper lambda can
 * only reference lambdas declared above it.
 */
internal object `ComposableSingletons$InspectionSpeechUIKt` {
  /**
   * requiredSize keeps the spinner at Size.S20 even when the parent offers other constraints, and
   * the Box's S8 padding adds space around it.
   */
  internal val `lambda$299783826`: @Composable () -> Unit = {
      Box(modifier = Modifier.padding(Space.S8)) {
          CircularProgressIndicator(
              modifier = Modifier.requiredSize(Size.S20),
              color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
              strokeWidth = 2.2.dp,
          )
      }
  }

  /**
   * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
   * content; it only delegates to LoadingIndicator.
   */
  internal val `lambda$-348859335`: @Composable AnimatedVisibilityScope.() -> Unit = {
      LoadingIndicator()
  }

  // Preview content showing the error state
  internal val `lambda$1386609707`: @Composable () -> Unit = {
      Box {
          // The State holds an Error carrying an IllegalStateException and a SpeechState with
          // empty strings. The three-string list and two empty lambdas fill the remaining
          // parameters, so nothing reacts to input.
          InspectionSpeechUI(
              InspectionSpeechUIViewModel.State(
                  InspectionSpeechUIViewModel.ContentState.Result.Error(IllegalStateException("Preview Error")),
                  InspectionSpeechUIViewModel.SpeechState(false, "", ""),
                  false,
              ),
              listOf("Incorrect data", "Missing information", "Other"),
              {},
              {},
          )
          // Declared after InspectionSpeechUI, so it draws on top; BottomCenter alignment plus
          // BottomOffset padding lifts it off the bottom edge.
          SpeechButton(
              false,
              {},
              {},
              Modifier
                  .align(Alignment.BottomCenter)
                  .padding(bottom = SpeechButtonDefaults.BottomOffset),
          )
      }
  }

  /**
   * Passes the error lambda declared above as surface content; if moved above it, that field would
   * still be null when this one is set.
   */
  internal val `lambda$473503013`: @Composable () -> Unit = {
      DaldaroSurface(content = `lambda$1386609707`)
  }

  // Preview content showing speech results for a vehicle inspection
  internal val `lambda$1483274881`: @Composable () -> Unit = {
      Box {
          // Builds a SpeechResults state around a minimal MobilityInspection. Its config has
          // category M1, only the HU catalog, a defect catalog named preview whose maps are all
          // empty, defaultTireDataConfig, Mileage(false) and Note(true). It also gets a
          // VehicleInspection with empty maps and sample metadata. Modifier,
          // SpeechButtonDefaults.Size and 20.dp are passed explicitly.
          InspectionSpeechUI(
              InspectionSpeechUIViewModel.State(
                  InspectionSpeechUIViewModel.ContentState.Result.SpeechResults(
                      emptyList(),
                      "OutputState-Text",
                      FormSessionValidation.Valid,
                      InspectionFormAI.OutputState.UseCase.MobilityInspection(
                          VehicleInspectionFormConfig(
                              VehicleCategory.M1,
                              setOf(VehicleInspectionFormConfig.DefectCatalog.HU),
                              VehicleInspectionDefectCatalog(
                                  "preview",
                                  VehicleInspectionDefectCatalog.SubsetMapping(
                                      emptyMap(),
                                      emptyMap(),
                                      emptyMap(),
                                      emptyMap(),
                                      emptyMap(),
                                      emptyMap(),
                                  ),
                                  emptyMap(),
                                  emptyMap(),
                              ),
                              emptySet(),
                              null,
                              defaultTireDataConfig,
                              MobilityInspectionFormConfig.Mileage(false),
                              MobilityInspectionFormConfig.Note(true),
                          ),
                          InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection(
                              emptyMap(),
                              emptyMap(),
                              emptyMap(),
                              true,
                              true,
                              defaultTireDataConfig,
                              VehicleMetadata(
                                  "Volkswagen",
                                  VehicleCategory.M1,
                                  "variant",
                                  "version",
                                  "AB: 1234",
                                  "1HGCM82633A123456",
                                  null,
                              ),
                              false,
                              false,
                          ),
                      ),
                      false,
                  ),
                  InspectionSpeechUIViewModel.SpeechState(false, "Motor", ""),
                  false,
              ),
              listOf("Incorrect data", "Missing information", "Other"),
              {},
              {},
              Modifier,
              SpeechButtonDefaults.Size,
              20.dp,
          )
          // With a plain Modifier the Box puts the button at its default top-start corner, drawn
          // over the speech UI because it comes second.
          SpeechButton(false, {}, {}, Modifier)
      }
  }

  /**
   * Same wrapping as the error case, reusing the results lambda declared above.
   */
  internal val `lambda$-724989701`: @Composable () -> Unit = {
      DaldaroSurface(content = `lambda$1483274881`)
  }
}
