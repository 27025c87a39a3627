/*
 * Renders a design-time preview of the generic hospital form UI from the dummy GKV AHB form, with
 * a no-op delete callback, no bottom content and preview mode switched on.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.sdk.hospital.data.dummyGkvAhbForm
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUI

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun previewContent() {
    // The event source is created anew on every recomposition of this preview.
    val reactEventSource = HospitalSpeechButtonEventSource()
    GenericHospitalFormUI(
        form = dummyGkvAhbForm,
        onDeleteValue = { _, _, _ -> },
        reactEventSource = reactEventSource,
        bottomContentAvailable = false,
        isPreview = true,
    )
}
