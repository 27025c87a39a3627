/*
 * Binds the views of a person card in the client dashboard list and routes the card's click to the
 * dashboard's shared listener. isSelectableAt answers, from the adapter's column layout, whether a
 * position may be selected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil5.R;

public final class PersonViewHolder extends RecyclerView.ViewHolder {
    public final KlientDashboardAdapter adapter;
    public final ViewGroup contentContainer;
    public final LinearLayout actionsBox;
    public final ImageView avatarView;

    public PersonViewHolder(KlientDashboardAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        MaterialCardView cardView = v.findViewById(R.id.stammdaten_card_person);
        contentContainer = v.findViewById(R.id.person_content);
        cardView.setOnClickListener(adapter.host.getDashboard().clickListener);
        avatarView = v.findViewById(R.id.ivAvatar);
        actionsBox = v.findViewById(R.id.persondlg_icon_actions_box);
        // Created once per holder and kept in the final field below.
        clickHandler = new ClickHandler(this, 29);
    }

    public final ClickHandler clickHandler;

    public boolean isSelectableAt(int position) {
        StammdatenFragment host = adapter.host;
        // In a single-column layout every position is selectable.
        if (!adapter.twoColumns) {
            return true;
        }
        if (host.isDetailMode() || !host.isLandscape()) {
            // Detail mode or portrait excludes one position; e.g. a spanCount of 4 with 1 trailing
            // item excludes position 4.
            return position != (adapter.spanCount - adapter.trailingItems + 1);
        } else {
            // Two columns in landscape outside detail mode exclude only position 1.
            return position != 1;
        }
    }
}
