/*
 * Stores the arguments for one of two composable calls and replays them when invoked as a
 * Function2 with a Composer and a boxed Integer. The constructor used fixes kind, and kind decides
 * how the untyped firstArg and secondArg are cast in invoke.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredComposableButton implements Function2 {
    /**
     * Set to 0 when built from TextFieldColors and a Shape and to 1 when built from two Function1
     * values; invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final Object firstArg;
    public final boolean flagA;
    public final boolean flagB;
    public final Object secondArg;

    public DeferredComposableButton(TextFieldColors textFieldColors, boolean flagA, boolean flagB, Shape shape) {
        this.kind = 0;
        this.firstArg = textFieldColors;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondArg = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.kind) {
            case 0:
                TextFieldColors textFieldColors = (TextFieldColors) first;
                Shape shape = (Shape) second;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return SearchBarDefaults.f(textFieldColors, this.flagA, this.flagB, shape, composer, intValue);
            default:
                Function1 firstFunction = (Function1) first;
                Function1 secondFunction = (Function1) second;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // The button target takes its arguments interleaved as flagA, first function,
                // flagB, second function, unlike the search bar target, where both flags sit
                // between the colors and the shape.
                return DaldaroButtonKt.e(this.flagA, firstFunction, this.flagB, secondFunction, composer2, intValue2);
        }
    }

    public DeferredComposableButton(Function1 firstFunction, Function1 secondFunction, boolean flagA, boolean flagB) {
        this.kind = 1;
        this.flagA = flagA;
        this.firstArg = firstFunction;
        this.flagB = flagB;
        this.secondArg = secondFunction;
    }
}
