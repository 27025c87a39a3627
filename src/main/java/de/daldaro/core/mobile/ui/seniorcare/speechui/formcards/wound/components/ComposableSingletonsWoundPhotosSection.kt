package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import compose.icons.FeatherIcons
import compose.icons.feathericons.X
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.CameraButtonLabel
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.GalleryButtonLabel
import de.daldaro.core.mobile.ui.typography.LabelLarge

// Label content of the camera button
internal val cameraButtonContent: @Composable RowScope.() -> Unit = {
    LabelLarge(CameraButtonLabel.resolve())
}

// Label content of the gallery button
internal val galleryButtonContent: @Composable RowScope.() -> Unit = {
    LabelLarge(GalleryButtonLabel.resolve())
}

// Icon shown on the button that removes a photo
internal val removePhotoIconContent: @Composable () -> Unit = {
    Icon(FeatherIcons.X, "Entfernen")
}

/**
 * Plain Preview renders only the default theme, unlike the light/dark preview of WoundParameters.
 */
@Preview
@Composable
private fun previewPhotoSectionSurface() {
    // DaldaroSurface draws the section on the theme's surface colour, not the preview background.
    DaldaroSurface(color = MaterialTheme.daldaroColors.surface) {
        // With an empty photo list, the section renders with no photos. The three empty lambdas
        // make its callbacks do nothing.
        WoundPhotosSection(
            "Wundfotos",
            true,
            emptyList(),
            {},
            {},
            {},
            Modifier.padding(Space.s16),
        )
    }
}
