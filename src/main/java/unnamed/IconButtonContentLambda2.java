/*
 * Captures the full argument list of an icon toggle button and replays it into IconButtonKt when
 * Compose invokes the lambda with a Composer and flags. Both variants pass the same captured
 * values in the same order, so one constructor and one set of fields serve both.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Captures icon toggle button arguments and delegates to IconButtonKt */
public final class IconButtonContentLambda2 implements Function2
{
  public final int index;
  public final boolean active;
  public final Function1 onToggle;
  public final Modifier modifier;
  public final boolean enabled;
  /**
   * Declared as Object because index 0 casts it to Shape and any other index to
   * IconToggleButtonShapes; the caller must match shape to index, or invoke throws
   * ClassCastException.
   */
  public final Object shape;
  public final IconToggleButtonColors colors;
  public final BorderStroke border;
  public final MutableInteractionSource interactionSource;
  public final Function2 content;
  /**
   * Captured int passed just before the composer, separate from the flags value p that invoke
   * receives from its caller.
   */
  public final int changedFlags;

  @Override
  public final Object invoke(final Object arg1, final Object arg2)
  {
    // Only index 0 selects q; every other value, including out-of-range ones, selects a.
    switch (index)
    {
      case 0:
      {
        final Composer composer = (Composer)arg1;
        final int p = ((Integer)arg2).intValue();
        return IconButtonKt.q(active, onToggle, modifier, enabled, (Shape)shape, colors, border, interactionSource, content, changedFlags, composer, p);
      }
      default:
      {
        final Composer composer = (Composer)arg1;
        final int p = ((Integer)arg2).intValue();
        return IconButtonKt.a(active, onToggle, modifier, enabled, (IconToggleButtonShapes)shape, colors, border, interactionSource, content, changedFlags, composer, p);
      }
    }
  }

  public IconButtonContentLambda2(
      final boolean active, final Function1 onToggle, final Modifier modifier, final boolean enabled, final Object shape,
      final IconToggleButtonColors colors, final BorderStroke border, final MutableInteractionSource interactionSource,
      final Function2 content, final int changedFlags, final int index)
  {
    this.index = index;
    this.active = active;
    this.onToggle = onToggle;
    this.modifier = modifier;
    this.enabled = enabled;
    this.shape = shape;
    this.colors = colors;
    this.border = border;
    this.interactionSource = interactionSource;
    this.content = content;
    this.changedFlags = changedFlags;
  }
}
