/*
 * Holds one row of a client list in a RecyclerView and opens a client dashboard when the row is
 * tapped. A tap maps the row position to a Klient in the adapter's displayedKlienten and looks up
 * its externalId in AppServices.klientRepository. It then hides the soft keyboard and starts
 * KlientDashboard for the record it found.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.KlientInfoChipGroup;

import io.reactivex.disposables.Disposable;

public final class KlientListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final KlientChooserAdapter adapter;
    public Disposable disposable;
    
    public View containerView = null;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public TextView dateView = null;
    public TextView statusView = null;
    public TextView addressView = null;
    public TextView phoneView = null;
    public TextView ageView = null;
    public ImageView photoView = null;
    public int boundPosition = RecyclerView.NO_POSITION;
    public LinearLayout chipRow = null;
    public KlientInfoChipGroup infoChips = null;
    public AppCompatImageView iconView = null;

    /**
     * This field is typed as ItemClickHandler but is assigned a MainFrmDashboard. onClick casts it
     * back so it can call getSystemService and getCurrentFocus on it.
     */
    public final ItemClickHandler callbacks;
    public Klient klient;

    public KlientListViewHolder(KlientChooserAdapter adapter, View itemView, MainFrmDashboard callbacks) {
        super(itemView);
        this.adapter = adapter;
        this.callbacks = callbacks;
        
        // In compact mode only the first child of the item view takes taps, which requires the
        // item view to be a ViewGroup with at least one child. Otherwise the whole row takes taps.
        if (adapter.compact)
            ((ViewGroup) itemView).getChildAt(0).setOnClickListener(this);
        else
            itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // NO_POSITION means the holder is no longer bound to an adapter item, for example while
        // the item is being removed. There is then no client to open, so the tap does nothing.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        Integer oid = ((Klient) adapter.displayedKlienten.get(getBindingAdapterPosition())).externalId;
        MainFrmDashboard dashboard = (MainFrmDashboard) callbacks;
        ObjectDB db = AppServices.klientRepository.findByExtId(oid);
        if (db == null)
            return;
        // hide the soft keyboard before switching to the client dashboard
        InputMethodManager imm = (InputMethodManager) dashboard.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so the keyboard is not hidden.
        if (dashboard.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(dashboard.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        KlientDashboard.startDashboard(db.externalId, dashboard, 1010, false);
    }
}
