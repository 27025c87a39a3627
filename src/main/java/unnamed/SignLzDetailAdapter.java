/*
 * Fills each row of a list of SignLzDetail entries with date, count, duration and the matching
 * Mitarbeiter's Name and Vorname, reusing row views through a holder stored as the view's tag. The
 * owning SignLzDetailListe supplies the inflater and the string resources. It also supplies the
 * activated position that decides each row's selection style.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.SignLzDetailListe;
import de.peltevia.vivendimobil5.R;

public final class SignLzDetailAdapter extends DaoListAdapter {

    public final SignLzDetailListe activity;

    public SignLzDetailAdapter(SignLzDetailListe activity, SignLzDetailListe context, int itemLayout) {
        super(context, itemLayout);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // Inflation and the findViewById lookups happen only for a fresh row, and recycled rows
        // reuse the holder, so every row view must carry the ListItemHolder tag set here.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sign_edit_lz_detail_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.datum);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.leistungsanzahl);
            holder.detailText = (TextView) convertView.findViewById(R.id.dauer);
            holder.valueText = (TextView) convertView.findViewById(R.id.mitarbeiter);
            convertView.setTag(holder);
        }

        final ListItemHolder holder = (ListItemHolder) convertView.getTag();

        SignLzDetail item = (SignLzDetail) this.getItem(position);

        // With a null item no text is bound, but the selection styling below still runs.
        if (item != null) {
            String text1 = "";
            if (!MyDateTime.isNullOrEmpty(item.Datum))
                text1 = TextFormatUtils.formatDateTime(item.Datum, true, true, false, false);

            // Mitarbeiter
            String sMitarbeiter = "";
            // Looked up by MitarbeiterId. A hit shows Name, a comma and a space, then Vorname, and
            // a miss shows the dienstplanung_list_unbekannter_mitarbeiter string.
            Person mitarbeiter = AppServices.mitarbeiterFilter.findById(item.MitarbeiterId);
            if (mitarbeiter != null)
                sMitarbeiter = mitarbeiter.Name + ", " + mitarbeiter.Vorname;
            else
                sMitarbeiter = this.activity.getString(R.string.dienstplanung_list_unbekannter_mitarbeiter);

            holder.titleText.setText(text1);

            // A count of 0 hides the line with GONE so it takes no space. The else branch must set
            // VISIBLE again because a recycled row may arrive hidden.
            if (item.Anzahl == 0) {
                holder.subtitleText.setVisibility(View.GONE);
            } else {
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.subtitleText.setText(String.format(this.activity.getString(R.string.sign_edit_leistung_item_anzahl), item.Anzahl));
            }
            holder.detailText.setText(String.format(this.activity.getString(R.string.sign_edit_leistung_item_dauer), TextFormatUtils.formatMinutesAsClock(item.IstDauer)));
            holder.valueText.setText(sMitarbeiter);
        }

        // Runs for every row, so a recycled view drops the selection look of its previous
        // position.
        applySelectionStyle(position, this.activity.activatedPosition, 0, convertView);

        return convertView;
    }
}
