/*
 * Captures the arguments for either NavigationBarKt.m or PillKt.basePillRecompose and replays them
 * with a given composer and flags. Each constructor fixes classId, 0 for NavigationBarKt.m and 1
 * for the pill call. As a result, the stored style and content always match the types that invoke
 * casts them back to.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.components.pills.PillKt;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarOrPillComposable implements Function2 {
    public final int classId;
    public final long longArg1;
    public final Modifier modifier;
    public final float elevation;
    public final long longArg2;
    // WindowInsets for the navigation bar, TextStyle for the pill
    public final Object style;
    // Function3 for the navigation bar, Function2 for the pill
    public final Function content;
    public final int intArg1;
    public final int intArg2;

    /**
     * Unlike the other constructor, this one takes modifier first and the two longs side by side;
     * invoke passes them to NavigationBarKt.m in this same order.
     */
    public NavigationBarOrPillComposable(Modifier modifier, long longArg1, long longArg2, float elevation, WindowInsets style, Function3 content, int intArg1, int intArg2) {
        this.classId = 0;
        this.modifier = modifier;
        this.longArg1 = longArg1;
        this.longArg2 = longArg2;
        this.elevation = elevation;
        this.style = style;
        this.content = content;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * This constructor takes longArg1 before modifier and elevation before longArg2, matching the
     * order PillKt.basePillRecompose receives them.
     */
    public NavigationBarOrPillComposable(long longArg1, Modifier modifier, float elevation, long longArg2, TextStyle style, Function2 content, int intArg1, int intArg2) {
        this.classId = 1;
        this.longArg1 = longArg1;
        this.modifier = modifier;
        this.elevation = elevation;
        this.longArg2 = longArg2;
        this.style = style;
        this.content = content;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Since classId only ever comes from the constructors, the fallthrough after the switch is
        // reached only for instances built with the TextStyle constructor.
        switch (this.classId) {
            case 0: {
                return NavigationBarKt.m(this.modifier, this.longArg1, this.longArg2, this.elevation, (WindowInsets)this.style, (Function3)this.content, this.intArg1, this.intArg2, (Composer)composer, ((Integer)flags).intValue());
            }
        }
        return PillKt.basePillRecompose(this.longArg1, this.modifier, this.elevation, this.longArg2, (TextStyle)this.style, (Function2)this.content, this.intArg1, this.intArg2, (Composer)composer, ((Integer)flags).intValue());
    }
}
