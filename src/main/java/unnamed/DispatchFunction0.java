/*
 * Wraps a single no-argument action as a Function0 whose invoke hands that action to one of four
 * functions chosen by selector and returns that function's result.
 */
package unnamed;

import de.daldaro.core.mobile.auth.userselector.UserSelectorBottomSheetKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardKt;
import de.daldaro.sdk.api.vehicleinspection.VehicleInspectionUserProfileViewModel_androidKt;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function that passes the captured action to a target chosen by {@link #selector}.
 */
public final class DispatchFunction0 implements Function0 {
  public final int selector;

  public DispatchFunction0(Function0 action, int selector) {
    this.selector = selector;
    this.action = action;
  }

  @Override public final Object invoke() {
    // Selectors 0, 1 and 2 pick the upload-size dialog, the user selector sheet and the inspection
    // form card functions, and any other value uses the user-profile view-model function.
    switch (selector) {
    default: return VehicleInspectionUserProfileViewModel_androidKt.a(action);
    case 2: return VehicleInspectionFormCardKt.i(action);
    case 1: return UserSelectorBottomSheetKt.a(action);
    case 0: return UploadSizeLimitDialogKt.b(action);
    }
  }

  public final Function0 action;
}
