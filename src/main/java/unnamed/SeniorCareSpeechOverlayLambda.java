/*
 * Re-invokes the senior care speech button overlay composable with a fixed set of captured
 * dependencies. These are view models for the button and the shared gates, the speech manager, UI
 * callbacks, the device properties, model, connectivity and naming-config managers, a user action
 * context and an enabled flag. Compose calls invoke with a Composer and a boxed changed mask, and
 * the stored values plus that mask go to one of two overlay functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.modelmanager.DaldaroModelManager;
import de.daldaro.core.mobile.seniorcare.SeniorCareNamingConfigManager;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager;
import de.daldaro.core.shared.ui.UserActionContext;
import de.daldaro.library.connectivity.ConnectivityManager;
import de.daldaro.sdk.components.gate.SharedGatesViewModel;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel;
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl;

import kotlin.jvm.functions.Function2;

public final class SeniorCareSpeechOverlayLambda implements Function2 {
    public final int kind;
    public final SeniorCareSpeechButtonUiViewModel speechButtonViewModel;
    public final SharedGatesViewModel sharedGatesViewModel;
    public final SeniorCareSpeechManagerImpl speechManager;
    public final SeniorCareSpeechUiCallbacks callbacks;
    public final DevicePropertiesManager devicePropertiesManager;
    public final DaldaroModelManager modelManager;
    public final ConnectivityManager connectivityManager;
    public final SeniorCareNamingConfigManager namingConfigManager;
    public final UserActionContext userActionContext;
    public final boolean enabled;
    /**
     * A mask captured when this object was built and passed through as is; it is distinct from the
     * mask that invoke receives, which is forwarded after it.
     */
    public final int changed;
    /**
     * Also forwarded unchanged; invoke never reads it.
     */
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The boxed Integer from Compose is unboxed here; both targets receive the stored changed
        // and defaults first, then this composer and the new mask.
        int intValue = ((Integer) changedArg).intValue();
        // Both branches pass the same fourteen arguments in the same order; only kind tells them
        // apart, with 0 picking one function and any other value the other.
        switch (kind) {
            case 0:
                return SeniorCareSpeechButtonUIOverlayKt.k(speechButtonViewModel, sharedGatesViewModel, speechManager, callbacks, devicePropertiesManager, modelManager, connectivityManager, namingConfigManager, userActionContext, enabled, changed, defaults, composer, intValue);
            default:
                return SeniorCareSpeechButtonUIOverlayKt.l(speechButtonViewModel, sharedGatesViewModel, speechManager, callbacks, devicePropertiesManager, modelManager, connectivityManager, namingConfigManager, userActionContext, enabled, changed, defaults, composer, intValue);
        }
    }

    public SeniorCareSpeechOverlayLambda(SeniorCareSpeechButtonUiViewModel speechButtonViewModel, SharedGatesViewModel sharedGatesViewModel, SeniorCareSpeechManagerImpl speechManager, SeniorCareSpeechUiCallbacks callbacks, DevicePropertiesManager devicePropertiesManager, DaldaroModelManager modelManager, ConnectivityManager connectivityManager, SeniorCareNamingConfigManager namingConfigManager, UserActionContext userActionContext, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.speechButtonViewModel = speechButtonViewModel;
        this.sharedGatesViewModel = sharedGatesViewModel;
        this.speechManager = speechManager;
        this.callbacks = callbacks;
        this.devicePropertiesManager = devicePropertiesManager;
        this.modelManager = modelManager;
        this.connectivityManager = connectivityManager;
        this.namingConfigManager = namingConfigManager;
        this.userActionContext = userActionContext;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
}
