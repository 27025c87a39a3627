/*
 * Keeps one parameterless composable lambda in an object field, so each use shares the same
 * instance; it draws a vertically centred row of an add icon followed by a medium label whose text
 * comes from AddAssessmentButtonLabel.resolve().
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.voizeicons.add

internal object `ComposableSingletons$CareReportFormCardKt` {
    val `lambda$1914936225`: @Composable (() -> Unit) =
        @Composable {
            Row(
                modifier = Modifier.heightIn(min = Size.s40).padding(horizontal = Space.s12, vertical = Space.s8),
                horizontalArrangement = Arrangement.spacedBy(Space.s4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = DaldaroIcons.add,
                    contentDescription = null,
                    modifier = Modifier.size(Size.s20),
                    tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                )
                LabelMedium(AddAssessmentButtonLabel.resolve())
            }
        }
}
