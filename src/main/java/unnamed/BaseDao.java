package unnamed;

import android.util.Log;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ExportBundle;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserReadStateInterface;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostResult;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Abstrakte Basisklasse für DAOs.
 *
 * Stellt gemeinsame CRUD-Helfer bereit und kapselt die Delegation
 * an das zugrundeliegende {@link AbstractGenericDao}.
 */
public abstract class BaseDao {

	/** Delegate für generische Datenbankoperationen */
	public final AbstractGenericDao dao;

	/**
	 * Konstruktor zum Setzen des generischen DAO.
	 *
	 * @param dao Instanz des generischen DAOs
	 */
	public BaseDao(AbstractGenericDao dao) {
		this.dao = dao;
	}

	/**
	 * Setzt den Lesestatus für Objekte mit {@link UserReadStateInterface},
	 * sofern sie nicht neu sind.
	 *
	 * @param data zu prüfendes Objekt
	 */
	public static void syncReadState(ObjectDB data) {
		// New objects are skipped; only records that are already stored get a read state.
		if (data instanceof UserReadStateInterface && !data.isNew()) {
			UserReadStateInterface rsi = (UserReadStateInterface) data;
			ObjectDB user = AppServices.benutzerRepository.findByHandzeichen(rsi.getHDZ());
			// Stays 0 when no user matches the HDZ, so the read mark is then made for user id 0.
			int userId = 0;
			if (user != null) {
				userId = user.getExtId();
			}

			ReadStateManager.markReadForUser(rsi, userId);
		}
	}


	/** Default-Implementierung für Update - überschreibe für spezielle Behandlung */
	public void updateLocal(ObjectDB data) {
		dao.update(data);
	}

	/**
	 * Meldet die aktuelle ID an, sofern vorhanden.
	 */
	public final void saveNextId() {
		Integer CurrentId = getCurrentId();
		if (CurrentId != null) {
			AppServices.listSelectFilter.saveStatus(CurrentId);
		}
	}

	/**
	 * Persistiert ein ExportData-Objekt und stößt die Teilsynchronisation an.
	 * Prüft zuerst mittels findByTypeAndKey ob ein Export-Eintrag
	 * mit dem gleichen Typ und Key bereits existiert. Falls vorhanden
	 * wird dieser weiterverwendet, ansonsten wird ein neuer erstellt.
	 *
	 * @param exportData Zu persistierendes ExportData-Objekt
	 * @return true, wenn der Typ nicht {@code Alle} ist
	 */
	public boolean enqueueExport(ExportData exportData) {
		// Type Alle is never queued; the caller gets false and no sync is scheduled.
		if (exportData.Type != SyncType.Alle) {
			ExportDataDao exportDataDao = AppServices.leistungFilter;

			// Keeps at most one queue entry per type and key: an existing entry is reused, so
			// repeated changes to the same record are not queued twice.
			ExportData existing = exportDataDao.findByTypeAndKey(exportData.Type, exportData.ExportKey);
			// Prüfe ob bereits ein Export mit gleichem Typ und Key existiert
			if (existing != null) {
				// Existierender Export -> ID übernehmen
				exportData.externalId = existing.externalId;
			} else {
				exportData.externalId = null;
			}

			// Only a new entry is saved; a reused entry keeps its stored state and is not
			// rewritten.
			if (exportData.externalId == null) {
				// Neuer Export erstellen
				exportDataDao.saveRecord(exportData, false);
			}
			// Scheduled on every call with a type other than Alle, also when the entry already
			// existed.
			SyncPartialWorker.schedulePartialSync(exportData.Type);
			return true;
		}
		return false;
	}

	public boolean groupAndExport(ObjectDB data, boolean addToQueue) {
		// Nothing is exported for null data, for unchanged data, or when addToQueue is false.
		if (data != null && data.wasChanged() && addToQueue) {
			ExportData exportData = new ExportData(data);
			HashSet<ExportBundle> bundle = data.getExportBundle();
			if (!bundle.isEmpty()) {
				HashSet<Integer> gruppeIds = new HashSet<>();
				for (ExportBundle b : bundle) {
					// Collects the positive group ids of bundle partners that already have an
					// export entry; partners without one take no part in choosing the group.
					ExportData be = AppServices.leistungFilter.findByTypeAndKey(b.type, b.exportKey);
					if (be != null) {
						b.exportData = be;
						if (be.GruppeId > 0) {
							gruppeIds.add(be.GruppeId);
						}
					}
				}
				ExportDataDao exportDataDao = AppServices.leistungFilter;
				int gId;
				ExportData exportDataDB = exportDataDao.findByTypeAndKey(exportData.Type, exportData.ExportKey);
				// Group choice: a negative group id on this record's existing entry wins, then any
				// one of the collected ids (HashSet order, so not fixed), else one above the
				// current maximum, e.g. max 41 gives 42.
				if (exportDataDB != null && exportDataDB.GruppeId < 0) {
					gId = exportDataDB.GruppeId;
				} else if (gruppeIds.size() >= 1) {
					gId = (int) gruppeIds.stream().findFirst().get();
				} else {
					gId = exportDataDao.dao.queryMax("GruppeId", "", null) + 1;
				}
				if (gruppeIds.size() > 1) {
					// Betroffene Gruppen auf eine gemeinsame GruppeId zusammenführen
					List<Integer> values = gruppeIds.stream().collect(Collectors.toList());
					StringBuilder sb = new StringBuilder();
					// The id list holds only integers, so the IN clause is built by concatenation.
					sb.append("UPDATE export_data SET GruppeId=").append(gId).append(" WHERE GruppeId IN (")
							.append(TextFormatUtils.joinIntegerList(",", values)).append(")");
					exportDataDao.dao.getDatabase().execSQL(sb.toString());
				}
				for (ExportBundle b : bundle) {
					// Only partners without a positive group id are moved to gId here; partners
					// already in a group keep theirs.
					if (b.exportData != null && b.exportData.GruppeId <= 0) {
						b.exportData.GruppeId = gId;
						AppServices.leistungFilter.updateLocal(b.exportData);
					}
				}
				// An existing entry is updated directly; for a new one, gId travels on exportData
				// and is stored when enqueueExport saves it.
				if (exportDataDB != null) {
					if (exportDataDB.GruppeId != gId) {
						exportDataDB.GruppeId = gId;
						AppServices.leistungFilter.updateLocal(exportDataDB);
					}
				} else {
					exportData.GruppeId = gId;
				}
			}
			return enqueueExport(exportData);
		}
		return false;
	}

	// the send list (SendDataListe) discards an unsent entry of this repository's type
	public void onExportQueued(ExportData exportData) {
	}

	/**
	 * Hook, um das {@link ObjectDB} nach einem erfolgreichen Remote-Result anzureichern.
	 *
	 * @param result Remote-Interaktionsergebnis für ein enthaltenes Element
	 * @param data Zugehöriges lokales Domain-Objekt
	 */
	public void onElementResult(PostElementResult result, ObjectDB data) {
		// Optionaler Hook im Deriverat
	}

	/** Default-Insert ohne Post-Processing */
	public void insertLocal(ObjectDB data) {
		dao.insert(data);
	}

	/** Default-Delete ohne Post-Processing */
	public void deleteLocal(ObjectDB data) {
		dao.deleteEntity(data);
	}

	/**
	 * Prüft Datensätze anhand ihrer externen ID.
	 *
	 * @param externalId Externe ID des Elements
	 * @return true bei mindestens einem Treffer
	 */
	public final boolean deleteByExtId(Integer externalId) {
		// Only counts rows with this ext_id; no row is removed. A null id gives false.
		if (externalId != null) {
			ArrayList<String> args = new ArrayList<>();
			args.add(externalId + "");
			return dao.count("ext_id=?", args.toArray(new String[args.size()])) > 0;
		}
		return false;
	}

	public ObjectDB findByExtId(Integer extId) {
		return dao.findById(extId);
	}

	/**
	 * Liest alle Elemente aus der Datenbank.
	 *
	 * @return Liste aller abgerufenen Elemente
	 */
	public List getAllRecords() {
		return dao.findAll();
	}

	public final MyArrayList getUnsentRecords() {
		MyArrayList result = new MyArrayList();
		ArrayList<String> args = new ArrayList<>();
		// Any mod_status other than 0 counts as unsent; the value is bound as text.
		args.add("0");
		result.addAll(dao.findList("mod_status != ?", null, args.toArray(new String[args.size()])));
		return result;
	}

	public ArrayList queryRaw(String whereClause, String[] args) {
		return dao.findList(whereClause, null, args);
	}

	public List passThrough(List dbData) {
		return dbData;
	}

	public MyArrayList collectForSync(SyncType type, MyDateTime fromDate) {
		ArrayList<ExportData> exportData = AppServices.leistungFilter.findByType(type);

		MyArrayList result = new MyArrayList();
		for (ExportData export : exportData) {
			// A null fromDate takes all entries; otherwise only entries at or after fromDate.
			if (fromDate == null || export.Date.afterEqualTime(fromDate)) {
				ObjectDB data = findByExtId(export.ExportKey);

				if (data != null) {
					// The export's mod state replaces the record's ModFlag, and the entry is
					// marked SENDING while the records are being collected.
					data.ModFlag = export.ExportModState;
					result.add(data);
					export.State = ExportData.SyncState.SENDING;
					AppServices.leistungFilter.updateLocal(export);
				} else {
					// An entry whose record no longer exists is dropped from the queue.
					AppServices.leistungFilter.deleteLocal(export);
				}
			}
		}
		return result;
	}

	/**
	 * Baut das {@link Data}-Objekt mit den zu synchronisierenden Elementen des Typs.
	 *
	 * @return {@link Data} Objekt
	 */
	public Data buildSyncData(SyncType type, MyDateTime fromDate) {
		Data data = new Data();
		// passThrough is the hook where subclasses can filter or reorder the records before the
		// array is built.
		List dbData = passThrough(collectForSync(type, fromDate));
		data.Values = (ObjectDB[]) dbData.toArray(new ObjectDB[0]);
		return data;
	}

	/**
	 * Ermittelt die externe ID für eine interne ID.
	 * Bei einem Wert größer {@code Integer.MAX_VALUE}
	 * wird null zurückgegeben.
	 *
	 * @param internId Interne ID
	 * @return Übertragungs/ serverseitige ID oder null
	 */
	public final Integer toExtIdOrNull(Integer internId) {
		Long extId = dao.getExtIdForId(internId);
		if (extId != null) {
			// Values above Integer.MAX_VALUE cannot be narrowed; e.g. 2147483648 is logged and
			// gives null instead of a wrapped negative int.
			if (extId > Integer.MAX_VALUE) {
				Log.d("getExtId for LONG", "Class " + dao.getClass().getName() + " / Value " + extId.toString());
				return null;
			}
			return extId.intValue();
		}
		return null;
	}

	/**
	 * Liest den Datensatz zur externen ID.
	 *
	 * @param extId Externe ID des abzurufenden Elements
	 * @return {@link ObjectDB} oder {@code null}
	 */
	public final ObjectDB findByExtIdString(Integer extId) {
		ArrayList<String> args = new ArrayList<>();
		args.add(extId + "");
		return dao.findSingle("ext_id=?", args.toArray(new String[args.size()]));
	}

	/**
	 * Liest die interne ID anhand der externen ID.
	 *
	 * @param extId Externe ID
	 * @return Interne ID
	 */
	public final Integer getLocalId(Integer extId) {
		ArrayList<String> args = new ArrayList<>();
		if (extId != null) {
			args.add(Long.valueOf(extId).toString());
			final ArrayList<Integer> ids = dao.queryIds("_id", "ext_id=?", args.toArray(new String[args.size()]));
			// Exactly one match is required; several matches are logged and, like no match or a
			// null extId, give null.
			if (ids.size() == 1) {
				return ids.get(0);
			} else if (ids.size() > 1)
				dao.logMultipleResults(ids);
		}
		return null;
	}

	public Integer getCurrentId() {
		return null;
	}

	/**
	 * Liefert eine textuelle Repräsentation des Datensatzes.
	 *
	 * @param extId Externe ID des Datensatzes
	 * @return Stringdarstellung oder leerer String, wenn nicht vorhanden
	 */
	public String describeRecord(Integer extId) {
		ObjectDB data = dao.findById(extId);
		return data == null ? "" : data.toString();
	}

	public final String describeRecordWithSuffix(Integer extId, String s) {
		ObjectDB data = dao.findById(extId);
		// The suffix is appended only when the record exists; otherwise the result is an empty
		// string.
		return (data == null) ? "" : data.toString() + s;
	}

	/**
	 * Bereinigt eine nicht gültige ID (fehlende oder negative Werte).
	 *
	 * @param data Objekt, das gepürft bzw. aktualisiert wird
	 */
	public boolean clearStaleId(ObjectDB data) {
		// A null or negative localId marks the record as new; true sends saveRecord down the
		// insert path.
		if (data != null && (data.externalId == null || data.externalId < 0)) {
			data.externalId = null;
			return true;
		}
		return false;
	}

	/**
	 * Speichert eine Liste von Datensätzen in der Datenbank.
	 *
	 * @param allData Zu speichernde Daten
	 * @param insert true, um innerhalb einer Transaktion zu speichern
	 * @param deleteAll true, um zuvor die Tabelle zu leeren
	 */
	public final void saveAll(ObjectDB[] allData, boolean insert, boolean deleteAll) {
		if (allData != null) {
			saveNextId();

			try {
				// A transaction is used only when insert is true; otherwise each row is written on
				// its own.
				if (insert) dao.getDatabase().beginTransaction();
				SparseIntArray ids = new SparseIntArray();

				// After clearing, ids stays empty, so every row is inserted.
				if (deleteAll) {
					dao.clearTable();
				} else {
					// Es werden alle EntryIds ermittel
					ids = dao.getIdMap(true);
				}

				// Es wird vorher gepürft ob das Object bereits vorhanden ist
				for (ObjectDB x : allData) {
					// Stored records use their ext id as local id, and this id is also the key
					// looked up in the id map below.
					if (!x.isNew()) x.externalId = x.getExtId();
					// SparseIntArray returns 0 for missing keys, so a key mapped to 0 is treated
					// as absent and the row is inserted.
					if (ids.size() > 0 && !x.isNew() && ids.get(x.getExtId()) != 0) {
						updateLocal(x);
					} else {
						insertLocal(x);
					}
				}
				if (insert) dao.getDatabase().setTransactionSuccessful();
			} catch (Exception e) {
				e.getMessage();
				throw e;
			} finally {
				// endTransaction without setTransactionSuccessful rolls back, so any exception
				// undoes the whole batch.
				if (insert) dao.getDatabase().endTransaction();
			}
		}
	}

	/**
	 * Speichert bzw. aktualisiert einen einzelnen Datensatz.
	 *
	 * @param oDB DTO mit den Daten
	 */
	public void saveRecord(ObjectDB oDB, boolean addToExport) {
		// ModFlag 3: Datensatz wird entfernt
		if (clearStaleId(oDB)) {
			// Order matters: a new record with ModFlag 3 is first inserted and then deleted below;
			// an existing one is deleted without a prior update.
			insertLocal(oDB);
		} else if (oDB.ModFlag != 3) {
			updateLocal(oDB);
		}
		if (oDB.ModFlag == 3) {
			deleteLocal(oDB);
		}
		// Runs also after a delete, so the deletion itself is queued for export.
		groupAndExport(oDB, addToExport);
	}

	public int applyExportResult(PostResult result, SyncType syncType) {
		int counter = 0;
		StringBuilder s = new StringBuilder();
		s.append("\n\t\t- setExportResult (SyncType ").append(syncType.getName()).append("): ");
		if (result != null) {
			for (PostElementResult res : result.Elements) {
				if (res != null) {
					// An element counts only if the whole result succeeded and its State is 1 or
					// 2; anything else is stored as a sync error.
					if (result.Success && (res.State == 1 || res.State == 2)) {
						s.append("\n\t\t- Success-State=").append(res.State).append("; ModFlag=").append(res.ModFlag);
						counter++;
						// ModFlag 3 removes the local row; otherwise the server id is recorded for
						// the external id.
						if (res.ModFlag == 3)
							dao.deleteById(res.ExternalId);
						else
							dao.setIds(res.ExternalId, res.ServerId);
						boolean removFromExport = AppServices.leistungFilter.deleteByTypeAndKey(syncType, res.ExternalId);
						s.append("; removeFromExport=").append(removFromExport).append(" (ext_id=").append(res.ExternalId).append(")");
						// Only State 1 reloads the record and runs the hooks; data may be null
						// here, and syncReadState then does nothing.
						if (res.State == 1) {
							ObjectDB data = dao.findById(res.ExternalId);
							onElementResult(res, data);
							syncReadState(data);
						}
					} else {
						s.append("\n\t\t- SyncFehler! -> storeErrorOnExport");
						AppServices.leistungFilter.markSyncError(syncType, result, res);
					}
				}
			}
		}
		s.append("\n\t\t- setExportResult success -> ").append(counter);
		AppServices.settingsFilter.logMessage(s.toString());
		// Number of accepted elements; 0 when result is null.
		return counter;
	}
}
