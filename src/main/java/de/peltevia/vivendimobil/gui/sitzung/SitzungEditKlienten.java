/*
 * Shows and edits the clients attached to the session held by the SitzungEditController singleton.
 * The session, its clients, signs, statuses and consultations are read from the controller and
 * written back to it. Non-deleted clients are rendered through SessionClientListAdapter. The host
 * activity is kept as up to three SitzungEdit references, one per host interface it implements,
 * and applyKlientenChanges and resetPlanwerte use them to push client changes into the other edit
 * pages. Adding clients, choosing a consultation and changing a client status each run as a child
 * activity, and their results come back to onChildResult under request codes 2010, 2012 and 2013.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.CheckedChangeHandler2;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.PlanValueTarget;
import unnamed.PlanwertUpdater;
import unnamed.RunnableDispatcher3;
import unnamed.SelectableListFragment;
import unnamed.SessionClientListAdapter;
import unnamed.SetContainsFunction;
import unnamed.SitzungEditController;
import unnamed.SitzungEditFirstHost;
import unnamed.SitzungEditPrimaryHost;
import unnamed.SitzungEditThirdHost;
import unnamed.BaseDao;

/**
 * List fragment for the clients of one session; all data lives in the controller singleton, so
 * this class keeps only views, the adapter and references to its host.
 */
public class SitzungEditKlienten extends SelectableListFragment implements AdapterView.OnItemClickListener {

    /**
     * Container the adapter fills with one row per listed client; found in onCreateView.
     */
    public LinearLayout klientenList = null;
    /**
     * Created lazily on the first restoreListState call and reused afterwards, so its item list is
     * rebuilt rather than replaced.
     */
    public SessionClientListAdapter adapter = null;

    /**
     * When checked, applyKlientenChanges overwrites the participant picker with the active client
     * count and the picker stays disabled.
     */
    public LabelCheckBox teilnehmerAutoSet;
    public LabelNumberPicker teilnehmerPicker;
    /**
     * These three fields may all point to the same activity, because each is set by its own
     * independent instanceof check; a null field makes the matching step in applyKlientenChanges
     * or resetPlanwerte skip.
     */
    public SitzungEdit sitzungEditFirst = null;
    public SitzungEdit sitzungEditSecond = null;
    public SitzungEdit sitzungEditThird = null;

    @Override
    public final boolean fixedCheckMode() {
        return false;
    }

    /**
     * Adding clients through the speed dial is offered only for group sessions; with no session
     * loaded this returns false.
     */
    @Override
    public final boolean supportsSpeedDial() {
        return SitzungEditController.getInstance().sitzung != null &&
                SitzungEditController.getInstance().sitzung.isGruppenSitzung();
    }

    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_klienten);
    }

    @Override
    public final void onItemSelected(View view, int position, long id) {
        // The row is activated without the second flag, and the client's externalId opens its
        // dashboard.
        setActivatedPosition(position, false);
        final StringValue detailItem = (StringValue) adapter.getItem(position);
        if (detailItem != null) {
            KlientDashboard.startDashboard(detailItem.externalId, (BaseActivity) getActivity(), -1, false);
        }
    }

    @Override
    public final DaoListAdapter getDaoAdapter() {
        return adapter;
    }

    /**
     * The host references are set here rather than in onCreateView, so they are ready before
     * onViewStateRestored triggers onViewReady.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if ((BaseActivity) getActivity() instanceof SitzungEditFirstHost) {
            sitzungEditFirst = (SitzungEdit) (BaseActivity) getActivity();
        }
        if ((BaseActivity) getActivity() instanceof SitzungEditPrimaryHost) {
            sitzungEditSecond = (SitzungEdit) (BaseActivity) getActivity();
        }
        if ((BaseActivity) getActivity() instanceof SitzungEditThirdHost) {
            sitzungEditThird = (SitzungEdit) (BaseActivity) getActivity();
        }
    }

    /**
     * The participant card is shown only for group sessions; its picker starts disabled and shows
     * the active client count until onViewReady decides editability.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.sitzung_edit_klienten_fragment);

        klientenList = (LinearLayout) rootView.findViewById(R.id.sitzung_edit_klienten_list);

        teilnehmerPicker = (LabelNumberPicker) rootView.findViewById(R.id.sitzung_edit__teilnehmer_anzahl);
        teilnehmerPicker.setEnabled(false);
        teilnehmerPicker.setValue(SitzungEditController.getInstance().countActiveKlienten());

        teilnehmerAutoSet = (LabelCheckBox) rootView.findViewById(R.id.sitzung_edit_teilnehmer_auto_set);
        // Auto counting starts switched on only for a session whose externalId is still null; a
        // group session may override this below.
        teilnehmerAutoSet.setChecked(SitzungEditController.getInstance().sitzung != null &&
                SitzungEditController.getInstance().sitzung.externalId == null);

        teilnehmerAutoSet.setOnCheckedChangeListener(new CheckedChangeHandler2(this, 3));

        setContainerMode(R.id.sitzung_edit_card_klienten, false);
        setContainerMode(R.id.sitzung_edit_card_teilnehmer, false);

        if (SitzungEditController.getInstance().sitzung != null) {
            final boolean isGruppe = SitzungEditController.getInstance().sitzung.isGruppenSitzung();
            if (isGruppe) {
                FrameLayout frameLayout = (FrameLayout) getHostActivity().findViewById(R.id.content_view_floating_action);
                if (frameLayout != null) {
                    attachSpeedDial(frameLayout, false);
                }
                // A stored group size of 0 is shown as 1. Auto counting then stays checked only if
                // the shown value equals the active count: Gruppe 0 with one active client gives 1
                // and checked, Gruppe 5 with three active clients gives 5 and unchecked.
                int value = SitzungEditController.getInstance().sitzung.Gruppe == 0
                        ? 1
                        : SitzungEditController.getInstance().sitzung.Gruppe;
                teilnehmerPicker.setValue(value);
                teilnehmerAutoSet.setChecked(value == SitzungEditController.getInstance().countActiveKlienten());
            }
            setViewVisibility(R.id.sitzung_edit_card_teilnehmer, isGruppe ? View.VISIBLE : View.GONE);
        }

        return rootView;
    }

    /**
     * Editability and the list are recomputed after a state restore, so they follow the current
     * controller data rather than stale view state.
     */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onViewReady();
    }

    /**
     * True only when the host intent carries the stop watch extra (default false) and the loaded
     * session has begun.
     */
    public final boolean isStopWatchActive() {
        final boolean stopWatchActive = ((BaseActivity) getActivity()).getIntent().getBooleanExtra("IN_PARAM_SITZUNG_STOP_WATCH", false);
        return SitzungEditController.getInstance().sitzung != null &&
                SitzungEditController.getInstance().sitzung.isBegonnen() &&
                stopWatchActive;
    }

    /**
     * The isAdded guard is needed because getActivity is cast and used immediately; before
     * attachment it would not be a BaseActivity.
     */
    @Override
    public final void onViewReady() {
        if (isAdded()) {
            // editable only for a new session without signatures or one whose services are not yet billed
            readOnly = ((BaseActivity) getActivity()).isReadOnly() ||
                    !(SitzungEditController.getInstance().sitzung == null ||
                    SitzungEditController.getInstance().sitzung.isNew() && !SitzungEditController.getInstance().hasSigns() ||
                    !SitzungEditController.getInstance().sitzung.isLeistungAbgerechnet() &&
                    SitzungEditController.getInstance().sitzung.ReadOnly != Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue() &&
                    SitzungEditController.getInstance().sitzung.ReadOnly != Sitzung.ReadOnlyTyp.ALLE.getValue());

            teilnehmerAutoSet.setEnabled(!readOnly);
            // The picker accepts manual input only when the page is editable and auto counting is
            // off, because auto counting writes the value itself.
            teilnehmerPicker.setEnabled(!readOnly && !teilnehmerAutoSet.getChecked());

            if (!readOnly) {
                setViewVisibility(R.id.content_view_floating_action, View.VISIBLE);
            } else {
                setViewVisibility(R.id.content_view_floating_action, View.GONE);
            }

            if (SitzungEditController.getInstance().sitzung != null &&
                    SitzungEditController.getInstance().klienten != null) {
                restoreListState();
            }
        }
    }

    /**
     * The list is rebuilt from the controller on every call, so removals made by
     * collectCheckedItems show up here without touching the map itself.
     */
    @Override
    public final void restoreListState() {
        if (SitzungEditController.getInstance().sitzung != null) {
            if (adapter == null) {
                adapter = new SessionClientListAdapter(this, (BaseActivity) getActivity(),
                        R.layout.sitzung_klient_liste_item, klientenList);
            }

            DaoListAdapter listAdapter = adapter;
            SparseArray klienten = SitzungEditController.getInstance().klienten;
            listAdapter.items.clear();
            if (klienten != null) {
                for (int i = 0; i < klienten.size(); i++) {
                    // Every value in the controller's client map is treated as a StringValue;
                    // entries flagged 3 stay in the map but are left out of the list.
                    ObjectDB klient = (StringValue) klienten.valueAt(i);
                    if (klient.ModFlag != 3) {
                        listAdapter.items.add(klient);
                    }
                }
            }
            listAdapter.commitNewItem();

            // With no visible clients the empty placeholder replaces the list container.
            if (adapter.getCount() <= 0) {
                setViewVisibility(android.R.id.empty, View.VISIBLE);
                setViewVisibility(R.id.sitzung_edit_klienten_list, View.GONE);
            } else {
                setViewVisibility(android.R.id.empty, View.GONE);
                setViewVisibility(R.id.sitzung_edit_klienten_list, View.VISIBLE);
            }
        }
    }

    /**
     * Opens the client chooser with the ids of the clients already listed, so they are excluded
     * from selection; the chosen clients return under request code 2010.
     */
    @Override
    public final void onSpeedDialDetached() {
        if (SitzungEditController.getInstance().sitzung != null) {
            ArrayList<Integer> exclude = new ArrayList<>();
            Iterator iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                exclude.add(((StringValue) iterator.next()).externalId);
            }

            final Intent intent = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE",
                    AppContext.sessionsModule.isFlagSet()
                            ? 14
                            : 4);

            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            intent.putExtra("IN_PARAM_EXCLUDE_ELEMENTS",
                    exclude);

            startActivityForCode(2010, intent);
        }
    }

    /**
     * Checked positions are walked from the highest key down. Each chosen client and its sign are
     * flagged 3 instead of being removed, so the rebuild in restoreListState hides them. The
     * client's status entry is dropped.
     */
    @Override
    public final void collectCheckedItems(SparseBooleanArray checked) {
        for (int i = checked.size() - 1; i >= 0; i--) {
            if (checked.valueAt(i)) {
                StringValue detailItem = (StringValue) adapter.getItem(checked.keyAt(i));
                if (detailItem != null) {
                    detailItem.ModFlag = 3;
                    Sign sign = SitzungEditController.getInstance().signs.get(detailItem.externalId);
                    if (sign != null) {
                        sign.ModFlag = 3;
                    }
                    // When pendingId is null, the first client in the map stands in for the
                    // comparison, which leaves pendingId unchanged. Otherwise pendingId is cleared
                    // only if it is the removed client: pendingId 7 with client 7 removed gives
                    // null, with client 9 removed it stays 7.
                    final Integer klientId = SitzungEditController.getInstance().pendingId != null
                            ? SitzungEditController.getInstance().pendingId
                            : SitzungEditController.getInstance().klienten.valueAt(0).externalId;

                    if (klientId.equals(detailItem.externalId)) {
                        SitzungEditController.getInstance().pendingId = null;
                    }
                    SitzungEditController.getInstance().statusByKlient.remove(detailItem.externalId);
                }
            }
        }
        ((BaseActivity) getActivity()).setModified(true);

        // Passing null recounts participants and refreshes the first page without loading services
        // for any client.
        applyKlientenChanges(null);

        resetPlanwerte();
        restoreListState();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the data untouched, but changedKlientStatus is
        // still cleared at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2010) {
                // Each returned element is looked up by external id, and clients that can't be
                // found are skipped. Found clients are stored in the controller map, where an
                // existing entry with the same key is replaced, and also in updated, so only they
                // get services loaded.
                final ArrayList<ParcelableDbObject> choosen = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");

                SparseArray<StringValue> updated = new SparseArray<>();
                if (choosen != null) {
                    for (int i = 0; i < choosen.size(); i++) {
                        if (choosen.get(i) instanceof ParcelableDbObject) {
                            Klient klient = AppServices.contactFilter.findByExtId(choosen.get(i).externalId);
                            if (klient != null) {
                                StringValue sv = new StringValue();
                                sv.externalId = klient.externalId;
                                sv.Text = klient.toString();
                                sv.ModFlag = 2;
                                SitzungEditController.getInstance().klienten.put(sv.externalId, sv);
                                updated.put(sv.externalId, sv);
                                // The initial status depends on how beforeEqualTime compares the
                                // current time with the session date, and is stored per client
                                // through putStatus.
                                Integer status = MyDateTime.getCurrentDateTime().beforeEqualTime(SitzungEditController.getInstance().sitzung.Datum)
                                        ? SitzungStatus.getDurchgefuehrt()
                                        : SitzungStatus.getGeplant();
                                SitzungEditController.getInstance().putStatus(sv.externalId, status);
                            }
                        }
                    }

                    // This block runs only when the chooser returned a list; setModified on the
                    // host still runs below even if it did not.
                    applyKlientenChanges(updated);
                    SitzungEditController.getInstance().sitzung.setModified();
                    restoreListState();
                }
            } else if (requestCode == 2012) {
                // The consultation id defaults to 0 when the extra is missing. The chosen
                // consultation becomes the single entry for its client, and plan values are reset
                // from it.
                final int selected = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                BaseDao repository = AppServices.beratungRepository;
                final Beratung beratung = (Beratung) repository.dao.findById(selected);

                if (SitzungEditController.getInstance().beratungen.get(beratung.KlientId) != null) {
                    SitzungEditController.getInstance().beratungen.remove(beratung.KlientId);
                }
                SitzungEditController.getInstance().beratungen.put(beratung.KlientId, beratung);
                resetPlanwerte();
                adapter.notifyDataSetChanged();
            } else if (requestCode == 2013) {
                // hasTermin becomes true as soon as one sign is found that is not flagged 3 as
                // removed.
                boolean hasTermin = false;
                final HashMap signs = SitzungEditController.getInstance().signs;
                final Iterator iterator = signs.keySet().iterator();
                while (iterator.hasNext()) {
                    final Integer klientId = (Integer) iterator.next();
                    final Sign sign = (Sign) signs.get(klientId);
                    if (sign != null && sign.ModFlag != 3) {
                        hasTermin = true;
                        break;
                    }
                }

                final int selected = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                // a session with remaining signatures cannot be set back to planned
                if (SitzungStatus.isGeplant(selected) && hasTermin) {
                    Toast.makeText(Global.appContext, R.string.toast_sitzung_edit_status, Toast.LENGTH_LONG).show();
                } else {
                    // The status goes to the client recorded in changedKlientStatus before the
                    // status chooser was opened, and that field is cleared after this branch.
                    SitzungEditController.getInstance().putStatus(SitzungEditController.getInstance().changedKlientStatus, selected);
                    adapter.notifyDataSetChanged();
                    applyKlientenChanges(null);
                }
            }
            ((BaseActivity) getActivity()).setModified(true);
        }

        SitzungEditController.getInstance().changedKlientStatus = null;
    }

    /**
     * Does nothing unless the host is a SitzungEditFirstHost. A non-null updated limits service
     * loading and Leistung plan value processing to those new clients. With null, only the
     * participant count, the view model, the first page, the goals and the menu are refreshed.
     */
    public final void applyKlientenChanges(SparseArray updated) {
        if (sitzungEditFirst != null) {
            if (teilnehmerAutoSet.getChecked()) {
                // The picker follows the active client count only while auto counting is checked;
                // a manual value is kept.
                teilnehmerPicker.setValue(SitzungEditController.getInstance().countActiveKlienten());
            }
            SitzungEdit edit = sitzungEditFirst;
            SitzungEditController controller = SitzungEditController.getInstance();
            Sitzung sitzung = controller.sitzung;
            if (sitzung != null && updated != null) {
                controller.loadLeistungen(sitzung, updated);
            }
            // The view model is always built, even without updated; the dispatcher carries the
            // first host and the code 13.
            PlanValueTarget target = SitzungEditController.getInstance().createViewModel(
                    SitzungEditController.getInstance().sitzung, false, updated, new RunnableDispatcher3(edit, 13));
            if (updated != null && target != null) {
                PlanwertUpdater updater = SitzungEditController.getInstance().helper;
                // The change processing is limited to the Leistung mode by a set holding just that
                // one value.
                SitzungPlanwertModus[] modi = {SitzungPlanwertModus.Leistung};
                Set modusSet = CollectionsKt.toSet(ArraysKt.filterNotNull(modi));
                updater.processChanges(target, SitzungPlanwertMerkmal.ALL, new SetContainsFunction(modusSet, 2));
            }
            edit.refreshAll();
            if (SitzungEditController.getInstance().sitzung != null) {
                // Goals are reloaded for the session date after every client change, so they match
                // the new client set.
                SitzungEditController.getInstance().loadAllZiele(SitzungEditController.getInstance().sitzung.Datum);
            }
            ((BaseActivity) getActivity()).updateMenu(false);
        }
    }

    /**
     * Each host page is refreshed on its own. The additions page reloads its spinners except
     * ConsilBausteinTyp.None, and only once its view exists. The second page reapplies the Fallart
     * plan value.
     */
    public final void resetPlanwerte() {
        if (sitzungEditThird != null) {
            final HashMap beratungen = SitzungEditController.getInstance().beratungen;
            BaseFormFragment consilFragment = sitzungEditThird.zusaetzePage;
            if (consilFragment != null && consilFragment.isViewCreated()) {
                sitzungEditThird.zusaetzePage.reloadSpinnersExcept(ConsilBausteinTyp.None);
            }
        }
        if (sitzungEditSecond != null) {
            Sitzung sitzung = SitzungEditController.getInstance().sitzung;
            sitzungEditSecond.applyPlanwertMerkmal(SitzungPlanwertMerkmal.Fallart);
        }
    }
}
