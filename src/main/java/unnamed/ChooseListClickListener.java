/*
 * Reacts to a child action in a MedikamentVerordnungEditFragment by opening the ChooseList
 * activity for a result. It passes the list type, the currently selected element and the contact
 * values for the order's client. The list type is also passed to startActivityForCode as the
 * request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.gui.ChooseList;

public final class ChooseListClickListener implements ChildActionListener {
    // selects which click variant runs
    public final int kind;
    public final MedikamentVerordnungEditFragment fragment;

    public ChooseListClickListener(MedikamentVerordnungEditFragment medikamentVerordnungEditFragment, int i) {
        this.kind = i;
        this.fragment = medikamentVerordnungEditFragment;
    }

    @Override
    public final void onChildAction(int listType, View view, int selectedElement) {
        switch (this.kind) {
            case 0:
                MedikamentVerordnungEditFragment editFragment = this.fragment;
                // The fragment's activity is cast to BaseActivity and used as the intent context,
                // so the fragment must be attached; a null activity fails when the intent is
                // built.
                Intent intent = new Intent((BaseActivity) editFragment.getActivity(), (Class<?>) ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                // KlientId is unboxed with intValue, so an order without a client id throws
                // NullPointerException here. The contact values are those for that client and
                // VerordnungArt.Verordnung.
                intent.putExtra("IN_PARAM_DATA_ARRAY", AppServices.kontaktFilter.getContactValues(editFragment.medikamentVerordnung.KlientId.intValue(), VerordnungArt.Verordnung));
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                // listType doubles as the request code, which lets the result be matched to the
                // list that was opened.
                editFragment.startActivityForCode(listType, intent);
                break;
            default:
                MedikamentVerordnungEditFragment otherFragment = this.fragment;
                Intent chooseIntent = new Intent((BaseActivity) otherFragment.getActivity(), (Class<?>) ChooseList.class);
                chooseIntent.putExtra("CHOOSE_LIST_TYPE", listType);
                chooseIntent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                chooseIntent.putExtra("IN_PARAM_DATA_ARRAY", AppServices.kontaktFilter.getContactValues(otherFragment.medikamentVerordnung.KlientId.intValue(), VerordnungArt.Verordnung));
                chooseIntent.putExtra("CHOOSE_LIST_TYPE", listType);
                otherFragment.startActivityForCode(listType, chooseIntent);
                break;
        }
    }
}
