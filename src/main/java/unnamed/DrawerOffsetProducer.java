/*
 * Supplies a float on demand from the captured DrawerState, which is read on each invoke rather
 * than at construction, by passing it to one of two NavigationDrawerKt functions.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class DrawerOffsetProducer implements FloatProducer {
  public final int kind;
  public final DrawerState state;

  public DrawerOffsetProducer(DrawerState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final float invoke() {
    int kind = this.kind;
    DrawerState state = this.state;
    // Kind 0 selects n, and every other value selects t.
    switch(kind) {
      case 0: {
        return NavigationDrawerKt.n(state);
      }
      default: {
        return NavigationDrawerKt.t(state);
      }
    }
  }
}
