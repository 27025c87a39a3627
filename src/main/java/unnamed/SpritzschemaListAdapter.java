/*
 * Binds SpritzschemaItemModel entries to three-line rows for the SpritzschemaEdit screen. getView
 * inflates a row and caches its three TextViews in a ListItemHolder tag only when no recycled view
 * is given. It then fills the holder from the item at that position on each call. Rows get no
 * listeners and no selection styling.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.SpritzschemaItemModel;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.spritzschema.SpritzschemaEdit;
import de.peltevia.vivendimobil5.R;

public final class SpritzschemaListAdapter extends DaoListAdapter {

    public final SpritzschemaEdit edit;

    /**
     * edit supplies the layout inflater, while context goes to the superclass and container to a
     * field the superclass declares.
     */
    public SpritzschemaListAdapter(SpritzschemaEdit edit, SpritzschemaEdit context, int layoutId, LinearLayout container) {
        super(context, layoutId);
        this.edit = edit;
        this.container = container;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        SpritzschemaEdit tmpEdit = edit;

        if (v == null) {
            ListItemHolder holder = new ListItemHolder();

            LayoutInflater vi = (LayoutInflater) tmpEdit.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.klient_spritzschema_edit_item, null);

            holder.titleText = (TextView) v.findViewById(R.id.text1);
            holder.subtitleText = (TextView) v.findViewById(R.id.text2);
            holder.detailText = (TextView) v.findViewById(R.id.text3);
            v.setTag(holder);

        }
        ListItemHolder holder = (ListItemHolder) v.getTag();

        SpritzschemaItemModel data_item = (SpritzschemaItemModel) getItem(position);
        // A null item leaves the row showing whatever a recycled view last held.
        if (data_item != null) {

            // text1 shows spritzschema, text2 shows abDatum and text3 shows spritzstelle.
            holder.titleText.setText(data_item.spritzschema);
            holder.detailText.setText(data_item.spritzstelle);
            holder.subtitleText.setText(data_item.abDatum);
        }

        return v;
    }

}
