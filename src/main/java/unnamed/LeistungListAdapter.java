/*
 * Shows Leistung items from a DaoListAdapter as two-line rows. getView inflates
 * choose_einsatz_item only for new rows, keeps its two TextViews in a ListItemHolder set as the
 * view tag, and fills them with the item's Kuerzel and Bezeichnung. Membership in the context's
 * selectedItems decides the row background and whether the content description gets the selected
 * suffix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sitzung.ChooseSitzungItem;
import de.peltevia.vivendimobil5.R;

public final class LeistungListAdapter extends DaoListAdapter {

	public final ChooseSitzungItem context;


	/**
	 * ctx serves inflation, strings and selection lookups, while dataSource and flags go to
	 * DaoListAdapter.
	 */
	public LeistungListAdapter(final ChooseSitzungItem ctx, final ChooseSitzungItem dataSource, final int flags) {
		super(dataSource, flags);
		context = ctx;
	}


	@Override
	public final View getView(final int position, View rowView, final ViewGroup parent) {
        ListItemHolder holder;

		// reuse views
        if (rowView == null) {
            holder = new ListItemHolder();
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.choose_einsatz_item, null);

			holder.titleText = (TextView) rowView.findViewById(R.id.text1);
			holder.subtitleText = (TextView) rowView.findViewById(R.id.text2);

            rowView.setTag(holder);
        } else {
            // Recycled rows carry the holder set by setTag above.
            holder = (ListItemHolder) rowView.getTag();
        }

		final Leistung leistung = (Leistung) getItem(position);
		// For a null item a recycled row keeps its previous texts and background.
		if (leistung != null) {
			// Set value on row elements
			holder.titleText.setText(leistung.Kuerzel);
			holder.subtitleText.setText(leistung.Bezeichnung);

			if (context.selectedItems.contains(leistung)) {
				rowView.setBackgroundColor(ViewUtils2.getThemeColor(de.peltevia.vivendimobil5.R.attr.de_peltevia_selectedColor,getContext()));
				rowView.setContentDescription(leistung.Kuerzel + " " + leistung.Bezeichnung + " " + context.getString(R.string.access_selected));
			} else {
				// Clear background
				rowView.setBackgroundColor(Color.TRANSPARENT);
				rowView.setContentDescription(leistung.Kuerzel + " " + leistung.Bezeichnung);
			}
		}

		return rowView;

	}

}
