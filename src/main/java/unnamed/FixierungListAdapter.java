/*
 * Renders each FixierungProtokoll entry as one row of the klient_fixierung_item layout, showing
 * its date, type, kind, signature and optional remark. getView inflates a row only when no
 * recycled view is offered, and keeps the row's five TextViews in a ListItemHolder stored as the
 * view tag. The inflater comes from the context field, while the list items and selection styling
 * come from the DaoListAdapter base built with owner.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;
import de.peltevia.vivendimobil5.R;

public final class FixierungListAdapter extends DaoListAdapter {
	public final KlientFixierung context;

	public FixierungListAdapter(KlientFixierung theContext, KlientFixierung owner, int resource) {
		super(owner, resource);
		this.context = theContext;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// This fresh holder is filled only for a newly inflated row; a recycled row replaces it
		// with the holder stored in its tag.
		ListItemHolder holder = new ListItemHolder();

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.klient_fixierung_item, null);

			holder.text1 = (TextView) row.findViewById(R.id.text1);
			holder.text2 = (TextView) row.findViewById(R.id.text2);
			holder.text3 = (TextView) row.findViewById(R.id.text3);
			holder.text4 = (TextView) row.findViewById(R.id.text4);
			holder.text5 = (TextView) row.findViewById(R.id.text5);

			row.setTag(holder);
		} else {
			holder = (ListItemHolder) row.getTag();
		}

		FixierungProtokoll f = (FixierungProtokoll) getItem(position);
		if (f!=null) {
			holder.text1.setText(TextFormatUtils.formatTodayAt(f.Datum));
			holder.text2.setText(FixierungProtokollType.getById(f.TypeId).toString());
			holder.text3.setText(f.Art);
			holder.text4.setText("(" + f.Signature + ")");
			// Visibility is set in both branches because a recycled row may still show an earlier
			// entry's remark; a null or empty Bemerkung hides the field.
			if (TextUtils.isEmpty(f.Bemerkung)) {
				holder.text5.setVisibility(View.GONE);
			} else {
				holder.text5.setVisibility(View.VISIBLE);
				holder.text5.setText(f.Bemerkung);
			}
		}

		applySelectionStyle(position, -1, 0, row); 

		return row;
	}
}
