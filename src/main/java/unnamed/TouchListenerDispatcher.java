/*
 * Shares one touch listener class between two targets: case 0 hands the event to a
 * DragStartHelper, and every other value hands it to the static SearchView.c with the search view
 * first.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int caseId;
    public final Object target;

    public TouchListenerDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                // The returned boolean tells the view whether the touch was consumed, so the
                // result from either target is passed back unchanged.
                return ((DragStartHelper) target).onTouch(view, motionEvent);
            default:
                return SearchView.c((SearchView) target, view, motionEvent);
        }
    }
}
