/*
 * Bundles a captured object with an id into a no-argument callback. invoke casts the object to the
 * type that id expects, calls the matching method with it and returns the result.
 */
package unnamed;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.PreferenceUtils;

import de.daldaro.core.mobile.ui.components.pickers.WheelPickerState;
import de.daldaro.sdk.DaldaroSDKImpl;

import kotlin.jvm.functions.Function0;

public final class DeferredCall5 implements Function0 {
    public final int id;
    public final Object target;

    public DeferredCall5(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                return DaldaroSDKImpl.a((DaldaroSDKImpl) obj);
            case 1:
                return WheelPickerState.a((WheelPickerState) obj);
            case 2:
                return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl) obj);
            case 3:
                return WorkContinuationImpl.a((WorkContinuationImpl) obj);
            // getLastCancelAllTimeMillis yields a long, which is boxed here because invoke must
            // return an Object. A target of the wrong type throws ClassCastException at the cast.
            case 4:
                return ((PreferenceUtils) obj).getLastCancelAllTimeMillis();
            default:
                return ZslControlImpl.d((ZslControlImpl) obj);
        }
    }
}
