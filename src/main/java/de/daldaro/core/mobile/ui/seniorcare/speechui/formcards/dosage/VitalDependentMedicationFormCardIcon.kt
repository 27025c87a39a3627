/*
 * Draws the Feather list icon at the fixed size Size.s16, tinted with the caller's color.
 * requiredSize holds that size even against the parent's constraints, and the null content
 * description makes the icon decorative.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.icons.FeatherIcons
import compose.icons.feathericons.List
import de.daldaro.core.mobile.ui.Size

@Composable
fun vitalDependentMedicationFormCardIcon(color: Color) {
    Icon(
        FeatherIcons.List,
        contentDescription = null,
        modifier = Modifier.requiredSize(Size.s16),
        tint = color,
    )
}
