/*
 * Binds SIS entries from a DaoListAdapter into klient_sis_item rows. On first use it inflates a
 * row and caches its three text views in a ListItemHolder tag; recycled rows reuse that holder.
 * Each filled row shows a status icon for a closed, invalid or open entry, a title built from the
 * device's care type text, the latest signature and the latest date string.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sis.KlientSIS;
import de.peltevia.vivendimobil5.R;

public final class SisListAdapter extends DaoListAdapter {
   public final KlientSIS context;

   /**
    * The field named context holds screen, which serves inflation and string lookup; the context
    * parameter goes to the superclass together with the layout resource.
    */
   public SisListAdapter(KlientSIS screen, KlientSIS context, int resource) {
      super(context, resource);
      this.context = screen;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      KlientSIS screen = this.context;
      if (convertView == null) {
         LayoutInflater inflater = (LayoutInflater)screen.getSystemService("layout_inflater");
         ListItemHolder newHolder = new ListItemHolder();
         convertView = inflater.inflate(R.layout.klient_sis_item, (ViewGroup)null);
         newHolder.titleText = (TextView)convertView.findViewById(R.id.text1);
         newHolder.subtitleText = (TextView)convertView.findViewById(R.id.text2);
         newHolder.detailText = (TextView)convertView.findViewById(R.id.text3);
         convertView.setTag(newHolder);
      }

      // Read from the tag for both fresh and recycled rows, so the inflation branch must always
      // set it.
      ListItemHolder holder = (ListItemHolder)convertView.getTag();
      SIS sis = (SIS)this.getItem(position);
      // A null item leaves the row's texts as they were, which on a recycled row means the
      // previous entry's texts.
      if (sis != null) {
         String userName = AppContext.mobileDevicesModule.getPflegeartText();
         IconTextBuilder builder = new IconTextBuilder();
         switch(sis.getAbgeschlossenStatus()) {
         case ABGESCHLOSSEN:
            builder.appendIcon(R.id.icon_lock);
            break;
         case UNGUELTIG:
            builder.appendIcon(R.id.icon_forbidden);
            break;
         case OFFEN:
            builder.appendIcon(R.id.icon_lock_open);
            break;
         // Any other status adds no icon, so the title then begins with the separating space
         // alone.
         default:
            break;
         }

         // The leading space separates the title from the icon. The care type comes from the
         // device configuration, not from the SIS entry.
         builder.append(" " + screen.getString(R.string.klient_sis_edit_new, userName));
         holder.titleText.setText(SpannableString.valueOf(builder));
         holder.subtitleText.setText(sis.getLatestSignature());
         // The signature and the date come from the entry's latest values, not from the entry's
         // status.
         holder.detailText.setText(sis.getLatestDateTimeString());
      }

      return convertView;
   }
}
