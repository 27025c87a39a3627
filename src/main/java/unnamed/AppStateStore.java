/*
 * Caches key/value TempData records in a Hashtable that getTempData loads from the dao on the
 * first read or write. Typed getters cast the stored Serializable and fall back to null, 0, an
 * empty string or a caller default. Writes change the cache and the database together: setValue
 * saves the record and then maps it, and removeValue unmaps it and then deletes it locally. Each
 * write can be slowed by throttle. A static check decides from settings and the last master sync
 * time whether a sync is due.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.TempData;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public final class AppStateStore extends BaseDao {
    /**
     * Null until the first load attempt. Afterwards it holds only records whose Value was non-null
     * when they were added.
     */
    public Hashtable<String, TempData> tempDataByKey;
    /**
     * When true, every setValue and removeValue call first pauses for 500 ms in throttle.
     */
    public boolean throttled = false;
    /**
     * Set only after a complete load. While false, each getTempData call runs loadAppState again.
     */
    public volatile boolean stateLoaded = false;

    /**
     * Ignores both arguments and reports false.
     */
    @Override
    public boolean groupAndExport(ObjectDB objectDB, boolean z) {
        return false;
    }

    public AppStateStore(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * True in any of three cases: a data reset is needed, the SYNC_AFTER_DB_UPDATE user flag is
     * set, or receive sync mode is 3 and the last master sync is recent.
     */
    public static boolean isSyncDue() {
        if (SyncSettingsHelper.isDataResetNeeded() || Global.analyticsHelper.getUserBoolean(Global.appContext, "SYNC_AFTER_DB_UPDATE")) {
            return true;
        }
        // due when the last master sync lies within the past three hours
        if (SyncSettingsHelper.getReceiveSyncMode() == 3) {
            MyDateTime myDateTime = new MyDateTime(Global.analyticsHelper.getUserString(Global.appContext, "NG_SyncReceiveLastMasterSync"));
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            MyDateTime myDateTime2 = new MyDateTime(currentDateTime);
            // The cutoff is now minus three hours. At 14:00 the cutoff is 11:00, so a last sync at
            // 11:00 or 12:30 makes the sync due and one at 10:59 does not.
            myDateTime2.addHours(-3);
            if (myDateTime2.beforeEqualTime(myDateTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses only when throttled. An interruption is logged and swallowed, and the caller then
     * continues.
     */
    public void throttle() {
        if (this.throttled) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                AppHelpers.logBreadcrumb("EE-" + e.getMessage());
            }
        }
    }

    public Dienst getCurrentAz() {
        return getTypedValue("CurrentAZ", Dienst.class);
    }

    public Fahrzeug getCurrentFahrzeug(boolean storedOnly) {
        // The key string must match the one setCurrentFahrzeug and removeValue use, spelling
        // included.
        Fahrzeug fahrzeug = getTypedValue("CurrentFahzeug", Fahrzeug.class);
        // Writes the ExtId onto the cached object itself, so later reads in this session see it
        // set even though nothing is saved here.
        if (fahrzeug != null && fahrzeug.getExtId() == null) {
            fahrzeug.setExtId(fahrzeug.externalId);
        }
        // With nothing stored and storedOnly false, looks up the last-vehicle setting (default 0). With storedOnly
        // true, null is returned instead.
        return (fahrzeug != null || storedOnly) ? fahrzeug : (Fahrzeug) AppServices.fahrzeugDao.dao.findById(AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.LetztesFahrzeug));
    }

    public Benutzer getCurrentBenutzer() {
        // A Benutzer is read from the CurrentMitarbeiter key.
        Benutzer benutzer = getTypedValue("CurrentMitarbeiter", Benutzer.class);
        if (benutzer != null && benutzer.getExtId() == null) {
            benutzer.setExtId(benutzer.externalId);
        }
        return benutzer;
    }

    public Serializable getSerializableValue(String key) {
        Serializable serializable;
        TempData tempData = getTempData(key);
        if (tempData == null || (serializable = tempData.Value) == null) {
            return null;
        }
        return serializable;
    }

    /**
     * Uses cls.cast, so a stored value of another type throws ClassCastException instead of
     * returning null.
     */
    public <T> T getTypedValue(String key, Class<T> cls) {
        Serializable serializable;
        TempData tempData = getTempData(key);
        if (tempData != null && (serializable = tempData.Value) != null) {
            return cls.cast(serializable);
        }
        return null;
    }

    /**
     * The cast is unchecked, so a type mismatch surfaces only where the caller uses the result.
     * For example, getValueOrDefault(5, "x") returns 5 when nothing is stored under "x".
     */
    public <T> T getValueOrDefault(T t, String key) {
        TempData tempData = getTempData(key);
        return (tempData == null || tempData.Value == null) ? t : (T) tempData.Value;
    }

    public Integer getIntValue(String key) {
        Serializable serializable;
        TempData tempData = getTempData(key);
        // A missing key and a stored 0 both read as 0. A non-Integer value throws
        // ClassCastException.
        return (tempData == null || (serializable = tempData.Value) == null) ? (Integer) 0 : (Integer) serializable;
    }

    /**
     * Every getter and setter passes through here, so the first access of any kind triggers the
     * database load. After a failed load the map is empty and the next call retries.
     */
    public TempData getTempData(String key) {
        if (!this.stateLoaded) {
            loadAppState();
        }
        return this.tempDataByKey.get(key);
    }

    public String getStringValue(String key) {
        Serializable serializable;
        TempData tempData = getTempData(key);
        // Absent keys yield an empty string rather than null. A non-String value throws
        // ClassCastException.
        return (tempData == null || (serializable = tempData.Value) == null) ? "" : (String) serializable;
    }

    public String getHandzeichen() {
        Benutzer currentBenutzer = getCurrentBenutzer();
        return currentBenutzer != null ? currentBenutzer.Handzeichen : "";
    }

    public Integer getMitarbeiterId() {
        Benutzer currentBenutzer = getCurrentBenutzer();
        // Returns 0 when no Benutzer is stored.
        return currentBenutzer != null ? currentBenutzer.iMitarbeiter : (Integer) 0;
    }

    /**
     * Resolves the full record through mitarbeiterFilter by the stored user's iMitarbeiter.
     * Returns null when no user is stored.
     */
    public Mitarbeiter getCurrentMitarbeiter() {
        Benutzer currentBenutzer = getCurrentBenutzer();
        if (currentBenutzer != null) {
            return AppServices.mitarbeiterFilter.findById(currentBenutzer.iMitarbeiter);
        }
        return null;
    }

    /**
     * Replaces the map with a new one before reading the records. If findAll throws, the earlier
     * map stays in place. If the loop throws, the partly filled new map remains.
     */
    public void loadAppState() {
        try {
            AppHelpers.logBreadcrumb("loadAppState");
            ArrayList<TempData> findAll = this.dao.findAll();
            this.tempDataByKey = new Hashtable<>();
            Iterator<TempData> it = findAll.iterator();
            while (it.hasNext()) {
                TempData next = it.next();
                // Records without a value are not cached. They are deleted locally, and their key
                // is logged.
                if (next.Value == null) {
                    AppHelpers.logBreadcrumb("KEY_FOR_OBJECT-" + next.Key);
                    deleteLocal(next);
                } else {
                    this.tempDataByKey.put(next.Key, next);
                }
            }
            this.stateLoaded = true;
        } catch (Exception e) {
            AppHelpers.recordThrowable(e);
            AppHelpers.logBreadcrumb("LE-" + e.getMessage());
            // Left unset when loading threw, so the next access tries again.
            if (this.tempDataByKey == null) {
                this.tempDataByKey = new Hashtable<>();
            }
        }
    }

    /**
     * The key leaves the cache before its record is deleted. An uncached key touches neither the
     * map nor the database, though it still waits through throttle.
     */
    public void removeValue(String key) {
        throttle();
        TempData tempData2 = getTempData(key);
        if (tempData2 != null) {
            Hashtable<String, TempData> hashtable = this.tempDataByKey;
            hashtable.remove(key);
            deleteLocal(tempData2);
        }
    }

    /**
     * A null vehicle clears the stored one but leaves the last-vehicle setting in place, so
     * getCurrentFahrzeug(false) then falls back to that setting.
     */
    public void setCurrentFahrzeug(Fahrzeug fahrzeug) {
        if (fahrzeug == null) {
            removeValue("CurrentFahzeug");
        } else {
            setValue("CurrentFahzeug", fahrzeug);
            AppServices.UserSettingsWriter.saveIntSetting(fahrzeug.externalId, UserSetting.UserSettingType.LetztesFahrzeug);
        }
    }

    /**
     * Null values are ignored, so this cannot clear a key; removeValue does that. For an existing
     * key, the cached record's Value changes before saveRecord runs. A new key enters the map only
     * after saveRecord returns.
     */
    public void setValue(String key, Serializable serializable) {
        if (serializable != null) {
            throttle();
            TempData tempData = getTempData(key);
            if (tempData == null) {
                tempData = new TempData();
                tempData.Key = key;
            }
            tempData.Value = serializable;
            saveRecord(tempData, false);
            this.tempDataByKey.put(key, tempData);
        }
    }
}
