/*
 * Stores a Block, a Modifier, a callback and two int values so that a composable can be run later
 * as a Kotlin Function2 taking a Composer and an int. The constructor used fixes kind, and invoke
 * passes the stored values in the same order to CodeBlockKt.d for kind 0 or to GroupedMediaKt.o
 * for every other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedMediaKt;
import io.intercom.android.sdk.survey.block.CodeBlockKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockComposable implements Function2 {
    public final Function1 callback;
    public final int changed;
    public final int changed1;
    public final int kind;
    public final Modifier modifier;
    public final Block block;

    /**
     * Sets kind 1, and the fields get the same values as in the other constructor. Only the order
     * of the modifier and callback parameters tells the two constructors apart, so swapping those
     * arguments at a call site changes which composable runs.
     */
    public BlockComposable(Block block, Function1 function1, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.block = block;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    public BlockComposable(Block block, Modifier modifier, Function1 function1, int i, int i2) {
        this.kind = 0;
        this.block = block;
        this.modifier = modifier;
        this.callback = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be an Integer, because unboxing a null throws
                // NullPointerException.
                int changedValue = (Integer) obj2;
                return CodeBlockKt.d(this.block, this.modifier, this.callback, this.changed, this.changed1, composer, changedValue);
            default:
                Composer composer2 = (Composer) obj;
                int changedValue2 = (Integer) obj2;
                return GroupedMediaKt.o(this.block, this.modifier, this.callback, this.changed, this.changed1, composer2, changedValue2);
        }
    }
}
