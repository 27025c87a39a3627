/*
 * Packs the arguments of one of two composable calls into a Function2, so they can be replayed
 * later with a Composer and a changed-flags integer. Each constructor fixes kind and stores its
 * first argument in the shared content field. invoke switches on kind and casts content back to
 * the type that constructor took, so kind and content must stay paired.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.QuestionCategoryKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateTimePickerLambda implements Function2 {
   /**
    * 0 selects the DateTimePickerKt target and 1 the QuestionCategoryKt target; only the two
    * constructors set it.
    */
   public final int kind;
   public final Object content;
   public final String text;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Modifier modifier;
   public final boolean thirdFlag;
   public final int changed;
   public final int defaults;

   /**
    * The parameter order differs from the other constructor: here thirdFlag comes before modifier.
    */
   public DateTimePickerLambda(Function0 content, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Modifier modifier, int changed, int defaults) {
      this.kind = 0;
      this.content = content;
      this.text = text;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   public DateTimePickerLambda(ImageVector content, String text, boolean firstFlag, boolean secondFlag, Modifier modifier, boolean thirdFlag, int changed, int defaults) {
      this.kind = 1;
      this.content = content;
      this.text = text;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.modifier = modifier;
      this.thirdFlag = thirdFlag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.kind) {
         case 0:
            // Casting composer to Composer and changedFlags to Integer throws ClassCastException
            // if the caller passes other non-null types.
            return DateTimePickerKt.q((Function0)this.content, this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
         default:
            return QuestionCategoryKt.f((ImageVector)this.content, this.text, this.firstFlag, this.secondFlag, this.modifier, this.thirdFlag, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
      }
   }
}
