/*
 * Packs two object references and a boolean into a one-argument function, so one class can stand
 * in for ten different callbacks taking a graphics layer, semantics receiver, placement scope,
 * focus state, density, disposable-effect scope or list. The three constructors differ only in
 * parameter order and all fill the same three fields. At invoke time, selector decides how first
 * and second are cast and where flag is passed. Values that do not match the chosen branch fail
 * with ClassCastException when invoke runs, not when the object is built.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.core.mobile.ui.graphics.ContentBlurHandler;
import de.daldaro.core.mobile.ui.graphics.ContentBlurHandlerKt;
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * One-argument function that forwards the captured values and its argument to a target chosen by {@link #selector}.
 */
public final class DispatchFunction1 implements Function1 {
  /**
   * Read only in invoke; values 0 to 8 pick a named branch, and any other value, such as the 9 set
   * by the third constructor, takes the default rail branch.
   */
  public final int selector;

  public final Object first;

  public final boolean flag;

  public final Object second;

  public DispatchFunction1(Object first, boolean flag, Object second, int selector) {
    this.selector = selector;
    this.first = first;
    this.flag = flag;
    this.second = second;
  }

  public DispatchFunction1(boolean flag, Object first, Object second, int selector) {
    this.selector = selector;
    this.flag = flag;
    this.first = first;
    this.second = second;
  }

  /**
   * Typed constructor for the default branch: selector 9 matches no case, so invoke passes first
   * as an Animatable and second as a rail back state to WideNavigationRailKt.k.
   */
  public DispatchFunction1(Animatable first, RailPredictiveBackState second, boolean flag) {
    selector = 9;
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  @Override public final Object invoke(Object p1) {
    switch (selector) {
    default: return WideNavigationRailKt.k((Animatable) first, (RailPredictiveBackState) second, flag, (GraphicsLayerScope) p1);
    case 8: return SnackbarHostKt.c(flag, (String) first, (SnackbarData) second, (SemanticsPropertyReceiver) p1);
    case 7: return SegmentedButtonKt.g((State) first, flag, (Placeable) second, (Placeable.PlacementScope) p1);
    case 6: return SearchBarDefaults.r(flag, (CoroutineScope) first, (SearchBarState) second, (FocusState) p1);
    case 5: return PagerKt.h(flag, (PagerState) first, (CoroutineScope) second, (SemanticsPropertyReceiver) p1);
    case 4: return FlexibleBottomSheetKt.v((FlexibleSheetState) first, flag, (MutableState) second, (Density) p1);
    case 3: return DialogHostKt.a((NavBackStackEntry) first, flag, (List) second, (DisposableEffectScope) p1);
    // This branch passes second without a cast, so any object is accepted there.
    case 2: return ContentBlurHandlerKt.a(flag, (ContentBlurHandler) first, second, (DisposableEffectScope) p1);
    // Cases 1 and 0 call same-named CareReportLogic classes from the hospital and senior-care
    // packages with identical arguments; only the package differs.
    case 1: return de.daldaro.core.shared.forms.hospital.logic.CareReportLogic.a((de.daldaro.core.shared.forms.hospital.logic.CareReportLogic.State) first, flag, (FocusPoint) second, (List) p1);
    case 0: return CareReportLogic.a((CareReportLogic.State) first, flag, (FocusPoint) second, (List) p1);
    }
  }
}
