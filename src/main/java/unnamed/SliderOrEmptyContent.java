/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The first constructor sets variant 0, which leads to ListEmptyKt.a with
 * two strings, an ImageVector and a Function2. The second sets variant 1, which leads to
 * SliderDefaults.o with slider defaults, an interaction source, a state and colors. Both paths
 * pass modifier, enabled, duration, flagsA and flagsB in the same positions.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.ListEmptyKt;

import kotlin.jvm.functions.Function2;

public final class SliderOrEmptyContent implements Function2 {
    /**
     * The four generic slots change meaning with variant. For example, thirdArg is an ImageVector
     * for 0 but a SliderState for 1, so the casts in invoke must follow the constructor that set
     * them.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Modifier modifier;
    public final Object fourthArg;
    public final boolean enabled;
    public final long duration;
    public final int flagsA;
    public final int flagsB;
    public final int variant;

    public SliderOrEmptyContent(String str, Modifier modifier, String str2, boolean enabled, ImageVector imageVector, long duration, Function2 function2, int flagsA, int flagsB) {
        this.variant = 0;
        this.firstArg = str;
        this.modifier = modifier;
        this.secondArg = str2;
        this.enabled = enabled;
        this.thirdArg = imageVector;
        this.duration = duration;
        this.fourthArg = function2;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public SliderOrEmptyContent(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean enabled, long duration, int flagsA, int flagsB) {
        this.variant = 1;
        this.firstArg = sliderDefaults;
        this.secondArg = mutableInteractionSource;
        this.thirdArg = sliderState;
        this.modifier = modifier;
        this.fourthArg = sliderColors;
        this.enabled = enabled;
        this.duration = duration;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed before the switch, so a non-Integer second argument throws ClassCastException in
        // both variants before any call is made.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ListEmptyKt.a((String) this.firstArg, this.modifier, (String) this.secondArg, this.enabled, (ImageVector) this.thirdArg, this.duration, (Function2) this.fourthArg, this.flagsA, this.flagsB, (Composer) obj, intValue);
            default:
                return SliderDefaults.o((SliderDefaults) this.firstArg, (MutableInteractionSource) this.secondArg, (SliderState) this.thirdArg, this.modifier, (SliderColors) this.fourthArg, this.enabled, this.duration, this.flagsA, this.flagsB, (Composer) obj, intValue);
        }
    }
}
