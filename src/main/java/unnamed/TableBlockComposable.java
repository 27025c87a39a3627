/*
 * Defers a call into TableBlockKt until a Composer and a boxed Integer of change flags arrive.
 * Variant 0 goes to TableBlockKt.k and any other value goes to TableBlockKt.c, both with the same
 * captured block, modifier, mode, shape and two int flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.TableBlockKt;
import io.intercom.android.sdk.survey.block.TableBlockMode;

import kotlin.jvm.functions.Function2;

public final class TableBlockComposable implements Function2 {

    public final Block block;
    public final Modifier modifier;
    public final TableBlockMode mode;
    public final Shape shape;
    public final int flags;
    public final int changedFlags;
    public final int variant;

    public TableBlockComposable(Block block, Modifier modifier, TableBlockMode mode, Shape shape, int flags, int changedFlags, int variant) {
        this.variant = variant;
        this.block = block;
        this.modifier = modifier;
        this.mode = mode;
        this.shape = shape;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The second argument must be an Integer. It is unboxed and passed alongside the two flag
        // values captured at construction, which never change.
        int changed = (int)(((Integer)object2));
        switch(this.variant) {
            case 0:
                return TableBlockKt.k(this.block, this.modifier, this.mode, this.shape, this.flags, this.changedFlags, composer, changed);
            default:
                return TableBlockKt.c(this.block, this.modifier, this.mode, this.shape, this.flags, this.changedFlags, composer, changed);
        }
    }
}
