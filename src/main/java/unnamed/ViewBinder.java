/*
 * A callback contract that fills an Android View from one data object of unspecified type.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
    void bind(View view, Object object);
}
