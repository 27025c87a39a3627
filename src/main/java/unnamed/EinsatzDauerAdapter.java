package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDauerUebersicht;
import de.peltevia.vivendimobil5.R;

/**
 * Lists the items of the overview's current Einsatz. Each row shows an icon chosen by whether the
 * item is time-based, its formatted name, its planned duration in minutes and a number picker
 * holding its actual duration. getView reuses row views through a ListItemHolder stored as the row
 * tag, and it stores each item as its picker's tag so that a listener can read which item a picker
 * belongs to.
 */
public final class EinsatzDauerAdapter extends ArrayAdapter<EinsatzItem>
{
	public final EinsatzDauerUebersicht	overview;
	public EinsatzFormatter		formatter	= null;


	/**
	 * Both parameters are EinsatzDauerUebersicht: activity becomes the adapter's context and thus
	 * the formatter's, while context is kept as overview for later lookups.
	 */
	public EinsatzDauerAdapter(EinsatzDauerUebersicht context, EinsatzDauerUebersicht activity, int textViewResourceId,
			MyArrayList<EinsatzItem> einsatzItems)
	{
		super(activity, textViewResourceId, einsatzItems);
		this.overview = context;
		this.formatter = new EinsatzFormatter(getContext(), overview.getEinsatz());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ListItemHolder holder;
		if (row == null)
		{
			LayoutInflater layoutInflater = (LayoutInflater) overview.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = layoutInflater.inflate(R.layout.einsatz_dauer_uebersicht_item, null);
			holder = new ListItemHolder();
			holder.titleText = (TextView) row.findViewById(R.id.text1);
			holder.subtitleText = (TextView) row.findViewById(R.id.text2);
			holder.detailText = (TextView) row.findViewById(R.id.text3);
			holder.numberPicker = (NumberPicker) row.findViewById(R.id.leistzuord_details_dauer);
			// Detail visibility and the change listener are set only when a row is first inflated,
			// and a recycled row keeps them. Enabling is therefore applied again below on every
			// bind.
			holder.numberPicker.setFocusable(false);
			// Die Detailzeile wird nur bei Gruppeneinsätzen angezeigt
			if (overview.getEinsatz().isGruppenEinsatz())
			{
				holder.detailText.setVisibility(View.VISIBLE);
			}
			if (!overview.readOnly)
			{
				holder.numberPicker.setOnNumberChangedListener(overview.clickListener);
			}
			else
			{
				holder.numberPicker.setEnabled(false);
			}

			row.setTag(holder);
		}
		else
		{
			holder = (ListItemHolder) row.getTag();
		}

		EinsatzItem item = getItem(position);

		// A null item, or a layout without the picker, returns the row unbound, so a recycled row
		// may still show a previous item's texts.
		if ((item == null) || (holder.numberPicker == null))
		{
			return row;
		}

		IconTextBuilder ssb = new IconTextBuilder();

		if (item.isZeitbasiert())
		{
			ssb.appendIcon(R.id.icon_clock_checked);
		}
		else
		{
			ssb.appendIcon(R.id.icon_checked);
		}
		ssb.append("  ");
		ssb.append(formatter.getItemName(item, false));

		holder.titleText.setText(SpannableString.valueOf(ssb));
		holder.subtitleText.setText(overview.getString(R.string.einsatz_dauer_minute, Integer.valueOf(item.SollDauer)));

		// Name der Person einsetzen
		if (overview.getEinsatz().isMultiPersonEinsatz())
		{
			// Child operations are looked up by the item's EinsatzId. With no match, the detail
			// text is cleared rather than left showing an earlier row's client.
			Einsatz person = overview.getEinsatz().ChildEinsaetze.find(item.EinsatzId);
			if (person != null)
			{
				holder.detailText.setText(KlientRepository.getKlientName(Integer.valueOf(person.KlientId)));
			}
			else
			{
				holder.detailText.setText("");
			}
		}

		holder.numberPicker.setValue(item.IstDauer);
		holder.numberPicker.setEnabled(!overview.readOnly);
		holder.numberPicker.setTag(item);

		return row;
	}
}
