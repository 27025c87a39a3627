/*
 * Function0 that forwards a stored item index and scroll offset to a helper in the grid, list or
 * staggered grid state file. Type 0 selects the grid file, type 1 the list file, and any other
 * value the staggered grid file.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory2 implements Function0 {
  public final int type;

  public final int itemIndex;

  public final int scrollOffset;

  /**
   * Parameters arrive as index, offset, then type, even though type is assigned first, so callers
   * must pass the selector last.
   */
  public LazyStateFactory2(int i, int i2, int type) {
    this.type = type;
    this.itemIndex = i;
    this.scrollOffset = i2;
  }

  @Override
  public final Object invoke() {
    switch (this.type) {
      case 0:
        return LazyGridStateKt.e(this.itemIndex, this.scrollOffset);
      case 1:
        return LazyListStateKt.a(this.itemIndex, this.scrollOffset);
    }
    return LazyStaggeredGridStateKt.a(this.itemIndex, this.scrollOffset);
  }
}
