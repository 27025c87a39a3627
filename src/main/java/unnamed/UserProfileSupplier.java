/*
 * Defers a call on a UserProfileActivity: invoke passes the stored activity to
 * UserProfileActivity.W when mode is 0 and to UserProfileActivity.T for any other mode, and
 * returns the result.
 */
package unnamed;

import de.daldaro.sdk.userprofile.UserProfileActivity;

import kotlin.jvm.functions.Function0;

public final class UserProfileSupplier implements Function0 {
    public final int mode;
    public final UserProfileActivity activity;
    public UserProfileSupplier(UserProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return UserProfileActivity.W(this.activity);
            default:
                return UserProfileActivity.T(this.activity);
        }
    }
}
