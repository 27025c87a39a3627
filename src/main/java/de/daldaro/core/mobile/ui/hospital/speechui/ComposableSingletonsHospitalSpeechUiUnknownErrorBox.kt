package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.X

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

// Shared composable content used by the unknown error box and its preview.
internal object ComposableSingletonsHospitalSpeechUiUnknownErrorBox {
    @Composable
    internal fun renderCloseButtonRow() {
        Row(
            modifier = Modifier.padding(horizontal = Space.S20),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
            // requiredSize keeps the icon at exactly 20.dp whatever constraints the row passes
            // down.
            Icon(
                FeatherIcons.X,
                "close button",
                Modifier.requiredSize(20.dp),
            )
            Text(
                "Schließen",
                style = MaterialTheme.meaninglessTypography.xSmall,
            )
        }
    }

    @Composable
    internal fun renderErrorSurface() {
        // The surface gives the error box a background, as in real use.
        DaldaroSurface {
            renderUnknownErrorPreview()
        }
    }

    @Composable
    internal fun renderUnknownErrorPreview() {
        // A plain Throwable with a fixed message gives the preview the same error to render every
        // time.
        val e = Throwable("Test error")

        HospitalSpeechUiUnknownErrorBox(
            e,
            {},
            Modifier
                .padding(Space.S20),
        )
    }
}
