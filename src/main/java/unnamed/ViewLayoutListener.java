package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.gui.base.controls.ContentView;
import de.peltevia.vivendimobil5.R;

/**
 * A {@link ViewTreeObserver.OnGlobalLayoutListener} that executes a concrete action depending
 * on the mode provided by the constructor.
 *
 * Mode 0 sets the indicator bounds of an {@link ExpandableListView}; any other mode hides or shows
 * the bottom bar of a {@link ContentView} depending on the virtual keyboard.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final ViewGroup view;

    /**
     * Constructs a {@link ViewLayoutListener} for a given {@link ViewGroup} with the given mode.
     *
     * @param view the view to set the indicator (e.g. an {@link ExpandableListView}).
     * @param mode the mode defines the action to be executed on the given {@link ViewGroup}
     *             within {@link #onGlobalLayout()}.
     */
    public ViewLayoutListener(ViewGroup view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * Runs on every layout pass, so each branch only sets state and can repeat without harm. view
     * must be an ExpandableListView for mode 0 and a ContentView otherwise, or the cast fails.
     */
    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0:
                final ExpandableListView expandableListView = (ExpandableListView) view;
                // Raw pixels, not scaled by density.
                final int spaceForExpandableListIndicator = 60;
                expandableListView.setIndicatorBounds(expandableListView.getRight() - spaceForExpandableListIndicator,
                        expandableListView.getWidth());
                break;
            default:
                // detect whether the virtual keyboard is opened
                Rect r = new Rect();
                ContentView contentView = (ContentView) view;
                contentView.getWindowVisibleDisplayFrame(r);
                // Root view height minus visible frame height; a large gap means something,
                // usually the keyboard, covers the window.
                int heightDiff = contentView.getRootView().getHeight() - (r.bottom - r.top);
                final int KEYBOARD_HEIGHT = 100;
                // The threshold is 100 dp converted to pixels: at densityDpi 480 it is 480 / 160 *
                // 100 = 300 px.
                if (heightDiff > contentView.getContext().getResources().getDisplayMetrics().densityDpi
                        / (float) DisplayMetrics.DENSITY_DEFAULT * KEYBOARD_HEIGHT) {
                    // virtual keyboard opened: hide the bottom bar
                    // only remove buttons, if device reaches minimum required size (= small screen) and if within landscape mode
                    boolean deviceReachesMinimumRequiredSize = contentView.getResources().getInteger(R.integer.screenSizeMin) <= contentView.getResources().getInteger(R.integer.smallScreenSize);
                    boolean landscapeMode = contentView.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE;
                    if (deviceReachesMinimumRequiredSize && landscapeMode) {
                        LinearLayout ll = contentView.findViewById(R.id.bottom_bar);
                        if (ll != null) {
                            ll.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Shown again whenever the gap is small, regardless of screen size or
                    // orientation.
                    LinearLayout ll = contentView.findViewById(R.id.bottom_bar);
                    if (ll != null) {
                        ll.setVisibility(View.VISIBLE);
                    }
                }
        }
    }
}
