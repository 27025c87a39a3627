/*
 * Holds only a selector and turns it into a two-argument function whose invoke casts both
 * arguments and forwards them to one of 29 numbered cases or a default, returning that target's
 * result. Cases 1 and 8 to 28 take a Koin Scope and ParametersHolder, the shape of a Koin
 * definition lambda. Cases 0, 6 and 7 take a SaverScope and a state object, as save functions do,
 * while 2 to 5 take boxed Integers or Booleans. There are no captured values, so an instance's
 * behaviour depends on selector alone.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.TwoPaneExpansionStateKeyImpl;
import androidx.compose.runtime.saveable.SaverScope;

import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomState;

import de.daldaro.core.mobile.DaldaroCoreKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup;
import de.daldaro.core.mobile.speech.handsfree.VolumeChangeObserver;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.userprofile.UserProfileViewModel;
import de.daldaro.core.shared.analytics.UniqueThrowableAnalyticsKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.sdk.DaldaroSDKImpl;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Two-argument function that forwards to one of several targets chosen by {@link #selector}.
 */
public final class DispatchFunction2 implements Function2 {
  public final int selector;

  public DispatchFunction2(int selector) {
    this.selector = selector;
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // Any selector outside 0 to 28 falls to the default, which treats both arguments as Integers
    // for VolumeChangeObserver.a.
    switch (selector) {
    // Cases 28 down to 8 all take a Koin Scope and ParametersHolder; arguments of other types
    // throw ClassCastException before the target runs.
    case 28: return DaldaroSDKImpl.Companion.a((Scope) p1, (ParametersHolder) p2);
    case 27: return DaldaroSDKImpl.Companion.c((Scope) p1, (ParametersHolder) p2);
    case 26: return DaldaroCoreKt.l((Scope) p1, (ParametersHolder) p2);
    case 25: return DaldaroCoreKt.o((Scope) p1, (ParametersHolder) p2);
    case 24: return DaldaroCoreKt.B((Scope) p1, (ParametersHolder) p2);
    case 23: return DaldaroCoreKt.c((Scope) p1, (ParametersHolder) p2);
    case 22: return DaldaroCoreKt.t((Scope) p1, (ParametersHolder) p2);
    case 21: return DaldaroCoreKt.i((Scope) p1, (ParametersHolder) p2);
    case 20: return DaldaroCoreKt.q((Scope) p1, (ParametersHolder) p2);
    case 19: return DaldaroCoreKt.A((Scope) p1, (ParametersHolder) p2);
    case 18: return DaldaroCoreKt.x((Scope) p1, (ParametersHolder) p2);
    case 17: return DaldaroCoreKt.v((Scope) p1, (ParametersHolder) p2);
    case 16: return DaldaroCoreKt.r((Scope) p1, (ParametersHolder) p2);
    case 15: return DaldaroCoreKt.b((Scope) p1, (ParametersHolder) p2);
    case 14: return DaldaroCoreKt.s((Scope) p1, (ParametersHolder) p2);
    case 13: return DaldaroCoreKt.m((Scope) p1, (ParametersHolder) p2);
    case 12: return DaldaroCoreKt.d((Scope) p1, (ParametersHolder) p2);
    case 11: return DaldaroCoreKt.z((Scope) p1, (ParametersHolder) p2);
    case 10: return DaldaroCoreKt.a((Scope) p1, (ParametersHolder) p2);
    case 9: return DaldaroCoreKt.n((Scope) p1, (ParametersHolder) p2);
    case 8: return DaldaroCoreKt.j((Scope) p1, (ParametersHolder) p2);
    case 7: return ((VicoZoomState.Companion) null).b((SaverScope) p1, (VicoZoomState) p2);
    case 6: return ((VicoScrollState.Companion) null).b((SaverScope) p1, (VicoScrollState) p2);
    // Cases 5 and 4 cast to Boolean objects rather than unboxing, so the casts themselves let null
    // through to the view-model functions.
    case 5: return UserProfileViewModel.a((Boolean) p1, (Boolean) p2);
    case 4: return UserProfileViewModel.b((Boolean) p1, (Boolean) p2);
    // Cases 3 and 2 take an Integer first and a domain object second, so passing them in the other
    // order throws ClassCastException.
    case 3: return UpdateProcessesContentKt.n((Integer) p1, (ProcessTaskGroup) p2);
    case 2: return UnmatchedMeasureSelectionModalKt.g((Integer) p1, (MeasureConfig) p2);
    case 1: return UniqueThrowableAnalyticsKt.b((Scope) p1, (ParametersHolder) p2);
    case 0: return ((TwoPaneExpansionStateKeyImpl.Companion) null).a((SaverScope) p1, (TwoPaneExpansionStateKeyImpl) p2);
    default: return VolumeChangeObserver.a((Integer) p1, (Integer) p2);
    }
  }
}
