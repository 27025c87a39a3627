/*
 * Adds device-specific checks to ObjectPermissionChecker by combining the inherited canDelete
 * result with AccessRights write rights. Devices are looked up by id through
 * AppServices.hnrDevices.dao, and the assignment or device type then decides the outcome.
 * canExchangeDevice answers yes or no, addDeviceMenuItems fills a ContextMenuBuilder, and
 * hasPlaceholderForDevice scans the client's assignments from AppServices.userFilter.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class HausnotrufDeviceMenuHelper extends ObjectPermissionChecker {
    public HausnotrufDeviceMenuHelper(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    /**
     * An unknown device gives false. With canDelete and the write right on HausnotrufZuord the
     * answer is true; otherwise it is true only when the device type has no GlobalInit entry or
     * its HILFSMITTEL_ART_HNR_ALARMID detail number is not 1. For example, a user lacking the
     * write right, on a type whose detail is 1, gets false.
     */
    public final boolean canExchangeDevice(Integer deviceId) {
        HNRDevice hNRDevice = (HNRDevice) AppServices.hnrDevices.dao.findById(deviceId);
        if (hNRDevice != null) {
            GlobalInit globalInit = (GlobalInit) DaoHolderMain.globalInitHilfsmittelArtDao.findByExtId(hNRDevice.TypId);
            if (!canDelete() || !AccessRights.canWrite(BenutzerRecht.ActionEnum.HausnotrufZuord)) {
                return globalInit == null || globalInit.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.HILFSMITTEL_ART_HNR_ALARMID) != 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Adds nothing for a null assignment, and nothing unless canDelete holds and
     * HausnotrufAustausch is writable. A placeholder assignment gets only the change-placeholder
     * item, and an alarm-id swap placeholder gets only the swap item, subject to the date check.
     * Every other assignment gets the change and remove items, plus a maintenance item when
     * getValidWartungsarten is non-empty.
     */
    public final void addDeviceMenuItems(HNRDeviceZuord hNRDeviceZuord, ContextMenuBuilder contextMenuBuilder) {
        if (hNRDeviceZuord == null || !canDelete() || !canDelete() || !AccessRights.canWrite(BenutzerRecht.ActionEnum.HausnotrufAustausch)) {
            return;
        }
        // Fetched before branching but used only in the last branch, where a null device just
        // leaves out the maintenance item.
        HNRDevice hNRDevice = (HNRDevice) AppServices.hnrDevices.dao.findById(hNRDeviceZuord.HilfsmittelId);
        if (hNRDeviceZuord.isDevicePlatzhalter()) {
            contextMenuBuilder.addItemWithIcon(R.id.hausnotruf_device_list_context_menu_change_platzhalter, R.string.hausnotruf_device_edit_change_platzhalter, R.id.icon_sync);
        } else if (hNRDeviceZuord.isDeviceAlarmIdTauschPlatzhalter()) {
            if (MyDateTime.getCurrentDateTime().beforeEqual(hNRDeviceZuord.AbDatum)) {
                contextMenuBuilder.addItemWithIcon(R.id.hausnotruf_device_list_context_menu_alarmid_tausch, R.string.hausnotruf_device_edit_device_alarmid_tauschen, R.id.icon_hausnotruf);
            }
        } else {
            contextMenuBuilder.addItemWithIcon(R.id.hausnotruf_device_list_context_menu_change_device, R.string.hausnotruf_device_edit_change_device, R.id.icon_sync);
            contextMenuBuilder.addItemWithIcon(R.id.hausnotruf_device_list_context_menu_device_ende, R.string.hausnotruf_device_edit_device_abbauen, R.id.icon_hnr_abbau);
            if (hNRDevice != null && hNRDevice.getValidWartungsarten().size() > 0) {
                contextMenuBuilder.addItemWithIcon(R.id.hausnotruf_device_list_context_menu_device_wartung, R.string.hausnotruf_device_edit_device_wartung, R.id.icon_pflegebericht);
            }
        }
    }

    /**
     * deviceId is a device ext id and klientId is passed to getDeviceZuordList. Returns true on the first
     * placeholder assignment whose ArtId matches the device's TypId. An unknown device or an empty
     * list gives false.
     */
    public static boolean hasPlaceholderForDevice(Integer deviceId, Integer klientId) {
        HNRDevice hNRDevice = (HNRDevice) AppServices.hnrDevices.dao.findById(deviceId);
        if (hNRDevice != null) {
            for (HNRDeviceZuord hNRDeviceZuord : (ArrayList<HNRDeviceZuord>) AppServices.userFilter.getDevicesForKlient(klientId, false, null, false)) {
                if (hNRDeviceZuord.isDevicePlatzhalter() && hNRDeviceZuord.ArtId == hNRDevice.TypId) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
