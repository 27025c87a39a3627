/*
 * Renders the ExportData entries of a SendDataListe screen as list rows and keeps grouped entries
 * selected together. getView inflates or recycles a row, caching its five TextViews in a
 * ListItemHolder tag. It then fills the title, status, date, error and group text from the item.
 * toggleSelection extends the base selection so that selecting or clearing an entry with a
 * positive GruppeId applies to every entry with that id, then redraws the list.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ExportDataCodes;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.SendDataListe;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class ListItemAdapter extends DaoListAdapter<ExportData> {
    public final SendDataListe liste;

    /**
     * me supplies the resources, strings and activated position; appActivity and size go only to
     * the base adapter.
     */
    public ListItemAdapter(SendDataListe me, SendDataListe appActivity, int size) {
        super(appActivity, size);
        liste = me;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        View view;
        // The holder avoids repeated findViewById calls; a recycled row gets its holder back from
        // the view tag.
        if (convertView == null) {
            holder = new ListItemHolder();
            LayoutInflater vi = (LayoutInflater) liste.getSystemService("layout_inflater");

            view = vi.inflate(R.layout.send_data_liste_item, null);

            holder.titleText = (TextView) view.findViewById(R.id.text1);
            holder.subtitleText = (TextView) view.findViewById(R.id.text2);
            holder.detailText = (TextView) view.findViewById(R.id.text3);
            holder.valueText = (TextView) view.findViewById(R.id.text4);
            holder.labelText = (TextView) view.findViewById(R.id.text5);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ListItemHolder) view.getTag();
        }

        ExportData data = getItem(position);
        if (data != null) {
            IconTextBuilder title = new IconTextBuilder();

            // Rows in ERROR or SENDING state get a warning icon, padded by spaces, before the
            // title.
            boolean showVitalWarningPersonIcon = data.State == ExportData.SyncState.ERROR || data.State == ExportData.SyncState.SENDING;
            if (showVitalWarningPersonIcon) {
                int iconSize = Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
                title.append(" ");
                title.appendContextIcon(R.id.icon_vital_warning, iconSize, getContext());
                title.append(" ");
            }

            title.append(data.toString(liste.getResources()));
            // The key follows in parentheses; for example, text T with ExportKey 42 becomes T
            // (42).
            title.append(" (" + String.valueOf(data.ExportKey) + ")");

            holder.titleText.setText(SpannableString.valueOf(title));
            holder.subtitleText.setText(data.getStatusString(liste.getResources()));
            holder.detailText.setText(TextFormatUtils.formatDateTime(data.Date, true, true, false, false));

            // error text from the error code, followed by the stored error message
            Context context = getContext();
            StringBuilder errorText = new StringBuilder();
            String codeError = ExportDataCodes.getErrorString(data.Type, data.ErrorCode, context);
            if (!TextUtils.isEmpty(codeError))
                errorText.append(codeError);
            if (!TextUtils.isEmpty(data.ErrorString)) {
                // The newline is added only when both parts exist; for example, code text A and
                // message B give A, a newline, then B, while one part alone stands by itself.
                if (errorText.length() > 0)
                    errorText.append("\n");
                errorText.append(data.ErrorString);
            }
            String error = errorText.toString();
            // With neither part present, the error field is hidden rather than shown empty.
            if (!TextUtils.isEmpty(error)) {
                holder.valueText.setText(error);
                holder.valueText.setVisibility(View.VISIBLE);
            } else holder.valueText.setVisibility(View.GONE);

            // A GruppeId of zero or below means no group, so the label is hidden.
            if (data.GruppeId > 0) {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(liste.getString(R.string.export_data_group, data.GruppeId));
            } else holder.labelText.setVisibility(View.GONE);
        }

        int viewType = SendDataListe.NO_INDEX;
        applySelectionStyle(position, liste.activatedPosition, 0, view);
        return view;
    }

    @Override
    public final void toggleSelection(int pos) {
        // Not yet selected: the entry must exist and pass accepts before it or its group is
        // selected.
        if (!selection.get(pos)) {
            if (pos > getCount())
                return;

            ExportData data = getItem(pos);
            if (data == null)
                return;
            if (!accepts(data, pos))
                return;

            // Ungrouped entries use the base toggle for this position alone.
            if (data.GruppeId <= 0) {
                super.toggleSelection(pos);
            } else {
                // entries of the same group are selected together
                selection.put(pos, true);

                for (ExportData bud : (List<ExportData>) items) {
                    if (bud.GruppeId != data.GruppeId)
                        continue;
                    // indexOf returns the first equal element, so the position is found by
                    // equality rather than by loop order; indices at or past getCount are left
                    // alone.
                    int idx = items.indexOf(bud);
                    if (idx >= 0 && idx < getCount())
                        selection.put(idx, true);
                }
            }
        } else {
            // Deselecting path: the tapped position is cleared first, then, for a grouped entry,
            // every position with the same GruppeId.
            selection.delete(pos);

            ExportData data = getItem(pos);
            if (data == null)
                return;
            if (data.GruppeId <= 0) {
                selection.delete(pos);
            } else {
                for (ExportData bud : (List<ExportData>) items) {
                    if (bud.GruppeId != data.GruppeId)
                        continue;
                    int idx = items.indexOf(bud);
                    if (idx >= 0 && idx < getCount())
                        selection.delete(idx);
                }
            }
        }

        // Redraws all rows so the changed selection shows.
        notifyDataSetChanged();
    }
}
