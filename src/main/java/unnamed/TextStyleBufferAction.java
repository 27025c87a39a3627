/*
 * Three-argument callback that unboxes the start and end Integers and passes them, with the item,
 * the captured list and the buffer, to one of two TextStyleBuffer helpers chosen by mode.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextStyleBuffer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class TextStyleBufferAction implements Function3 {
   public final int mode;
   public final ArrayList list;
   public final TextStyleBuffer buffer;

   public TextStyleBufferAction(ArrayList list, TextStyleBuffer buffer, int mode) {
      this.mode = mode;
      this.list = list;
      this.buffer = buffer;
   }

   @Override
   public final Object invoke(Object item, Object start, Object end) {
      // Unboxing happens before the switch, so a null start or end throws NullPointerException
      // whichever mode is set.
      int startValue = (Integer)start;
      int endValue = (Integer)end;
      switch (this.mode) {
         case 0:
            return TextStyleBuffer.b(this.list, this.buffer, item, startValue, endValue);
         default:
            return TextStyleBuffer.a(this.list, this.buffer, item, startValue, endValue);
      }
   }
}
