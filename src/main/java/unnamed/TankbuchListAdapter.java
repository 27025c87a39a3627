/*
 * List adapter that renders Tankbuch entries into tankbuch_list_item rows and keeps each row's
 * view holder in the view tag for reuse. Per entry it shows the date, in full in landscape or as
 * day and month otherwise, then the station, the amount and the litres, the last two through
 * format string resources.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Tankbuch;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.TankbuchListe;
import de.peltevia.vivendimobil5.R;

public final class TankbuchListAdapter extends DaoListAdapter {
   /**
    * The owning screen, used for inflation, orientation checks and strings. The constructor passes
    * its second argument to the superclass separately.
    */
   public final TankbuchListe list;

   public TankbuchListAdapter(TankbuchListe list, TankbuchListe context, int layoutRes) {
      super(context, layoutRes);
      this.list = list;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      TankbuchListe activity = this.list;
      // A new row is inflated without a parent and its five text views cached in a holder, so
      // recycled rows skip findViewById.
      if (convertView == null) {
         ListItemHolder newHolder = new ListItemHolder();
         convertView = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.tankbuch_list_item, (ViewGroup)null);
         View firstText = convertView.findViewById(R.id.text1);
         newHolder.titleText = (TextView)firstText;
         newHolder.subtitleText = (TextView)convertView.findViewById(R.id.text2);
         newHolder.detailText = (TextView)convertView.findViewById(R.id.text3);
         newHolder.valueText = (TextView)convertView.findViewById(R.id.text4);
         newHolder.labelText = (TextView)convertView.findViewById(R.id.text5);
         convertView.setTag(newHolder);
      }

      Object current = convertView.getTag();
      ListItemHolder holder = (ListItemHolder)current;
      current = this.getItem(position);
      Tankbuch entry = (Tankbuch)current;
      // A null item leaves the row's texts unchanged, and a recycled row then keeps showing the
      // previous entry's values.
      if (current != null) {
         if (activity.isLandscape()) {
            holder.titleText.setText(TextFormatUtils.formatDate(entry.Datum));
         } else {
            holder.titleText.setText(TextFormatUtils.formatDayMonth(entry.Datum));
         }

         holder.subtitleText.setText(entry.Tankstelle);
         Object[] formatArgs = new Object[1];
         formatArgs[0] = entry.Betrag;
         // Each format string takes one argument, and the value is passed as it is, so its type
         // must suit the format specifier.
         holder.valueText.setText(String.format(activity.getString(R.string.tankbuch_list_item_betrag), formatArgs));
         formatArgs = new Object[1];
         formatArgs[0] = entry.Liter;
         holder.labelText.setText(String.format(activity.getString(R.string.tankbuch_list_item_liter), formatArgs));
      }

      return convertView;
   }
}
