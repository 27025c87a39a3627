package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

/**
 * Observes a Boolean where only Boolean.TRUE counts as enabled. Both null and false disable.
 */
public final class EnabledStateObserver implements Observer {
    public final VivaFragment fragment;
    public final SpeechBackPressCallback callback;
    public final View view;

    public EnabledStateObserver(VivaFragment vivaFragment, SpeechBackPressCallback speechBackPressCallback, View view) {
        this.fragment = vivaFragment;
        this.callback = speechBackPressCallback;
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = Boolean.TRUE;
        boolean equals = bool2.equals(bool);
        SpeechBackPressCallback speechBackPressCallback = this.callback;
        // The back-press callback's enabled state changes in step with the background and the
        // status bar.
        speechBackPressCallback.setEnabled(equals);
        boolean equals2 = bool2.equals(bool);
        VivaFragment vivaFragment = this.fragment;
        View view = this.view;
        // When enabled, the view gets the theme surface colour, or white if the attribute is
        // absent, and the bar is shown. Otherwise the background is cleared and the bar hidden.
        if (equals2) {
            view.setBackgroundColor(MaterialColors.getColor(view, R.attr.colorSurface, Color.WHITE));
            vivaFragment.statusBarBackground.setVisibility(View.VISIBLE);
        } else {
            view.setBackground(null);
            vivaFragment.statusBarBackground.setVisibility(View.GONE);
        }
    }
}
