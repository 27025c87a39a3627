/*
 * Maps rows of the einsatz table to Einsatz objects and back, and removes an Einsatz's item and
 * Zusatz rows when it is deleted. Reading works strictly by column position: cursorToEinsatz
 * expects the 33 columns of COLUMNS in their declared order. queryEinsaetze relies on that count
 * to find the joined item columns at offset 33 and the joined Zusatz columns at offset 64. Child
 * Einsätze are stored as a list of ids in one text column and looked up again through the shared
 * einsatzDao on every read. toContentValues writes the same fields back, and save skips session
 * Einsätze.
 */
package de.peltevia.vivendimobil.datasource.main;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

import unnamed.FilterDefaults;

/**
 * <b>DATENBANKTABELLE einsatz</b>. <br>
 * <br>
 * <u>Beschreibung</u> <br>
 * Speichert die Einsätze<br>
 * <br>
 * <u>Methoden</u>
 * <ul>
 * <li>{@link #toContentValues(ObjectDB)} um Element als ContentValues darzustellen</li>
 * <li>{@link #deleteById(Integer)} wird überschrieben um Leistungen direkt mit zu löschen</li>
 * <li>{@link #save(ObjectDB)} speichert keine Sitzungseinsätze</li>
 * <li>{@link #toObject(Cursor)} liest einen Einsatz aus dem Cursor</li>
 * <li>{@link #cursorToEinsatz(Cursor)} liest einen gefundenen Einsatz in das Objekt</li>
 * </ul>
 *
 */
public class DaoEinsatz extends AbstractGenericDao<Einsatz>{

	public static final String TAG = DaoEinsatz.class.getSimpleName();

	// Spaltennamen
	public static final String TABLE_NAME = "einsatz";
	/**
	 * Column names of the einsatz table; their order in COLUMNS and SQL_CREATE, not the order
	 * here, decides the cursor positions that cursorToEinsatz reads.
	 */
	public static final String COL_KLIENT_REF = "klient_ref";
	public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
	public static final String COL_TOUR_REF = "tour_ref";
	public static final String COL_ZEITRAUM_NG = "zeitraum_ng";
	public static final String COL_ZEITRAUM_PD = "zeitraum_pd";
	public static final String COL_AUFGABE_REF = "aufgabe_ref";
	public static final String COL_DATUM_AB = "datum_ab";
	public static final String COL_DATUM_BIS = "datum_bis";
	public static final String COL_DATUM = "datum";
	public static final String COL_DETAIL_TABELLEN = "detail_tabellen";
	public static final String COL_FAHRZEIT = "fahrzeit";
	public static final String COL_BEMERKUNG = "bemerkung";
	public static final String COL_STATUS = "status";
	public static final String COL_EINSATZ_TYP = "einsatz_typ";
	public static final String COL_SORT_TIME = "sort_time";

	/**
	 * The string value, not the constant name, becomes the column name, so COL_iGroupId creates a
	 * column literally called COL_iGroupId; changing a value changes the schema and breaks
	 * existing tables.
	 */
	public static final String COL_GroupEinsatzIndizes="GroupEinsatzIndizes";
	public static final String COL_iGroupId="COL_iGroupId";
	public static final String COL_GroupKlientIndizes ="COL_KlientIndizes";

	public static final String COL_BerichtId ="COL_BerichtId";
	public static final String COL_CRMKontaktId ="COL_CRMKontaktId";
	public static final String COL_HDZ ="COL_HDZ";
	public static final String COL_Position ="COL_Position";
	public static final String COL_Systemzeit ="COL_Systemzeit";
    public static final String COL_Teilnehmer = "Teilnehmer";
    public static final String COL_TeilnehmerNummer = "TeilnehmerNummer";
    public static final String COL_MitUhrzeit = "MitUhrzeit";
    public static final String COL_FOLGE_AKTION_MEDI_NAME = "folge_aktion_medi_name";
    public static final String COL_FOLGE_AKTION_MEDI_MENGE = "folge_aktion_medi_menge";

    public static final String COL_IsBedarfGruppenAngebot = "IsBedarfGruppenAngebot";
    public static final String COL_IsOptionalKomplex = "IsOptionalKomplex";
	// Diese müssen exakt in der Reihenfolge gehalten werden wie in der Datenbank
	// definiert
	public static final String[] COLUMNS = {

			// EIGENE DB ATTRIBUTE
			"_id", "ext_id",

			// MESSAGE ATTRIBUTE

			COL_DATUM_AB, COL_DATUM_BIS,

			// MAPPED COLUMNS
			COL_KLIENT_REF, COL_MITARBEITER_REF, COL_TOUR_REF,
			COL_ZEITRAUM_NG,
			COL_ZEITRAUM_PD,

			COL_AUFGABE_REF, COL_DATUM, COL_FAHRZEIT, COL_BEMERKUNG, COL_STATUS, COL_EINSATZ_TYP, COL_SORT_TIME, COL_GroupEinsatzIndizes,
			COL_iGroupId, COL_GroupKlientIndizes,
			COL_BerichtId,
			COL_CRMKontaktId, COL_HDZ,
			COL_Position,
			COL_Systemzeit,
			COL_DETAIL_TABELLEN,
            COL_Teilnehmer,
            COL_TeilnehmerNummer,
            COL_IsBedarfGruppenAngebot,
            COL_MitUhrzeit,
            "mod_status",

            COL_FOLGE_AKTION_MEDI_NAME, COL_FOLGE_AKTION_MEDI_MENGE, COL_IsOptionalKomplex};

	/**
	 * <u>TABELLENSTRUKTUR</u><br>
	 * <br>
	 * <b>ext_id</b> <br>
	 * Erhaltene Datenbank ID<br>
	 * <br>
	 * <b>COL_DATUM_AB</b> <br>
	 * Beginn des Einsatzes<br>
	 * <br>
	 * <b>COL_DATUM_BIS</b> <br>
	 * Ende des Einsatzes<br>
	 */
	// Reihenfolge Spalten-Bezeichnungen
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id"
			+ " INTEGER, " + COL_DATUM_AB + " TEXT, " + COL_DATUM_BIS + " TEXT, " + COL_KLIENT_REF + " INTEGER, " + COL_MITARBEITER_REF
			+ " INTEGER, " + COL_TOUR_REF + " INTEGER, "
			+ COL_ZEITRAUM_NG + " INTEGER, "
			+ COL_ZEITRAUM_PD + " INTEGER, "
			+ COL_AUFGABE_REF + " INTEGER, " + COL_DATUM + " TEXT, " + COL_FAHRZEIT
			+ " INTEGER, " + COL_BEMERKUNG + " TEXT, " + COL_STATUS + " INTEGER, " + COL_EINSATZ_TYP + " INTEGER, " + COL_SORT_TIME + " TEXT, "
			+ COL_GroupEinsatzIndizes + " TEXT, " + COL_iGroupId + " INTEGER, " + COL_GroupKlientIndizes + " TEXT, "
			+ COL_BerichtId + " INTEGER, "
			+ COL_CRMKontaktId + " INTEGER,"
			+ " " +  COL_HDZ + " TEXT,"
			+ " " +  COL_Position + " INTEGER,"
			+ " " +  COL_Systemzeit + " TEXT,"
			+ " " +  COL_DETAIL_TABELLEN + " INTEGER,"
            + " " +  COL_Teilnehmer + " INTEGER,"
            + " " +  COL_TeilnehmerNummer + " INTEGER,"
            + " " +  COL_IsBedarfGruppenAngebot + " INTEGER,"
            + " " +  COL_MitUhrzeit + " INTEGER,"
            + " " +  "mod_status" + " TEXT,"

            + " " +  COL_FOLGE_AKTION_MEDI_NAME + " TEXT,"
            + " " +  COL_FOLGE_AKTION_MEDI_MENGE + " TEXT,"

            + " " + COL_IsOptionalKomplex + " INTEGER"

            + ")";

	/**
	 * IF EXISTS makes the drop succeed even when the table is absent.
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Single-column index on datum, named einsatz_index after the table.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_DATUM + ")";

	/**
	 * Hands class, table name and columns to the generic base; cursorToEinsatz assumes rows arrive
	 * in COLUMNS order, so the column array passed here has to match it.
	 */
	public DaoEinsatz(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	/**
	 * Builds an Einsatz from the current cursor row by fixed index, so the row must start with the
	 * 33 einsatz columns in COLUMNS order, as SELECT * on this table gives; any joined columns
	 * after index 32 are ignored here.
	 */
	public static Einsatz cursorToEinsatz(Cursor pCursor){

			Einsatz einsatz = new Einsatz();

			//Int für SubClass direkt
			einsatz.externalId = pCursor.getInt(0);

			// Column 1 is ext_id, read as a long, while the local _id at column 0 goes into
			// externalId.
			einsatz.ext_id = pCursor.getLong(1);

			einsatz.AbDatum = DaoHelper.getMyDateTime(pCursor, 2);
			einsatz.BisDatum = DaoHelper.getMyDateTime(pCursor, 3);

			einsatz.KlientId = pCursor.getInt(4);
			einsatz.MitarbeiterId = pCursor.getInt(5);
			einsatz.TourId = pCursor.getInt(6);
			einsatz.ZeitraumNG = pCursor.getInt(7);
			einsatz.ZeitraumPD = pCursor.getInt(8);

			einsatz.AufgabeId = pCursor.getInt(9);
			einsatz.Datum = DaoHelper.getMyDateTime(pCursor, 10);
			einsatz.Fahrzeit = pCursor.getInt(11);
			einsatz.Bemerkung = pCursor.getString(12);
			einsatz.Status = pCursor.getInt(13);
			einsatz.EinsatzTypId = pCursor.getInt(14);
			einsatz.SortTime = DaoHelper.getMyDateTime(pCursor, 15);


			// Column 16 holds the child ids as one text list; parseIntList turns it back into
			// integers, the reverse of joinIntList in toContentValues.
			ArrayList<Integer> temp = DaoHelper.parseIntList(pCursor.getString(16));

			for (int indize : temp) {

				if (indize==einsatz.externalId)		// Das Kind kann nicht Eltern sein.. Das wäre schon sehr seltsam :)
					continue;

				// Each child costs a separate lookup through the shared einsatzDao; ids for which
				// findById gives null are dropped. Example: stored list 5,7,9 with row 7 gone
				// yields two children.
				Einsatz childEinsatz= DaoHolderMain.einsatzDao.findById(indize);
				if (childEinsatz!=null)
					einsatz.ChildEinsaetze.add(childEinsatz);
			}

			/////////// Ungemapped ///////////////
			einsatz.GruppierungsId=pCursor.getInt(17);
			// Klient indices stay plain ids and are not resolved to objects like the child
			// Einsätze.
			einsatz.KlientenIndizes=DaoHelper.parseIntList(pCursor.getString(18));
			einsatz.BerichtId=pCursor.getInt(19);
			einsatz.CRMKontaktId=pCursor.getInt(20);

			einsatz.HDZ=pCursor.getString(21);
			einsatz.Position=pCursor.getInt(22);
			// Systemzeit uses the seconds variant of the date reader, unlike the other date
			// columns.
			einsatz.Systemzeit=DaoHelper.getMyDateTimeSeconds(pCursor,23);

			einsatz.DetailTabellen =pCursor.getInt(24);
			einsatz.Teilnehmer=pCursor.getInt(25);
			einsatz.TeilnehmerNummer=pCursor.getInt(26);
			// The boolean flags are INTEGER columns, so DaoHelper.getBoolean converts them.
			einsatz.isBedarfsGruppenangebot=DaoHelper.getBoolean(pCursor, 27);
			einsatz.MitUhrzeit=DaoHelper.getBoolean(pCursor,28);

			einsatz.ModFlag=pCursor.getInt(29);

			einsatz.FolgeAktionMediName=pCursor.getString(30);
			einsatz.FolgeAktionMediMenge=pCursor.getString(31);

			// Column 32 is the last einsatz column; a joined query continues at 33.
			einsatz.isOptionalKomplex=DaoHelper.getBoolean(pCursor, 32);

			return einsatz;
	}

	/**
	 * Base-class row mapper; it delegates so the single positional mapping is shared with
	 * queryEinsaetze.
	 */
	@Override
	public final Object toObject(Cursor pCursor){
		return cursorToEinsatz(pCursor);}

	/**
	 * Sucht Einsätze mit der übergebenen WHERE-Bedingung. Kommen die Leistungstabellen
	 * in der Bedingung vor, werden die Leistungen (und Zusätze) mitgelesen.
	 */
	public final MyArrayList queryEinsaetze(final String Query, String[] pParameters){

		// Results keep cursor order; an ORDER BY placed at the end of Query works because Query is
		// appended after WHERE.
		MyArrayList einsaetze = new MyArrayList();

		String q="SELECT * FROM " + TABLE_NAME;


		// Query is a raw WHERE fragment whose text decides the joins: naming leistzuord adds the
		// item join, and since leistzuord_zusatz contains leistzuord, naming the Zusatz table adds
		// both joins. Query must not be null, because contains is called on it.
		if (Query.contains(DaoEinsatzItem.TABLE_NAME) || Query.contains("leistzuord_zusatz")) {
			// The inner join drops Einsätze without a matching item and yields one row per item.
			q += " INNER JOIN " + DaoEinsatzItem.TABLE_NAME + " ON " + TABLE_NAME + "." + "_id" + " = " + DaoEinsatzItem.TABLE_NAME
					+ "." + DaoEinsatzItem.COL_EinsatzId;


			if (Query.contains("leistzuord_zusatz")) {
				// Zusätze join to items on LeistungId, so each item row repeats once per Zusatz.
				q += " INNER JOIN " + "leistzuord_zusatz" + " ON " + DaoEinsatzItem.TABLE_NAME + "." + "_id" + " = "
						+ "leistzuord_zusatz" + "." + "LeistungId";
			}


		}

		// Shared column names such as _id must be table-qualified in Query once joins are added;
		// values go in pParameters as ? placeholders.
		q+= " WHERE " + Query;


		Cursor cursor = null;
		try {
			cursor = this.getDatabase().rawQuery(q, pParameters);

			// An empty result skips the loop, so the method returns an empty list, not null.
			if (cursor != null && cursor.getCount() != 0) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					try {


						// Every row builds a new Einsatz, so an Einsatz with three matching items
						// comes back as three separate objects, each holding one item.
						Einsatz einsatz=cursorToEinsatz(cursor);

						// Leistungen nur lesen, wenn sie mit abgefragt wurden
						if (Query.contains(DaoEinsatzItem.TABLE_NAME) || Query.contains("leistzuord_zusatz")) {

							// leistung holen
							EinsatzItem item = DaoEinsatzItem.cursorToEinsatzItem(cursor, 33);

							// SELECT * yields einsatz columns 0 to 32, then the 31 leistzuord
							// columns from 33, so the Zusatz columns begin at 33 + 31 = 64; adding
							// a column to either table shifts these offsets.
							if (Query.contains("leistzuord_zusatz")) {
								EinsatzZusatz zusatz = DaoEinsatzItemZusatz.readZusatz(cursor, 64);
								item.Zusaetze.add(zusatz);
							}

							// Items can be null on a fresh Einsatz, so the list is created before
							// the first add.
							if (einsatz.Items == null)
								einsatz.Items = new MyArrayList<>();

							einsatz.Items.add(item);
						}

						einsaetze.add(einsatz);

					}
					catch (Exception exc) {
						// A row that fails to map is printed and skipped, and the loop still
						// advances, so one bad row does not abort the query.
						exc.printStackTrace();
					}

					cursor.moveToNext();
				}
			}
		} finally {

					// The finally block closes the cursor even when mapping throws; an exception
					// from rawQuery itself still reaches the caller.
					if (cursor != null) {
						cursor.close();
						cursor = null;
					}
		}

		return einsaetze;

	}


	/**
	 * Writes the fields cursorToEinsatz reads; _id comes from externalId, so an Einsatz read from
	 * the table keeps its row id when saved.
	 */
	@Override
	public  final ContentValues toContentValues(ObjectDB pObject) {

		Einsatz einsatz = (Einsatz) pObject;
		final ContentValues ret = new ContentValues();

		DaoHelper.putValue(ret, "_id", einsatz.externalId);
		DaoHelper.putValue(ret, "ext_id", einsatz.ext_id);
		DaoHelper.putValue(ret, COL_DATUM_AB, einsatz.AbDatum);
		DaoHelper.putValue(ret, COL_DATUM_BIS, einsatz.BisDatum);
		ret.put(COL_KLIENT_REF, einsatz.KlientId);
		ret.put(COL_MITARBEITER_REF, einsatz.MitarbeiterId);
		ret.put(COL_TOUR_REF, einsatz.TourId);
		ret.put(COL_ZEITRAUM_NG, einsatz.ZeitraumNG);
		ret.put(COL_ZEITRAUM_PD, einsatz.ZeitraumPD);
		ret.put(COL_AUFGABE_REF, einsatz.AufgabeId);
		DaoHelper.putValue(ret, COL_DATUM, einsatz.Datum);
		ret.put(COL_FAHRZEIT , einsatz.Fahrzeit);
		DaoHelper.putValue(ret, COL_BEMERKUNG, einsatz.Bemerkung);
		ret.put(COL_STATUS, einsatz.Status);
		ret.put(COL_EINSATZ_TYP, einsatz.EinsatzTypId);
		DaoHelper.putValue(ret, COL_SORT_TIME, einsatz.SortTime);

		// Children are stored only by externalId; their own fields are not written here. Example:
		// children 4 and 8 become the joined list of 4 and 8 in GroupEinsatzIndizes.
		MyArrayList<Integer> indexChild = new MyArrayList<>();
		for (Einsatz myChild : einsatz.ChildEinsaetze)
			indexChild.add(myChild.externalId);
		DaoHelper.putValue(ret,COL_GroupEinsatzIndizes, DaoHelper.joinIntList(indexChild));
		ret.put(COL_iGroupId, einsatz.GruppierungsId);
		DaoHelper.putValue(ret, COL_GroupKlientIndizes, DaoHelper.joinIntList(einsatz.KlientenIndizes));
		DaoHelper.putValue(ret, COL_BerichtId, einsatz.BerichtId);
		DaoHelper.putValue(ret, COL_CRMKontaktId, einsatz.CRMKontaktId);

		DaoHelper.putValue(ret, COL_HDZ, einsatz.HDZ);
		DaoHelper.putValue(ret, COL_Position, einsatz.Position);
		DaoHelper.putValue(ret, COL_Systemzeit, einsatz.Systemzeit);
		DaoHelper.putValue(ret, COL_DETAIL_TABELLEN, einsatz.DetailTabellen);

        ret.put(COL_Teilnehmer, einsatz.Teilnehmer);
        ret.put(COL_TeilnehmerNummer, einsatz.TeilnehmerNummer);
        // Booleans go in through ContentValues.put(String, Boolean), which SQLite stores as 1 or 0
        // in these INTEGER columns.
        ret.put(COL_IsBedarfGruppenAngebot, einsatz.isBedarfsGruppenangebot);
        ret.put(COL_MitUhrzeit, einsatz.MitUhrzeit);

        DaoHelper.putValue(ret, "mod_status", einsatz.ModFlag);


        DaoHelper.putStringOrEmpty(COL_FOLGE_AKTION_MEDI_NAME,einsatz.FolgeAktionMediName,ret);
        DaoHelper.putStringOrEmpty(COL_FOLGE_AKTION_MEDI_MENGE,einsatz.FolgeAktionMediMenge,ret);

		ret.put(COL_IsOptionalKomplex,einsatz.isOptionalKomplex);

		return ret;
	}


	/**
	 * Deletes in dependency order: Zusätze first, because their subquery finds item ids through
	 * leistzuord rows that the second statement removes, then the items, then the Einsatz row
	 * through the base class, whose result is returned. A null id deletes nothing and returns
	 * false.
	 */
	@Override
	public  final boolean deleteById(Integer pId) {

		if (pId==null)
			return false;

		String q = " IN " + "(" + pId + ")";

		// For id 42 this removes every leistzuord_zusatz row whose LeistungId is among the
		// leistzuord _id values with EinsatzId 42.
		getDatabase().rawExecSQL("DELETE " + "from " + "leistzuord_zusatz" + " WHERE " + "leistzuord_zusatz" + "." + "LeistungId" + " IN ( " + "SELECT " +DaoEinsatzItem.TABLE_NAME + "." + "_id" +
				" FROM " + DaoEinsatzItem.TABLE_NAME + " WHERE " + DaoEinsatzItem.TABLE_NAME + "." + DaoEinsatzItem.COL_EinsatzId + q + ")");

		q = " IN " + "(" + pId + ")";

		String SQLQuery2 = "DELETE " + "from " + DaoEinsatzItem.TABLE_NAME + " WHERE " + DaoEinsatzItem.TABLE_NAME + "." + DaoEinsatzItem.COL_EinsatzId + q;
		// Only this id's items and Zusätze are removed; child Einsätze listed in
		// GroupEinsatzIndizes are left in place.
		getDatabase().rawExecSQL(SQLQuery2);

		// Dann löschen wir den Einsatz selbst
		return super.deleteById(pId);

	}


	/**
	 * Session Einsätze return before any write, so this method never stores them; all others go to
	 * the base save.
	 */
	@Override
	public  final void save(Einsatz pObject) {


		Einsatz einsatz = pObject;

		if (einsatz.isSitzungEinsatz())	// soll nicht in der Datenbank landen
			return;

		super.save(einsatz);
	}

}
