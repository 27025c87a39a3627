/*
 * Binds Einsatz rows into a list for EinsatzMove, with a checkbox that shows whether each row is
 * in the activity's selectedEinsaetze. getView reuses recycled rows through a ListItemHolder kept
 * as the view tag. It refreshes every field on each call, because a reused row still shows its
 * previous item. One listener is attached per inflated checkbox, and the current Einsatz is placed
 * on the checkbox tag at bind time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;
import de.peltevia.vivendimobil5.R;

public final class EinsatzMoveListAdapter extends DaoListAdapter {

    /**
     * Source of the current selection, looked up by externalId on every bind.
     */
    public final EinsatzMove moveActivity;

    public Integer lastIndex = null;
    /**
     * When false, only the first row shows its title; every other row hides it with GONE.
     */
    public Boolean showSeparators = false;

    public EinsatzMoveListAdapter(EinsatzMove move, EinsatzMove context, int resourceId, LinearLayout container) {
        super(context, resourceId);
        this.moveActivity = move;
        this.container = container;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View _convertView = convertView;
        // Inflation and view lookups happen only for a new row; recycled rows go straight to
        // binding.
        if (_convertView == null) {
            ListItemHolder viewHolder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            _convertView = inflater.inflate(R.layout.einsatz_move_item, null);

            viewHolder.rootView = _convertView.findViewById(R.id.listitem);
            viewHolder.titleText = _convertView.findViewById(R.id.text1);
            viewHolder.subtitleText = _convertView.findViewById(R.id.text2);
            viewHolder.detailText = _convertView.findViewById(R.id.text3);
            viewHolder.checkBox = _convertView.findViewById(R.id.einsatz_move_check);
            // A focusable checkbox inside a list row takes focus from the row itself, so focus is
            // turned off here.
            viewHolder.checkBox.setFocusable(false);
            viewHolder.checkBox.setOnCheckedChangeListener(new CallbackHandler(EinsatzMoveListAdapter.this,
                    19));

            _convertView.setTag(viewHolder);
        }

        ListItemHolder holder = (ListItemHolder) _convertView.getTag();

        Einsatz einsatz = (Einsatz) getItem(position);
        if (einsatz != null) {

            // The tag is reset on every bind so the checkbox refers to the Einsatz now shown, not
            // the one its recycled row held before.
            holder.checkBox.setTag(einsatz);
            holder.checkBox.updateChecked(moveActivity.selectedEinsaetze.find(einsatz.externalId) != null, false);

            EinsatzFormatter f = new EinsatzFormatter(getContext(), einsatz);

            if (einsatz.isBedarfEinsatz()) {
                holder.rootView.setBackgroundColor(getContext().getResources().getColor(R.color.listview_bedarfs_einsatz));
            } else {
                holder.rootView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            }

            holder.titleText.setText(f.getTitle(true));
            holder.subtitleText.setText(f.getLabels());
            holder.detailText.setText(f.getTimeRange());

            // Row 0 always shows its title, whatever showSeparators says.
            if (position == 0) {
                holder.titleText.setVisibility(View.VISIBLE);
            } else {
                holder.titleText.setVisibility(showSeparators ? View.VISIBLE : View.GONE);
            }
        }
        return _convertView;
    }

}
