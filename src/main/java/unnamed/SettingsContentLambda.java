/*
 * Stores the arguments of a settings sub screen's content, a list, a Modifier, PaddingValues and
 * two ints, so they can be applied later. invoke takes a Composer and a boxed int, unboxes the
 * int, and calls DataStatisticsContentKt for kind 0 or DevicePropertiesContentKt for any other
 * kind. The stored values go first, in constructor order, and the Composer and int go last.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsContentKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesContentKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Composable content of the data statistics or device properties screen; kind selects which.
public final class SettingsContentLambda implements Function2 {

    public final int kind;
    public final List items;
    public final Modifier modifier;
    public final PaddingValues padding;
    /**
     * Forwarded unchanged to both targets, in the same order and right after the padding; their
     * meaning is set by the called methods.
     */
    public final int firstInt;
    public final int secondInt;

    public SettingsContentLambda(List list, Modifier modifier, PaddingValues paddingValues, int i, int i2, int kind) {
        this.kind = kind;
        this.items = list;
        this.modifier = modifier;
        this.padding = paddingValues;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) firstArg;
                // Unboxing throws NullPointerException on a null second argument before the target
                // is reached.
                int intValue = ((Integer) secondArg).intValue();
                return DataStatisticsContentKt.a(this.items, this.modifier, this.padding, this.firstInt, this.secondInt, composer, intValue);
            }
            // Kind 1 and any other nonzero value build the device properties content.
            default: {
                Composer composer = (Composer) firstArg;
                int intValue = ((Integer) secondArg).intValue();
                return DevicePropertiesContentKt.b(this.items, this.modifier, this.padding, this.firstInt, this.secondInt, composer, intValue);
            }
        }
    }
}
