package unnamed;

import android.view.View;

/**
 * Implementations put the given object into the given view.
 */
public interface ViewBinder {
    void setViewValue(View view, Object object);
}
