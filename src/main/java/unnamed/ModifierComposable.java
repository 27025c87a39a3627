/*
 * Packs two ints, a flags value and a target object with a selector, so six different composables
 * can be invoked again later through the Function2 shape of a Composer and a changed mask.
 * Variants 0 to 4 read target as a Modifier and pass value, secondValue, modifier, composer, flags
 * and mask. The last variant reads target as a Function0 and passes value, function0, secondValue,
 * flags, composer and mask. The targets are Intercom file, article count, loading screen and GIF
 * grid components and the documentation badge card.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeCardKt;

import io.intercom.android.sdk.m5.components.LoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleCountComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.AddFileButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    public final int value;
    // A Modifier, or a Function0 for the GifGrid variant.
    public final Object target;
    public final int secondValue;
    public final int flags;

    /**
     * General form in which target may be either kind. The cast in invoke must match variant, so a
     * Function0 stored here with variant 0 to 4 throws ClassCastException when invoked.
     */
    public ModifierComposable(int value, Object target, int secondValue, int flags, int variant) {
        this.variant = variant;
        this.value = value;
        this.target = target;
        this.secondValue = secondValue;
        this.flags = flags;
    }

    /**
     * Modifier-only form. It is meant for variants 0 to 4, because the default branch casts target
     * to Function0.
     */
    public ModifierComposable(Modifier modifier, int value, int secondValue, int flags, int variant) {
        this.variant = variant;
        this.target = modifier;
        this.value = value;
        this.secondValue = secondValue;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each case casts and unboxes on its own because the last variant needs a different target
        // type. In every branch, a null mask throws NullPointerException while unboxing.
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return AddFileButtonKt.a(this.value, this.secondValue, modifier, composer, this.flags, intValue);
            }
            case 1: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return ArticleCountComponentKt.c(this.value, this.secondValue, modifier, composer, this.flags, intValue);
            }
            // Variants 2 and 3 both reach DocumentationBadgeCardKt, through two different
            // functions with the same argument order.
            case 2: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return DocumentationBadgeCardKt.getLockedDrawable$lambda$0(this.value, this.secondValue, modifier, composer, this.flags, intValue);
            }
            case 3: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return DocumentationBadgeCardKt.documentationBadgeCardLambda(this.value, this.secondValue, modifier, composer, this.flags, intValue);
            }
            case 4: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return LoadingScreenKt.c(this.value, this.secondValue, modifier, composer, this.flags, intValue);
            }
            // Reached by every value outside 0 to 4, including negative numbers. Note that
            // secondValue and flags move after the function argument here.
            default: {
                Function0 function0 = (Function0) this.target;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return GifGridKt.g(this.value, function0, this.secondValue, this.flags, composer, intValue);
            }
        }
    }
}
