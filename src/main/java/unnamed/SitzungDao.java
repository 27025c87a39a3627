/*
 * Loads, filters, imports, saves and deletes Sitzung rows together with their SitzungLeistung and
 * SitzungEasyplanElement children and their signature, and builds clash and budget warnings for
 * them. The read methods assemble a WHERE text and a matching parameter list and hand both to
 * queryFiltered, which checks read rights, client release and optional group de-duplication before
 * it loads children. The import and merge paths and saveRecord all end in saveWithRelations, which
 * settles the signature first, then inserts or updates the row, and then either saves the children
 * or hands ModFlag 3 sessions to persistSitzung. The sync hooks map client ids, split sessions
 * between sent values and the export queue, and copy server ids back after a post.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ExportData;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BewilligungUeberschreitungType;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.IBudget;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SchweigepflichtTyp;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistungQuelle;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoSitzung;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row reads and writes go through the generic dao given to the constructor, reached as this.dao,
 * or through the other daos held in DaoHolderMain and AppServices.
 */
public final class SitzungDao extends BaseDao {

    /**
     * Only a session with ModFlag 0 is removed; with any other flag the row, its children and its
     * signature all stay, and replaceSitzungen relies on this to keep sessions that were changed
     * locally.
     */
    public final void deleteLocal(Sitzung sitzung) {
        if (sitzung.ModFlag == 0) {

            // Alle Leistungen entfernen
            for (SitzungLeistung leistung : sitzung.Leistungen) {
                // Deletes only the children already held in the object's lists; findByExtId and
                // queryFiltered fill these lists, so an object obtained some other way may carry
                // none and its child rows then stay.
                DaoHolderMain.sitzungLeistungDao.deleteEntity(leistung);
            }

            // Alle Easyplan Elemente entfernen
            for (SitzungEasyplanElement element : sitzung.EasyplanElemente) {
                DaoHolderMain.sitzungEasyplanElementDao.deleteEntity(element);
            }

            // Unterschrift entfernen
            if (sitzung.hasUnterschrift()) {
                // deleteSignsByIds takes a list, so the single id is wrapped.
                List<Integer> ids = Collections.singletonList(sitzung.UnterschriftId);
                AppServices.enumSecond.deleteSignsByIds(ids);
            }

            // The session row goes last, after its children and its signature.
            this.dao.deleteEntity(sitzung);
        }
    }

    @Override
    public final Sitzung findByExtId(Integer extId) {
        // The lookup passes extId to dao.findById, and all children below are then queried by the
        // returned object's externalId.
        Sitzung sitzung = (Sitzung) this.dao.findById(extId);

        if (sitzung != null) {
            // Clearing before addAll makes the lists hold exactly the stored children, even when
            // the object already had entries in them.
            sitzung.Leistungen.clear();
            sitzung.Leistungen.addAll(SitzungDao.loadLeistungen(sitzung.externalId));

            sitzung.EasyplanElemente.clear();
            sitzung.EasyplanElemente.addAll(SitzungDao.loadEasyplanElements(sitzung.externalId));

            if (sitzung.hasUnterschrift()) {
                // When hasUnterschrift is false the Unterschrift field is left as it is.
                sitzung.Unterschrift = AppServices.enumSecond.loadSign(sitzung.UnterschriftId);
            }
        }
        return sitzung;
    }

    /**
     * A null zeitraum returns every session of the client on any date; this path neither drops
     * group duplicates nor loads signatures.
     */
    public final MyArrayList findByKlientAndZeitraum(int klientExtId, Zeitraum zeitraum) {
        ArrayList<String> params = new ArrayList<>();
        StringBuilder whereBuilder = PathAndStringHelpers.newBuilder("KlientId=?");
        // The single placeholder needs exactly one entry in params, and each later entry must
        // follow the order of the ? marks it binds.
        IdArgFiller.addConcatenated(klientExtId, "", params);

        if (zeitraum != null) {
            // BETWEEN includes both bounds, which DaoHelper formats from the start and end dates
            // of the range.
            whereBuilder.append(" AND ( Datum BETWEEN ? AND ? ) ");
            params.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
            params.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        }
        return queryFiltered(whereBuilder, params, false, false);
    }

    /**
     * A mitarbeiterId or tourId of 0 or less leaves that column unfiltered, while zeitraum is
     * dereferenced without a check and must not be null. Each optional piece ends in " AND " so
     * the date clause always closes the expression; for example mitarbeiterId 7 and tourId 0 give
     * "(MitarbeiterId1=? OR ... OR MitarbeiterId4=?) AND ( Datum BETWEEN ? AND ? ) " with params
     * 7, 7, 7, 7, start and end.
     */
    public final MyArrayList findByMitarbeiterTourZeitraum(Zeitraum zeitraum, int mitarbeiterId, int tourId, boolean besondererAusschluss) {
        ArrayList<String> params = new ArrayList<>();
        StringBuilder whereBuilder = new StringBuilder();

        if (mitarbeiterId > 0) {
            //nur definierter Mitarbeiter
            whereBuilder.append("(MitarbeiterId1=? OR MitarbeiterId2=? OR MitarbeiterId3=? OR MitarbeiterId4=?) AND ");
            // Each of the four ? marks binds separately, so the same id is added four times.
            params.add(String.valueOf(mitarbeiterId));
            params.add(String.valueOf(mitarbeiterId));
            params.add(String.valueOf(mitarbeiterId));
            params.add(String.valueOf(mitarbeiterId));
        }

        if (tourId > 0) {
            //nur bestimmte Tour
            whereBuilder.append("TourId=? AND ");
            params.add(String.valueOf(tourId));
        }

        //Datum
        whereBuilder.append("( Datum BETWEEN ? AND ? ) ");
        params.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        params.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));

        return queryFiltered(whereBuilder, params, besondererAusschluss, false);
    }

    /**
     * The caller's whereBuilder is appended to here, so a builder reused across calls would
     * collect the BeratungId condition more than once. The steps run in a fixed order (read
     * rights, client release, group de-duplication), and children and signature are loaded only
     * for sessions that pass all three.
     */
    public final MyArrayList queryFiltered(StringBuilder whereBuilder, ArrayList<String> params, boolean besondererAusschluss, boolean ladeUnterschrift) {
        MyArrayList<Sitzung> sitzungen = new MyArrayList<>();

        if (AppContext.sessionsModule.resolveProgramFlag()) {
            // When resolveProgramFlag is set, only sessions with a BeratungId are read, which also
            // means BeratungId is never null in the release check further down.
            IdArgFiller.appendAll(whereBuilder, " and ", "BeratungId", " IS NOT NULL");
        }

        String where = whereBuilder.toString();
        String[] args = params.toArray(new String[params.size()]);
        // Rows come back without children; they are attached below only for the sessions that are
        // kept.
        ArrayList<Sitzung> query = queryRaw(where, args);

        // The label lets the inner loop over already kept sessions skip the current outer session.
        ausschlussLoop:
        for (Sitzung sitzung : query) {

            //Darf ich die Sitzung überhaupt sehen?
            AccessRights filter = null;
            boolean darfZugreifen = false;
            // Own and foreign sessions are checked against different rights of the same filter; a
            // session without read access is dropped before any further query runs.
            if (AppContext.sessionsModule.isOwnSession(sitzung)) {
                filter = AppServices.protokollFilter;
                darfZugreifen = filter.canRead(BenutzerRecht.ActionEnum.SessionsOwn);
            } else {
                filter = AppServices.protokollFilter;
                darfZugreifen = filter.canRead(BenutzerRecht.ActionEnum.SessionsForeign);
            }

            if (darfZugreifen == false) {
                continue;
            }

            // Nur Klienten, die für den angemeldeten Mitarbeiter freigegeben sind
            if (AppContext.sessionsModule.resolveProgramFlag() == true) {
                ObjectDB pk = AppServices.hashFilter.getCurrentMitarbeiter();
                // When no current employee is found the release check is skipped and the session
                // is kept.
                if (pk != null) {
                    ArrayList<String> freigabeParams = new ArrayList<>();
                    // The five values follow the placeholder order: klient_ref, mitarbeiter_ref,
                    // mitarbeiter_ref!=, schweigepflicht!= and ext_id.
                    freigabeParams.add("" + sitzung.KlientId);
                    freigabeParams.add("" + pk.externalId);
                    freigabeParams.add("" + pk.externalId);
                    freigabeParams.add("" + SchweigepflichtTyp.NichtEntbunden.Id);
                    freigabeParams.add("" + sitzung.BeratungId);
                    // The client counts as released when a matching row is assigned to the current
                    // employee, or when the row is not assigned to them, its schweigepflicht
                    // differs from NichtEntbunden and its ext_id equals the session's BeratungId.
                    boolean klientFreigeschaltet = AppServices.beratungRepository.dao.count("klient_ref=? AND (mitarbeiter_ref=? OR ((mitarbeiter_ref IS NULL OR mitarbeiter_ref!=?) AND schweigepflicht!=? AND ext_id=?))",
                            freigabeParams.toArray(new String[freigabeParams.size()])) > 0;
                    if (klientFreigeschaltet == false) {
                        continue;
                    }
                }
            }

            //Testen ob der Gruppenzähler schon vorhanden ist
            if (besondererAusschluss == true && sitzung.isGruppenSitzung()) {
                Integer gruppenzaehler = sitzung.Gruppenzaehler;
                if (gruppenzaehler != null) {
                    for (Sitzung vorhandene : sitzungen) {
                        if (gruppenzaehler.equals(vorhandene.Gruppenzaehler)) {
                            continue ausschlussLoop;
                        }
                    }
                }
            }
            // The children are appended here, unlike in findByExtId, which clears the lists first.
            sitzung.Leistungen.addAll(SitzungDao.loadLeistungen(sitzung.externalId));
            sitzung.EasyplanElemente.addAll(SitzungDao.loadEasyplanElements(sitzung.externalId));
            if (sitzung.hasUnterschrift() && ladeUnterschrift) {
                // The signature is loaded only when the caller asked for it with ladeUnterschrift.
                sitzung.Unterschrift = AppServices.enumSecond.findSignWithBiometric(sitzung.UnterschriftId, false);
            }

            sitzungen.add(sitzung);
        }
        return sitzungen;
    }

    /**
     * Unlike the other finders, this one passes true and so loads signatures; conflictCheck treats
     * an empty result as a session that stands alone.
     */
    public final MyArrayList findByGruppenzaehler(Integer gruppenzaehler) {
        ArrayList<String> params = new ArrayList<>();
        StringBuilder whereBuilder = PathAndStringHelpers.newBuilder("gruppen_zaehler=?");
        IdArgFiller.addConcatenated(gruppenzaehler, "", params);
        return queryFiltered(whereBuilder, params, false, true);
    }

    /**
     * A null idMap is loaded here. needsRefresh is set before the loop and is not reset in this
     * method.
     */
    public final void importSitzungen(Sitzung[] sitzungen, SparseIntArray idMap) {
        if (idMap == null) {
            // Loading the map once per call serves every session in the array; callers that import
            // several arrays can pass the same map in and avoid reloading it.
            idMap = DaoHolderMain.klientDao.getIdMap(true);
        }
        if (sitzungen != null) {
            // The flag is set for any non-null array, including an empty one.
            AppContext.sessionsModule.needsRefresh = true;
            for (Sitzung sitzung : sitzungen) {
                // KlientId is rewritten through idMap before updateReadOnly and the save read it.
                sitzung.KlientId = ComposeAndTextHelpers.lookupSparseValue(sitzung.KlientId, idMap);
                updateReadOnly(sitzung);
                sitzung.SortTime = new MyDateTime(sitzung.Datum);
                // For example, an Anzahl of 2 on a session with two employees sets the flag to
                // true.
                sitzung.bEinheitSetAuto = sitzung.Anzahl == sitzung.getMitarbeiterAnzahl();
                // Passing false skips the export step at the end of saveWithRelations; unlike
                // mergeSitzungen, this path does not skip records that are still unsent.
                saveWithRelations(sitzung, false);
            }
        }
    }

    /**
     * A null mitarbeiterId fails with a NullPointerException when it is unboxed into the int
     * parameter.
     */
    public final void replaceSitzungen(Sitzung[] sitzungen, Integer mitarbeiterId, Zeitraum zeitraum) {
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);

        // Alle vorhandenen, intern nicht veränderten Sitzungen dieses Mitarbeiters im Zeitraum löschen
        MyArrayList<Sitzung> sitzungList = findByMitarbeiterTourZeitraum(zeitraum, mitarbeiterId, 0, false);
        for (Sitzung oldSitzung : sitzungList) {
            // The static type Sitzung selects deleteLocal(Sitzung), which spares modified
            // sessions, and not the ObjectDB override that routes to persistSitzung.
            this.deleteLocal(oldSitzung);
        }

        // Und die Sitzungen übernehmen
        mergeSitzungen(sitzungen, idMap);
    }

    /**
     * Works in two passes: every incoming session is mapped and checked against the unsent list,
     * which is read once before any save, and only then are the remaining sessions saved. Incoming
     * sessions whose ext id belongs to an unsent local record are skipped, so local changes that
     * are not yet sent are not overwritten.
     */
    public final void mergeSitzungen(Sitzung[] sitzungen, SparseIntArray idMap) {
        if (sitzungen != null) {
            final MyArrayList unsent = new MyArrayList();
            final MyArrayList<Sitzung> forInsert = new MyArrayList<>();

            // The unsent records are copied into a MyArrayList so that findIDbyExtID can search
            // them.
            unsent.addAll(getUnsentRecords());

            for (Sitzung sitzung : sitzungen) {

                Integer importedKlientId = ComposeAndTextHelpers.lookupSparseValue(sitzung.KlientId, idMap);
                sitzung.SortTime = new MyDateTime(sitzung.Datum);
                sitzung.KlientId = importedKlientId;

                // updateReadOnly also changes skipped sessions, because it runs before the
                // duplicate check.
                updateReadOnly(sitzung);

                //Sicherstellen, dass der Rekord nicht doppelt eingefügt wird.
                if (unsent.findIDbyExtID(sitzung.getExtId()) == null) {
                    forInsert.add(sitzung);
                }
            }

            for (Sitzung sitzung : forInsert) {
                saveWithRelations(sitzung, false);
            }
        }
    }

    /**
     * The signature is handled first, because the row stores UnterschriftId. Children are written
     * after the row so that they take sitzung.externalId as it stands after insertLocal or
     * updateLocal.
     */
    public final void saveWithRelations(Sitzung sitzung, boolean syncLeistungen) {
        //Setzen der Klient id für die Unterschrift falls sie vorhanden ist
        if (sitzung.Unterschrift != null) sitzung.Unterschrift.KlientId = sitzung.KlientId;

        //Entfernt die lokale Unterschrift, wenn keine mehr vorhanden ist
        if (sitzung.Unterschrift == null && sitzung.hasUnterschrift()) {
            DaoHolderMain.signDao.deleteEntity(AppServices.enumSecond.loadSign(sitzung.UnterschriftId));
            sitzung.UnterschriftId = null;
        }

        // Breaking out of this block when the signature is already known locally also skips the
        // save and the ModFlag handling at the end of the block.
        unterschrift:
        {
            if (sitzung.Unterschrift != null) {
                Integer unterschriftLocalId = AppServices.enumSecond.getLocalId(sitzung.Unterschrift.getExtId());

                if (unterschriftLocalId != null) {
                    sitzung.UnterschriftId = unterschriftLocalId;
                    break unterschrift;
                }
            } else {
                //Es ist keine Unterschrift vorhanden
                //Hat sich die Sitzung evtl. mit einer vorhandenen Unterschrift überschnitten?
                Sign overlappingSignature = AppServices.enumSecond.findSignAt(sitzung.KlientId, sitzung.Datum, ((sitzung.Unterschrift == null) ? (true) : (false)));

                if (overlappingSignature != null) {
                    ArrayList<String> params = new ArrayList<>();
                    ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), sitzung.KlientId, "", params);
                    params.add(DaoHelper.formatDateTime(sitzung.Datum, true));
                    params.add(sitzung.MitarbeiterId + "");

                    // Counts sessions of the same client at the same instant whose first employee
                    // differs from this session's MitarbeiterId. For example, a stored 10:00
                    // session of client 4 by employee 9 blocks employee 7's session from taking
                    // the signature.
                    int existingSessions = this.dao.count("KlientId=? AND Datum=? AND MitarbeiterId1!=?", params.toArray(new String[params.size()]));

                    // Unterschrift nur übernehmen, wenn zur gleichen Zeit keine Sitzung eines anderen Mitarbeiters existiert
                    if (existingSessions == 0) {
                        if (sitzung.Unterschrift == null) {
                            // The adopted signature gets its biometric signing data before it is
                            // attached.
                            overlappingSignature.BiometricSigningInformation = AppServices.choiceFilter.findBiometricSigning(overlappingSignature.externalId, false);
                            sitzung.Unterschrift = overlappingSignature;
                        } else {
                            if (!overlappingSignature.externalId.equals(sitzung.Unterschrift.externalId)) {
                                for (SignDetail signDetail : overlappingSignature.Details) {
                                    BaseDao signDetailDao = AppServices.enumThird;
                                    for (SignLzDetail lzDetail : signDetail.LzDetails) {
                                        AppServices.signLzDetailDao.deleteLocal(lzDetail);
                                    }
                                    signDetailDao.dao.deleteEntity(signDetail);
                                }
                            }

                            sitzung.Unterschrift.SitzungId = overlappingSignature.SitzungId;
                            sitzung.Unterschrift.externalId = overlappingSignature.externalId;
                        }
                    }
                }
            }

            if (sitzung.Unterschrift != null) {
                sitzung.Unterschrift.KlientId = sitzung.KlientId;

                // The flag is read before saveRecord, so the decisions below use the value the
                // signature had going in.
                int mod_flag = sitzung.Unterschrift.ModFlag;
                AppServices.enumSecond.saveRecord(sitzung.Unterschrift, false);

                // Any non-zero flag marks the session as modified and queues the signature for
                // export.
                if (mod_flag != 0) {
                    sitzung.setModified();

                    AppServices.leistungFilter.enqueueExport(new ExportData(sitzung.Unterschrift));
                }

                // A signature with flag 3 leaves the session without a signature id; otherwise the
                // id is copied from the signature after its save.
                if (mod_flag == 3) {
                    sitzung.UnterschriftId = null;
                } else {
                    sitzung.UnterschriftId = sitzung.Unterschrift.externalId;
                }
            }
        }

        // When clearStaleId returns true the row is inserted, otherwise it is updated. ModFlag 3
        // rows skip the update here because persistSitzung updates or deletes them itself.
        if (clearStaleId(sitzung)) {
            this.insertLocal(sitzung);
        } else {
            if (sitzung.ModFlag != 3) this.updateLocal(sitzung);
        }

        if (sitzung.ModFlag == 3) {
            persistSitzung(sitzung);
        } else {
            for (SitzungLeistung sitzungLeistung : sitzung.Leistungen) {
                // Every child is relinked to the session's current externalId before it is saved.
                sitzungLeistung.SitzungId = sitzung.externalId;
                DaoHolderMain.sitzungLeistungDao.save(sitzungLeistung);
            }

            BaseDao easyplanService = AppServices.sitzungEasyplanElementService;
            for (SitzungEasyplanElement easyplanElement : sitzung.EasyplanElemente) {
                ArrayList<String> params = new ArrayList<>();
                params.add(sitzung.externalId + "");
                params.add(easyplanElement.ElementId + "");

                // An existing row for the same session and element is reused, so no duplicate is
                // written. For example, an incoming element 12 with Dauer 30 and a stored row with
                // Dauer 15 save the stored row with Dauer 30; an incoming flag 3 marks the stored
                // row with 3 instead.
                SitzungEasyplanElement element = (SitzungEasyplanElement) easyplanService.dao.findSingle("sitzungId=? AND elementId=?", params.toArray(new String[params.size()]));

                if (element == null) {
                    easyplanElement.SitzungId = sitzung.externalId; // Relation aufbauen

                } else {
                    if (easyplanElement.ModFlag != 3) {
                        element.Dauer = easyplanElement.Dauer;
                    } else {
                        element.ModFlag = 3;
                    }
                    easyplanElement = element;
                }

                easyplanService.saveRecord(easyplanElement, false);
            }

            // Export only runs when it was requested and capture has not started; it calls the
            // BaseDao version directly, not the override in this class.
            if (syncLeistungen && !sitzung.isErfassungGestartet()) {
                super.groupAndExport(sitzung, syncLeistungen);
            }
        }
    }

    /**
     * The checks run in a fixed order: without edit rights the result is ALLE whatever the
     * signature, a signed and unmodified session is NUR_ABRECHNUNG, and anything else is KEINE.
     * For example, an editable signed session with ModFlag 1 gets KEINE; a null session is
     * ignored.
     */
    public static void updateReadOnly(Sitzung sitzung) {
        if (sitzung != null) {
            if (AppContext.sessionsModule.canEditSession(sitzung) == false) {
                sitzung.ReadOnly = Sitzung.ReadOnlyTyp.ALLE.getValue();

            } else if (sitzung.Unterschrift != null && sitzung.ModFlag == 0) {
                sitzung.ReadOnly = Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue();

            } else {
                sitzung.ReadOnly = Sitzung.ReadOnlyTyp.KEINE.getValue();

            }
        }
    }

    /**
     * Deletes the children and marks the signature 3. A session that already exists stays as a row
     * via update and is removed through the export, which returns true. A new session is marked
     * for export and then deleted locally, and the result of that delete is returned.
     */
    public final boolean persistSitzung(Sitzung sitzung) {
        //Leistungen der Sitzung löschen
        for (SitzungLeistung sitzungLeistung : sitzung.Leistungen) {
            // Only the children held in the object's lists are deleted.
            DaoHolderMain.sitzungLeistungDao.deleteEntity(sitzungLeistung);
        }

        // Alle Easyplan Elemente entfernen
        for (SitzungEasyplanElement element : sitzung.EasyplanElemente) {
            DaoHolderMain.sitzungEasyplanElementDao.deleteEntity(element);
        }

        //Löschen der Unterschrift über den anderen Service
        if (sitzung.Unterschrift != null) {
            // The signature is removed by saving it with flag 3 through its own service, not by
            // deleting its row here.
            sitzung.Unterschrift.ModFlag = 3;
            AppServices.enumSecond.saveRecord(sitzung.Unterschrift, false);
            sitzung.UnterschriftId = null;
        }

        // The id is normalised before isNew decides which branch runs.
        sitzung.setExtId(this.toExtIdOrNull(sitzung.externalId));

        if (sitzung.isNew() == false) {
            // The row stays, carrying its ModFlag 3, so the export logic can report the deletion.
            this.dao.update(sitzung);

            if (sitzung.isErfassungGestartet() == false) {
                //Löschen von Sitzungen passiert über die reguläre Exportlogik
                super.groupAndExport(sitzung, true);
            }

            return true;

        } else {
            // The session is queued before its row is deleted, while the object still holds its
            // data.
            w1ExportMarkSitzung(sitzung);
            return this.dao.deleteEntity(sitzung);
        }
    }

    private static void w1ExportMarkSitzung(Sitzung sitzung) {
        AppServices.leistungFilter.enqueueExport(new ExportData(sitzung));
    }

    /**
     * A prescription is assigned only when the layout field exists and is active and the
     * prescription module flag is set, and only when exactly one candidate is found; with zero or
     * several candidates VerordnungId is left unchanged.
     */
    public static void autoAssignVerordnung(Integer sitzungKlientId, MyDateTime sitzungDatum, SitzungLeistung sitzungLeistung) {
        LayoutFeld ffVerordnung = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungVerordnung, null);
        boolean bErmittleVerordnung = ffVerordnung != null && ffVerordnung.isActive() && AppContext.prescriptionModule.isFlagSet();
        if (bErmittleVerordnung) {
            ArrayList<Verordnung> auswahlListe = AppServices.jkFilterMain.findVerordnungenForLeistung(sitzungDatum, sitzungKlientId, sitzungLeistung.LeistungId);

            if (auswahlListe.size() == 1) {
                sitzungLeistung.VerordnungId = auswahlListe.get(0).getExtId();
            }
        }
    }

    /**
     * Methode zum bauen einer Vorschlags Leistungsliste
     */
    public static ArrayList<SitzungLeistung> autoCreateGroupSessions(Integer mitarbeiterId, MyDateTime datum) {
        ArrayList<SitzungLeistung> sitzungLeistungen = new ArrayList<>();

        BaseDao leistungenDao = AppServices.leistungDao;
        ArrayList<String> params = new ArrayList<>();
        // Both placeholders, IstGruppe=? and SitzungTyp>?, bind "0".
        params.add("0");
        params.add("0");
        ArrayList<Leistung> gruppenLeistungen = leistungenDao.dao.findList("IstGruppe=? AND SitzungTyp>?", "ParentId", params.toArray(new String[params.size()]));

        for (Leistung gruppenLeistung : gruppenLeistungen) {
            ArrayList<Bewilligung> genehmigungenList = AppServices.choiceSixth.findValidBewilligungen(datum, mitarbeiterId, gruppenLeistung.externalId);

            // A service with exactly one valid approval becomes a suggestion, a service without
            // one is skipped, and a service with several discards every suggestion and stops the
            // loop.
            if (genehmigungenList.size() == 1) {
                SitzungLeistung sitzungLeistung = new SitzungLeistung();
                sitzungLeistung.ModFlag = 2;
                sitzungLeistung.LeistungId = gruppenLeistung.externalId;
                sitzungLeistung.BewilligungId = genehmigungenList.get(0).externalId;
                sitzungLeistung.Quelle = SitzungLeistungQuelle.Automatisch.Id;
                SitzungDao.autoAssignVerordnung(mitarbeiterId, datum, sitzungLeistung);
                sitzungLeistungen.add(sitzungLeistung);

            } else if (genehmigungenList.size() > 1) {
                //Mehr als eine Bewilligung gefunden, Bewilligungszuweisung ist nötig
                sitzungLeistungen.clear();
                break;
            }
        }

        // Mehrere Gruppenleistungen bewilligt: keine eindeutige Auswahl möglich
        if (sitzungLeistungen.size() > 1) {
            sitzungLeistungen.clear();
        }

        return sitzungLeistungen;
    }

    /**
     * A null id returns a new empty list without a query; otherwise children are matched on
     * SitzungId.
     */
    public static ArrayList<SitzungLeistung> loadLeistungen(Integer sitzungExtId) {
        if (!(sitzungExtId == null)) {
            ArrayList<String> params = new ArrayList<>();
            IdArgFiller.addConcatenated(sitzungExtId, "", params);
            String where = "SitzungId=?";
            String[] args = params.toArray(new String[params.size()]);

            ArrayList<SitzungLeistung> query = DaoHolderMain.sitzungLeistungDao.findList(where, null, args);
            return query;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same as loadLeistungen, but against the easyplan table and its lowercase sitzungId column.
     */
    public static ArrayList<SitzungEasyplanElement> loadEasyplanElements(Integer sitzungExtId) {
        if (!(sitzungExtId == null)) {
            ArrayList<String> params = new ArrayList<>();
            IdArgFiller.addConcatenated(sitzungExtId, "", params);
            String where = "sitzungId=?";
            String[] args = params.toArray(new String[params.size()]);

            ArrayList<SitzungEasyplanElement> query = DaoHolderMain.sitzungEasyplanElementDao.findList(where, null, args);
            return query;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds one block of text: a line for each employee who has a clashing session or special
     * task, then a line for each group member whose client has a clashing session, headed by the
     * session date. A null session or no clash returns an empty string.
     */
    public final String conflictCheck(Sitzung sitzung, EigenschaftZuord filter, Integer additionalSitzungExtId) {
        StringBuilder warning = new StringBuilder();

        if (sitzung != null) {

            // Für alle Mitarbeiter der Sitzung eine Überschneidungsprüfung machen
            StringBuilder dummy = new StringBuilder();
            String mitarbeiterWarnung = null;
            // The four employee slots are checked in order, and empty slots are skipped.
            for (Integer mitarbId : new Integer[]{sitzung.MitarbeiterId, sitzung.Mitarbeiter2Id, sitzung.Mitarbeiter3Id, sitzung.Mitarbeiter4Id}) {
                if (mitarbId == null) {
                    continue;
                }

                Person p = (Person) AppServices.mitarbeiterFilter.findByExtId(mitarbId);
                // Employees that cannot be found are named with a generic label from the
                // resources.
                String author = p != null ? p.toNameVorname() : Global.appContext.getString(R.string.sitzung_adapter_mitarbeiter_bereich);

                StringBuilder where = new StringBuilder();
                ArrayList<String> params = new ArrayList<>();

                // The four conditions form one bracketed OR group, with one parameter for each
                // slot.
                DaoHelper.appendCondition(where, params, "( ", "MitarbeiterId1", " = ?", PathAndStringHelpers.concatValue(mitarbId, ""));
                DaoHelper.appendCondition(where, params, " OR ", "MitarbeiterId2", " = ?", PathAndStringHelpers.concatValue(mitarbId, ""));
                DaoHelper.appendCondition(where, params, " OR ", "MitarbeiterId3", " = ?", PathAndStringHelpers.concatValue(mitarbId, ""));
                DaoHelper.appendCondition(where, params, " OR ", "MitarbeiterId4", " = ?)", PathAndStringHelpers.concatValue(mitarbId, ""));

                SitzungDao.appendClash(sitzung, where, params);

                // Vom Filter ausgenommene Sitzungen erzeugen keine Mitarbeiter-Warnung
                if (SitzungDao.matchesFilter(sitzung, where, filter)) {
                    mitarbeiterWarnung = "";
                    break;
                }

                String mitarb;
                // Only the first clashing client is named; the others are counted, so three
                // clashes give the first name plus a note about 2 more.
                ArrayList<StringValue> listKlientNamen = DaoHolderMain.sitzungDao.queryKlientIds(where.toString(), params.toArray(new String[params.size()]), true);
                if (listKlientNamen.isEmpty() == false) {
                    //Erster Klient
                    Person client = AppServices.contactFilter.findByExtId(listKlientNamen.get(0).Value);
                    mitarb = " " + Global.appContext.getString(R.string.sitzung_adapter_bei_klient, (client != null ? client.toNameVorname() : Global.appContext.getString(R.string.sitzung_adapter_klient_bereich)));
                    if (listKlientNamen.size() > 1) {
                        mitarb = PathAndStringHelpers.newBuilderStrings(mitarb, " ").append(Global.appContext.getString(R.string.sitzung_adapter_klient_Weitere, listKlientNamen.size() - 1)).toString();
                    }
                    dummy.append(author + mitarb + "\r\n");
                } else {
                    mitarb = "";
                }
                // The window runs from Datum plus 1 minute to Datum plus Dauer minus 1, and a task
                // matches when datum_ab is at most the end and datum_bis is at least the start.
                // For example, a 10:00 session of 60 minutes checks 10:01 to 10:59, which a task
                // from 10:59 to 11:30 touches but one from 11:00 does not.
                if (AppContext.careVisitsModule.isFlagSet()) {
                    // Überschneidung mit einer Sonderaufgabe des Mitarbeiters prüfen
                    MyDateTime von = new MyDateTime(sitzung.Datum);
                    von.addMinutes(1);

                    MyDateTime bis = new MyDateTime(sitzung.Datum);
                    bis.addMinutes(sitzung.Dauer - 1);

                    Zeitraum zeitraum = new Zeitraum(von, bis);

                    BaseDao einsatzDao = AppServices.einsatzDao;
                    ArrayList<String> einsatzParams = new ArrayList<>();
                    StringBuilder einsatzWhere = new StringBuilder("mitarbeiter_ref =?  AND aufgabe_ref > 0 AND datum_ab<=? AND datum_bis>=?");
                    IdArgFiller.addConcatenated(mitarbId, "", einsatzParams);
                    einsatzParams.add(DaoHelper.formatDateTime(zeitraum.BisDatum, true));
                    einsatzParams.add(DaoHelper.formatDateTime(zeitraum.AbDatum, true));
                    // additionalSitzungExtId leaves out the Einsatz row whose _id equals it.
                    if (additionalSitzungExtId != null) {
                        einsatzWhere.append(" AND _id<>?");
                        einsatzParams.add("" + additionalSitzungExtId);
                    }
                    Einsatz mitarbeiterEinsatz = (Einsatz) einsatzDao.dao.findUnique(einsatzWhere.toString(), einsatzParams.toArray(new String[einsatzParams.size()]));

                    if (mitarbeiterEinsatz != null) {
                        dummy.append(author + PathAndStringHelpers.newBuilderStrings(mitarb, " ").append(Global.appContext.getString(R.string.sitzung_adapter_sonderaufgabe_ueberschneidung, mitarbeiterEinsatz.toString())).toString() + "\r\n");
                    }
                }
            }
            // A null value means the filter did not exempt the session, so the collected lines are
            // used.
            if (mitarbeiterWarnung == null) {
                mitarbeiterWarnung = dummy.toString();
            }
            if (TextUtils.isEmpty(mitarbeiterWarnung) == false) {
                warning.append(mitarbeiterWarnung);
            }

            // Überschneidungen für die Klienten der Sitzung bzw. der Gruppe prüfen
            StringBuilder toKlient = new StringBuilder();
            String klientWarnung = null;
            // The group members come through queryFiltered, so only members the user may read are
            // checked; an empty result makes the session stand alone.
            ArrayList<Sitzung> basislist = findByGruppenzaehler(sitzung.Gruppenzaehler);
            if (basislist.isEmpty()) {
                basislist = new ArrayList<>();
                basislist.add(sitzung);
            }
            for (Sitzung aktuellesObjekt : basislist) {
                StringBuilder von = new StringBuilder();
                ArrayList<String> params = new ArrayList<>();
                von.append("KlientId");
                von.append(" = ?");
                IdArgFiller.addConcatenated(aktuellesObjekt.KlientId, "", params);

                // The time window and the exclusions always come from the edited session; only
                // KlientId changes from member to member.
                SitzungDao.appendClash(sitzung, von, params);

                if (SitzungDao.matchesFilter(sitzung, von, filter)) {
                    klientWarnung = "";
                    break;
                }

                ArrayList<StringValue> listKlientNamen = DaoHolderMain.sitzungDao.queryKlientIds(von.toString(), params.toArray(new String[params.size()]), false);
                if (listKlientNamen.isEmpty() == false) {
                    //Erster Klient
                    Person client = AppServices.contactFilter.findByExtId(listKlientNamen.get(0).Value);
                    // A member with a clash adds one line naming the first clashing client.
                    toKlient.append(Global.appContext.getString(R.string.sitzung_adapter_klient, (client != null ? client.toNameVorname() : Global.appContext.getString(R.string.sitzung_adapter_klient_bereich))) + "\r\n");
                }
            }
            if (klientWarnung == null) {
                klientWarnung = toKlient.toString();
            }
            if (TextUtils.isEmpty(klientWarnung) == false) {
                warning.append(klientWarnung);
            }

            if (TextUtils.isEmpty(warning.toString()) == false) {
                // The date header is put in front only when there is at least one warning line.
                warning.insert(0, "\r\n" + TextFormatUtils.formatDateTime(sitzung.Datum, true, true, false, false) + ":\n");
            }
        }
        return warning.toString();
    }

    /**
     * A stored session clashes when its end, Datum plus Dauer minutes in SQLite, is at or after
     * start plus 1 minute and its Datum is at or before start plus Dauer minus 1. For example, a
     * 10:00 session of 30 minutes binds 10:01 and 10:29, so a stored 9:30 to 10:00 session does
     * not clash but one starting at 10:29 does.
     */
    public static void appendClash(Sitzung guineaPig, StringBuilder currentQuery, ArrayList<String> params) {
        /*
         * Die Zeitspanne wird an beiden Enden um 1 Minute verkürzt, damit aneinander grenzende Sitzungen keine Überschneidung auslösen
         */
        currentQuery.append(" AND datetime(Datum, printf('+%s minutes' , Dauer)) >= ?  AND ");
        currentQuery.append("Datum");
        currentQuery.append(" <= ?");

        MyDateTime dateWithOffset = new MyDateTime(guineaPig.Datum);
        dateWithOffset.addMinutes(1);

        params.add(DaoHelper.formatDateTime(dateWithOffset, true));
        MyDateTime dateWithOffset2 = new MyDateTime(guineaPig.Datum);
        dateWithOffset2.addMinutes(guineaPig.Dauer - 1);
        params.add(DaoHelper.formatDateTime(dateWithOffset2, true));

        currentQuery.append(" AND ");
        currentQuery.append("sitzungen");
        // Rows with mod_status 3 are not counted as clashes.
        IdArgFiller.appendAll(currentQuery, ".", "mod_status", " <> ?");
        params.add("3");

        // Die Sitzung selbst ausschließen
        if (guineaPig.externalId != null) {
            IdArgFiller.appendAll(currentQuery, " AND ", "sitzungen", ".", "_id");
            ComposeAndTextHelpers.appendAndAddToList(PathAndStringHelpers.prependAndReset(" <> ?", currentQuery), guineaPig.externalId, "", params);
        }

        //und bei Gruppensitzungen darf jeweils die Session der Gruppe nicht verglichen werden
        if (guineaPig.Gruppenzaehler != null) {
            IdArgFiller.appendAll(currentQuery, " AND (", "gruppen_zaehler", " IS NULL OR ", "gruppen_zaehler");
            ComposeAndTextHelpers.appendAndAddToList(PathAndStringHelpers.prependAndReset(" <> ?)", currentQuery), guineaPig.Gruppenzaehler, "", params);
        }
    }

    /**
     * A true result means the session is exempt and no clash query should run; a false result may
     * leave extra conditions appended to the builder.
     */
    public static boolean matchesFilter(Sitzung sitzung, StringBuilder builder, EigenschaftZuord filter) {
        if (filter != null) {

            EigenschaftZuordParam textParam = filter.getParamByPosition(1);
            // The status condition applies only when position 1 holds text; a session whose own
            // Status is not in that text is exempt, and otherwise clash partners are limited to
            // the listed statuses.
            if (textParam != null && TextUtils.isEmpty(textParam.TextValue) == false) {
                // Sitzungen, deren Status nicht im Filter steht, werden nicht geprüft
                if (textParam.findIntInTextValue(sitzung.Status) == -1) {
                    return true;
                }
                IdArgFiller.appendAll(builder, " AND ", "Status", " IN (");
                builder.append(textParam.TextValue);
                builder.append(")");
            }

            EigenschaftZuordParam needsBewilligungParam = filter.getParamByPosition(2);
            // When position 2 is 1, a session is exempt unless at least one of its children has a
            // flag other than 3 and a positive BewilligungId. With a null Leistungen list the
            // condition is appended without that check.
            if (needsBewilligungParam != null && needsBewilligungParam.IntValue != null && needsBewilligungParam.IntValue.equals(1)) {
                ArrayList<SitzungLeistung> leistungen = sitzung.Leistungen;
                if (leistungen != null) {
                    boolean atLeastOneActiveLeistung = false;
                    for (SitzungLeistung sitzungLeistung : leistungen) {
                        if (sitzungLeistung.ModFlag != 3 && sitzungLeistung.BewilligungId != null && sitzungLeistung.BewilligungId > 0) {
                            atLeastOneActiveLeistung = true;
                        }
                    }
                    if (atLeastOneActiveLeistung == false) {
                        return true;
                    }
                }

                IdArgFiller.appendAll(builder, " AND ", "SitzungLeistungen", ".", "BewilligungId");
                builder.append(" IS NOT NULL");
            }
        }
        return false;
    }

    /**
     * The total sums the session's own share (only when the session is new, and divided by Gruppe
     * for group sessions) and the shares of performed sessions on the same approval that have
     * ext_id 0 or null and whose date lies in the budget period. For example, a new 3-hour session
     * in a group of 3 adds 1.0, and one unsent 2-hour single session brings the total to 3.0. The
     * StringValue stays empty unless the budget is exceeded.
     */
    public static StringValue budgetExceededValue(Sitzung sitzung, IBudget leistung) {
        StringValue stringValue = new StringValue();
        String bildschirmText = "";

        double budglet = 0;

        if (sitzung.isNew()) {
            if (sitzung.isGruppenSitzung()) {
                budglet = sitzung.getDauerStdOrEinheit() / sitzung.Gruppe;
            } else {
                budglet = sitzung.getDauerStdOrEinheit();
            }
        }
        Integer bewilligungId = leistung.getBewilligungId();

        {
            // Durchgeführte, noch nicht übertragene Sitzungen zur selben Bewilligung
            String whereSql = "SELECT * FROM sitzungen " +
                    "INNER JOIN SitzungLeistungen " +
                    "ON sitzungen._id = SitzungLeistungen.SitzungId " +
                    "WHERE sitzungen.Status = ? AND  ( sitzungen.ext_id = 0 OR sitzungen.ext_id is null  ) " +
                    " AND SitzungLeistungen.BewilligungId = ?";

            ArrayList<String> argumente = new ArrayList<>();

            int SessionStatus = SitzungStatus.getDurchgefuehrt();
            argumente.add(SessionStatus + "");
            argumente.add(bewilligungId + "");

            AbstractGenericDao sitzungDao = DaoHolderMain.sitzungDao;
            ArrayList uebergewicht = new MyArrayList<>();
            Cursor cursor = null;
            try {
                // The query runs directly on the database; rows that fail toObject are skipped
                // after their stack trace is printed, and the finally block closes the cursor on
                // every path.
                cursor = sitzungDao.getDatabase().rawQuery(whereSql, argumente.toArray(new String[argumente.size()]));
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        try {
                            uebergewicht.add(sitzungDao.toObject(cursor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        cursor.moveToNext();
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            for (Sitzung unterschiedsSitzung : (ArrayList<Sitzung>) uebergewicht) {
                //Aktuelles Objekt nicht vergleichen, Gruppensitzungen nicht mehrfach zählen
                if (unterschiedsSitzung.externalId.equals(sitzung.externalId) == false) {
                    if (leistung.includesDay(unterschiedsSitzung.Datum) == true) {
                        if (unterschiedsSitzung.isGruppenSitzung()) {
                            if (unterschiedsSitzung.Gruppenzaehler.equals(sitzung.Gruppenzaehler) == false) {
                                budglet += unterschiedsSitzung.getDauerStdOrEinheit() / unterschiedsSitzung.Gruppe;
                            }
                        } else {
                            budglet += unterschiedsSitzung.getDauerStdOrEinheit();
                        }
                    }
                }
            }
        }

        // The position 0 parameter may be null; it is passed to the budget check as it is and
        // fills Text2 with its percent text only when present.
        EigenschaftZuordParam mfzParam = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_FLSBudgetGrenze, 0);
        BewilligungUeberschreitungType budgetType = leistung.isBudgetUeberschritten(budglet, mfzParam);
        boolean bBudgetWarnung = !BewilligungUeberschreitungType.NICHT_UEBERSCHRITTEN.equals(budgetType);
        if (bBudgetWarnung) {
            stringValue.Value = budgetType.Value;

            bildschirmText = leistung.toBudgetString(budglet);
            stringValue.Text = bildschirmText;

            bildschirmText = "";
            if (mfzParam != null) {
                bildschirmText = mfzParam.getIntValueAsPercentString();
            }
            stringValue.Text2 = bildschirmText;
        }
        return stringValue;
    }

    /**
     * SparseIntArray.get returns 0 for an unknown key, so sessions whose client is not in the map
     * are dropped. A null KlientId fails with a NullPointerException at intValue.
     */
    @Override
    public final List passThrough(List list) {
        ArrayList<Sitzung> sitzungen = new ArrayList<>();

        final SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(false);
        for (Object sitzung : list) {

            Sitzung item = (Sitzung) sitzung;
            item.KlientId = idMap.get(item.KlientId.intValue());

            //Klient unbekannt: Sitzung nicht übernehmen
            if (item.KlientId != 0) {
                sitzungen.add(item);
            }

            //KlientExtID der Unterschrift korrigieren
            if (item.Unterschrift != null) item.Unterschrift.KlientId = item.KlientId;
        }
        return sitzungen;
    }

    /**
     * Acts only when the first result detail has State 1. A negative Gruppenzaehler is replaced
     * with the server id, first on the other local sessions that share it and then on this one; a
     * second detail that reports success moves the signature to its server id. Read-only state is
     * then recalculated and the row is updated.
     */
    @Override
    public final void onElementResult(PostElementResult postResult, ObjectDB element) {
        Sitzung sitzung = (Sitzung) element;

        if (sitzung != null) {
            List<PostElementResultDetail> details = postResult.Details;

            if (details != null && (details.isEmpty() == false)) {
                PostElementResultDetail result = postResult.Details.get(0);

                if (result != null && result.State == 1) {
                    // Lokalen negativen Gruppenzähler durch den Wert des Servers ersetzen
                    if (sitzung.Gruppenzaehler != null && sitzung.Gruppenzaehler < 0) {
                        // The lookup uses the old negative value, so it must run before the
                        // counter is overwritten below; because it goes through queryFiltered,
                        // only readable sessions are updated.
                        MyArrayList<Sitzung> lokaleGruppenSitzungen = findByGruppenzaehler(sitzung.Gruppenzaehler);
                        for (Sitzung oldSitzung : lokaleGruppenSitzungen) {
                            // aktualisiere nur die anderen, nicht mich selbst
                            if (sitzung.externalId != null && !sitzung.externalId.equals(oldSitzung.externalId)) {
                                oldSitzung.Gruppenzaehler = result.ServerId;
                                this.updateLocal(oldSitzung);
                            }
                        }

                        // updated Values auf aktuelles Objekt übertragen
                        sitzung.Gruppenzaehler = result.ServerId;
                    }

                    // Signatur extid korrigieren
                    if (postResult.Details.size() > 1) {
                        result = postResult.Details.get(1);

                        if (result != null && result.isSuccess()) {
                            if (sitzung.hasUnterschrift()) {
                                // After setIds, the signature is reloaded through enumSecond's dao
                                // by UnterschriftId.
                                DaoHolderMain.signDao.setIds(sitzung.UnterschriftId, result.ServerId);
                                sitzung.Unterschrift = (Sign) AppServices.enumSecond.dao.findById(sitzung.UnterschriftId);
                            }
                        }
                    }

                    //Bei erfolgreicher Übertragung zum Server updaten
                    updateReadOnly(sitzung);

                    updateLocal(sitzung);
                }
            }
        }
    }

    @Override
    public final boolean groupAndExport(ObjectDB modelObj, boolean deleteOnStateDelete) {
        Sitzung modelLeistung = (Sitzung) modelObj;

        if (modelLeistung != null) {
            if (deleteOnStateDelete == true) {
                if (modelLeistung.isErfassungGestartet() == false) {
                    return super.groupAndExport(modelLeistung, deleteOnStateDelete);
                }
            }
        }
        return false;
    }

    @Override
    public final void deleteLocal(ObjectDB model) {
        // Generic deletions go through persistSitzung, unlike the deleteLocal(Sitzung) overload; a
        // model that is not a Sitzung fails at the cast.
        persistSitzung((Sitzung) model);
    }

    @Override
    public final Data buildSyncData(SyncType request, MyDateTime lastSync) {
        // After client mapping, performed and planned group sessions are placed in Data.Values,
        // and every other session is queued through enqueueExport and left out of Values. For
        // example, a single session is queued while a planned group session is sent.
        List<ObjectDB> sitzungen = collectForSync(request, lastSync);

        sitzungen = passThrough(sitzungen);

        ArrayList<Sitzung> realSitzungen = new ArrayList<>();
        ArrayList<Sitzung> softSitzungen = new ArrayList<>();

        for (ObjectDB exportable : sitzungen) {

            Sitzung sitzung = (Sitzung) exportable;

            if (sitzung.isGruppenSitzungDurchgefuehrt() == true) {
                realSitzungen.add(sitzung);

            } else if (sitzung.isGruppenSitzungGeplant() == true) {
                //geplante Gruppensitzungen werden ebenfalls übertragen
                realSitzungen.add(sitzung);

            } else {
                softSitzungen.add(sitzung);
            }
        }

        if (softSitzungen.size() > 0) {
            for (Sitzung exportable : softSitzungen) {
                AppServices.leistungFilter.enqueueExport(new ExportData(exportable));
            }
        }

        Data data = new Data();
        data.Values = realSitzungen.toArray(new ObjectDB[0]);

        return data;
    }

    @Override
    public final void saveRecord(ObjectDB model, boolean syncLeistungen) {
        Sitzung sitzung = (Sitzung) model;
        // The generic save entry point forwards the export flag to saveWithRelations.
        this.saveWithRelations(sitzung, syncLeistungen);
    }

    public SitzungDao(AbstractGenericDao dao) {
        // The dao is handed to BaseDao, which exposes it as this.dao for every row query and write
        // in this class.
        super(dao);
    }
}
