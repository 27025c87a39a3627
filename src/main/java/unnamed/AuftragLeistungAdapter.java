/*
 * Adapts a list of GlobalInitWithTime items to rows with a text label and a checkbox inside an
 * AuftragEditLeistungEdit screen. Each row's checkbox is tagged with the item's externalId and is
 * checked exactly when the screen's selectedEinsaetze finds that id. Toggles are routed to the
 * screen's primaryListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistungEdit;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class AuftragLeistungAdapter extends ArrayAdapter<GlobalInitWithTime> {

	public final AuftragEditLeistungEdit edit;

	public AuftragLeistungAdapter(final AuftragEditLeistungEdit view, final AuftragEditLeistungEdit context,
	                              final int textViewResourceId, final ArrayList<GlobalInitWithTime> list) {
		super(context, textViewResourceId, list);
		edit = view;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View row = convertView;
		final ListItemHolder holder;

		// New rows are inflated once and their views are cached in a ListItemHolder stored as the
		// row tag, and recycled rows reuse that holder. The listener, focusability and enabled
		// state are set only at inflation, so a row keeps the read-only state it had when it was
		// created.
		if (row == null) {
			holder = new ListItemHolder();
			final LayoutInflater inflater = (LayoutInflater) edit.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.angebot_leist_edit_item, null);

			holder.text1 = (TextView) row.findViewById(R.id.text1);
			holder.checkBox = (MyCheckBox) row.findViewById(R.id.checkbox);
			// Not focusable, so the list row itself can still take focus.
			holder.checkBox.setFocusable(false);
			holder.checkBox.setEnabled(!edit.isReadOnly());
			holder.checkBox.setOnCheckedChangeListener(edit.primaryListener);
			row.setTag(holder);
		} else {
			holder = (ListItemHolder) row.getTag();
		}

		final GlobalInitWithTime baram = getItem(position);
		if (baram != null) {
			holder.text1.setText(baram.toString());
			holder.checkBox.setTag(baram.externalId);

			// The checked state is written on every bind in both branches, because a recycled row
			// still carries the state of its previous item.
			final Object selectedEinsatz = edit.selectedEinsaetze.find(baram.externalId);
			if (selectedEinsatz != null) {
				holder.checkBox.updateChecked(true, false);
			} else {
				holder.checkBox.updateChecked(false, false);
			}
		}

		return row;
	}
}
