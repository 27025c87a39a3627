/*
 * Sets a view's bottom margin to a fixed extra amount plus the navigation bar's bottom inset each
 * time insets are applied, and passes the insets on unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetMarginListener
    implements androidx.core.view.OnApplyWindowInsetsListener {
  public final int additionalPadding;

  public BottomInsetMarginListener(int additionalPadding) {
    this.additionalPadding = additionalPadding;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View mView, WindowInsetsCompat insets) {
    int systemBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
    // Example: 16 extra plus a 48 inset gives a margin of 64, which setLayoutParams then applies.
    layoutParams.bottomMargin = additionalPadding + systemBottom;
    mView.setLayoutParams(layoutParams);
    return insets;
  }
}
