/*
 * Captures every argument of a text composable call and forwards them all to one of two
 * BasicTextKt functions when invoked with a Composer and an int of change flags. The mode chosen
 * at construction decides how the untyped text and styleOverrides fields are cast. Those two
 * fields must therefore be given types that match the mode, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
   public final int mode;
   public final CharSequence text;
   public final Modifier modifier;
   public final TextStyle style;
   public final Function1 onTextLayout;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;
   public final Object styleOverrides;
   public final int changedFlags;
   public final int defaultFlags;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Mode 0 expects an AnnotatedString and a Map and calls q; every other mode expects a String
      // and a ColorProducer and calls b.
      switch(this.mode) {
      case 0: {
         AnnotatedString text = (AnnotatedString)this.text;
         Map styleOverrides = (Map)this.styleOverrides;
         Composer composer = (Composer)composerArg;
         // The second argument is unboxed, so it must be a non-null Integer.
         int changed = (Integer)changedArg;
         return BasicTextKt.q(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, styleOverrides, changedFlags, defaultFlags, composer, changed);
      }
      default: {
         String text = (String)this.text;
         ColorProducer styleOverrides = (ColorProducer)this.styleOverrides;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return BasicTextKt.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, styleOverrides, changedFlags, defaultFlags, composer, changed);
      }
      }
   }

   /**
    * Only stores its arguments. The capture order matches the forwarded parameter order, with mode
    * added last and composer and changed supplied at invoke time.
    */
   public BasicTextLambda(CharSequence text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Object styleOverrides, int changedFlags, int defaultFlags, int mode) {
      this.mode = mode;
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.onTextLayout = onTextLayout;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.styleOverrides = styleOverrides;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
