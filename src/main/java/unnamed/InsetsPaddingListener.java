package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Applies the safe insets as padding: the toolbar gets left/top/right, the list container
// left/right plus its own horizontal padding, and the optional footer left/right/bottom.
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    public final FilterDialogFragment holder;
    public final int extraHeight;
    public final int leftPadding;
    public final int rightPadding;
    public final View footerView;

    public InsetsPaddingListener(
        FilterDialogFragment holder, int extraHeight,
        int leftPadding, int rightPadding, View footerView) {
        this.holder = holder;
        this.extraHeight = extraHeight;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.footerView = footerView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // All padding below uses the safe insets, not the raw ones passed in.
        IntQuadruple safe = WindowInsetsMapper.toSafeInsets(insets);

        // The insets are carried by the toolbar, list and footer, so the host view keeps no
        // padding of its own.
        view.setPadding(0, 0, 0, 0);

        holder.toolbar.setPadding(safe.first, safe.second, safe.third, 0);

        // The toolbar grows by the top inset so its content keeps the configured height.
        if (extraHeight > 0) {
            ViewGroup.LayoutParams tbLp = holder.toolbar.getLayoutParams();
            // A top inset of 24 with extraHeight 56 gives a toolbar height of 80.
            tbLp.height = safe.second + extraHeight;
            holder.toolbar.setLayoutParams(tbLp);
        }

        holder.filterRecycler.setPadding(safe.first + leftPadding, 0,
            rightPadding + safe.third, 0);
        // Without this the list items would be cut off at the padded edges instead of scrolling
        // under them.
        holder.filterRecycler.setClipToPadding(false);

        if (footerView != null) {
            footerView.setPadding(safe.first, 0, safe.third, safe.fourth);
        }

        // The insets are returned as received, not consumed, so further dispatch still sees them.
        return insets;
    }
}
