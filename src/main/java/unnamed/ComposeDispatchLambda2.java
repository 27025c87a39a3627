/*
 * Packs the arguments of one of three Compose calls into an object that is later invoked with a
 * Composer and a boxed int. Each constructor fixes variant to 0, 1 or 2 and stores its arguments
 * in shared generic slots. invoke then casts the slots back to the types that constructor stored.
 * It forwards them, plus the composer and the unboxed int, to an Intercom image block function,
 * the Material 3 navigation drawer class or the slider defaults class.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda2 implements Function2 {
    public final int variant;
    /**
     * firstArg, secondArg and thirdArg change meaning with variant: for 0 they hold a Block, a
     * Function1 and an ImageRenderType; for 1, a Function2, a DrawerState and another Function2;
     * for 2, a SliderDefaults, an interaction source and SliderColors.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Modifier modifier;
    public final Object thirdArg;
    public final boolean flag;
    public final long packedValue;
    public final int changed;
    public final int defaults;

    public ComposeDispatchLambda2(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, Modifier modifier, SliderColors sliderColors, boolean flag, long packedValue, int changed, int defaults) {
        // Fixed at 2 rather than passed in, so the slot types and the casts in the default branch
        // always agree.
        this.variant = 2;
        this.firstArg = sliderDefaults;
        this.secondArg = mutableInteractionSource;
        this.modifier = modifier;
        this.thirdArg = sliderColors;
        this.flag = flag;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeDispatchLambda2(Block block, Modifier modifier, Function1 function1, boolean flag, ImageRenderType imageRenderType, long packedValue, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = block;
        this.modifier = modifier;
        this.secondArg = function1;
        this.flag = flag;
        this.thirdArg = imageRenderType;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeDispatchLambda2(Function2 function2, Modifier modifier, DrawerState drawerState, boolean flag, long packedValue, Function2 function22, int changed, int defaults) {
        this.variant = 1;
        this.firstArg = function2;
        this.modifier = modifier;
        this.secondArg = drawerState;
        this.flag = flag;
        this.packedValue = packedValue;
        this.thirdArg = function22;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxing fails with NullPointerException on a null second argument, before any branch
        // runs.
        int intValue = ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                return ImageBlockKt.a((Block) this.firstArg, this.modifier, (Function1) this.secondArg, this.flag, (ImageRenderType) this.thirdArg, this.packedValue, this.changed, this.defaults, (Composer) composerObject, intValue);
            case 1:
                return NavigationDrawerKt.H((Function2) this.firstArg, this.modifier, (DrawerState) this.secondArg, this.flag, this.packedValue, (Function2) this.thirdArg, this.changed, this.defaults, (Composer) composerObject, intValue);
            // Reached only for variant 2, because the three constructors set no other value.
            default:
                return SliderDefaults.r((SliderDefaults) this.firstArg, (MutableInteractionSource) this.secondArg, this.modifier, (SliderColors) this.thirdArg, this.flag, this.packedValue, this.changed, this.defaults, (Composer) composerObject, intValue);
        }
    }
}
