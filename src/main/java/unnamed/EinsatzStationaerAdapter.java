/*
 * Builds list rows for stationary visits, each showing the first service's name and a check box
 * marking the visit done. getView reuses rows through a holder kept in the view tag and derives
 * the check state from the item statuses. For visits with several services, it writes
 * DURCHGEFUEHRT back into every service when any one of them is no longer GEPLANT.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzUnterbrechenStationaer;
import de.peltevia.vivendimobil5.R;

public final class EinsatzStationaerAdapter extends DaoListAdapter
{
	public final EinsatzUnterbrechenStationaer owner;
	
	/**
	 * The owner provides the inflater, the name helper and the read-only flag, while the context
	 * only goes to the DaoListAdapter constructor.
	 */
	public EinsatzStationaerAdapter(EinsatzUnterbrechenStationaer owner, EinsatzUnterbrechenStationaer context, int layout)
	{
		super(context, layout);
		this.owner = owner;
	}

	/**
	 * Setzt den Status für alle Items des Einsatzes
	 */
	public static void setStatusForAll(Einsatz einsatz, int statusId)
	{
		for (EinsatzItem item : einsatz.Items)
			item.Status = statusId;
	}
	
	@Override
	public final View getView(int position, View itemView, ViewGroup parent)
	{
		// Only a freshly inflated row gets the holder and the check listener, so a recycled row
		// keeps the listener it was given once.
		if (itemView == null)
		{
			ListItemHolder holder = new ListItemHolder();

			LayoutInflater inflater = (LayoutInflater)owner.getSystemService("layout_inflater");
			itemView = inflater.inflate(R.layout.einsatz_unterbrechen_item_stationaer, null);
	        holder.titleText = (TextView)itemView.findViewById(R.id.text1);
	        holder.divider = itemView.findViewById(R.id.massnahmen_list_item_beobachten);
			holder.checkBox = (MyCheckBox)itemView.findViewById(R.id.leistung_check);
			holder.checkBox.setOnCheckedChangeListener(new CallbackAdapter(this, 27));
			itemView.setTag(holder);
		}
		ListItemHolder holder = (ListItemHolder)itemView.getTag();
		Einsatz einsatz = (Einsatz)getItem(position);
		
		// wenn Status gesetzt, dann durchgefuehrt
		if ((einsatz != null) && (einsatz.Items.size() > 0))
		{
			EinsatzItem einsatzLeist = einsatz.Items.getFirst();
			holder.titleText.setText(owner.helper.getItemName(einsatzLeist, true));
			// durchgeführt, wenn nicht geplant
			boolean einsatzDone = false;
			// mind. zwei Leistungen (-> Sammelpositionen)
			if (einsatz.Items.size() > 1)
			{
				for (EinsatzItem item : einsatz.Items)
				{
					if (item.Status != EinsatzStatus.GEPLANT.Id)
					{
						einsatzDone = true;
						break;
					}
				}
				
				// wenn einsatzDone, dann alle Items auf durchgeführt setzen
				holder.checkBox.updateChecked(einsatzDone, false);
				// Rendering changes data here: with statuses GEPLANT and some other value, the row
				// shows as checked and both services become DURCHGEFUEHRT.
				if (einsatzDone)
				{
					setStatusForAll(einsatz, EinsatzStatus.DURCHGEFUEHRT.Id);
				}				
			}
			else
			{
				einsatzDone = einsatzLeist.Status != EinsatzStatus.GEPLANT.Id;
				holder.checkBox.updateChecked(einsatzDone, false);
			}
				
			// Icons zuweisen
			holder.checkBox.setIcons(R.id.icon_checked, R.id.icon_unchecked);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(!owner.readOnly);
			// The box's tag is replaced on each bind, so a recycled box never points at the visit
			// of its earlier row.
			holder.checkBox.setTag(einsatz);
		}
		else
		{
			// Clearing the title, check state and tag here keeps a recycled row from showing the
			// previous visit.
			holder.titleText.setText("");
			holder.checkBox.updateChecked(false, false);
			holder.checkBox.setTag(null);
		}
		// a visit whose services all moved to its continuation keeps its row, with an empty title
		return itemView;
	}
}
