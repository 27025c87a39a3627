/*
 * Binds a client's area assignments (BereichZuord items) to list rows on the KlientBereiche
 * screen. Recycled row views are reused through a holder kept in the view tag, and the
 * DaoListAdapter base styles each row against the screen's activated position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.KlientBereiche;
import de.peltevia.vivendimobil5.R;

public final class BereichListAdapter extends DaoListAdapter {
    public final KlientBereiche screen;

    /**
     * The first screen argument is kept for inflation and the selection lookup; the second goes,
     * with the int, to the DaoListAdapter constructor.
     */
    public BereichListAdapter(KlientBereiche klientBereiche, KlientBereiche klientBereiche2, int i) {
        super(klientBereiche2, i);
        this.screen = klientBereiche;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        ListItemHolder listItemHolder;
        KlientBereiche klientBereiche = this.screen;
        // A null view means there is no row to recycle, so a new one is inflated and its four
        // child views are cached in a holder; later binds then skip findViewById.
        if (view == null) {
            listItemHolder = new ListItemHolder();
            rowView = ((LayoutInflater) klientBereiche.getSystemService("layout_inflater")).inflate(R.layout.klient_bereiche_liste_item, (ViewGroup) null);
            listItemHolder.iconView = (ImageView) rowView.findViewById(android.R.id.icon);
            listItemHolder.titleText = (TextView) rowView.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) rowView.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) rowView.findViewById(R.id.text3);
            rowView.setTag(listItemHolder);
        } else {
            // A recycled row must carry the holder set when it was inflated; the cast relies on
            // every row coming from this method.
            rowView = view;
            listItemHolder = (ListItemHolder) view.getTag();
        }
        BereichZuord bereichZuord = (BereichZuord) getItem(i);
        // When getItem returns null, the texts and detail visibility stay as the recycled row had
        // them, and only the selection styling below is reapplied.
        if (bereichZuord != null) {
            listItemHolder.titleText.setText(bereichZuord.toBereichString());
            // AbDatum and BisDatum are wrapped in a Zeitraum and formatted with the flags true and
            // false.
            listItemHolder.subtitleText.setText(TextFormatUtils.formatPeriodWithTime(new Zeitraum(bereichZuord.AbDatum, bereichZuord.BisDatum), true, false));
            // The room number row is hidden when the value is null or empty. It is set
            // visible again on every other bind, because recycled views may still be hidden.
            if (TextUtils.isEmpty(bereichZuord.ZimmerNummer)) {
                listItemHolder.detailText.setVisibility(View.GONE);
            } else {
                listItemHolder.detailText.setVisibility(View.VISIBLE);
                listItemHolder.detailText.setText(bereichZuord.ZimmerNummer);
            }
        }
        int i2 = KlientBereiche.INDEX_NONE;
        // Runs for every row, with or without an item, so the selection highlight follows the row
        // through recycling.
        applySelectionStyle(i, klientBereiche.activatedPosition, 0, rowView);
        return rowView;
    }
}
