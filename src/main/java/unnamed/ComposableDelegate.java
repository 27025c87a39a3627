/*
 * Captures the arguments of one of five composable calls so that they can be replayed later as a
 * two-argument function that receives a Composer and an Integer. Each constructor fixes mode and
 * stores its parameters in the shared fields, so the runtime type of those fields depends on the
 * mode. invoke casts the fields back to the types of the matching target and calls ScrimKt.c,
 * SettingsScaffoldKt.b, SpeechUIResultButtonKt.a, DaldaroChipKt.e or WrapReportingTextKt.c. Mode
 * and field types agree only because every instance comes from one of these constructors, and the
 * casts depend on that.
 */
package unnamed;

import androidx.compose.material3.ScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.forms.inspection.ui.SpeechUIResultButtonKt;
import de.daldaro.core.mobile.settings.SettingsScaffoldKt;
import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.ui.chip.DaldaroChipKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableDelegate implements Function2 {
   /**
    * Type depends on the mode: Function0 in modes 0, 2 and 3, Function2 in mode 1, and TextStyle
    * in mode 4.
    */
   public final Object callback;
   /**
    * Type depends on the mode: String in modes 0, 3 and 4, SettingsState in mode 1, and
    * ImageVector in mode 2.
    */
   public final Object value;
   public final Modifier modifier;
   /**
    * Type depends on the mode: Function0 in mode 0, Function4 in mode 1, UiText in mode 2,
    * ImageVector in mode 3, and Function1 in mode 4.
    */
   public final Object content;
   public final long color;
   /**
    * This field and defaultFlags are handed to the target unchanged, just before the Composer and
    * the Integer.
    */
   public final int changed;
   public final int defaultFlags;
   // Selects which composable is recomposed
   public final int mode;

   public ComposableDelegate(String value, Modifier modifier, Function0 callback, Function0 content, long color, int changed, int defaultFlags) {
      this.mode = 0;
      this.value = value;
      this.modifier = modifier;
      this.callback = callback;
      this.content = content;
      this.color = color;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposableDelegate(SettingsState value, Modifier modifier, Function2 callback, long color, Function4 content, int changed, int defaultFlags) {
      this.mode = 1;
      this.value = value;
      this.modifier = modifier;
      this.callback = callback;
      this.color = color;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposableDelegate(Function0 callback, ImageVector value, UiText content, Modifier modifier, long color, int changed, int defaultFlags) {
      this.mode = 2;
      this.callback = callback;
      this.value = value;
      this.content = content;
      this.modifier = modifier;
      this.color = color;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The parameter order follows the target DaldaroChipKt.e, which takes the color first and the
    * ImageVector before the String.
    */
   public ComposableDelegate(long color, ImageVector content, String value, Function0 callback, Modifier modifier, int changed, int defaultFlags) {
      this.mode = 3;
      this.color = color;
      this.content = content;
      this.value = value;
      this.callback = callback;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The TextStyle goes into the callback field, and the mode 4 branch casts it back from there.
    */
   public ComposableDelegate(Modifier modifier, String value, long color, TextStyle callback, Function1 content, int changed, int defaultFlags) {
      this.mode = 4;
      this.modifier = modifier;
      this.value = value;
      this.color = color;
      this.callback = callback;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Only the fifth constructor sets a mode outside 0 to 3, so the default branch runs for mode
      // 4; if the field types did not match the mode, the casts would throw ClassCastException.
      switch (this.mode) {
         case 0:
            return ScrimKt.c((String)this.value, this.modifier, (Function0)this.callback, (Function0)this.content, this.color, this.changed, this.defaultFlags, (Composer)composer, (Integer)changedFlags);
         case 1:
            return SettingsScaffoldKt.b((SettingsState)this.value, this.modifier, (Function2)this.callback, this.color, (Function4)this.content, this.changed, this.defaultFlags, (Composer)composer, (Integer)changedFlags);
         case 2:
            return SpeechUIResultButtonKt.a((Function0)this.callback, (ImageVector)this.value, (UiText)this.content, this.modifier, this.color, this.changed, this.defaultFlags, (Composer)composer, (Integer)changedFlags);
         case 3:
            return DaldaroChipKt.e(this.color, (ImageVector)this.content, (String)this.value, (Function0)this.callback, this.modifier, this.changed, this.defaultFlags, (Composer)composer, (Integer)changedFlags);
         default:
            return WrapReportingTextKt.c(this.modifier, (String)this.value, this.color, (TextStyle)this.callback, (Function1)this.content, this.changed, this.defaultFlags, (Composer)composer, (Integer)changedFlags);
      }
   }
}
