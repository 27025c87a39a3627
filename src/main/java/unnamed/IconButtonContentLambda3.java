/*
 * Holds every argument of an icon button call and replays it through one of three IconButtonKt
 * functions when invoked with a Composer and an Integer. The selector, fixed at construction,
 * picks the plain, tonal or outlined variant. Each variant receives the same captured values, so
 * only the called function differs between branches.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.button.IconButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContentLambda3
    implements kotlin.jvm.functions.Function2 {
  public final Modifier modifier;
  public final MutableInteractionSource interactionSource;
  public final long backgroundColor;
  public final long contentColor;
  public final kotlin.jvm.functions.Function2 icon;
  public final kotlin.jvm.functions.Function0 onClick;
  public final int backgroundPadding;
  public final int iconSize;
  public final int selector;

  /**
   * The parameter order differs from the field order: onClick comes first and selector last, so
   * positional callers must follow this signature.
   */
  public IconButtonContentLambda3(Function0 onClick, Modifier modifier, MutableInteractionSource interactionSource,
      long backgroundColor, long contentColor, Function2 icon, int backgroundPadding, int iconSize, int selector) {
    this.selector = selector;
    this.onClick = onClick;
    this.modifier = modifier;
    this.interactionSource = interactionSource;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.icon = icon;
    this.backgroundPadding = backgroundPadding;
    this.iconSize = iconSize;
  }

  @Override
  public final Object invoke(Object composed, Object composed2) {
    switch (this.selector) {
      case 0:
        {
          Composer composer = (Composer) composed;
          // Unboxing a null second argument here throws NullPointerException, and the cast above
          // throws ClassCastException if the first argument is not a Composer.
          int changed = (Integer) composed2;
          return IconButtonKt.recomposeIconButton(onClick, modifier, interactionSource, backgroundColor, contentColor,
              icon, backgroundPadding, iconSize, composer, changed);
        }
      case 1:
        {
          Composer composer = (Composer) composed;
          int changed = (Integer) composed2;
          return IconButtonKt.recomposeTonalIconButton(onClick, modifier, interactionSource, backgroundColor,
              contentColor, icon, backgroundPadding, iconSize, composer, changed);
        }
      // Any selector other than 0 and 1, negatives included, uses the outlined variant.
      default:
        {
          Composer composer = (Composer) composed;
          int changed = (Integer) composed2;
          return IconButtonKt.recomposeOutlinedIconButton(onClick, modifier, interactionSource, backgroundColor,
              contentColor, icon, backgroundPadding, iconSize, composer, changed);
        }
    }
  }
}
