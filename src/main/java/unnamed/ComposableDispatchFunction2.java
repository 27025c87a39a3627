/*
 * Wraps a modifier, a no-argument action and a text into a two-argument function. Its invoke
 * passes all three, plus the Composer and unboxed int it receives, to one of three composable
 * functions picked by selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.stationselector.StationSelectorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable function that renders one of several components chosen by {@link #selector}.
 */
public final class ComposableDispatchFunction2 implements Function2 {
  public final int selector;

  /**
   * Fixes selector at 2, which matches no case, so invoke takes the default branch,
   * StationSelectorKt.a.
   */
  public ComposableDispatchFunction2(Modifier modifier, Function0 action, String text) {
    selector = 2;
    this.modifier = modifier;
    this.action = action;
    this.text = text;
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // Selectors 0 and 1 go to the two CategoryItemsKt functions in different packages, and any
    // other value, including 2, falls to the default.
    switch (selector) {
    default: return StationSelectorKt.a(modifier, action, text, (Composer) p1, ((Integer) p2).intValue());
    case 1: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.c(modifier, action, text, (Composer) p1, ((Integer) p2).intValue());
    case 0: return CategoryItemsKt.l(modifier, action, text, (Composer) p1, ((Integer) p2).intValue());
    }
  }

  /**
   * Takes selector from the caller; only 0 and 1 pick a category-items target, and every other
   * value behaves like the first constructor.
   */
  public ComposableDispatchFunction2(int selector, Modifier modifier, String text, Function0 action) {
    this.selector = selector;
    this.action = action;
    this.modifier = modifier;
    this.text = text;
  }

  public final Function0 action;

  public final Modifier modifier;

  public final String text;
}
