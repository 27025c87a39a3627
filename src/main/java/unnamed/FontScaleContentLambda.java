/*
 * Wraps one of two composable calls as a Kotlin two-argument function. The constructor used fixes
 * variant, and the shared payload slot holds a Modifier for variant 0 or a Function2 content for
 * variant 1. invoke unboxes the Composer and changed Integer it receives and forwards them, with
 * the stored fields, to HomeScreenLoadingContentKt.a or WithFixedFontScaleKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.WithFixedFontScaleKt;
import de.daldaro.core.mobile.ui.home.HomeScreenLoadingContentKt;

import kotlin.jvm.functions.Function2;

public final class FontScaleContentLambda implements Function2 {
    /**
     * Chooses the call in invoke: 0 from the Modifier constructor, 1 from the content constructor,
     * never changed afterwards.
     */
    public final int variant;
    public final float fontScale;
    public final Object payload;
    public final int count;
    public final int limit;

    public FontScaleContentLambda(float fontScale, Function2 content, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.fontScale = fontScale;
        this.payload = content;
        this.count = changedFlags;
        this.limit = defaultFlags;
    }

    public FontScaleContentLambda(Modifier modifier, float fontScale, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.payload = modifier;
        this.fontScale = fontScale;
        this.count = changedFlags;
        this.limit = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any variant other than 0 takes the default branch, so payload must then hold a Function2
        // or the cast throws; changedObject must be a non-null Integer in both branches.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return HomeScreenLoadingContentKt.a((Modifier) this.payload, this.fontScale, this.count, this.limit, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return WithFixedFontScaleKt.a(this.fontScale, (Function2) this.payload, this.count, this.limit, composer, intValue);
            }
        }
    }
}
