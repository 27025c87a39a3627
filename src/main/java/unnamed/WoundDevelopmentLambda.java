/*
 * Composable lambda that passes one stored Serializable value, together with the Composer and int
 * it receives, to one of two WoundDevelopmentFormCardKt functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

// kind 0 renders the senior care variant, any other value the hospital variant.
public final class WoundDevelopmentLambda implements Function2 {
   public final int kind;
   public final Serializable value;

   public WoundDevelopmentLambda(Serializable serializable, int kind) {
      this.kind = kind;
      value = serializable;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      // A null second argument throws NullPointerException while being unboxed to int.
      int intValue = (Integer) changedArg;
      Serializable value = this.value;
      switch (kind) {
         case 0:
            return WoundDevelopmentFormCardKt.k(value, composer, intValue);
         default:
            // Written fully qualified because the imported class with the same simple name is the
            // senior care one.
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.j(value,
                  composer, intValue);
      }
   }
}
