/*
 * Builds sample layouts of a Mobility care assessment category. Each Column variant puts a
 * CareAssessmentCategory header above four CareAssessmentSubCategory rows, with Space.S16 padding
 * and Space.S12 between rows. The variants differ only in the header's second positional argument
 * and its completed flag. The Surface functions wrap one of these columns in a DaldaroSurface.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.voizeicons.fall

@Composable
internal fun categoryLabel(label: String) {
    // Passes the label straight to LabelLarge and adds no modifier of its own.
    LabelLarge(label)
}

@Composable
internal fun mobilityCategory() {
    Column(
        modifier = Modifier.padding(Space.S16),
        verticalArrangement = Arrangement.spacedBy(
            space = Space.S12,
        ),
    ) {
        // No completed argument is passed, so the parameter default applies; otherwise this
        // matches the collapsed variant.
        CareAssessmentCategory("Mobility", false, icon = DaldaroIcons.fall)
        for (index in 0 until 4) {
            // Indices run 0 to 3, so index == 3 is true only for the fourth row; that row alone
            // gets true as its second argument.
            CareAssessmentSubCategory("Mobility Subcategory $index", index == 3)
        }
    }
}

@Composable
internal fun collapsedMobilityCategory() {
    Column(
        modifier = Modifier.padding(Space.S16),
        verticalArrangement = Arrangement.spacedBy(
            space = Space.S12,
        ),
    ) {
        // Both the second argument and completed are false here.
        CareAssessmentCategory("Mobility", false, completed = false, icon = DaldaroIcons.fall)
        for (index in 0 until 4) {
            CareAssessmentSubCategory("Mobility Subcategory $index", index == 3)
        }
    }
}

@Composable
internal fun mobilityCategorySurface() {
    // wrapContentSize lets the surface take the size of the padded column rather than fill the
    // incoming constraints.
    DaldaroSurface(
        modifier = Modifier.wrapContentSize(),
        content = { mobilityCategory() },
    )
}

@Composable
internal fun expandedMobilityCategory() {
    Column(
        modifier = Modifier.padding(Space.S16),
        verticalArrangement = Arrangement.spacedBy(
            space = Space.S12,
        ),
    ) {
        // The second argument is true here, which is the only difference from the collapsed
        // variant.
        CareAssessmentCategory("Mobility", true, completed = false, icon = DaldaroIcons.fall)
        for (index in 0 until 4) {
            CareAssessmentSubCategory("Mobility Subcategory $index", index == 3)
        }
    }
}

@Composable
internal fun highlightedMobilityCategory() {
    Column(
        modifier = Modifier.padding(Space.S16),
        verticalArrangement = Arrangement.spacedBy(
            space = Space.S12,
        ),
    ) {
        // This is the only variant that passes completed = true; its second argument stays false.
        CareAssessmentCategory("Mobility", false, completed = true, icon = DaldaroIcons.fall)
        for (index in 0 until 4) {
            CareAssessmentSubCategory("Mobility Subcategory $index", index == 3)
        }
    }
}

@Composable
internal fun highlightedMobilityCategorySurface() {
    // This is the same wrapper as mobilityCategorySurface, here around the completed variant.
    DaldaroSurface(
        modifier = Modifier.wrapContentSize(),
        content = { highlightedMobilityCategory() },
    )
}

@Composable
internal fun expandedMobilityCategorySurface() {
    // Same wrapper, around the variant whose second header argument is true.
    DaldaroSurface(
        modifier = Modifier.wrapContentSize(),
        content = { expandedMobilityCategory() },
    )
}

@Composable
internal fun collapsedMobilityCategorySurface() {
    // Same wrapper, around the variant with both header flags false.
    DaldaroSurface(
        modifier = Modifier.wrapContentSize(),
        content = { collapsedMobilityCategory() },
    )
}
