/*
 * Maps rows of the klient table to Klient objects and back, and keeps a cached copy with a
 * display-name index and sort indexes on top. readKlient reads a cursor row strictly by position,
 * in the order of columnNames, and toContentValues writes the same fields back by column name.
 * loadCache fills nameIndex from the cached clients. clearCache resets nameIndex and both sort
 * indexes, and getIdMap rebuilds each sort index lazily on its first call after a reset.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class DaoKlient extends AbstractGenericCachingDao<Klient> {

	public static final String TABLE_NAME = "klient";

	public static final String COL_PERSON_ID = "PersonId";
	public static final String COL_StandardTourId = "StandardTourId";
	public static final String COL_ZweiterVorname = "ZweiterVorname";
	public static final String COL_NachgestellerTitel = "NachgestellerTitel";
	public static final String COL_Geburtsname = "Geburtsname";
	public static final String COL_Kundennummer = "Kundennummer";
	public static final String COL_Zahlungsmodal = "Zahlungsmodal";
	public static final String COL_ADRESSE_REF = "adresse_ref";
	public static final String COL_ANREDE = "anrede";
	public static final String COL_TITEL = "titel";
	public static final String COL_NAME = "name";
	public static final String COL_VORNAME = "vorname";
	public static final String COL_GEBURTSDATUM = "geburtsdatum";
	public static final String COL_PFLEGESTUFE = "pflegestufe";
	public static final String COL_PFLEGESTATUS = "pflegestatus";
	public static final String COL_BenutzerHdz = "BenutzerHdz";

	public static final String COL_ADRESSE2_REF = "adresse2_ref";
	public static final String COL_Zusatz = "Zusatz";
	public static final String COL_Geburtsort = "Geburtsort";
	public static final String COL_MuendigkeitId = "Muendigkeit";
	public static final String COL_PictureHashKey = "PictureHashKey";
	public static final String COL_Konfession = "Konfession";
	public static final String COL_Glaubensrichtung = "Glaubensrichtung";
	public static final String COL_Familienstand = "Familienstand";
	public static final String COL_Nationalitaet = "Nationalitaet";
	public static final String COL_Nationalitaet2 = "Nationalitaet2";
	public static final String COL_Pfarrei = "Pfarrei";
	public static final String COL_Gemeinde = "Gemeinde";
	public static final String COL_Bezirk = "Bezirk";
	public static final String COL_Volksgruppe = "Volksgruppe";
	public static final String COL_EinsatzFarbe = "EinsatzFarbe";
	public static final String COL_Geschlecht = "Geschlecht";
	public static final String COL_AdminGeschlecht = "AdminGeschlecht";
	public static final String COL_KlientenNummer = "KlientenNummer";

	/**
	 * Every column here also appears in columnNames; a new column has to be added to columnNames,
	 * readKlient and toContentValues as well before it is read or written.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ "anrede TEXT, "
			+ "titel TEXT, "
			+ "name TEXT, "
			+ "vorname TEXT, "
			+ "geburtsdatum TEXT, "
			+ "pflegestufe INTEGER, "
			+ "pflegestatus INTEGER, "
			+ "adresse_ref INTEGER ,"
			+ "PictureHashKey TEXT, "
			+ "Konfession TEXT, "
			+ "Glaubensrichtung TEXT, "
			+ "Familienstand TEXT, "
			+ "Nationalitaet TEXT, "
			+ "Nationalitaet2 TEXT, "
			+ "Pfarrei TEXT, "
			+ "Gemeinde TEXT, "
			+ "Bezirk TEXT, "
			+ "Volksgruppe TEXT, "
			+ "EinsatzFarbe INTEGER ,"
			+ "mod_status TEXT,"
			+ "StandardTourId INTEGER, "
			+ "ZweiterVorname TEXT, "
			+ "NachgestellerTitel TEXT, "
			+ "Geburtsname TEXT, "
			+ "Kundennummer TEXT, "
			+ "Zusatz TEXT, "
			+ "Geburtsort TEXT, "
			+ "adresse2_ref INTEGER, "
			+ "BenutzerHdz TEXT, "
			+ "PersonId INTEGER, "
			+ "Muendigkeit INTEGER, "
			+ "Zahlungsmodal INTEGER, "
			+ "Geschlecht INTEGER, "
			+ "AdminGeschlecht INTEGER, "
			+ "KlientenNummer TEXT"
			+ ")";
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] columnNames;
	static {
		// This order is the positional contract for readKlient: entry n is read at cursor index n,
		// so the cursor must use this projection, and inserting or moving a column shifts every
		// later read. For example, COL_ADRESSE_REF sits at index 9 and ends up in
		// Adresse1.externalId.
		columnNames = new String[] {
				"_id",
				"ext_id",
				COL_ANREDE,
				COL_TITEL,
				COL_NAME,
				COL_VORNAME,
				COL_GEBURTSDATUM,
				COL_PFLEGESTUFE,
				COL_PFLEGESTATUS,
				COL_ADRESSE_REF,
				COL_PictureHashKey,
				COL_Konfession,
				COL_Glaubensrichtung,
				COL_Familienstand,
				COL_Nationalitaet,
				COL_Nationalitaet2,
				COL_Pfarrei,
				COL_Gemeinde,
				COL_Bezirk,
				COL_Volksgruppe,
				COL_EinsatzFarbe,
				"mod_status",
				COL_StandardTourId,
				COL_ZweiterVorname,
				COL_NachgestellerTitel,
				COL_Geburtsname,
				COL_Kundennummer,
				COL_Zusatz,
				COL_Geburtsort,
				COL_ADRESSE2_REF,
				COL_BenutzerHdz,
				COL_PERSON_ID,
				COL_MuendigkeitId,
				COL_Zahlungsmodal,
				COL_Geschlecht,
				COL_AdminGeschlecht,
				COL_KlientenNummer
		};
	}

	/**
	 * Maps each cached client's externalId to the name shown for it; clearCache creates it empty
	 * and loadCache fills it.
	 */
	public HashMap nameIndex;
	/**
	 * Sort maps from getIdMap, one for each value of its sortFlagged argument; null means it has
	 * not been built since the last clearCache.
	 */
	public SparseIntArray sortIndexPlain;
	public SparseIntArray sortIndexFlagged;

	/**
	 * Table and columns come from the caller, who must pass TABLE_NAME and columnNames so that
	 * readKlient's positions line up.
	 */
	public DaoKlient(Class entityClass, String tableName, String[] columnNames) {
		super(entityClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		return DaoKlient.readKlient(cursor);
	}

	/**
	 * Builds a Klient from the cursor's current row, advancing i once per field so each assignment
	 * reads the next column of columnNames. The addresses themselves are not loaded; only their
	 * externalId is set, so the new Klient must already hold Adresse1 and Adresse2 objects.
	 */
	public static Klient readKlient(Cursor cursor) {
		Klient k = new Klient();
		int i = 0;
		k.externalId = cursor.getInt(i);
		i++;
		k.ext_id = cursor.getLong(i);
		i++;
		k.Anrede = cursor.getString(i);
		i++;
		k.Titel = cursor.getString(i);
		i++;
		k.Name = cursor.getString(i);
		i++;
		k.Vorname = cursor.getString(i);
		i++;
		k.Geburtsdatum = DaoHelper.getMyDateTime(cursor, i);
		i++;
		k.Pflegestufe = cursor.getInt(i);
		i++;
		k.Pflegestatus = cursor.getInt(i);
		i++;
		k.Adresse1.externalId = cursor.getInt(i);
		i++;
		k.PictureHashKey = cursor.getString(i);
		i++;
		k.Konfession = cursor.getString(i);
		i++;
		k.Glaubensrichtung = cursor.getString(i);
		i++;
		k.Familienstand = cursor.getString(i);
		i++;
		k.Nationalitaet = cursor.getString(i);
		i++;
		k.Nationalitaet2 = cursor.getString(i);
		i++;
		k.Pfarrei = cursor.getString(i);
		i++;
		k.Gemeinde = cursor.getString(i);
		i++;
		k.Bezirk = cursor.getString(i);
		i++;
		k.Volksgruppe = cursor.getString(i);
		i++;
		k.EinsatzFarbe = DaoHelper.getInteger(cursor, i);
		i++;
		k.ModFlag = cursor.getInt(i);
		i++;
		k.StandardTourId = DaoHelper.getInteger(cursor, i);
		i++;
		k.ZweiterVorname = cursor.getString(i);
		i++;
		k.NachgestellerTitel = cursor.getString(i);
		i++;
		k.Geburtsname = cursor.getString(i);
		i++;
		k.Kundennummer = cursor.getString(i);
		i++;
		k.Zusatz = cursor.getString(i);
		i++;
		k.Geburtsort = cursor.getString(i);

		i++;
		k.Adresse2.externalId = cursor.getInt(i);
		i++;
		k.BenutzerHdz = cursor.getString(i);
		i++;
		k.PersonId = DaoHelper.getInteger(cursor, i);
		i++;
		k.MuendigkeitId = DaoHelper.getInteger(cursor, i);
		i++;
		k.Zahlungsmodal = cursor.getInt(i);
		i++;
		// The stored integer becomes a GeschlechtEnum through getById; toContentValues stores
		// Geschlecht.Id, so the two must stay inverse to each other.
		k.Geschlecht = GeschlechtEnum.getById(DaoHelper.getInteger(cursor, i));
		i++;
		k.AdministrativesGeschlecht = DaoHelper.getInteger(cursor, i);
		i++;
		k.KlientenNummer = cursor.getString(i);
		return k;
	}

	/**
	 * After super.loadCache has filled cache, gives every client a display name in nameIndex,
	 * keyed by externalId. Names come from toNameVorname(false). When a later client has the same
	 * name, it and the first holder of that name are both flagged to show the birthday and get
	 * toNameVorname() instead. With three clients of one name, the first keeps its plain entry
	 * until the second arrives; after that, all three use the birthday form. nameIndex is only
	 * created in clearCache, so clearCache must have run first.
	 */
	@Override
	public final void loadCache() {
		super.loadCache();
		// Holds only the first client seen for each plain name; later duplicates are checked
		// against it but never replace it.
		HashMap uniqueNames = new HashMap();
		Collection<Klient> allKlienten = cache.values();
		for (Iterator iterator = allKlienten.iterator(); iterator.hasNext();) {
			Klient klient = (Klient) iterator.next();
			String mapKey = klient.toNameVorname(false);
			if (!uniqueNames.containsKey(mapKey))
				uniqueNames.put(mapKey, klient);
			else {
				// Mehr als ein Klient mit dem Namen vorhanden / Geburtsdatum anzeigen
				klient.setShowWithBirthday(true);
				mapKey = klient.toNameVorname();
				// The first holder is looked up by the plain key, because its uniqueNames key
				// never changes, and its earlier nameIndex entry is overwritten with the birthday
				// form.
				Klient first = (Klient) uniqueNames.get(klient.toNameVorname(false));
				first.setShowWithBirthday(true);
				nameIndex.put(first.externalId, first.toNameVorname());
			}
			// A unique client keeps the plain name; a duplicate uses the birthday form set above.
			nameIndex.put(klient.externalId, mapKey);
		}
	}

	@Override
	public final void clearCache() {
		// Drops both sort indexes so getIdMap rebuilds them from the next cache contents, and
		// starts a fresh nameIndex before the superclass clears its own state.
		sortIndexFlagged = null;
		sortIndexPlain = null;
		nameIndex = new HashMap();
		super.clearCache();
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obType) {
		Klient o = (Klient) obType;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", o.externalId);
		DaoHelper.putValue(values, "ext_id", o.ext_id);
		DaoHelper.putStringOrEmpty(COL_ANREDE, o.Anrede, values);
		DaoHelper.putStringOrEmpty(COL_TITEL, o.Titel, values);
		DaoHelper.putStringOrEmpty(COL_NAME, o.Name, values);
		DaoHelper.putStringOrEmpty(COL_VORNAME, o.Vorname, values);
		DaoHelper.putValue(values, COL_GEBURTSDATUM, o.Geburtsdatum);
		DaoHelper.putValue(values, COL_PFLEGESTUFE, o.Pflegestufe);
		DaoHelper.putValue(values, COL_PFLEGESTATUS, o.Pflegestatus);
		values.put(COL_ADRESSE_REF, o.Adresse1.externalId);
		DaoHelper.putStringOrEmpty(COL_PictureHashKey, o.PictureHashKey, values);
		DaoHelper.putStringOrEmpty(COL_Konfession, o.Konfession, values);
		DaoHelper.putStringOrEmpty(COL_Glaubensrichtung, o.Glaubensrichtung, values);
		DaoHelper.putStringOrEmpty(COL_Familienstand, o.Familienstand, values);
		DaoHelper.putStringOrEmpty(COL_Nationalitaet, o.Nationalitaet, values);
		DaoHelper.putStringOrEmpty(COL_Nationalitaet2, o.Nationalitaet2, values);
		DaoHelper.putStringOrEmpty(COL_Pfarrei, o.Pfarrei, values);
		DaoHelper.putStringOrEmpty(COL_Gemeinde, o.Gemeinde, values);
		DaoHelper.putStringOrEmpty(COL_Bezirk, o.Bezirk, values);
		DaoHelper.putStringOrEmpty(COL_Volksgruppe, o.Volksgruppe, values);
		DaoHelper.putValue(values, COL_EinsatzFarbe, o.EinsatzFarbe);
		DaoHelper.putValue(values, "mod_status", o.ModFlag);
		DaoHelper.putValue(values, COL_StandardTourId, o.StandardTourId);
		DaoHelper.putStringOrEmpty(COL_ZweiterVorname, o.ZweiterVorname, values);
		DaoHelper.putStringOrEmpty(COL_NachgestellerTitel, o.NachgestellerTitel, values);
		DaoHelper.putStringOrEmpty(COL_Geburtsname, o.Geburtsname, values);
		DaoHelper.putStringOrEmpty(COL_Kundennummer, o.Kundennummer, values);
		DaoHelper.putStringOrEmpty(COL_Zusatz, o.Zusatz, values);
		DaoHelper.putStringOrEmpty(COL_Geburtsort, o.Geburtsort, values);

		values.put(COL_ADRESSE2_REF, o.Adresse2.externalId);
		DaoHelper.putStringOrEmpty(COL_BenutzerHdz, o.BenutzerHdz, values);
		DaoHelper.putValue(values, COL_PERSON_ID, o.PersonId);
		DaoHelper.putValue(values, COL_MuendigkeitId, o.MuendigkeitId);
		DaoHelper.putValue(values, COL_Zahlungsmodal, o.Zahlungsmodal);
		DaoHelper.putValue(values, COL_Geschlecht, o.Geschlecht.Id);
		DaoHelper.putValue(values, COL_AdminGeschlecht, o.AdministrativesGeschlecht);
		DaoHelper.putStringOrEmpty(COL_KlientenNummer, o.KlientenNummer, values);
		return values;
	}

	@Override
	public final SparseIntArray getIdMap(boolean sortFlagged) {
		if (sortFlagged) {
			if (sortIndexFlagged == null)
				sortIndexFlagged = super.getIdMap(true);
			return sortIndexFlagged;
		}
		if (sortIndexPlain == null)
			sortIndexPlain = super.getIdMap(false);
		return sortIndexPlain;
	}
}
