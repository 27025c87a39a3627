/*
 * Forwards a value delivered to this consumer to one of two static FragmentActivity hooks on the
 * held activity; kind 0 treats the value as a Configuration, and any other kind treats it as an
 * Intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public ActivityConsumer(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

	@Override
	public final void accept(Object configuration) {
		switch (this.kind) {
			case 0:
                FragmentActivity.O(this.activity, (Configuration) configuration);
                return;
            default:
                // A value of the wrong type for the chosen kind fails its cast with
                // ClassCastException before the hook is reached.
                FragmentActivity.Q(this.activity, (Intent) configuration);

		}
    }
}
