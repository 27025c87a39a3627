/*
 * Fills the rows of StempelzeitenListe from Dienst records, reusing row views through a holder
 * stored as each view's tag. Each row shows the start day and time, the end time or a running
 * marker, and a description of the record's iAufgabe value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.StempelzeitenListe;
import de.peltevia.vivendimobil5.R;

public final class StempelzeitenListAdapter extends DaoListAdapter {
    public final StempelzeitenListe stempelzeitenListe;

    /**
     * The first argument is kept for inflating rows. The second goes to the superclass together
     * with the int, and both arguments have the screen's type.
     */
    public StempelzeitenListAdapter(StempelzeitenListe activity, StempelzeitenListe context, int i) {
        super(context, i);
        this.stempelzeitenListe = activity;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemViewHolder;
        // A fresh view is inflated without a parent and its four TextViews are cached in a new
        // holder. A recycled view returns the holder set earlier, so the lookups are skipped.
        if (view == null) {
            listItemViewHolder = new ListItemHolder();
            view = ((LayoutInflater) this.stempelzeitenListe.getSystemService("layout_inflater")).inflate(R.layout.stempelzeiten_liste_item, (ViewGroup) null);
            listItemViewHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemViewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemViewHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemViewHolder.valueText = (TextView) view.findViewById(R.id.text4);
            view.setTag(listItemViewHolder);
        } else {
            listItemViewHolder = (ListItemHolder) view.getTag();
        }
        Dienst dienst = (Dienst) getItem(i);
        // A null item leaves the view as it was, so a recycled row keeps its previous texts.
        if (dienst != null) {
            String formatTimeOnly = TextFormatUtils.formatTimeOnly(dienst.BisDatum, false);
            // An empty formatted end time is replaced by " läuft", keeping its leading space.
            if (formatTimeOnly.length() <= 0) {
                formatTimeOnly = " läuft";
            }
            listItemViewHolder.titleText.setText(TextFormatUtils.formatDayMonth(dienst.AbDatum));
            listItemViewHolder.subtitleText.setText(TextFormatUtils.formatTimeOnly(dienst.AbDatum, false));
            listItemViewHolder.detailText.setText(formatTimeOnly);
            listItemViewHolder.valueText.setText(AppServices.tourListFilter.describeRecordWithSuffix(Integer.valueOf(dienst.iAufgabe), ""));
        }
        return view;
    }
}
