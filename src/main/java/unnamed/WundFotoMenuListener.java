/*
 * Serves four menu items of a WundFotoShow through one listener class. Kind 0 resets the measure
 * view, and 1 opens the measure assistant with a null argument. Kind 2 calls updateScaleMenu with
 * 0, and every other value calls it with 1.
 */
package unnamed;

import android.view.MenuItem;

import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

public final class WundFotoMenuListener implements MenuItem.OnMenuItemClickListener {
    public final WundFotoShow screen;
    public final int kind;

    public WundFotoMenuListener(WundFotoShow screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each branch returns false, so Android treats the click as not consumed and continues its
        // normal handling of the item.
        switch (this.kind) {
            case 0:
                this.screen.measureView.reset();
                return false;
            case 1:
                this.screen.onMeasureAssisstent(null);
                return false;
            case 2:
                int interval0 = WundFotoShow.DEFAULT_VALUE;
                this.screen.updateScaleMenu(0);
                return false;
            default:
                int interval1 = WundFotoShow.DEFAULT_VALUE;
                this.screen.updateScaleMenu(1);
                return false;
        }
    }
}
