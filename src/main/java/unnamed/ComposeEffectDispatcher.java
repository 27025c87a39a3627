/*
 * Adapts a callback plus a changed-flags value to a two-argument function that receives a Composer
 * and an Integer. On each call it forwards callback, changedFlags, the composer and the incoming
 * int to one target function picked by flag. Only flag varies the path; the other fields are
 * passed through unchanged.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import coil3.compose.SingletonImageLoadersKt;

import de.daldaro.core.mobile.ui.systemchecker.views.SystemCheckScreenHeaderKt;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;
import de.daldaro.sdk.components.LifecycleEffect_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectDispatcher implements Function2 {
  public final int flag;
  public final Function1 callback;
  public final int changedFlags;

  /**
   * The int parameters are stored crosswise: the first becomes changedFlags and the second becomes
   * flag, so callers must pass them in that order.
   */
  public ComposeEffectDispatcher(Function1 function1, int i, int i2) {
    this.flag = i2;
    this.callback = function1;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Unboxing throws NullPointerException if the second argument is null, before any target is
    // called.
    int changed = (Integer) obj2;
    switch (this.flag) {
      case 0:
        return LifecycleEffect_androidKt.updateLifecycleEffect$lambda$42$lambda$41(this.callback, this.changedFlags, composer, changed);
      case 1:
        return OnboardingComponentKt.restartSuccessView$lambda$4(this.callback, this.changedFlags, composer, changed);
      case 2:
        return ReportDrawnKt.c(this.callback, this.changedFlags, composer, changed);
      case 3:
        return ReportDrawnKt.g(this.callback, this.changedFlags, composer, changed);
      case 4:
        return SingletonImageLoadersKt.a(this.callback, this.changedFlags, composer, changed);
      // Catches every flag other than 0 to 4, negative values included.
      default:
        return SystemCheckScreenHeaderKt.recomposeHeader$lambda$17(this.callback, this.changedFlags, composer, changed);
    }
  }
}
