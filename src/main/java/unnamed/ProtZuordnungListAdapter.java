/*
 * List adapter that shows protocol assignment entries for the client protocol screen, one
 * klient_fixierung_item row each. It reuses row views through a holder stored in the view tag and
 * applies the selection style to each row after filling it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.protokoll.KlientProtokolle;
import de.peltevia.vivendimobil5.R;

public final class ProtZuordnungListAdapter
extends DaoListAdapter {
    public final KlientProtokolle owner;

    /**
     * owner supplies the layout inflater service in getView; listContext and listType go to the
     * DaoListAdapter base.
     */
    public ProtZuordnungListAdapter(KlientProtokolle klientProtokolle, KlientProtokolle listContext, int listType) {
        super(listContext, listType);
        this.owner = klientProtokolle;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ListItemHolder listItemHolder;
        // A new row is inflated and its text views are looked up once; a recycled row gets them
        // back from its tag, which avoids repeated findViewById calls.
        if (view == null) {
            listItemHolder = new ListItemHolder();
            view = ((LayoutInflater)this.owner.getSystemService("layout_inflater")).inflate(R.layout.klient_fixierung_item, null);
            listItemHolder.titleText = (TextView)view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView)view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView)view.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView)view.findViewById(R.id.text4);
            listItemHolder.labelText = (TextView)view.findViewById(R.id.text5);
            view.setTag(listItemHolder);
        } else {
            listItemHolder = (ListItemHolder)view.getTag();
        }
        ProtZuordnung item = (ProtZuordnung)this.getItem(position);
        if (item != null) {
            listItemHolder.titleText.setText(DaoHolderKatalog.protDefinition.describeById(item.ProtDefinitionId));
            listItemHolder.subtitleText.setText(TextFormatUtils.formatTodayAt(item.Systemzeit));
            listItemHolder.detailText.setText(DaoHolderKatalog.standard.describeById(item.StandardId));
            // The Hdz value is shown in parentheses, so AB becomes (AB).
            listItemHolder.valueText.setText("(" + item.Hdz + ")");
        }
        // Runs for every row, whether or not an item was found at this position.
        this.applySelectionStyle(position, -1, 0, view);
        return view;
    }
}
