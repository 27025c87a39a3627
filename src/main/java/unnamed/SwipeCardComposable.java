/*
 * Function3 that serves two Compose roles, picked by mode. Mode 0 is row content: it receives a
 * RowScope, a Composer and changed flags, and calls SwipeCardKt.h with two CardActions, a
 * Function3, the State and longArg. Every other mode acts as a measure callback that takes a
 * MeasureScope, a Measurable and Constraints for TooltipKt.b.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.PopupPositionProvider;

import de.daldaro.core.mobile.speech.CardAction;
import de.daldaro.core.mobile.speech.SwipeCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwipeCardComposable implements Function3 {
    public final int mode;
    public final long longArg;
    public final Object first;
    public final Object second;
    public final Object third;
    public final State state;

    /**
     * first, second and third have no fixed type; they must match what invoke casts them to for
     * the chosen mode.
     */
    public SwipeCardComposable(long longArg, Object first, Object second, Object third, State state, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
        this.longArg = longArg;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.mode) {
            case 0: {
                CardAction cardAction = (CardAction) this.first;
                CardAction cardAction2 = (CardAction) this.second;
                Function3 function3 = (Function3) this.third;
                RowScope row = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = ((Integer) arg3).intValue();
                return SwipeCardKt.h(this.longArg, cardAction, cardAction2, function3, this.state, row, composer, intValue);
            }
            default: {
                Function1 calculateWidth = (Function1) this.first;
                Density density = (Density) this.second;
                PopupPositionProvider provider = (PopupPositionProvider) this.third;
                // Only this branch needs a MutableState; a plain State here throws
                // ClassCastException.
                MutableState isVisible = (MutableState) this.state;
                // No Composer is involved here; all three invoke arguments are measurement inputs.
                return TooltipKt.b(this.longArg, calculateWidth, density, provider, isVisible, (MeasureScope) arg1, (Measurable) arg2, (Constraints) arg3);
            }
        }
    }
}
