/*
 * Serves a BaseActivity in two roles. As a Supplier it returns supplyPrimary for mode 0 and
 * supplySecondary otherwise. As an insets listener it pads the title bar and reports the insets to
 * the host.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import de.peltevia.vivendimobil5.R;

public final class TitleBarInsetsListener implements Supplier, OnApplyWindowInsetsListener {

    public final int mode;
    public final BaseActivity host;

    public TitleBarInsetsListener(BaseActivity host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override public Object get() {
        switch (this.mode) {
            case 0: return this.host.supplyPrimary();
            default: return this.host.supplySecondary();
        }
    }

    @Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        IntQuadruple safeInsets = WindowInsetsMapper.toSafeInsets(insets);
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        // second is the value used as top padding below, and it is also stored as the host's
        // topInset before any other step.
        this.host.topInset = safeInsets.second;
        View titleBar = v.findViewById(R.id.action_titelbar);
        // A missing title bar counts as shown; only a present bar whose visibility is GONE sets
        // hideTitlebar.
        boolean hideTitlebar = titleBar != null && titleBar.getVisibility() == View.GONE;
        if (titleBar != null && !hideTitlebar) {
            // a visible title bar takes the top inset as its padding
            titleBar.setPadding(safeInsets.first, safeInsets.second, safeInsets.third, 0);
        }
        this.host.onInsetsApplied(v, safeInsets.first, safeInsets.third, hideTitlebar, safeInsets.second, safeInsets.fourth, imeInsets);
        // The insets are returned unchanged, so they are not consumed here.
        return insets;
    }

}
