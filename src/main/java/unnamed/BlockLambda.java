/*
 * Stores an Intercom block, a no-argument callback and a changed flag so a block composable can be
 * called back through Function2 with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;
import io.intercom.android.sdk.survey.block.TableBlockKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockLambda implements Function2 {
    public final int kind;
    public final Block block;
    public final Function0 callback;
    public final int changed;

    public BlockLambda(Block block, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.block = block;
        this.callback = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders through EnhancedCodeBlockKt.o, and every other kind goes to
        // TableBlockKt.h with the same arguments.
        switch (this.kind) {
            case 0:
                return EnhancedCodeBlockKt.o(this.block, this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TableBlockKt.h(this.block, this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
