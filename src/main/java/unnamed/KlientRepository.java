/*
 * Reads, writes and imports client records and their dependent rows through the inherited dao and
 * the DAOs held in DaoHolderMain. On reads, addresses, notes, keys and bank accounts are attached
 * to loaded clients, one client at a time in findByExtId, or addresses for all clients at once
 * through a single lookup map. Writes store addresses and bank accounts before the client row
 * itself. An import matches delivered clients against an id map, can empty the client tables and
 * remove data of clients no longer delivered, and then remaps notes, keys and hints to the ids it
 * recorded.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.KlientHinweis;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoKlient;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Repository für Klienten
 */
public final class KlientRepository extends BaseDao {
    /**
     * The dao field used by the read methods is not declared in this class, so it is the one
     * BaseDao keeps from this argument.
     */
    public KlientRepository(AbstractGenericDao _dao) {
        super(_dao);
    }

    /**
     * Löst referenzierte Adressobjekte (Adresse1/Adresse2) eines Klienten aus der DB auf
     *
     * @param _klient Klient-Objekt, dessen Adressen gefüllt werden
     */
    public static void resolveAddresses(Klient _klient) {
        // An address field is replaced only when it holds an object with an externalId, and it
        // then takes whatever klientAdresseDao.findById returns for that id. A null client or a
        // null address field is left untouched.
        if (_klient != null) {
            if (_klient.Adresse1 != null && _klient.Adresse1.externalId != null)
                _klient.Adresse1 = DaoHolderMain.klientAdresseDao.findById(_klient.Adresse1.externalId);
            if (_klient.Adresse2 != null && _klient.Adresse2.externalId != null)
                _klient.Adresse2 = DaoHolderMain.klientAdresseDao.findById(_klient.Adresse2.externalId);
        }
    }

    /**
     * Sucht nach Klienten
     *
     * @param _id ID des Klienten
     * @return Objekt oder null, falls nicht gefunden
     */
    @Override
    public final Klient findByExtId(Integer _id) {
        // A null result is returned as is, and no related data is loaded.
        Klient klient = (Klient) dao.findById(_id);
        if (klient != null) {
            // The single client goes into a list so that the loading code below can work on a list
            // of ids and find the owning client through kListe.find.
            MyArrayList<Klient> kListe = new MyArrayList<Klient>();
            kListe.add(klient);

            // Bemerkungen der Klienten nachladen
            MyArrayList<Integer> bemerkungIds = new MyArrayList<Integer>();
            Iterator iterator = kListe.iterator();
            while (iterator.hasNext()) {
                bemerkungIds.add(((Klient) iterator.next()).externalId);
            }
            Klient schluesselKlient = null;
            Klient bemerkungKlient = null;
            // Notes are attached in the order they are returned. When the owning id changes, that
            // client is looked up and its Bemerkungen is cleared before the first note is added,
            // so each client's notes must arrive together. With one client here, the list is
            // cleared once and then appended to, and if no notes come back Bemerkungen stays as
            // loaded.
            for (KlientBemerkung bemerkung : (ArrayList<KlientBemerkung>) DaoHolderMain.klientBemerkungDao.findByKlientRefs(bemerkungIds)) {
                if (bemerkungKlient == null || !bemerkungKlient.externalId.equals(bemerkung.iPflegebed)) {
                    bemerkungKlient = kListe.find(bemerkung.iPflegebed);
                    bemerkungKlient.Bemerkungen.clear();
                }
                bemerkungKlient.Bemerkungen.add(bemerkung);
            }

            // Schlüssel der Klienten nachladen
            MyArrayList<Integer> schluesselIds = new MyArrayList<Integer>();
            iterator = kListe.iterator();
            while (iterator.hasNext()) {
                schluesselIds.add(((Klient) iterator.next()).externalId);
            }
            // Uses the same grouping as for notes, but only keys returned by findVisibleByKlients
            // are attached. Schluessel is cleared only when at least one such key exists.
            for (KlientSchluessel schluessel : (ArrayList<KlientSchluessel>) DaoHolderMain.klientSchluesselDao.findVisibleByKlients(schluesselIds)) {
                if (schluesselKlient == null || !schluesselKlient.externalId.equals(schluessel.iPflegebed)) {
                    schluesselKlient = kListe.find(schluessel.iPflegebed);
                    schluesselKlient.Schluessel.clear();
                }
                schluesselKlient.Schluessel.add(schluessel);
            }

            resolveAddresses(klient);

            // Slots 1 and 2 are fetched separately. A result replaces the field only when it is
            // non-null and has an externalId; otherwise the loaded value stays.
            KlientBankverbindung b1 = AppServices.klientBankverbindungRepository.findBankAccount(1, klient.externalId);
            KlientBankverbindung b2 = AppServices.klientBankverbindungRepository.findBankAccount(2, klient.externalId);
            if (b1 != null)
                if (b1.externalId != null)
                    klient.Bankverbindung1 = b1;
            if (b2 != null)
                if (b2.externalId != null)
                    klient.Bankverbindung2 = b2;
        }
        return klient;
    }

    /**
     * When loadAddresses is false, the list comes back exactly as findAll returned it.
     */
    public final List loadAllWithAddresses(boolean loadAddresses) {
        List list = dao.findAll();

        if (loadAddresses) {
            // All addresses are read in one query and indexed by externalId, so the loop below
            // needs no query per client. If two addresses share an externalId, the later one wins.
            HashMap<Integer, Adresse> map = new HashMap<Integer, Adresse>();
            Iterator iterator = DaoHolderMain.klientAdresseDao.findList((String) null, (String) null, (String[]) null).iterator();

            Adresse adr;
            while (iterator.hasNext()) {
                adr = (Adresse) iterator.next();
                map.put(adr.externalId, adr);
            }

            iterator = list.iterator();

            while (iterator.hasNext()) {
                Klient klient = (Klient) iterator.next();
                // A reference whose externalId is not in the map keeps its original object instead
                // of becoming null.
                if (klient.Adresse1 != null && klient.Adresse1.externalId != null) {
                    adr = map.get(klient.Adresse1.externalId);
                    if (adr != null) {
                        klient.Adresse1 = adr;
                    }
                }

                if (klient.Adresse2 != null && klient.Adresse2.externalId != null) {
                    adr = map.get(klient.Adresse2.externalId);
                    if (adr != null) {
                        klient.Adresse2 = adr;
                    }
                }
            }
        }

        return list;
    }

    /**
     * Liest alle Klienten mit dem angegebenen Pflegestatus
     *
     */
    public final ArrayList findByPflegestatus(int _config) {
        ArrayList listRes;

        // The simple path is taken unless the nursing record module flag is set and _config is
        // non-zero. For example, flag off with 2 filters on pflegestatus=2, flag off with -1
        // returns every client, flag on with 0 also uses the simple path, and flag on with 2 uses
        // the join.
        if (!(AppContext.nursingRecordModule.isFlagSet() && _config != 0)) {
            ArrayList argList = new ArrayList();
            if (_config >= 0) {
                argList.add("" + _config);
                String[] args = (String[]) argList.toArray(new String[argList.size()]);
                listRes = queryRaw("pflegestatus=?", args);
            } else {
                listRes = queryRaw(null, null);
            }
        } else {
            // Klienten, deren Pflegestatus zum aktuellen Zeitpunkt gültig ist
            AbstractGenericDao klientDao = DaoHolderMain.klientDao;
            listRes = new MyArrayList();
            ArrayList<String> queryArgs = new ArrayList<String>();
            queryArgs.add("" + _config);
            // The current time is bound twice. A status period counts when Abdatum is at or before
            // now and Bisdatum is at or after now or null. GROUP BY klient._id keeps one row per
            // client when several periods match.
            queryArgs.add(DaoHelper.formatDateTime(MyDateTime.getCurrentDateTime(), true));
            queryArgs.add(DaoHelper.formatDateTime(MyDateTime.getCurrentDateTime(), true));
            Cursor cursor = null;
            try {
                cursor = klientDao.getDatabase()
                        .rawQuery("SELECT * FROM klient LEFT JOIN pflegestatus ON pflegestatus.KlientId = klient._id WHERE pflegestatus.Pflegestatus = ?  AND pflegestatus.Abdatum <= ?  AND (pflegestatus.Bisdatum >= ?  OR pflegestatus.Bisdatum IS NULL) GROUP BY klient._id",
                                queryArgs.toArray(new String[queryArgs.size()]));
                // An empty result leaves an empty list. Rows that toObject cannot convert are
                // skipped, and the cursor is closed in finally even if the query throws.
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        try {
                            listRes.add(dao.toObject(cursor));
                        } catch (Exception e) {
                            // fehlerhafte Datensätze werden übersprungen
                        }
                        cursor.moveToNext();
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return listRes;
    }

    /**
     * Dependent rows are written before the client. A null address is replaced by a new, unsaved
     * Adresse, and a bank account is saved only when its IBAN is empty or passes isIBAN; otherwise
     * it is skipped silently.
     */
    @Override
    public final void saveRecord(ObjectDB _object, boolean _fireEvent) {
        Klient client = (Klient) _object;

        if (client.Adresse1 != null)
            DaoHolderMain.klientAdresseDao.save(client.Adresse1);
        else
            client.Adresse1 = new Adresse();
        if (client.Adresse2 != null)
            DaoHolderMain.klientAdresseDao.save(client.Adresse2);
        else
            client.Adresse2 = new Adresse();
        if (client.Bankverbindung1 != null)
            if (TextUtils.isEmpty(client.Bankverbindung1.IBAN) || KlientBankverbindung.isIBAN(client.Bankverbindung1.IBAN))
                DaoHolderMain.klientBankverbindungDao.save(client.Bankverbindung1);
        if (client.Bankverbindung2 != null)
            if (TextUtils.isEmpty(client.Bankverbindung2.IBAN) || KlientBankverbindung.isIBAN(client.Bankverbindung2.IBAN))
                DaoHolderMain.klientBankverbindungDao.save(client.Bankverbindung2);

        // The Handzeichen from hashFilter is stamped on every save, deletes included.
        client.BenutzerHdz = AppServices.hashFilter.getHandzeichen();
        // A null or negative externalId marks a record that is not yet stored, so it is reset to
        // null and inserted. A stored record is updated unless ModFlag is 3, and a new record with
        // ModFlag 3 is inserted and then deleted below.
        if (client.externalId == null || client.externalId < 0) {
            client.externalId = null;
            insertLocal(client);
        } else {
            if (client.ModFlag != 3)
                updateLocal(client);
        }
        // For a delete, addresses and bank accounts are removed first and the client row last.
        if (client.ModFlag == 3) {
            if (client.Adresse1 != null)
                DaoHolderMain.klientAdresseDao.deleteEntity(client.Adresse1);
            if (client.Adresse2 != null)
                DaoHolderMain.klientAdresseDao.deleteEntity(client.Adresse2);
            if (client.Bankverbindung1 != null)
                DaoHolderMain.klientBankverbindungDao.deleteEntity(client.Bankverbindung1);
            if (client.Bankverbindung2 != null)
                DaoHolderMain.klientBankverbindungDao.deleteEntity(client.Bankverbindung2);

            deleteLocal(client);
        }

        // Runs on every path with the caller's _fireEvent.
        groupAndExport(client, _fireEvent);
    }

    /**
     * Importiert Daten
     *
     * @param _data        Daten, die importiert werden sollen
     * @param _clearFilter Alle bestehenden Daten komplett löschen?
     * @return IDs der importierten Sätze
     */
    public final SparseIntArray importKlientdaten(Klientdaten _data, boolean _clearFilter) {
        // remainingIds is looked up by each delivered client's getExtId(), and matched entries are
        // removed from it. Afterwards it holds only clients that were not delivered.
        SparseIntArray idList = new SparseIntArray();
        SparseIntArray remainingIds = DaoHolderMain.klientDao.getIdMap(true);
        if (_data != null && _data.Klienten != null) {
            List<Klient> updateList = new ArrayList<Klient>();
            List<Klient> insertList = new ArrayList<Klient>();
            Klient[] klienten = _data.Klienten;
            int count = klienten.length;

            int index;
            for (index = 0; index < count; ++index) {
                Klient k = klienten[index];
                // SparseIntArray.get returns 0 for a missing key, so only a positive value counts
                // as a match. Example: getExtId() 17 with an entry 17→5 sets externalId to 5,
                // removes the entry and adds the client to updateList; with no entry, the client
                // goes to insertList.
                int key = remainingIds.get(k.getExtId());
                if (key > 0) {
                    k.externalId = key;
                    remainingIds.delete(k.getExtId());
                    updateList.add(k);
                } else
                    insertList.add(k);
            }
            // The tables are emptied before any row is written. The file storage table is emptied
            // only when the file storage module flag is not set.
            if (_clearFilter) {
                DaoHolderMain.klientDao.clearTable();
                DaoHolderMain.klientAdresseDao.clearTable();
                DaoHolderMain.klientBemerkungDao.clearTable();
                DaoHolderMain.klientSchluesselDao.clearTable();
                DaoHolderMain.klientHinweisDao.clearTable();
                DaoHolderMain.klientBankverbindungDao.clearTable();
                EinsatzManager.clearDaoCaches();
                DaoHolderMain.medikamentBestellungDao.clearTable();
                DaoHolderMain.biometricSigningPointDao.clearTable();
                DaoHolderMain.biometricSigningDetailDao.clearTable();
                DaoHolderMain.biometricSigningDao.clearTable();
                DaoHolderMain.signLzDetailDao.clearTable();
                DaoHolderMain.signDetailDao.clearTable();
                DaoHolderMain.signDao.clearTable();
                DaoHolderMain.beratungDao.clearTable();
                DaoHolderMain.sitzungDao.clearTable();
                DaoHolderMain.sitzungLeistungDao.clearTable();
                DaoHolderMain.sitzungEasyplanElementDao.clearTable();
                DaoHolderMain.pflegestatusKlientDao.clearTable();
                DaoHolderMain.verlegungKlientDao.clearTable();
                DaoHolderMain.bereichZuordDao.clearTable();
                DaoHolderMain.barcodeDao.clearTable();
                DaoHolderMain.besonderesDao.clearTable();
                DaoHolderMain.easyplanBeendeDomainElementDao.clearTable();
                DaoHolderMain.easyplanFreigabeDao.clearTable();
                DaoHolderMain.klientGruppeDao.clearTable();
                DaoHolderMain.schmerzProfilKlientZuordDao.clearTable();
                DaoHolderMain.bilanzierungWarnwertDao.clearTable();
                DaoHolderMain.hygieneWarnwertDao.clearTable();
                if (!AppContext.fileStorageModule.isFlagSet())
                    DaoHolderDateiablage.dateiablage.clearTable();

                // Daten der nicht mehr gelieferten Klienten löschen
                for (index = 0; index < remainingIds.size(); ++index) {
                    int oldId = remainingIds.valueAt(index);
                    AppServices.enumSixth.deleteKlientData(oldId, false);
                    AppServices.jkFilterMain.deleteChildrenOfType(oldId, false);
                    AppServices.textSearchNineteenth.deleteKlientData(List.of(oldId), false);
                    AppServices.userFilter.deleteForKlient(oldId, false);
                    AppServices.textSearchTwentySixth.deleteDiagnosen(oldId, false);
                    AppServices.kontaktFilter.deleteForKlient(oldId, false);

                    ArrayList<String> klientArgs = new ArrayList<String>();
                    klientArgs.add("" + oldId);
                    // Report reference rows are deleted for each report of this client, before the
                    // client's group rows.
                    for (Integer reportId : (ArrayList<Integer>) DaoHolderMain.pflegeberichtDao.queryIds("_id", "KlientId=?",
                            klientArgs.toArray(new String[klientArgs.size()]))) {
                        ArrayList<String> reportArgs = new ArrayList<String>();
                        reportArgs.add("" + reportId);
                        DaoHolderMain.pflegeberichtBezugDao.deleteWhere("ReportId=?", reportArgs.toArray(new String[reportArgs.size()]));
                    }
                    AppServices.gruppenFilter.dao.deleteWhere("KlientId=?", klientArgs.toArray(new String[klientArgs.size()]));

                    AppServices.jkSeventh.deleteChildrenOfType(oldId, false);
                    AppServices.jkEighth.deleteChildrenOfType(oldId, false);
                    AppServices.dateRangeNineteenth.deleteByKlient(oldId, false);
                    AppServices.kostentraegerListFilter.deleteByKlientId(oldId, false);
                    AppServices.valueFilter.deleteByKlient(oldId, false);
                    AppServices.treeSecond.deleteByKlient(oldId, false);
                    AppServices.enumTwentyFirst.deleteKlientData(oldId, false);
                    AppServices.formFilter.deleteByKlient(oldId, false);
                    TypedDao.deleteCrmKontakte(oldId, false);
                    AppServices.choiceSixth.deleteBewilligungen(oldId, false);
                    AppServices.klientImpfungRepo.deleteForKlient(oldId, false);
                    ArrayList<MenueBestellung> orderList = (ArrayList<MenueBestellung>) AppServices.menueBestellungRepository.findPflegestatusByKlient(oldId);
                    Iterator orderIterator = orderList.iterator();

                    while (orderIterator.hasNext()) {
                        MenueBestellung item = (MenueBestellung) orderIterator.next();
                        AppServices.menueBestellungRepository.dao.deleteById(item.externalId);
                    }

                    AppServices.booleanTwentyFifth.deleteForKlient(oldId, false);
                    AppServices.enumTwentySeventh.deleteAssignmentsInPeriod(oldId, null);
                }
            }

            // Matched clients are written first and new ones after them, all through insertLocal.
            updateList.addAll(insertList);
            Iterator klientIterator = updateList.iterator();

            while (klientIterator.hasNext()) {
                Klient k = (Klient) klientIterator.next();
                if (k.Adresse1 != null)
                    DaoHolderMain.klientAdresseDao.save(k.Adresse1);
                else
                    k.Adresse1 = new Adresse();
                if (k.Adresse2 != null)
                    DaoHolderMain.klientAdresseDao.save(k.Adresse2);
                else
                    k.Adresse2 = new Adresse();
                // KlientId is set to the client's current externalId. For matched clients, that is
                // the id found in remainingIds.
                if (k.Bankverbindung1 != null) {
                    k.Bankverbindung1.KlientId = k.externalId;
                    DaoHolderMain.klientBankverbindungDao.save(k.Bankverbindung1);
                }
                if (k.Bankverbindung2 != null) {
                    k.Bankverbindung2.KlientId = k.externalId;
                    DaoHolderMain.klientBankverbindungDao.save(k.Bankverbindung2);
                }
                insertLocal(k);
                // The pair is recorded after insertLocal, keyed by getExtId(), and holds
                // externalId as that call leaves it. Notes, keys and hints below are remapped
                // through this map.
                idList.append(k.getExtId(), k.externalId);
            }

            KlientBemerkung[] notes = _data.Bemerkungen;
            if (notes != null) {
                for (KlientBemerkung kBem : notes) {
                    // An id missing from idList maps to 0. Notes and keys go through their
                    // repositories' saveRecord with false, while hints are saved directly to
                    // klientHinweisDao.
                    kBem.iPflegebed = idList.get(kBem.iPflegebed);
                    AppServices.klientBemerkungRepository.saveRecord(kBem, false);
                }
            }

            KlientSchluessel[] keys = _data.Schluessel;
            if (keys != null) {
                for (KlientSchluessel kSchl : keys) {
                    kSchl.iPflegebed = idList.get(kSchl.iPflegebed);
                    AppServices.klientSchluesselRepository.saveRecord(kSchl, false);
                }
            }

            KlientHinweis[] notes2 = _data.Hinweise;
            if (notes2 != null) {
                index = 0;

                for (int hinweisCount = notes2.length; index < hinweisCount; ++index) {
                    KlientHinweis kHin = notes2[index];
                    kHin.KlientId = idList.get(kHin.KlientId);
                    DaoHolderMain.klientHinweisDao.save(kHin);
                }
            }

            return idList;
        } else {
            // With null data or no clients, the untouched map from getIdMap is returned and
            // nothing is written or cleared.
            return remainingIds;
        }
    }

    /**
     * sucht Text für Infobanner
     *
     * @param _type Infobanner-Typ (Bit-Field)
     * @param _loadTitleAndSeparator true, falls bei erfolgreichem Suchen der Text mit einem einführenden Satz und Trennzeichen zurückgegeben werden soll, sonst false
     * @param _iPflegebed ID des Klienten
     * @return Text für Banner, leer falls keiner
     */
    public static String buildHinweisText(int _type, boolean _loadTitleAndSeparator, Integer _iPflegebed) {
        // Only hints whose AnzeigeTyp has the requested flags, as checked by
        // TextFormatUtils.hasFlags, are appended. The title and a blank line go in once, before
        // the first matching hint, and only if requested. Example: matching hints A and B give the
        // title, a blank line, then A followed directly by B; with no match the result is empty
        // even if the title was requested.
        StringBuilder text = new StringBuilder();
        AbstractGenericDao dao = DaoHolderMain.klientHinweisDao;
        ArrayList<String> args = new ArrayList<String>();
        args.add(_iPflegebed + " ");
        ArrayList hList = dao.findList("KlientId IN (?) order by KlientId", null, args.toArray(new String[args.size()]));

        if (hList.size() > 0) {
            Iterator iterator = hList.iterator();

            while (iterator.hasNext()) {
                KlientHinweis h = (KlientHinweis) iterator.next();
                if (TextFormatUtils.hasFlags(h.AnzeigeTyp, _type)) {
                    if (text.length() == 0 && _loadTitleAndSeparator) {
                        text.append(Global.appContext.getString(R.string.klient_hinweis_title));
                        text.append("\n\n");
                    }

                    text.append(h.Hinweis);
                }
            }
        }

        return text.toString();
    }

    /**
     * Liest den Namen eines Klienten
     *
     * @param _iPflegebed ID des Klienten
     * @return Name des Klienten, leer wenn Klient nicht gefunden wird
     */
    public static String getKlientName(Integer _iPflegebed) {
        Klient k = DaoHolderMain.klientDao.findById(_iPflegebed);
        return k != null ? k.toNameVorname(false) : "";
    }

    /**
     * After the server's answer, photo rows whose HashKey equals the client's PictureHashKey get
     * the result's ServerId as KlientExternId and mod_status 0. Without a PictureHashKey nothing
     * is written.
     */
    @Override
    public final void onElementResult(PostElementResult _result, ObjectDB _object) {
        Klient k = (Klient) _object;
        if (!TextUtils.isEmpty(k.PictureHashKey)) {
            String hash = k.PictureHashKey;
            ContentValues values = new ContentValues();
            DaoHelper.putValue(values, "KlientExternId", _result.ServerId);
            DaoHelper.putValue(values, "mod_status", 0);
            DaoHolderFoto.klientFoto.getDatabase().update("klient_foto", values, "HashKey=?", new String[]{"" + hash});
        }
    }

    /**
     * Applies the same test as the insert branch of saveRecord. Example: -4 becomes null and true
     * is returned, while 12 or a null entity gives false with no change.
     */
    @Override
    public final boolean clearStaleId(ObjectDB _entity) {
        boolean result = false;
        Klient client = (Klient) _entity;
        if (client != null) {
            if (client.externalId == null || client.externalId < 0) {
                client.externalId = null;
                result = true;
            }
        }
        return result;
    }

    // j-gui-u2: the server's id of a client (its ext id) from the local id; 0 when it has none yet
    public final int getKlientId(Integer klientId) {
        Integer extId = klientId != null ? toExtIdOrNull(klientId) : null;
        return extId != null ? extId : 0;
    }
}
