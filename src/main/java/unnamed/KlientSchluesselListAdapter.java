/*
 * List adapter for client key entries. It inflates or recycles a row with four texts, fills them
 * from the KlientSchluessel at that position, and styles the row against the screen's activated
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.klient.KlientSchluesselVerwaltung;
import de.peltevia.vivendimobil5.R;

public final class KlientSchluesselListAdapter extends DaoListAdapter {
    public final KlientSchluesselVerwaltung verwaltung;

    /**
     * The first argument is kept for inflation and for the activated position. The second goes to
     * the superclass together with the int.
     */
    public KlientSchluesselListAdapter(KlientSchluesselVerwaltung klientSchluesselVerwaltung, KlientSchluesselVerwaltung klientSchluesselVerwaltung2, int i) {
        super(klientSchluesselVerwaltung2, i);
        this.verwaltung = klientSchluesselVerwaltung;
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder viewHolder;
        KlientSchluesselVerwaltung klientSchluesselVerwaltung = this.verwaltung;
        // A row is inflated only when there is no view to recycle. The holder stored as the tag
        // spares the four findViewById lookups whenever the row is reused.
        if (view == null) {
            viewHolder = new ListItemHolder();
            view = ((LayoutInflater) klientSchluesselVerwaltung.getSystemService("layout_inflater")).inflate(R.layout.klient_schluessel_item, null);
            viewHolder.titleText = (TextView) view.findViewById(R.id.text1);
            viewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            viewHolder.detailText = (TextView) view.findViewById(R.id.text3);
            viewHolder.valueText = (TextView) view.findViewById(R.id.text4);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ListItemHolder) view.getTag();
        }
        KlientSchluessel klientSchluessel = (KlientSchluessel) getItem(i);
        if (klientSchluessel != null) {
            // The period is built from the entry's start and end dates. A null AbDatum or BisDatum
            // leaves that end of the Zeitraum as the new instance set it.
            Zeitraum zeitraum = new Zeitraum();
            MyDateTime myDateTime = klientSchluessel.AbDatum;
            if (myDateTime != null) {
                zeitraum.AbDatum.setDateTime(myDateTime);
            }
            MyDateTime myDateTime2 = klientSchluessel.BisDatum;
            if (myDateTime2 != null) {
                zeitraum.BisDatum.setDateTime(myDateTime2);
            }
            // The title shows the formatted period, the subtitle the key type text looked up by
            // iSchluesselArt, then come the number and the depot text.
            viewHolder.titleText.setText(TextFormatUtils.formatPeriodWithTime(zeitraum, true, false));
            viewHolder.subtitleText.setText(DaoHolderMain.globalInitSchluesselArtDao.describeById(klientSchluessel.iSchluesselArt));
            viewHolder.detailText.setText(klientSchluessel.Nummer);
            viewHolder.valueText.setText(klientSchluessel.getDepotString());
        }
        int i2 = KlientSchluesselVerwaltung.DEFAULT_VALUE;
        // Runs for every position, even when the item is null, so the selection style is reapplied
        // on each bind.
        applySelectionStyle(i, klientSchluesselVerwaltung.activatedPosition, 0, view);
        return view;
    }
}
