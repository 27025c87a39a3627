package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;
import de.peltevia.vivendimobil5.R;

/**
 * List of weekdays with a check box each, checked from the weekday flags of the edited item.
 */
public final class WeekdayAdapter extends ArrayAdapter<WochentagEnum>
{
	/**
	 * The screen the list belongs to.
	 */
	public final MedikamentEinnahmeEdit owner;
	
/**
	 * Constructor.
	 * @param context Screen whose state the rows show
	 * @param context1 Context passed to the adapter
	 */
	public WeekdayAdapter(final MedikamentEinnahmeEdit context, final MedikamentEinnahmeEdit context1, final int textViewResourceId,
				   final WochentagEnum[] values)
	{
		// The adapter context is context1, but inflater, read-only flag, check listener and
		// weekday flags all come from owner.
		super(context1, textViewResourceId, values);
		this.owner = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		
		// Holder pattern to avoid repeated view lookups
		if (row == null)
		{
			final ListItemHolder holder = new ListItemHolder();
			final LayoutInflater inflater = (LayoutInflater)owner.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.angebot_leist_edit_item, null);
			
			holder.titleText = (TextView)row.findViewById(R.id.text1);
			holder.checkBox = (MyCheckBox)row.findViewById(R.id.checkbox);
			// A focusable check box would take focus and clicks away from the list row.
			holder.checkBox.setFocusable(false);
			// The enabled state is set only when the row is inflated, so recycled rows keep the
			// read-only state they were created with.
			holder.checkBox.setEnabled(!owner.readOnly);
			
			holder.checkBox.setOnCheckedChangeListener(owner.rangeStartListener);
			row.setTag(holder);
		}
		
		// retrieve the holder from the row and update it (much faster than the inflater)
		ListItemHolder holder = (ListItemHolder)row.getTag();
		WochentagEnum item = getItem(position);
		// For a null item the recycled row keeps showing the previous weekday.
		if (item != null)
		{
			holder.titleText.setText(item.toString());
			// The weekday id is stored on the box so the shared listener can tell which day
			// changed.
			holder.checkBox.setTag(item.id);
			// The box is checked when bit item.id of the item's weekday mask (sortKey) is set.
			holder.checkBox.updateChecked(TextFormatUtils.isBitSet(owner.planningItem.sortKey,
				item.id), false);
		}
		return row;
	}
}
