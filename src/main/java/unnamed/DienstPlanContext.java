/*
 * Binds a day-by-day duty plan list in a RecyclerView. Each entry of items is either a day header
 * or a row of duties, and each row owns a nested DienstPlanungAdapter created with its view
 * holder. onCreateViewHolder inflates one layout that holds both header and duty views, and
 * onBindViewHolder shows one part and hides the other depending on the entry's count. context,
 * state and items must be set before the list is laid out, because getItemCount and binding read
 * them without null checks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;

public final class DienstPlanContext extends RecyclerView.Adapter<ItemViewHolder> {

    public Context context;
    public DienstPlanungSettings state;
	public MyArrayList items;
	public MyArrayList allItems;

	@Override
	public int getItemCount ()
	{
		return this.items.size();
    }


	@Override
    public final void onBindViewHolder(ItemViewHolder holder, int index)
	{
		// Werte holen
		final DienstPlanContext adapter = this;
        final Context ctx = adapter.context;

        DienstPlanungSettings options = adapter.state;
        // The entry at index is cast to ListItemState, so any other element type in items throws a
        // ClassCastException here.
        ListItemState model = (ListItemState)adapter.items.get(index);

		final int daysSinceRef = model.count;
		final MyDateTime dateTime = model.dateTime;

		// -986 kennzeichnet eine Kopfzeile
		if (daysSinceRef == -986)
		{
			//
			// Header Item

			// GUI holen
			View layoutHeader = holder.endLayout;
			TextView text5 = holder.titleView;
			TextView text6 = holder.subtitleView;

			// GUI anpassen
			layoutHeader.setVisibility(View.VISIBLE);

			LinearLayout layoutIcon = holder.centerLayout;

			layoutIcon.setVisibility(View.GONE);

			final int iDay = dateTime.Day;

			// A header for today differs only by an underline span across the whole day number and
			// the whole weekday text. On the current date, a header for day 14 shows an underlined
			// "14".
			if (dateTime.equalsDate(MyDateTime.getCurrentDateTime()))
			{
				String strNextDay = new String();

				strNextDay = String.valueOf(iDay);

				// The "EE" pattern uses the default locale, so the abbreviated weekday follows the
				// device language. Dots are removed because some locales abbreviate with a
				// trailing dot, so "Mo." becomes "Mo".
				SimpleDateFormat sdf = new SimpleDateFormat("EE");
				String strDayName = dateTime.toFormat(sdf);

				strDayName = strDayName.replace(".", "");

				SpannableString content = new SpannableString(strNextDay);
				content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
				text5.setText(content);


				SpannableString content2 = new SpannableString(strDayName);
				content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
				text6.setText(content2);
			}
			else
			{
				text5.setText(String.valueOf(iDay));
			
				SimpleDateFormat sdf = new SimpleDateFormat("EE");
				String strDayName = dateTime.toFormat(sdf);
				strDayName = strDayName.replace(".", "");
				
				text6.setText(strDayName);
			}


			// Locked headers use the dienstplanFeiertag color. The else branch resets the color to
			// black because a recycled holder keeps the color of the entry it last showed.
			if (model.locked)
			{
				text5.setTextColor(ContextCompat.getColor(ctx, R.color.dienstplanFeiertag));
				text6.setTextColor(ContextCompat.getColor(ctx, R.color.dienstplanFeiertag));
			}
			else
			{
				text5.setTextColor(Color.BLACK);
				text6.setTextColor(Color.BLACK);
			}

		}
		else
		{
			//
			// Dienst Item

			// GUI holen
			final DienstPlanungAdapter item = holder.item;
			final LinearLayout layoutIcon = holder.centerLayout;
			final View layout = holder.startLayout;

			// Daten holen
			MyArrayList dienste = model.list;
			final int optSiebenTage = options.rowCount;
            // items->setzen
			item.items.clear();
			item.items.addAll(dienste);
			item.dienstState = model;
			item.count = optSiebenTage;
			item.notifyDataSetChanged();

            // Höhe des Balkens festlegen
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            // The bar height is rowCount times the icon layout's height, so 7 rows of a 40 px icon
            // layout give 280 px. This relies on that layout having a fixed pixel height, since
            // WRAP_CONTENT and MATCH_PARENT are negative constants.
            lp.height = options.rowCount * layoutIcon.getLayoutParams().height;
            layout.setLayoutParams(lp);

        // Dienst
            layoutIcon.setVisibility(View.VISIBLE);

			// Ende
			holder.endLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Inflating with attachToRoot false lets RecyclerView attach the view itself while the
		// parent's layout params still apply.
		View itemView = inflater.inflate(R.layout.dienstplanung_liste_item, parent, false);
		ItemViewHolder viewHolder = new ItemViewHolder(itemView);

		viewHolder.titleView = itemView.findViewById(R.id.text5);
		viewHolder.subtitleView = itemView.findViewById(R.id.text6);
		viewHolder.startLayout = itemView.findViewById(R.id.listitem);
		viewHolder.centerLayout = itemView.findViewById(R.id.layoutIcon);
		viewHolder.endLayout= itemView.findViewById(R.id.layoutHeader);
		// Werte holen
		Context ctx = this.context;


		// Each holder gets its own nested adapter bound to its centerLayout, so duty rows are
		// filled into that layout. onBindViewHolder later refills this adapter's items for
		// whichever entry the holder shows.
		viewHolder.item = new DienstPlanungAdapter(this, ctx, R.layout.dienstplanung_liste_itemdetail, viewHolder.centerLayout);

		return viewHolder;
	}

}
