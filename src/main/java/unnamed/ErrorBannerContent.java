/*
 * Composable content callback that keeps every argument for one of two composable functions and
 * replays them when Compose calls invoke with a Composer and a boxed int. The constructor used
 * fixes the target. The one taking the Modifier before the second Function0 sets variant 0 and
 * leads to ErrorBannerKt.d. The one taking it after sets variant 1 and leads to
 * InclusiveSpeechViewKt.a. Both targets get the stored values in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.ErrorBannerKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.InclusiveSpeechViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Typed Compose lambda for error banner and inclusive speech view content.
public final /* synthetic */ class ErrorBannerContent implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ String title;
    public final /* synthetic */ String message;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function0 secondaryAction;
    /**
     * changed and defaults are passed unchanged on every invoke, ahead of the Composer. They are
     * separate from the int that invoke receives.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ ErrorBannerContent(String str, String str2, Function0 function0, Modifier modifier, Function0 function02, int i, int i2) {
        this.variant = 0;
        this.title = str;
        this.message = str2;
        this.action = function0;
        this.modifier = modifier;
        this.secondaryAction = function02;
        this.changed = i;
        this.defaults = i2;
    }

    public /* synthetic */ ErrorBannerContent(String str, String str2, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.title = str;
        this.message = str2;
        this.action = function0;
        this.secondaryAction = function02;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int i = this.changed;
        Function0 function0 = this.action;
        Function0 function02 = this.secondaryAction;
        String str = this.message;
        String str2 = this.title;
        // Any nonzero variant takes this path. Only the constructors set variant, and they use 0
        // and 1 alone.
        if (this.variant != 0) {
            Composer composer2 = (Composer) obj;
            // obj2 must be a boxed Integer. It is unboxed and passed last, after the Composer.
            intValue = ((Integer) obj2).intValue();
            return InclusiveSpeechViewKt.a(str2, str, function0, this.modifier, function02, i, this.defaults, composer2, intValue);
        }
        Composer composer = (Composer) obj;
        intValue = ((Integer) obj2).intValue();
        return ErrorBannerKt.d(str2, str, function0, this.modifier, function02, i, this.defaults, composer, intValue);
    }
}
