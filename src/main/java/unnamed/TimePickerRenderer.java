/*
 * Replays a time picker's state, colors and flags through a Compose Function2, calling one of
 * three TimePickerKt helpers chosen by kind with the Composer and the unboxed change mask.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimePickerRenderer implements Function2 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final TimePickerState state;
   public final TimePickerColors colors;
   /**
    * An int handed through as the third helper argument; nothing here changes it.
    */
   public final int flags;

   public TimePickerRenderer(TimePickerState state, TimePickerColors colors, int flags, int kind) {
      this.kind = kind;
      this.state = state;
      this.colors = colors;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The fields are copied into locals once, so every branch passes the same three values.
      TimePickerState state = this.state;
      TimePickerColors colors = this.colors;
      int flags = this.flags;
      Object result;
      // Kind 0 selects N, 1 selects U, and any other value selects a.
      switch(this.kind) {
      case 0:
         result = TimePickerKt.N(state, colors, flags, (Composer)composer, ((Integer)changed).intValue());
         return result;
      case 1:
         result = TimePickerKt.U(state, colors, flags, (Composer)composer, ((Integer)changed).intValue());
         return result;
      default:
         result = TimePickerKt.a(state, colors, flags, (Composer)composer, ((Integer)changed).intValue());
         return result;
      }
   }
}
