/*
 * Maps every CareOverviewType to the icon and colour pair used to draw its pill, and adds a
 * private composable that draws one chip per type. The mapping is a composable extension because
 * it reads the palette from MaterialTheme.daldaroColors, so it can only be called from within
 * composition. Colours come in matching pairs: each tinted container is used with the same hue's
 * onXAccentContainer colour, and care reports alone use neutral surface colours. Several types
 * share a hue, so the icon is what tells apart types of the same colour.
 */
package de.daldaro.core.mobile.ui.components.pills.careoverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.chip.DaldaroChip
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.careoverview.model.CareOverviewType
import de.daldaro.core.mobile.ui.components.pills.careoverview.model.CareOverviewVisuals
import de.daldaro.core.mobile.ui.voizeicons.allergy
import de.daldaro.core.mobile.ui.voizeicons.bandage
import de.daldaro.core.mobile.ui.voizeicons.bedSolid
import de.daldaro.core.mobile.ui.voizeicons.birthday
import de.daldaro.core.mobile.ui.voizeicons.bloodSugarDiabetes
import de.daldaro.core.mobile.ui.voizeicons.bookSolid
import de.daldaro.core.mobile.ui.voizeicons.droplet
import de.daldaro.core.mobile.ui.voizeicons.fall
import de.daldaro.core.mobile.ui.voizeicons.home
import de.daldaro.core.mobile.ui.voizeicons.localDrink
import de.daldaro.core.mobile.ui.voizeicons.lock
import de.daldaro.core.mobile.ui.voizeicons.pillsSolid
import de.daldaro.core.mobile.ui.voizeicons.scale
import de.daldaro.core.mobile.ui.voizeicons.toilet
import de.daldaro.core.mobile.ui.voizeicons.utensilsFood
import de.daldaro.core.mobile.ui.voizeicons.virusInfection

/**
 * Shows every type's pill in one column, so all mappings can be checked side by side inside the
 * app theme.
 */
@Composable
private fun CareOverviewVisualsPreview() {
    AppTheme {
        DaldaroSurface {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // entries follows the enum's declaration order, so chips appear in that order
                // rather than grouped by colour.
                CareOverviewType.entries.forEach {
                    val visuals = it.getCareOverviewVisuals()
                    // The raw enum name is passed as the chip's text, so this shows identifiers,
                    // not user-facing labels.
                    DaldaroChip(
                        visuals.container,
                        visuals.icon,
                        it.name,
                    )
                }
            }
        }
    }
}

// Arguments: icon, container colour, colour for content on the container.
@Composable
fun CareOverviewType.getCareOverviewVisuals(): CareOverviewVisuals {
    // The palette is read once and shared by every branch below, so all types take their colours
    // from the same theme.
    val daldaroColors = MaterialTheme.daldaroColors
    // As an expression over the enum this when must be exhaustive, so adding a CareOverviewType
    // fails to compile until it gets a branch here.
    return when (this) {
        // Rose is shared by Covid, Fall and Narcotic, which therefore differ only in their icons.
        CareOverviewType.Covid -> CareOverviewVisuals(
            DaldaroIcons.virusInfection,
            daldaroColors.roseContainer,
            daldaroColors.onRoseAccentContainer
        )

        // Blue is shared by fluid intake and body weight.
        CareOverviewType.FluidIntake -> CareOverviewVisuals(
            DaldaroIcons.localDrink,
            daldaroColors.blueContainer,
            daldaroColors.onBlueAccentContainer
        )

        // Yellow is shared by last stool and allergy.
        CareOverviewType.LastStool -> CareOverviewVisuals(
            DaldaroIcons.toilet,
            daldaroColors.yellowContainer,
            daldaroColors.onYellowAccentContainer
        )

        // Green is the most used hue, taken by birthday, positioning, recent admission and
        // nutrition.
        CareOverviewType.Birthday -> CareOverviewVisuals(
            DaldaroIcons.birthday,
            daldaroColors.greenContainer,
            daldaroColors.onGreenAccentContainer
        )

        CareOverviewType.Fall -> CareOverviewVisuals(
            DaldaroIcons.fall,
            daldaroColors.roseContainer,
            daldaroColors.onRoseAccentContainer
        )

        CareOverviewType.Positioning -> CareOverviewVisuals(
            DaldaroIcons.bedSolid,
            daldaroColors.greenContainer,
            daldaroColors.onGreenAccentContainer
        )

        CareOverviewType.Allergy -> CareOverviewVisuals(
            DaldaroIcons.allergy,
            daldaroColors.yellowContainer,
            daldaroColors.onYellowAccentContainer
        )

        CareOverviewType.AdmittedRecently -> CareOverviewVisuals(
            DaldaroIcons.home,
            daldaroColors.greenContainer,
            daldaroColors.onGreenAccentContainer
        )

        // Orange is shared by wound, blood sugar, blood pressure and fixation.
        CareOverviewType.Wound -> CareOverviewVisuals(
            DaldaroIcons.bandage,
            daldaroColors.orangeContainer,
            daldaroColors.onOrangeAccentContainer
        )

        CareOverviewType.Nutrition -> CareOverviewVisuals(
            DaldaroIcons.utensilsFood,
            daldaroColors.greenContainer,
            daldaroColors.onGreenAccentContainer
        )

        CareOverviewType.Narcotic -> CareOverviewVisuals(
            DaldaroIcons.pillsSolid,
            daldaroColors.roseContainer,
            daldaroColors.onRoseAccentContainer
        )

        CareOverviewType.BloodSugar -> CareOverviewVisuals(
            DaldaroIcons.bloodSugarDiabetes,
            daldaroColors.orangeContainer,
            daldaroColors.onOrangeAccentContainer
        )

        // Blood pressure uses the droplet icon, the same family of shape as fluid intake, but
        // keeps the orange colours of the other readings.
        CareOverviewType.BloodPressure -> CareOverviewVisuals(
            DaldaroIcons.droplet,
            daldaroColors.orangeContainer,
            daldaroColors.onOrangeAccentContainer
        )

        CareOverviewType.BodyWeight -> CareOverviewVisuals(
            DaldaroIcons.scale,
            daldaroColors.blueContainer,
            daldaroColors.onBlueAccentContainer
        )

        CareOverviewType.Fixation -> CareOverviewVisuals(
            DaldaroIcons.lock,
            daldaroColors.orangeContainer,
            daldaroColors.onOrangeAccentContainer
        )

        // The only type without a tinted hue: the container is surfaceContainer and its content
        // uses onSurfaceLowEmphasis, so care reports look more muted than the other pills.
        CareOverviewType.CareReport -> CareOverviewVisuals(
            DaldaroIcons.bookSolid,
            daldaroColors.surfaceContainer,
            daldaroColors.onSurfaceLowEmphasis
        )
    }
}
