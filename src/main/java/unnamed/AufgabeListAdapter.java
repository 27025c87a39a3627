/*
 * Renders each Dienst item of a ChooseAufgabe list as a row that shows the Dienst's icon and the
 * Bezeichnung of the Tour found through dienst.iAufgabe. getView recycles rows through a
 * ListItemHolder kept in the view tag. The row at the activity's activatedPosition gets the
 * theme's selected color.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.ChooseAufgabe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class AufgabeListAdapter
        extends ArrayAdapter {
    public final ChooseAufgabe activity;

    public AufgabeListAdapter(ChooseAufgabe activity, ChooseAufgabe context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ChooseAufgabe theActivity = this.activity;
        ListItemHolder holder;
        if (convertView == null) {
            holder = new ListItemHolder();
            // Rows are inflated without a parent, and the holder caches both child views so that
            // recycled rows skip findViewById.
            final LayoutInflater inflater = (LayoutInflater) theActivity.getSystemService("layout_inflater");
            convertView = inflater.inflate(R.layout.choose_list_tv_img, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            holder.iconView = (ImageView) convertView.findViewById(android.R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        Dienst dienst = (Dienst) this.getItem(position);
        Tour tour = (Tour) AppServices.tourListFilter.dao.findById(dienst.iAufgabe);
        if (tour != null) {
            holder.titleText.setText(tour.Bezeichnung);
        } else {
            holder.titleText.setText("");
        }
        ViewUtils2.setIcon(this.getContext(), holder.iconView, dienst.getImageRes());
        // Color 0 is fully transparent, which also resets a recycled row that was selected before.
        convertView.setBackgroundColor(theActivity.activatedPosition == position ? ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, this.getContext()) : 0);
        return convertView;
    }
}
