/*
 * Supplies the views that a ViewSwitcher swaps between on the balancing edit screen: each call
 * builds a new TextView whose context is the screen wrapped with the
 * TextStyleNormalBilanzierungEdit style.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;
import de.peltevia.vivendimobil5.R;

public final class BilanzierungEditViewFactory implements ViewSwitcher.ViewFactory {
    public final BilanzierungEdit bilanzierungEdit;

    public BilanzierungEditViewFactory(BilanzierungEdit bilanzierungEdit) {
        this.bilanzierungEdit = bilanzierungEdit;
    }

    @Override
    public final View makeView() {
        int defaultValue = BilanzierungEdit.DEFAULT_VALUE;
        int styleRes = R.style.TextStyleNormalBilanzierungEdit;
        BilanzierungEdit bilanzierungEdit = this.bilanzierungEdit;
        // The screen is the base Context, so the TextView gets the screen's theme with this style
        // laid over it; a ViewSwitcher calls the factory once for each of its two children.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(bilanzierungEdit, styleRes);
        return new TextView(contextThemeWrapper);
    }
}
