@file:JvmName("ScreenErrorKt")

package de.daldaro.core.mobile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * An error message, centered. As a warning it is shown on a rounded, padded warning container background.
 *
 * @param text the text to display.
 * @param modifier the modifier to apply to this layout.
 * @param warning true if this message is a high priority message.
 * @param icon an Icon to be displayed above the text, if set.
 * @param action an optional composable element like a button.
 */
@Composable
fun ScreenError(
    text: String,
    modifier: Modifier = Modifier,
    warning: Boolean = false,
    icon: ImageVector? = null,
    action: (@Composable () -> Unit)? = null,
) {
    // Padding comes after clip and background, so the warning color also fills the 28 padding
    // around the content. Without warning there is no padding, clip or background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (warning) Modifier
                    .clip(RoundedCornerShape(BorderRadius.l))
                    .background(MaterialTheme.daldaroColors.warningContainer)
                    .padding(Space.s28) else Modifier,
            ),
        verticalArrangement = Arrangement.spacedBy(Space.s20, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon?.let {
            // A null content description marks the icon as decorative. The text carries the
            // message.
            Icon(
                icon,
                null,
                Modifier.size(Size.s56),
                MaterialTheme.daldaroColors.onWarningContainer,
            )
        }
        // The onWarningContainer color is used even when warning is false, on whatever background
        // the caller provides.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.daldaroColors.onWarningContainer,
            textAlign = TextAlign.Center,
        )
        action?.let {
            // The inner column sits centered in the outer one. Its Spacer adds 12 to the outer 20
            // gap, so the action is 32 below the text.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(Space.s12))
                action()
            }
        }
    }
}
