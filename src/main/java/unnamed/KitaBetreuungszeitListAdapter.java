/*
 * Lists weekly care time entries for a child care client, showing the weekdays as the title and
 * the date range as the subtitle of each row. Rows reuse a holder stored in the view tag, so the
 * lookups by id happen once per inflated view. Each row is shown disabled and then styled for
 * selection by the base adapter.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.WochenbetreuungDetail;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungszeit;
import de.peltevia.vivendimobil5.R;

public final class KitaBetreuungszeitListAdapter extends DaoListAdapter {
    /**
     * Screen used to get the layout inflater; the base adapter receives a second screen reference,
     * which may be the same object.
     */
    public final KitaBetreuungszeit betreuungszeitScreen;

    public KitaBetreuungszeitListAdapter(KitaBetreuungszeit betreuungszeit, KitaBetreuungszeit betreuungszeit2, LinearLayout linearLayout) {
        super(betreuungszeit2, R.layout.klient_kita_betreuung_list_item);
        this.betreuungszeitScreen = betreuungszeit;
        this.container = linearLayout;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolderAlt;
        // A null view means there is nothing to recycle, so a new row is inflated without a parent
        // and its views are cached in the holder.
        if (view == null) {
            listItemHolderAlt = new ListItemHolder();
            view = ((LayoutInflater) this.betreuungszeitScreen.getSystemService("layout_inflater")).inflate(R.layout.klient_kita_betreuung_item, (ViewGroup) null);
            listItemHolderAlt.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolderAlt.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolderAlt.rootView = view.findViewById(R.id.listitem);
            view.setTag(listItemHolderAlt);
        } else {
            listItemHolderAlt = (ListItemHolder) view.getTag();
        }
        WochenbetreuungDetail wochenbetreuungDetail = (WochenbetreuungDetail) getItem(i);
        // A null item leaves a recycled row showing its previous text; only the selection styling
        // below is still applied.
        if (wochenbetreuungDetail != null) {
            listItemHolderAlt.titleText.setText(TextFormatUtils.formatWeekdays(wochenbetreuungDetail.Wochentage));
            // The normal style is reset on every bind because a recycled row may carry
            // another style.
            listItemHolderAlt.titleText.setTypeface(null, Typeface.NORMAL);
            listItemHolderAlt.subtitleText.setText(TextFormatUtils.formatPeriodWithTime(new Zeitraum(wochenbetreuungDetail.AbDatum, wochenbetreuungDetail.BisDatum), false, true));
            listItemHolderAlt.rootView.setEnabled(false);
        }
        applySelectionStyle(i, -1, 0, view);
        return view;
    }
}
