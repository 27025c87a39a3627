/*
 * Static pass-throughs to two Android input method calls. One adds a visible line's left, top,
 * right and bottom bounds to a CursorAnchorInfo builder. The other has the manager accept a stylus
 * handwriting delegation for a view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodHelper {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }

    public static void acceptStylusDelegation(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
