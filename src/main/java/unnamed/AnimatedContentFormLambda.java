/*
 * Adapts a four-argument function call into GenericHospitalFormUIKt.q. The captured flag and state
 * go first, followed by the animated-content scope, the unboxed boolean, the Composer and the
 * unboxed int taken from the call's arguments.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import kotlin.jvm.functions.Function4;

public final class AnimatedContentFormLambda implements Function4 {
  public final boolean flag;

  public final MutableState state;

  public AnimatedContentFormLambda(MutableState state, boolean flag) {
    this.flag = flag;
    this.state = state;
  }

  @Override public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    // Passing null for p2 or p4 throws NullPointerException on unboxing, and arguments of other
    // types throw ClassCastException.
    return GenericHospitalFormUIKt.q(flag, state, (AnimatedContentScope) p1, ((Boolean) p2).booleanValue(), (Composer) p3, ((Integer) p4).intValue());
  }
}
