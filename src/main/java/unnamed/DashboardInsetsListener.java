/*
 * Applies window insets to the dashboard's views each time the system dispatches them. The
 * listener holds the content view's padding captured at construction and adds the horizontal
 * insets to it on each pass, so repeated dispatches don't pile up padding. It also writes the
 * left, right and top insets into fields of MainFrmDashboard and pads the app bar, scroll view,
 * client list and search bar. Finally it moves the toolbar down by the top inset and recomputes
 * the app bar height using the previous top inset.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

public final class DashboardInsetsListener implements OnApplyWindowInsetsListener {
    public final MainFrmDashboard dashboard;
    public final View contentView;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public DashboardInsetsListener(MainFrmDashboard dashboard, View contentView, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.dashboard = dashboard;
        this.contentView = contentView;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {

        final int __clinit__ = MainFrmDashboard.INITIAL_VALUE;
        // Of the four values, first and third are used as left and right, second as top and fourth
        // as bottom padding of the scroll view.
        IntQuadruple insetsSafe = WindowInsetsMapper.toSafeInsets(originalInsets);
        int l = insetsSafe.first;
        dashboard.extraPaddingStart = l;
        int r = insetsSafe.third;
        dashboard.extraPaddingEnd = r;
        // The old top inset is saved before being overwritten, because the app bar height
        // correction below subtracts it.
        int oldTop = dashboard.insetTop;
        dashboard.insetTop = insetsSafe.second;

        dashboard.appBar2.setPadding(l, 0, r, 0);

        if (contentView != null) {
            // Keep the original padding and add the horizontal insets
            contentView.setPadding(paddingLeft + l, paddingTop, paddingRight + r, paddingBottom);
        }

        int paddingHorizontal = 0;

        // contentPadding is a nullable Integer; when it is set, it is added on both sides on top
        // of the insets.
        if (dashboard.contentPadding != null) {
            paddingHorizontal = dashboard.contentPadding;
        }

        if (dashboard.scrollView != null) {
            // Turning off clipToPadding lets scrolled content draw into the bottom padding instead
            // of being cut off at the inset edge.
            dashboard.scrollView.setPadding(l + paddingHorizontal, 0, paddingHorizontal + r, insetsSafe.fourth);
            dashboard.scrollView.setClipToPadding(false);
        }

        if (dashboard.klientRecycler != null) {
            View recycler = dashboard.klientRecycler;
            recycler.setPadding(l + paddingHorizontal, recycler.getPaddingTop(), paddingHorizontal + r, recycler.getPaddingBottom());
        }

        if (dashboard.searchFilterLayout != null) {
            View searchLayout = dashboard.searchFilterLayout;
            searchLayout.setPadding(l + paddingHorizontal, 0, paddingHorizontal + r, 0);
        }

        ConstraintLayout.LayoutParams toolbarParams = (ConstraintLayout.LayoutParams) dashboard.toolbar.getLayoutParams();
        toolbarParams.topMargin = dashboard.insetTop;
        dashboard.toolbar.setLayoutParams(toolbarParams);

        // correct appbar height
        int appBarHeight = dashboard.appBar2.getLayoutParams().height;

        // Removes the previous top inset from the current height. Example: a height of 200 px with
        // an old inset of 24 gives 176. A result of 0 or less, as with a negative layout constant,
        // falls back to the full app bar dimension.
        appBarHeight = appBarHeight - oldTop;
        if (appBarHeight <= 0) {
            Resources resources = dashboard.getResources();
            appBarHeight = resources.getDimensionPixelSize(R.dimen.mainfrm_appbar_height_full);
        }
        dashboard.setAppBarHeight(appBarHeight);

        // The original insets object is returned as given.
        return originalInsets;
    }
}
