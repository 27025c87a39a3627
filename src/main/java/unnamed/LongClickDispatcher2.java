/*
 * Routes a view's long-click to one of three handlers chosen by kind, casting the captured target
 * to the type that mode needs. It returns whether the long-click was consumed. In the default mode
 * it opens a selection action mode on the session's client list, but only for a group session and
 * only while no action mode is active.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditKlienten;

/**
 * Long-click listener shared by several call sites, selected by {@code kind}.
 *
 * mode 0: forwards to a DragStartHelper
 * mode 1: forwards to the long-click listener of an enabled LabelButton
 * other:  starts the selection action mode for group sessions in SitzungEditKlienten
 */
public final class LongClickDispatcher2 implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        int mode = this.kind;
        switch (mode) {
            case 0: {
                DragStartHelper helper = (DragStartHelper) target;
                return helper.onLongClick(v);
            }
            case 1: {
                LabelButton btn = (LabelButton) target;
                boolean result = false;
                // A disabled button, or one without its own listener, returns false, so the
                // long-click is not consumed and the view's normal handling continues.
                if (btn.longClickListener != null && btn.isEnabled()) {
                    result = btn.longClickListener.onLongClick(btn);
                }
                return result;
            }
            default: {
                SessionClientListAdapter adapter = (SessionClientListAdapter) target;
                final SitzungEditKlienten instance = adapter.sessionEdit;

                boolean success = false;

                // An existing actionMode blocks a second start, so a long-click during an active
                // selection returns false.
                if (instance.actionMode == null) {
                    if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()) {
                        instance.actionMode = instance.getActivity().startActionMode(instance.actionModeCallback);
                        // The selection is cleared before the pressed row is toggled, so the new
                        // action mode starts from an empty selection plus the row under v.
                        instance.adapter.clearSelection();
                        instance.toggleItemSelection(adapter.indexOfChildView(v));
                        success = true;
                    }
                }
                return success;
            }
        }
    }
}
