/*
 * Layers a sample NoteFormCard holding a short German note inside DaldaroSurface, and that inside
 * a dummy speech text editor provider, with each lambda calling the one below it.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * The empty lambda argument discards whatever the card passes to it, so the displayed note stays
 * fixed.
 */
internal val noteFormPreviewContent: @Composable () -> Unit = {
    NoteFormCard(
        VehicleInspectionFormCardState.NoteValue("Auto muss gewaschen werden."),
        InspectionFormCardMode.Simple {},
        false,
        true,
        {},
        Modifier.padding(vertical = Space.s12),
    )
}

internal val noteFormPreviewSurface: @Composable () -> Unit = {
    DaldaroSurface { noteFormPreviewContent() }
}

/**
 * The provider is outermost, so the surface and the card both read the composition locals it
 * supplies.
 */
internal val noteFormPreview: @Composable () -> Unit = {
    DummySpeechTextEditorCompositionLocalProvider { noteFormPreviewSurface() }
}
