/*
 * Lays out a gate screen in one of two modes chosen by the embedded flag. When it is false, a
 * column padded below the status bar shows a rounded surface holding a bold title above the
 * caller's body. A fixed gap follows, then, if a button bar was given, the close bar from
 * GateTabBar. When it is true, only the content lambda is drawn, so title, body, modifier and
 * buttonBar are ignored. GateDescription adds grey 18sp text that can sit inside a body.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON

/**
 * The two lambdas are alternatives: body runs only when embedded is false, and content only when
 * it is true.
 */
@Composable
fun Gate(
    title: String,
    embedded: Boolean,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    buttonBar: GateButtonBar? = null,
    body: @Composable ColumnScope.() -> Unit,
) {
    if (!embedded) {
        Column(
            modifier = modifier.windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With fill set to false, the weight lets the surface shrink to its content but never
            // take more than the height left after the spacer and button bar. This keeps those on
            // screen when the body is tall.
            DaldaroSurface(
                modifier = Modifier.weight(1f, fill = false),
                shape = RoundedCornerShape(BorderRadius.L),
                color = MaterialTheme.daldaroColors.surface,
            ) {
                Column(
                    modifier = Modifier.padding(Space.S28),
                    verticalArrangement = Arrangement.spacedBy(Space.S20),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    body()
                }
            }
            Spacer(Modifier.height(SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON))
            // A null buttonBar leaves the gap above with no bar below it.
            if (buttonBar != null) {
                GateTabBar(buttonBar.onClose, buttonBar.speechButtonSize, buttonBar.speechButtonAlignment)
            }
        }
    } else {
        content()
    }
}

@Composable
fun GateDescription(explanation: String) {
    Text(
        text = explanation,
        color = MaterialTheme.daldaroMeaninglessColors.grey50,
        fontSize = 18.sp,
    )
}
