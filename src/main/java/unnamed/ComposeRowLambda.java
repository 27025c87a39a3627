/*
 * One Function2 class stands for three composable calls, chosen by kind, each given the same six
 * captured values plus the Composer and the changed flags. The constructors differ only in
 * parameter order, and that order alone sets kind. Modifier first gives 0, the bubble message row;
 * a boolean before the modifier gives 1, the emoji rating; modifier third gives 2, the speech text
 * box.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.speechui.views.SpeechTextBoxKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiRatingKt;

import kotlin.jvm.functions.Function2;

public final class ComposeRowLambda implements Function2 {
   public final int kind;
   public final boolean active;
   public final int amount;
   public final String hint;
   public final Modifier modifier;
   public final String text;
   public final int totalAmount;

   public ComposeRowLambda(Modifier modifier, String text, String hint, boolean active, int amount, int totalAmount) {
      this.kind = 0;
      this.modifier = modifier;
      this.text = text;
      this.hint = hint;
      this.active = active;
      this.amount = amount;
      this.totalAmount = totalAmount;
   }

   public ComposeRowLambda(String text, String hint, Modifier modifier, boolean active, int amount, int totalAmount) {
      this.kind = 2;
      this.text = text;
      this.hint = hint;
      this.modifier = modifier;
      this.active = active;
      this.amount = amount;
      this.totalAmount = totalAmount;
   }

   public ComposeRowLambda(String text, String hint, boolean active, Modifier modifier, int amount, int totalAmount) {
      this.kind = 1;
      this.text = text;
      this.hint = hint;
      this.active = active;
      this.modifier = modifier;
      this.amount = amount;
      this.totalAmount = totalAmount;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         return BubbleMessageRowKt.t(this.modifier, this.text, this.hint, this.active, this.amount, this.totalAmount, (Composer)composer, (Integer)changed);
      case 1:
         return EmojiRatingKt.c(this.modifier, this.text, this.hint, this.active, this.amount, this.totalAmount, (Composer)composer, (Integer)changed);
      default:
         return SpeechTextBoxKt.b(this.modifier, this.text, this.hint, this.active, this.amount, this.totalAmount, (Composer)composer, (Integer)changed);
      }
   }
}
