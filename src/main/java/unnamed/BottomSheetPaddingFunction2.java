/*
 * A Compose callback taking a Composer and a changed mask, which hands two captured floats to one
 * of four two-float functions chosen by an integer selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.skydoves.flexible.bottomsheet.material3.BottomSheetDefaults;

import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;

import kotlin.jvm.functions.Function2;

public final class BottomSheetPaddingFunction2 implements Function2 {

    public final int selector;
    public final float first;
    public final float second;

    /**
     * The third constructor argument is the selector; the first two are the floats, passed on in
     * the same order.
     */
    public BottomSheetPaddingFunction2(float value, float value2, int endX) {
        selector = endX;
        first = value;
        second = value2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int selector = this.selector;
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // Selector 0 uses the flexible bottom sheet defaults, 1 the material3 defaults, 2 the
        // speech button function e, and any other value, including negatives, falls to h.
        switch (selector) {
            case 0: {
                return BottomSheetDefaults.a(first, second, composer, changed);
            }
            case 1: {
                return androidx.compose.material3.BottomSheetDefaults.a(first, second, composer, changed);
            }
            case 2: {
                return SpeechUiButtonArrangementKt.e(first, second, composer, changed);
            }
            default: {
                return SpeechUiButtonArrangementKt.h(first, second, composer, changed);
            }
        }
    }
}
