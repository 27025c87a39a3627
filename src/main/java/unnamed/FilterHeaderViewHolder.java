/*
 * Binds and drives the header row of a collapsible, selectable filter list in a RecyclerView. The
 * constructor finds the label, the collapse arrow, the count badge and the chip in the row view,
 * and it loads two arrow animations. updateCollapseIcon swaps the arrow, either animated or
 * static. bindItem reads the filter tree held by the adapter's parent to count selected entries,
 * then shows either a round badge with that count or a chip naming a selected child. onClick
 * toggles the header's id in the adapter's shared checkedIds set, rebuilds the adapter's
 * visibleItems list and notifies the adapter of inserted or changed rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil5.R;

import java.util.HashSet;

/**
 * All shared state comes through the adapter reference: the context, the selectable flag,
 * checkedIds, visibleItems and the parent's filter tree.
 */
public final class FilterHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final HierarchyFilterAdapter adapter;
    public LabelHeader labelHeader = null;
    public ImageView collapseIcon = null;
    public AnimatedVectorDrawable expandAnim = null;
    public AnimatedVectorDrawable collapseAnim = null;
    public ImageView badgeView = null;
    public Chip chip = null;

    public FilterHeaderViewHolder(final HierarchyFilterAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.labelHeader = itemView.findViewById(R.id.label_header);
        // The label text colour is read from the adapter's context resources, not from the row
        // view's context.
        this.labelHeader.setTextViewColor(adapter.context.getResources().getColor(R.color.mainfrm_button_icon_color));
        this.collapseIcon = itemView.findViewById(R.id.filter_header_collapse);
        // Two animated drawables are kept so that expanding and collapsing each play their own
        // direction. Both are loaded with the row view's theme.
        expandAnim = (AnimatedVectorDrawable) itemView.getContext().getResources().getDrawable(R.drawable.vc_arrow_up_down_anim, itemView.getContext().getTheme());
        collapseAnim = (AnimatedVectorDrawable) itemView.getContext().getResources().getDrawable(R.drawable.vc_arrow_down_up_anim, itemView.getContext().getTheme());
        badgeView = itemView.findViewById(R.id.filter_header_badge);
        chip = itemView.findViewById(R.id.filter_header_chip);
    }

    /**
     * isCollapsed picks the arrow direction: down when collapsed, up when expanded. If the field
     * is null, the view is looked up again, and nothing happens when the row has no such view.
     */
    public final void updateCollapseIcon(boolean isCollapsed, boolean isAnimated) {
        if (collapseIcon == null) {
            collapseIcon = itemView.findViewById(R.id.filter_header_collapse);
        }
        if (collapseIcon != null) {
            collapseIcon.setVisibility(View.VISIBLE);
            // In the animated case, the cast to AnimatedVectorDrawable when starting holds because
            // the drawable just set is one of the two loaded in the constructor.
            if (isAnimated) {
                if (isCollapsed) {
                    collapseIcon.setImageDrawable(collapseAnim);
                } else {
                    collapseIcon.setImageDrawable(expandAnim);
                }
                ((AnimatedVectorDrawable) collapseIcon.getDrawable()).start();
            } else {
                collapseIcon.setImageDrawable(itemView.getContext().getDrawable(isCollapsed ? R.drawable.vc_arrow_down : R.drawable.vc_arrow_up));
            }
        }
    }

    /**
     * The count is 1 when the item itself is checked. Otherwise it is the size of the filter
     * tree's id set for item.formId, minus one if that set contains the level of the item found by
     * that formId. For example, ids {3, 7, 9} with a header level of 7 give 2.
     */
    public final void bindItem(final SyncItemState item) {
        int checkedItems = 0;
        if (item.checked) {
            checkedItems = 1;
        } else {
            final FilterTree tree = adapter.parent.filterViewModel;
            SyncItemState headerItem = tree.findItemById(item.formId);
            HashSet<Integer> selectedIds = tree.getFilterIds(item.formId);
            checkedItems = selectedIds.size();
            if (selectedIds.contains(headerItem.level)) {
                checkedItems--;
            }
        }

        // The badge needs a selectable adapter, a visible item and a count of at least one. A
        // count that falls to 0 after the decrement hides it.
        boolean isVisible = adapter.selectable && item.visible;

        if (checkedItems < 1) {
            isVisible = false;
        }
        final ImageView label = this.badgeView;
        if (isVisible) {
            String txt = PathAndStringHelpers.concatIntString(checkedItems, "");
            Context cont = label.getContext();

            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            Drawable icon = shapeDrawable;
            shapeDrawable.getPaint().setColor(cont.getResources().getColor(R.color.headerBackcolor));

            // The text branch builds a LayerDrawable: layer 0 is the oval and layer 1 is the text.
            // The else branch runs only when the count text comes out empty.
            if (txt.length() > 0) {
                Drawable txtImg = ViewUtils2.createBadgeDrawable(cont, R.color.textColor, txt);
                Drawable[] layers = new Drawable[2];
                layers[0] = icon;
                layers[1] = txtImg;

                LayerDrawable layerDrawable = new LayerDrawable(layers);
                // Insetting the text layer by buttonOffset pixels on all four sides keeps the text
                // inside the circle.
                int inset = cont.getResources().getDimensionPixelSize(R.dimen.buttonOffset);
                layerDrawable.setLayerInset(
                        1, // index of the drawable to adjust [text layer]
                        inset, // number of pixels to add to the left bound [text layer]
                        inset, // number of pixels to add to the top bound [text layer]
                        inset, // number of pixels to add to the right bound [text layer]
                        inset  // number of pixels to add to the bottom bound [text layer]
                );
                icon = layerDrawable;
                label.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                // Without text, the badge is a plain oval sized filter_view_item_space in both
                // directions and shown centred without scaling.
                int size = (int) cont.getResources().getDimension(R.dimen.filter_view_item_space);
                shapeDrawable.getPaint().setColor(cont.getResources().getColor(R.color.headerBackcolor));
                shapeDrawable.setIntrinsicHeight(size);
                shapeDrawable.setIntrinsicWidth(size);
                icon.setBounds(new Rect(0, 0, size, size));
                label.setScaleType(ImageView.ScaleType.CENTER);
            }
            label.setImageDrawable(icon);
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }

        final Chip chip = this.chip;

        // Holders are reused, so the chip is hidden on every bind. Without this, a chip from an
        // earlier bind would stay on screen.
        chip.setVisibility(View.GONE);

        // For a hidden item in a selectable adapter, the first selected child in item.items names
        // the chip. The badge is hidden here even if the block above showed it. Every element is
        // cast to ParcelableDbObject.
        if (!item.visible && adapter.selectable) {
            ParcelableDbObject selectedSiblingItem = null;
            for (final Object element : item.items) {
                ParcelableDbObject subItem = (ParcelableDbObject) element;
                if (subItem.selected) {
                    selectedSiblingItem = subItem;
                    break;
                }
            }
            if (selectedSiblingItem != null) {
                chip.setVisibility(View.VISIBLE);
                chip.setText(selectedSiblingItem.name);
            }
            label.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(final View v) {
        // The header id is kept as the label's tag. A missing tag makes the click do nothing.
        final Integer id = (Integer) labelHeader.getTag();
        getBindingAdapterPosition();
        if (id != null) {
            // Each click flips membership of the id in the adapter's shared checkedIds set.
            if (adapter.checkedIds.contains(id)) {
                adapter.checkedIds.remove(id);
            } else {
                adapter.checkedIds.add(id);
            }
            final int itemId = id;

            boolean isChecked = adapter.checkedIds.contains(id);

            MyArrayList<ParcelableDbObject> list = adapter.visibleItems;

            // The adapter is changed only when the header is currently in visibleItems.
            int visiblePos = HierarchyFilterAdapter.indexOfItem(itemId, list);
            if (visiblePos >= 0) {
                // A header that is now checked hands the unchecked item list to updateItems.
                if (isChecked) {
                    adapter.updateItems(adapter.getUncheckedItems(), null);
                } else {
                    // For an unchecked header, visibleItems is refilled in place, and the group's
                    // span is announced as inserted. For example, first index 4 and last index 7
                    // insert 4 rows at 4. This happens only when both indexes are found and the
                    // group has children.
                    MyArrayList<ParcelableDbObject> targetList = adapter.getUncheckedItems();
                    list.clear();
                    list.addAll(targetList);
                    int startPos = HierarchyFilterAdapter.indexOfGroup(itemId, list);
                    int endPos = HierarchyFilterAdapter.lastIndexOfGroup(itemId, list);
                    SyncItemState header = adapter.findGroup(itemId, adapter.getGroups());
                    if (startPos >= 0 && endPos > -1 && header.items.size() > 0) {
                        adapter.notifyItemRangeInserted(startPos, endPos - startPos + 1);
                    }
                }
                // 1001 is passed as a change payload, so the header row is rebound with that
                // payload rather than fully.
                adapter.notifyItemChanged(visiblePos, Integer.valueOf(1001));
            }
        }
    }
}
