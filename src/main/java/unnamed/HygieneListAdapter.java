/*
 * Renders one row of a client hygiene list and reuses recycled row views through a holder kept in
 * the view tag. For each Hygiene record it turns the type, art and time-range ids into text
 * through shared lookup DAOs. It fills the title with an unread marker, the value in parentheses,
 * an optional remark line and a date-time detail line. Last, it applies the base adapter's
 * selection styling, and the owning screen decides whether the marker sits on the title or on the
 * detail line.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygiene;
import de.peltevia.vivendimobil5.R;

public final class HygieneListAdapter extends DaoListAdapter {

    /**
     * The owning screen, which supplies the inflater, the layout flags and the default id used for
     * selection styling.
     */
    public final KlientHygiene klient;

    public HygieneListAdapter(KlientHygiene klient, KlientHygiene context, int viewMode) {
        super(context, viewMode);
        this.klient = klient;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KlientHygiene klient = this.klient;
        ListItemHolder viewHolder;

        // With no recycled row, a new one is inflated and its four text views are cached in the
        // tag, so later rebinds skip findViewById.
        if (convertView == null) {
            viewHolder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) klient.getSystemService("layout_inflater");
            convertView = inflater.inflate(R.layout.klient_hygiene_item, null);
            viewHolder.titleText = convertView.findViewById(R.id.text1);
            viewHolder.subtitleText = convertView.findViewById(R.id.text2);
            viewHolder.detailText = convertView.findViewById(R.id.text3);
            viewHolder.valueText = convertView.findViewById(R.id.text4);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListItemHolder) convertView.getTag();
        }

        Hygiene x = (Hygiene) getItem(position);

        if (x != null) {

            String typ = DaoHolderMain.globalInitHygieneTypDao.describeById(x.Typ);
            String art = DaoHolderMain.globalInitHygieneArtDao.describeById(x.Art);

            IconTextBuilder sb = new IconTextBuilder();
            IconTextBuilder sbDetail = new IconTextBuilder();

            // The marker goes to the detail line only when the screen is in detail layout and also
            // opts to show it there; otherwise it prefixes the title.
            if (klient.isDetailLayout() && klient.showsMarkerInDetail()) {
                sbDetail.appendUnreadDot(x);
            } else {
                sb.appendUnreadDot(x);
            }

            // The separator is added only when both parts are non-empty: typ "A" with art "B"
            // gives "A - B", while an empty art leaves just "A".
            if (!TextUtils.isEmpty(typ) && !TextUtils.isEmpty(art)) {
                typ += " - ";
            }

            sb.append(typ + art);

            viewHolder.titleText.setText(SpannableString.valueOf(sb));

            viewHolder.valueText.setText("(" + x.Hdz + ")");

            String date = TextFormatUtils.formatDateOrToday(x.Datum);

            viewHolder.detailText.setText(TextFormatUtils.formatDateOrToday(x.Datum));

            String bemerkung = x.Bemerkung;
            // Visibility is set on both branches because a recycled row may still carry GONE from
            // an earlier item.
            if (bemerkung.equals("")) {
                viewHolder.subtitleText.setVisibility(View.GONE);
            } else {
                viewHolder.subtitleText.setText(bemerkung);
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
            }

            String dtNew = date;
            MyDateTime datum = x.Datum;
            int rChoice = x.Zeitraum;

            // A date with a time part gets that time appended; without one, the record's Zeitraum
            // id is looked up and its description is appended instead.
            if (!datum.isTimeEmpty()) {
                dtNew += " " + TextFormatUtils.formatTimeWithUnit(datum);
            } else {
                String rText = DaoHolderMain.globalInitWithTimeZeitraumDao.describeById(rChoice);
                dtNew += " " + rText;
            }

            sbDetail.append(dtNew);

            // This replaces the plain date set above with the full date-time text plus any unread
            // marker.
            viewHolder.detailText.setText(SpannableString.valueOf(sbDetail));

        }

        // Runs for every position, even when the item is null, so a recycled row has its selection
        // style recomputed against the screen's default id.
        applySelectionStyle(position, klient.DEFAULT_ID, 0, convertView);

        return convertView;
    }
}
