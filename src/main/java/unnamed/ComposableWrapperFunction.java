/*
 * Adapts a stored content lambda and an int to the two-argument (Composer, changed flags) callback
 * shape. It forwards the call to one of ten functions picked by kind. Every target receives
 * content, mask, the composer and the unboxed int, in that order.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.tooling.InspectableKt;

import de.daldaro.core.mobile.speech.editor.utils.SpeechTextEditorPreviewUtilsKt;
import de.daldaro.core.mobile.ui.components.WithImagePlaceholderKt;
import de.daldaro.core.mobile.ui.previewutils.SpeechUiPreviewControlsKt;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapperFunction implements Function2 {
    /**
     * Kinds 0 to 8 pick a named function, and any other value reaches WithImagePlaceholderKt.a.
     */
    public final int kind;
    public final Function2 content;
    /**
     * Passed through unchanged to each target, right after content.
     */
    public final int mask;

    /**
     * Argument order differs from field order: the first int becomes mask and the second becomes
     * kind, so new ComposableWrapperFunction(3, 5, f) calls SearchBarKt.l(f, 3, composer,
     * changed).
     */
    public ComposableWrapperFunction(int i, int i2, Function2 function2) {
        this.kind = i2;
        this.content = function2;
        this.mask = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                return BasicSecureTextFieldKt.d(this.content, this.mask, composer, intValue);
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.h(this.content, this.mask, composer, intValue);
            case 2:
                return EffectsKt.a(this.content, this.mask, composer, intValue);
            case 3:
                return InspectableKt.a(this.content, this.mask, composer, intValue);
            case 4:
                return PrecisionPointer_androidKt.c(this.content, this.mask, composer, intValue);
            case 5:
                return SearchBarKt.l(this.content, this.mask, composer, intValue);
            case 6:
                return SelectionContainerKt.j(this.content, this.mask, composer, intValue);
            case 7:
                return SpeechTextEditorPreviewUtilsKt.b(this.content, this.mask, composer, intValue);
            case 8:
                return SpeechUiPreviewControlsKt.c(this.content, this.mask, composer, intValue);
            default:
                return WithImagePlaceholderKt.a(this.content, this.mask, composer, intValue);
        }
    }
}
