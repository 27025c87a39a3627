/*
 * A list adapter that fills a three-line item view for each row, showing either a Wochenbetreuung
 * or a WochenbetreuungZusatztag object. getView reuses a recycled view when one is offered;
 * otherwise it inflates the layout and caches its three TextViews in a holder stored as the view's
 * tag. Row text comes from DAO lookups in AppServices and from TextFormatUtils period and weekday
 * formatting. The finished view then goes through the base class's selection styling.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungDetail;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungZusatztag;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Kita.KitaKlientBetreuungsuebersicht;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class KitaCareListAdapter extends DaoListAdapter {

    public final KitaKlientBetreuungsuebersicht activity;

    /**
     * Both parameters have the same type. The first is kept for the inflater and string lookups in
     * getView, and the second goes only to the base constructor together with the item layout.
     */
    public KitaCareListAdapter(KitaKlientBetreuungsuebersicht activity, KitaKlientBetreuungsuebersicht context) {
        super(context, R.layout.klient_kita_betreuung_list_item);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        KitaKlientBetreuungsuebersicht activity = this.activity;

        // Only a fresh view needs inflating, because a recycled view already carries the holder
        // set on an earlier call, and the getTag read below relies on that.
        if (view == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the inflater does not apply the root's XML layout params.
            view = inflater.inflate(R.layout.klient_kita_betreuung_list_item, null);
            holder.titleText = (TextView) view.findViewById(R.id.text1);
            holder.subtitleText = (TextView) view.findViewById(R.id.text2);
            holder.detailText = (TextView) view.findViewById(R.id.text3);
            view.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder) view.getTag();
        ObjectDB object = (ObjectDB) getItem(position);
        // Null items, and items of any other class, leave the recycled view's earlier text in
        // place; only the two known classes overwrite the three fields.
        if (object != null) {
            if (object instanceof Wochenbetreuung) {
                Wochenbetreuung care = (Wochenbetreuung) object;

                String regularText = "";
                // Builds one line per detail record, joined by newlines, so two details give
                // line1, a newline, then line2. The emptiness check prevents a leading newline
                // before the first line. With no details, the title is set to an empty string.
                for (WochenbetreuungDetail detail : AppServices.wochenbetreuungDetailDao.getWochenbetreuungDetails(care.externalId)) {
                    if (!TextUtils.isEmpty(regularText))
                        regularText += "\n";

                    SpannableStringBuilder builder = new IconTextBuilder();
                    builder.append(TextFormatUtils.formatWeekdays(detail.Wochentage)).append(": ").append(TextFormatUtils.formatPeriodWithTime(new Zeitraum(detail.AbDatum, detail.BisDatum), false, true));
                    regularText += SpannableString.valueOf(builder);
                }
                holder.titleText.setText(regularText);

                Zeitraum zeitraum = new Zeitraum(care.AbDatum, care.BisDatum);
                holder.subtitleText.setText(TextFormatUtils.formatPeriodWithTime(zeitraum, true, false));
                SpannableStringBuilder builder = new IconTextBuilder();
                builder.append(activity.getString(R.string.kita_verpflegung)).append(": ");
                // The three listed values map to fixed string resources. Any other value is
                // formatted with formatWeekdays, the same formatter used for the detail lines
                // above.
                switch (care.VerpflegungId) {
                    case 0:
                        builder.append(activity.getString(R.string.kita_verpflegungstage_keine));
                        break;
                    case 256:
                        builder.append(activity.getString(R.string.kita_verpflegungstage_selbstverpflegung));
                        break;
                    case 128:
                        builder.append(activity.getString(R.string.kita_verpflegungstage_laut_betreuung));
                        break;
                    default:
                        builder.append(TextFormatUtils.formatWeekdays(care.VerpflegungId));
                        break;
                }
                holder.detailText.setText(SpannableString.valueOf(builder));
            } else if (object instanceof WochenbetreuungZusatztag) {
                WochenbetreuungZusatztag care = (WochenbetreuungZusatztag) object;

                // The template lookup can return null. The detail line then shows only the count
                // and the marker, for example "3x " with an empty label.
                Wochenbetreuung template = (Wochenbetreuung) AppServices.wochenbetreuungHandler.findByExtIdString(care.VorlageId);
                holder.titleText.setText(care.Knz.toString());

                Zeitraum zeitraum = new Zeitraum(care.AbDatum, care.BisDatum);
                holder.subtitleText.setText(TextFormatUtils.formatPeriodWithTime(zeitraum, true, false));
                SpannableStringBuilder builder = new IconTextBuilder();
                builder.append(String.valueOf(care.Tage)).append("x ").append(template != null ? template.Bezeichnung : "");
                holder.detailText.setText(SpannableString.valueOf(builder));
            }
        }

        // Runs on every call, for fresh and recycled views alike, so the selection look follows
        // the current position rather than the one the view showed before.
        applySelectionStyle(position, -1, 0, view);
        return view;
    }

}
