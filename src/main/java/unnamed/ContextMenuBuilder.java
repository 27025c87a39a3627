/*
 * Builds a popup menu whose items keep the order they were added in, with disabled image
 * separators that each start a new group, and shows it anchored to a view. One constructor ties
 * the menu to a form fragment and the other to an activity. Each sets its own owner field, leaves
 * the other null and installs its own selection callback. The popup forces icons on only after an
 * icon item has been added.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import de.peltevia.vivendimobil5.R;

public final class ContextMenuBuilder extends MenuBuilder {
    public final BaseActivity fragmentContext;
    public int groupId = 0;
    public MenuItem lastItem;
    public int nextOrder = 0;
    public final Object obj;
    public final BaseFormFragment owner;
    public boolean showIcons = false;

    public ContextMenuBuilder(BaseFormFragment baseFormFragment, Object obj) {
        super(baseFormFragment.getContext());
        this.owner = baseFormFragment;
        this.fragmentContext = null;
        this.obj = obj;
        setCallback(new MenuCallback(this));
    }

    public ContextMenuBuilder(BaseActivity baseActivity, Object obj) {
        super(baseActivity);
        this.fragmentContext = baseActivity;
        this.owner = null;
        this.obj = obj;
        setHeaderTitleInt("Test hallo das kann eine Langr Tizel sein ");
        setCallback(new MenuItemSelectedCallback(this));
    }

    public final void addItem(int itemId, int titleRes) {
        MenuItem add = super.add(this.groupId, itemId, this.nextOrder, titleRes);
        this.lastItem = add;
        this.nextOrder++;
    }

    /**
     * Setting showIcons here makes showPopup force icons for the whole menu.
     */
    public final void addItemWithIcon(int itemId, int titleRes, int iconRes) {
        this.showIcons = true;
        MenuItem add = super.add(this.groupId, itemId, this.nextOrder, titleRes);
        this.lastItem = add;
        add.setIcon(ViewUtils2.getIconDrawable(iconRes, getContext()));
        this.nextOrder++;
    }

    public final void addSeparator() {
        MenuItem add = super.add(this.groupId, 0, this.nextOrder, "");
        // The separator width is the preference dialog width minus the icon max width, each
        // truncated to int pixels, and the height is fixed at 40 px.
        int dimension = ((int) getContext().getResources().getDimension(R.dimen.abc_config_prefDialogWidth)) - ((int) getContext().getResources().getDimension(R.dimen.iconMaxWidthHeight));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.menu_seperator);
        drawable.setBounds(0, 0, dimension, 40);
        ImageSpan imageSpan = new ImageSpan(drawable, 0);
        SpannableString spannableString = new SpannableString("*");
        // The span covers the single '*' character, so the drawable is drawn in its place, aligned
        // to the bottom.
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), 0);
        add.setTitle(spannableString);
        add.setEnabled(false);
        this.groupId++;
    }

    public final void showPopup(View view) {
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(getContext(), this, view);
        menuPopupHelper.setForceShowIcon(this.showIcons);
        menuPopupHelper.show();
    }
}
