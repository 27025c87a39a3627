/*
 * Builds a scrollable Compose screen that reports whether a tire entry passes an admissibility
 * check, in three stacked sections. The first section looks up the axle label in axleSizes and
 * turns the tire size into display text through forDisplay, falling back to a fixed message. It
 * then picks a result message from combinations and found. The second section lists each
 * admissible combination, and the third holds a report button whose local submitted state swaps it
 * for a thank-you text after onSubmit runs.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.ui.text.style.TextDecoration
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.commentAlert
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.AdmissibleTireCombination
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

@Composable
private fun Preview() {
    AppTheme {
    }
}

/**
 * Stacks one centered line per axle, in the order of combination.axles, each showing that axle's
 * formatted() text in the xSmall style.
 */
@Composable
private fun TireCombinationDisplay(combination: AdmissibleTireCombination) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        combination.axles.forEach({ axle ->
            Text(
                axle.formatted(),
                style = MaterialTheme.meaninglessTypography.xSmall,
            )
        })
    }
}

/**
 * A null combinations means no reference data was available, and it suppresses the whole list
 * section. Found only decides the result message when combinations is non-null.
 */
@Composable
fun ValidateTireDataAxlesList(
    axleSizes: Map<String, String>,
    combinations: List<AdmissibleTireCombination>?,
    tireSize: TireSizeValue,
    found: Boolean,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole screen scrolls vertically as one column, so a long combinations list pushes the
    // report section down instead of clipping it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Space.s16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleSmall(
                text = "Für die angegebene Bereifung",
                textAlign = TextAlign.Center,
            )
            DaldaroSurface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.daldaroColors.surfaceContainer,
            ) {
                // Either missing step yields null: no entry in axleSizes for tireSize.axle, or
                // forDisplay rejecting an incomplete size. For example, a speedIndex of null makes
                // forDisplay return null, so the fallback sentence is shown instead of formatted
                // tire data.
                val axleDisplay = axleSizes.get(tireSize.axle)?.let { forDisplay(tireSize, it) }
                val text = axleDisplay?.let { it.formatted() }
                    ?: "Reifendaten nicht vollständig erfasst."

                TitleSmall(
                    text = text,
                    modifier = Modifier.padding(Space.s6),
                )
            }
            when {
                // The null check comes first on purpose, so combinations = null with found = true
                // still shows the error message rather than the success one.
                combinations == null ->
                    TitleSmallEmphasized(
                        text = "konnte die Zulässigkeit der Bereifung nicht geprüft werden, da für\n            das Prüfobjekt keine Bereifungsdaten vorliegen.",
                        color = MaterialTheme.daldaroColors.error,
                        textAlign = TextAlign.Center,
                    )

                found ->
                    TitleSmallEmphasized(
                        text = "wurden zulässige Bereifungen gefunden.",
                        color = MaterialTheme.daldaroColors.success,
                        textAlign = TextAlign.Center,
                    )

                else ->
                    TitleSmallEmphasized(
                        text = "wurde keine passende zulässige Bereifung gefunden. Bitte prüfe die\n            Bereifung genauer.",
                        color = MaterialTheme.daldaroColors.error,
                        textAlign = TextAlign.Center,
                    )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The heading and list appear only together; an empty but non-null list shows the
            // heading with no entries below it.
            if (combinations != null) {
                TitleSmallEmphasized(
                    text = "Zulässige Bereifungen",
                    textAlign = TextAlign.Center,
                )

                // Each combination gets its own surface, with a divider under its axle lines.
                combinations.forEach({ combination ->
                    DaldaroSurface(
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.daldaroColors.surfaceContainer,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            TireCombinationDisplay(combination)
                            HorizontalDivider()
                        }
                    }
                })
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleSmall(
                text = "Die Reifengrößen sind nicht vollständig?",
            )

            // The flag lives only in this composition through remember, not rememberSaveable. It
            // starts false again whenever this part of the screen re-enters composition.
            var submitted by remember { mutableStateOf(false) }

            if (submitted) {
                TitleSmall(
                    text = "Vielen Dank für deine Meldung!",
                )
            } else {
                // Keying remember on onSubmit keeps the same click lambda across recompositions
                // and rebuilds it only when a different onSubmit is passed in.
                OpacityPressable(
                    onClick = remember(onSubmit) {
                        {
                            onSubmit()
                            // This runs only after onSubmit returns, so an exception from onSubmit
                            // leaves the button visible. Once it is set, the button is replaced
                            // and cannot trigger onSubmit again in this composition.
                            submitted = true
                        }
                    },
                    content = {
                        ignoreAxlesAction()
                    },
                )
            }
        }
    }
}

/**
 * Returns null at the first required field that is null; doubleTireLoadIndex and isCommercial are
 * optional and passed through as they are. Numeric fields are converted with toInt() before
 * building the display value, and the axle label is passed as the first argument.
 */
private fun forDisplay(tireSize: TireSizeValue, axleDisplayString: String): TireSizeDisplayValue? {
    val tireWidth = tireSize.tireWidth ?: return null
    val tireHeightPercentage = tireSize.tireHeightPercentage ?: return null
    val tireBuildType = tireSize.tireBuildType ?: return null
    val rimDiameter = tireSize.rimDiameter ?: return null
    val loadIndex = tireSize.loadIndex ?: return null
    val doubleTireLoadIndex = tireSize.doubleTireLoadIndex
    val speedIndex = tireSize.speedIndex ?: return null
    val mudAndSnowTire = tireSize.isMudAndSnowTire ?: return null

    return TireSizeDisplayValue(
        axleDisplayString,
        tireWidth = tireWidth.toInt(),
        tireHeightPercentage = tireHeightPercentage.toInt(),
        tireBuildType = tireBuildType,
        rimDiameter = rimDiameter.toInt(),
        isCommercial = tireSize.isCommercial,
        loadIndex = loadIndex.toInt(),
        doubleTireLoadIndex = doubleTireLoadIndex?.toInt(),
        speedIndex = speedIndex,
        isMudAndSnowTire = mudAndSnowTire,
    )
}

/**
 * Shows an underlined low-emphasis label with an alert icon beside it, and the icon reuses the
 * label text as its content description.
 */
@Composable
private fun ignoreAxlesAction() {
    Row(horizontalArrangement = Arrangement.spacedBy(Space.S8), verticalAlignment = Alignment.Top) {
      TitleSmall(
          "Unvollständigkeit melden",
          color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
          textDecoration = TextDecoration.Underline
      )
      Icon(
          DaldaroIcons.commentAlert,
          "Unvollständigkeit melden",
          tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
      )
    }
}
