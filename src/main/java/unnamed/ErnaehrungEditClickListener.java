/*
 * Reacts to events on an ErnaehrungEditArtikelEdit screen through two callbacks. onSelected copies
 * the amount picker's value into the screen's multiplier and recomputes the nutrition values only
 * when an article is selected. onChildAction starts ChooseErnaehrung through the screen, passing
 * the list type both as the CHOOSE_LIST_TYPE extra and as the request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ernaehrung.ChooseErnaehrung;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEditArtikelEdit;

public final class ErnaehrungEditClickListener implements ChildActionListener, IntCallback {
    public final int kind;
    public final ErnaehrungEditArtikelEdit screen;

    /**
     * kind only matters to onChildAction, and both of its branches do the same thing, so any value
     * gives the same behaviour.
     */
    public ErnaehrungEditClickListener(ErnaehrungEditArtikelEdit ernaehrungEditArtikelEdit, int kind) {
        this.kind = kind;
        this.screen = ernaehrungEditArtikelEdit;
    }

    @Override // IntCallback
    public void onSelected(int value) {
        ErnaehrungEditArtikelEdit ernaehrungEditArtikelEdit = this.screen;
        // The multiplier is updated even when no article is selected, so a later recompute uses
        // the new amount. A selected id of -1 skips updateNutritionValues.
        ernaehrungEditArtikelEdit.multiplier = ernaehrungEditArtikelEdit.amountPicker.getValue();
        if (ernaehrungEditArtikelEdit.articleSpinner.getSelectedId() != -1) {
            ernaehrungEditArtikelEdit.updateNutritionValues();
        }
    }

    @Override // ChildActionListener
    public void onChildAction(int listType, View view, int index) {
        int kind = this.kind;
        BaseActivity activity = this.screen;
        // Both kinds open the chooser the same way; the list type doubles as request code
        switch (kind) {
            case 0:
                {
                    Intent intent = new Intent(activity, ChooseErnaehrung.class);
                    intent.putExtra("CHOOSE_LIST_TYPE", listType);
                    activity.startActivityWithRequestCode(listType, intent);
                    return;
                }
            default:
                {
                    Intent intent = new Intent(activity, ChooseErnaehrung.class);
                    intent.putExtra("CHOOSE_LIST_TYPE", listType);
                    activity.startActivityWithRequestCode(listType, intent);
                    return;
                }
        }
    }
}
