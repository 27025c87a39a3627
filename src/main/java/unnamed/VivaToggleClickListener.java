/*
 * Handles a click on the fragment's toggle. If the web view is visible, the click hides it.
 * Otherwise, in training mode, it only shows a long error toast. Outside training mode it posts
 * true to accessTokenData and asks the manager for a new access token and user context.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil5.R;

public final class VivaToggleClickListener implements View.OnClickListener {

    // Fields
    public final VivaFragment owner;
    public final boolean trainingMode;

    public VivaToggleClickListener(final VivaFragment owner, final boolean trainingMode) {
        this.owner = owner;
        this.trainingMode = trainingMode;
    }

    @Override
    public void onClick(final View view) {
        VivaFragment fragment = this.owner;
        VivaManager vivaManager = fragment.vivaManager;
        if (fragment.webView.getVisibility() == View.VISIBLE) {
            fragment.webView.setVisibility(View.GONE);
        } else if (trainingMode) {
            // The toast is skipped when the fragment is detached or hosted by another activity
            // type, so in that case a training-mode click shows nothing.
            if (fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity())
                        .showToast(Toast.LENGTH_LONG, fragment.getString(R.string.viva_schulungsmodus_error));
            }
        } else {
            // The flag is posted before the two manager requests start.
            fragment.accessTokenData.postValue(true);
            vivaManager.getNewAccessToken();
            vivaManager.getNewUserContext();
        }
    }
}
