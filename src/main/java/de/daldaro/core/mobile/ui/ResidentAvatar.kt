/*
 * Draws a resident's avatar as a circle in one of three forms: an empty placeholder, a cropped
 * photo loaded from a file path, or the resident's initials on a surface. The overload that takes
 * a Resident only unpacks the image path and names, then passes them on to the second overload,
 * which does all the branching. Every branch applies privacySensitive and the optional click
 * handler in the same way.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import coil3.compose.rememberAsyncImagePainter
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.utils.privacySensitive
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.util.NameUtils

/**
 * The default textColor here is LocalContentColor, so the initials follow the surrounding content
 * color, while the other overload defaults to the theme's onSurface color.
 */
@Composable
fun ResidentAvatar(
    resident: Resident,
    size: Dp,
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    textStyle: TextStyle = residentAvatarDefaultInitialsTextStyle(),
    textColor: Color = LocalContentColor.current,
    onClick: (() -> Unit)? = null,
) {
    ResidentAvatar(
        imageFilePath = resident.imageFilePath,
        firstName = resident.firstName,
        lastName = resident.lastName,
        size = size,
        modifier = modifier,
        isPlaceholder = isPlaceholder,
        textStyle = textStyle,
        textColor = textColor,
        onClick = onClick,
    )
}

@Composable
fun ResidentAvatar(
    imageFilePath: String?,
    firstName: String,
    lastName: String,
    size: Dp,
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    textStyle: TextStyle = residentAvatarDefaultInitialsTextStyle(),
    textColor: Color = MaterialTheme.daldaroColors.onSurface,
    onClick: (() -> Unit)? = null,
) {
    // With no onClick the plain Modifier is used, so the avatar gets no click semantics and no
    // ripple.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // The placeholder wins even when an image path exists, and its surface is drawn with empty
    // content.
    if (isPlaceholder) {
        DaldaroSurface(
            modifier = modifier
                .requiredSize(size)
                .then(clickModifier)
                .privacySensitive(),
            shape = CircleShape,
            color = MaterialTheme.daldaroColors.surfaceContainer,
            content = {},
        )
    } else if (imageFilePath != null) {
        // Coil loads the file asynchronously, and the surfaceContainer background fills the circle
        // until the image arrives or if it fails.
        val image = rememberAsyncImagePainter(imageFilePath)
        // Clipping comes before clickable, so the ripple and the background stay circular; size
        // respects the parent's constraints, unlike the requiredSize used by the surfaces.
        Image(
            painter = image,
            contentDescription = null,
            modifier = modifier
                .clip(CircleShape)
                .then(clickModifier)
                .size(size)
                .background(MaterialTheme.daldaroColors.surfaceContainer)
                .privacySensitive(),
            contentScale = ContentScale.Crop,
        )
    } else {
        DaldaroSurface(
            modifier = modifier
                .requiredSize(size)
                .then(clickModifier)
                .privacySensitive(),
            shape = CircleShape,
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            // The Box centers the initials inside the circular surface.
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = NameUtils.toInitials(firstName, lastName),
                    color = textColor,
                    style = textStyle,
                )
            }
        }
    }
}

@Preview
@Composable
private fun ResidentAvatarPreview() = AppTheme {}

/**
 * Being read-only, this function only reads the theme's bodyLarge style, so it can serve as the
 * default value of the textStyle parameters.
 */
@Composable
@ReadOnlyComposable
fun residentAvatarDefaultInitialsTextStyle() = MaterialTheme.typography.bodyLarge
