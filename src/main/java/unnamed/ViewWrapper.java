/*
 * Adds nothing; passes the view and int straight to ProtokollViewHolder.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper extends ProtokollViewHolder {
    public ViewWrapper(View view, int eintragItem) {
        super(view, eintragItem);
    }
}
