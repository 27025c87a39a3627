/*
 * Packs the arguments of one of three composable calls into a two-argument function of a Composer
 * and an Integer mask, so the call can be replayed. Each constructor fixes type and spreads its
 * arguments over shared generic fields, and invoke casts those fields back according to type. Type
 * 0 passes a popup position provider, tooltip content, tooltip state and main content to
 * BasicTooltipKt.k. Type 1 passes three flags and four Function0 actions to PreviewTopBarKt.d.
 * Type 2 passes a swipe state, background content, callback and content to SwipeToDismissBoxKt.h.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import io.intercom.android.sdk.m5.preview.ui.PreviewTopBarKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TooltipDismissInvoker implements Function2 {
    public final int type;
    /**
     * Holds the PopupPositionProvider for type 0, the first action for type 1, and the
     * SwipeToDismissBoxState for type 2.
     */
    public final Object value;
    /**
     * Holds the tooltip for type 0, the second action for type 1, and the background content for
     * type 2.
     */
    public final Function firstFunction;
    public final Modifier modifier;
    /**
     * The three flags are forwarded in declaration order right after the modifier.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Holds the content for type 0, the third action for type 1, and the callback for type 2.
     */
    public final Function secondFunction;
    /**
     * Holds the BasicTooltipState for type 0, the fourth action for type 1, and the content for
     * type 2.
     */
    public final Object extraValue;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.type) {
            case 0:
                // Arguments are put back in the target's order, which differs from the storage
                // order; here extraValue goes before the modifier.
                return BasicTooltipKt.k((PopupPositionProvider) this.value, (Function2) this.firstFunction, (BasicTooltipState) this.extraValue, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function2) this.secondFunction, this.changed, this.defaultFlags, (Composer) obj, (Integer) changedFlags);
            case 1:
                return PreviewTopBarKt.d(this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function0) this.value, (Function0) this.firstFunction, (Function0) this.secondFunction, (Function0) this.extraValue, this.changed, this.defaultFlags, (Composer) obj, (Integer) changedFlags);
            default:
                return SwipeToDismissBoxKt.h((SwipeToDismissBoxState) this.value, (Function3) this.firstFunction, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function1) this.secondFunction, (Function3) this.extraValue, this.changed, this.defaultFlags, (Composer) obj, (Integer) changedFlags);
        }
    }

    /**
     * The tooltip state is stored in extraValue rather than the next field, and invoke reads it
     * from there.
     */
    public TooltipDismissInvoker(PopupPositionProvider popupPositionProvider, Function2 tooltip, BasicTooltipState basicTooltipState, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function2 content, int changed, int defaultFlags) {
        this.type = 0;
        this.value = popupPositionProvider;
        this.firstFunction = tooltip;
        this.extraValue = basicTooltipState;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondFunction = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Type 1 has no leading object, so its four actions fill value, firstFunction, secondFunction
     * and extraValue in that order.
     */
    public TooltipDismissInvoker(Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changed, int defaultFlags) {
        this.type = 1;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.value = firstAction;
        this.firstFunction = secondAction;
        this.secondFunction = thirdAction;
        this.extraValue = fourthAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The callback goes into secondFunction and the content into extraValue, matching the casts in
     * the default branch of invoke.
     */
    public TooltipDismissInvoker(SwipeToDismissBoxState swipeToDismissBoxState, Function3 backgroundContent, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 callback, Function3 content, int changed, int defaultFlags) {
        this.type = 2;
        this.value = swipeToDismissBoxState;
        this.firstFunction = backgroundContent;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondFunction = callback;
        this.extraValue = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
