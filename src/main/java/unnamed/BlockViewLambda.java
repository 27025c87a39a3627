/*
 * Holds the arguments of a composable call so that it can run later as a two-argument function of
 * a Composer and an Integer. The constructor chosen fixes kind: the one taking the modifier first
 * sets 1, and the one taking the block first sets 0. invoke forwards the stored values to
 * BlockViewKt.j for 0 and to LinkListBlockKt.a otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.intercom.android.sdk.survey.block.LinkListBlockKt;

import kotlin.jvm.functions.Function2;

public final class BlockViewLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Block block;
    public final long color;
    public final String text;
    public final int changed;
    public final int defaultMask;

    public BlockViewLambda(Modifier modifier, Block block, long color, String text, int changed, int defaultMask) {
        this.kind = 1;
        this.modifier = modifier;
        this.block = block;
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * The second argument must be an Integer. It is unboxed and passed after the Composer, behind
     * the six stored values, which both targets receive in the same order.
     */
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return BlockViewKt.j(this.modifier, this.block, this.color, this.text, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LinkListBlockKt.a(this.modifier, this.block, this.color, this.text, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public BlockViewLambda(Block block, long color, Modifier modifier, String text, int changed, int defaultMask) {
        this.kind = 0;
        this.block = block;
        this.color = color;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
