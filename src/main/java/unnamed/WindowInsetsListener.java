/*
 * Forwards each window insets callback to a static ViewGroupCompat helper and returns whatever
 * insets that helper gives back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(final View view1, final WindowInsets windowInsets) {
        return ViewGroupCompat.b(view1, windowInsets);
    }
}
