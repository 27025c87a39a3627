/*
 * Selects all text in the focused view when it gains focus, so typing replaces the old value; the
 * listener must be attached to an EditText or the cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class SelectAllOnFocusListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((EditText) view).selectAll();
        }
    }
}
