/*
 * Lets the user choose items to add to an Einsatz, which is loaded from the IN_PARAM_EINSATZ_ID
 * extra, and writes those items into it on confirm. buildAvailableItems gathers the candidates.
 * For a stationary Einsatz these are the Standards behind the client's planning Massnahmen;
 * otherwise they are Leistungen from Verordnungen valid on the screen date. It also adds
 * everything already in selectedItems and keeps only entries that KlientAccessManager.canEditItem
 * accepts. Taps toggle entries in selectedItems, and the speed dial opens a catalog whose results
 * are merged into that list before the list is rebuilt. On confirm, onClose expands complex
 * Standards, merges or creates items, saves the Einsatz and returns the id of its first item.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.AccessRights;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ChooseEinsatzAdapter;
import unnamed.EinsatzFormatter;
import unnamed.MobileEntityDao;
import unnamed.EinsatzRules;
import unnamed.KlientAccessManager;
import unnamed.SearchableListFragment;

public class ChooseEinsatzItem extends SearchableListFragment {

    public ChooseEinsatzAdapter adapter = null;
    /**
     * The user's current choices. They survive recreation through onSaveInstanceState and are
     * merged back into the list by buildAvailableItems, so chosen entries stay visible even when
     * no Verordnung or planning offers them.
     */
    public MyArrayList<EinsatzItem> selectedItems = new MyArrayList<>();

    public EinsatzFormatter helper = null;
    /**
     * Replaced in onCreate by the current time or the IN_PARAM_DATE extra. It decides which
     * Verordnungen, VerordLeist entries and Leistungen count as valid, and it is passed on to
     * ChooseLeistung.
     */
    public MyDateTime date = new MyDateTime();
    public Einsatz einsatz = null;
    public static final int NONE = 0;

    /**
     * While the cached Einsatz is null, each call repeats the lookup and logs a breadcrumb, then
     * returns null, so callers must check the result.
     */
    public final Einsatz getEinsatz() {
        if (einsatz == null) {
            einsatz = AppServices.einsatzManager.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", NONE));
        }
        if (einsatz == null) {
            AppHelpers.logBreadcrumb(String.format("Einsatz NULL - %s - ID:%d", getClass().getSimpleName(), getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0)));
        }
        return einsatz;
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_list);

        setTitleOnly(getString(R.string.einsatz_leistung_add_header));

        date = MyDateTime.getCurrentDateTime();
        // getSerializableExtra yields null when the extra is absent, and instanceof rejects both
        // null and other types, so in those cases the current time stays.
        Serializable dateExtra = getIntent().getSerializableExtra("IN_PARAM_DATE");
        if (dateExtra instanceof MyDateTime) {
            date = (MyDateTime) dateExtra;
        }

        setBottomButtons(R.string.cancel, R.string.add);

        getListView().setOnItemClickListener(this);
        // Selection is tracked in selectedItems and drawn by the adapter, not by the list view's
        // own choice mode.
        getListView().setChoiceMode(AbsListView.CHOICE_MODE_NONE);

        // On a fresh start only, the catalog opens directly if nothing is on offer, the Einsatz
        // has no items yet and the speed dial is allowed. After recreation, the saved choices are
        // restored instead.
        if (savedInstanceState != null) {
            selectedItems = (MyArrayList<EinsatzItem>) savedInstanceState.getSerializable("STATE_SELECTED_ITEMS");
        } else if (buildAvailableItems().size() == 0 && getEinsatz() != null && getEinsatz().getItems().size() == 0 && supportsSpeedDial()) {
            onSpeedDialDetached();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STATE_SELECTED_ITEMS", selectedItems);
    }

    @Override
    public final void restoreListState() {

        // The adapter is created once; later calls only swap in a freshly built item list.
        if (adapter == null) {
            adapter = new ChooseEinsatzAdapter(this, this, R.layout.einsatz_details_items_item);
            setListAdapter(adapter);
        }

        adapter.replaceItems(buildAvailableItems());

        super.restoreListState();
    }

    @Override
    public final void onResumeList()
    {
        if (getEinsatz() != null)
        {
            helper = new EinsatzFormatter(this, getEinsatz());

            // The title shows the client name only when the client is found, while the empty-list
            // text is set whenever the Einsatz exists.
            Person klient = AppServices.contactFilter.findByExtId(getEinsatz().KlientId);
            if (klient != null) {
                String text = helper.getHeaderText(R.string.einsatz_leistung_add_header);
                setTitleAndSubtitleText(klient.toNameVorname(), text);
            }
            this.setEmptyText((helper.getHeaderText(R.string.empty_verord_leistungen)));
        }

        super.onResumeList();
    }

    @Override
    public final boolean supportsSpeedDial() {
        // The speed dial is offered only on a writable screen and only when the user holds write
        // access for EinsatzEditLeistungAusKatalog.
        if (!readOnly) {
            if (AccessRights.canWrite(BenutzerRecht.ActionEnum.EinsatzEditLeistungAusKatalog)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // Stationary Einsätze pick a Standard with request 1002. All others pick Leistungen with
        // multi-selection and the screen date under request 1001. Both results arrive in
        // handleActivityResult.
        if (getEinsatz().isStationaerEinsatz())
        {
            final Intent intent = new Intent(this, ChooseStandard.class);
            intent.putExtra("IN_PARAM_STANDARD_ID", 0);
            startActivityWithRequestCode(1002, intent);
        }
        else
        {
            final Intent intent = new Intent(this, ChooseLeistung.class);
            intent.putExtra("IN_PARAM_LEISTUNG_INDEX", 0);
            intent.putExtra("IN_PARAM_MULTI_SELECTION", true);
            intent.putExtra("IN_PARAM_DATE", date);
            startActivityWithRequestCode(1001, intent);
        }
    }

    /**
     * Shows the selection count in the confirm button: with 3 chosen items the label becomes the
     * add text followed by " (3)", and with none it is the plain add text.
     */
    public final void updateAddButton() {
        MaterialButton button = (MaterialButton)findViewById(R.id.bottombar_button_right);
        String buttonText = getString(R.string.add);
        if (selectedItems.size() > 0)
            button.setText(buttonText + " (" + selectedItems.size() + ")");
        else
            button.setText(buttonText);
    }

    @Override
    public final void onSingleItemClick(View v, int position, long id)
    {
        selectPosition(position, false);

        final EinsatzItem item = (EinsatzItem)getListView().getItemAtPosition(position);
        if (item != null)
        {
            if (!readOnly) {
                // Only items whose RefPlanungId is null or positive can be toggled; a value of 0
                // or below leaves the tap without effect.
                if (item.RefPlanungId == null || item.RefPlanungId > 0) {
                    if (!selectedItems.contains(item))
                        selectedItems.add(item);
                    else
                        selectedItems.remove(item);

                    // Redraws the rows so the adapter shows the new selection state, then
                    // refreshes the count on the button.
                    adapter.notifyDataSetChanged();
                    updateAddButton();
                }
            }
        }
    }

    /**
     * Rebuilds the full candidate list on each call; it is used by restoreListState, onCreate and
     * both catalog results. Without an Einsatz, only the selected items remain as candidates.
     */
    public final MyArrayList<EinsatzItem> buildAvailableItems() {

        MyArrayList<EinsatzItem> availableItems = new MyArrayList<>();
        MyArrayList<EinsatzItem> itemList = new MyArrayList<>();

        if (getEinsatz() != null) {

            int klientId = getEinsatz().KlientId;
            int einsatzTypId = getEinsatz().EinsatzTypId;
            MyArrayList<EinsatzItem> itemsToAdd = new MyArrayList<>();

            // stationary: Massnahmen from the planning; otherwise: Leistungen from valid Verordnungen
            if (einsatzTypId == EinsatzTyp.Stationaer.Id) {
                // The set keeps each Standard id once, so a Standard shared by several Massnahmen
                // is offered only once. The set's iteration order decides the list order, not the
                // planning order.
                HashSet<Integer> standardIds = new HashSet<>();
                for (PlanungMassnahme massnahme : (java.util.List<PlanungMassnahme>) AppServices.planungMassnahmeManager.getMassnahmenForKlient(klientId)) {
                    standardIds.add(massnahme.getStandardId());
                }
                for (Integer standardId : standardIds) {
                    Standard standard = (Standard) AppServices.standardManager.dao.findById(standardId);
                    if (standard != null) {
                        // Standards that can no longer be found are skipped.
                        itemsToAdd.add(new EinsatzItem(standard.externalId, null, EinsatzItemTyp.Massnahme));
                    }
                }
            } else {
                HashSet<Integer> leistungIds = new HashSet<>();
                for (Verordnung verordnung : (java.util.List<Verordnung>) AppServices.verordnungManager.getEntitiesForKlient(klientId)) {
                    // Skips Verordnungen with a negative VerordnungsArt and those not valid on the
                    // screen date.
                    if (verordnung.VerordnungsArt < 0 || !verordnung.includesDay(this.date)) {
                        continue;
                    }
                    // Refills the Verordnung's own Leistungen list from verordLeistManager,
                    // replacing whatever the entity held before.
                    verordnung.Leistungen.clear();
                    verordnung.Leistungen.addAll(AppServices.verordLeistManager.getLeistungenForVerordnung(verordnung.externalId));
                    for (VerordLeist verordLeist : verordnung.Leistungen) {
                        // Skips entries with ModFlag 3, Leistungen already offered and entries not
                        // valid on the screen date. The first Verordnung that offers a Leistung
                        // becomes its reference.
                        if (verordLeist.ModFlag == 3 || leistungIds.contains(verordLeist.LeistungId)
                                || !verordLeist.includesDay(this.date)) {
                            continue;
                        }
                        Leistung leistung = AppServices.leistungManager.findByExtId(verordLeist.LeistungId);
                        // The Leistung must allow adding to an Einsatz and assignment, and must be
                        // valid on the screen date. Only then is its id recorded as offered, so a
                        // later Verordnung can still offer a Leistung that an earlier entry
                        // skipped for its own date range.
                        if (leistung.canAddToEinsatz() && leistung.canAssign() && leistung.includesDay(this.date)) {
                            leistungIds.add(verordLeist.LeistungId);
                            itemsToAdd.add(new EinsatzItem(leistung.externalId, verordnung.getExtId(),
                                    EinsatzItemTyp.Leistung));
                        }
                    }
                }
            }
            itemList.addAll(itemsToAdd);
        }

        // Appends chosen items that no Verordnung or planning offers, for example a Leistung
        // picked from the catalog, through addIfNotContains.
        for (EinsatzItem item : selectedItems) {
            itemList.addIfNotContains(item);
        }

        for (EinsatzItem item : itemList) {

            // The access check applies to offered and selected items alike.
            if (KlientAccessManager.canEditItem(item))
                availableItems.add(item);
        }

        return availableItems;
    }

    @Override
    public final boolean onClose()
    {
        // Returning false keeps the screen open; a confirm with nothing selected only shows a
        // warning.
        final Intent data = new Intent();
        if (resultCode == BaseActivity.RESULT_OK)
        {
            if (selectedItems.size() == 0)
            {
                showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_leistung));
                return false;
            }

            if (getEinsatz() != null) {

                // New items start as GEPLANT. If the Einsatz is already done or has status
                // BEGONNEN, they start as DURCHGEFUEHRT instead.
                int status = EinsatzStatus.GEPLANT.Id;

                if (getEinsatz() != null) {
                    if ((getEinsatz().isDurchgefuehrt()) || (getEinsatz().Status == EinsatzStatus.BEGONNEN.Id))
                        status = EinsatzStatus.DURCHGEFUEHRT.Id;
                }

                MyArrayList<EinsatzItem> availableItems = new MyArrayList<>();
                // A complex Standard is replaced by its member Standards, each tagged with the
                // complex id in RefKomplexId. A simple Standard is rebuilt as a plain Massnahme
                // item. Both are added with addIfNotContains.
                if (getEinsatz().isStationaerEinsatz()) {
                    for (EinsatzItem item : selectedItems) {
                        Standard standard = (Standard) AppServices.standardManager.dao.findById(item.getMassnahmeId());
                        if (standard != null) {
                            if (standard.IstKomplex) {

                                for (Standard komplexStandard : (java.util.List<Standard>) AppServices.komplexDao.findLeistungenByKomplex(standard.externalId)) {
                                    EinsatzItem komplexItem = new EinsatzItem(komplexStandard.externalId, null, EinsatzItemTyp.Massnahme);
                                    komplexItem.RefKomplexId = standard.externalId;
                                    availableItems.addIfNotContains(komplexItem);
                                }
                            } else {
                                availableItems.addIfNotContains(new EinsatzItem(item.getMassnahmeId(), null, EinsatzItemTyp.Massnahme));
                            }
                        }
                    }
                } else {
                    availableItems.addAll(selectedItems);
                }

                for (EinsatzItem item : availableItems) {

                    // Entries without a RefId are not written into the Einsatz.
                    if (item.RefId == null) continue;

                    EinsatzItem einsatzItem = null;

                    // Merging applies only to ambulant Einsätze: the last existing item with the
                    // same type and RefId is reused. For example, adding a Leistung that is
                    // already present once raises its Anzahl from 1 to 2 instead of adding a
                    // second item. Stationary items are always new.
                    if (getEinsatz().isAmbulantEinsatz()) {
                        for (EinsatzItem einsatzItem1 : getEinsatz().getItems()) {
                            if (einsatzItem1.RefId != null
                                    && einsatzItem1.EinsatzItemTypId == item.EinsatzItemTypId
                                    && einsatzItem1.RefId.equals(item.RefId)) {
                                einsatzItem = einsatzItem1;
                            }
                        }
                    }

                    if (einsatzItem != null) {
                        einsatzItem.Anzahl++;
                        einsatzItem.setModified();
                    } else {
                        // New item: ModFlag 2, Anzahl 1 and the status chosen above. SollDauer
                        // comes from the Zeitwert of the Standard or the Leistung, and IstDauer is
                        // then copied from SollDauer.
                        einsatzItem = new EinsatzItem();
                        einsatzItem.EinsatzItemTypId = item.EinsatzItemTypId;
                        einsatzItem.RefId = item.RefId;
                        einsatzItem.RefPlanungId = item.RefPlanungId;
                        einsatzItem.RefKomplexId = item.RefKomplexId;
                        einsatzItem.ModFlag = 2;
                        einsatzItem.Anzahl = 1;
                        einsatzItem.Status = status;
                        einsatzItem.SollDauer = 0;

                        if (einsatzItem.isMassnahme()) {
                            Standard standard = (Standard) AppServices.standardManager.dao.findById(einsatzItem.getMassnahmeId());
                            if (standard != null) {
                                einsatzItem.SollDauer = standard.Zeitwert;
                            }
                        }
                        else if (einsatzItem.isLeistung()) {

                            einsatzItem.SollDauer = AppServices.leistungManager.findByExtId(einsatzItem.getLeistungId()).Zeitwert;
                            einsatzItem.setZeitbasiert(MobileEntityDao.isZeitbasiertLeistung(einsatzItem));
                            // A time-based Leistung stays GEPLANT under the stop-singly rule, even
                            // when the Einsatz itself is already done.
                            if (einsatzItem.isZeitbasiert() && EinsatzRules.isEinzelnStoppen()) {
                                einsatzItem.Status = EinsatzStatus.GEPLANT.Id;
                            }
                        }
                        einsatzItem.IstDauer = einsatzItem.SollDauer;

                        // A deviation report add-on is attached when the rule asks for it, and
                        // always for stationary Einsätze.
                        if ((EinsatzRules.isBerichtZusatzOnDeviation())
                                || getEinsatz().isStationaerEinsatz()) {
                            MobileEntityDao.addReportZusatz(getEinsatz(), einsatzItem, getString(R.string.einsatz_addons_bericht_abweichung));
                        }

                        getEinsatz().addItem(einsatzItem);
                    }
                }

                // The field has already been loaded by the getEinsatz calls above.
                if (einsatz != null) {
                    einsatz.setModified();
                    AppServices.einsatzManager.saveEinsatzWithSplit(einsatz, false);
                }
            }
            // This flag is set on every confirmed close that passes the empty-selection check,
            // even if no Einsatz was found.
            AppServices.hashFilter.setValue("EINSATZ_CALC_FLAG", true);

            if (getEinsatz() != null && getEinsatz().getItems().size() > 0) {
                // Returns the first item of the Einsatz, which is not necessarily one added here.
                data.putExtra("OUT_PARAM_ITEM_ID", getEinsatz().getItems().getFirst().externalId);
            }
            // Always true at this point, because an empty selection has already returned above.
            data.putExtra("OUT_PARAM_CHANGES", selectedItems.size() > 0);
        }
        // Cancel also ends here, with an empty result intent.
        finishWithResult(resultCode, data);
        return true;
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == BaseActivity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 1001 -> { // Wahl Leistung
                    // The returned indices are treated as Leistung ids. lastItem ends as the last
                    // one, and the list scrolls to it after the rebuild.
                    final ArrayList indizes = data.getParcelableArrayListExtra("OUT_PARAM_SELECTED_INDIZES");
                    EinsatzItem lastItem = null;
                    for (int i = 0; i < indizes.size(); i++) {

                        lastItem = new EinsatzItem((Integer) indizes.get(i), null, EinsatzItemTyp.Leistung);
                        if (KlientAccessManager.canEditItem(lastItem)) {
                            selectedItems.addIfNotContains(lastItem);
                        }
                    }
                    adapter.replaceItems(buildAvailableItems());

                    getListView().setSelection(adapter.getPosition(lastItem));
                    setModified(true);
                }
                case 1002 -> { // neue Massnahme
                    // A missing extra gives 0.
                    int standardId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    final EinsatzItem item = new EinsatzItem(standardId, null, EinsatzItemTyp.Massnahme);
                    if (KlientAccessManager.canEditItem(item)) {
                        selectedItems.addIfNotContains(item);
                    }
                    adapter.replaceItems(buildAvailableItems());

                    final int pos = adapter.getPosition(item);
                    getListView().setSelection(pos);
                    setModified(true);
                }
            }
        }

        // Every result is also forwarded to onActivityResult, whatever its request code or
        // outcome.
        onActivityResult(requestCode, resultCode, data);
    }
}
