/*
 * Reads and writes care reports through the wrapped generic DAO and keeps their reference rows in
 * step. passThrough attaches the references found by ReportId to loaded reports and maps KlientId
 * through the client id map. Saving writes the report, then its references, then calls
 * groupAndExport. syncFromServer merges a server batch with the stored reports, keyed by
 * TerminPdId, drops cancelled reports, recomputes the shift type and saves only reports missing
 * from the stored id map. newPflegebericht builds an unsaved report whose categories and
 * importance bits come from the report standards that fit its client and assignment.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm;
import de.peltevia.vivendimobil.data.classes.BerichtStandrdBericht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezug;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PflegeberichtDao extends BaseDao {
    public PflegeberichtDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * The list filled by addConcatenated supplies the bind arguments for the single ReportId
     * placeholder.
     */
    public static ArrayList getByReportId(int reportId) {
        ArrayList arrayList = new ArrayList();
        ComposeAndTextHelpers.addConcatenated(reportId, "", arrayList);
        return DaoHolderMain.pflegeberichtBezugDao.findList("ReportId=?", (String) null, (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    @Override // unnamed.BaseDao
    public final Integer getCurrentId() {
        return 42;
    }

    @Override // unnamed.BaseDao
    public final List passThrough(List list) {
        ArrayList arrayList = new ArrayList();
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(false);
        for (Pflegebericht pflegebericht : (List<Pflegebericht>) list) {
            // References are appended to those the report already holds, looked up by its
            // externalId; a null externalId fails on intValue.
            pflegebericht.References.addAll(getByReportId(pflegebericht.externalId.intValue()));
            Integer klientId = pflegebericht.KlientId;
            // Every report is returned in input order. The two branches differ only in that a set
            // KlientId is first replaced by its looked-up value from the map fetched once before
            // the loop.
            if (klientId != null) {
                pflegebericht.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId, idMap);
                arrayList.add(pflegebericht);
                continue;
            }
            arrayList.add(pflegebericht);
        }
        return arrayList;
    }

    public final List findByKlientNotDeleted(int klientId) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(klientId + "");
        // The second bind value is the Del mark's id, so the query returns the client's reports
        // whose Kennz differs from it.
        arrayList.add(TerminKennzeichen.Del.id + "");
        return queryRaw("KlientId=? AND Kennz<> ?", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    public final Pflegebericht findByTerminPd(int terminPdId) {
        ArrayList arrayList = new ArrayList();
        // addNumberedEntry runs while the array argument is built, before toArray copies the list,
        // so whatever it adds is already in the list; its return value sets the array's length.
        ArrayList queryIds = queryRaw("TerminPdId=?", (String[]) arrayList.toArray(new String[PathAndRequestHelpers.addNumberedEntry(terminPdId, "", arrayList)]));
        // Only the first match is returned; further matches are ignored, and no match gives null.
        if (queryIds.size() > 0) {
            return (Pflegebericht) queryIds.get(0);
        }
        return null;
    }

    @Override // unnamed.BaseDao
    public final void saveRecord(ObjectDB objectDB, boolean export) {
        saveWithReferences((Pflegebericht) objectDB, export);
    }

    public final void saveWithReferences(final Pflegebericht pflegebericht, boolean export) {
        // When clearStaleId returns true, the report is inserted, even with ModFlag 3, and then
        // deleted below. Otherwise it is updated unless ModFlag is 3.
        if (clearStaleId(pflegebericht)) {
            insertLocal(pflegebericht);
        } else if (pflegebericht.ModFlag != 3) {
            updateLocal(pflegebericht);
        }
        // A report with ModFlag 3 is deleted, and its references are neither saved nor touched.
        if (pflegebericht.ModFlag == 3) {
            deleteLocal(pflegebericht);
        } else {
            ArrayList arrayList = new ArrayList();
            for (PflegeberichtBezug pflegeberichtBezug : pflegebericht.References) {
                // ReportId is copied only after the report itself was inserted or updated, so each
                // reference carries the externalId the report holds at that point.
                pflegeberichtBezug.ReportId = pflegebericht.externalId;
                DaoHolderMain.pflegeberichtBezugDao.save(pflegeberichtBezug);
                if (pflegeberichtBezug.ModFlag == 3) {
                    arrayList.add(pflegeberichtBezug);
                }
            }
            // References with ModFlag 3 are collected and removed after the loop rather than
            // inside it, because removing from References while iterating over it would break the
            // iteration. For example, with three references of which one has ModFlag 3, two
            // remain.
            pflegebericht.References.removeAll(arrayList);
        }
        // Runs on every path, deletions included, with the caller's export flag.
        groupAndExport(pflegebericht, export);
    }

    public final void updateKennzeichen(Integer pflegeberichtId, final String str, final TerminKennzeichen terminKennzeichen, final boolean skipSync) {
        Pflegebericht pflegebericht = (Pflegebericht) findByExtIdString(pflegeberichtId);
        // An unknown id does nothing: there is no save and no change record.
        if (pflegebericht != null) {
            pflegebericht.Kennz = terminKennzeichen.id;
            // Saved through AppServices.gruppenFilter with export false, not through this
            // instance.
            AppServices.gruppenFilter.saveWithReferences(pflegebericht, false);
            if (skipSync) {
                return;
            }
            // str reaches only this change record, together with the report's ext id, BerichtId
            // and new Kennz; with skipSync true, the save above still happens.
            AppServices.aktionRepository.recordChange(SyncType.BerichtAktion, pflegebericht.getExtId(), pflegebericht.BerichtId, pflegebericht.Kennz, str);
        }
    }

    public final void syncFromServer(Pflegebericht[] pflegeberichtArr, boolean inTransaction) {
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
        DaoHolderMain.globalInitWithTimeSchichtDao.findAll();
        // A null batch returns after the client id map was fetched but before anything is read or
        // written.
        if (pflegeberichtArr == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        AbstractGenericDao dao = this.dao;
        ArrayList findAll = dao.findAll();
        HashMap<Integer, Pflegebericht> hashMap = new HashMap<>();
        for (Pflegebericht stored : (ArrayList<Pflegebericht>) findAll) {
            // Stored reports are keyed by a positive TerminPdId, otherwise by their ext id. For
            // example, TerminPdId 5 gives key 5, while TerminPdId 0 with ext id 17 gives key 17. A
            // later report with the same key replaces an earlier one.
            hashMap.put((stored.TerminPdId == null || stored.TerminPdId.intValue() <= 0) ? stored.getExtId() : stored.TerminPdId, stored);
        }
        for (Pflegebericht incoming : pflegeberichtArr) {
            Pflegebericht existing = hashMap.get(incoming.TerminPdId);
            Boolean storniert = incoming.isStorniert;
            // A cancelled incoming report deletes its stored match, if there is one, and is left
            // out of the batch.
            if (storniert != null && storniert.booleanValue()) {
                if (existing != null) {
                    deleteLocal(existing);
                }
            } else {
                // The stored text is replaced only by a strictly longer one. A stored length of 3
                // against an incoming length of 6 updates and saves the stored report; equal or
                // shorter lengths keep it.
                if (existing != null && existing.Eintrag.length() < incoming.Eintrag.length()) {
                    existing.Eintrag = incoming.Eintrag;
                    saveWithReferences(existing, false);
                }
                // The server's id moves into BerichtId, and the ext id becomes TerminPdId, which
                // is the key checked against storedIds below.
                incoming.BerichtId = incoming.getExtId();
                incoming.setExtId(incoming.TerminPdId);
                Integer klientId = incoming.KlientId;
                if (klientId != null) {
                    incoming.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId, idMap);
                }
                // Reports from the KlientBericht source keep the Typ they arrived with. All others
                // get Typ recomputed, and it is -1 when no shift is found.
                if (incoming.Source != PflegeberichtSource.KlientBericht.Id) {
                    MyDateTime time = new MyDateTime(incoming.Datum);
                    int typ = -1;
                    // Without a time of day, take the time from the report's period setting
                    if (time.isTimeEmpty()) {
                        int zeitraum = incoming.ZeitraumPD;
                        // A ZeitraumPD of -1, or an id with no stored period, leaves the time
                        // empty for the shift lookup.
                        if (zeitraum != -1) {
                            Integer zeitraumId = zeitraum;
                            GlobalInitWithTime zeitraumInit = (GlobalInitWithTime) AppServices.zeitraumDao.dao.findById(zeitraumId);
                            if (zeitraumInit != null) {
                                time.setTime(zeitraumInit.Uhrzeit);
                            }
                        }
                    }
                    ObjectDB schicht = AppServices.schichtFilter.findNearestInit(time, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
                    if (schicht != null) {
                        typ = schicht.externalId;
                    }
                    incoming.Typ = typ;
                }
                arrayList.add(incoming);
            }
        }
        Pflegebericht[] received = (Pflegebericht[]) arrayList.toArray(new Pflegebericht[arrayList.size()]);
        if (received == null) {
            return;
        }
        if (inTransaction) {
            PathUtils2.beginDatabaseTransaction();
        }
        // The stored id map is read after the merges and deletions above, and inside the
        // transaction when one was begun.
        SparseIntArray storedIds = dao.getIdMap(true);
        for (Pflegebericht pflegebericht : received) {
            // SparseIntArray.get returns 0 for a missing key, so a report is saved when its ext id
            // is absent from the map or maps to 0; the others are skipped.
            if (storedIds.get(pflegebericht.getExtId().intValue()) == 0) {
                saveRecord(pflegebericht, false);
            }
        }
        if (inTransaction) {
            PathAndRequestHelpers.commitTransaction();
        }
    }

    public static Pflegebericht newPflegebericht(Integer klientId, Integer tourId, Einsatz einsatz) {
        Pflegebericht pflegebericht = new Pflegebericht();
        pflegebericht.KlientId = klientId;
        pflegebericht.TourId = tourId;
        // A new report starts with ModFlag 2 and the KlientBericht source, switched to the Bereich
        // source when no client is given.
        pflegebericht.ModFlag = 2;
        pflegebericht.Source = PflegeberichtSource.KlientBericht.Id;
        if (klientId == null) {
            pflegebericht.Source = PflegeberichtSource.Bereich.Id;
        }
        pflegebericht.HDZ = AppServices.currentUser.getHandzeichen();
        pflegebericht.Datum.setDateTime(MyDateTime.getCurrentDateTime());
        // Typ is taken from the shift entry nearest to the current time; when there is none, Typ
        // is left untouched.
        ObjectDB schicht = AppServices.schichtFilter.findNearestInit(pflegebericht.Datum, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
        if (schicht != null) {
            pflegebericht.Typ = schicht.externalId;
        }
        List standards;
        if (klientId != null) {
            // einsatz is consulted only when there is a client. A BedarfsMedikation assignment
            // takes the Pflichteintrag standards of that program, other clients take the
            // Vorausgewaehlt standards of Alles or Klient, and a report without a client takes the
            // Vorausgewaehlt standards of Bereich.
            if (einsatz != null && einsatz.isBedarfsMedikation()) {
                standards = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Pflichteintrag, new BerichtStandardProgramm[]{BerichtStandardProgramm.BedarfsMedikation});
            } else {
                standards = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Vorausgewaehlt, new BerichtStandardProgramm[]{BerichtStandardProgramm.Alles, BerichtStandardProgramm.Klient});
            }
        } else {
            standards = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Vorausgewaehlt, new BerichtStandardProgramm[]{BerichtStandardProgramm.Bereich});
        }
        for (GlobalInit init : (List<GlobalInit>) standards) {
            for (GlobalInitDetail detail : init.Details) {
                // Each detail of the BERICHT_STANDARD_KATEGORIE type adds its Num1 as a category.
                if (detail.DetailId == GlobalInitDetail.GlobalInitDetailType.BERICHT_STANDARD_KATEGORIE.getId()) {
                    pflegebericht.Kategorien.add(Integer.valueOf(detail.Num1));
                }
            }
            KategorieWichtigFuer wichtigFuer = KategorieWichtigFuer.getByBerichtStandard(init);
            // Bits are OR-ed and never cleared across standards: All sets both SCHICHT and
            // NOTFALLBLATT, Schichtuebergabe sets only SCHICHT, and Notfallblatt sets only
            // NOTFALLBLATT.
            if (wichtigFuer == KategorieWichtigFuer.All || wichtigFuer == KategorieWichtigFuer.Schichtuebergabe) {
                pflegebericht.Wichtig |= Pflegebericht.SCHICHT;
            }
            if (wichtigFuer == KategorieWichtigFuer.All || wichtigFuer == KategorieWichtigFuer.Notfallblatt) {
                pflegebericht.Wichtig |= Pflegebericht.NOTFALLBLATT;
            }
        }
        return pflegebericht;
    }

    // r2-a: the measures a report refers to (its references of type Massnahme), in the order they were stored;
    // a reference whose measure is no longer held is left out
    public ArrayList findByBericht(int berichtId) {
        ArrayList result = new ArrayList();
        String[] args = new String[]{String.valueOf(berichtId), String.valueOf(de.peltevia.vivendimobil.data.classes.PflegeberichtBezugTyp.Massnahme.Id)};
        for (PflegeberichtBezug bezug : (ArrayList<PflegeberichtBezug>) DaoHolderMain.pflegeberichtBezugDao.findList("ReportId=? AND AutoReferenceType=?", null, args)) {
            ObjectDB massnahme = AppServices.planungMassnahmeDao.findByExtIdString(bezug.AutoReferenceId1);
            if (massnahme != null) {
                result.add(massnahme);
            }
        }
        return result;
    }
}
