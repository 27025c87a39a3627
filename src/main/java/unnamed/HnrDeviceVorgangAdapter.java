/*
 * Binds HNRDeviceZuordVorgang records to list rows through a recycled view holder. Each row shows
 * the type name, the date and time, the employee name, and the description when one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgang;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgangTyp;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class HnrDeviceVorgangAdapter extends DaoListAdapter {
    public final HausnotrufDeviceVorgangListFragment fragment;

    /**
     * The fragment is kept so that getView can reach its activity for a layout inflater.
     */
    public HnrDeviceVorgangAdapter(HausnotrufDeviceVorgangListFragment fragment, BaseActivity baseActivity, int filterMode) {
        super(baseActivity, filterMode);
        this.fragment = fragment;
    }

    @Override
	public boolean accepts(ObjectDB object, int position) {
		// Only objects reporting isNew are accepted.
		return object.isNew();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		ListItemHolder holder;
		HNRDeviceZuordVorgang zuordnungVorgang;

		if (convertView == null) {

			// Create a new view into the list.
			LayoutInflater inflater = (LayoutInflater) ((BaseActivity) this.fragment.getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.hausnotruf_device_edit_card_vorgang_item, null);

			holder = new ListItemHolder();
			holder.titleText = (TextView) view.findViewById(R.id.text1);
			holder.subtitleText = (TextView) view.findViewById(R.id.text2);
			holder.detailText = (TextView) view.findViewById(R.id.text3);
			holder.valueText = (TextView) view.findViewById(R.id.text4);

			view.setTag(holder);

		} else {
			view = convertView;
		}

		holder = (ListItemHolder) view.getTag();
		zuordnungVorgang = (HNRDeviceZuordVorgang) getItem(position);

		if (zuordnungVorgang != null) {

			// The stored Typ is looked up with getById, and the result's toString becomes the
			// title.
			holder.titleText.setText(HNRDeviceZuordVorgangTyp.getById(zuordnungVorgang.Typ).toString());
			holder.subtitleText.setText(TextFormatUtils.formatDateTime(zuordnungVorgang.Datum, true, true, false, false));
			holder.detailText.setText(AppServices.mitarbeiterFilter.getName(zuordnungVorgang.MitarbeiterId));

		}

		// The view is hidden first and shown only for a non-empty description, so a recycled row
		// does not keep an earlier description.
		holder.valueText.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(zuordnungVorgang.Beschreibung)) {
			holder.valueText.setText(zuordnungVorgang.Beschreibung);
			holder.valueText.setVisibility(View.VISIBLE);
		}

		// White and transparent are passed as the two colours for the selection style.
		applySelectionStyle(position, Color.WHITE, Color.TRANSPARENT, view);

		return view;
	}
}
