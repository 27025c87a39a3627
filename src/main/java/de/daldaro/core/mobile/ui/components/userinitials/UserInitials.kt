/*
 * Draws a user's avatar as a fixed 60 dp circle, filled either with a remotely loaded picture or
 * with two uppercase initials. Both public composables put their content inside the shared private
 * circle, so size, shape and background color stay the same for both.
 */
package de.daldaro.core.mobile.ui.components.userinitials

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography

@Composable
fun ProfilePicture(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    UserCircle(modifier = modifier) {
        // The image is cropped to fill the whole circle, and with no content description it is not
        // announced by screen readers.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            filterQuality = FilterQuality.High,
        )
    }
}

@Composable
private fun UserCircle(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Because requiredSize is applied after the caller's modifier, the circle stays 60 dp even
    // when the parent's constraints ask for another size.
    DaldaroSurface(
        modifier = modifier.requiredSize(size = 60.dp),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
        content = {
            Box(contentAlignment = Alignment.Center) {
                content()
            }
        },
    )
}

@Composable
fun UserInitials(
    firstName: String,
    lastName: String,
    modifier: Modifier = Modifier,
) {
    // For example, "jane" and "doe" give "JD"; an empty last name gives "J " with a trailing
    // space, and two empty names give two spaces.
    val initials = "${firstName.firstOrBlank()}${lastName.firstOrBlank()}".uppercase()
    UserCircle(modifier = modifier) {
        Text(text = initials, style = MaterialTheme.daldaroTypography.titleLarge)
    }
}

@Composable
@Preview
private fun UserInitialsPreview() {
    AppTheme {
        // The preview renders "JD" in the themed circle.
        UserInitials(firstName = "Jane", lastName = "Doe")
    }
}

// First character of the string, or a space if the string is empty.
private fun String.firstOrBlank(): Any = firstOrNull() ?: " "
