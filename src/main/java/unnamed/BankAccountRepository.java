/*
 * Local data access for client records, with one AppServices-wired repository class whose final
 * daoType picks the table-specific branch in every overridden or switching method; an unmatched
 * type falls through to BaseDao or a default branch. Static helpers read client bank connections,
 * checking device options and layout fields, and turn server file records into client document
 * links. Inbound sync methods map server client ids to local ones with getIdMap(true), delete per
 * client or clear whole tables, then save each record with saveRecord. Outbound sync runs
 * collectForSync, passThrough and wrapper sets in buildSyncData, then applyExportResult handles
 * the server's reply for each detail.
 */
package unnamed;

import de.peltevia.vivendimobil.datasource.main.DaoFixierungVerwaltung;

import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.FahrtenbuchOption;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientArt;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientImpfstoff;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel;
import de.peltevia.vivendimobil.data.classes.InkontinenzFirma;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.EvaluierungSet;
import de.peltevia.vivendimobil.sync.classes.HygieneSet;
import de.peltevia.vivendimobil.sync.classes.ImpfungSet;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil.sync.classes.PostHygieneSet;
import de.peltevia.vivendimobil.sync.classes.PostInkontinenzSet;
import de.peltevia.vivendimobil.sync.classes.PostResult;
import de.peltevia.vivendimobil.sync.classes.WebApiDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BankAccountRepository extends BaseDao {
    /**
     * Fixed by the constructor and never reassigned, so one instance always takes the same switch
     * branch; the casts in each branch show which record class that branch expects.
     */
    public final int daoType;

    //region Bankverbindung
    public static ArrayList<KlientBankverbindung> getKlientBankverbindungen(Integer klient_ref, boolean only_active) {
        // klient_ref must be non-null because toString is called on it; the query matches every
        // connection of that client, whatever its slot number.
        ArrayList<KlientBankverbindung> list = DaoHolderMain.klientBankverbindungDao.findList("klient_ref=?", null, new String[]{klient_ref.toString()});
        if (only_active) {
            // Inactive entries are collected first and removed after the loop, because removing
            // from the list while the for-each iterates it would throw
            // ConcurrentModificationException.
            ArrayList<KlientBankverbindung> toRemove = new MyArrayList<>();
            for (KlientBankverbindung bv : list) {
                // Nummer is unboxed for the == comparisons in isBankAccountFieldActive, so a null
                // slot number throws there instead of counting as inactive.
                if (!BankAccountRepository.isBankAccountFieldActive(bv.Nummer)) {
                    toRemove.add(bv);
                }
            }
            list.removeAll(toRemove);
        }
        return list;
    }

    public static KlientBankverbindung findBankAccount(int nummer, Integer klientId) {
        // The client id comes first and the slot number second, matching the order of the two
        // placeholders.
        return (KlientBankverbindung) DaoHolderMain.klientBankverbindungDao.findSingle("klient_ref=? AND nummer=?", new String[]{klientId.toString(), PathAndStringHelpers.concatIntString(nummer, "")});
    }

    public static boolean isBankAccountFieldActive(Integer nummer) {
        // The device-level Bank option, with false as the fallback, is the base value; it is
        // combined with the layout-field check below, so both must hold.
        boolean result = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Bank, false);
        LayoutFeld ibanField = null;
        LayoutFeld ownerField = null;
        LayoutFeld bankField = null;
        // Only slots 1 and 2 have layout fields; any other number returns false at once, before
        // the option flag is used.
        if (nummer == 1) {
            SyncDao menuePlanRepository = AppServices.dateRangeAll;
            ibanField = menuePlanRepository.findLayoutFeld(LayoutFeldType.KlientBankverbindung1Iban, null);
            ownerField = menuePlanRepository.findLayoutFeld(LayoutFeldType.KlientBankverbindung1Inhaber, null);
            bankField = menuePlanRepository.findLayoutFeld(LayoutFeldType.KlientBankverbindung1Bank, null);
        } else if (nummer == 2) {
            SyncDao menuePlanRepository = AppServices.dateRangeAll;
            ibanField = menuePlanRepository.findLayoutFeld(LayoutFeldType.KlientBankverbindung2Iban, null);
            ownerField = menuePlanRepository.findLayoutFeld(LayoutFeldType.KlientBankverbindung2Inhaber, null);
            bankField = menuePlanRepository.findLayoutFeld(LayoutFeldType.KlientBankverbindung2Bank, null);
        } else {
            //not existing
            return false;
        }
        // A layout field that cannot be found counts as active, so only a field that exists and
        // reports inactive hides the slot. Example: option on, IBAN field active, owner field
        // missing, bank field inactive gives true && false, so false.
        boolean result1 = (ibanField == null || ibanField.isActive()) &&
                (ownerField == null || ownerField.isActive()) &&
                (bankField == null || bankField.isActive());

        result = result && result1;

        return result;
    }
    //endregion Bankverbindung

    public BankAccountRepository(AbstractGenericDao dao, int daoType) {
        // The wrapped dao is handed to BaseDao, which is where dao, queryRaw and saveRecord used
        // below operate.
        super(dao);
        this.daoType = daoType;
    }

    public static void linkDocuments(Dateiablage[] dok) {
        // A null or empty array returns before any repository is touched.
        if (dok == null || dok.length == 0) return;
        for (Dateiablage dokument : dok) {
            // A file without a target client index or without an ext id cannot be linked and is
            // skipped.
            if (dokument.ZielIndex1 == null || dokument.getExtId() == null)
                continue;

            KlientDokumentVerknuepfung tmp;
            // The local file record supplies the DokumentID below; if it exists with ModFlag 1,
            // the file is skipped and no link is built from the incoming data.
            ObjectDB changed = AppServices.textSearchTwelfth.findDateiablage(dokument.getExtId());
            if (changed != null && changed.ModFlag == 1)
                continue;

            // The client is looked up by its ext_id equal to ZielIndex1; a file whose client is
            // not stored locally produces no link.
            Klient l = (Klient) AppServices.contactFilter.dao.findSingle("ext_id=?", new String[]{dokument.ZielIndex1.toString()});
            if (l == null)
                continue;

            tmp = new KlientDokumentVerknuepfung();
            tmp.KlientID = l.getExtId();
            // TextUtils.isEmpty covers both null and "", so DokumentName is never null.
            if (TextUtils.isEmpty(dokument.DateiName)) {
                tmp.DokumentName = "";
            } else
                tmp.DokumentName = dokument.DateiName;
            // Without a local file record the link gets a null DokumentID, and
            // getValidVerknuepfungen later drops links whose file cannot be loaded.
            tmp.DokumentID = (changed != null ? changed.externalId : null);

            // The folder reference is stored as the local id that dateiFilter maps from the server
            // folder id.
            tmp.DokumentOrdnerID = AppServices.dateiFilter.getLocalId(dokument.DateiablageOrdnerId);
            if (MobileEntityDao.isVerordnungsDokument(dokument)) {
                // For a prescription-type file, ZielIndex2 names the Verordnung; if it is not
                // found, DokumentArt, Detail and ZielRefID are left unassigned in this branch.
                Verordnung final_ver = (Verordnung) AppServices.jkFilterMain.findByExtIdString(dokument.ZielIndex2);
                if (final_ver != null) {
                    // SONSTIGES is the fallback, overwritten only when VerordnungsArt maps to one
                    // of the four kinds tested below.
                    tmp.DokumentArt = KlientDokumentArt.SONSTIGES;
                    if (VerordnungArt.getByValue(final_ver.VerordnungsArt) == VerordnungArt.Verordnung)
                        tmp.DokumentArt = KlientDokumentArt.VERORDNUNG;
                    else if (VerordnungArt.getByValue(final_ver.VerordnungsArt) == VerordnungArt.Auftrag)
                        tmp.DokumentArt = KlientDokumentArt.AUFTRAG;
                    else if (VerordnungArt.getByValue(final_ver.VerordnungsArt) == VerordnungArt.Angebot)
                        tmp.DokumentArt = KlientDokumentArt.ANGEBOT;
                    else if (VerordnungArt.getByValue(final_ver.VerordnungsArt) == VerordnungArt.PeriodischeLeistung)
                        tmp.DokumentArt = KlientDokumentArt.PER_LEIST;
                    // Detail holds the enum's toString text; it is set only here and in the
                    // session branch.
                    tmp.Detail = tmp.DokumentArt.toString();
                    // ZielRefID is the local id of the prescription, not the server value in
                    // ZielIndex2.
                    tmp.ZielRefID = AppServices.jkFilterMain.getLocalId(dokument.ZielIndex2);
                }

            } else if (MobileEntityDao.isSitzungsDokument(dokument)) {

                // A session document with a ZielIndex3 becomes a SITZUNG link even when the
                // session is missing; ZielRefID is then null.
                if (dokument.ZielIndex3 != null) {
                    Sitzung s = (Sitzung) AppServices.assessmentFilter.findByExtIdString(dokument.ZielIndex3);
                    tmp.ZielRefID = (s != null ? s.externalId : null);
                    tmp.DokumentArt = KlientDokumentArt.SITZUNG;
                    tmp.Detail = tmp.DokumentArt.toString();

                } else {
                    // Without a session index the link falls back to the generic kind and keeps
                    // the raw ZielIndex2 as target, like every other file type.
                    tmp.DokumentArt = KlientDokumentArt.SONSTIGES;
                    tmp.ZielRefID = dokument.ZielIndex2;
                }
            } else {
                tmp.DokumentArt = KlientDokumentArt.SONSTIGES;
                tmp.ZielRefID = dokument.ZielIndex2;
            }
            // One link is inserted per file that passed every check; nothing here removes earlier
            // links for the same file.
            AppServices.booleanSeventeenth.insertLocal(tmp);
        }
    }

    @Override
    public List passThrough(List list) {
        // Each branch rewrites reference ids in the collected records for outbound sync; daoTypes
        // not listed return the input list unchanged.
        switch (daoType) {
            case 28: {
                List res = new ArrayList();

                // SparseIntArray.get returns 0 for a missing key, so an entry whose KlientId is
                // not in the map becomes 0 and is left out of the new list. Example: map {15→3},
                // entries with 15 and 99 give one entry with KlientId 3.
                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                for (KlientImpfung entry : (List<KlientImpfung>) list) {
                    entry.KlientId = idMapKlient.get(entry.KlientId);
                    if (entry.KlientId != 0)
                        res.add(entry);
                }
                return res;
            }

            case 9: {
                List res = new ArrayList();

                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                SparseIntArray idMapFixierungVerwaltung = DaoHolderMain.fixierungVerwaltungDao.getIdMap(false);
                // Unlike the other branches, every protocol is kept, and ids are mapped by
                // lookupSparseValue instead of a plain get.
                for (FixierungProtokoll entry : (List<FixierungProtokoll>) list) {
                    entry.KlientId = ComposeAndTextHelpers.lookupSparseValue(entry.KlientId, idMapKlient);
                    entry.MassnahmeId = ComposeAndTextHelpers.lookupSparseValue(entry.MassnahmeId, idMapFixierungVerwaltung);
                    // State receives the current ModFlag value, so the outgoing record carries the
                    // local modification state.
                    entry.State = entry.ModFlag;
                    res.add(entry);
                }
                return res;
            }

            case 23: {
                List res = new ArrayList();

                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                for (KlientBemerkung entry : (List<KlientBemerkung>) list) {
                    // Remarks store the client reference in iPflegebed; the same drop-on-zero rule
                    // applies.
                    entry.iPflegebed = idMapKlient.get(entry.iPflegebed);
                    if (entry.iPflegebed != 0)
                        res.add(entry);
                }
                return res;
            }

            case 25: {
                List res = new ArrayList();

                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                for (Evaluierung entry : (List<Evaluierung>) list) {
                    entry.KlientId = idMapKlient.get(entry.KlientId);
                    if (entry.KlientId != 0)
                        res.add(entry);
                }
                return res;
            }

            case 16: {
                List res = new ArrayList();

                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                for (Inkontinenz entry : (List<Inkontinenz>) list) {
                    entry.KlientId = idMapKlient.get(entry.KlientId);
                    if (entry.KlientId != 0)
                        res.add(entry);
                }
                return res;
            }

            case 13: {
                List res = new ArrayList();

                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                for (Hygiene entry : (List<Hygiene>) list) {
                    entry.KlientId = idMapKlient.get(entry.KlientId);
                    if (entry.KlientId != 0)
                        res.add(entry);
                }
                return res;
            }

            case 3: {
                SparseIntArray idMapKlient = DaoHolderMain.klientDao.getIdMap(false);
                // Trip entries are changed in place and none are dropped; only positive start and
                // target ids are mapped, so null or 0 stays as is.
                for (Fahrtenbuch entry : (List<Fahrtenbuch>) list) {
                    if (entry.StartId != null && entry.StartId > 0)
                        entry.setStartId(idMapKlient.get(entry.StartId));
                    if (entry.ZielId != null && entry.ZielId > 0)
                        entry.setZielId(idMapKlient.get(entry.ZielId));
                }
                // break leads to the shared return, which hands back the same list object that was
                // passed in.
                break;
            }
        }

        return list;
    }

    public void deleteForKlient(int klientId, boolean alle) {
        // The alle argument does not change what is deleted; only daoType does.
        switch (daoType) {
            case 25: {
                ArrayList<String> params = new ArrayList<>();
                // Evaluations are removed by a single delete on the KlientId column.
                IdArgFiller.addConcatenated(klientId, "", params);
                String[] paramsArray = params.toArray(new String[params.size()]);
                dao.deleteWhere("KlientId=?", paramsArray);
                break;
            }
            default: {
                // Every other type is treated as vaccinations: each one's kind and substance link
                // rows are deleted by its externalId first, then the vaccination row itself.
                List<KlientImpfung> impfungen = (List<KlientImpfung>) getEntriesForKlient(klientId);
                for (KlientImpfung entry : impfungen) {
                    AppServices.booleanTwentyThird.deleteImpfungArtenLinks(entry.externalId);
                    AppServices.booleanTwentyFourth.deleteImpfungStoffeLinks(entry.externalId);
                    dao.deleteById(entry.externalId);
                }
                break;
            }
        }
    }

    /**
     * Same body as deleteImpfungArtenLinks; the table depends on the instance it is called on,
     * booleanTwentyFourth for substances and booleanTwentyThird for kinds.
     */
    public void deleteImpfungStoffeLinks(int impfungId) {
        ArrayList<String> params = new ArrayList<>();
        IdArgFiller.addConcatenated(impfungId, "", params);
        String[] paramsArray = params.toArray(new String[params.size()]);
        dao.deleteWhere("klientImpfung=?", paramsArray);
    }

    public void deleteImpfungArtenLinks(int impfungId) {
        ArrayList<String> params = new ArrayList<>();
        IdArgFiller.addConcatenated(impfungId, "", params);
        String[] paramsArray = params.toArray(new String[params.size()]);
        dao.deleteWhere("klientImpfung=?", paramsArray);
    }

    public FixierungVerwaltung getFixierungWithLinks(Integer id) {

        // Returns null when no row has this id; the two link lists are filled only for a found
        // record.
        FixierungVerwaltung res = (FixierungVerwaltung) dao.findById(id);

        if (res != null) {
            ArrayList<String> params = new ArrayList<>();
            params.add("" + res.externalId);
            // Both link lists are matched on fixierung_id equal to the record's externalId, and
            // results are appended to the lists already on the object, so those lists must not be
            // null.
            res.Meldeverfahren.addAll(AppServices.fixierungMeldeverfahrenRepo.queryRaw("fixierung_id=?", params.toArray(new String[params.size()])));
            ArrayList<String> params1 = new ArrayList<>();
            params1.add("" + res.externalId);
            res.ArtAerztlicheDokumente.addAll(AppServices.fixierungArtDokuRepo.queryRaw("fixierung_id=?", params1.toArray(new String[params1.size()])));
        }

        return res;
    }

    public Inkontinenz getInkontinenzWithArtikel(Integer id) {
        Inkontinenz res = (Inkontinenz) dao.findById(id);

        // The article is loaded through booleanFifteenth's getInkontinenzArtikelWithFirma, so the
        // result carries article and company, two levels deep.
        if (res != null)
            res.Artikel = AppServices.booleanFifteenth.getInkontinenzArtikelWithFirma(res.ArtikelId);

        return res;
    }

    public InkontinenzArtikel getInkontinenzArtikelWithFirma(Integer id) {
        InkontinenzArtikel res = (InkontinenzArtikel) dao.findById(id);

        if (res != null)
            res.Firma = (InkontinenzFirma) AppServices.booleanSixteenth.dao.findById(res.FirmaId);

        return res;
    }

    public KlientImpfung getKlientImpfungWithDetails(Integer id) {
        KlientImpfung res = (KlientImpfung) dao.findById(id);

        if (res != null) {
            // Kinds and substances are both matched on klientImpfung equal to the vaccination's
            // externalId, one query on each of the two link repositories.
            res.ImpfungArten.addAll(AppServices.booleanTwentyThird.getImpfungArten(res.externalId));
            ArrayList<String> params = new ArrayList<>();
            params.add("" + res.externalId);
            res.ImpfungStoffe.addAll(AppServices.booleanTwentyFourth.queryRaw("klientImpfung=?", params.toArray(new String[params.size()])));
        }

        return res;
    }

    public List getActiveFirmen() {
        List res = new ArrayList();
        List<InkontinenzFirma> all = dao.findAll();
        for (InkontinenzFirma firma : all) {
            // Records flagged IsInaktiv are left out before sorting.
            if (!firma.IsInaktiv)
                res.add(firma);
        }

        // Collections.sort uses the records' natural ordering, so the order comes from
        // InkontinenzFirma's compareTo; the raw list needs that type to be Comparable.
        Collections.sort(res);
        return res;
    }

    public ArrayList getEvaluierungenDue(MyDateTime aktuellesDatum, int klientId) {

        // get all evaluations which are due
        ArrayList<String> params = new ArrayList<>();
        StringBuilder where = new StringBuilder("KlientId=?");
        IdArgFiller.addConcatenated(klientId, "", params);

        // With no date, every evaluation of the client is returned; with a date, the bound is the
        // value MyDateTime.getTagesEnde derives from it, formatted by DaoHelper.formatDateTime.
        if (aktuellesDatum != null) {
            MyDateTime max_datum = MyDateTime.getTagesEnde(aktuellesDatum);
            where.append(" AND NaechsteEvaluierung<=?");
            params.add(DaoHelper.formatDateTime(max_datum, true));
        }

        String[] paramsArray = params.toArray(new String[params.size()]);
        // The clause text and the argument list are built side by side, so placeholder order and
        // argument order match.
        return queryRaw(where.toString(), paramsArray);
    }

    public List getEntriesForKlient(int klientId) {
        switch (daoType) {

            case 24: {
                // Links without a file reference are excluded.
                String where = "klient_ref=? AND dateiablage_ref IS NOT NULL ";
                return queryRaw(where, new String[]{PathAndStringHelpers.concatIntString(klientId, "")});
            }
            case 16: {
                ArrayList<String> params = new ArrayList<>();
                // addAndGetSize runs while the array size argument is evaluated, before toArray
                // executes, so params already holds the client id when it is copied.
                String[] paramsArray = params.toArray(new String[PathAndStringHelpers.addAndGetSize(klientId, "", params)]);
                List<Inkontinenz> list = queryRaw("KlientId=?", paramsArray);
                for (Inkontinenz entry : list) {
                    // Each incontinence record also gets its article with company, which costs two
                    // lookups per row.
                    entry.Artikel = AppServices.booleanFifteenth.getInkontinenzArtikelWithFirma(entry.ArtikelId);
                }
                return list;
            }

            case 9:
            case 10:
                // the restraint tables name the client's column klient_id
                return queryRaw(DaoFixierungVerwaltung.COL_KLIENT_ID + "=?", new String[]{PathAndStringHelpers.concatIntString(klientId, "")});

            default: {
                ArrayList<String> params = new ArrayList<>();
                String[] paramsArray = params.toArray(new String[PathAndStringHelpers.addAndGetSize(klientId, "", params)]);
                return queryRaw("klientId=?", paramsArray);
            }
        }
    }

    public MyArrayList<KlientDokumentVerknuepfung> getDokumentVerknuepfungen(Integer klientId, Integer zielId, KlientDokumentArt art) {
        // The three strings follow the placeholder order klient_ref, ziel_ref, art used by
        // getValidVerknuepfungen; klientId and zielId must be non-null.
        return getValidVerknuepfungen(new String[]{klientId.toString(), zielId.toString(), PathAndStringHelpers.appendIntString(new StringBuilder(), "", art.Id)});
    }

    public ArrayList getSitzungenInZeitraum(Integer klientId, Zeitraum periode, Integer typ, Integer art, boolean byArt) {
        ArrayList<String> params = new ArrayList<>();
        // Placeholders and params are appended in the same order; the Art filter is added only
        // when byArt is true and art is non-null.
        StringBuilder where = new StringBuilder("KlientId=? AND Typ=? AND ");
        params.add(klientId + "");
        params.add(typ + "");
        if (byArt && art != null) {
            where.append("Art=? AND ");
            params.add(art + "");
        }
        where.append("Datum BETWEEN ? AND ? ORDER BY Datum DESC");
        // periode must be non-null; its start and end dates are formatted as the day's start and
        // end for the BETWEEN bounds, and rows come newest first.
        params.add(DaoHelper.formatDateStart(periode.AbDatum));
        params.add(DaoHelper.formatDateEnd(periode.BisDatum));
        String[] paramsArray = params.toArray(new String[params.size()]);


        return queryRaw(where.toString(), paramsArray);
    }


    public List getImpfungArten(Integer ref) {
        ArrayList<String> params = new ArrayList<>();
        params.add(ref + "");
        String[] paramsArray = params.toArray(new String[params.size()]);
        return queryRaw("klientImpfung=?", paramsArray);
    }


    public ArrayList getKlientRecords(Integer klientId) {
        ArrayList<String> params = new ArrayList<>();
        params.add("" + klientId);
        String[] paramsArray = params.toArray(new String[params.size()]);
        return queryRaw("klient_id=?", paramsArray);
    }

    public ArrayList getProtokolleOfMassnahme(Integer klientId, Integer massnahmeId) {
        ArrayList<String> params = new ArrayList<>();
        List<Integer> typList = FixierungProtokollType.getTypenList(false);
        Integer[] typArray = typList.toArray(new Integer[typList.size()]);
        // The type ids from getTypenList(false) are put into the SQL text as a list, not as bound
        // parameters; only the client and measure ids are bound.
        String typ_ids = TextFormatUtils.joinIntegers(", ", typArray);
        params.add("" + klientId);
        params.add("" + massnahmeId);
        String where = "klient_id=? AND massnahme_id=? AND type_id IN(" + typ_ids + ") ORDER BY datum DESC";
        String[] paramsArray = params.toArray(new String[params.size()]);
        return queryRaw(where, paramsArray);
    }

    public List getFahrtenbuchEntries() {
        // Only the mode value is bound; every row whose FAHRTBUCH_MODE differs from the no-logbook
        // option's id is returned.
        return queryRaw("FAHRTBUCH_MODE!=?", new String[]{"" + FahrtenbuchOption.MODE_KM_KEIN_FAHRTENBUCH.getId()});
    }

    public ICD findIcdByCode(String code) {
        ArrayList<String> params = new ArrayList<>();
        // String concatenation turns a null code into the text "null", which is then used as the
        // match value.
        params.add(code + "");
        return (ICD) dao.findSingle("code=?", params.toArray(new String[params.size()]));
    }

    public MyArrayList<KlientDokumentVerknuepfung> getValidVerknuepfungen(String whereArgs[]) {
        MyArrayList<KlientDokumentVerknuepfung> result = new MyArrayList<>();
        ArrayList<KlientDokumentVerknuepfung> links = queryRaw("klient_ref=? AND ziel_ref=? AND art=?", whereArgs);
        for (KlientDokumentVerknuepfung tmp : links) {
            // A link is kept only when its file record loads and its ModFlag is not 3; links whose
            // file cannot be loaded are dropped as well.
            ObjectDB dateiablage = AppServices.textSearchTwelfth.loadDateiablageForExport(tmp.DokumentID);
            if (dateiablage != null && dateiablage.ModFlag != 3) {
                result.add(tmp);
            }
        }
        return result;
    }

    public KlientDokumentVerknuepfung findVerknuepfungByDateiablage(Integer dateiablageId) {
        return (KlientDokumentVerknuepfung) dao.findSingle("dateiablage_ref=?", new String[]{dateiablageId.toString()});
    }

    public ArrayList<KlientDokumentVerknuepfung> findDokumenteByName(Integer klientId, Integer ordnerId, String docName) {
        ArrayList<String> whereArgs = new ArrayList<>();
        // Arguments are added in the order dokument_name, klient_ref, dateiordner_ref to match the
        // placeholders, not in parameter order.
        whereArgs.add(docName);
        whereArgs.add(klientId.toString());
        whereArgs.add(ordnerId.toString());
        ArrayList<KlientDokumentVerknuepfung> result = queryRaw("dokument_name=? AND klient_ref=? AND dateiordner_ref=?", whereArgs.toArray(new String[whereArgs.size()]));
        return result;
    }

    public FixierungVerwaltung findFixierungByMassnahme(Integer klientId, Integer massnahmeId) {
        ArrayList<String> params = new ArrayList<>();
        // The measure id goes first and the client id second, following the clause rather than the
        // method's parameter order.
        params.add(massnahmeId + "");
        params.add(klientId + "");
        String[] paramsArray = params.toArray(new String[params.size()]);
        return (FixierungVerwaltung) dao.findUnique("massnahme_id=? AND klient_id=?", paramsArray);
    }


    public KlientFoto findFotoByHash(String hash) {
        KlientFoto picture = null;

        ArrayList<String> params = new ArrayList<>();
        params.add(hash + "");
        String[] paramsArray = params.toArray(new String[params.size()]);

        // Photos are read from the photo store's klientFoto dao, while duplicates are deleted
        // through this instance's dao.
        ArrayList<KlientFoto> duplicates = DaoHolderFoto.klientFoto.findList("HashKey = ? ", null, paramsArray);
        // The first match is kept and returned and every further photo with the same hash is
        // deleted; no match returns null.
        if (duplicates.size() >= 1) {
            picture = duplicates.get(0);

            duplicates.remove(picture);

            for (KlientFoto foto : duplicates) {
                dao.deleteEntity(foto);
            }

        }
        return picture;
    }

    public Evaluierung getLatestEvaluierung(int klientId, int evaltype) {
        ArrayList<String> params = new ArrayList<>();
        params.add(klientId + "");
        params.add(evaltype + "");

        String[] array_params = params.toArray(new String[params.size()]);
        // Sorting by NaechsteEvaluierung descending makes the first element the one with the
        // latest next-evaluation date; an empty result returns null.
        ArrayList<Evaluierung> evaluations = dao.findList("KlientId=? AND EvalType=?", "NaechsteEvaluierung DESC", array_params);
        if (!evaluations.isEmpty()) {
            return evaluations.get(0);
        }
        return null;

    }

    public int getCurrentKmStand(int fahrzeugId) {
        // The reading is the highest of the stored vehicle value, the current user's vehicle value
        // when it is the same vehicle, and the latest trip's start and end values.
        int kmStand = 0;

        Fahrzeug fz = (Fahrzeug) dao.findById(fahrzeugId);
        if (fz != null)
            kmStand = fz.KMStandMax;

        Fahrzeug fahrzeugOfCurrentUser = AppServices.hashFilter.getCurrentFahrzeug(false);
        // externalId is unboxed to compare with the int id; the current user's value only replaces
        // a lower stored value.
        if (fahrzeugOfCurrentUser != null && fahrzeugOfCurrentUser.externalId == fahrzeugId) {
            if (fahrzeugOfCurrentUser.KMStandMax > kmStand)
                kmStand = fahrzeugOfCurrentUser.KMStandMax;
        }

        // readings above 999999 km are treated as invalid
        if (kmStand > 999999)
            kmStand = 0;

        //check fahrtbuchung
        ArrayList<String> params = new ArrayList<>();
        // Trips of this vehicle are ordered by datum_bis descending, so index 0 is the one ending
        // last.
        ArrayList fahrten = AppServices.fahrtenbuchRepository.queryRaw("fahrzeug_ref=? order by datum_bis DESC", params.toArray(new String[PathAndStringHelpers.addAndGetSize(fahrzeugId, "", params)]));
        Fahrtenbuch f = !fahrten.isEmpty() ? (Fahrtenbuch) fahrten.get(0) : null;
        if (f != null) {
            // The limit above runs before this step, so trip readings raise the result without
            // being capped. Example: stored 120000, user's 120500, trip 120400 to 120650 gives
            // 120650.
            if (kmStand < f.KMStart)
                kmStand = f.KMStart;
            if (kmStand < f.KMZiel)
                kmStand = f.KMZiel;
        }
        return kmStand;
    }

    public MyArrayList collectDueEvaluierungen(MyDateTime aktuellesDatum, int klientId) {

        MyArrayList<Evaluierung> res = new MyArrayList<>();

        // get all evaluations which are due
        List<Evaluierung> evaluationen = getEvaluierungenDue(aktuellesDatum, klientId);
        for (Evaluierung evaluierung : evaluationen) {
            if (!MyDateTime.isNullOrEmpty(evaluierung.NaechsteEvaluierung) && AppContext.evaluationsModule.canViewEvaluation(evaluierung.EvalType)) {
                // ReferenceId points at the evaluation's own externalId, the same field that the
                // care-plan items built below fill with the element id.
                evaluierung.ReferenceId = evaluierung.externalId;
                res.add(evaluierung);
            }
        }

        ThemenfeldSync easyplanService = AppServices.myListFilter;
        List<EasyplanDomainElement> elements_with_due_evaluations = new MyArrayList<EasyplanDomainElement>();
        // The second source is care-plan elements of every model of the client, turned into
        // Evaluierung objects that are not stored.
        List<EasyplanDomainModel> models = AppServices.easyplanDomainModelRepo.getByKlient(klientId);
        // element types 5, 1 and 4 are taken into account
        Integer[] typen = {5, 1, 4};
        for (EasyplanDomainModel model : models) {
            StringBuilder where = new StringBuilder("ModelId =?  AND Status =?  AND Typ IN(");
            ArrayList<String> params = new ArrayList<>();
            // A model without an externalId is queried with an empty string, which matches no
            // numeric ModelId.
            params.add(model.externalId != null ? model.externalId.toString() : "");
            params.add(Integer.valueOf(EasyplanDomainElement.STATUS_Freigegeben).toString());
            // Status is bound as a parameter, while the type list is written into the SQL text and
            // closed with the parenthesis.
            ArrayList<EasyplanDomainElement> elements = easyplanService.queryRaw(PathAndStringHelpers.appendTwoStrings(where,
                    TextFormatUtils.joinIntegers(", ", typen), ")"), params.toArray(new String[params.size()]));
            for (EasyplanDomainElement element : elements) {
                if (MyDateTime.isNullOrEmpty(element.NaechsteEvaluierung))
                    continue;
                boolean due = false;
                // Type 5 elements count only when a planning measure is found for them and
                // EvaluationPermissions shows that measure; types 1 and 4 need the care-plan
                // permission instead.
                if (element.Typ == 5) {
                    PlanungMassnahme massnahme = AppServices.planungMassnahmeFilter.findForElement(element, false);
                    if (massnahme != null) {
                        massnahme.EP_Element = element;
                        due = EvaluationPermissions.isMeasureVisible(massnahme);
                    }
                } else if (AppContext.evaluationsModule.canUseEasyplan()) {
                    EasyplanKonfigDomainElement konfigElement = (EasyplanKonfigDomainElement) AppServices.konfigElementFilter.dao.findById(element.KonfigElementId);
                    // A configured element counts when it is released, its configuration is marked
                    // IsEval, no changed successor exists and hasEvaluationDate is false.
                    if (konfigElement != null && element.Status == EasyplanDomainElement.STATUS_Freigegeben
                            && konfigElement.IsEval && !easyplanService.isSucceededByChanged(element.externalId)
                            && !ThemenfeldSync.hasEvaluationDate(element)) {
                        due = true;
                    }
                }
                // Here the test is aktuellesDatum.beforeEqual(element's next date), the reverse
                // direction of the date bound used for table evaluations; an empty date accepts
                // every due element.
                if (due && (MyDateTime.isNullOrEmpty(aktuellesDatum) || aktuellesDatum.beforeEqual(element.NaechsteEvaluierung))) {
                    elements_with_due_evaluations.add(element);
                }
            }
        }

        for (EasyplanDomainElement entry : elements_with_due_evaluations) {
            Evaluierung tmp = new Evaluierung();

            // Element type 1 becomes Domain, type 4 Ziel, and anything else, which after the query
            // filter means type 5, becomes EinzelneMassnahme.
            if (entry.Typ == 1)
                tmp.EvalType = EvaluierungTyp.Domain;
            else if (entry.Typ == 4)
                tmp.EvalType = EvaluierungTyp.Ziel;
            else {
                tmp.EvalType = EvaluierungTyp.EinzelneMassnahme;
            }

            tmp.ReferenceId = entry.externalId;
            tmp.KlientId = klientId;
            tmp.NaechsteEvaluierung = new MyDateTime(entry.NaechsteEvaluierung);

            // Elements that already have a DatumEvaluierung are left out, as are types the user
            // may not view.
            if (MyDateTime.isNullOrEmpty(entry.DatumEvaluierung)) {
                if (AppContext.evaluationsModule.canViewEvaluation(tmp.EvalType))
                    res.add(tmp);
            }
        }


        return res;
    }

    public MyArrayList getDokumentenForSitzung(Sitzung sitzung) {
        // The session's client id is first converted with toExtIdOrNull; null or a non-positive
        // result gives an empty list and no query runs.
        Integer klientId = AppServices.contactFilter.toExtIdOrNull(sitzung.KlientId);
        if (klientId != null && klientId > 0) {
            return getValidVerknuepfungen(new String[]{klientId.toString(), sitzung.externalId.toString(), PathAndStringHelpers.appendIntString(new StringBuilder(), "", KlientDokumentArt.SITZUNG.Id)});
        }
        return new MyArrayList();
    }

    public void applyEvaluierungSet(EvaluierungSet ens) {
        // Map keys are server client ids; get with default 0 makes an unknown client resolve to 0.
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
        WebApiDetail detail = ens.Details.get(64);
        if (detail != null && detail.Parameters != null) {
            for (Object param : detail.Parameters) {
                // Detail parameters arrive as Double values and are truncated to int before the
                // lookup.
                int modifiedKlientId = idMap.get(((Double) param).intValue(), 0);
                // Each listed client loses its evaluations and its entry in the option chip cache;
                // without the detail the whole table is cleared, even when the set carries no
                // evaluations.
                deleteForKlient(modifiedKlientId, false);
                AppContext.optionChipModule.removeFromCache(modifiedKlientId);
            }
        } else {
            // alle Evaluierungen loeschen
            dao.clearTable();
        }
        Evaluierung[] evaluierungen = ens.Evaluierungen;
        if (evaluierungen != null) {
            for (Evaluierung ev : evaluierungen) {
                // Each incoming evaluation gets its client id mapped by lookupSparseValue before
                // being saved.
                ev.KlientId = ComposeAndTextHelpers.lookupSparseValue(ev.KlientId, idMap);
                saveRecord(ev, false);
            }
        }
    }

    public void applyHygieneSet(HygieneSet hs, boolean allie) {
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
        // saveNextId runs before any hygiene data is checked, so it also happens for an empty set.
        if (allie)
            saveNextId();
        // A null or empty hygiene array leaves the table untouched, unlike applyEvaluierungSet,
        // which deletes first in any case.
        if (hs.Hygiene != null && hs.Hygiene.length > 0) {
            // Detail 63 is the same number getCurrentId returns for daoType 13; its parameters
            // name the clients whose rows are replaced.
            WebApiDetail detail = hs.Details.get(63);
            if (detail != null && detail.Parameters != null) {
                for (Object param : detail.Parameters) {
                    int modifiedKlientId = idMap.get(((Double) param).intValue(), 0);
                    ArrayList<String> params = new ArrayList<>();
                    IdArgFiller.addConcatenated(modifiedKlientId, "", params);
                    String[] paramsArray = params.toArray(new String[params.size()]);
                    dao.deleteWhere("KlientId=?", paramsArray);
                    AppContext.optionChipModule.removeFromCache(modifiedKlientId);
                }
            } else {
                // Without per-client detail the whole hygiene table is cleared, through
                // DaoHolderMain.hygieneDao rather than this instance's dao.
                DaoHolderMain.hygieneDao.clearTable();
            }
            for (Hygiene entry : hs.Hygiene) {
                entry.KlientId = ComposeAndTextHelpers.lookupSparseValue(entry.KlientId, idMap);
                saveRecord(entry, false);
            }
        }
    }

    @Override
    public void deleteLocal(ObjectDB record) {
        switch (daoType) {
            // Photos are not removed here; the record is written back with dao.update instead.
            case 26: {
                KlientFoto foto = (KlientFoto) record;
                dao.update(foto);
                return;
            }
            default:
                super.deleteLocal(record);
        }
    }

    public void applyImpfungSet(ImpfungSet is, boolean allie) {
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
        if (allie)
            saveNextId();
        if (is.Impfungen != null && is.Impfungen.length > 0) {
            // Detail 62 matches the value getCurrentId returns for daoType 28; the listed clients
            // lose their vaccinations and link rows through deleteForKlient.
            WebApiDetail detail = is.Details.get(62);
            if (detail != null && detail.Parameters != null) {
                for (Object param : detail.Parameters) {
                    int pBed_id = idMap.get(((Double) param).intValue(), 0);
                    deleteForKlient(pBed_id, false);
                }
            } else {
                // alle Klient Impfungen loeschen
                DaoHolderMain.klientImpfungDao.clearTable();
                // Full replacement clears the vaccination table and both link tables so no orphan
                // kinds or substances remain.
                DaoHolderMain.klientImpfungArtDao.clearTable();
                DaoHolderMain.klientImpfstoffDao.clearTable();
            }
            for (KlientImpfung entry : is.Impfungen) {
                entry.KlientId = ComposeAndTextHelpers.lookupSparseValue(entry.KlientId, idMap);
                saveRecord(entry, false);
                for (ImpfungKlientArt art : entry.ImpfungArten) {
                    // The kind and substance rows take the entry's externalId as read after
                    // saveRecord(entry); ImpfungArten and ImpfungStoffe must be non-null to be
                    // iterated.
                    art.KlientImpfung = entry.externalId;
                    AppServices.booleanTwentyThird.saveRecord(art, false);
                }
                for (ImpfungKlientImpfstoff stoff : entry.ImpfungStoffe) {
                    stoff.KlientImpfung = entry.externalId;
                    AppServices.booleanTwentyFourth.saveRecord(stoff, false);
                }
            }
        }
    }

    public void applyFixierungProtokolle(FixierungProtokoll[] protokolle, Zeitraum zeitraum) {
        SparseIntArray klientIdMap = DaoHolderMain.klientDao.getIdMap(true);
        SparseIntArray fixierungVerwaltungIdMap = DaoHolderMain.fixierungVerwaltungDao.getIdMap(true);

        // Deletion and all inserts happen between beginDatabaseTransaction and the commit in the
        // finally block, which runs on every exit path.
        PathUtils2.beginDatabaseTransaction();
        try {

        if (zeitraum != null) {
            AbstractGenericDao protokollDao = DaoHolderMain.fixierungProtokollDao;
            ArrayList<String> params = new ArrayList<>();
            params.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
            params.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
            // With a period, only rows dated in that range with mod_status 0 are deleted, so rows
            // with other mod_status values are kept.
            params.add("0");
            protokollDao.getDatabase().delete(protokollDao.tableName, "( datum BETWEEN ? AND ? ) AND mod_status=?", params.toArray(new String[params.size()]));
        } else {
            // Without a period, every protocol row is removed before the new ones are saved.
            DaoHolderMain.fixierungProtokollDao.clearTable();
        }

        if (protokolle != null) {
            for (FixierungProtokoll entry : protokolle) {
                // adjust klient_id
                if (entry.KlientId != null) {
                    // Null ids stay null; only present ids are mapped, to the local client and to
                    // the local restraint record.
                    entry.KlientId = ComposeAndTextHelpers.lookupSparseValue(entry.KlientId, klientIdMap);
                }

                // adjust massnahme_id
                if (entry.MassnahmeId != null) {
                    entry.MassnahmeId = ComposeAndTextHelpers.lookupSparseValue(entry.MassnahmeId, fixierungVerwaltungIdMap);
                }

                saveRecord(entry, false);
            }
        }
        } finally {
            PathAndRequestHelpers.commitTransaction();
        }
    }

    @Override
    public ObjectDB findByExtId(Integer extId) {
        // Types with related data return the record together with its links, article, company or
        // detail lists; other types use BaseDao's lookup.
        switch (daoType) {
            case 28: {
                return getKlientImpfungWithDetails(extId);
            }
            case 17: {
                return getInkontinenzArtikelWithFirma(extId);
            }
            case 16: {
                return getInkontinenzWithArtikel(extId);
            }
            case 24: {
                // Document links are read from the file store's link dao, not from this instance's
                // dao.
                return DaoHolderDateiablage.klientDokumentVerknuepfung.findById(extId);
            }
            case 10: {
                return getFixierungWithLinks(extId);
            }
            default:
                return super.findByExtId(extId);
        }
    }

    @Override
    public Data buildSyncData(SyncType syncType, MyDateTime toImport) {
        Data data;
        switch (daoType) {

            case 26:

                data = new Data();
                // Photos without KlientExternId are written back locally with update and left out
                // of the outgoing data.
                ArrayList<KlientFoto> tmp = collectForSync(syncType, toImport);

                ArrayList<KlientFoto> res = new MyArrayList<>();
                for (KlientFoto instance : tmp) {
                    if (instance.KlientExternId == null) {
                        AppServices.klientFotoRepo.dao.update(instance);
                    } else {
                        if (instance.Picture != null && instance.Picture.length > 0) {
                            // Base64.DEFAULT inserts line breaks into long
                            // output. Photos with no bytes are sent without Image.
                            instance.Image = Base64.encodeToString(instance.Picture, Base64.DEFAULT);
                        }

                        res.add(instance);
                    }
                }

                // Only photos that have a client external id are sent, with Image filled when
                // Picture has bytes.
                data.Values = res.toArray(new ObjectDB[0]);

                return data;
            case 13: {
                data = new Data();
                // passThrough drops hygiene records whose client id does not map, so those are not
                // sent; each remaining one is wrapped in a PostHygieneSet.
                List<Hygiene> tmp1 = passThrough(collectForSync(syncType, toImport));

                ArrayList<PostHygieneSet> tmp3 = new MyArrayList<>();
                for (Hygiene entry : tmp1) {
                    tmp3.add(new PostHygieneSet(entry));
                }

                data.Values = tmp3.toArray(new ObjectDB[0]);
                return data;
            }
            case 16: {
                data = new Data();
                // Same path for incontinence: unmapped clients are dropped, the rest are wrapped
                // in PostInkontinenzSet.
                List<Inkontinenz> tmp1 = passThrough(collectForSync(syncType, toImport));

                ArrayList<PostInkontinenzSet> tmp3 = new MyArrayList<>();
                for (Inkontinenz entry : tmp1) {
                    tmp3.add(new PostInkontinenzSet(entry));
                }

                data.Values = tmp3.toArray(new ObjectDB[0]);
                return data;
            }
            default:
                return super.buildSyncData(syncType, toImport);
        }
    }

    @Override
    public Integer getCurrentId() {
        // Fixed ids per daoType; 16, 17 and 18 share 2, and every other type asks BaseDao.
        switch (daoType) {
            case 5:
                return 19;
            case 11:
                return 37;
            case 13:
                return 63;
            case 14:
                return 24;
            case 16:
                return 2;
            case 17:
                return 2;
            case 18:
                return 2;
            case 28:
                return 62;
            default:
                return super.getCurrentId();
        }
    }

    @Override
    public int applyExportResult(PostResult ser, SyncType syncType) {
        // val counts details applied without error; a null result returns 0.
        int val = 0;
        int id;
        switch (daoType) {
            case 13: {
                if (ser != null) {
                    for (PostElementResult res_element : ser.Elements) {
                        if (res_element != null && res_element.Details != null) {
                            for (PostElementResultDetail detail : res_element.Details) {
                                // A detail is an error when the whole post failed, its State is
                                // not 1, or its Type is not hygiene; errors go to markSyncError
                                // and change no row.
                                if (!ser.Success || detail.State != 1 || detail.Type != PostElementResultDetail.Hygiene) {
                                    AppServices.leistungFilter.markSyncError(syncType, ser, detail);
                                } else {
                                    // ModFlag 3 deletes the local row; any other value records the
                                    // server id next to the local id with setIds.
                                    if (detail.ModFlag == 3) {
                                        id = detail.ExternalId;
                                        dao.deleteById(id);
                                    } else {
                                        dao.setIds(detail.ExternalId, detail.ServerId);
                                    }
                                    // The pending sync entry for this record is removed once the
                                    // detail is applied.
                                    AppServices.leistungFilter.deleteByTypeAndKey(syncType, detail.ExternalId);
                                    val++;

                                    // The row is reloaded so TerminPBId can store the element's
                                    // ServerId; syncReadState receives entry even when it is null.
                                    Hygiene entry = (Hygiene) dao.findById(detail.ExternalId);
                                    if (entry != null) {
                                        entry.TerminPBId = res_element.ServerId;
                                        dao.save(entry);
                                    }

                                    syncReadState(entry);
                                }
                            }
                        }
                    }
                }
                return val;
            }

            case 16: {
                if (ser != null) {
                    for (PostElementResult res_element : ser.Elements) {
                        if (res_element != null && res_element.Details != null) {
                            for (PostElementResultDetail detail : res_element.Details) {
                                // Same rules as the hygiene branch, with the detail type required
                                // to be Inkontinenz.
                                if (!ser.Success || detail.State != 1 || detail.Type != PostElementResultDetail.Inkontinenz) {
                                    AppServices.leistungFilter.markSyncError(syncType, ser, detail);
                                } else {
                                    if (detail.ModFlag == 3) {
                                        id = detail.ExternalId;
                                        dao.deleteById(id);
                                    } else {
                                        dao.setIds(detail.ExternalId, detail.ServerId);
                                    }
                                    AppServices.leistungFilter.deleteByTypeAndKey(syncType, detail.ExternalId);
                                    val++;

                                    // Incontinence rows store the element's ServerId in TerminId;
                                    // syncReadState is called with entry whether or not it was
                                    // found.
                                    Inkontinenz entry = (Inkontinenz) dao.findById(detail.ExternalId);
                                    if (entry != null) {
                                        entry.TerminId = res_element.ServerId;
                                        dao.save(entry);
                                    }

                                    syncReadState(entry);
                                }
                            }
                        }
                    }
                }
                return val;
            }

            default:
                // Other types leave the server reply to BaseDao.
                return super.applyExportResult(ser, syncType);
        }
    }
}
