/*
 * Listener that, once a Context becomes available, hands it together with the stored activity to a
 * ComponentActivity or FragmentActivity static helper picked by the selector.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextActivityDispatcher implements OnContextAvailableListener {
    public final int variant;
    public final ComponentActivity activity;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0:
                ComponentActivity.M(this.activity, context);
                return;
            default:
                // The cast happens only when the callback fires, so an activity that is not a
                // FragmentActivity, stored with a non-zero selector, fails at that point rather
                // than at construction.
                FragmentActivity.N((FragmentActivity) this.activity, context);
                return;
        }
    }

    public ContextActivityDispatcher(ComponentActivity componentActivity, int i) {
        this.variant = i;
        this.activity = componentActivity;
    }
}
