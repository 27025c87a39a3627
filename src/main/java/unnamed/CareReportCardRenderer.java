/*
 * Holds the inputs of a care-report form card and replays them when called with an
 * animated-visibility scope, a Composer and an Integer change mask. Kind 0 routes to the hospital
 * form-card helper and any other kind to the senior-care one. Both helpers receive the same
 * captured label, callback, context, coroutine scope, enabled flag and two states, followed by the
 * three invoke arguments in that order.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class CareReportCardRenderer implements Function3 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final String label;
   public final Function1 callback;
   public final SeniorCareSpeechUiContext context;
   public final CoroutineScope scope;
   public final boolean enabled;
   public final State state;
   public final MutableState mutableState;

   public CareReportCardRenderer(String label, Function1 callback, SeniorCareSpeechUiContext context, CoroutineScope scope, boolean enabled, State state, MutableState mutableState, int kind) {
      this.kind = kind;
      this.label = label;
      this.callback = callback;
      this.context = context;
      this.scope = scope;
      this.enabled = enabled;
      this.state = state;
      this.mutableState = mutableState;
   }

   @Override
   public final Object invoke(Object visibilityScope, Object composer, Object changed) {
      Object items;
      // Two classes share the simple name CareReportFormCardKt; only the hospital one is imported,
      // so the senior-care one below is written with its full package.
      switch(this.kind) {
      case 0:
         // Each argument is cast to a fixed type in a fixed position, so passing them in another
         // order throws ClassCastException.
         items = CareReportFormCardKt.i(this.label, this.callback, this.context, this.scope, this.enabled, this.state, this.mutableState, (AnimatedVisibilityScope)visibilityScope, (Composer)composer, ((Integer)changed).intValue());
         return items;
      default:
         items = de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.Q(this.label, this.callback, this.context, this.scope, this.enabled, this.state, this.mutableState, (AnimatedVisibilityScope)visibilityScope, (Composer)composer, ((Integer)changed).intValue());
         return items;
      }
   }
}
