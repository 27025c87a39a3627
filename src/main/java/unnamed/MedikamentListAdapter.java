/*
 * Builds each row of the MedikamentSearch result list: a row is inflated once, its four text views
 * are cached in a ListItemHolder stored as the view's tag, and later calls reuse that holder. The
 * row's item is formatted into the four texts, then selection styling is applied against the
 * screen's activated position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;
import de.peltevia.vivendimobil5.R;

public final class MedikamentListAdapter extends DaoListAdapter {
    public final MedikamentSearch medikamentSearch;

    /**
     * The first MedikamentSearch supplies the inflater service and activatedPosition; the second
     * and the int go only to DaoListAdapter.
     */
    public MedikamentListAdapter(MedikamentSearch medikamentSearch2, MedikamentSearch medikamentSearch3, int i) {
        super(medikamentSearch3, i);
        this.medikamentSearch = medikamentSearch2;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        MedikamentSearch medikamentSearch = this.medikamentSearch;
        MedikamentFormatterBase medikamentFormatterBase;
        // A null convertView means no row to recycle, so the layout is inflated and its views are
        // looked up once here.
        if (convertView == null) {
            ListItemHolder listItemViewHolder = new ListItemHolder();
            convertView = ((LayoutInflater) medikamentSearch.getSystemService("layout_inflater")).inflate(R.layout.medikament_search_item, (ViewGroup) null);
            listItemViewHolder.titleText = (TextView) convertView.findViewById(R.id.text1);
            listItemViewHolder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
            listItemViewHolder.detailText = (TextView) convertView.findViewById(R.id.text3);
            listItemViewHolder.valueText = (TextView) convertView.findViewById(R.id.text4);
            bindMenuButton(convertView, listItemViewHolder, R.id.detail);
            convertView.setTag(listItemViewHolder);
        }
        // Recycled rows reach here with their holder from the tag set above, skipping
        // findViewById.
        ListItemHolder listItemViewHolder2 = (ListItemHolder) convertView.getTag();
        Medikament medikament = (Medikament) getItem(i);
        // A null item leaves the row's texts and icon as they were.
        if (medikament != null) {
            medikamentFormatterBase = new MedikamentFormatterBase(getContext());
            listItemViewHolder2.titleText.setText(medikamentFormatterBase.toMedikamentName(medikament));
            listItemViewHolder2.subtitleText.setText(medikamentFormatterBase.toMedikamentPZN(medikament));
            listItemViewHolder2.detailText.setText(medikamentFormatterBase.toMedikamentAngabe(medikament));
            listItemViewHolder2.valueText.setText(medikamentFormatterBase.toMedikamentWirkstoffString(medikament));
            // The icon's tag carries this row's Medikament, replacing whatever
            // a recycled row held.
            listItemViewHolder2.overflowIcon.setVisibility(View.VISIBLE);
            listItemViewHolder2.overflowIcon.setTag(medikament);
        }
        int noFlags = MedikamentSearch.NO_FLAGS;
        // Runs for every row, even with a null item, comparing this position with the screen's
        // activatedPosition.
        applySelectionStyle(i, medikamentSearch.activatedPosition, 0, convertView);
        return convertView;
    }
}
