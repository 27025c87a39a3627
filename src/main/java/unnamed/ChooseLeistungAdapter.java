/*
 * Fills list rows for Leistung items shown by a ChooseLeistung screen, keeping a view holder in
 * each row's tag so recycled rows skip the findViewById lookups. Each bound row shows the Kuerzel
 * and Bezeichnung, an optional type marker, a "Z" marker for time-based items and an optional
 * qualification text. The row is highlighted when the item's externalId is in the chooser's
 * selectedItems.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil5.R;

public final class ChooseLeistungAdapter extends DaoListAdapter {

    public final ChooseLeistung chooser;

    /**
     * chooser supplies the selection set and the system service; parentForm and callingTable go to
     * DaoListAdapter.
     */
    public ChooseLeistungAdapter(ChooseLeistung chooser, ChooseLeistung parentForm, int callingTable) {
        super(parentForm, callingTable);
        this.chooser = chooser;
    }

    @Override
    public Filter getFilter() {
        // Returns the trimmedFilter field rather than building a filter here.
        return trimmedFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ChooseLeistung chooser = this.chooser;
        // Only fresh rows are inflated and get a holder; a recycled convertView already carries
        // its holder in the tag.
        if (view == null) {
            ListItemHolder holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater) chooser.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.choose_leistung_item, null);
            TextView textView1 = view.findViewById(R.id.text1);
            holder.titleText = textView1;

            TextView textView2 = view.findViewById(R.id.text2);
            holder.subtitleText = textView2;

            TextView textView3 = view.findViewById(R.id.text3);
            holder.detailText = textView3;

            TextView textView4 = view.findViewById(R.id.text4);
            holder.valueText = textView4;

            TextView textView5 = view.findViewById(R.id.text5);
            holder.labelText = textView5;

            view.setTag(holder);
        }
        ListItemHolder holder = (ListItemHolder)view.getTag();

        Leistung leistung = (Leistung) getItem(position);
        if (leistung != null) {
            holder.titleText.setText(leistung.Kuerzel);
            holder.subtitleText.setText(leistung.Bezeichnung);

            // Periodisch == 1 wins over LeistTyp. LeistTyp 2 with Periodisch 1 shows the
            // PeriodischeLeistung marker, LeistTyp 1 alone shows Verordnung, LeistTyp 2 alone
            // shows Auftrag, and any other combination hides the marker.
            if (leistung.LeistTyp == 1 || leistung.LeistTyp == 2 || leistung.Periodisch == 1) {
                if (leistung.Periodisch == 1) {
                    holder.detailText.setText(VerordnungArt.PeriodischeLeistung.getKuerzel());
                    holder.detailText.setTextColor(VerordnungArt.PeriodischeLeistung.getColor());
                } else if (leistung.LeistTyp == 1) {
                    holder.detailText.setText(VerordnungArt.Verordnung.getKuerzel());
                    holder.detailText.setTextColor(VerordnungArt.Verordnung.getColor());
                } else {
                    holder.detailText.setText(VerordnungArt.Auftrag.getKuerzel());
                    holder.detailText.setTextColor(VerordnungArt.Auftrag.getColor());
                }
                holder.detailText.setVisibility(View.VISIBLE);
            } else {
                // Clearing both text and visibility matters because a recycled row may still show
                // the previous item's marker.
                holder.detailText.setText("");
                holder.detailText.setVisibility(View.GONE);
            }
            if (leistung.isZeitbasiert()) {
                holder.valueText.setText("Z");
                holder.valueText.setVisibility(View.VISIBLE);
            } else {
                holder.valueText.setText("");
                holder.valueText.setVisibility(View.GONE);
            }
            // Hidden first, then shown only for a non-empty qualification text; TextUtils.isEmpty
            // treats null as empty.
            holder.labelText.setVisibility(View.GONE);
            String label = AppServices.LeistungRepository.getQualificationText(leistung);
            if (!TextUtils.isEmpty(label)) {
                holder.labelText.setText(label);
                holder.labelText.setVisibility(View.VISIBLE);
            }
            // Both branches set the background, so a recycled row loses an earlier highlight.
            if (chooser.selectedItems.contains(leistung.externalId)) {
                view.setBackgroundColor(ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, getContext()));
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        return view;
    }
}
