/*
 * Handles a tap offset in the speech text editor by calling the clear-focus-on-tap function of
 * either the compact layout (index 0) or the standard layout (any other index), passing the stored
 * FocusManager.
 */
package de.daldaro.core.mobile.speech.editor;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

// Chooses the layout's tap handler by index.
public final class SpeechEditorOffsetHandler implements Function1 {
    /**
     * Both layouts' handlers act on this same focus manager when a tap arrives.
     */
    public final FocusManager focusManager;
    public final int index;

    public SpeechEditorOffsetHandler(FocusManager focusManager, int index) {
        this.index = index;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        int i = this.index;
        FocusManager focusManager = this.focusManager;
        // The argument must be an Offset, and any other type fails this cast.
        Offset offset = (Offset) offsetArg;
        switch (i) {
            case 0:
                return SpeechTextEditorKt$CompactLayout$1$1.clearFocusOnTap(focusManager, offset);
            default:
                return SpeechTextEditorKt$StandardLayout$1$1.clearFocusOnTap(focusManager, offset);
        }
    }
}
