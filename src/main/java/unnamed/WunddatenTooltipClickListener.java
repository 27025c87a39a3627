/*
 * Shows a tooltip dialog for a wound data item when its view is clicked. The view's tag is used as
 * an id to look up a GlobalInit record, whose InitCont becomes the title and whose wound data
 * tooltip detail string becomes the message.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenBeschreibung;
import de.peltevia.vivendimobil5.R;

public final class WunddatenTooltipClickListener implements View.OnClickListener {
    public final WunddatenBeschreibung activity;

    public WunddatenTooltipClickListener(WunddatenBeschreibung activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view's tag must be an Integer, or the cast throws ClassCastException.
        GlobalInit globalInitById = (GlobalInit) AppServices.categoryFilter.dao.findById((Integer) view.getTag());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so back presses and outside touches do nothing; the OK button, which has
        // no listener, only dismisses the dialog.
        builder.setCancelable(false);
        builder.setTitle(globalInitById.InitCont);
        builder.setMessage(globalInitById.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_TOOLTIP));
        builder.setNegativeButton(R.string.ok, null);
        builder.create().show();
    }
}
