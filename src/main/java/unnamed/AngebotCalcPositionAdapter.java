/*
 * Binds offer calculation positions to list rows. Each row shows the position text, the quantity
 * followed by " x", the unit price and the total price, and both prices use the owning fragment's
 * currency format. A row is inflated only once and then reused through a holder stored as its view
 * tag, so later binds only reset the text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.AngebotPos;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.text.Format;
import java.text.NumberFormat;

public final class AngebotCalcPositionAdapter extends DaoListAdapter
{
    /**
     * Supplies both the currency format and the activity whose system service provides the layout
     * inflater.
     */
    public final AngebotCalcFragment fragment;
    
	public AngebotCalcPositionAdapter(final AngebotCalcFragment fragment, final Context context, final int padding, final LinearLayout container) {
		super(context, padding);
        this.fragment = fragment;
		// Stores the layout in the container field inherited from the superclass.
		this.container = container;
	}
	
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final AngebotCalcFragment localFragment = this.fragment;
        final Format currencyFormat = localFragment.currencyFormat;
        View view = convertView;
        // Only a new row is inflated and has its four text views looked up. A recycled row already
        // carries its holder as its tag.
        if (convertView == null) {
            final ListItemHolder listItemHolder = new ListItemHolder();
            // Inflated with a null parent, so the root layout parameters of the item layout are
            // not resolved against the list.
            view = ((LayoutInflater)((BaseActivity)localFragment.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.angebot_calc_position_item, null);
            listItemHolder.titleText = (TextView)view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView)view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView)view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView)view.findViewById(R.id.text4);
            view.setTag(listItemHolder);
        }
        final ListItemHolder listItemHolder2 = (ListItemHolder)view.getTag();
        final AngebotPos angebotPos;
        // A null item leaves the row's text unchanged, which for a recycled row means the previous
        // position's data stays visible.
        if ((angebotPos = (AngebotPos)this.getItem(position)) != null) {
            listItemHolder2.titleText.setText(angebotPos.Text);
            // The count is formatted with the default locale's number format, and %S then
            // upper-cases it; a quantity of 3 reads "3 x".
            listItemHolder2.subtitleText.setText(String.format("%S x", NumberFormat.getNumberInstance().format(angebotPos.Anzahl)));
            listItemHolder2.detailText.setText(currencyFormat.format(angebotPos.EinzelPreis));
            listItemHolder2.valueText.setText(currencyFormat.format(angebotPos.GesamtPreis));
        }
		
		return view;
	}
	
}
