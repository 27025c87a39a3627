/*
 * Renders each protocol entry of a list as a row with two text lines, reusing recycled rows
 * through a view holder kept in the row's tag and applying the base adapter's selection styling to
 * every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;
import de.peltevia.vivendimobil5.R;

public final class FixierungEditItemAdapter extends DaoListAdapter {

    public final FixierungEdit editScreen;

    /**
     * The first argument supplies the context for inflation, the second goes to the base adapter
     * with daoIndex, and layout becomes the inherited container.
     */
    public FixierungEditItemAdapter(FixierungEdit serviceList, FixierungEdit activity, int daoIndex, LinearLayout layout) {
        super(activity, daoIndex);
        this.editScreen = serviceList;
        this.container = layout;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View hueheue;
        ListItemHolder viewHolder;
        // Only a fresh row is inflated and its two TextViews looked up; recycled rows take the
        // holder from their tag, so the tag must always hold a ListItemHolder.
        if (convertView == null) {
            viewHolder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) editScreen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            hueheue = inflater.inflate(R.layout.klient_fixierung_edit_item, null);
            viewHolder.titleText = (TextView) hueheue.findViewById(R.id.text1);
            viewHolder.subtitleText = (TextView) hueheue.findViewById(R.id.text2);
            hueheue.setTag(viewHolder);
            convertView = hueheue;
        } else {
            viewHolder = (ListItemHolder) convertView.getTag();
        }

        FixierungProtokoll item = (FixierungProtokoll) getItem(position);
        // With a null item the row's texts are left as they were, but the styling below still
        // runs.
        if (item != null) {
            viewHolder.titleText.setText(FixierungProtokollType.getById(item.TypeId).toString());
            viewHolder.subtitleText.setText(TextFormatUtils.formatTodayAt(item.Datum));
        }

        applySelectionStyle(position, -1, 0, convertView);

        return convertView;
    }
}
