/*
 * Shows the items of the Einsatz held by the EinsatzDetails host as a list, keeps a shared second
 * Handzeichen for the items that need one, and starts editors and choosers for single items.
 * restoreListState rebuilds the adapter from the Einsatz and then calls updateZweitHdzView, so the
 * list and the second-Handzeichen card refresh together. onViewReady runs it once the fragment is
 * added and also queues picture syncs for medication items. Child screens use request codes 800 to
 * 802, and onChildResult reloads the Einsatz and rebuilds the list when they return. bind records
 * the item whose menu was opened in selectedItemId, and the 802 result later stores the returned
 * report id on that item.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil.gui.einsatz.ChooseEinsatzItem;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEdit;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class EinsatzItemsFragment extends SelectableListFragment implements AdapterView.OnItemClickListener, ViewBinder {

    /**
     * Created on the first restoreListState call and reused after that; onViewReady stops when it
     * is still null.
     */
    public EinsatzDetailsAdapter adapter = null;
    /**
     * Rebuilt on each restoreListState for the current Einsatz; its header text fills the
     * empty-list view.
     */
    public EinsatzFormatter emptyHintBuilder = null;

    /**
     * externalId of the item whose context menu bind last built, or 0 when bind got no item; the
     * 802 result writes the returned report id onto this item.
     */
    public int selectedItemId = 0;

    /**
     * The three second-Handzeichen views stay null until onCreateView finds them, so
     * updateZweitHdzView and onChildResult check for null first.
     */
    public LabelSpinner zweitHdzSpinner = null;
    public View zweitHdzCard = null;
    public View zweitHdzDivider = null;

    public final EinsatzItemCheckHandler zweitHdzListener = new EinsatzItemCheckHandler(this);

    /**
     * Compares case-insensitively against both the Handzeichen and the Benutzer field of the
     * current user; empty input or no current user gives false.
     */
    public static boolean isOwnHandzeichen(String hz) {
        if (TextUtils.isEmpty(hz)) {
            return false;
        }
        Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer == null) {
            return false;
        }
        return hz.equalsIgnoreCase(benutzer.Handzeichen) || hz.equalsIgnoreCase(benutzer.Benutzer);
    }

    /**
     * Returns the HandzeichenZwei shared by all items that need one. Items with "ab" and "ab" give
     * "ab". Items with "ab" and "cd" give null at the first mismatch. An Einsatz with no such item
     * also gives null.
     */
    public static String commonZweitHandzeichen(Einsatz einsatz) {
        if (einsatz == null) {
            return null;
        }
        String hz = null;
        boolean hasHz = false;
        for (EinsatzItem item : einsatz.getItems()) {
            if (!item.needsZweitHdz()) {
                continue;
            }
            String itemHz = item.HandzeichenZwei;
            if (!hasHz) {
                hz = itemHz;
                hasHz = true;
            } else if (!Objects.equals(hz, itemHz)) {
                return null; // Multiple different handzeichen
            }
        }
        return hasHz ? hz : null;
    }

    /**
     * Hides the card when no item needs a second Handzeichen, shows a "differing" label when items
     * disagree, and otherwise shows the matching user or the raw Handzeichen. A group-participant
     * Einsatz hides the card and returns before the enabled state is set.
     */
    public final void updateZweitHdzView() {
        if (zweitHdzSpinner == null || getEinsatz() == null) {
            return;
        }
        int visibility;
        if (getEinsatz().isGruppenAngebotTeilnehmerEinsatz()) {
            zweitHdzCard.setVisibility(View.GONE);
            zweitHdzDivider.setVisibility(View.GONE);
            return;
        } else {
            boolean needsZweite = false;
            boolean isRemoteLoaded = false;
            String hz = null;
            for (EinsatzItem item : getEinsatz().getItems()) {
                if (!item.needsZweitHdz()) {
                    continue;
                }
                String itemHz = item.HandzeichenZwei;
                //is this the first item?
                if (!needsZweite) {
                    hz = itemHz;
                    needsZweite = true;
                } else if (!Objects.equals(hz, itemHz)) {
                    // Only records that some item's value differs from the first one's; later
                    // items cannot clear it.
                    isRemoteLoaded = true;
                }
            }
            visibility = needsZweite ? View.VISIBLE : View.GONE;
            zweitHdzCard.setVisibility(visibility);
            zweitHdzDivider.setVisibility(visibility);

            if (isRemoteLoaded) {
                zweitHdzSpinner.setSelectedNullable(null, getString(R.string.einsatz_details_zweit_hdz_verschieden));
            } else {
                // If no user has this Handzeichen, the spinner shows the raw value, or an empty
                // label, with no selected id.
                Benutzer benutzer = AppServices.choiceThird.findByHandzeichen(hz);
                if (benutzer != null) {
                    zweitHdzSpinner.setSelectedNullable(benutzer.externalId, benutzer.toString());
                } else {
                    zweitHdzSpinner.setSelectedNullable(null, TextUtils.isEmpty(hz) ? "" : hz);
                }

                // A second Handzeichen equal to the current user's own is shown as an error. An
                // empty one leaves any earlier error text in place, and any other value clears it.
                if (isOwnHandzeichen(hz)) {
                    zweitHdzSpinner.setErrorText(getString(R.string.error_zweit_hdz_selbst));
                } else if (!TextUtils.isEmpty(hz)) {
                    zweitHdzSpinner.setErrorText("");
                }
            }
        }
        zweitHdzSpinner.setEnabled(!readOnly);
    }

    @Override
    public final void restoreListState() {
        if (getEinsatz() == null) {
            return;
        }
        emptyHintBuilder = new EinsatzFormatter(getContext(), getEinsatz());
        String emptyHint = emptyHintBuilder.getHeaderText(R.string.empty_einsatz_leistungen);
        View emptyView = rootView.findViewById(R.id.empty_text);
        if (emptyView instanceof TextView) {
            TextView textView = (TextView) emptyView;
            textView.setText(emptyHint);
        }

        if (adapter == null) {
            adapter = new EinsatzDetailsAdapter(this, (BaseActivity) getActivity(), R.layout.einsatz_details_items_item);
            adapter.actionListener = this;
            getListView().setAdapter(adapter);
        }
        Einsatz einsatz = getEinsatz();
        // Times are shown only when editable; onViewReady sets readOnly from the host before it
        // calls this method.
        adapter.showTimes = !adapter.fragment.readOnly;
        adapter.showHilfeform = !EinsatzRules.isHilfeformHidden();
        einsatz.sortEinsatzItems();
        AbstractCollection<EinsatzItem> items = einsatz.getItems();
        if (adapter.items.equals(items)) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.items.clear();
            // map each Leistung of the einsatz to the planned Massnahme of the same standard
            HashMap<Integer, PlanungMassnahme> massnahmenByLeistung = new HashMap<>();
            int klientId = einsatz.KlientId;
            // A KlientId of 0 skips the lookup and leaves the map empty.
            if (klientId != 0) {
                ArrayList<Integer> klientIds = new MyArrayList<>();
                klientIds.add(klientId);
                ArrayList<PlanungMassnahme> massnahmen = AppServices.treeSecond.getSuccessorsForKlients(klientIds);
                for (EinsatzItem item : einsatz.Items) {
                    if (!item.isLeistung()) {
                        continue;
                    }
                    // Each matching Massnahme is put under the same key, so when two Massnahmen
                    // match one Leistung the later one in the list wins.
                    for (PlanungMassnahme massnahme : massnahmen) {
                        if (LeistungRepository.hasStandardLeistung(massnahme.getStandardId(), item.getLeistungId())) {
                            massnahmenByLeistung.put(item.getLeistungId(), massnahme);
                        }
                    }
                }
            }
            adapter.massnahmen = massnahmenByLeistung;
            // Items with a null refId are left out of the displayed list.
            for (EinsatzItem item : items) {
                if (item.getRefId() != null) {
                    adapter.items.add(item);
                }
            }
            // The list is sorted again with an EinsatzItem instance as comparator, so the
            // displayed order follows that comparator.
            Collections.sort(adapter.items, new EinsatzItem());
            adapter.commitNewItem();
        }
        updateZweitHdzView();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // The second-Handzeichen views are looked up right after inflating. updateZweitHdzView
        // then runs once so the card's visibility is set before any list load; it returns early
        // while the host has no Einsatz.
        inflateRootView(layoutInflater, parent, savedInstanceState, R.layout.einsatz_details_items);
        zweitHdzCard = rootView.findViewById(R.id.einsatz_details_items_card_zweit_hdz);
        zweitHdzDivider = rootView.findViewById(R.id.einsatz_details_items_zweit_hdz_divider);
        zweitHdzSpinner = (LabelSpinner) rootView.findViewById(R.id.einsatz_details_items_zweit_hdz);
        zweitHdzSpinner.setOnShowChooseListActivity(new EinsatzItemCheckHandler(this));

        setContainerMode(R.id.einsatz_details_items_card_zweit_hdz, false);
        updateZweitHdzView();
        return rootView;
    }

    @Override
    public final void onViewReady() {
        // Acts only when the fragment is added and the host has an Einsatz. readOnly is taken from
        // the host before restoreListState so the adapter gets the current value.
        if (isAdded() && getEinsatz() != null) {
            final BaseActivity baseActivity = (BaseActivity) getActivity();
            readOnly = baseActivity.isReadOnly();
            getListView().setOnItemClickListener(this);
            restoreListState();
            if (adapter == null) {
                return;
            }

            long currentMillis = System.currentTimeMillis();
            // PictureSyncTask.timestamp is static and shared, and it acts as a 500 ms guard. After
            // a check at t=1000 ms, a call at 1500 ms returns here, while one at 1600 ms goes on
            // and resets it. A value of 0 means no check has run yet.
            if (PictureSyncTask.timestamp != 0 && currentMillis - PictureSyncTask.timestamp <= 500) {
                return;
            }
            PictureSyncTask.timestamp = currentMillis;

            //sync the medidkamentePicture if there is yet none
            if (adapter.items != null && adapter.items.size() > 0) {
                for (EinsatzItem einsatzItem : (MyArrayList<EinsatzItem>) adapter.items) {
                    //Mediakments only
                    if (einsatzItem.isMedikament()) {
                        MedikamentVerordnung medikamentVerordnung = AppContext.medicationPrescriptionModule.getVerordnung(einsatzItem.RefPlanungId);
                        // A sync is queued only when the item's prescription is found, has a
                        // MedikamentId and still needs a picture.
                        if (medikamentVerordnung != null &&
                                medikamentVerordnung.MedikamentId != null &&
                                PictureSyncTask.needsPictureSync(medikamentVerordnung.MedikamentId)) {
                            attachPage(new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, medikamentVerordnung.MedikamentId, 6), false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onItemSelected(final View view, final int position, final long id) {
        // Marks the row as activated, then opens the item editor for it.
        setActivatedPosition(position, false);
        final EinsatzItem item = (EinsatzItem) getListView().getItemAtPosition(position);
        openItemEdit(item);
    }

    @Override
    public final void onSpeedDialDetached() {
        // Opens the item chooser for the current Einsatz; its result comes back under 801.
        Intent intent = new Intent((BaseActivity) getActivity(), ChooseEinsatzItem.class);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_EINSATZ_ID", getEinsatz().externalId);
        intent.putExtra("IN_PARAM_DATE", getEinsatz().Datum);
        startActivityForCode(801, intent);
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Code 803 applies a chosen user as second Handzeichen, 800
        // follows the item editor, 801 the item chooser and 802 the report editor. After any of
        // these, the host is marked modified unless read-only, and hostActivity.perform runs.
        if (resultCode == BaseActivity.RESULT_OK) {
            if (zweitHdzSpinner != null && requestCode == 803) {
                // The user id comes from OUT_PARAM_SELECTED_BENUTZER_ID, falling back to
                // OUT_PARAM_BENUTZER_ID and then to 0.
                int benutzerId = data.getIntExtra("OUT_PARAM_SELECTED_BENUTZER_ID",
                        data.getIntExtra("OUT_PARAM_BENUTZER_ID", 0));
                Benutzer benutzer = (Benutzer) AppServices.choiceThird.dao.findById(benutzerId);
                if (benutzer != null) {
                    zweitHdzSpinner.setSelectedValue(benutzerId, benutzer.toString());
                    final String hz = benutzer.Handzeichen;

                    //iterate for every einsatzItem and add the new handzeichen
                    if (getEinsatz() != null) {
                        // Only items that need a second Handzeichen receive it, which are the same
                        // items updateZweitHdzView reads, so afterwards the card shows this one
                        // user.
                        for (EinsatzItem einsatzItem : getEinsatz().getItems()) {
                            if (einsatzItem.needsZweitHdz()) {
                                einsatzItem.HandzeichenZwei = hz;
                            }
                        }

                        //update einsatz
                        AppServices.hashFilter.setValue("EINSATZ_CALC_FLAG", Boolean.TRUE);
                        ((BaseActivity) getActivity()).setModified(true);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        EinsatzDetails activity = (EinsatzDetails) getActivity();
                        activity.saveEinsatz(false);
                        updateZweitHdzView();
                    }
                }


            } else if (requestCode == 800) {
                //reload
                EinsatzDetails activity = (EinsatzDetails) getActivity();
                activity.reloadEinsatz();
                restoreListState();

                //check report, only open when we have a deviation
                boolean hasChange = data.getBooleanExtra("OUT_PARAM_CHANGES", true);
                if (hasChange) {
                    // An id of -1 or an unknown id yields no item, and showDeviationDialog then
                    // returns without doing anything.
                    final EinsatzItem item = getEinsatz().getItems().find(data.getIntExtra("OUT_PARAM_ITEM_ID", -1));
                    showDeviationDialog(item);
                }

            } else if (requestCode == 801) {
                //reload
                EinsatzDetails activity = (EinsatzDetails) getActivity();
                activity.reloadEinsatz();
                restoreListState();

                // Unlike the 800 case, the chooser result goes to showDeviationDialog without
                // checking a change flag.
                final EinsatzItem item = getEinsatz().getItems().find(data.getIntExtra("OUT_PARAM_ITEM_ID", -1));
                showDeviationDialog(item);

                // reload the categories in the Bericht tab
                EinsatzDetails einsatzDetails = (EinsatzDetails) getActivity();
                EinsatzBerichtFragment fragment = einsatzDetails.fragmentAdapter.getFragmentAs(einsatzDetails.tabBericht, EinsatzBerichtFragment.class);
                // The report tab fragment may not exist yet; in that case its categories are not
                // reloaded.
                if (fragment != null) {
                    fragment.loadKategorienFromItems();
                }


            } else if (requestCode == 802) {
                //reload
                EinsatzDetails activity = (EinsatzDetails) getActivity();
                activity.reloadEinsatz();
                restoreListState();

                // Defaults to 0 when the editor returns no report id.
                int berichtId = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", 0);

                //now refresh now the selected einsatz item to have the current berichtId
                EinsatzItem item = getEinsatz().getItems().find(selectedItemId);
                // selectedItemId is the item whose context menu bind last built; if that item is
                // gone after the reload, nothing is stored.
                if (item != null) {
                    item.BerichtId = berichtId;
                }
            }

            if (!readOnly) {
                //mark the activity as changed
                ((BaseActivity) getActivity()).setModified(true);
            }

            if (hostActivity != null) {
                hostActivity.perform();
            }
        }
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Returns false when read-only or without an Einsatz. Otherwise it returns true only if
        // the care-visits module allows another Leistung and the Einsatz is not a
        // group-participant one.
        if (readOnly || getEinsatz() == null) {
            return false;
        }
        return AppContext.careVisitsModule.canAddOtherLeistung(getEinsatz())
                && !getEinsatz().isGruppenAngebotTeilnehmerEinsatz();
    }

    public final Einsatz getEinsatz() {
        return ((EinsatzDetails) getActivity()).getEinsatz();
    }

    public final void showDeviationDialog(EinsatzItem item) {
        // Does nothing for a null item or in read-only mode. The addendum is added when the
        // deviation setting is on and the item is not time-based or has a time-based deviation,
        // and always for a stationary Einsatz. For example, a time-based item without deviation in
        // a non-stationary Einsatz gets none. The Einsatz is saved in every case that gets past
        // the checks.
        if (item == null) {
            return;
        }
        if (readOnly) {
            return;
        }

        //only add the report addendum in these cases
        if ((AppContext.careVisitsModule.isBerichtZusatzOnDeviation()
                && (!item.isZeitbasiert() || item.hasZeitbasierteAbweichung())
        ) || getEinsatz().isStationaerEinsatz()) {
            AppServices.textSearchFifth.addReportZusatz(getEinsatz(), item, getString(R.string.einsatz_addons_bericht_abweichung));
        }

        //save the einsatz
        EinsatzDetails parent = (EinsatzDetails) getActivity();
        parent.saveEinsatz(false);
        if (hostActivity != null) {
            hostActivity.perform();
        }
    }

    @Override
    public final void onChildEvent(int action, Object data) {
        // Handles a context-menu action built in bind. Only the report editor is started for a
        // result (802); the planning screens open read-only and return nothing.
        EinsatzItem item = (EinsatzItem) data;
        if (item == null) return;

        if (action == R.id.einsatz_leistungen_context_menu_bericht) {

            Intent intent = new Intent((BaseActivity) getActivity(), BerichtEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", getEinsatz().KlientId);
            intent.putExtra("IN_PARAM_TOUR_INDEX", getEinsatz().TourId);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", item.BerichtId);
            intent.putExtra("IN_PARAM_EINSATZ_ITEM_INDEX", item.externalId);
            intent.putExtra("IN_PARAM_READONLY", false);
            startActivityForCode(802, intent);

        } else if (action == R.id.einsatz_leistungen_context_menu_planung_massnahme) {

            ObjectDB massnahme = AppServices.treeSecond.getMassnahmeForItem(item);
            // Each planning screen opens only if its record is found; otherwise the action is
            // ignored.
            if (massnahme != null) {
                Intent intent = new Intent((BaseActivity) getActivity(), PlanungMassnahmeEdit.class);
                intent.putExtra("IN_PARAM_KLIENT_INDEX", getEinsatz().KlientId);
                intent.putExtra("IN_PARAM_PLANUNG_MASSNAHME_INDEX", massnahme.externalId);
                intent.putExtra("IN_PARAM_READONLY", true);
                startActivity(intent);
            }

        } else if (action == R.id.einsatz_leistungen_context_menu_planung_medikament) {

            MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);
            if (verordnung != null) {
                Intent intent = new Intent((BaseActivity) getActivity(), MedikamentEdit.class);
                intent.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", verordnung.externalId);
                intent.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
                intent.putExtra("IN_PARAM_READONLY", true);
                startActivity(intent);
            }

        } else if (action == R.id.einsatz_leistungen_context_menu_planung_leistung) {

            Verordnung verordnung = (Verordnung) AppServices.jkFilterMain.findByExtId(item.RefPlanungId);
            if (verordnung != null) {
                Intent intent = new Intent((BaseActivity) getActivity(), AuftragEdit.class);
                intent.putExtra("IN_PARAM_AUFTRAG_ID", verordnung.externalId);
                intent.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
                intent.putExtra("IN_PARAM_READONLY", true);
                // The Auftrag type is looked up from the Verordnung's VerordnungsArt value and
                // passed as its Id.
                intent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.getByValue(verordnung.VerordnungsArt).Id);
                startActivity(intent);
            }
        }
    }

    public final void openItemEdit(EinsatzItem item) {
        // The editor opens read-only when the fragment is read-only or the user cannot write
        // Leistung details; its result comes back under 800.
        if (item != null) {
            Intent intent = new Intent((BaseActivity) getActivity(), EinsatzItemEdit.class);
            intent.putExtra("IN_PARAM_READONLY", readOnly || !AppServices.protokollFilter.canWrite(BenutzerRecht.ActionEnum.EinsatzEditLeistungDetails));
            intent.putExtra("IN_PARAM_LEITZUORD_ID", item.externalId);
            intent.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            intent.putExtra("IN_PARAM_EINSATZ_ID", getEinsatz().externalId);
            startActivityForCode(800, intent);
        }
    }

    @Override
    public final void bind(final View view, final Object item) {
        // Builds a popup context menu for the item and records the item in selectedItemId; a null
        // item resets selectedItemId to 0 and shows no menu.
        EinsatzItem einsatzItem = (EinsatzItem) item;
        if (einsatzItem == null) {
            selectedItemId = 0;
            return;
        }

        this.selectedItemId = einsatzItem.externalId;

        ContextMenuBuilder menu = new ContextMenuBuilder(this, item);
        if (AppContext.careReportModule.isFlagSet()) {
            boolean showBericht = AppContext.mobileDevicesModule.hasEinsatzOrSitzungen();
            if (showBericht) {
                // A BerichtId of 0 means there is no report yet, so the entry offers to create one
                // instead of editing.
                if (einsatzItem.BerichtId == 0) {
                    menu.addItemWithIcon(R.id.einsatz_leistungen_context_menu_bericht, R.string.einsatz_leistungen_bericht_create, R.id.icon_pflegebericht);
                } else {
                    menu.addItemWithIcon(R.id.einsatz_leistungen_context_menu_bericht, R.string.einsatz_leistungen_bericht_bearbeiten, R.id.icon_pflegebericht);
                }
            }
        }

        // -- items
        if (einsatzItem.RefPlanungId != null) {
            // At most one planning entry is added, chosen in the order Massnahme, Medikament,
            // Leistung; items without RefPlanungId get none.
            if (einsatzItem.isMassnahme()) {
                menu.addItemWithIcon(R.id.einsatz_leistungen_context_menu_planung_massnahme,
                        R.string.einsatz_leistungen_planung_einsehen, R.id.icon_massnahmenplanung);
            } else if (einsatzItem.isMedikament()) {
                menu.addItemWithIcon(R.id.einsatz_leistungen_context_menu_planung_medikament,
                        R.string.einsatz_leistungen_planung_einsehen, R.id.icon_medi);
            } else if (einsatzItem.isLeistung()) {
                menu.addItemWithIcon(R.id.einsatz_leistungen_context_menu_planung_leistung,
                        R.string.einsatz_leistungen_planung_einsehen, R.id.icon_verordnung);
            }
        }
        menu.showPopup(view);
    }
}
