/*
 * Bundles the arguments of a form-card title row into a Compose Function2: a click handler,
 * enabled flag, modifier, horizontal arrangement, padding, title content, body content and two
 * ints. On invoke it forwards them, with the Composer and the unboxed change mask, to the hospital
 * FormCardTitleKt helper for kind 0 or to the senior-care one for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardTitleRenderer implements Function2 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final Function0 onClick;
   public final boolean enabled;
   public final Modifier modifier;
   public final Arrangement.Horizontal horizontalArrangement;
   public final PaddingValues contentPadding;
   /**
    * titleContent takes three arguments while content takes two; both are passed through
    * untouched.
    */
   public final Function3 titleContent;
   public final Function2 content;
   /**
    * flagsA and flagsB are passed by position after the two content lambdas, flagsA first.
    */
   public final int flagsA;
   public final int flagsB;

   public FormCardTitleRenderer(Function0 onClick, boolean enabled, Modifier modifier, Arrangement.Horizontal horizontalArrangement, PaddingValues contentPadding, Function3 titleContent, Function2 content, int flagsA, int flagsB, int kind) {
      this.kind = kind;
      this.onClick = onClick;
      this.enabled = enabled;
      this.modifier = modifier;
      this.horizontalArrangement = horizontalArrangement;
      this.contentPadding = contentPadding;
      this.titleContent = titleContent;
      this.content = content;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object items;
      switch(this.kind) {
      case 0:
         items = FormCardTitleKt.m(this.onClick, this.enabled, this.modifier, this.horizontalArrangement, this.contentPadding, this.titleContent, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      default:
         // Written with its full package because the hospital class with the same simple name is
         // already imported.
         items = de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt.n(this.onClick, this.enabled, this.modifier, this.horizontalArrangement, this.contentPadding, this.titleContent, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      }
   }
}
