/*
 * Feeds a grid of wound photos. setFilterId loads the photos for one wound record through
 * AppServices.positionFilter, keeps saved ones (or every one when includeUnsaved is set), sorts
 * them and calls commitNewItem. In an editable fragment, the constructor also sets up a
 * placeholder WundFoto rendered as an "add photo" tile. getView draws that tile from a freshly
 * inflated layout, starts an async image load for saved photos, and shows unsaved ones with either
 * a progress bar or a subtitle, depending on addTileVisible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class WunddatenFotoAdapter extends DaoListAdapter {
    /**
     * When true, photo rows without a WundFotoId show the progress bar instead of the subtitle.
     */
    public boolean addTileVisible = false;
    public final WunddatenEditFragment fragment;
    /**
     * Wound record whose photos are listed; null means the list is left empty.
     */
    public Integer filterId;
    public final boolean includeUnsaved;

    public WunddatenFotoAdapter(WunddatenEditFragment fragment2, BaseActivity activity, int i, boolean unsaved) {
        super(activity, i);
        this.filterId = null;
        this.fragment = fragment2;
        this.includeUnsaved = unsaved;
        // Only editable fragments set the add-tile fields, so a read-only fragment leaves newItem
        // and its layout unset.
        if (!fragment2.readOnly) {
            // Placeholder entry that is rendered as the "add photo" tile
            WundFoto empty = new WundFoto();
            this.viewMode = R.layout.grid_add_item;
            this.insertPosition = -1;
            this.filterText = fragment2.getString(R.string.wunddaten_edit_foto_add);
            this.newItem = empty;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        boolean isNewItem;
        View inflate;
        // A holder is built for a fresh view or a recycled add tile. Other recycled views keep the
        // holder stored in their tag.
        if (view == null || view.getTag() == null) {
            ListItemHolder holder = new ListItemHolder();
            view = ((LayoutInflater) ((BaseActivity) this.fragment.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.wund_foto_item, null);
            holder.iconView = (ImageView) view.findViewById(R.id.icon1);
            holder.titleText = (TextView) view.findViewById(R.id.text1);
            holder.subtitleText = (TextView) view.findViewById(R.id.text2);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
            view.setTag(holder);
            holder.subtitleText.setClickable(true);
            holder.subtitleText.setOnClickListener(new ClickHandler3(this, 2));
        }
        WundFoto item = (WundFoto) getItem(i);
        if (item != null) {
            // The add tile is recognised by its externalId matching newItemId, not by its
            // position.
            isNewItem = item.externalId.equals(Integer.valueOf(this.newItemId));
        } else {
            isNewItem = false;
        }
        if (isNewItem) {
            TextView buttonText;
            // The tile is always inflated fresh from viewMode and never tagged, so the view
            // prepared above is discarded, and a recycled tile later goes through the
            // holder-building path.
            inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(this.viewMode, null);
            buttonText = (TextView) inflate.findViewById(R.id.text1);
            buttonText.setText(this.filterText);
            ViewUtils2.setCompoundIcon(buttonText, R.id.icon_add, 48, getContext());
            view = inflate;
        } else {
            ListItemHolder holder = (ListItemHolder) view.getTag();
            if (!(item == null || holder == null)) {
                // Indeterminate mode is set because no numeric progress is ever reported for the
                // upload state.
                holder.progressBar.setIndeterminate(true);
                if (item.WundFotoId != null) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.subtitleText.setVisibility(View.GONE);
                    // A WundFotoId marks a saved photo; its image is loaded asynchronously into
                    // iconView, and the progress and subtitle views are hidden.
                    new PhotoLoadTask(holder.iconView, true, null, null, getContext()).execute(new WundFoto[]{item});
                } else {
                    // An unsaved photo has no image to show, so the icon is hidden and
                    // addTileVisible decides between progress bar and subtitle.
                    holder.iconView.setVisibility(View.GONE);
                    if (addTileVisible) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.subtitleText.setVisibility(View.GONE);
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.subtitleText.setVisibility(View.VISIBLE);
                    }
                }
                holder.titleText.setText(item.toString());
            }
        }
        return view;
    }

    public final void setFilterId(Integer externalId) {
        this.filterId = externalId;
        // Clearing first means a null id, or an id with no photos, leaves the list empty before
        // sorting.
        this.items.clear();
        if (this.filterId != null) {
            Iterator it = ((ArrayList<WundFoto>) AppServices.positionFilter.findByWunddatenId(externalId)).iterator();
            while (it.hasNext()) {
                WundFoto item = (WundFoto) it.next();
                // With includeUnsaved false, a photo with WundFotoId null is skipped; for three
                // found photos with one unsaved, two are added.
                if (item.WundFotoId != null || this.includeUnsaved) {
                    this.items.add(item);
                }
            }
        }
        // The list is sorted by WundFoto's natural ordering before commitNewItem runs, so the
        // placeholder is handled after the real photos are in order.
        Collections.sort(this.items);
        commitNewItem();
    }
}
