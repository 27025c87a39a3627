/*
 * Wraps a Compose MutableState so that one of two lambdas from the manual registration content can
 * be called through Function0, with the index fixed at construction choosing which.
 */
package de.daldaro.core.mobile.deviceregistration.manualregistration;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Chooses the state lambda to call by index.
public final class ManualRegistrationStateFunction implements Function0 {
    public final int index;
    /**
     * Whichever lambda runs gets this same state instance, so both work on one shared holder.
     */
    public final MutableState state;

    public ManualRegistrationStateFunction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ManualRegistrationContentKt$ManualRegistrationContent$1$1$1.getDeviceId(this.state);
            // Any index other than 0 reaches handleState.
            default:
                return ManualRegistrationContentKt$ManualRegistrationContent$1$1$2.handleState(this.state);
        }
    }
}
