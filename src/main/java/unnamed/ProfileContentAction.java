/*
 * Zero-argument action that calls one of two static profile-content functions with the stored view
 * state and callback. Only the constructor's parameter order picks the branch: content first sets
 * 0, callback first sets 1, and invoke dispatches on that value.
 */
package unnamed;

import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileContentAction implements Function0 {
    /**
     * Never changes after construction, and only 0 or 1 is ever assigned.
     */
    public final int switching_field;
    public final SeniorCareUserProfileScreenViewState.Content content;
    public final Function1 callback;

    public ProfileContentAction(Function1 function1, SeniorCareUserProfileScreenViewState.Content content) {
        this.switching_field = 1;
        this.callback = function1;
        this.content = content;
    }

    public ProfileContentAction(SeniorCareUserProfileScreenViewState.Content content, Function1 function1) {
        this.switching_field = 0;
        this.content = content;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return SeniorCareUserProfileContentKt.p(this.content, this.callback);
            default:
                return SeniorCareUserProfileContentKt.l(this.content, this.callback);
        }
    }
}
