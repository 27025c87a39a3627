/*
 * Writes server sync payloads into the local databases, one payload type per instance: the kind
 * given to the constructor picks a branch of process, which casts the payload and either handles
 * it inline or passes it to a private sync method. Most branches follow one sequence: fetch the
 * server-to-local client id map, open a transaction, call saveNextId when the inherited fullSync
 * flag is set, then either wipe whole tables or delete only the clients listed in the payload's
 * WebApiDetail, insert the new rows and commit. Parent rows are saved before their children,
 * because each save records a server-id-to-local-id pair in a SparseIntArray that the children's
 * foreign keys are then translated through. Branches report how many items they received through
 * countItems or addCount.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Apotheke;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.FremdeinschaetzungEnum;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.KlientWarnwert;
import de.peltevia.vivendimobil.data.classes.Medikament.AtcCode;
import de.peltevia.vivendimobil.data.classes.Medikament.BestandskontoType;
import de.peltevia.vivendimobil.data.classes.Medikament.Freigabe;
import de.peltevia.vivendimobil.data.classes.Medikament.MediVerordEinnahmeRessource;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestandKonto;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentEinheit;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeitResource;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.StandardEigenschaft;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.data.classes.StandardZusatz;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisationKontur;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDatenEintrag;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilKlientZuord;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisationKontur;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.foto.DaoWundFoto;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoMitarbeiterQuali;
import de.peltevia.vivendimobil.sync.classes.AssessmentSurveySet;
import de.peltevia.vivendimobil.sync.classes.Dienstplandaten;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil.sync.classes.MediBestelldaten;
import de.peltevia.vivendimobil.sync.classes.MedikamentStammdatenSet;
import de.peltevia.vivendimobil.sync.classes.MedikamentVerordnungenSet;
import de.peltevia.vivendimobil.sync.classes.PlanungSet;
import de.peltevia.vivendimobil.sync.classes.ProtDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.ProtZuordSet;
import de.peltevia.vivendimobil.sync.classes.SchmerzProfilSet;
import de.peltevia.vivendimobil.sync.classes.SchmerzProtokollSet;
import de.peltevia.vivendimobil.sync.classes.Signdaten;
import de.peltevia.vivendimobil.sync.classes.SisDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.SisErhebungSet;
import de.peltevia.vivendimobil.sync.classes.StammdatenPD;
import de.peltevia.vivendimobil.sync.classes.StammdatenPep;
import de.peltevia.vivendimobil.sync.classes.VerordnungNGSet;
import de.peltevia.vivendimobil.sync.classes.WebApiDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class SyncTask extends SyncImportHandler {
    /**
     * Selects the branch of process for this instance. Values 0 to 19 have their own case; any
     * other value falls through the switch to the wound import at the end of process.
     */
    public final int kind;

    /**
     * The kind is fixed at construction, so one instance always imports the same payload type
     * however often process is called.
     */
    public SyncTask(int i) {
        this.kind = i;
    }

    /**
     * Imports planning measures and the rows that hang off them. Measures and areas are saved
     * first and fill massIdMap (server measure id to local id). Times are then translated through
     * massIdMap and fill timeIdMap, and time resources are translated through timeIdMap.
     * Reordering these blocks would make the lookups miss their parents.
     */
    private final void syncPlanung(Object obj) {
        PlanungSet syncObject = (PlanungSet) obj;

        PlanungMassnahmeCache repo = AppServices.planungRepository;
        boolean fullSync = this.fullSync;
        // The cache is emptied before any rows change, so cached measures cannot outlive the rows
        // that are deleted and rewritten below.
        repo.clearCache();

        // Maps server client ids to local client ids. It is read once and used for the deletes,
        // the measures and the sort rows alike.
        final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);
        SparseIntArray massIdMap = new SparseIntArray();
        SparseIntArray timeIdMap = new SparseIntArray();

        // The transaction opened here is closed by commitTransaction at the end of the method, so
        // the deletes and all inserts take effect together.
        PathUtils2.beginDatabaseTransaction();
        if (fullSync) {
            repo.saveNextId();
        }

        // A missing detail, or one without Parameters, means full replacement: all four planning
        // tables are cleared, and so are the measure-type sort rows. Otherwise each parameter is a
        // server client id, arriving as a Double, whose local data alone is removed. Example: 17.0
        // becomes 17, klientIds.get(17, 0) yields the local id, or 0 when the client is unknown,
        // and that value goes to deleteByKlient.
        WebApiDetail detail = syncObject.Details.get(46);
        if (detail == null || detail.Parameters == null) {
            DaoHolderMain.planungMassnahmeDao.clearTable(); // PlanungMassnahme
            DaoHolderMain.planungMassnahmeZeitDao.clearTable(); // PlanungMassnahmeZeit
            DaoHolderMain.planungMassnahmeZusatzDao.clearTable(); // PlanungMassnahmeZusatz
            DaoHolderMain.planungMassnahmeZeitResourceDao.clearTable(); // PlanungMassnahmeZeitResource
            ArrayList<String> args = new ArrayList<>();
            // The delete is limited to SortTyp_Massnahme, so sort rows of other types survive,
            // such as the medication sorts that process writes in case 2.
            ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), PlanungMassnahmeSort.SortTyp_Massnahme, "", args);
            DaoHolderMain.planungMassnahmeSortDao.deleteWhere("SortTyp=?",
                    args.toArray(new String[args.size()])); // PlanungMassnahmeSort
        } else for (Object sibId : detail.Parameters) {
            int intValue = ((Double) sibId).intValue();
            int algoId = klientIds.get(intValue, 0);
            repo.deleteByKlient(algoId, false);
            // Besides the database rows, the client's entry in optionChipModule's cache is dropped
            // so that it is rebuilt from the new data.
            AppContext.optionChipModule.removeFromCache(algoId);
        }

        if (syncObject.PlanungMassnahmen != null) {
            for (PlanungMassnahme massnahme : syncObject.PlanungMassnahmen) {
                // Derives the planning type. A group id (either field) makes it Gruppenangebot.
                // Otherwise a prescription id makes it Verordnung. With neither, the value
                // received from the server is kept.
                if (massnahme.GruppeId != null || massnahme.PlanungMassnahmeGruppeId != null)
                    massnahme.PlanungsTyp = PlanungMassnahmeTyp.Gruppenangebot.Id;
                else if (massnahme.PrescriptonId != null)
                    massnahme.PlanungsTyp = PlanungMassnahmeTyp.Verordnung.Id;

                // Some measures carry their client only in EasyplanKlientId; KlientId takes
                // precedence when both are set.
                Integer klientId = massnahme.KlientId != null
                        ? massnahme.KlientId
                        : massnahme.EasyplanKlientId;

                // Translates the server client id into the local id before saving, because local
                // rows reference clients by local id.
                massnahme.KlientId = ComposeAndTextHelpers.lookupSparseValue(klientId, klientIds);
                repo.saveMassnahme(massnahme, false);
                // Records server id (getExtId) to the value in externalId after the save, so that
                // times, sorts and additions pointing at this measure can be translated.
                massIdMap.append(massnahme.getExtId(), massnahme.externalId);
            }
        }
        if (syncObject.PlanungBereich != null) {
            ArrayList<String> args = new ArrayList<>();
            args.add("");
            // Area measures are stored without a client, so the previous set is removed by
            // deleting every measure whose client column is null before the new list is inserted.
            DaoHolderMain.planungMassnahmeDao.deleteWhere("COL_KlientId is null ", null);
            for (PlanungMassnahme massnahme : syncObject.PlanungBereich) {
                repo.saveMassnahme(massnahme, false);
                massIdMap.append(massnahme.getExtId(), massnahme.externalId);
            }
        }
        if (syncObject.PlanungZeiten != null) {
            for (PlanungMassnahmeZeit zeit : syncObject.PlanungZeiten) {
                // Times point at measures by server id; the lookup depends on massIdMap, which was
                // filled above from both measures and areas.
                zeit.PlanungMassnahmeId = ComposeAndTextHelpers.lookupSparseValue(
                        zeit.PlanungMassnahmeId, massIdMap);
                DaoHolderMain.planungMassnahmeZeitDao.save(zeit);
                // Fills timeIdMap so that the time resources below can find the local time row.
                timeIdMap.append(zeit.getExtId(),
                        zeit.externalId);
            }
        }
        if (syncObject.PlanungZeitenResource != null) {
            for (PlanungMassnahmeZeitResource zeitResource : syncObject.PlanungZeitenResource) {
                // Resources reference times, not measures, so they are translated through
                // timeIdMap.
                zeitResource.PlanungZeitId = ComposeAndTextHelpers.lookupSparseValue(
                        zeitResource.PlanungZeitId, timeIdMap);
                DaoHolderMain.planungMassnahmeZeitResourceDao.save(zeitResource);
            }
        }
        // Only sort rows of the measure type are imported here. IndexParam goes through
        // massIdMap.get, which returns 0 for a server id that was not saved in this run.
        if (syncObject.PlanungSorts != null)
            for (PlanungMassnahmeSort sort : syncObject.PlanungSorts)
                if (sort.SortTyp == PlanungMassnahmeSort.SortTyp_Massnahme) {
                    sort.KlientId = ComposeAndTextHelpers.lookupSparseValue(sort.KlientId, klientIds);
                    sort.IndexParam = massIdMap.get(sort.IndexParam);
                    DaoHolderMain.planungMassnahmeSortDao.save(sort);
                }
        if (syncObject.PlanungZusaetze != null)
            for (PlanungMassnahmeZusatz zusatz : syncObject.PlanungZusaetze) {
                // Additions are translated through massIdMap like the times, so they also depend
                // on the measures having been saved first.
                zusatz.PlanungMassnahmeId = ComposeAndTextHelpers.lookupSparseValue(
                        zusatz.PlanungMassnahmeId, massIdMap);
                DaoHolderMain.planungMassnahmeZusatzDao.save(zusatz);
            }

        PathAndRequestHelpers.commitTransaction();

        // Only the measures are counted; areas, times, resources, sorts and additions do not add
        // to the count.
        countItems(syncObject.PlanungMassnahmen);
    }

    /**
     * Replaces the protocol catalog in the catalog database when canReplace(65) allows it.
     * Definitions, structures, nodes and answers are written in one catalog transaction; if any
     * step throws, endTransaction in finally runs without setTransactionSuccessful and nothing is
     * committed. The definitions are counted even when replacement was not allowed.
     */
    private final void syncProtDefinitionen(Object obj) {
        ProtDefinitionSet syncObject = (ProtDefinitionSet) obj;
        if (syncObject != null) {
            if (syncObject.canReplace(65)) {
                AppServices.protDefinitionRepository.saveNextId();

                try {
                    CatalogDatabase.getInstance().getDatabase().beginTransaction();
                    EntityDao.saveProtDefinitions(syncObject.Definitions);

                    AbstractGenericDao sDao = DaoHolderKatalog.protStruktur;
                    ProtStruktur[] sitems = syncObject.Struktur;
                    // Structures and nodes are cleared right before their arrays are saved, so
                    // each table holds exactly the payload's rows afterwards.
                    sDao.clearTable();
                    EntityDao.saveAllWithExtIds(sDao, sitems);

                    AbstractGenericDao nDao = DaoHolderKatalog.protNode;
                    ProtNode[] nitems = syncObject.Nodes;
                    nDao.clearTable();
                    EntityDao.saveAllWithExtIds(nDao, nitems);

                    EntityDao.saveProtAntworten(syncObject.Antworten);
                    CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                } finally {
                    CatalogDatabase.getInstance().getDatabase().endTransaction();
                }
            }
            countItems(syncObject.Definitions);
        }
    }

    /**
     * Imports protocol assignments for clients, optionally limited to a period. With a detail
     * listing clients, only their assignments are deleted; without one, the three assignment
     * tables are cleared. Each assignment is remapped to the local client, inserted, and then its
     * answers are saved.
     */
    private final void syncProtZuordnungen(Object obj) {
        ProtZuordSet syncObject = (ProtZuordSet) obj;
        if (syncObject != null) {
            // The period is built only when both dates are present; with either one missing, null
            // is what deleteAssignmentsInPeriod receives.
            final Zeitraum zeitraum = !MyDateTime.isNullOrEmpty(syncObject.AbDatum)
                    && !MyDateTime.isNullOrEmpty(syncObject.BisDatum)
                    ? new Zeitraum(syncObject.AbDatum, syncObject.BisDatum)
                    : null;
            EntityDao dao = AppServices.protZuordnungRepository;
            boolean fullSync = this.fullSync;
            // getClass() throws NullPointerException when the repository is not set, so the
            // failure happens before the transaction is opened.
            dao.getClass();
            final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

            PathUtils2.beginDatabaseTransaction();
            if (fullSync) {
                dao.saveNextId();
            }

            // Parameters hold server client ids as Double values; unknown clients map to 0 through
            // the get with default 0.
            WebApiDetail detail = syncObject.Details.get(66);
            if (detail == null || detail.Parameters == null) {
                DaoHolderMain.protZuordnungDao.clearTable();
                DaoHolderMain.protZuordAntwortDao.clearTable();
                DaoHolderMain.protZuordAntwortMoeglichkeitDao.clearTable();
            } else for (Object klientId : detail.Parameters)
                dao.deleteAssignmentsInPeriod(
                        klientIds.get(((Double) klientId).intValue(), 0),
                        zeitraum);

            if (syncObject.Zuordnungen != null)
                for (ProtZuordnung zuordnung : syncObject.Zuordnungen) {
                    zuordnung.KlientId = ComposeAndTextHelpers.lookupSparseValue(
                            zuordnung.KlientId, klientIds);
                    // The assignment is inserted before its answers are saved, so the answers are
                    // written after the assignment row exists.
                    dao.insertLocal(zuordnung);
                    EntityDao.saveAssignmentAnswers(zuordnung);
                }
            PathAndRequestHelpers.commitTransaction();

            countItems(syncObject.Zuordnungen);
        }
    }

    /**
     * Imports SIS assessments. The transaction is opened directly on the main database and closed
     * by commitTransaction. A detail with Parameters limits the delete to those clients; otherwise
     * the SIS, detail and risk tables are cleared.
     */
    private final void syncSisErhebungen(Object obj) {
        SisErhebungSet syncObject = (SisErhebungSet) obj;
        SisDao dao = AppServices.sisRepository;
        dao.getClass();
        final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
        // Unlike the other handlers, saveNextId runs on every call, not only when fullSync is
        // set.
        dao.saveNextId();

        WebApiDetail detail = syncObject.Details.get(39);
        if (detail == null || detail.Parameters == null) {
            // dao.dao is the repository's own table access, cleared together with the detail and
            // risk tables.
            dao.dao.clearTable();
            DaoHolderMain.sisDetailDao.clearTable();
            DaoHolderMain.sisRisikoDao.clearTable();
        } else for (Object intValue : detail.Parameters)
            dao.deleteByKlient(klientIds.get(((Double) intValue).intValue(), 0), false);

        if (syncObject.Erhebungen != null)
            for (SIS sis : syncObject.Erhebungen) {
                // SparseIntArray.get returns 0 for a missing key, so an assessment whose client is
                // unknown locally is skipped instead of being stored with a server id. Example:
                // PflegebedId 42 not in the map yields 0, and the record is dropped.
                Integer siNuew = klientIds.get(sis.PflegebedId);
                if (siNuew != 0) {
                    sis.PflegebedId = siNuew;
                    dao.saveRecord(sis, false);
                }
            }

        PathAndRequestHelpers.commitTransaction();

        countItems(syncObject.Erhebungen);
    }

    /**
     * Replaces all pain profiles and their child tables from the payload. The profile ids are kept
     * as the server sends them (externalId = getExtId()), so no id maps are needed between the
     * arrays. Afterwards three default profiles are added when no profile with a non-positive id
     * exists.
     */
    private final void syncSchmerzProfile(Object obj) {
        SchmerzProfilSet profilSet = (SchmerzProfilSet) obj;

        BaseDao repo = AppServices.schmerzProfilRepository;
        boolean fullSync = this.fullSync;
        // Throws NullPointerException early when the repository is not set, before any table is
        // touched.
        repo.getClass();

        final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

        PathUtils2.beginDatabaseTransaction();
        if (fullSync) repo.saveNextId();

        // Pain profiles are always fully replaced: all seven tables are cleared whatever the
        // detail or fullSync says.
        DaoHolderMain.schmerzProfilDao.clearTable(); // SchmerzProfil
        DaoHolderMain.schmerzProfilBeschreibungDao.clearTable(); // SchmerzProfilBeschreibung
        DaoHolderMain.schmerzProfilDatenDao.clearTable(); // SchmerzProfilDaten
        DaoHolderMain.schmerzProfilDatenEintragDao.clearTable();// SchmerzProfilDatenEintrag
        DaoHolderMain.schmerzProfilKlientZuordDao.clearTable(); // SchmerzProfilKlientZuord
        DaoHolderMain.schmerzProfilLokalisationDao.clearTable(); // SchmerzProfilLokalisation
        DaoHolderMain.schmerzProfilLokalisationKonturDao.clearTable(); // SchmerzProfilLokalisationKontur

        if (profilSet.Managements != null)
            for (SchmerzProfilKlientZuord kz : profilSet.Managements) {
                // Only the client assignment is translated to a local client id; the other profile
                // rows carry no client reference.
                Integer newKlientId = ComposeAndTextHelpers.lookupSparseValue(kz.KlientId, klientIds);
                kz.externalId = kz.getExtId();kz.KlientId = newKlientId;
                DaoHolderMain.schmerzProfilKlientZuordDao.insert(kz);
            }
        if (profilSet.Profiles != null)
            for (SchmerzProfil profil : profilSet.Profiles) {
                profil.externalId = profil.getExtId();
                // The instrument is stored one higher than received, e.g. a server value of 2 is
                // stored as 3. The default profiles below take SkalaTyp ids without this shift.
                profil.Instrument++;
                DaoHolderMain.schmerzProfilDao.insert(profil);
            }
        if (profilSet.Attributions != null)
            for (SchmerzProfilBeschreibung beschreibung : profilSet.Attributions) {
                beschreibung.externalId = beschreibung.getExtId();
                DaoHolderMain.schmerzProfilBeschreibungDao.insert(beschreibung);
            }
        if (profilSet.Values != null)
            for (SchmerzProfilDaten profilDaten : profilSet.Values) {
                profilDaten.externalId = profilDaten.getExtId();
                DaoHolderMain.schmerzProfilDatenDao.insert(profilDaten);
            }
        if (profilSet.Items != null)
            for (SchmerzProfilDatenEintrag pdEintrag : profilSet.Items) {
                pdEintrag.externalId = pdEintrag.getExtId();
                DaoHolderMain.schmerzProfilDatenEintragDao.insert(pdEintrag);
            }
        if (profilSet.Definitions != null)
            for (SchmerzProfilLokalisation l : profilSet.Definitions) {
                l.externalId = l.getExtId();
                DaoHolderMain.schmerzProfilLokalisationDao.insert(l);
            }
        if (profilSet.KonturDefinitions != null)
            for (SchmerzProfilLokalisationKontur k : profilSet.KonturDefinitions) {
                k.externalId = k.getExtId();
                DaoHolderMain.schmerzProfilLokalisationKonturDao.insert(k);
            }

        // The defaults are only inserted when findNonPositiveIds reports nothing, which keeps them
        // from being added twice. Each gets the negated SkalaTyp id as externalId, e.g. an Id of 5
        // gives -5, so they cannot take the positive ids the server profiles use.
        if (EntityDao.findNonPositiveIds().size() == 0) {
            SchmerzProfil profil;

            //Standard-Profile mit negativer Id aus dem SkalaTyp
            profil = new SchmerzProfil();profil.externalId = SkalaTyp.NRS_10.Id * -1;
            profil.Instrument = SkalaTyp.NRS_10.Id;profil.Fremdeinschaetzung = FremdeinschaetzungEnum.SelbstFremdStandardSelbst.Id;
            profil.IstUnterscheiden = false;profil.Bezeichnung = SkalaTyp.NRS_10.toString();
            DaoHolderMain.schmerzProfilDao.insert(profil);

            profil = new SchmerzProfil();profil.externalId = SkalaTyp.NRS_100.Id * -1;
            profil.Instrument = SkalaTyp.NRS_100.Id;profil.Fremdeinschaetzung = FremdeinschaetzungEnum.SelbstFremdStandardSelbst.Id;
            profil.IstUnterscheiden = false;profil.Bezeichnung = SkalaTyp.NRS_100.toString();
            DaoHolderMain.schmerzProfilDao.insert(profil);

            profil = new SchmerzProfil();profil.externalId = SkalaTyp.VRS.Id * -1;
            profil.Instrument = SkalaTyp.VRS.Id;profil.Fremdeinschaetzung = FremdeinschaetzungEnum.SelbstFremdStandardSelbst.Id;
            profil.IstUnterscheiden = false;profil.Bezeichnung = SkalaTyp.VRS.toString();
            DaoHolderMain.schmerzProfilDao.insert(profil);
        }
        PathAndRequestHelpers.commitTransaction();

        countItems(profilSet.Profiles);
    }

    /**
     * Imports pain protocols and their details. The order is fixed by the id maps: comments fill
     * bemerkungId, assessments fill bewertungId, protocols use both and fill protokollId, and
     * descriptions, body parts and localisations use protokollId. Contours take their ids from the
     * saved localisations. Assessments that no protocol references get a temporary protocol.
     */
    private final void syncSchmerzProtokolle(Object obj) {
        SchmerzProtokollSet protokollSet = (SchmerzProtokollSet) obj;

        EntityDao repo = AppServices.schmerzProtokollRepository;
        boolean fullSync = this.fullSync;
        repo.getClass();

        final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);
        final SparseIntArray bewertungId = new SparseIntArray();
        final SparseIntArray bemerkungId = new SparseIntArray();
        final SparseIntArray protokollId = new SparseIntArray();
        // Keyed by the localisation's server id and holding the saved object, so that a contour
        // can read both the local localisation id and its protocol id.
        final HashMap<Integer, SchmerzLokalisation> dbLokalisation = new HashMap<>();

        PathUtils2.beginDatabaseTransaction();

        if (fullSync)
            repo.saveNextId();

        // The detail names server client ids whose pain data is deleted; without it all seven pain
        // tables are cleared.
        WebApiDetail detail = protokollSet.Details.get(48);
        if (detail == null || detail.Parameters == null) {
            DaoHolderMain.schmerzBewertungDao.clearTable();
            DaoHolderMain.schmerzBemerkungDao.clearTable();
            DaoHolderMain.schmerzBeschreibungDao.clearTable();
            DaoHolderMain.schmerzKoeperstelleDao.clearTable();
            DaoHolderMain.schmerzLokalisationDao.clearTable();
            DaoHolderMain.schmerzLokalisationKonturDao.clearTable();
            DaoHolderMain.schmerzProtokollDao.clearTable();
        } else for (Object intValue : detail.Parameters)
            repo.deleteKlientData(klientIds.get(((Double) intValue).intValue(), 0), false);

        // Maps a local assessment id to the protocol that references it. It is created only when
        // Protocols is present, and the temporary-protocol loop lives inside that same block.
        HashMap<Integer, SchmerzProtokoll> mapBewertung;

        //saving comments
        if (protokollSet.Comments != null)
            for (SchmerzBemerkung bemerkung : protokollSet.Comments) {
                DaoHolderMain.schmerzBemerkungDao.insert(bemerkung);
                bemerkungId.append(bemerkung.getExtId(), bemerkung.externalId);
            }
        //saving bewertung
        if (protokollSet.ExpstandPains != null)
            for (SchmerzBewertung bewertung : protokollSet.ExpstandPains) {
                // Assessments without a client keep KlientId null; only set ids are translated.
                if (bewertung.KlientId != null) bewertung.KlientId = ComposeAndTextHelpers.lookupSparseValue(
                        bewertung.KlientId, klientIds);
                DaoHolderMain.schmerzBewertungDao.insert(bewertung);
                bewertungId.append(bewertung.getExtId(), bewertung.externalId);
            }
        //saving protokoll
        if (protokollSet.Protocols != null) {
            mapBewertung = new HashMap<>();
            for (SchmerzProtokoll protokoll : protokollSet.Protocols) {
                protokoll.KlientId = ComposeAndTextHelpers.lookupSparseValue(protokoll.KlientId, klientIds);

                if (protokoll.BemerkungId != null) protokoll.BemerkungId = ComposeAndTextHelpers.lookupSparseValue(
                        protokoll.BemerkungId, bemerkungId);

                // Each of the three assessment references is translated to the local id and
                // registered in mapBewertung, so the later check recognises that assessment as
                // covered.
                if (protokoll.ExpertSchmerzId != null) {
                    protokoll.ExpertSchmerzId = ComposeAndTextHelpers.lookupSparseValue(protokoll.ExpertSchmerzId, bewertungId);
                    mapBewertung.put(protokoll.ExpertSchmerzId, protokoll);
                }
                if (protokoll.SchmerzInRuheId != null) {
                    protokoll.SchmerzInRuheId = ComposeAndTextHelpers.lookupSparseValue(protokoll.SchmerzInRuheId, bewertungId);
                    mapBewertung.put(protokoll.SchmerzInRuheId, protokoll);
                }
                if (protokoll.SchmerzBewegungId != null) {
                    protokoll.SchmerzBewegungId = ComposeAndTextHelpers.lookupSparseValue(protokoll.SchmerzBewegungId, bewertungId);
                    mapBewertung.put(protokoll.SchmerzBewegungId, protokoll);
                }

                // An assessment known locally is linked by its local id. An unknown one keeps the
                // server id negated, e.g. 15 is stored as -15.
                if (protokoll.AssessmentId != null) {
                    Integer assId = AppServices.assessmentRepository.getLocalId(protokoll.AssessmentId);
                    if (assId != null) protokoll.AssessmentId = assId;
                    else protokoll.AssessmentId *= -1;
                }
                DaoHolderMain.schmerzProtokollDao.insert(protokoll);
                protokollId.append(protokoll.getExtId(), protokoll.externalId);
            }

            // Bewertungen ohne Protokoll bekommen ein temporaeres Protokoll
            if (protokollSet.ExpstandPains != null)
            for (SchmerzBewertung bewertung : protokollSet.ExpstandPains) {
                // The key checked is the assessment's externalId after its insert, the same local
                // ids that were put into mapBewertung above. Example: an assessment saved as 7
                // that no protocol references gets a temporary protocol.
                if (!mapBewertung.containsKey(bewertung.externalId)) {
                    SchmerzProtokoll protokoll = SchmerzProtokoll.createTemp(bewertung);
                    // A comment carried by the temporary protocol is inserted first, so its
                    // externalId can be stored as the protocol's BemerkungId.
                    if (protokoll.Bemerkung2 != null) {
                        DaoHolderMain.schmerzBemerkungDao.insert(protokoll.Bemerkung2);
                        protokoll.BemerkungId = protokoll.Bemerkung2.externalId;
                    }
                    DaoHolderMain.schmerzProtokollDao.insert(protokoll);
                }
            }
        }

        //saving beschreibung
        if (protokollSet.ProtokollDetails != null)
            for (SchmerzBeschreibung beschreibung : protokollSet.ProtokollDetails) {
                beschreibung.SchmerzProtokollId = ComposeAndTextHelpers.lookupSparseValue(
                        beschreibung.SchmerzProtokollId, protokollId);
                DaoHolderMain.schmerzBeschreibungDao.insert(beschreibung);
            }
        //saving koerperstelle
        if (protokollSet.BodyParts != null)
            for (SchmerzKoerperstelle koerperstelle : protokollSet.BodyParts) {
                koerperstelle.SchmerzProtokollId = ComposeAndTextHelpers.lookupSparseValue(
                        koerperstelle.SchmerzProtokollId, protokollId);
                DaoHolderMain.schmerzKoeperstelleDao.insert(koerperstelle);
            }
        //saving lokalisation
        if (protokollSet.Localisations != null)
            for (SchmerzLokalisation lokalisation : protokollSet.Localisations) {
                lokalisation.SchmerzProtokollId = ComposeAndTextHelpers.lookupSparseValue(
                        lokalisation.SchmerzProtokollId, protokollId);
                DaoHolderMain.schmerzLokalisationDao.insert(lokalisation);
                dbLokalisation.put(lokalisation.getExtId(), lokalisation);
            }
        //saving lokalisationKontur
        if (protokollSet.LocalisationKonturs != null)
            for (SchmerzLokalisationKontur lokalisationKontur : protokollSet.LocalisationKonturs) {
                // Each contour's LokalisationId must name a localisation from this payload; the
                // map is filled only by the loop above.
                SchmerzLokalisation lokalisation = dbLokalisation.get(lokalisationKontur.LokalisationId);
                // The contour takes the protocol id already translated on its localisation, so it
                // needs no lookup of its own.
                lokalisationKontur.SchmerzProtokollId = lokalisation.SchmerzProtokollId;
                lokalisationKontur.LokalisationId = lokalisation.externalId;
                DaoHolderMain.schmerzLokalisationKonturDao.insert(lokalisationKontur);
            }

        PathAndRequestHelpers.commitTransaction();

        // Only the assessments are counted; protocols and the detail rows are not.
        countItems(protokollSet.ExpstandPains);
    }

    /**
     * Collects required and existing signatures and saves them per client. With a list of client
     * ids, each client gets only its own entries from NeededSigns, saved with the flag set to
     * true. Without such a list, both arrays together are saved for the single KlientId with the
     * flag false.
     */
    private final void syncSignaturen(Object obj) {
        Signdaten signdaten = (Signdaten) obj;
        ArrayList<Sign> imporList = new MyArrayList<>();
        Sign[] needed = signdaten.NeededSigns;
        if (needed != null)
            Collections.addAll(imporList, needed);
        Sign[] liste = signdaten.Signs;
        if (liste != null)
            Collections.addAll(imporList, liste);
        Integer[] ids = signdaten.KlientenIds;
        // An empty KlientenIds array is treated like a missing one and leads to the single-client
        // branch.
        if (ids != null && ids.length > 0) {
            //Fall 1 - wir haben eine Liste an KlientenIds
            for (Integer id : ids) {
                //die benoetigten Signaturen je Klient sammeln und speichern
                ArrayList<Sign> klientSigns = new MyArrayList<>();
                // This branch reads NeededSigns directly and compares with equals, so it expects
                // that array and each sign's KlientId to be present. The Signs array is not saved
                // in this branch.
                for (Sign s : signdaten.NeededSigns) {
                    if (s.KlientId.equals(id))
                        klientSigns.add(s);
                }
                // Sign[0] lets toArray allocate an array of the right size; a client without
                // matching signs is saved with an empty array.
                AppServices.signRepository.saveSigns(klientSigns.toArray(new Sign[0]), id, true);
            }
        } else {
            //Fall 2 - keine KlientenIds; alle Signaturen fuer den einen Klienten speichern
            AppServices.signRepository.saveSigns(imporList.toArray(new Sign[imporList.size()]), signdaten.KlientId, false);
        }
        // Both arrays are counted in every branch, including the part of Signs that the
        // client-list branch does not save.
        countItems(signdaten.NeededSigns);
        countItems(signdaten.Signs);
    }

    /**
     * Imports the staff planning master data: shifts, holidays, views, tasks and options, all in
     * one main-database transaction, so a failure in any save leaves the old data in place.
     */
    private final void syncStammdatenPep(Object obj) {
        StammdatenPep stammdatenPep = (StammdatenPep) obj;

        try {
            VivendimobilDatabase.getInstance().getDatabase().beginTransaction();

            // Each shift's icon arrives as Base64 text and is decoded into Image bytes before the
            // shifts are saved, so the saved rows hold the binary image.
            for (DienstPep d : stammdatenPep.Dienste)
                d.Image = Base64.decode(d.IconString, Base64.DEFAULT);

            AppServices.dienstPepRepository.saveAll(stammdatenPep.Dienste, false, true);
            AppServices.feiertagRepository.saveAll(stammdatenPep.Feiertage, false, true);
            AppServices.ansichtRepository.replaceAnsichten(stammdatenPep.Ansichten);
            AppServices.aufgabeRepository.saveAll(stammdatenPep.Aufgaben, false, true);
            AppServices.optionPepSync.saveAll(stammdatenPep.Optionen, false, true);

            countItems(stammdatenPep.Dienste);
            countItems(stammdatenPep.Feiertage);
            countItems(stammdatenPep.Ansichten);
            countItems(stammdatenPep.Aufgaben);
            countItems(stammdatenPep.Optionen);
            VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
        } finally {
            // The transaction is ended in finally on every path; it commits only when marked successful.
            VivendimobilDatabase.getInstance().getDatabase().endTransaction();
        }
    }

    /**
     * Replaces one employee's working times in the payload's period. Existing rows with mod_status
     * 0 whose start date falls in the period are deleted, rows with any other status are kept, and
     * then each shift in the payload is saved. No transaction is opened here.
     */
    private final void syncDienstplan(Object obj) {
        Dienstplandaten planSet = (Dienstplandaten) obj;
        // The end is moved to 23:59 so that shifts starting during the last day still fall inside
        // the BETWEEN range.
        planSet.BisDatum.setTime(23, 59);
        BaseDao repo = AppServices.arbeitszeitDao;
        Dienst[] dienste = planSet.Dienste;
        Zeitraum zeitraum = new Zeitraum(planSet.AbDatum, planSet.BisDatum);
        Integer mitarbeiterId = planSet.Mitarbeiter;
        repo.getClass();

        AbstractGenericDao dao = DaoHolderMain.arbeitszeitDao;
        ArrayList<String> args = new ArrayList<>();
        args.add("0");
        // The bind arguments follow the placeholders in order: status 0, the formatted start of
        // AbDatum, the formatted end of BisDatum, then the employee id as text.
        args.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        args.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        args.add("" + mitarbeiterId);

        dao.getDatabase().delete("arbeitszeit",
                "mod_status = ? AND ( datum_ab BETWEEN ? AND ? )  AND mitarbeiter_ref = ?",
                args.toArray(new String[args.size()]));

        if (dienste != null)
            for (Dienst dienst : dienste)
                repo.saveRecord(dienst, false);

        countItems(planSet.Dienste);
    }

    /**
     * Imports assessment surveys with their values and details. When AssessmentSurveys is null
     * nothing is deleted or written, and the transaction opened first is still committed.
     * Otherwise saveNextId runs and the detail decides between clearing the four survey tables and
     * deleting only the listed clients' data.
     */
    private final void syncAssessmentSurveys(Object obj) {
        AssessmentSurveySet assSet = (AssessmentSurveySet) obj;
        PathUtils2.beginDatabaseTransaction();
        AssessmentRepository repo = AppServices.assessmentRepository;
        Survey[] surveys = assSet.AssessmentSurveys;
        WebApiDetail detail = assSet.Details.get(22);
        repo.getClass();
        if (surveys != null) {
            repo.saveNextId();

            SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

            if (detail == null || detail.Parameters == null) {
                DaoHolderMain.surveyDao.clearTable();
                DaoHolderMain.surveyDetailDao.clearTable();
                DaoHolderMain.surveyValueDao.clearTable();
                DaoHolderMain.surveyResultDao.clearTable();
            } else for (Object residentId : detail.Parameters) {
                int mappedId = klientIds.get(((Double) residentId).intValue(), 0);
                AppServices.surveyService.deleteKlientData(mappedId, false);
            }

            for (Survey survey : surveys) {
                // SparseIntArray.get returns 0 for an unknown client, so such a survey is still
                // saved with ResidentId 0.
                survey.ResidentId = klientIds.get(survey.ResidentId);
                DaoHolderMain.surveyDao.save(survey);
                // Values and details reference the survey by its externalId after its save, so the
                // survey must be saved before them.
                for (SurveyValue value : survey.Values) {
                    value.SurveyId = survey.externalId;
                    DaoHolderMain.surveyValueDao.save(value);
                }
                for (SurveyDetail surveyDetail : survey.Details) {
                    surveyDetail.SurveyId = survey.externalId;
                    DaoHolderMain.surveyDetailDao.save(surveyDetail);
                }
            }
        }
        // The count is taken before the commit, while the transaction is still open.
        countItems(assSet.AssessmentSurveys);
        PathAndRequestHelpers.commitTransaction();
    }

    /**
     * Imports client transfers. Only transfers whose client is known locally are kept. Deletion is
     * limited to the clients those transfers reference and to rows with mod_status 0, so other
     * clients' transfers and rows with any other status stay untouched.
     */
    private final void syncVerlegungen(Object obj) {
        Klientdaten klientdaten = (Klientdaten) obj;
        if (klientdaten == null) return;

        BaseDao repo = AppServices.verlegungRepository;
        boolean fullSync = this.fullSync;
        repo.getClass();

        if (klientdaten.Verlegungen != null) {
            final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

            PathUtils2.beginDatabaseTransaction();
            if (fullSync) repo.saveNextId();
            final ArrayList<Integer> referencedKlientIds = new ArrayList<>();
            final ArrayList<Verlegung> importedVerlegungen = new ArrayList<>();
            for (Verlegung verlegung : klientdaten.Verlegungen) {
                // A missing client yields 0 and fails the positive check, so the transfer is
                // dropped.
                int newIdRid = klientIds.get(verlegung.KlientId.intValue());
                if (newIdRid > 0) {
                    verlegung.KlientId = newIdRid;
                    importedVerlegungen.add(verlegung);

                    // Each local client id is collected once for the IN list of the delete below.
                    if (!referencedKlientIds.contains(newIdRid))
                        referencedKlientIds.add(newIdRid);
                }
            }

            ArrayList<String> where = new ArrayList<>();
            // Example: transfers for server clients 5 and 9 mapping to local 12 and 30 give the
            // clause KlientId IN (12, 30) AND mod_status=?, bound to 0.
            String referencedIdRidsString = TextFormatUtils.joinIntegers(
                    ", ", referencedKlientIds.toArray(new Integer[0]));
            where.add("0");
            DaoHolderMain.verlegungKlientDao.deleteWhere(
                    "KlientId IN (" + referencedIdRidsString + ") AND mod_status=?",
                    where.toArray(new String[0]));
            for (Verlegung verlegung : importedVerlegungen) {
                // a transfer keeps its local id, the server's id, so a queued change still finds it
                verlegung.externalId = verlegung.getExtId();
                repo.insertLocal(verlegung);
            }

            PathAndRequestHelpers.commitTransaction();
        }

        countItems(klientdaten.Verlegungen);
    }

    /**
     * Imports prescriptions. Without client parameters, deleteAngebotByRef(0) runs and the
     * prescription and service tables are cleared; with them, deleteChildrenOfType runs once per
     * listed client. Each prescription is then saved with its client translated to the local id.
     */
    private final void syncVerordnungen(Object obj) {
        VerordnungNGSet syncObject = (VerordnungNGSet) obj;

        TypedEntityHandler handler = AppServices.verordnungRepository;
        boolean fullSync = this.fullSync;
        handler.getClass();

        final SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);

        PathUtils2.beginDatabaseTransaction();
        if (fullSync)
            handler.saveNextId();

        WebApiDetail detail = syncObject.Details.get(31);
        if (detail == null || detail.Parameters == null) {
            TypedEntityHandler.deleteAngebotByRef(0);
            DaoHolderMain.verordnungDao.clearTable();
            DaoHolderMain.verordLeistungDao.clearTable();
        } else for (Object residentId : detail.Parameters)
            handler.deleteChildrenOfType(idMap.get(((Double) residentId).intValue(), 0), false);

        if (syncObject.Verordnungen != null)
            for (Verordnung verordnung : syncObject.Verordnungen) {
                verordnung.KlientId = ComposeAndTextHelpers.lookupSparseValue(
                        verordnung.KlientId, idMap);
                handler.saveRecord(verordnung, false);
            }

        PathAndRequestHelpers.commitTransaction();

        countItems(syncObject.Verordnungen);
    }

    /**
     * Imports vital values and turns client warning values into vital thresholds. A full
     * replacement clears the vital values and only the thresholds bound to a client, leaving those
     * without a client. Warning values are converted only when they have a client, are vital
     * limits and carry a non-empty value.
     */
    private final void syncVitalwerte(Object obj) {
        Klientdaten klientdaten = (Klientdaten) obj;

        TypedEntityHandler handler = AppServices.vitalwertRepository;
        boolean fullSync = this.fullSync;
        handler.getClass();

        SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

        PathUtils2.beginDatabaseTransaction();
        if (fullSync)
            handler.saveNextId();

        WebApiDetail detail = klientdaten.Details.get(43);
        if (detail == null || detail.Parameters == null) {
            DaoHolderMain.vitalwertDao.clearTable();
            ArrayList<String> args = new ArrayList<>();
            // The args list is empty because the clause has no placeholder.
            DaoHolderMain.vitalwertArtGrenzwertDao.deleteWhere("KlientId IS NOT NULL",
                    args.toArray(new String[args.size()]));
        } else for (Object residentId : detail.Parameters)
            handler.deleteChildrenOfType(klientIds.get(((Double) residentId).intValue(), 0), false);

        if (klientdaten.Vitalwerte != null)
            for (Vitalwert vitalwert : klientdaten.Vitalwerte) {
                vitalwert.KlientId = ComposeAndTextHelpers.lookupSparseValue(
                        vitalwert.KlientId, klientIds);
                handler.saveRecord(vitalwert, false);
            }

        if (klientdaten.Warnwerte != null)
            for (KlientWarnwert w : klientdaten.Warnwerte)
                if (w.PflegebedId != null && w.isVitalGrenzwert()) {
                    Integer klientId = ComposeAndTextHelpers.lookupSparseValue(w.PflegebedId, klientIds);
                    if (w.sWert.length() > 0) {
                        // Category 0 is stored as 1001 and 1 as 1002; any other category is kept
                        // as received.
                        Integer kategorie = w.BezugKategorie;
                        if (kategorie == 0) kategorie = 1001;
                        else if (kategorie == 1) kategorie = 1002;

                        VitalwertArtGrenzwert g = new VitalwertArtGrenzwert();
                        g.KlientId=klientId;g.VitalwertArtId=kategorie;
                        // Both limits start at -1; WarnwertKennzahl 2 fills WarnMin and 3 fills
                        // WarnMax from sWert, any other value leaves both at -1. Example: Kennzahl
                        // 3 sets WarnMax from sWert while WarnMin stays -1.
                        g.Text=w.sWarnText;g.WarnMin=-1;g.WarnMax=-1;
                        if (w.WarnwertKennzahl == 2)
                            g.WarnMin = AppHelper.parseFloatOr(w.sWert, 0);
                        else if (w.WarnwertKennzahl == 3)
                            g.WarnMax = AppHelper.parseFloatOr(w.sWert, 0);
                        DaoHolderMain.vitalwertArtGrenzwertDao.save(g);
                    }
                }

        PathAndRequestHelpers.commitTransaction();

        countItems(klientdaten.Vitalwerte);
    }

    /**
     * Fills the image bytes of wound photos that already exist locally. A photo is updated only
     * when it has image data, its local record is found, and the stored checksum equals the
     * received one; otherwise it is skipped.
     */
    private final void syncWundFotos(Object obj) {
        WundFoto[] foto = (WundFoto[]) obj;
        BaseDao repo = AppServices.wundFotoRepository;
        repo.getClass();

        // Despite its name, this map comes from the wound photo info table and translates photo
        // ids, not client ids.
        final SparseIntArray klientIds = DaoHolderMain.wundFotoInfoDao.getIdMap(true);

        PathUtils2.beginDatabaseTransaction();

        if (foto != null)
            for (WundFoto f : foto) {
                String bild = f.WD_FOTO_BILD.Bild;
                if (bild != null && bild.length() > 0) {
                    // get returns 0 for an unknown photo id, so findById is asked for 0 and the
                    // null check handles the miss.
                    Integer extId = klientIds.get(f.getExtId().intValue());
                    WundFoto dbFoto = DaoHolderMain.wundFotoInfoDao.findById(extId);
                    if (dbFoto != null && dbFoto.BildPruefSumme.equals(f.BildPruefSumme)) {
                        dbFoto.Picture = Base64.decode(f.WD_FOTO_BILD.Bild, Base64.DEFAULT);
                        repo.saveRecord(dbFoto, false);
                    }
                }
            }

        PathAndRequestHelpers.commitTransaction();

        countItems(foto);
    }

    /**
     * Dispatches by kind. Cases 0 to 4 and 9 are handled inline, 5 to 19 otherwise delegate to the
     * private methods, and any other kind leaves the switch and runs the wound import after it.
     * Each case ends with return so that the wound code runs only for unmatched kinds.
     */
    @Override
    public final void process(Object obj) {
        switch (this.kind) {
            // Care master data. canReplace(23) guards the measure catalog, its parameters, the
            // complex details and the document links. Structures, incontinence firms and articles
            // and the rights exceptions are saved whatever canReplace(23) returns; tags are
            // guarded by canReplace(57).
            case 0: {
                StammdatenPD stammdatenPD = (StammdatenPD) obj;
                if (stammdatenPD.canReplace(23)) {
                    AppServices.standardRepository.saveNextId();

                    try {
                        CatalogDatabase.getInstance().getDatabase().beginTransaction();
                        DaoHolderKatalog.standard.clearTable();
                        DaoHolderKatalog.standardZusatz.clearTable();
                        DaoHolderKatalog.standardEigenschaft.clearTable();

                        DaoHolderMain.mitarbeiterQualiDao.getClass();
                        HashMap<Integer, Integer> qualiIdMap = DaoMitarbeiterQuali.mapIdToBereich();
                        HashMap<String, Integer> qualiNameMap = DaoMitarbeiterQuali.mapInitContToBereich();

                        if (stammdatenPD.MeasureCatalog != null) {
                            // All standards are collected first so that resolveStandardType can
                            // see the whole catalog, not only those already inserted. Duplicate
                            // server ids collapse to the last one, because put replaces the
                            // earlier entry.
                            HashMap<Integer, Standard> dbStandards = new HashMap<>();
                            for (Standard s : stammdatenPD.MeasureCatalog)
                                dbStandards.put(s.externalId = s.getExtId(), s);
                            for (Standard s : dbStandards.values()) {
                                // The rank comes from the qualification id when one is set and
                                // known; otherwise from a prefix match on the qualification name;
                                // failing both it is 0.
                                Integer rang = s.iQualifikation == null ? null : qualiIdMap.get(s.iQualifikation);
                                if (rang == null)
                                    rang = DaoMitarbeiterQuali.findBereichByPrefix(s.Qualifikation, qualiNameMap);
                                s.QualifikationRang = rang != null ? rang.intValue() : 0;
                                s.Berechtigung = StandardCatalog.resolveStandardType(s, dbStandards);
                                // Bit 0x2 of IstFuerStatistik marks area-only measures. Example: 3
                                // has the bit and gives true, 1 does not and gives false.
                                s.NurBereichsmassnahme = (s.IstFuerStatistik & 0x2) == 0x2;

                                DaoHolderKatalog.standard.insert(s);
                            }
                        }

                        if (stammdatenPD.MeasureCatalogAddition != null)
                            for (StandardZusatz zusatz : stammdatenPD.MeasureCatalogAddition) {
                                zusatz.externalId = zusatz.getExtId();
                                DaoHolderKatalog.standardZusatz.insert(zusatz);
                            }
                        if (stammdatenPD.MeasureCatalogDetail != null)
                            for (StandardEigenschaft e : stammdatenPD.MeasureCatalogDetail) {
                                e.externalId = e.getExtId();
                                DaoHolderKatalog.standardEigenschaft.insert(e);
                            }
                        CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        CatalogDatabase.getInstance().getDatabase().endTransaction();
                    }

                    // Parameters live in the main database, so they get their own transaction; a
                    // failure here does not undo the catalog commit above.
                    try {
                        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                        DaoHolderMain.standardParameterDao.clearTable();
                        if (stammdatenPD.MeasureCatalogParameter != null)
                            for (StandardParameter p : stammdatenPD.MeasureCatalogParameter) {
                                p.externalId = p.getExtId();
                                DaoHolderMain.standardParameterDao.insert(p);
                            }
                        VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    }

                    countItems(stammdatenPD.MeasureCatalog);

                    AppServices.leistImKomplexSync.saveAll(stammdatenPD.ComplexDetails, true, true);

                    countItems(stammdatenPD.ComplexDetails);

                    BaseDao repo = AppServices.dokumentVerknuepfungRepository;
                    StandardDokumentVerknuepfung[] verknuepfungen = stammdatenPD.VerknuepfteDokumente;
                    repo.getClass();

                    SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);

                    // Document links are written in the file storage database. They are cleared
                    // only when the payload has a links array, so a missing array keeps the old
                    // links.
                    DateiablageDatabaseHelper.getInstance().getDatabase().beginTransaction();

                    if (verknuepfungen != null) {
                        repo.dao.clearTable();

                        for (StandardDokumentVerknuepfung item : verknuepfungen) {
                            item.externalId = item.getExtId();
                            // A client id is replaced only when it is positive and known locally.
                            // Example: KlientId 8 with no local match gives 0 from get, and 8 is
                            // kept.
                            if (item.KlientId != null && item.KlientId > 0) {
                                int newId = idMap.get(item.KlientId, 0);
                                if (newId > 0) item.KlientId = newId;
                            }

                            repo.insertLocal(item);
                        }
                    }

                    DateiablageDatabaseHelper.getInstance().getDatabase().setTransactionSuccessful();
                    DateiablageDatabaseHelper.getInstance().getDatabase().endTransaction();

                    countItems(stammdatenPD.VerknuepfteDokumente);
                }

                AppServices.strukturRepository.saveAll(stammdatenPD.Strukturen, true, true);

                countItems(stammdatenPD.Strukturen);

                AppServices.inkontinenzFirmaRepository.saveAll(stammdatenPD.IncontinenceFirmas, true, true);

                countItems(stammdatenPD.IncontinenceFirmas);

                AppServices.inkontinenzArtikelRepository.saveAll(stammdatenPD.IncontinenceArticles, true, true);

                countItems(stammdatenPD.IncontinenceArticles);

                AppServices.rechteAusnahmeRepository.saveAll(stammdatenPD.RechteAusnahmen, true, true);

                countItems(stammdatenPD.RechteAusnahmen);

                AppServices.rechteAusnahmeDetailRepository.saveAll(stammdatenPD.RechteAusnahmenDetails, true, true);

                countItems(stammdatenPD.RechteAusnahmenDetails);

                // Tags and their assignments are replaced only when canReplace(57) allows it,
                // independent of the measure catalog.
                if (stammdatenPD.canReplace(57)) {
                    AppServices.tagRepository.saveAll(stammdatenPD.Tags, true, true);

                    countItems(stammdatenPD.Tags);

                    AppServices.tagZuordnungRepository.saveAll(stammdatenPD.TagsZuordnungen, true, true);

                    countItems(stammdatenPD.TagsZuordnungen);
                }
                return;
            }
            // Medication orders for one client. That client's orders with mod_status 0 are deleted
            // first. Each received order is then passed to deleteByExtId: when that returns true
            // the order is not saved, otherwise it is remapped to the local client and saved. The
            // Bestellungen array is iterated without a null check, so it must be present.
            case 1: {
                MediBestelldaten medibestelldaten = (MediBestelldaten) obj;
                BaseDao repo2 = AppServices.medikamentBestellungSync;
                MedikamentBestellung[] bestellungen = medibestelldaten.Bestellungen;
                int klientExtId = medibestelldaten.KlientId;
                repo2.getClass();
                String klientIdArg;
                VivendimobilDatabase.getInstance().getDatabase().beginTransaction();

                final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);
                AbstractGenericDao dao = DaoHolderMain.medikamentBestellungDao;
                // An unknown client yields 0, so the delete is bound to client id 0.
                int klientId = klientIds.get(klientExtId);
                dao.getClass();
                ArrayList<String> args = new ArrayList<>();
                klientIdArg = "" + klientId;
                args.add(klientIdArg);
                args.add("0");
                dao.deleteWhere("plegebed_id=? AND mod_status=?", args.toArray(new String[args.size()]));

                for (MedikamentBestellung bestellung : bestellungen) {
                    if (repo2.deleteByExtId(bestellung.getExtId())) {
                    } else {
                        bestellung.KlientId = ComposeAndTextHelpers.lookupSparseValue(
                                bestellung.KlientId, klientIds);
                        repo2.saveRecord(bestellung, false);
                    }
                }
                PathAndRequestHelpers.commitTransaction();
                countItems(medibestelldaten.Bestellungen);
                return;
            }
            // Medication data, guarded by canReplace(40). Master data is written first:
            // medicaments, unit conversions and ATC codes in the catalog database, pharmacies in
            // the main database. Prescriptions follow in a chain of id maps, and stock accounts
            // come last in their own transaction.
            case 2: {
                MedikamentVerordnungenSet medikamentVerordnungenSet = (MedikamentVerordnungenSet) obj;
                if (medikamentVerordnungenSet != null && medikamentVerordnungenSet.canReplace(40)) {
                    MedikamentStammdatenSet stamm = medikamentVerordnungenSet.Medicaments;
                    if (stamm != null) {
                        BaseDao repo3 = AppServices.medikamentRepository;
                        repo3.getClass();

                        // The whole master data block, pharmacies included, is skipped when
                        // Medicaments is null. Unit conversions and ATC codes are cleared only
                        // when their own arrays are present.
                        if (stamm.Medicaments != null) {
                            try {
                                CatalogDatabase.getInstance().getDatabase().beginTransaction();
                                repo3.saveNextId();
                                repo3.dao.clearTable();

                                if (stamm.Medicaments != null)
                                    for (Medikament m : stamm.Medicaments) {
                                        m.externalId = m.getExtId();
                                        DaoHolderKatalog.medikament.insert(m);
                                    }

                                if (stamm.MedicamentUnitConverts != null) {
                                    DaoHolderKatalog.medikamentEinheit.clearTable();
                                    for (MedikamentEinheit m : stamm.MedicamentUnitConverts) {
                                        m.externalId = m.getExtId();
                                        DaoHolderKatalog.medikamentEinheit.insert(m);
                                    }
                                }

                                if (stamm.AtcCodes != null) {
                                    DaoHolderKatalog.atcCode.clearTable();
                                    for (AtcCode ac : stamm.AtcCodes) {
                                        ac.externalId = ac.getExtId();
                                        DaoHolderKatalog.atcCode.insert(ac);
                                    }
                                }

                                CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                            } finally {
                                CatalogDatabase.getInstance().getDatabase().endTransaction();
                            }

                            try {
                                VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                                if (stamm.Pharmacies != null) {
                                    DaoHolderMain.apothekeDao.clearTable();
                                    for (Apotheke m : stamm.Pharmacies) {
                                        m.externalId = m.getExtId();
                                        DaoHolderMain.apothekeDao.insert(m);
                                    }
                                }
                                VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                            } finally {
                                VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                            }
                        }
                    }
                    MedikamentVerordnungDao dao2 = AppServices.medikamentVerordnungRepository;
                    VerordnungPD[] verordnungen = medikamentVerordnungenSet.Verordnungen;
                    final MedikamentVerordnung[] medikation = medikamentVerordnungenSet.Medikationen;
                    final MedikamentVerordnungEinnahme[] einnahmen = medikamentVerordnungenSet.Einnahmeplaene;
                    final MediVerordEinnahmeRessource[] einnahmenRessource = medikamentVerordnungenSet.EinnahmeplaeneRessource;
                    final MedikamentVerordnungVitalwertMenge[] vorschlaege = medikamentVerordnungenSet.Vorschlaege;
                    final Freigabe[] freigaben = medikamentVerordnungenSet.Freigaben;
                    final PlanungMassnahmeSort[] pSorts = medikamentVerordnungenSet.PlanungSorts;
                    final PlanungMassnahmeZusatz[] pZusaetze = medikamentVerordnungenSet.PlanungZusaetze;
                    boolean fullSync = this.fullSync;
                    dao2.getClass();

                    final SparseIntArray clientIds = DaoHolderMain.klientDao.getIdMap(true);
                    // pesMIds translates prescription ids, medokumentationIds medication ids, and
                    // medikamentTagesPlanIds intake plan ids; each is filled while its rows are
                    // saved and read by the rows that reference them.
                    final SparseIntArray pesMIds = new SparseIntArray();
                    final SparseIntArray medokumentationIds = new SparseIntArray();
                    final SparseIntArray medikamentTagesPlanIds = new SparseIntArray();

                    PathUtils2.beginDatabaseTransaction();

                    if (fullSync)
                        dao2.saveNextId();

                    // Without client parameters, every medication table and the medication-type
                    // sort rows are cleared; with them, deleteByKlient runs for each listed
                    // client.
                    WebApiDetail detail = medikamentVerordnungenSet.Details.get(40);
                    if (detail == null || detail.Parameters == null) {
                        DaoHolderMain.verordnungPdDao.clearTable();
                        DaoHolderMain.medikamentVerordnungDao.clearTable();
                        DaoHolderMain.medikamentVerordnungEinnahmeDao.clearTable();
                        DaoHolderMain.mediVerordEinnahmeRessourceDao.clearTable();
                        DaoHolderMain.medikamentVerordnungVitalwertMengeDao.clearTable();
                        DaoHolderMain.medikamentVerordnungZusatzDao.clearTable();
                        DaoHolderMain.freigabenDao.clearTable();
                        ArrayList<String> args2 = new ArrayList<>();
                        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), PlanungMassnahmeSort.SortTyp_Medikament, "", args2);
                        DaoHolderMain.planungMassnahmeSortDao.deleteWhere("SortTyp=?",
                                args2.toArray(new String[args2.size()]));
                    } else for (Object residentId : detail.Parameters)
                        dao2.deleteByKlient(clientIds.get(((Double) residentId).intValue(), 0), false);

                    if (verordnungen != null)
                        for (VerordnungPD v : verordnungen) {
                            v.KlientId = ComposeAndTextHelpers.lookupSparseValue(v.KlientId, clientIds);
                            DaoHolderMain.verordnungPdDao.save(v);
                            pesMIds.append(v.getExtId(), v.externalId);
                        }

                    if (medikation != null)
                        for (MedikamentVerordnung mv : medikation) {
                            // Medications reference prescriptions, so the prescriptions above must
                            // be saved first to fill pesMIds.
                            mv.VerordnungId = ComposeAndTextHelpers.lookupSparseValue(mv.VerordnungId, pesMIds);
                            DaoHolderMain.medikamentVerordnungDao.save(mv);
                            medokumentationIds.append(mv.getExtId(), mv.externalId);
                        }

                    if (einnahmen != null)
                        for (MedikamentVerordnungEinnahme e : einnahmen) {
                            e.MedikamentVerordId = ComposeAndTextHelpers.lookupSparseValue(e.MedikamentVerordId, medokumentationIds);
                            DaoHolderMain.medikamentVerordnungEinnahmeDao.save(e);
                            medikamentTagesPlanIds.append(e.getExtId(), e.externalId);
                        }

                    if (einnahmenRessource != null)
                        for (MediVerordEinnahmeRessource e : einnahmenRessource) {
                            // A resource references both a medication and an intake plan, so it
                            // needs both maps and must come after both loops.
                            Integer medoId = ComposeAndTextHelpers.lookupSparseValue(e.MedikamentVerordnungId, medokumentationIds);
                            Integer tPlanId = ComposeAndTextHelpers.lookupSparseValue(e.ReferenceId, medikamentTagesPlanIds);
                            e.MedikamentVerordnungId = medoId;
                            e.ReferenceId = tPlanId;
                            DaoHolderMain.mediVerordEinnahmeRessourceDao.save(e);
                        }

                    if (vorschlaege != null)
                        for (MedikamentVerordnungVitalwertMenge en : vorschlaege) {
                            en.MedikamentVerordId = ComposeAndTextHelpers.lookupSparseValue(en.MedikamentVerordId, medokumentationIds);
                            DaoHolderMain.medikamentVerordnungVitalwertMengeDao.save(en);
                        }

                    if (freigaben != null) {
                        for (Freigabe freigabe : freigaben) {
                            // get returns 0 when the medication was not saved in this run.
                            freigabe.TabelleIndex = medokumentationIds.get(freigabe.TabelleIndex);
                            DaoHolderMain.freigabenDao.save(freigabe);
                        }
                    }

                    if (pSorts != null)
                        for (PlanungMassnahmeSort sort : pSorts)
                            if (sort.SortTyp == PlanungMassnahmeSort.SortTyp_Medikament) {
                                sort.KlientId = ComposeAndTextHelpers.lookupSparseValue(sort.KlientId, clientIds);
                                // IndexParam is translated only when positive; 0 or negative
                                // values are stored as received.
                                if (sort.IndexParam > 0)
                                    sort.IndexParam = medokumentationIds.get(sort.IndexParam);
                                DaoHolderMain.planungMassnahmeSortDao.save(sort);
                            }

                    if (pZusaetze != null)
                        for (PlanungMassnahmeZusatz zusatz : pZusaetze) {
                            zusatz.MedikamentVerordnungId = ComposeAndTextHelpers.lookupSparseValue(zusatz.MedikamentVerordnungId, medokumentationIds);
                            DaoHolderMain.medikamentVerordnungZusatzDao.save(zusatz);
                        }

                    PathAndRequestHelpers.commitTransaction();
                    countItems(medikamentVerordnungenSet.Medikationen);

                    BaseDao repo4 = AppServices.bestandKontoRepository;
                    boolean clearFirst = this.fullSync;
                    repo4.getClass();

                    final SparseIntArray bestandKontoToServer = DaoHolderMain.klientDao.getIdMap(true);
                    final SparseIntArray pes3 = new SparseIntArray();
                    // Maps server medicament ids to local ids in the catalog, used for accounts
                    // that point at a medicament.
                    final SparseIntArray serverBestandid = DaoHolderKatalog.medikament.getIdMap(true);

                    PathUtils2.beginDatabaseTransaction();
                    try {
                        if (clearFirst) {
                            repo4.saveNextId();
                        }
                        // The same detail entry as above decides whether all stock accounts are
                        // cleared or only those of the listed clients.
                        WebApiDetail detail2 = medikamentVerordnungenSet.Details.get(40);
                        if (detail2 == null || detail2.Parameters == null) {
                            DaoHolderMain.medikamentBestandKontoDao.clearTable();
                        } else
                            for (Object residentId : detail2.Parameters) {
                                int klientId = bestandKontoToServer.get(((Double) residentId).intValue(), 0);
                                DaoHolderMain.medikamentBestandKontoDao.deleteWhere("KlientId=?", new String[]{"" + klientId});
                            }

                        if (medikamentVerordnungenSet.BestandKontos != null) {
                            for (MedikamentBestandKonto er : medikamentVerordnungenSet.BestandKontos) {
                                // Accounts without BestandskontoId are neither saved nor entered
                                // in pes3.
                                if (er.BestandskontoId != null) {
                                    er.KlientId = bestandKontoToServer.get(er.KlientId);
                                    if (er.BestandskontoTyp == BestandskontoType.MEDIKAMENT) {
                                        // Only medicament-type accounts are remapped, and only
                                        // when the medicament is known; otherwise the server id
                                        // stays. Example: an id that maps to 0 leaves
                                        // BestandskontoId unchanged.
                                        int newId = serverBestandid.get(er.BestandskontoId.intValue());
                                        if (newId > 0) er.BestandskontoId = Double.valueOf(newId);
                                    }
                                    DaoHolderMain.medikamentBestandKontoDao.save(er);
                                    pes3.append(er.getExtId(), er.externalId);
                                }
                            }

                            // Bestandskonto-Verweise der Medikationen auf die lokalen Ids umstellen
                            if (medikamentVerordnungenSet.Medikationen != null)
                            for (MedikamentVerordnung en : medikamentVerordnungenSet.Medikationen) {
                                if (en.BestandskontoId != null) {
                                    // The medications saved earlier are saved again once the
                                    // accounts exist; an account not in pes3 gives 0.
                                    en.BestandskontoId = pes3.get(en.BestandskontoId);
                                    DaoHolderMain.medikamentVerordnungDao.save(en);
                                }
                            }
                        }

                        VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    }
                }
                return;
            }
            // Client characteristics. get returns 0 for an unknown client, and the characteristic
            // is still saved with KlientId 0.
            case 3: {
                Klientdaten klientdaten = (Klientdaten) obj;

                SyncDao repo = AppServices.merkmalRepository;
                boolean fullSync = this.fullSync;
                repo.getClass();

                final SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);

                PathUtils2.beginDatabaseTransaction();
                if (fullSync)
                    repo.saveNextId();

                // Without parameters the characteristic table is cleared; otherwise deleteByKlient
                // runs for each listed client.
                WebApiDetail detail = klientdaten.Details.get(45);
                if (detail == null || detail.Parameters == null) {
                    DaoHolderMain.klientMerkmalDao.clearTable();
                } else for (Object residentId : detail.Parameters)
                    repo.deleteByKlient(klientIds.get(((Double) residentId).intValue(), 0), false);

                if (klientdaten.Merkmale != null)
                    for (KlientMerkmal merkmal : klientdaten.Merkmale) {
                        merkmal.KlientId = klientIds.get(merkmal.KlientId);
                        repo.saveRecord(merkmal, false);
                    }

                PathAndRequestHelpers.commitTransaction();

                countItems(klientdaten.Merkmale);
                return;
            }
            // Care reports. With fullSync, saveNextId runs inside a transaction, and without
            // client parameters the report and reference tables are cleared; with parameters
            // nothing is deleted here. syncFromServer is then called with the flag false.
            case 4: {
                Klientdaten klientdaten = (Klientdaten) obj;
                if (this.fullSync) {
                    PflegeberichtDao repo = AppServices.pflegeberichtRepository;
                    repo.getClass();
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    repo.saveNextId();

                    WebApiDetail detail = klientdaten.Details.get(42);
                    if (detail == null || detail.Parameters == null) {
                        DaoHolderMain.pflegeberichtDao.clearTable();
                        DaoHolderMain.pflegeberichtBezugDao.clearTable();
                    }

                    Pflegebericht[] berichte = klientdaten.Pflegeberichte;
                    if (berichte != null)
                        repo.syncFromServer(berichte, false);

                    PathAndRequestHelpers.commitTransaction();
                } else {
                    // Without fullSync, reports are saved with the flag set to true and without
                    // a transaction opened in this method.
                    AppServices.pflegeberichtRepository.syncFromServer(klientdaten.Pflegeberichte, true);
                }
                countItems(klientdaten.Pflegeberichte);
                return;
            }
            case 5:
                syncPlanung(obj);
                return;
            case 6:
                syncProtDefinitionen(obj);
                return;
            case 7:
                syncProtZuordnungen(obj);
                return;
            case 8:
                syncSisErhebungen(obj);
                return;
            // SIS configuration, replaced only when canReplace(49) allows it. Only the number of
            // Konfigs is added to the count, so that array must be present in that case.
            case 9: {
                SisDefinitionSet definitionSet = (SisDefinitionSet) obj;
                if (definitionSet.canReplace(49)) {
                    AppServices.sisKonfigRepository.saveAll(definitionSet.Konfigs, true, true);
                    AppServices.sisKonfigSetRepository.saveAll(definitionSet.KonfigSets, true, true);
                    addCount(definitionSet.Konfigs.length);
                }
                return;
            }
            case 10:
                syncSchmerzProfile(obj);
                return;
            case 11:
                syncSchmerzProtokolle(obj);
                return;
            case 12:
                syncSignaturen(obj);
                return;
            case 13:
                syncStammdatenPep(obj);
                return;
            case 14:
                syncDienstplan(obj);
                return;
            case 15:
                syncAssessmentSurveys(obj);
                return;
            case 16:
                syncVerlegungen(obj);
                return;
            case 17:
                syncVerordnungen(obj);
                return;
            case 18:
                syncVitalwerte(obj);
                return;
            case 19:
                syncWundFotos(obj);
                return;
        }
        // Wound import, reached for any kind not matched above. Wounds fill wundeIds, wound data
        // is translated through it and fills wdIds, and the photo records are translated through
        // wdIds. Between those steps, stored photos beyond the allowed number are deleted.
        Klientdaten klientdaten = (Klientdaten) obj;

        TypedEntityHandler handler = AppServices.wundeRepository;
        boolean fullSync = this.fullSync;
        handler.getClass();
        SparseIntArray wdIds;

        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
        final SparseIntArray wundeIds = new SparseIntArray();
        wdIds = new SparseIntArray();

        PathUtils2.beginDatabaseTransaction();
        if (fullSync)
            handler.saveNextId();

        // Without client parameters, all six wound tables are cleared; otherwise
        // deleteChildrenOfType runs once per listed client.
        WebApiDetail wdResponse = klientdaten.Details.get(44);
        if (wdResponse == null || wdResponse.Parameters == null) {
            DaoHolderMain.wundeDao.clearTable();
            DaoHolderMain.wunddatenDao.clearTable();
            DaoHolderMain.wundFotoInfoDao.clearTable();
            DaoHolderMain.wunddatenDetailDao.clearTable();
            DaoHolderMain.wundeEinschraenkungDao.clearTable();
            DaoHolderMain.wundeEinflussfaktorDao.clearTable();
        } else for (Object residentId : wdResponse.Parameters)
            handler.deleteChildrenOfType(idMap.get(((Double) residentId).intValue(), 0), false);

        if (klientdaten.Wunden != null)
            for (Wunde wunde : klientdaten.Wunden) {
                // A null client looks up key 0, and an unknown one gets -1; a wound at -1 is
                // skipped and not entered in wundeIds.
                int klientId = idMap.get(wunde.KlientId == null ? 0 : wunde.KlientId, -1);
                if (klientId != -1) {
                    wunde.KlientId = klientId;
                    handler.saveWunde(wunde, false);
                    wundeIds.append(wunde.getExtId(), wunde.externalId);
                }
        }

        if (klientdaten.Wunddaten != null)
            for (Wunddaten wunddaten : klientdaten.Wunddaten) {
                // Wound data is kept only when its wound was imported in this payload; any other
                // entry gets -1 and is dropped.
                int wundeId = wundeIds.get(wunddaten.WundeId == null ? 0 : wunddaten.WundeId, -1);
                if (wundeId != -1) {
                    wunddaten.WundeId = wundeId;
                    TypedEntityHandler wunddatenRepository = AppServices.wunddatenRepository;
                    wunddatenRepository.getClass();
                    wunddatenRepository.saveWunddaten(wunddaten, false);
                    wdIds.append(wunddaten.getExtId(),wunddaten.externalId);
                }
        }

        DaoWundFoto dao = DaoHolderFoto.wundFoto;
        int keepPictures;
        DeviceConfig config;
        PhotoRightRule photoRight = AppContext.woundPicturesModule;

        // Num2 of the device config is the number of photos to keep; without the flag or the
        // config it is 0 and every photo is subject to deletion.
        if (photoRight.isFlagSet() && (config = AppServices.deviceConfigRepository.getConfig(photoRight.extId))!=null) {
            keepPictures = config.Num2;//Anzahl der zu behaltenden Fotos
        } else keepPictures = 0; //ohne Freigabe wird der Bestand geloescht

        // die aeltesten Fotos ueber der erlaubten Anzahl loeschen
        int toDelete = dao.count(null, null) - keepPictures;
        if (toDelete > 0) {
            // Deletes the toDelete oldest rows by Systemzeit through a LIMIT subquery. Example: 25
            // stored and 20 allowed gives toDelete 5, so the five oldest go.
            dao.getDatabase().execSQL(PathAndHashHelpers.plusInt(toDelete,
                    "DELETE FROM wund_foto WHERE _id IN (SELECT _id FROM wund_foto ORDER BY Systemzeit ASC LIMIT ",
                    ")"));
        }

        // Photo records are imported only when isConfigCompatible holds; otherwise only the
        // deletion above applies.
        if (klientdaten.Wundfotos != null && photoRight.isConfigCompatible())
            for (WundFoto p : klientdaten.Wundfotos) {
                p.WunddatenId = ComposeAndTextHelpers.lookupSparseValue(p.WunddatenId, wdIds);
                DaoWundFoto fotoDao = DaoHolderFoto.wundFoto;
                String pruefSumme = p.BildPruefSumme;
                MyDateTime time = p.Systemzeit;
                ArrayList<String> fotoArgs = new ArrayList<>();
                // The same formatted time is passed as both BETWEEN bounds, so only photos with
                // exactly this time and checksum match.
                fotoArgs.add(DaoHelper.formatDateTime(time, true));
                fotoArgs.add(DaoHelper.formatDateTime(time, true));
                fotoArgs.add(pruefSumme);

                // vorhandenes Foto mit gleicher Zeit und Pruefsumme suchen; der letzte Treffer gilt
                Integer fotoId = null;
                Cursor cursor = fotoDao.getDatabase().query("wund_foto", fotoDao.columns,
                        "( Systemzeit BETWEEN ? AND ? )  AND BildPruefSumme = ? ",
                        fotoArgs.toArray(new String[fotoArgs.size()]), null, null, null);
                try {
                    if (cursor != null && cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            try {
                                fotoId = cursor.getInt(0);
                            } catch (Exception e) {
                                // unlesbare Id: vorherigen Wert behalten
                            }
                            cursor.moveToNext();
                        }
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
                // fotoId stays null when no stored photo matched, and the record is then saved
                // without a link to one.
                p.WundFotoId = fotoId;
                AppServices.wundFotoRepository.saveRecord(p, false);
            }

        PathAndRequestHelpers.commitTransaction();

        // The count uses the length of Wunden, so wounds skipped for an unknown client are counted
        // too.
        addCount(klientdaten.Wunden != null ? klientdaten.Wunden.length : 0);
    }
}
