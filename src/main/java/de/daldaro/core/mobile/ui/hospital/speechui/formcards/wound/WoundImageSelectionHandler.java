/*
 * Forwards a one-argument event to one of two wound form card handlers, picked by the variant.
 * Variant 0 pairs a MutableState target with an ImageSelection argument. Every other value pairs a
 * Function0 target with a tap Offset for the full-screen image dialog.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WoundImageSelectionHandler implements Function1 {
    // Selects which lambda body handles the call.
    public final int variant;
    public final Object target;

    /**
     * The caller must supply a target of the type its variant expects, because invoke casts it
     * without checking.
     */
    public WoundImageSelectionHandler(Object o, int i) {
        this.variant = i;
        this.target = o;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                return WoundDevelopmentFormCardKt.onImageSelected((MutableState) this.target, (ImageSelection) o);
            default:
                return WoundDevelopmentFormCardKt$FullScreenImageDialog$1$1$1$1.onTap((Function0) this.target, (Offset) o);
        }
    }
}
