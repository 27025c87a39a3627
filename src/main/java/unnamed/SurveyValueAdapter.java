/*
 * Shows SurveyValue items as rows with an icon and a text label. getView inflates the
 * choose_list_img_tv layout only when no recycled view is supplied and caches its icon, text and
 * root views in a ListItemHolder stored as the view's tag. It then fills that holder from the item
 * at the given position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class SurveyValueAdapter extends ArrayAdapter {
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         ListItemHolder holder = new ListItemHolder();
         View inflated = ((LayoutInflater)this.getContext().getSystemService("layout_inflater")).inflate(R.layout.choose_list_img_tv, null);
         holder.iconView = (ImageView)inflated.findViewById(android.R.id.icon);
         holder.titleText = (TextView)inflated.findViewById(R.id.text1);
         holder.rootView = inflated.findViewById(R.id.listitem);
         inflated.setTag(holder);
         convertView = inflated;
      }

      // Recycled views must carry a ListItemHolder tag; views inflated by this method always do.
      ListItemHolder holder = (ListItemHolder)convertView.getTag();
      SurveyValue item = (SurveyValue)this.getItem(position);
      // A null item leaves the row showing whatever the recycled view last displayed.
      if (item != null) {
         // The icon comes from mapping the item's IntegratedModulType through
         // AssessmentIntegratedModuleType, not from the item itself.
         int iconId = AssessmentIntegratedModuleType.get(item.IntegratedModulType).getIconId();
         ImageView iconView = holder.iconView;
         ViewUtils2.setIcon(this.getContext(), iconView, iconId);
         holder.titleText.setText(item.TextValue);
      }

      return convertView;
   }

   /**
    * The resource id goes to ArrayAdapter, but getView inflates its own layout whatever this id
    * is.
    */
   public SurveyValueAdapter(Context context, int resource, List items) {
      super(context, resource, items);
   }
}
