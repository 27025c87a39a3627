/*
 * Compose content lambda bound to one SeniorCareUserProfileFragment. invoke casts the Composer,
 * unboxes the changed-flags Integer and calls one of the fragment class's static render functions
 * with the fragment. Kind 0 chooses renderProfileScreen; any other kind chooses
 * renderThemedContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.sdk.api.seniorcare.SeniorCareUserProfileFragment;

import kotlin.jvm.functions.Function2;

public final class UserProfileComposable implements Function2 {
    // Selects which composable of the fragment is rendered.
    public final int kind;
    public final SeniorCareUserProfileFragment fragment;

    public UserProfileComposable(SeniorCareUserProfileFragment seniorCareUserProfileFragment, int i) {
        this.kind = i;
        this.fragment = seniorCareUserProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SeniorCareUserProfileFragment seniorCareUserProfileFragment = this.fragment;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the Integer argument is null.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SeniorCareUserProfileFragment.renderProfileScreen(seniorCareUserProfileFragment, composer, iIntValue);
            default:
                return SeniorCareUserProfileFragment.renderThemedContent(seniorCareUserProfileFragment, composer, iIntValue);
        }
    }
}
