package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgang;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class HnrDeviceZuordDao extends BaseDao {
	
	/**
	 * Liefert alle HNRDeviceZuordVorgang zur angegebenen HNRDeviceZuord-ID aus der Datenbank.
	 */
	public static ArrayList getVorgangList(Integer hnrDeviceZuordExternID) {
		ArrayList values = new ArrayList();
		IdArgFiller.addConcatenated(hnrDeviceZuordExternID, "", values);
		return DaoHolderMain.hnrDeviceZuordVorgangDao.findList("HilfsmittelVerwId=?", null, (String[]) values.toArray(new String[values.size()]));
	}
	
	/**
	 * Löscht alle Geräte-Zuordnungen eines Klienten samt Wartungsprotokollen und Vorgängen.
	 * @param klientExternID Klient-Nummer
	 * @param inTransaction Wenn true, wird das Löschen in einer Datenbank-Transaktion ausgeführt
	 */
	public final void deleteForKlient(int klientExternID, boolean inTransaction) {
		// Only non-deleted device records are found, so other rows of the client stay in the
		// table. Children are deleted before their parent record.
		ArrayList<HNRDeviceZuord> hnrList = getDevicesForKlient(klientExternID, false, null, false);
		if (inTransaction) PathUtils2.beginDatabaseTransaction();
		for (HNRDeviceZuord rec : hnrList) {
			if (rec.HilfsmittelId != null) {
				// Wartungsprotokolle des Hilfsmittels löschen
				ArrayList protokollValues = new ArrayList();
				IdArgFiller.addConcatenated(rec.HilfsmittelId, "", protokollValues);
				DaoHolderMain.hnrWartungsprotokollDao.deleteWhere("HilfsmittelId=?", (String[]) protokollValues.toArray(new String[protokollValues.size()]));
			}

			ArrayList values = new ArrayList();
			ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), rec.externalId, "", values);
			DaoHolderMain.hnrDeviceZuordVorgangDao.deleteWhere("HilfsmittelVerwId=?", (String[]) values.toArray(new String[values.size()]));
			dao.deleteEntity(rec);
		}
		// Commits only when this method began the transaction.
		if (inTransaction) PathAndRequestHelpers.commitTransaction();
	}

	@Override
	public final HNRDeviceZuord findByExtId(Integer recordId) {
		HNRDeviceZuord rec = (HNRDeviceZuord) dao.findById(recordId);
		if (rec != null) {
			// Die Vorgänge mit laden
			rec.VorgangList.clear();
			rec.VorgangList.addAll(getVorgangList(rec.externalId));
		}
		return rec;
	}
	
	public HnrDeviceZuordDao(AbstractGenericDao dao) {
		super(dao);
	}

	@Override
	public final Integer getCurrentId() {
		return 36;
	}

	/**
	 * Liefert alle nicht gelöschten Geräte zu einem Hilfsmittel.
	 * @param internExternID Hilfsmittel-ID
	 * @return Objekte mit allen Geräten
	 */
	public final ArrayList getDevicesByHilfsmittel(int internExternID) {
		ArrayList values = new ArrayList();
		values.add("" + internExternID);
		// mod_status 3 marks a deleted record and is excluded.
		values.add("3");
		ArrayList recs = queryRaw("HilfsmittelId=? AND NOT mod_status=?", (String[]) values.toArray(new String[values.size()]));
		ArrayList list = new ArrayList();
		for (Object rec : recs) {
			// Alles ausser Geräte ignorieren:
			HNRDeviceZuord hnr = (HNRDeviceZuord) rec;
			if (!hnr.isDevice()) continue;
			list.add(hnr);
		}
		return list;
	}
	
	/**
	 * Liefert alle nicht gelöschten Geräte zu einem Klienten.
	 * @param klientExternID Klient-Nummer
	 * @param filterNur0Tablet Wenn TRUE, werden nur Einträge mit Dummy=0 und DummyAlarmId=0 zurückgeliefert.
	 * @param typeFilter ArtId der Geräte, oder null für alle Arten.
	 * @param currentDeliveredOnly Wenn TRUE, werden nur heute gültige und nicht abgebaute Geräte zurückgeliefert.
	 * @return Objekte mit allen Geräten
	 */
	public final ArrayList getDevicesForKlient(int klientExternID, boolean filterNur0Tablet, Integer typeFilter, boolean currentDeliveredOnly) {
		ArrayList values = new ArrayList();
		StringBuilder query = new StringBuilder("KlientId=? AND NOT mod_status=?");
		values.add(klientExternID + "");
		values.add("3");
		if (filterNur0Tablet) {
			query.append(" AND Dummy=? AND DummyAlarmId=?");
			values.add("0");
			values.add("0");
		}
		if (typeFilter != null) {
			query.append(" AND ArtId=?");
			values.add(typeFilter + "");
		}
		ArrayList recs = queryRaw(query.toString(), (String[]) values.toArray(new String[values.size()]));
		ArrayList list = new ArrayList();
		for (Object rec : recs) {
			// Alles ausser Geräte ignorieren:
			HNRDeviceZuord hnr = (HNRDeviceZuord) rec;
			// Records that are not devices are dropped before their Vorgänge are loaded.
			if (!hnr.isDevice()) continue;
			// Die Vorgänge mit laden
			hnr.VorgangList.clear();
			hnr.VorgangList.addAll(getVorgangList(hnr.externalId));
			// Checken, ob aktuell gültig
			if (currentDeliveredOnly && (!hnr.isHeuteGueltig() || hnr.isDeviceAbgebaut())) continue;
			// Returned devices never carry maintenance logs.
			hnr.WartungsprotokollList.clear();
			list.add(hnr);
		}
		Collections.sort(list);
		return list;
	}
	
	/**
	 * Liefert die aktuelle Alarmnummer für einen Klient.
	 * @param klientExternID ExternID des Klienten, um in der HNR-Tabelle nachzuschauen.
	 * @return Alarm-ID des ersten heute gültigen, nicht abgebauten Geräts, das eine hat, sonst die zuletzt gelesene oder "".
	 */
	public final String getCurrentAlarmId(int klientExternID) {
		// Returns the first non-empty alarm id of a device that is valid today and not removed.
		// Otherwise it returns the last id read, or "" if no device qualified.
		String lastAlarmID = "";
		for (Object record : getDevicesForKlient(klientExternID, false, null, false)) {
			HNRDeviceZuord hnr = (HNRDeviceZuord) record;
			if (hnr.isDeviceAbgebaut() || hnr.isDeviceAlarmIdTauschPlatzhalter()) continue;
			if (!hnr.isHeuteGueltig()) continue;
			// Device wurde noch nicht abgebaut - nun die aktuelle AlarmID bestimmen, falls vorhanden
			lastAlarmID = hnr.getCurrentAlarmID();
			if (!TextUtils.isEmpty(lastAlarmID)) break;
		}
		return lastAlarmID;
	}

	/**
	 * Liefert die Alarm-IDs aller Zuordnungen je Klient.
	 * @return HashMap mit allen Klienten=>AlarmIDs.
	 */
	public final HashMap getAlarmIdsByKlient() {
		HashMap alarmIdsByKlient = new HashMap();
		// Not filtered by mod_status or device type. Rows are ordered by KlientId, and a later
		// non-empty AlarmID for the same client overwrites an earlier one.
		for (Object rec : dao.findList(null, "KlientId", null)) {
			HNRDeviceZuord hnr = (HNRDeviceZuord) rec;
			if (!TextUtils.isEmpty(hnr.AlarmID)) alarmIdsByKlient.put(hnr.KlientId, hnr.AlarmID);
		}
		return alarmIdsByKlient;
	}

	@Override
	public final void onElementResult(PostElementResult elemResultDetails, ObjectDB record) {
		HNRDeviceZuord hnr = (HNRDeviceZuord) record;
		if (hnr == null) return; // zur Sicherheit
		if (elemResultDetails.Details != null && !elemResultDetails.Details.isEmpty()) {
			for (Object o : elemResultDetails.Details) {
				PostElementResultDetail detail = (PostElementResultDetail) o;
				// Each matching detail saves the record again; with several matches the last value
				// wins.
				if (detail.State == 1 && detail.Type == PostElementResultDetail.DetailId) {
					hnr.AlarmID = detail.Value;
					hnr.setModified();
					AppServices.hnrDeviceZuordRepository.saveRecord(hnr, false);
				}
			}
		}

		// Neue Vorgänge mit ExtId versehen und speichern
		ArrayList vorgaenge = getVorgangList(hnr.externalId);
		for (Object o : vorgaenge) {
			HNRDeviceZuordVorgang vorgang = (HNRDeviceZuordVorgang) o;
			// Only Vorgänge still marked new get an ExtId.
			if (vorgang.isNew()) {
				vorgang.setExtId(Integer.valueOf(1));
				DaoHolderMain.hnrDeviceZuordVorgangDao.update(vorgang);
			}
		}
	}

	@Override
	public final void saveRecord(ObjectDB record, boolean addToExportList) {
		HNRDeviceZuord hnr = (HNRDeviceZuord) record;
		// A record whose id was cleared as stale is inserted. Otherwise a record with ModFlag 3
		// (deleted) is neither updated nor gets its Vorgänge written, but it is still passed to
		// groupAndExport.
		if (clearStaleId(hnr)) {
			insertLocal(hnr);
		} else {
			// Änderungen außer die Löschung übernehmen.
			if (hnr.ModFlag != 3) updateLocal(hnr);
		}
		
		if (hnr.ModFlag != 3) {
			// Dann alle Vorgänge übernehmen:
			for (HNRDeviceZuordVorgang vorgang : hnr.VorgangList) {
				// The parent id must be set before the insert or update.
				vorgang.HilfsmittelVerwId = hnr.externalId;	// Eltern-ID übergeben
				// A null or negative id is treated as not yet stored.
				if (vorgang.externalId == null || vorgang.externalId < 0) {
					DaoHolderMain.hnrDeviceZuordVorgangDao.insert(vorgang);
				} else {
					if (vorgang.ModFlag == 3) {
						// Gelöschte Vorgänge physisch löschen
						DaoHolderMain.hnrDeviceZuordVorgangDao.deleteEntity(vorgang);
					} else {
						DaoHolderMain.hnrDeviceZuordVorgangDao.update(vorgang);
					}
				}
			}
		}
		groupAndExport(hnr, addToExportList);
	}

	@Override
	public final List passThrough(List newRecords) {
		List newRecordsAndParents = new ArrayList();
		SparseIntArray idsMap = DaoHolderMain.klientDao.getIdMap(false);
		for (Object record : newRecords) {
			HNRDeviceZuord de = (HNRDeviceZuord) record;
			de.State = de.ModFlag;
			for (Object o : de.VorgangList) {
				HNRDeviceZuordVorgang v = (HNRDeviceZuordVorgang) o;
				v.State = v.ModFlag;
			}

			// SparseIntArray.get returns 0 for an unknown key, so records whose client is not in
			// the map are dropped.
			de.KlientId = idsMap.get(de.KlientId);
			if (de.KlientId != 0) newRecordsAndParents.add(de);
		}
		Collections.sort(newRecordsAndParents, new EntryComparator(3));
		return newRecordsAndParents;
	}
}
