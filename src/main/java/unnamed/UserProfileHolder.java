/*
 * Creates, for each instance, a coroutine scope on the main dispatcher and a new
 * SeniorCareUserProfileFragment.
 */
package unnamed;

import de.daldaro.sdk.api.seniorcare.SeniorCareUserProfileFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class UserProfileHolder {
    /**
     * Coroutines launched in this scope run on the main thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public final SeniorCareUserProfileFragment profileFragment = new SeniorCareUserProfileFragment();
  }
