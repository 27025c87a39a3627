/*
 * Lists weekdays as rows, each with a title and a checkbox, and checks every box whose weekday id
 * appears in the editor's selectedWeekdays. Rows are recycled through a ListItemHolder kept in the
 * view tag. Each checkbox is tagged with its weekday id and reports changes to the editor's
 * secondaryListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistungEdit;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

public final class WochentagArrayAdapter extends ArrayAdapter {

	public final AuftragEditLeistungEdit editor;

	public WochentagArrayAdapter(AuftragEditLeistungEdit input, AuftragEditLeistungEdit editor, int resource, WochentagEnum[] weekdays) {
		super(editor, resource, weekdays);
		this.editor = input;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AuftragEditLeistungEdit editor = this.editor;
		// Inflation and listener wiring happen only when a new row is created. The enabled state
		// is read from isReadOnly at that moment, so a recycled row keeps the setting it was
		// created with.
		if (convertView == null) {
			ListItemHolder holder = new ListItemHolder();
			convertView = ((LayoutInflater)editor.getSystemService("layout_inflater")).inflate(R.layout.angebot_leist_edit_item, (ViewGroup)null);
			holder.titleText = (TextView)convertView.findViewById(R.id.text1);
			holder.checkBox = (MyCheckBox)convertView.findViewById(R.id.checkbox);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setEnabled(!editor.isReadOnly());
			holder.checkBox.setOnCheckedChangeListener(editor.secondaryListener);
			convertView.setTag(holder);
		}

		ListItemHolder tag = (ListItemHolder)convertView.getTag();
		WochentagEnum weekday = (WochentagEnum)this.getItem(position);
		// A null item leaves a recycled row showing its previous text and check state.
		if (weekday != null) {
			tag.titleText.setText(weekday.toString());
			tag.checkBox.setTag(weekday.id);
			// The box is set explicitly in both cases, because a recycled row may still show
			// another day's check state.
			if (editor.selectedWeekdays.find(weekday.id) != null) {
				tag.checkBox.updateChecked(true, false);
			} else {
				tag.checkBox.updateChecked(false, false);
			}
		}

		return convertView;
	}
}
