/*
 * Shows offer positions as rows of text with a formatted total price for the calculation fragment.
 * getView inflates a row only when no recycled view is given and keeps its two text views in a
 * holder stored as the view's tag. Prices are formatted with the fragment's currencyFormat, so the
 * fragment must be attached while rows are built.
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

public final class OfferPriceListAdapter extends DaoListAdapter
{
  public final AngebotCalcFragment fragment;

  public OfferPriceListAdapter(AngebotCalcFragment fragment, Context context, int layoutId, LinearLayout container)
  {
    super(context, layoutId);
    this.fragment = fragment;
    this.container = container;
  }


  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    final AngebotCalcFragment fragment = this.fragment;
    if (convertView == null)
    {
      ListItemHolder holder = new ListItemHolder();
      // The inflater comes from the fragment's activity, so inflating fails if the fragment is
      // detached.
      LayoutInflater inflater = (LayoutInflater) ((BaseActivity) fragment.getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.angebot_calc_weitergabe_item, null);
      holder.titleText = (TextView) convertView.findViewById(R.id.text1);
      holder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
      convertView.setTag(holder);
    }

    // Recycled views carry their holder in the tag, so both new and reused rows are bound the same
    // way.
    ListItemHolder holder = (ListItemHolder) convertView.getTag();
    AngebotPos entry = (AngebotPos) this.getItem(position);
    // A null position leaves the reused row's previous text in place.
    if (entry != null)
    {
      holder.titleText.setText(entry.Text);
      holder.subtitleText.setText(fragment.currencyFormat.format(entry.GesamtPreis));
    }
    return convertView;
  }

}
