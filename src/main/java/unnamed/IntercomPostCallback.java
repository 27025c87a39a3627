/*
 * Holds an IntercomPostActivity and a selector so a no-argument Function0 can run one of two
 * static helpers on it. Variant 0 calls S, any other value calls R, and the helper's result is
 * returned as is.
 */
package unnamed;

import io.intercom.android.sdk.post.IntercomPostActivity;

import kotlin.jvm.functions.Function0;

public final class IntercomPostCallback implements Function0 {
    // Selects which IntercomPostActivity target is invoked.
    public final int variant;
    public final IntercomPostActivity activity;

    public IntercomPostCallback(IntercomPostActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return IntercomPostActivity.S(this.activity);
            default:
                return IntercomPostActivity.R(this.activity);
        }
    }
}
