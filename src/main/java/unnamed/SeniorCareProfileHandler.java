/*
 * Adapts a coroutine scope and the senior care profile view model into a one-argument callback
 * whose argument type depends on kind.
 */
package unnamed;

import de.daldaro.core.mobile.userprofile.UserProfileScreenAction;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SeniorCareProfileHandler implements Function1 {
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final SeniorCareUserProfileScreenViewModel viewModel;

    public SeniorCareProfileHandler(CoroutineScope coroutineScope, SeniorCareUserProfileScreenViewModel viewModel, int kind) {
        this.kind = kind;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to UserProfileScreenAction for helper f. Any other kind casts
        // it to IllegalArgumentException for helper b, so passing the wrong type for the kind
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SeniorCareUserProfileScreenKt.f(this.coroutineScope, this.viewModel, (UserProfileScreenAction) obj);
            default:
                return SeniorCareUserProfileScreenKt.b(this.coroutineScope, this.viewModel, (IllegalArgumentException) obj);
        }
    }
}
