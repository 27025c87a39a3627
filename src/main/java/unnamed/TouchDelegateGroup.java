/*
 * Extends the touch area of one view to several regions by sending each touch event to every
 * delegate in a list. The base class receives a shared empty rectangle, and because onTouchEvent
 * is overridden without calling the base, its own bounds check plays no part. The result is true
 * when at least one delegate consumed the event.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;

import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;

import java.util.ArrayList;
import java.util.Iterator;

public final class TouchDelegateGroup extends TouchDelegate {
    public static final Rect rect;
    /**
     * Delegates are visited in insertion order; when the list is empty, onTouchEvent returns
     * false.
     */
    public final ArrayList delegates = new ArrayList();

    static {
        rect = new Rect();
    }

    public TouchDelegateGroup(PersonInfoActionFeld personInfoActionFeld) {
        super(TouchDelegateGroup.rect, personInfoActionFeld);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean handled = false;
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();
        Iterator iterator = delegates.iterator();
        // Every delegate sees the event at the original location
        while (iterator.hasNext()) {
            TouchDelegate next = (TouchDelegate) iterator.next();
            // The location is reset before each delegate, because a TouchDelegate moves the
            // event's location when it forwards it to its own view.
            motionEvent.setLocation(eventX, eventY);
            // There is no early exit, so later delegates still get the event after one has handled
            // it.
            if (next.onTouchEvent(motionEvent)) {
                handled = true;
            }
        }
        return handled;
    }
}
