/*
 * Shows each DateiablageVorlage item of a ChooseVorlage screen as a single text row holding its
 * DateiName. A row is inflated from choose_list_tv once and then reused through a ListItemHolder
 * kept in its tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.dateiablage.ChooseVorlage;
import de.peltevia.vivendimobil5.R;

public final class DateiablageVorlageAdapter extends DaoListAdapter {

    public final ChooseVorlage vorlageChooser;

    public DateiablageVorlageAdapter(ChooseVorlage vorlageChooser, ChooseVorlage context, int searchDepth) {
        super(context, searchDepth);
        this.vorlageChooser = vorlageChooser;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A recycled row already carries its holder in the tag, so only a fresh row is inflated.
        // On both paths the holder is then read back from the tag.
        if (null == v) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) vorlageChooser.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.choose_list_tv, null);
            holder.titleText = (TextView) v.findViewById(R.id.text1);
            v.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder) v.getTag();
        DateiablageVorlage vorlage = (DateiablageVorlage) getItem(position);
        // A null item leaves the row's text untouched, so a recycled row keeps showing its
        // previous title.
        if (vorlage != null) {
            holder.titleText.setText(vorlage.DateiName);
        }

        return v;
    }

    @Override
    public Filter getFilter() {
        // Returns the inherited trimmedFilter rather than building a new filter.
        return trimmedFilter;
    }
}
