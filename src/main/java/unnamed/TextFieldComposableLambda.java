/*
 * Holds a color, a text style and an inner composable so that one of three TextFieldImplKt
 * functions can be called later as a Function2 of Composer and change mask; kind 0 selects a, 1
 * selects c, and any other value selects w.
 */
package unnamed;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextFieldComposableLambda implements Function2 {
  public final int kind;
  public final long color;
  public final TextStyle style;
  public final Function2 content;

  public TextFieldComposableLambda(long color, TextStyle style, Function2 content, int kind) {
    this.kind = kind;
    this.color = color;
    this.style = style;
    this.content = content;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    switch(this.kind) {
      case 0: {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        // The three branches differ only in their target; the captured values pass through
        // unchanged, and the boxed change mask is unboxed to int.
        return TextFieldImplKt.a(this.color, this.style, this.content, $composer, $changed);
      }
      case 1: {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return TextFieldImplKt.c(this.color, this.style, this.content, $composer, $changed);
      }
      default: {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return TextFieldImplKt.w(this.color, this.style, this.content, $composer, $changed);
      }
    }
  }
}
