/*
 * Pads a stored view by the window insets each time insets are applied: the first and third values
 * of the mapped insets are added to fixed start and end paddings, the second becomes top padding,
 * and the stored bottom padding stays. The fourth value goes to the first child of v, the view the
 * insets arrive on, which need not be the stored view. The insets are returned as received.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;

public final class NavigationHeaderInsetsListener implements OnApplyWindowInsetsListener {

    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingBottom;
    public final View view;

    public NavigationHeaderInsetsListener(int start, int end, int bottom, View view) {
        this.view = view;

        this.paddingStart = start;
        this.paddingEnd = end;
        this.paddingBottom = bottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int index = MainFrmDashboard.INITIAL_VALUE;

        IntQuadruple set = WindowInsetsMapper.toSafeInsets(insets);

        int leftInset = set.first;
        int topInset = set.second;
        int rightInset = set.third;

        // Example: paddingStart 16 and a first inset of 24 give a left padding of 40; right works
        // the same way with paddingEnd and the third value.
        int left = this.paddingStart + leftInset;
        int right = this.paddingEnd + rightInset;

        // Apply padding
        this.view.setPadding(left, topInset, right, this.paddingBottom);

        // Submit bottom inset to first child only
        if (v instanceof ViewGroup group) {
            // Only the first child gets the fourth value, with its other paddings set to 0; a
            // ViewGroup with no children, or a v that is not a ViewGroup, skips this step.
            if (group.getChildCount() > 0) {
                View content = group.getChildAt(0);
                content.setPadding(0, 0, 0, set.fourth);
            }
        }

        return insets;
    }
}
