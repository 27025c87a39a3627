/*
 * Shows the HNRDeviceZuordVorgang entries of one HNRDeviceZuord, read from storage under
 * HNR_DEVICE_EDIT_SAVED_HNR_DEVICE, and opens HausnotrufDeviceVorgangEdit for a picked entry or
 * through the speed dial. onCreateView and onViewStateRestored both call onViewReady, which
 * reloads the device and, when one exists, fills the list through restoreListState.
 * restoreListState sorts the entries and leaves out those with ModFlag 3. collectCheckedItems
 * marks checked entries with that flag instead of deleting them. Editing depends on the
 * emergency-call module's edit right and on the device's isDeviceAlarmIdTauschPlatzhalter flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgang;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceVorgangEdit;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.Iterator;

public class HausnotrufDeviceVorgangListFragment extends SelectableListFragment {
    /**
     * Created on the first restoreListState that finds a device, then reused; later calls only
     * refill its items.
     */
    public HnrDeviceVorgangAdapter adapter = null;
    /**
     * A null device means no list is built and the speed dial starts nothing.
     */
    public HNRDeviceZuord deviceZuord = null;

    @Override
    public final MyArrayList createItemList() {
        return new MyArrayList();
    }

    @Override
    public final boolean isReadOnly() {
        // Loads the device if it is not yet set, so the answer does not depend on onViewReady
        // having run first.
        if (this.deviceZuord == null) {
            this.deviceZuord = AppServices.storage.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);
        }
        // Editable only with the module's edit right and a device that is missing or not flagged
        // by isDeviceAlarmIdTauschPlatzhalter. For example, edit right plus a flagged device still
        // gives read-only; no edit right always gives read-only.
        if (AppContext.emergencyCallModule.canEdit()) {
            HNRDeviceZuord device = this.deviceZuord;
            if (device == null || !device.isDeviceAlarmIdTauschPlatzhalter()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Any other result than RESULT_OK leaves the device, the list and the modified
        // flag untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 1004 reloads the device from storage, rebuilds the list and calls
        // perform on the host. Every OK result, this code or another, then marks the activity
        // modified.
        if (requestCode == 1004) {
            this.deviceZuord = AppServices.storage.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);
            restoreListState();
            ActionCallback actionCallback = this.hostActivity;
            if (actionCallback != null) {
                actionCallback.perform();
            }
        }
        ((BaseActivity) getActivity()).setModified(true);
    }

    @Override
    public final void onViewReady() {
        // Does nothing while the fragment is detached, so getActivity is not used without a host.
        if (isAdded()) {
            this.deviceZuord = AppServices.storage.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);
            // After onCreateView this value is replaced by isReadOnly; after onViewStateRestored
            // the host activity's flag stays in place.
            this.readOnly = ((BaseActivity) getActivity()).isReadOnly();
            // Without a device, no context menu, list content or long-click handling is set up.
            if (this.deviceZuord != null) {
                registerForContextMenu(getListView());
                restoreListState();
                setupLongClickListener();
            }
        }
    }

    @Override
    public final void restoreListState() {
        if (this.deviceZuord != null) {
            if (this.adapter == null) {
                this.adapter = new HnrDeviceVorgangAdapter(this, (BaseActivity) getActivity(), R.layout.hausnotruf_device_edit_card_vorgang_item);
                getListView().setAdapter(this.adapter);
            }
            DaoListAdapter listAdapter = this.adapter;
            HNRDeviceZuord device = this.deviceZuord;
            // Items are cleared and rebuilt on every call, so ModFlag changes made by
            // collectCheckedItems show up at once.
            listAdapter.items.clear();
            if (device != null) {
                // Sorts the device's own VorgangList in place, so the stored device's order
                // changes too, not only the display.
                Collections.sort(device.VorgangList);
                Iterator<HNRDeviceZuordVorgang> iterator = device.VorgangList.iterator();
                while (iterator.hasNext()) {
                    HNRDeviceZuordVorgang vorgang = iterator.next();
                    // entries flagged with ModFlag 3 are left out of the list
                    if (vorgang.ModFlag == 3) {
                        continue;
                    }
                    listAdapter.items.add(vorgang);
                }
            }
            listAdapter.commitNewItem();
        }
    }

    @Override
    public final void collectCheckedItems(SparseBooleanArray checkedItems) {
        HNRDeviceZuordVorgang vorgang;
        // Walks the checked positions from the last index down. It marks each checked entry with
        // ModFlag 3 instead of removing it, so positions looked up through getItemAtPosition stay
        // valid until restoreListState rebuilds the list.
        for (int index = checkedItems.size() - 1; index >= 0; index--) {
            if (checkedItems.valueAt(index) && (vorgang = (HNRDeviceZuordVorgang) getListView().getItemAtPosition(checkedItems.keyAt(index))) != null) {
                vorgang.ModFlag = 3;
            }
        }
        // The host is notified before the list is rebuilt.
        ActionCallback actionCallback = this.hostActivity;
        if (actionCallback != null) {
            actionCallback.perform();
        }
        restoreListState();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        inflateRootView(layoutInflater, viewGroup, bundle, R.layout.hausnotruf_device_edit_card_vorgang);
        setContainerMode(R.id.hausnotruf_device_edit_card_vorgang, false);
        onViewReady();
        // Set after onViewReady, so the fragment's own rule, not the activity's flag, decides
        // read-only mode on creation.
        this.readOnly = isReadOnly();
        return rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        onViewReady();
    }

    @Override
    public final void onSpeedDialDetached() {
        // Starts the edit screen without the position extra that onItemSelected adds, and only
        // when a device is loaded.
        if (this.deviceZuord != null) {
            startActivityForCode(1004, new Intent((BaseActivity) getActivity(), HausnotrufDeviceVorgangEdit.class));
        }
    }

    @Override
    public final void onItemSelected(View view, int position, long id) {
        HNRDeviceZuordVorgang vorgang = (HNRDeviceZuordVorgang) getListView().getItemAtPosition(position);
        if (vorgang != null) {
            Intent intent = new Intent((BaseActivity) getActivity(), HausnotrufDeviceVorgangEdit.class);
            intent.putExtra("IN_PARAM_DEVICE_ZUORD_VORGANG_POSITION", position);
            // The entry opens read-only unless the module allows editing and the entry is new. For
            // example, an existing entry is read-only there even with edit rights.
            intent.putExtra("IN_PARAM_READONLY", !(AppContext.emergencyCallModule.canEdit() && vorgang.isNew()));
            startActivityForCode(1004, intent);
        }
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Offers the speed dial exactly when isReadOnly is false; that call also loads the device
        // if needed.
        return !isReadOnly();
    }
}
