/*
 * Applies window insets to a view as padding or margins, with two pixel offsets and an id fixed at
 * construction. The listener returns the insets it received unchanged, so views further down still
 * get them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
  public final int dispatchId;
  public final int firstOffset;
  public final int secondOffset;

  /**
   * The offsets swap roles between cases. For id 0, firstOffset adds to the left padding and
   * secondOffset is the fixed top padding. For any other id, firstOffset adds to the bottom margin
   * and secondOffset to the right margin.
   */
  public WindowInsetsPaddingListener(int firstOffset, int secondOffset, int dispatchId) {
    this.dispatchId = dispatchId;
    this.firstOffset = firstOffset;
    this.secondOffset = secondOffset;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    int id = this.dispatchId;
    final int secondOffset = this.secondOffset;
    int firstOffset = this.firstOffset;
    switch (id) {
      case 0: {
        // pad the view so it stays clear of bars, cutouts and the keyboard
        Insets navigationInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        Insets systemBarInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets cutoutInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.displayCutout());
        // Example: with firstOffset 16, a system bar left inset of 0 and a cutout left inset of
        // 80, the left padding is 96.
        final int left = firstOffset + Math.max(systemBarInsets.left, cutoutInsets.left);
        final int right = Math.max(navigationInsets.right, cutoutInsets.right);
        // The larger of the navigation bar and the keyboard wins. With a 48 px navigation bar and
        // an open 700 px keyboard, the bottom padding is 700; when the keyboard closes it drops
        // back to 48.
        final int bottom = Math.max(
                navigationInsets.bottom, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        );

        // The top padding is always secondOffset and never includes the status bar inset.
        view.setPadding(left, secondOffset, right, bottom);
        return windowInsetsCompat;
      }
      default: {
        Insets navigationInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        // The cast assumes the parent gives the view margin-capable layout params; other params
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: a 48 px navigation bar with firstOffset 24 gives a bottom margin of 72.
        marginLayoutParams.bottomMargin = navigationInsets.bottom + firstOffset;
        marginLayoutParams.rightMargin = secondOffset + navigationInsets.right;
        view.setLayoutParams(marginLayoutParams);
        return windowInsetsCompat;
      }
    }
  }
}
