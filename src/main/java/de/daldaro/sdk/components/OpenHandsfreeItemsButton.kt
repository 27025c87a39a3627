/*
 * Draws a pill-shaped filled button in the caller's color, with a hand icon and a white German
 * label showing how many entries are still open. Tapping it passes straight through to onClick.
 */
package de.daldaro.sdk.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FrontHand
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun OpenHandsfreeItemsButton(
    count: Int,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape(50) is a percentage, so the corners round to half the button's height and
    // both ends become semicircles.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = color),
        contentPadding = PaddingValues(horizontal = 18.dp, vertical = 10.dp),
    ) {
        Icon(
            imageVector = Icons.Outlined.FrontHand,
            contentDescription = "Freihandeinträge",
            modifier = Modifier.size(20.dp),
            tint = Colors.WHITE,
        )
        Spacer(Modifier.size(12.dp))
        // Only a count of exactly 1 uses the singular form. 0 and every other value use the
        // plural, so 3 gives "3 offene Einträge".
        Text(
            if (count == 1) "$count offener Eintrag" else "$count offene Einträge",
            color = Color.White,
        )
    }
}
