/*
 * Forwards the captured size and content callback, together with the scope, Composer and change
 * flags given to invoke, to transcriptionButton for caseIndex 0, settingsButton for 1, or
 * closeButton for any other value.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HospitalSpeechButtonLambda implements Function3 {
   public final int caseIndex;
   public final float size;
   public final Function0 content;

   public HospitalSpeechButtonLambda(int caseIndex, float size, Function0 content) {
      this.caseIndex = caseIndex;
      this.size = size;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      int caseIndex = this.caseIndex;
      // The scope cast runs before the switch, so a wrong scope type fails for every index.
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      Composer composer = (Composer)composerArg;
      // changedArg must be a non-null Integer: unboxing throws NullPointerException on null, and
      // the cast throws ClassCastException for any other type.
      int changed = (Integer)changedArg;
      switch(caseIndex) {
      case 0:
         return HospitalSpeechButtonUIKt.transcriptionButton(this.size, this.content, scope, composer, changed);
      case 1:
         return HospitalSpeechButtonUIKt.settingsButton(this.size, this.content, scope, composer, changed);
      default:
         return HospitalSpeechButtonUIKt.closeButton(this.size, this.content, scope, composer, changed);
      }
   }
}
