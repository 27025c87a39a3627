/*
 * Groups form controls declared as children and rebuilds them into a uniform layout, optionally
 * wrapped in a material card. The constructor only reads the card flags and the top padding. The
 * rebuild happens when a caller runs layoutItems, which takes the children apart, inflates wrapper
 * layouts and puts the children back in their original order. The first LabelHeader child is
 * placed separately as the group heading, and the container hides itself when all other items turn
 * out to be invisible.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

public class LabelItemContainer extends BoundedLinearLayout {
    public MaterialCardView cardView;
    public View dividerView;
    /**
     * When true, items go inside an inflated card; when false, directly into an items layout under
     * this view.
     */
    public boolean showCardView = false;
    /**
     * Only matters with the card: true puts the header inside the card above the items, false puts
     * it above the card.
     */
    public boolean showInplaceCardViewHeader = false;
    /**
     * Top padding in pixels, rounded from the dimension, given to the first item when no header
     * precedes it.
     */
    public final int paddingTop;

    public LabelItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        paddingTop = Math.round(getResources().getDimension(R.dimen.textInputLayoutPaddingTop));

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelItemContainer);
        showCardView = a.getBoolean(R.styleable.LabelItemContainer_showCardView, false);
        showInplaceCardViewHeader = a.getBoolean(R.styleable.LabelItemContainer_showInplaceCardViewHeader, false);
        a.recycle();
    }

    /**
     * A view counts as hidden when it is null or not VISIBLE, or when it is a LinearLayout with no
     * VISIBLE direct child. An empty LinearLayout therefore counts as hidden, while any other
     * visible view does not. Nested layouts are not searched.
     */
    public static boolean isViewHidden(View view) {
        if (view == null || view.getVisibility() != VISIBLE)
            return true;

        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child != null && child.getVisibility() == VISIBLE)
                    return false;
            }
            return true;
        }

        return false;
    }

    public final void layoutItems(int itemCount) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MyArrayList<View> items = new MyArrayList<>();
        LabelHeader labelHeader = null;
        boolean hidden = true;
        // Set when any child is one of the listed control types; such groups get no dividers from
        // the items layout.
        boolean intermittentBorders = false;

        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (item instanceof LabelTextPicker
                    || item instanceof LabelSpinner
                    || item instanceof LabelDatePicker
                    || item instanceof LabelNumberPicker
                    || item instanceof LabelTimePicker
                    || item instanceof CheckedItemsView
                    || item instanceof BemerkungView
                    || item instanceof LabelCheckBox
                    || item instanceof LabelSwitch
                    || item instanceof LabelInfo
                    || item instanceof LabelButton) {
                intermittentBorders = true;
            }

            // Only the first LabelHeader becomes the heading; any further header stays among the
            // items at its original position.
            if (item instanceof LabelHeader && labelHeader == null) {
                labelHeader = (LabelHeader) item;
            } else {
                items.add(item);
            }
        }

        // Every child is detached here and re-added below into inflated wrappers. Afterwards the
        // direct children are the header and the wrapper layouts, not the items.
        removeAllViews();

        if (showCardView) {
            if (labelHeader != null && !showInplaceCardViewHeader) {
                this.addView(labelHeader);
            }

            inflater.inflate(R.layout.label_item_container_cardview, this);
            cardView = findViewById(R.id.label_cardview);
            dividerView = findViewById(R.id.cardview_divider_horizontal);

            // This view's layout params must already be set; their width and height are copied to
            // the card, its inner container and the items layout.
            int height = getLayoutParams().height;
            int width = getLayoutParams().width;

            LayoutParams cardParams = (LayoutParams) cardView.getLayoutParams();
            cardParams.height = height;
            cardParams.width = width;
            cardView.setLayoutParams(cardParams);
            cardView.setRadius(0);

            inflater.inflate(R.layout.label_item_container, cardView);
            LinearLayout container = findViewById(R.id.label_cardview_container);

            FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            containerParams.height = height;
            containerParams.width = width;
            container.setLayoutParams(containerParams);

            if (labelHeader != null && showInplaceCardViewHeader) {
                container.addView(labelHeader);
            }

            inflater.inflate(R.layout.label_item_container_items, container);
            // The variable is reused for the inner items layout, which receives the items; the
            // outer container only holds the in-place header.
            container = findViewById(R.id.label_container_items);

            if (intermittentBorders) {
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            }

            LayoutParams itemsParams = (LayoutParams) container.getLayoutParams();
            itemsParams.height = height;
            itemsParams.width = width;
            container.setLayoutParams(itemsParams);

            boolean first = true;
            for (View view : items) {
                if (first && labelHeader == null) {
                    view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
                    first = false;
                }

                container.addView(view);

                // The header is not counted: hidden stays true only while each item so far passes
                // isViewHidden.
                hidden &= isViewHidden(view);
            }
        } else {
            if (labelHeader != null)
                this.addView(labelHeader);

            inflater.inflate(R.layout.label_item_container_items, this);
            LinearLayout container = findViewById(R.id.label_container_items);

            if (intermittentBorders) {
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            }

            LayoutParams itemsParams = (LayoutParams) container.getLayoutParams();
            itemsParams.height = getLayoutParams().height;
            itemsParams.width = getLayoutParams().width;
            container.setLayoutParams(itemsParams);

            boolean first = true;
            for (View view : items) {

                // hidden is still true on the first pass, so, as in the card branch, the first
                // item is padded whenever no header exists.
                if (first && hidden && labelHeader == null) {
                    view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
                    first = false;
                }
                container.addView(view);

                hidden &= isViewHidden(view);
            }
        }

        // With fewer items than itemCount, visibility is left as it is. For example, itemCount 3
        // with 2 items changes nothing. A container is only hidden here, never shown: one that its
        // screen hid before laying it out stays hidden.
        if (hidden && items.size() >= itemCount)
            setVisibility(GONE);
    }
}
