/*
 * Packs the full argument list of a search bar or slider composable into a Function2, so the call
 * can be replayed with a fresh Composer and int. The first constructor fixes the selector at 0 and
 * stores a Function1 in receiver and a Shape in shapeOrState. The second constructor takes the
 * selector and stores a SliderDefaults and a slider state in those fields instead. invoke casts
 * these shared Object fields back per branch, so they must hold the types of the branch the
 * selector picks.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderDispatchFunction2 implements Function2 {
    public final int selector;
    /**
     * receiver, shapeOrState and colors are typed Object because their concrete type depends on
     * the selector.
     */
    public final Object receiver;
    public final Object shapeOrState;
    public final Modifier modifier;
    public final boolean flag;
    public final Object colors;
    public final Function2 content;
    public final Function3 slot;
    public final float firstValue;
    public final float secondValue;
    /**
     * changedFlags and defaultFlags are forwarded unchanged to every helper, immediately before
     * the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SliderDispatchFunction2(Function2 content, boolean flag, Function1 receiver, Modifier modifier, Shape shape, SearchBarColors colors, float firstValue, float secondValue, Function3 slot, int changedFlags, int defaultFlags) {
        this.selector = 0;
        this.content = content;
        this.flag = flag;
        this.receiver = receiver;
        this.modifier = modifier;
        this.shapeOrState = shape;
        this.colors = colors;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.slot = slot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SliderDispatchFunction2(SliderDefaults defaults, Object state, Modifier modifier, boolean flag, SliderColors colors, Function2 content, Function3 slot, float firstValue, float secondValue, int changedFlags, int defaultFlags, int selector) {
        this.selector = selector;
        this.receiver = defaults;
        this.shapeOrState = state;
        this.modifier = modifier;
        this.flag = flag;
        this.colors = colors;
        this.content = content;
        this.slot = slot;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                // Selector 0 passes content and flag first, whereas both slider branches start
                // with the SliderDefaults receiver and the state.
                return SearchBarKt.l0(content, flag, (Function1) receiver, modifier, (Shape) shapeOrState, (SearchBarColors) colors, firstValue, secondValue, slot, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            }
            case 1: {
                // Selector 1 expects a RangeSliderState. The default branch, reached by 2 or any
                // other value, expects a single SliderState.
                return SliderDefaults.h((SliderDefaults) this.receiver, (RangeSliderState) this.shapeOrState, modifier, flag, (SliderColors) this.colors, content, slot, firstValue, secondValue, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            }
            default: {
                return SliderDefaults.j((SliderDefaults) this.receiver, (SliderState) this.shapeOrState, modifier, flag, (SliderColors) this.colors, content, slot, firstValue, secondValue, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            }
        }
    }
}
