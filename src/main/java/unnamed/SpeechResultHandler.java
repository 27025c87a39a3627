/*
 * Wraps a change callback, a coroutine scope and a MutableState. Each String result is passed,
 * together with them, to HospitalSpeechResultsKt.u for kind 0 or to SpeechResultsKt.j for any
 * other kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SpeechResultHandler implements Function1 {
   public final int kind;
   public final MutableState state;
   public final CoroutineScope scope;
   public final Function1 onChange;

   public SpeechResultHandler(Function1 onChange, CoroutineScope scope, MutableState state, int kind) {
      this.kind = kind;
      this.onChange = onChange;
      this.scope = scope;
      this.state = state;
   }

   @Override
   public final Object invoke(Object result) {
      switch (this.kind) {
         case 0: {
            MutableState state = this.state;
            // The result must be a String; invoke returns whatever the delegated function returns.
            String text = (String)result;
            return HospitalSpeechResultsKt.u(this.onChange, this.scope, state, text);
         }
         default: {
            MutableState state = this.state;
            String text = (String)result;
            return SpeechResultsKt.j(this.onChange, this.scope, state, text);
         }
      }
   }
}
