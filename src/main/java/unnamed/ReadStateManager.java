package unnamed;

import android.content.Intent;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.UserReadState;
import de.peltevia.vivendimobil.data.classes.UserReadStateInterface;
import de.peltevia.vivendimobil.data.classes.VerordnungArtPD;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.DaoHolderUserSettings;
import de.peltevia.vivendimobil.datasource.usersettings.DaoUserReadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ReadStateManager extends BaseDao {

    public HashMap dateCache;

    public ReadStateManager(AbstractGenericDao dao) {
        super(dao);
    }

    public final UserReadState findReadState(UserReadStateInterface readStateItem) {
        int userId = getCurrentUserId();

        List<String> whereArgs = new ArrayList<>();
        whereArgs.add("" + userId);
        whereArgs.add("" + readStateItem.getReadStateTyp().getReadStateId());
        whereArgs.add("" + readStateItem.getItemExternID());

        ArrayList readStates = queryRaw("UserID=? AND DataType=? AND ExternID=?", whereArgs.toArray(new String[whereArgs.size()]));
        if (readStates.size() > 0) {
            return (UserReadState) readStates.get(0);
        }
        return null;
    }

    public final int getCurrentUserId() {
        AppStateStore sessionManager = AppServices.hashFilter;
        Integer benutzerExternId;
        if (sessionManager.getCurrentBenutzer() != null) {
            benutzerExternId = sessionManager.getCurrentBenutzer().getExtId();
        } else {
            benutzerExternId = null;
        }
        if (benutzerExternId != null) {
            return benutzerExternId;
        }
        return 0;
    }

    public final MyDateTime getReadStateDate(ReadStateType readStateType) {
        Integer key = readStateType.getReadStateId();
        MyDateTime bisDate = (MyDateTime) this.dateCache.get(key);
        if (bisDate == null) {
            if (readStateType == ReadStateType.Bericht) {
                Zeitraum defaultPeriod = CategoryFilter.defaultZeitraum();
                MyDateTime defaultDate = new MyDateTime(MyDateTime.getCurrentDateTime());
                defaultDate.addDays(-7);
                if (defaultDate.after(defaultPeriod.AbDatum)) {
                    bisDate = defaultPeriod.AbDatum;
                } else {
                    bisDate = defaultDate;
                }
            } else {
                bisDate = new MyDateTime(MyDateTime.getCurrentDateTime());
                bisDate.addDays(-7);
            }
            this.dateCache.put(key, bisDate);
        }
        return bisDate;
    }

    public final int countAllUnread(Integer klientId) {
        if (klientId == null || !AppContext.employeeModule.markNewItems) {
            return 0;
        }

        this.dateCache = new HashMap();
        int alleUnread = 0;
        try {
            if (AppContext.careReportModule.isFlagSet()) {
                alleUnread = AppServices.colorFilter.countUnread(ReadStateType.Bericht, klientId);
            }
            if (AppContext.vitalSignsModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.KlientVitalwert, klientId);
            }
            if (AppContext.medicationPrescriptionModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.MedikamentVerordnungen, klientId);
            }
            if (AppContext.painProtocolModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.KlientSchmerzProtokoll, klientId);
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.KlientSchmerzBewertung, klientId);
            }
            if (AppContext.hygieneModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.KlientHygiene, klientId);
            }
            if (AppContext.incontinenceModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.KlientInkontinenz, klientId);
            }
            if (AppContext.balanceSheetModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.Einsatz, klientId);
            }
            if (AppContext.nutritionModule.isFlagSet()) {
                alleUnread += AppServices.colorFilter.countUnread(ReadStateType.KlientErnaehrung, klientId);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }

        return alleUnread;
    }

    public final int countUnread(ReadStateType readStateType, Integer klientId) {
        if (!AppContext.employeeModule.markNewItems) {
            return 0;
        }

        List<?> liste;
        if (readStateType == ReadStateType.Bericht) {
            liste = getUnreadReports(klientId);

        } else if (readStateType == ReadStateType.KlientVitalwert) {
            List<String> whereArgs = new ArrayList<>();
            StringBuilder whereClause = new StringBuilder("datum>?");
            whereArgs.add(DaoHelper.formatDateTime(getReadStateDate(ReadStateType.KlientVitalwert), false));

            if (klientId != null) {
                whereClause.append(" AND klient_ref=?");
                whereArgs.add(klientId.toString());
            }

            SparseIntArray existing = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.KlientVitalwert);
            ArrayList<ObjectDB> list = new ArrayList<>();
            ArrayList unreadRows = DaoHolderMain.vitalwertDao.findList(whereClause.toString(), null, whereArgs.toArray(new String[whereArgs.size()]));
            Collections.sort(unreadRows);
            for (ObjectDB r : (ArrayList<ObjectDB>) unreadRows) {
                if (!r.isNew() && existing.indexOfKey(r.getExtId()) < 0) {
                    list.add(r);
                }
            }
            liste = list;

        } else if (readStateType == ReadStateType.MedikamentVerordnungen) {
            List<MedikamentVerordnung> medikamentVerordnungen = new MyArrayList<>();
            List<String> whereArgs = new ArrayList<>();
            whereArgs.add(klientId.toString());
            Iterator it = DaoHolderMain.verordnungPdDao.findList("KlientId=?", null, whereArgs.toArray(new String[whereArgs.size()])).iterator();
            while (it.hasNext()) {
                VerordnungPD beh = (VerordnungPD) it.next();
                if (beh.VerordnungsArt == VerordnungArtPD.Medikation.getId() || beh.VerordnungsArt == VerordnungArtPD.Eigenmedikation.getId()) {
                    whereArgs = new ArrayList<>();
                    whereArgs.add(beh.externalId.toString());
                    whereArgs.add(DaoHelper.formatDateTime(getReadStateDate(ReadStateType.MedikamentVerordnungen), false));
                    medikamentVerordnungen.addAll(DaoHolderMain.medikamentVerordnungDao.findList("VerordnungId=? AND AbDatum>?", null, whereArgs.toArray(new String[whereArgs.size()])));
                }
            }
            SparseIntArray existing = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.MedikamentVerordnungen);
            ArrayList<MedikamentVerordnung> list = new ArrayList<>();
            for (MedikamentVerordnung v : medikamentVerordnungen) {
                if (!v.isNew() && ((v.BisDatum == null || !v.BisDatum.afterTime(MyDateTime.getCurrentDateTime())) && existing.indexOfKey(v.getExtId()) < 0)) {
                    list.add(v);
                }
            }
            liste = list;

        } else if (readStateType == ReadStateType.KlientSchmerzProtokoll) {
            MyDateTime bisDate = new MyDateTime(getReadStateDate(ReadStateType.KlientSchmerzProtokoll));
            DaoUserReadState stateDao = DaoHolderUserSettings.userReadState;
            SparseIntArray existingProtocols = stateDao.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.KlientSchmerzProtokoll);
            SparseIntArray existingShitItems = stateDao.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.KlientSchmerzBewertung);
            ArrayList<SchmerzProtokoll> list = new ArrayList<>();
            int i = klientId;
            ArrayList<SchmerzProtokoll> unreadSchmerzProtokolle = new ArrayList<>();
            unreadSchmerzProtokolle.addAll(EntityDao.findProtokolleAfter(AppServices.colorFilter.getReadStateDate(ReadStateType.KlientSchmerzProtokoll), i));
            for (SchmerzProtokoll item : unreadSchmerzProtokolle) {
                if (item.isNew() || item.getItemDate().after(bisDate)) {
                    continue;
                }
                // profile based protocols are tracked as protocols, all others as ratings
                if (item.getReadStateTyp() == ReadStateType.KlientSchmerzProtokoll) {
                    if (existingProtocols.indexOfKey(item.getItemExternID()) < 0) {
                        list.add(item);
                    }
                } else if (existingShitItems.indexOfKey(item.getItemExternID()) < 0) {
                    list.add(item);
                }
            }
            liste = list;

        } else if (readStateType == ReadStateType.Wunddaten) {
            List<ObjectDB> wunddatenList = new MyArrayList<>();
            List<String> whereArgs = new ArrayList<>();
            whereArgs.add(klientId.toString());
            Iterator it = DaoHolderMain.wundeDao.findList("klient_ref=?", null, whereArgs.toArray(new String[whereArgs.size()])).iterator();
            while (it.hasNext()) {
                Wunde beh = (Wunde) it.next();
                whereArgs = new ArrayList<>();
                whereArgs.add(beh.externalId.toString());
                whereArgs.add(DaoHelper.formatDateTime(getReadStateDate(ReadStateType.Wunddaten), false));
                wunddatenList.addAll(DaoHolderMain.wunddatenDao.findList("wunde_ref=? AND datum>?", null, whereArgs.toArray(new String[whereArgs.size()])));
            }
            SparseIntArray existing = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.Wunddaten);
            ArrayList<ObjectDB> list = new ArrayList<>();
            for (ObjectDB w : wunddatenList) {
                if (!w.isNew() && existing.indexOfKey(w.getExtId()) < 0) {
                    list.add(w);
                }
            }
            liste = list;

        } else if (readStateType == ReadStateType.KlientHygiene) {
            List<String> whereArgs = new ArrayList<>();
            StringBuilder whereClause = new StringBuilder("Datum>?");
            whereArgs.add(DaoHelper.formatDateTime(getReadStateDate(ReadStateType.KlientHygiene), false));

            if (klientId != null) {
                whereClause.append(" AND KlientId=?");
                whereArgs.add(klientId.toString());
            }

            ArrayList hygieneRows = DaoHolderMain.hygieneDao.findList(whereClause.toString(), null, whereArgs.toArray(new String[whereArgs.size()]));
            SparseIntArray existing = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.KlientHygiene);
            ArrayList<ObjectDB> list = new ArrayList<>();
            for (ObjectDB h : (ArrayList<ObjectDB>) hygieneRows) {
                if (!h.isNew() && existing.indexOfKey(h.getExtId()) < 0) {
                    list.add(h);
                }
            }
            liste = list;

        } else if (readStateType == ReadStateType.KlientInkontinenz) {
            List<String> whereArgs = new ArrayList<>();
            StringBuilder whereClause = new StringBuilder("Datum>?");
            whereArgs.add(DaoHelper.formatDateTime(getReadStateDate(ReadStateType.KlientInkontinenz), false));

            if (klientId != null) {
                whereClause.append(" AND KlientId=?");
                whereArgs.add(klientId.toString());
            }

            ArrayList inkontinenzList = DaoHolderMain.inkontinenzDao.findList(whereClause.toString(), null, whereArgs.toArray(new String[whereArgs.size()]));
            SparseIntArray existing = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.KlientInkontinenz);
            ArrayList<ObjectDB> list = new ArrayList<>();
            for (ObjectDB i : (ArrayList<ObjectDB>) inkontinenzList) {
                if (!i.isNew() && existing.indexOfKey(i.getExtId()) < 0) {
                    list.add(i);
                }
            }
            liste = list;

        } else if (readStateType == ReadStateType.Einsatz) {
            liste = getUnreadEinsatze(klientId, EinsatzZusatzTyp.Bilanzierung);

        } else if (readStateType == ReadStateType.KlientErnaehrung) {
            liste = getUnreadEinsatze(klientId, EinsatzZusatzTyp.Ernaehrung);

        } else if (readStateType == ReadStateType.Notizen) {
            liste = new ArrayList<>(AppServices.logFilter.findByClientAndPeriod(klientId.intValue(), null));

        } else {
            liste = new ArrayList<>();
        }

        return liste.size();
    }

    public final ArrayList<ObjectDB> getUnreadEinsatze(Integer klientId, EinsatzZusatzTyp typ) {
        List<? extends ObjectDB> unreadRows;
        List<String> whereArgs = new ArrayList<>();
        StringBuilder whereClause = new StringBuilder();
        int typId = EinsatzZusatzTyp.Bilanzierung.typeId;
        if (typ == EinsatzZusatzTyp.Ernaehrung) {
            typId = EinsatzZusatzTyp.Ernaehrung.typeId;
        }

        MyDateTime aktuellesDatum = MyDateTime.getCurrentDateTime();
        if (!MyDateTime.isNullOrEmpty(aktuellesDatum)) {
            Zeitraum zeitraum = new Zeitraum();
            zeitraum.AbDatum.setDateTime(getReadStateDate(ReadStateType.Alle));
            zeitraum.BisDatum.setDateTime(aktuellesDatum);
            whereClause.append("( einsatz.datum BETWEEN ? AND ? )  AND ");
            whereArgs.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
            whereArgs.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        }

        if (klientId != null) {
            whereClause.append("einsatz.klient_ref=? AND ");
            whereArgs.add("" + klientId);
        }

        whereArgs.add(PathAndHashHelpers.prependToNewBuilder("einsatz.status = ? AND (leistzuord_zusatz.Typ =? ) ", whereClause)
                .append(EinsatzStatus.DURCHGEFUEHRT.Id).append("").toString());

        whereArgs.add("" + typId);

        unreadRows = DaoHolderMain.einsatzDao.queryEinsaetze(whereClause.toString(), whereArgs.toArray(new String[0]));

        SparseIntArray existing = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.Einsatz);
        ArrayList<ObjectDB> list = new ArrayList<>();
        for (ObjectDB r : unreadRows) {
            if (!r.isNew() && existing.indexOfKey(r.getExtId()) < 0) {
                list.add(r);
            }
        }
        return list;
    }

    public final ArrayList<Pflegebericht> getUnreadReports(Integer klientId) {
        List<String> whereArgs = new ArrayList<>();
        StringBuilder whereClause = new StringBuilder("Datum>?");
        whereArgs.add(DaoHelper.formatDateTime(getReadStateDate(ReadStateType.Bericht), false));

        if (klientId != null) {
            whereClause.append(" AND KlientId=?");
            whereArgs.add(klientId.toString());
        }

        SparseIntArray existingReports = DaoHolderUserSettings.userReadState.loadExternIdToIdMap(getCurrentUserId(), ReadStateType.Bericht);

        ArrayList<Pflegebericht> list = new ArrayList<>();
        ArrayList unreadReports = DaoHolderMain.pflegeberichtDao.findList(whereClause.toString(), null, whereArgs.toArray(new String[whereArgs.size()]));
        Collections.sort(unreadReports);

        for (ObjectDB _pflegebericht : (ArrayList<ObjectDB>) unreadReports) {
            if (!_pflegebericht.isNew()) {
                CategoryFilter careReportFilter = AppContext.careReportModule;
                Pflegebericht p = (Pflegebericht) _pflegebericht;
                if (careReportFilter.isCategoryAllowed(p)) {
                    KlientAccessManager employeeManager = AppContext.employeeModule;
                    Integer klientId2 = p.KlientId;
                    employeeManager.loadAccessibleKlients();
                    if (employeeManager.klientsById.containsKey(klientId2) && existingReports.indexOfKey(_pflegebericht.getExtId()) < 0) {
                        list.add(p);
                    }
                }
            }
        }

        return list;
    }

    public final void markItemAsRead(UserReadStateInterface readStateItem) {
        markReadForUser(readStateItem, getCurrentUserId());
    }

    public final int markListAsRead(List<? extends UserReadStateInterface> readStateItems, ReadStateType forceDataType) {
        if (!AppContext.employeeModule.markNewItems || readStateItems == null || readStateItems.size() <= 0) {
            return 0;
        }

        UserSettingsDatabase.getInstance().getDatabase().beginTransaction();
        int count = 0;

        int readStateTypeId = forceDataType == null
                ? readStateItems.get(0).getReadStateTyp().getReadStateId()
                : forceDataType.getReadStateId();

        HashMap<Integer, UserReadState> readStates = new HashMap<>();
        ReadStateManager mgr = AppServices.colorFilter;
        List<String> whereArgs = new ArrayList<>();
        whereArgs.add("" + mgr.getCurrentUserId());
        whereArgs.add("" + readStateTypeId);
        ArrayList existingStates = mgr.queryRaw("UserID=? AND DataType=?", whereArgs.toArray(new String[whereArgs.size()]));
        for (UserReadState existingState : (ArrayList<UserReadState>) existingStates) {
            readStates.put(existingState.ExternID, existingState);
        }

        int userId = getCurrentUserId();
        for (UserReadStateInterface item : readStateItems) {
            if (item != null && !item.isNewDBItem()) {
                UserReadState state = readStates.get(item.getItemExternID());
                if (state == null) {
                    state = new UserReadState();
                    state.ExternID = item.getItemExternID();
                    state.DataType = item.getReadStateTyp().getReadStateId();
                    state.DataDate = item.getItemDate();
                    state.UserID = userId;
                    state.DataRead = new MyDateTime(MyDateTime.getCurrentDateTime());
                    AppServices.colorFilter.saveRecord(state, false);
                    count++;
                }
            }
        }

        UserSettingsDatabase.getInstance().getDatabase().setTransactionSuccessful();
        UserSettingsDatabase.getInstance().getDatabase().endTransaction();

        Intent intent = new Intent("UNREAD_ITEMS_UPDATE");
        intent.setPackage(Global.appContext.getPackageName());
        Global.appContext.sendBroadcast(intent);
        return count;
    }

    public final void saveReadStates(Integer userId, List<UserReadState> states) {
        StringBuilder whereClause = new StringBuilder("UserID=? AND DataType=?");
        String[] columns = new String[]{"ExternID","_id"};
        // per data type: ExternID -> local _id of the stored read states
        HashMap<Integer, SparseIntArray> readStateCache = new HashMap<>();

        for (UserReadState state : states) {
            SparseIntArray existingStates = readStateCache.get(state.DataType);
            if (null == existingStates) {
                List<String> whereArgs = new ArrayList<>();
                whereArgs.add(PathAndStringHelpers.concatValue(userId, ""));
                whereArgs.add(MiscUtilHelpers.appendStringAndInt(new StringBuilder(), "", state.DataType));
                SparseIntArray newData = dao.queryIdMap(whereClause.toString(), columns, whereArgs.toArray(new String[whereArgs.size()]));

                existingStates = newData;
                readStateCache.put(state.DataType, newData);
            }

            int existingId = existingStates.get(state.ExternID);
            if (existingId > 0) {
                state.externalId = existingId;
            }
            saveRecord(state, false);
        }
    }

    public static void markReadForUser(UserReadStateInterface item, int userId) {
        if ((item == null) || (item.isNewDBItem())) {
            return;
        }

        boolean markItems = AppContext.employeeModule.markNewItems;
        if (!markItems) {
            return;
        }

        ReadStateManager mgr = AppServices.colorFilter;
        UserReadState record = mgr.findReadState(item);
        if (record == null) {
            record = new UserReadState();
        }
        record.ExternID = item.getItemExternID();
        record.DataType = item.getReadStateTyp().getReadStateId();
        record.DataDate = item.getItemDate();
        record.UserID = userId;
        record.DataRead = new MyDateTime(MyDateTime.getCurrentDateTime());
        mgr.saveRecord(record, false);

        Intent intent = new Intent("UNREAD_ITEMS_UPDATE");
        intent.setPackage(Global.appContext.getPackageName());
        Global.appContext.sendBroadcast(intent);
    }
}
