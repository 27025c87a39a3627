/*
 * Callback for a child action, given as two int values plus the affected view.
 */
package unnamed;

import android.view.View;

public interface ChildActionListener {
    void onChildAction(int i, View view, int i2);
}
