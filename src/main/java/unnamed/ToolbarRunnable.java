/*
 * Runs one of two actions on a stored Toolbar: classId 0 collapses its expanded action view, and
 * any other value invalidates its menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int classId;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int classId) {
        this.classId = classId;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        Toolbar toolbar = this.toolbar;
        switch (classId) {
            case 0: {
                toolbar.collapseActionView();
                return;
            }
        }
        toolbar.invalidateMenu();
    }
}
