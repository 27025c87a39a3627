/*
 * Delivers HNR data as separate arrays in one RequestDataBase payload: devices, their assignments
 * and extra data, maintenance protocols and alarm plans. Each array is its own field, so any of
 * them may be null or empty independently.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.HNRAlarmplan;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZusatz;

public class HilfsmittelHNRSet extends RequestDataBase {
    public HNRDevice[] Devices;
    public HNRDeviceZuord[] DeviceZuordnungen;
    public HNRDeviceZusatz[] DeviceZusatz;
    public HNRDeviceWartungsprotokoll[] DeviceWartungsprotokolle;
    public HNRAlarmplan[] AlarmplanList;
}
