/*
 * Lists the HNRDeviceWartungsprotokoll records of one HNRDevice for a single inspection type and
 * lets the user add, open and delete them. The device is found through the assignment stored under
 * HNR_DEVICE_EDIT_SAVED_HNR_DEVICE in the hash filter and is looked up again in several callbacks.
 * restoreListState queries the records for that device and pruefArt into a
 * WartungsprotokollAdapter. Adding and opening both start HausnotrufDeviceWartungsprotokollEdit
 * with request code 1005, and a successful result reloads the device and the list. Deleting only
 * flags a record, saves it and queues an export, which is why restoreListState skips flagged
 * entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import de.peltevia.vivendimobil.data.classes.ExportData;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceWartungsprotokollEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class DeviceWartungFragment extends SelectableListFragment
{
    public final int entryLimit = 3;
    /**
     * Reloaded in isReadOnly, onViewReady, onCreateView and onChildResult. While it is null the
     * list is not loaded and the fragment counts as read-only.
     */
    public HNRDevice device = null;
    public WartungsprotokollAdapter adapter = null;
    /**
     * Set in onCreateView from the IN_PARAM_WARTUNGSTYP argument. It filters the query and is
     * passed to the editor, so both of those must run after onCreateView.
     */
    public HNRDeviceWartungsprotokoll.HilfsmittelPruefArt pruefArt;

    /**
     * Stores the id, display text and inspection-type id as fragment arguments so they survive
     * recreation; onCreateView reads the type id back.
     */
    public static DeviceWartungFragment newInstance(int fragmentId, HNRDeviceWartungsprotokoll.HilfsmittelPruefArt pruefArt)
    {
        DeviceWartungFragment wartungFragment=new DeviceWartungFragment();
        Bundle args = new Bundle();
        args.putInt("IN_FRAGMENT_ID", fragmentId);
        args.putString("IN_FRAGMENT_TEXT", HNRDeviceWartungsprotokoll.getBezeichnungByWartungstyp(pruefArt));
        args.putInt("IN_PARAM_WARTUNGSTYP",pruefArt.getId());
        wartungFragment.setArguments(args);
        return wartungFragment;
    }

    /**
     * Loads the device only when none is held yet. The result is read-only when the module forbids
     * editing or when no device can be found.
     */
    @Override public final boolean isReadOnly()
    {
        if(device==null)
        {
            final int Hilfsmittelid=AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE",HNRDeviceZuord.class).HilfsmittelId;
            device=(HNRDevice) AppServices.hnrDeviceRepository.dao.findById(Hilfsmittelid);
        }
        return !AppContext.emergencyCallModule.canEdit() || device==null;
    }

    @Override public final boolean supportsSpeedDial()
    {
        // The add button is offered only when editing is possible.
        return !isReadOnly();
    }

    @Override public final MyArrayList createItemList()
    {
        return new MyArrayList<HNRDeviceWartungsprotokoll>();
    }


    @Override public final boolean isPlainList() { return false;}

    @Override public final void onChildResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed child screen changes nothing, not even the modified flag.
        if (resultCode != Activity.RESULT_OK)
            return;
        // Any OK result, even one with another request code, still marks the host activity
        // modified after the switch.
        switch (requestCode)
        {
            case 1005:

                // The editor returns the device id, which replaces the held device before the list
                // is rebuilt. A missing extra looks up id 0.
                device=(HNRDevice)AppServices.hnrDeviceRepository.dao.findById(data.getIntExtra("OUT_PARAM_HNRDEVICE_ID",0));
                restoreListState();
                if(hostActivity != null)
                    hostActivity.perform();
                break;
        }
        ((BaseActivity)getActivity()).setModified(true);
    }

    @Override public final void onViewReady()
    {
        // isAdded prevents this from running before the fragment is attached, when getActivity
        // would return null.
        if(isAdded())
        {
            final int Hilfsmittelid=AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE",HNRDeviceZuord.class).HilfsmittelId;
            device=(HNRDevice) AppServices.hnrDeviceRepository.dao.findById(Hilfsmittelid);
            // This takes the host activity's read-only state; onCreateView then overwrites it with
            // this fragment's own isReadOnly.
            readOnly=((BaseActivity)getActivity()).isReadOnly();
            // Without a device, the list is neither filled nor wired for the context menu and long
            // clicks.
            if(device!=null)
            {
                //needed cause of context menu on each entry
                registerForContextMenu(getListView());
                restoreListState();
                setupLongClickListener();
            }
        }
    }

    @Override public final void onSpeedDialDetached()
    {
        // A new record: only the type and the device's externalId are passed, with no record id.
        Intent dataIntent=new Intent(getContext(), HausnotrufDeviceWartungsprotokollEdit.class);
        dataIntent.putExtra("IN_PARAM_HNRBUCH_ART",pruefArt.getId());
        dataIntent.putExtra("IN_PARAM_HNRDEVICE_ID",device.externalId);
        startActivityForCode(1005, dataIntent);
    }

    @Override public final void onItemSelected(View arg1, int position, long arg3)
    {
        // Opening an existing record passes its id and lets the module decide, record by record,
        // whether the editor opens read-only.
        final HNRDeviceWartungsprotokoll protokoll = (HNRDeviceWartungsprotokoll) getListView().getItemAtPosition(position);
        if (protokoll != null)
        {
            Intent intent = new Intent((BaseActivity) getActivity(), HausnotrufDeviceWartungsprotokollEdit.class);
            intent.putExtra("IN_PARAM_READONLY", AppContext.emergencyCallModule.isReadOnly(protokoll));
            intent.putExtra("IN_PARAM_HNRBUCH_ID", protokoll.externalId);
            intent.putExtra("IN_PARAM_HNRDEVICE_ID", protokoll.HilfsmittelId);
            intent.putExtra("IN_PARAM_HNRBUCH_ART", pruefArt.getId());
            startActivityForCode(1005, intent);
        }
    }

    @Override public final void restoreListState()
    {
        if(device!=null)
        {
            // The adapter is created once and reused, and later calls only refill its items.
            if(adapter == null)
            {
                adapter = new WartungsprotokollAdapter(this, (BaseActivity)getActivity(), R.layout.hausnotruf_device_edit_card_vorgang_item);
                getListView().setAdapter(adapter);
            }
            adapter.items.clear();
            if(device!=null)
            {
                ArrayList<String> args = new ArrayList<>();
                args.add("" + device.externalId);
                args.add("" + adapter.fragment.pruefArt.getId());
                // Both values go in as strings for the two placeholders. Example: device
                // externalId 42 and type id 2 give the arguments "42" and "2".
                ArrayList protokolle = AppServices.hnrWartungsprotokollRepo.queryRaw("HilfsmittelId=? AND Kontrollart=?", args.toArray(new String[args.size()]));
                // The records are sorted by their natural order before deleted ones are filtered
                // out.
                Collections.sort(protokolle);
                Iterator iterator = protokolle.iterator();
                while (iterator.hasNext())
                {
                    ObjectDB protokoll = (HNRDeviceWartungsprotokoll) iterator.next();
                    // als gelöscht markierte Einträge auslassen
                    if (protokoll.ModFlag == 3)
                        continue;
                    adapter.items.add(protokoll);
                }
            }
            // Called after every refill, including when no record remains.
            adapter.commitNewItem();
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflateRootView(inflater,container, savedInstanceState, R.layout.hausnotruf_device_edit_card_wartung);
        // A missing argument passes -1 to the type lookup.
        pruefArt= HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.get(getArguments().getInt("IN_PARAM_WARTUNGSTYP",-1));
        HNRDeviceZuord deviceZuord = AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE",HNRDeviceZuord.class);
        device =(HNRDevice) AppServices.hnrDeviceRepository.dao.findById(deviceZuord.HilfsmittelId);
        setContainerMode(R.id.hausnotruf_device_edit_card_vorgang,false);
        // onViewReady runs here directly and again from onViewStateRestored, so the list loads
        // both on first creation and after a state restore.
        onViewReady();
        readOnly=isReadOnly();
        return rootView;
    }

    @Override public final void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        onViewReady();
    }

    @Override public final void collectCheckedItems(SparseBooleanArray checkedItemCache)
    {
        // Checked positions are walked from the highest down, so removing an item from the adapter
        // does not shift the positions still to be visited.
        for(int i=checkedItemCache.size()-1;i>=0;i--)
        {
            if(checkedItemCache.valueAt(i))
            {
                HNRDeviceWartungsprotokoll sth= (HNRDeviceWartungsprotokoll) getListView().getItemAtPosition(checkedItemCache.keyAt(i));
                if(sth!=null)
                {
                    // als gelöscht markieren
                    sth.ModFlag=3;
                    // Deletion is soft. The record is saved with ModFlag 3 and an export with
                    // action 3 is queued so the deletion can be synced, and restoreListState then
                    // hides the record.
                    AppServices.hnrWartungsprotokollRepo.saveRecord(sth,true);
                    AppServices.leistungFilter.enqueueExport(new ExportData(sth.externalId, SyncType.HNRProtokolle, 3));
                    adapter.remove(sth);
                    adapter.notifyDataSetChanged();
                }
            }

        }
        // After all deletions the host is notified once and the list is rebuilt from storage.
        if(hostActivity!=null)
            hostActivity.perform();
        restoreListState();
    }
}
