/*
 * Holds a Modifier, a BlockRenderData, a boolean and two ints, and re-calls one of two composables
 * with them when invoke receives a Composer and an Integer. Which constructor is used fixes kind:
 * Modifier-first gives 0 and AttachmentBlockKt.a, BlockRenderData-first gives 1 and
 * FinStreamingRowKt.e.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.BlockRenderData;

import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda implements Function2 {
  // Selects which composable is re-invoked.
  public final int kind;

  public final BlockRenderData blockRenderData;

  public final Modifier modifier;

  public final boolean flag;

  public final int changed;

  public final int defaults;

  /**
   * Sets kind 0, so invoke routes to AttachmentBlockKt.a.
   */
  public ComposeBlockLambda(Modifier modifier, BlockRenderData data, boolean flag, int changed, int defaults) {
    this.kind = 0;
    this.modifier = modifier;
    this.blockRenderData = data;
    this.flag = flag;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    switch (this.kind) {
      case 0:
        // A null second argument throws NullPointerException when unboxed, and a non-Integer
        // throws ClassCastException.
        return AttachmentBlockKt.a(this.modifier, this.blockRenderData, this.flag, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      // Every kind other than 0 lands here, not only 1.
      default:
        return FinStreamingRowKt.e(this.modifier, this.blockRenderData, this.flag, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
    }
  }

  /**
   * Its parameters match the first constructor's except for the order of the first two, which
   * keeps the two signatures distinct.
   */
  public ComposeBlockLambda(BlockRenderData blockRenderData,
      Modifier modifier,
      boolean flag,
      int changed,
      int defaults) {
    this.kind = 1;
    this.blockRenderData = blockRenderData;
    this.modifier = modifier;
    this.flag = flag;
    this.changed = changed;
    this.defaults = defaults;
  }
}
