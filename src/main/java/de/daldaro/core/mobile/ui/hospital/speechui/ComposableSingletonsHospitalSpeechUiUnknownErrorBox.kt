package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.components.DaldaroSurface

// The preview's surface; the close-button row and the preview itself stand in HospitalSpeechUiUnknownErrorBox.kt.
internal object ComposableSingletonsHospitalSpeechUiUnknownErrorBox {
    @Composable
    internal fun renderErrorSurface() {
        // The surface gives the error box a background, as in real use.
        DaldaroSurface {
            renderUnknownErrorPreview()
        }
    }
}
