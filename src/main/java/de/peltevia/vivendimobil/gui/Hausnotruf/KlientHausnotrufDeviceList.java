/*
 * Lists the device assignments (HNRDeviceZuord) of the current klient and lets the user act on
 * them. restoreListState rebuilds the adapter rows from the assignment DAO and drops rows
 * according to displayFilter and typeFilter. Both lists are loaded from and saved to user
 * settings, and onFilterResult replaces them when the filter bar reports a choice. Row taps and
 * context actions open edit screens with request codes 3001, 3003, 3004 or 3005, and the speed
 * dial opens a device search with 3002. handleActivityResult checks a device picked in the search
 * before opening it for editing, and it rebuilds the list after other OK results.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.BaseDao;
import unnamed.ContextMenuBuilder;
import unnamed.FilterTree;
import unnamed.HausnotrufDeviceMenuHelper;
import unnamed.HilfsmittelPickerClickListener;
import unnamed.KlientHausnotrufDeviceAdapter;
import unnamed.SearchableListFragment;
import unnamed.SyncItemState;
import unnamed.TinkDispatcher;
import unnamed.UserSettingDao;
import unnamed.ViewBinder;

public class KlientHausnotrufDeviceList extends SearchableListFragment implements ViewBinder {

    /**
     * Id of the display filter in createFilterConfig and onFilterResult; the device-type filter
     * uses id 1.
     */
    public static final int DEFAULT_FILTER_ID;

    static {
        DEFAULT_FILTER_ID = 0;
    }

    public KlientHausnotrufDeviceAdapter deviceAdapter = null;
    /**
     * Display options chosen in the filter bar, of which restoreListState tests only for -2 and
     * -1; stored under the KlientHausnotrufAnzeige user setting.
     */
    public final MyArrayList displayFilter = new MyArrayList();
    /**
     * ArtId values of the device types to show, stored under KlientHausnotrufTyp. An empty list
     * puts no type restriction on restoreListState. loadFilterSettings never leaves it empty when
     * no setting is saved, because it adds 0 and every type.
     */
    public final MyArrayList typeFilter = new MyArrayList();

    /**
     * Runs the action picked from a row's popup menu, where i is the menu item id and obj is the
     * row's assignment. Changing the device and changing the placeholder share request code 3003
     * and differ only in the menu id passed on, while ending a device uses 3004.
     */
    @Override
    public final void onContextAction(int i, Object obj) {
        if (i == R.id.hausnotruf_device_list_context_menu_change_device) {
            HausnotrufDeviceEdit.startActionEdit((HNRDeviceZuord) obj, this, R.id.hausnotruf_device_list_context_menu_change_device, 3003, null);
        } else if (i == R.id.hausnotruf_device_list_context_menu_change_platzhalter) {
            HausnotrufDeviceEdit.startActionEdit((HNRDeviceZuord) obj, this, R.id.hausnotruf_device_list_context_menu_change_platzhalter, 3003, null);
        } else if (i == R.id.hausnotruf_device_list_context_menu_device_ende) {
            HausnotrufDeviceEdit.startActionEdit((HNRDeviceZuord) obj, this, R.id.hausnotruf_device_list_context_menu_device_ende, 3004, null);
        } else if (i == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) {
            HNRDeviceZuord deviceZuord = (HNRDeviceZuord) obj;
            if (deviceZuord != null) {
                // An assignment with an empty AlarmID cannot have it exchanged, so the user gets a
                // long toast and no screen opens.
                if (deviceZuord.AlarmID.equals("")) {
                    showToast(Toast.LENGTH_LONG, getString(R.string.hausnotruf_alarmid_change_noalarmid));
                    return;
                }
                Intent intent = new Intent(this, HausnotrufDeviceAktionEdit.class);
                intent.putExtra("IN_PARAM_DEVICE_ZUORD_ID", deviceZuord.externalId);
                intent.putExtra("IN_PARAM_KLIENT_ID", deviceZuord.KlientId);
                intent.putExtra("IN_PARAM_DEVICE_AKTION", i);
                // handleActivityResult has no branch of its own for 3005, so an OK result here
                // only rebuilds the list.
                startActivityWithRequestCode(3005, intent);
            }
        } else if (i == R.id.hausnotruf_device_list_context_menu_device_wartung) {
            HNRDeviceZuord deviceZuord = (HNRDeviceZuord) obj;
            BaseDao deviceDao = AppServices.hnrDeviceRepository;
            // The device is looked up by the assignment's HilfsmittelId. If it is not found, or it
            // has no valid maintenance types, the action does nothing.
            HNRDevice hnrDevice = (HNRDevice) deviceDao.dao.findById(deviceZuord.HilfsmittelId);
            if (hnrDevice != null) {
                Intent intent = new Intent(this, HausnotrufDeviceWartungsprotokollEdit.class);
                intent.putExtra("IN_PARAM_HNRDEVICE_ID", deviceZuord.HilfsmittelId);
                ArrayList<HNRDeviceWartungsprotokoll.HilfsmittelPruefArt> list = hnrDevice.getValidWartungsarten();
                if (list.size() != 0) {
                    // With several maintenance types the user first picks one in a dialog, and
                    // with exactly one the protocol screen opens at once with that type.
                    if (list.size() > 1) {
                        AbstractCollection<String> stringBezeichnungen = new MyArrayList();
                        Iterator<HNRDeviceWartungsprotokoll.HilfsmittelPruefArt> it = list.iterator();

                        while (it.hasNext()) {
                            HNRDeviceWartungsprotokoll.HilfsmittelPruefArt art = it.next();
                            stringBezeichnungen.add(HNRDeviceWartungsprotokoll.getBezeichnungByWartungstyp(art));
                        }

                        String[] stringArray = stringBezeichnungen.toArray(new String[0]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.hausnotruf_device_choose_protokollart));
                        // The first entry is preselected and no listener is set for taps on
                        // entries; the OK button's handler receives the prepared intent, the type
                        // list and the device.
                        builder.setSingleChoiceItems(stringArray, 0, null);
                        builder.setPositiveButton(R.string.ok, new HilfsmittelPickerClickListener(this, intent, list, hnrDevice));
                        builder.setNegativeButton(R.string.cancel, null);
                        androidx.appcompat.app.AlertDialog dialog = builder.create();
                        dialog.show();
                    } else { // (list.size() == 1)
                        intent.putExtra("IN_PARAM_HNRBUCH_ART", list.get(0).getId());
                        intent.putExtra("IN_PARAM_HNRBUCH_ID", hnrDevice.externalId);
                        // This is started without a request code, so closing the protocol screen
                        // does not reach handleActivityResult and the list is not rebuilt.
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(this.getString(R.string.klient_hausnotruf_devices), true);
        this.getListView().setOnItemClickListener(KlientHausnotrufDeviceList.this);
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int code, int result, Intent data) {
        // onActivityResult receives every result first, and a non-OK result then ends here without
        // a list rebuild.
        onActivityResult(code, result, data);
        if (result != Activity.RESULT_OK) return;
        if (code == 3002) {
            // This is the device chosen in the search started by onSpeedDialDetached, or 0 if the
            // extra is absent.
            int hnrDevId = data.getIntExtra("OUT_PARAM_HNR_DEVICE_ID", 0);

            HausnotrufDeviceMenuHelper deviceMenuHelper = AppContext.emergencyCallModule;

            // prüfe, ob ein Platzhaltergerät vorliegt
            if (HausnotrufDeviceMenuHelper.hasPlaceholderForDevice(hnrDevId, klient.externalId)) {
                showToast(Toast.LENGTH_LONG, this.getString(R.string.warning_hausnotruf_device_aktion_add_platzhalter));
                return;
            }
            // prüfe die AlarmID des Geräts
            if (!deviceMenuHelper.canExchangeDevice(hnrDevId)) {
                showToast(Toast.LENGTH_LONG, this.getString(R.string.warning_hausnotruf_device_aktion_add_alarm_id));
                return;
            }
            // Both checks passed, so the device is opened for assignment to this klient under code
            // 3001. The two early returns above skip the list rebuild that follows.
            HausnotrufDeviceEdit.startEdit(this, klient.externalId, hnrDevId, 3001, null);
        }
        restoreListState();
    }

    @Override
    public final void loadFilterSettings(boolean isSaving) {
        UserSettingDao settingDao = AppServices.UserSettingsWriter;
        // The stored display options are copied unchanged, and an empty setting hides nothing.
        List listSetting = settingDao.getListSetting(UserSetting.UserSettingType.KlientHausnotrufAnzeige);
        AbstractCollection<Integer> showHiddenDevices = this.displayFilter;
        showHiddenDevices.clear();
        showHiddenDevices.addAll(listSetting);
        AbstractCollection<Integer> typeFilter = this.typeFilter;
        typeFilter.clear();
        listSetting = settingDao.getListSetting(UserSetting.UserSettingType.KlientHausnotrufTyp);
        // No saved type selection means every type is selected: all HILFSMITTEL_ART ids, with 0
        // for the select-all entry at the front. Example: types 4 and 7 in the table give
        // typeFilter [0, 4, 7].
        if (listSetting.size() == 0) {
            ArrayList<GlobalInit> deviceTypeSelection = DaoHolderMain.globalInitHilfsmittelArtDao.findAll();
            deviceTypeSelection.add(0, new GlobalInit(0, getString(R.string.filter_view_select_all), GlobalInit.GlobalInitType.HILFSMITTEL_ART));
            for (GlobalInit deviceType : deviceTypeSelection) {
                typeFilter.add(deviceType.externalId);
            }
        } else {
            typeFilter.addAll(listSetting);
        }
    }

    @Override
    public final void saveFilterSettings() {
        UserSettingDao settingDao = AppServices.UserSettingsWriter;
        settingDao.saveListSetting(UserSetting.UserSettingType.KlientHausnotrufAnzeige, this.displayFilter);
        settingDao.saveListSetting(UserSetting.UserSettingType.KlientHausnotrufTyp, this.typeFilter);
    }

    @Override
    public final boolean onConfirm() {
        // The screen closes with RESULT_OK only when resultCode is already OK, otherwise it stays
        // open; true is returned in both cases.
        if (resultCode == Activity.RESULT_OK) {
            setActivityResult(Activity.RESULT_OK, new Intent());
            finish();
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onAttachedLayout(R.layout.base_list);
        setTitleAndSubtitleText(this.getString(R.string.klient_hausnotruf_devices), "");
        completeCreate();
    }

    @Override
    public final void onSpeedDialDetached() {
        // The search's result comes back to handleActivityResult under code 3002.
        startActivityWithRequestCode(3002, new Intent(this, HausnotrufDeviceSearch.class));
    }

    @Override
    public final void restoreListState() {
        // Without a klient the adapter is neither created nor filled, and only the base class
        // runs.
        if (klient != null) {
            if (deviceAdapter == null) {
                // The adapter is created once and then reused, with this screen as its
                // actionListener.
                deviceAdapter = new KlientHausnotrufDeviceAdapter(this, this, R.layout.klient_schluessel_item);
                deviceAdapter.actionListener = this;
                setListAdapter(deviceAdapter);
            }
            KlientHausnotrufDeviceAdapter adapter = deviceAdapter;
            int klientId = klient.externalId;
            // The filter lists are read through the adapter's deviceList reference.
            KlientHausnotrufDeviceList activity = adapter.deviceList;
            AbstractCollection hiddenFilter = activity.displayFilter;
            adapter.items.clear();
            for (HNRDeviceZuord zuord : (ArrayList<HNRDeviceZuord>) AppServices.hnrDeviceZuordDao.getDevicesForKlient(klientId, false, null, false)) {
                AbstractCollection types = activity.typeFilter;
                // -2: abgebaute Geräte ausblenden, -1: Platzhalter ausblenden
                if (hiddenFilter.contains(-2) && zuord.isDeviceAbgebaut()
                        || hiddenFilter.contains(-1) && (zuord.isDevicePlatzhalter() || zuord.isDeviceAlarmIdTauschPlatzhalter())
                        || types.size() > 0 && !types.contains(zuord.ArtId)) {
                    // Reached when any one of the three conditions matches. Example: with
                    // typeFilter [0, 4, 7], an assignment with ArtId 5 is dropped even if no
                    // display option is set. With an empty typeFilter, no row is dropped for its
                    // type.
                    continue;
                }
                adapter.items.add(zuord);
            }
            // The rows are taken over and notified once, after the whole list is rebuilt.
            adapter.commitNewItem();
        }
        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    /**
     * Ziel: FilterTree mit Listener
     */
    @Override
    public final FilterTree createFilterConfig() {
        // Builds two filters with ids 0 and 1, which are the ids onFilterResult switches on; each
        // filter's owner is the field list it is linked to.
        FilterTree filterTree = new FilterTree();

        // Filter für die versteckten Geräte
        AssessmentAnswerTask switchFilter = new AssessmentAnswerTask(DEFAULT_FILTER_ID, 0, this.getString(R.string.filter_view_folgende_ausblenden), false);
        SyncItemState svcReminderDao = (SyncItemState) switchFilter.payload;
        svcReminderDao.description = this.getString(R.string.filter_view_ausgeblenden);
        switchFilter.owner = this.displayFilter;
        svcReminderDao.pinned = false;

        filterTree.addFilter(switchFilter, new TinkDispatcher(28), this);

        // Filter für den Gerätetyp
        switchFilter = new AssessmentAnswerTask(1, 0, this.getString(R.string.filter_view_geraetetyp), false);
        svcReminderDao = (SyncItemState) switchFilter.payload;
        svcReminderDao.description = this.getString(R.string.filter_view_geraetetypen);
        // Of the two filters, only the type filter is marked editable.
        svcReminderDao.editable = true;
        switchFilter.owner = this.typeFilter;
        filterTree.addFilter(switchFilter, new TinkDispatcher(29), this);

        return filterTree;
    }

    @Override
    public final boolean supportsSpeedDial() {
        // The speed dial, and with it the device search, is offered only when the module allows
        // editing. The same check makes row edits read-only in onSingleItemClick.
        return AppContext.emergencyCallModule.canEdit();
    }

    /**
     * Ziel: eine Liste mit ausgewählten Items ersetzen wir durch die übergebene.
     * Parameter filterId Bezeichner des Filters für das Einsetzen der übergebenen Elemente
     * setting Liste mit neuen Einträgen
     */
    @Override
    public final void onFilterResult(int filterId, MyArrayList settings) {
        // Ids other than 0 and 1 are ignored. The chosen list replaces the old one, and an empty
        // choice leaves it empty; for typeFilter that removes the type restriction.
        if (filterId != DEFAULT_FILTER_ID) {
            if (filterId == 1) {
                final AbstractCollection<Integer> local_typeFilter = this.typeFilter;
                local_typeFilter.clear();
                if (settings.size() > 0) {
                    local_typeFilter.addAll(settings);
                }
            }
        } else {
            final AbstractCollection<Integer> local_displayFilter = this.displayFilter;
            local_displayFilter.clear();
            if (settings.size() > 0) {
                local_displayFilter.addAll(settings);
            }
        }
    }

    @Override
    public final void bind(View view, Object input) {
        HNRDeviceZuord item = (HNRDeviceZuord) input;
        if (item != null) {
            // Builds the popup menu for this row, with the assignment as the menu's object;
            // emergencyCallModule adds the entries that apply to it.
            ContextMenuBuilder contextMenuBuilder = new ContextMenuBuilder(this, input);
            AppContext.emergencyCallModule.addDeviceMenuItems(item, contextMenuBuilder);
            contextMenuBuilder.showPopup(view);
        }
    }

    @Override
    public final void onSingleItemClick(View v, int pos, long index) {
        // The tapped row is selected before the assignment at that position is opened.
        selectPosition(pos, false);
        HNRDeviceZuord deviceZuord = (HNRDeviceZuord) getListView().getItemAtPosition(pos);
        if (deviceZuord != null) {
            Intent intent = new Intent(this, HausnotrufDeviceEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", deviceZuord.KlientId);
            intent.putExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", deviceZuord.externalId);
            // The screen opens read-only when the module does not allow editing, and an OK result
            // under code 3001 rebuilds the list.
            intent.putExtra("IN_PARAM_READONLY", !AppContext.emergencyCallModule.canEdit());
            startActivityWithRequestCode(3001, intent);
        }
    }
}
