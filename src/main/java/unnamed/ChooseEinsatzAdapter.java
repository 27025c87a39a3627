/*
 * Fills the rows of a list of EinsatzItem entries shown by a ChooseEinsatzItem screen, and lets
 * that screen swap the whole item list. getView reuses row views through a ListItemHolder stored
 * as the view tag. It writes the two item texts from activity.helper, marks rows found in
 * activity.selectedItems with a theme color, and dims rows whose RefPlanungId is 0 while showing a
 * red warning. replaceItems refills the inherited items, then has the screen update its add button
 * before calling commitNewItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.einsatz.ChooseEinsatzItem;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class ChooseEinsatzAdapter extends DaoListAdapter {
    /**
     * Screen that supplies the inflater, the text helper, the selection set and the warning
     * string; the superclass receives the separate selection argument instead.
     */
    public final ChooseEinsatzItem activity;

    public ChooseEinsatzAdapter(ChooseEinsatzItem chooseEinsatzItem, ChooseEinsatzItem selection, int viewMode) {
        super(selection, viewMode);
        this.activity = chooseEinsatzItem;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder itemHolder;
        ChooseEinsatzItem activity = this.activity;

        // A new row is inflated and its child views are looked up once, then kept in the tag so
        // that recycled rows skip findViewById.
        if (convertView == null) {
            itemHolder = new ListItemHolder();
            convertView = ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.choose_einsatz_item, null);
            itemHolder.rootView = convertView.findViewById(R.id.listitem);
            itemHolder.titleText = (TextView) convertView
                    .findViewById(R.id.text1);
            itemHolder.subtitleText = (TextView) convertView
                    .findViewById(R.id.text2);
            itemHolder.detailText = (TextView) convertView
                    .findViewById(R.id.text3);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ListItemHolder) convertView.getTag();
        }

        // fill with data
        final EinsatzItem item = (EinsatzItem) this.getItem(position);
        if (item != null) {
            // Item Name
            itemHolder.titleText.setText(activity.helper.itemKuerzel(item, false));
            itemHolder.subtitleText.setText(activity.helper.getItemName(
                    item, false));

            // Both branches set the background, because a recycled row may still carry the
            // selected color of the item it showed before.
            if (activity.selectedItems.contains(item)) {
                convertView.setBackgroundColor(ViewUtils2.getThemeColor(
                        R.attr.de_peltevia_selectedColor, this.getContext()));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
            }

            // items whose planning has not been synchronized yet are shown grayed out with a warning
            boolean gray = false;
            // A null RefPlanungId counts as not gray, and only an explicit 0 dims the row. For
            // example, 0 gives alpha 0.5 and the warning, while 7 or null give alpha 1.
            if (item.RefPlanungId != null && item.RefPlanungId.intValue() == 0) {
                gray = true;
            }
            if (gray) {
                itemHolder.rootView.setAlpha(0.5f);
                IconTextBuilder builder = new IconTextBuilder();
                builder.appendColored(Color.RED, activity.getString(R.string.warning_verordnung_nicht_synchronisiert));
                itemHolder.detailText.setVisibility(View.VISIBLE);
                itemHolder.detailText.setText(builder);
            } else {
                // Resetting alpha and hiding the detail text undoes a warning left in this
                // recycled view by an earlier gray item.
                itemHolder.rootView.setAlpha(1.0f);
                itemHolder.detailText.setVisibility(View.GONE);
                itemHolder.detailText.setText("");
            }
        }

        return convertView;
    }

    public final void replaceItems(List items) {
        // The list is cleared before adding, so passing this same list object in would empty it
        // and leave no items.
        this.items.clear();
        this.items.addAll(items);

        int was = ChooseEinsatzItem.NONE;
        // The screen is told only after the new items are in place, and before commitNewItem runs.
        activity.updateAddButton();
        commitNewItem();
    }
}
