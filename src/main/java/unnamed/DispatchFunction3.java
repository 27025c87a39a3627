/*
 * Captures one int and exposes it as a three-argument function. Its invoke casts the first
 * argument to a tab indicator scope, a list or a row scope, adds the Composer and the unboxed int,
 * and passes them with the captured value to the target selector picks.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.components.OpenHandsfreeItemsButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument composable function that forwards a captured value to a target chosen by {@link #selector}.
 */
public final class DispatchFunction3 implements Function3 {
  public final int selector;

  public final int value;

  public DispatchFunction3(int value, int selector) {
    this.selector = selector;
    this.value = value;
  }

  @Override public final Object invoke(Object p1, Object p2, Object p3) {
    // Selectors 6 and 4 expect a List as the first argument and 0 a RowScope, while every other
    // value expects a TabIndicatorScope; values outside 0 to 7 use TabRowKt.z.
    switch (selector) {
    case 7: return TabRowKt.F(value, (TabIndicatorScope) p1, (Composer) p2, ((Integer) p3).intValue());
    case 6: return TabRowKt.g(value, (List) p1, (Composer) p2, ((Integer) p3).intValue());
    case 5: return TabRowKt.s(value, (TabIndicatorScope) p1, (Composer) p2, ((Integer) p3).intValue());
    case 4: return TabRowKt.C(value, (List) p1, (Composer) p2, ((Integer) p3).intValue());
    case 3: return TabRowKt.q(value, (TabIndicatorScope) p1, (Composer) p2, ((Integer) p3).intValue());
    case 2: return TabRowKt.n(value, (TabIndicatorScope) p1, (Composer) p2, ((Integer) p3).intValue());
    case 1: return TabRowKt.v(value, (TabIndicatorScope) p1, (Composer) p2, ((Integer) p3).intValue());
    case 0: return OpenHandsfreeItemsButtonKt.a(value, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
    default: return TabRowKt.z(value, (TabIndicatorScope) p1, (Composer) p2, ((Integer) p3).intValue());
    }
  }
}
