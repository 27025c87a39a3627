/*
 * RecyclerView holder for one dashboard item. The constructor finds the icon, text, card, favIcon
 * and icon background views once in the inflated item view and keeps them, with the owning
 * KlientDashboardAdapter and the root view, so later code can reach them without repeating the
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil5.R;

public final class DashboardViewHolder extends RecyclerView.ViewHolder {
    /**
     * No initial value is assigned, so it starts false.
     */
    public boolean selected;
    public final KlientDashboardAdapter adapter;
    public final ImageView favIcon;
    public final ImageView icon;
    public final ImageView iconBackground;
    public final View root;
    public final TextView text;
    public final MaterialCardView card;

    public DashboardViewHolder(KlientDashboardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.iv_dashboard_icon);
        this.text = (TextView) view.findViewById(R.id.tv_dashboard_text);
        this.card = (MaterialCardView) view.findViewById(R.id.dashboard_card_button);
        this.favIcon = (ImageView) view.findViewById(R.id.tv_dashboard_fav);
        this.iconBackground = (ImageView) view.findViewById(R.id.DashboardButtonIconBackground);
        this.root = view;
        // This tells RecyclerView not to recycle the holder. Its views and selected flag are then
        // not reused for another position.
        setIsRecyclable(false);
    }
}
