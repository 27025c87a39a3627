/*
 * Edits the text part of the current Sitzung held by SitzungEditController: short title, content
 * text, content categories (Merkmale) and a confidential note. onCreateView builds and wires the
 * views, and onViewReady fills them from the Sitzung and applies read-only mode. Editing happens
 * in child activities whose results onChildResult writes back: 1005 for content, 1007 for title,
 * 1008 for the confidential note and 1006 for categories. Text results go into the Sitzung at
 * once, whereas checked categories stay in the view until copyToSitzung copies them. After a
 * category change, the host refilters its Bausteine and reapplies the Inhalt Planwert.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.MultiPurposeHandler;
import unnamed.ParcelableDbObject;
import unnamed.SessionAccessFilter;
import unnamed.SitzungEditController;
import unnamed.SitzungEditPrimaryHost;
import unnamed.SitzungEditSecondaryHost;
import unnamed.SitzungResultCallback;

/**
 * Fragment: Sitzung/Sitzung
 */
public class SitzungEditSitzung extends BaseFormFragment {

    /**
     * Opens the confidential-note editor; its badge shows 1 when a note exists.
     */
    public LabelButton vertraulichButton = null;
    public BemerkungView inhaltText = null;
    public BemerkungView kurzText = null;
    public CheckedItemsView kategorienView = null;
    /**
     * Host references set in onActivityCreated: sitzungEditInhalt for a SitzungEditSecondaryHost
     * and sitzungEditMerkmal for a SitzungEditPrimaryHost. Each stays null otherwise, and its
     * follow-up step after a category change is then skipped.
     */
    public SitzungEdit sitzungEditInhalt = null;
    public SitzungEdit sitzungEditMerkmal = null;

    @Override
    public final MyArrayList createItemList() {

        MyArrayList itemList = new MyArrayList();

        // Reads from the views created in onCreateView, so this must not run before it; each view
        // contributes its required-field hint.
        itemList.addWithoutNull(kurzText.getPflichtFeld());
        itemList.addWithoutNull(inhaltText.getPflichtFeld());
        itemList.addWithoutNull(kategorienView.getPflichtFeld());
        itemList.addWithoutNull(vertraulichButton.getPflichtFeld());

        return itemList;
    }

    @Override
    public final void onViewReady() {

        if (!isAdded()) return;

        // set sitzung
        if (SitzungEditController.getInstance().sitzung != null) {
            // Fields are filled only when a Sitzung exists; otherwise the empty texts set in
            // onCreateView remain.
            kurzText.setText(SitzungEditController.getInstance().sitzung.Titel);
            inhaltText.setText(SitzungEditController.getInstance().sitzung.Text1);
            kategorienView.setCheckedItems(SitzungEditController.getInstance().sitzung.Merkmale);

            updateVertraulichBadge();
        }

        BaseActivity activity = (BaseActivity) getActivity();
        // The confidential button is not disabled here; its editor receives readOnly as an extra
        // instead.
        readOnly = activity.isReadOnly();

        inhaltText.setEnabled(!readOnly);
        kurzText.setEnabled(!readOnly);
        kategorienView.setClickable(!readOnly);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        BaseActivity activity = (BaseActivity) getActivity();
        if (activity instanceof SitzungEditSecondaryHost)
            sitzungEditInhalt = (SitzungEdit) activity;

        if (activity instanceof SitzungEditPrimaryHost)
            sitzungEditMerkmal = (SitzungEdit) activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        inflateRootView(inflater, container, savedInstanceState, R.layout.sitzung_edit_sitzung);

        // Kurztext
        kurzText = (BemerkungView) rootView.findViewById(R.id.sitzung_edit_sitzung_kurz);
        // setMaxLength caps the short text at 255 characters, the same limit used for the
        // confidential note.
        kurzText.configure(10, 2, getString(R.string.sitzung_edit_sitzung_kurzinhalt_label), getString(R.string.sitzung_edit_sitzung_inhalt_kurztext_info));
        kurzText.setText("");
        kurzText.setMaxLength(255);
        kurzText.setOnShowBemerkungActivity(new SitzungResultCallback(this, 0));
        // Both the field and its label respond to clicks for the same layout field type.
        onFieldClick(kurzText, LayoutFeldType.SitzungInhaltKurz);
        onFieldClick(rootView.findViewById(R.id.sitzung_edit_sitzung_kurz_label), LayoutFeldType.SitzungInhaltKurz);

        // Inhalt
        inhaltText = (BemerkungView) rootView.findViewById(R.id.sitzung_edit_sitzung_text);
        inhaltText.configure(10, 20, getString(R.string.sitzung_edit_sitzung_inhalt_label), getString(R.string.sitzung_edit_sitzung_inhalt_text_info));
        inhaltText.setText("");
        inhaltText.setOnShowBemerkungActivity(new SitzungResultCallback(this, 1));
        onFieldClick(inhaltText, LayoutFeldType.SitzungInhalt);
        onFieldClick(rootView.findViewById(R.id.sitzung_edit_sitzung_text_label), LayoutFeldType.SitzungInhalt);

        // Kategorien
        kategorienView = (CheckedItemsView) rootView.findViewById(R.id.sitzung_edit_sitzung_kategorien);
        kategorienView.updatePlaceholder(getString(R.string.sitzung_edit_sitzung_inhalt_merkmal_info), getString(R.string.sitzung_edit_sitzung_inhalt_merkmal));
        // onMenuItemSelected handles the ids of the categories view and the confidential button.
        kategorienView.setOnClickListener(backClickListener);
        onFieldClick(kategorienView, LayoutFeldType.SitzungInhaltChecks);

        kategorienView.setBindItemListener(new MultiPurposeHandler(2));

        // Vertraulich
        vertraulichButton = (LabelButton) rootView.findViewById(R.id.sitzung_edit_sitzung_vertraulich);
        vertraulichButton.setOnClickListener(backClickListener);
        onFieldClick(vertraulichButton, LayoutFeldType.SitzungVertraulich);

        setContainerMode(R.id.sitzung_edit_card_sitzung_kurz, false);
        setContainerMode(R.id.sitzung_edit_card_sitzung, false);

        return rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        onViewReady();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK)
            return;

        // The null checks skip results that arrive before the views exist.
        if (requestCode == 1005 && inhaltText != null) {

            String text = data.getStringExtra("IN_PARAM_TEXT");
            // Compared exactly: a change only in letter case also marks the Sitzung modified.
            if (!text.equals(inhaltText.getText())) {
                inhaltText.setText(text);
                // The stored text is read back from the view rather than taken directly from the
                // extra.
                SitzungEditController.getInstance().sitzung.Text1 = inhaltText.getText();
                SitzungEditController.getInstance().sitzung.setModified();
            }

        } else if (requestCode == 1007 && kurzText != null) {

            String text = data.getStringExtra("IN_PARAM_TEXT");
            if (!text.equals(kurzText.getText())) {
                kurzText.setText(text);
                SitzungEditController.getInstance().sitzung.Titel = kurzText.getText();
                SitzungEditController.getInstance().sitzung.setModified();
            }

        } else if (requestCode == 1006) {

            // Only the view is updated here; sitzung.Merkmale is written by copyToSitzung.
            ArrayList checkedElements = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
            kategorienView.setCheckedItems(checkedElements);

            // update Bausteine
            if (sitzungEditInhalt != null)
                sitzungEditInhalt.filterBausteine(ConsilBausteinTyp.SitzungInhalt);

            // apply PlanwertMerkmal
            if (sitzungEditMerkmal != null) {
                Sitzung sitzung = SitzungEditController.getInstance().sitzung;
                // Reapplies the Inhalt Planwert through the host after the categories changed.
                sitzungEditMerkmal.applyPlanwertMerkmal(SitzungPlanwertMerkmal.Inhalt);
            }

        } else if (requestCode == 1008) {

            String text = data.getStringExtra("IN_PARAM_TEXT");
            // Stored without comparison, so an unchanged result still marks the Sitzung modified.
            SitzungEditController.getInstance().sitzung.Vertraulich = text;
            SitzungEditController.getInstance().sitzung.setModified();

            updateVertraulichBadge();
        }
    }

    @Override
    public final void onMenuItemSelected(int itemId) {

        if (itemId == R.id.sitzung_edit_sitzung_kategorien) {

            // Categories cannot be chosen without a Sitzung or in read-only mode.
            if (SitzungEditController.getInstance().sitzung == null || readOnly)
                return;

            // create display list

            SitzungEdit sitzungEdit = (SitzungEdit) (BaseActivity) getActivity();
            // Starts from the Bausteine the host offers for SitzungInhalt.
            MyArrayList<ConsilBaustein> mylist = sitzungEdit.loadBausteine(ConsilBausteinTyp.SitzungInhalt);

            if (kategorienView != null) {

                ArrayList<Integer> checkedElements = kategorienView.getCheckedItemsInteger();
                for (Integer mid : checkedElements) {

                    // A checked id missing from that list is loaded by id and appended, so
                    // categories already chosen stay selectable; ids the DAO does not find are
                    // left out. Example: offered {5, 7} with checked [7, 9] gives 5, 7, 9 if 9 is
                    // found.
                    if (mylist.find(mid) == null) {
                        ConsilBaustein item = DaoHolderMain.consilBausteinSitzungInhaltDao.findById(mid);
                        if (item != null)
                            mylist.add(item);
                    }
                }
            }

            MyArrayList<ParcelableDbObject> display = new MyArrayList<>();
            for (ConsilBaustein item : mylist) {
                // Each entry is passed as its externalId together with its toString text.
                display.add(new ParcelableDbObject(item.externalId, item.toString()));
            }

            // show check list
            final Intent intent = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 1000);
            intent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", display);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", kategorienView.getCheckedItemsInteger());
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);

            startActivityForCode(1006, intent);
            return;
        }
        if (itemId == R.id.sitzung_edit_sitzung_vertraulich) {

            // Only an own Sitzung, as judged by SessionAccessFilter, opens the confidential-note
            // editor with type 4 and at most 255 characters; otherwise a long toast warns.
            if (SessionAccessFilter.isOwnSession(SitzungEditController.getInstance().sitzung))
                startBemerkungActivity(4, 1008, 255, SitzungEditController.getInstance().sitzung.Vertraulich, getString(R.string.sitzung_edit_vertraulich));
            else {
                BaseActivity activity = (BaseActivity)getActivity();
                activity.showToast(Toast.LENGTH_LONG, getString(R.string.sitzung_edit_vertraulich_warning));
            }
            return;
        }
    }

    /**
     * Copies the view values into the given Sitzung and replaces its Merkmale with the checked
     * ids; a null Sitzung is ignored. The views from onCreateView must exist.
     */
    public final void copyToSitzung(Sitzung sitzung) {

        if (sitzung != null) {
            sitzung.Titel = kurzText.getText();
            sitzung.Text1 = inhaltText.getText();
            sitzung.Merkmale.clear();
            sitzung.Merkmale.addAll(kategorienView.getCheckedItemsInteger());
        }
    }

    /*
        Bemerkung text editor
    */
    public final void startBemerkungActivity(int bemerkungType, int requestCode, int maxLength, String text, String header) {

        SparseArray klienten = SitzungEditController.getInstance().klienten;
        // Nothing opens without a Sitzung and at least one klient.
        if (SitzungEditController.getInstance().sitzung == null || klienten == null || klienten.size() <= 0)
            return;

        final Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", bemerkungType);
        intent.putExtra("IN_PARAM_TEXT", text);
        // Group Sitzungen send no klient id; a single Sitzung sends its first klient.
        if (!SitzungEditController.getInstance().sitzung.isGruppenSitzung())
            intent.putExtra("IN_PARAM_KLIENT_ID", ((StringValue) klienten.valueAt(0)).externalId);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        startActivityForCode(requestCode, intent);
    }

    public final void updateVertraulichBadge() {

        // Shows 0 when there is no Sitzung or the note is empty, and 1 when any note text exists.
        if (SitzungEditController.getInstance().sitzung == null || TextUtils.isEmpty(SitzungEditController.getInstance().sitzung.Vertraulich))
            vertraulichButton.setBadgeCount(0);
        else
            vertraulichButton.setBadgeCount(1);
    }
}
