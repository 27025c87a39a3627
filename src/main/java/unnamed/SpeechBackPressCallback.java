/*
 * Handles back presses for a VivaFragment. While speech-to-text is active it only shows an error
 * toast; otherwise it resets the fragment's views to the button state.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import de.peltevia.vivendimobil5.R;

public final class SpeechBackPressCallback extends OnBackPressedCallback {
    public final VivaFragment fragment;

    public SpeechBackPressCallback(VivaFragment vivaFragment) {
        // Created disabled, so the back-press dispatcher skips this callback until
        // setEnabled(true) is called on it.
        super(false);
        this.fragment = vivaFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        VivaFragment vivaFragment = this.fragment;
        if (vivaFragment.vivaManager.isSpeechToTextActive()) {
            FragmentActivity activity = vivaFragment.getActivity();
            // getActivity can return null when the fragment is not attached; the press is then
            // handled with no toast and no view changes.
            if (activity != null) {
                Toast.makeText(activity, vivaFragment.getString(R.string.viva_stt_error), Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        // Hides the web view and progress bar, shows the button and
        // posts false. Nothing here disables the callback.
        vivaFragment.webView.setVisibility(View.GONE);
        vivaFragment.vivaButton.setVisibility(View.VISIBLE);
        vivaFragment.vivaButton.setImageResource(R.drawable.vc_viva);
        vivaFragment.accessTokenData.postValue(Boolean.FALSE);
        vivaFragment.progressBar.setVisibility(View.GONE);
    }
}
