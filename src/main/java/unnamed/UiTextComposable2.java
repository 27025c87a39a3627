/*
 * Implements Function2 invoked with a Composer and an int, forwarding both together with the
 * stored UiText to one of two functions: kind 0 selects the call in
 * SpeechUiSubmitOrCancelFailedModalKt, and any other kind selects the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchFieldKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiSubmitOrCancelFailedModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function2;

public final class UiTextComposable2 implements Function2 {
    public final int kind;
    public final UiText text;

    public UiTextComposable2(UiText uiText, int i) {
        this.kind = i;
        this.text = uiText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, since it is unboxed here.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return SpeechUiSubmitOrCancelFailedModalKt.a(this.text, composer, intValue);
            default:
                return DaldaroSearchFieldKt.d(this.text, composer, intValue);
        }
    }
}
