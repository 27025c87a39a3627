/*
 * Holds one composable lambda for the positioning form card's history header. It shows the text
 * from HistoryLabel.resolve(), inset on start, top and end but not bottom, in the lower-emphasis
 * color and the xxxSmallBoldWide style.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

/**
 * As a val on an object, the lambda is created once, and the same instance is reused wherever it
 * is passed.
 */
internal object `ComposableSingletons$PositioningFormCardKt` {

    // Header label of the positioning history.
    internal val `lambda$868146889`: @Composable () -> Unit = {
        Text(
            text = HistoryLabel.resolve(),
            modifier = Modifier.padding(start = Space.s12, top = Space.s4, end = Space.s12),
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            lineHeight = 0.sp,
            style = MaterialTheme.meaninglessTypography.xxxSmallBoldWide,
        )
    }
}
