/*
 * Shows ParcelableDbObject items in a drop-down, each as its name plus an optional coloured
 * marker. Rows are reused through a DropDownMenuItemHolder stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

public final class DropDownMenuAdapter extends ArrayAdapter {
    /**
     * Only the value 1 shows the marker; 0, the default, and any other value hide it.
     */
    public int markerMode;

    public DropDownMenuAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        DropDownMenuItemHolder holder;
        if (view == null) {
            Context context = getContext();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            inflate = layoutInflater.inflate(R.layout.drop_down_menu_item, (ViewGroup) null);
            holder = new DropDownMenuItemHolder();
            holder.title = (TextView) inflate.findViewById(R.id.title);
            holder.marker = (TextView) inflate.findViewById(R.id.marker);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.risk);
            inflate.setTag(holder);
        } else {
            inflate = view;
            holder = (DropDownMenuItemHolder) view.getTag();
        }
        ParcelableDbObject parcelableDbObject = (ParcelableDbObject) getItem(i);
        holder.title.setText(parcelableDbObject.name);
        // The marker colour comes from the item's flags through ViewUtils2.toColor. Visibility is
        // set in both branches because a recycled row may still carry the other state.
        if (this.markerMode == 1) {
            holder.marker.setBackgroundColor(ViewUtils2.toColor(parcelableDbObject.flags));
            holder.marker.setVisibility(View.VISIBLE);
        } else {
            holder.marker.setVisibility(View.GONE);
        }
        return inflate;
    }
}
