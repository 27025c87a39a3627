/*
 * Maps rows of the global_init table to GlobalInit entities and back, for one GlobalInitType per
 * instance. loadCache fills the inherited cache with the rows whose type column equals initType,
 * ordered by reihenfolge. For each of those rows it attaches the matching detail rows through the
 * shared DaoHolderMain.globalInitDetailDao. buildValues is the single column mapping behind both
 * insert and toContentValues, and insert clears the cache so the next cached read reloads it. The
 * query methods add sorting, a validity filter or a content lookup on top of findAll and findList.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Collections;

public class DaoGlobalInit extends AbstractGenericCachingDao<GlobalInit> {

	public static final String TABLE_NAME = "global_init";

	public static final String COL_ID = "_id"; // Type integer
	public static final String COL_EXT_ID = "ext_id"; // Type integer
	public static final String COL_STR= "str"; // Type text
	public static final String COL_STR2= "str2"; // Type text
	public static final String COL_AKTIV= "deaktiviert"; // Type integer
	public static final String COL_ISTRINGZAHL= "istringzahl"; // Type integer
	public static final String COL_TYPE= "type"; // Type text (GlobalInitType)
	public static final String COL_REIHENFOLGE= "reihenfolge"; // Type integer
	/**
	 * DBIndexDevice is the autoincrement primary key; _id is a plain integer column in this table,
	 * so several rows may carry the same _id.
	 */
	public static final String COL_DBIndexDevice= "DBIndexDevice"; // Type INTEGER PRIMARY KEY AUTOINCREMENT
	public static final String COL_GlobalInitDB = "GlobalInitDB"; // Type text (GlobalInitDB)
    public static final String COL_Bereich = "Bereich"; // Type integer

	/**
	 * The cursor indexes read in toObject follow this array's order (_id at 0 through Bereich at
	 * 10), so inserting or reordering a column here means shifting those indexes too.
	 */
	public static final String[] ALL_COLUMNS = { COL_ID, COL_EXT_ID,	COL_STR, COL_STR2, COL_AKTIV, COL_ISTRINGZAHL, COL_TYPE, COL_REIHENFOLGE, COL_DBIndexDevice, COL_GlobalInitDB, COL_Bereich };

	public static final String SQL_CREATE =
			"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
			+  COL_DBIndexDevice + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+  COL_ID + " INTEGER, " 
			+  COL_EXT_ID + " INTEGER, " 
			+  COL_STR + " TEXT, "
			+  COL_STR2 + " TEXT, "
			+  COL_AKTIV + " INTEGER, "
			+  COL_ISTRINGZAHL + " INTEGER, "
			+  COL_TYPE + " TEXT NOT NULL, " 
			+  COL_REIHENFOLGE + " INTEGER, " 
			+  COL_GlobalInitDB + " TEXT, " 
            + COL_Bereich + " INTEGER "
			+ ")";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Fixes which rows loadCache and getValidSortedByArea see; both compare it as text against the
	 * type column, which buildValues fills from Type.toString(), so the two sides use the same
	 * enum spelling.
	 */
	public final GlobalInit.GlobalInitType initType;

	public DaoGlobalInit(GlobalInit.GlobalInitType type) {
		super(GlobalInit.class, TABLE_NAME, ALL_COLUMNS);
		this.initType = type;
	}

    @Override
    public final ArrayList findAll() {
        ArrayList ret = super.findAll();
        Collections.sort(ret);

        return ret;
    }

	/**
	 * DBIndexDevice is written as well, so whatever id the entity already holds goes into the
	 * insert. Type and DBType are converted with toString, so both must be non-null or a
	 * NullPointerException is thrown; the two text fields go through putStringOrEmpty.
	 */
	public static ContentValues buildValues(GlobalInit initialisierung) {
		ContentValues cv = new ContentValues();
		DaoHelper.putValue(  cv, COL_DBIndexDevice, initialisierung.DBIndexDevice);
		DaoHelper.putValue(  cv, COL_ID, initialisierung.externalId);
		DaoHelper.putValue(  cv, COL_EXT_ID, initialisierung.ext_id);
		DaoHelper.putStringOrEmpty( COL_STR, initialisierung.InitCont, cv);
		DaoHelper.putStringOrEmpty( COL_STR2, initialisierung.InitCont2, cv);
		DaoHelper.putValue( cv, COL_TYPE, initialisierung.Type.toString());
		DaoHelper.putValue( cv, COL_AKTIV, initialisierung.Deaktiviert);
		DaoHelper.putValue( cv, COL_ISTRINGZAHL, initialisierung.iStringZahl);
		DaoHelper.putValue( cv, COL_REIHENFOLGE, initialisierung.Reihenfolge);
		DaoHelper.putValue( cv, COL_GlobalInitDB, initialisierung.DBType.toString() );
        DaoHelper.putValue( cv, COL_Bereich, initialisierung.Bereich);
		return cv;
	}

	@Override
	public final Object toObject(Cursor crs) {
		GlobalInit entity = new GlobalInit();
		entity.externalId = crs.getInt(0);
		entity.ext_id = DaoHelper.getLong(   crs, 1);
		entity.InitCont = crs.getString(2);
		entity.InitCont2 = crs.getString(3);
		entity.Deaktiviert = crs.getInt(4);
		entity.iStringZahl = crs.getInt(5);
		entity.Type = (GlobalInit.GlobalInitType) DaoHelper.getEnum(crs, 6, GlobalInit.GlobalInitType.class);
		entity.Reihenfolge = crs.getInt(7);
		entity.DBIndexDevice = crs.getInt(8);
		entity.DBType = (GlobalInit.GlobalInitDB) DaoHelper.getEnum(crs, 9, GlobalInit.GlobalInitDB.class);
        entity.Bereich = DaoHelper.getInteger(crs, 10);

        // falls der Typ WUNDDATENGRUPPE ist dann die 2te Spalte auf GlobalInitDetail verschieben!
        if (entity.Type.equals(GlobalInit.GlobalInitType.WUNDDATENGRUPPE)) {
            // The detail is built only from this row: it gets the WUNDDATEN_WUNDART type, its
            // DetailId from that type's id and the str2 value as Str1, but no GlobalInitId or
            // externalId.
            GlobalInitDetail giD = new GlobalInitDetail();
            giD.Type = GlobalInitDetail.GlobalInitDetailType.WUNDDATEN_WUNDART;
            giD.DetailId = giD.Type.getId();

            giD.Str1 = entity.InitCont2; // Wundart
            entity.Details.add(giD);

        }

		return entity;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		// Delegates to buildValues, so insert and the generic writes share one column mapping.
		GlobalInit entity = (GlobalInit) objDb;
		return buildValues(entity);
	}

	@Override
	public final int insert(ObjectDB objDb) {
		GlobalInit entity = (GlobalInit) objDb;
		ContentValues values = buildValues(entity);

		try {
			// SQLiteDatabase.insert returns the new row id as a long, which is cast to int, stored
			// on the entity and returned; clearCache follows so that cached reads pick up the new
			// row.
			entity.DBIndexDevice = (int) getDatabase().insert(tableName, null, values);
			clearCache();

			return entity.DBIndexDevice;

		} catch (SQLiteException ex){
			// On SQLiteException the result is -1 and the cache is left as it was.
			return -1;
		}
	}

	/**
	 * Gibt alle gueltigen Init-Eintraege sortiert zurueck.
	 * */
	public final ArrayList getValid(){
		// Keeps the entries from the base findAll whose isValid is true and then sorts them, so
		// the order matches this class's findAll but invalid entries are dropped.
		ArrayList result = new ArrayList();

		ArrayList<GlobalInit> entries = super.findAll();
		for (GlobalInit e : entries) {
			if (e.isValid()) {
				result.add(e);
			}
		}

		Collections.sort(result);

		return result;
	}

    public final ArrayList getValidSortedByArea(){
        ArrayList result = new ArrayList();

        // This queries the database directly with ORDER BY Bereich, then reihenfolge, and does not
        // sort again. For example, (Bereich 2, reihenfolge 1) and (Bereich 1, reihenfolge 5) come
        // back with the Bereich 1 entry first.
        ArrayList<GlobalInit> entries = findList(COL_TYPE + "=?", COL_Bereich + ", " + COL_REIHENFOLGE, new String[]{this.initType.toString()} );
        for (GlobalInit e : entries) {
            if (e.isValid()) {
                result.add(e);
            }
        }

        return result;
    }
	
	@Override
	public void loadCache() {
		String where = COL_TYPE + "=?";
		// Rows arrive in reihenfolge order and are cached by externalId, so when two rows share an
		// _id only the later one stays in the cache.
		ArrayList<GlobalInit> init = findList(where, COL_REIHENFOLGE, new String[]{this.initType.toString()} );
	
		for (GlobalInit g : init) {
			cache.put(g.externalId, g);

            // alle Details hinzufuegen
            AbstractGenericDao<GlobalInitDetail> subDao = DaoHolderMain.globalInitDetailDao;
            String subWhere = DaoGlobalInitDetail.COL_GlobalInitId + "=?";
            // One detail query runs per cached entry, matched on the entry's DBIndexDevice rather
            // than its _id.
            ArrayList<GlobalInitDetail> dets = subDao.findList(subWhere, null, new String[] { g.DBIndexDevice.toString() } );

            // The list is replaced only when detail rows exist. Clearing first means any detail
            // already on the entry, such as one added in toObject, is replaced rather than added
            // to.
            if (dets.size() > 0) {
                g.Details.clear();
                g.Details.addAll(dets);
            }

		}
	}

	/**
	 * liefert den ersten Eintrag der sortierten Liste, dessen Inhalt dem Schluessel entspricht
	 * @param InitKey gesuchter Inhalt
	 * @return passender Eintrag oder null
	 */
	public final GlobalInit findByContent(String InitKey) {
		
		// Returns null for a null key or when nothing matches. The comparison is an exact,
		// case-sensitive equals on InitCont, and because the list is sorted first, the first entry
		// in sort order wins when several share the content.
		if (InitKey == null) {
			return null;
		}
		
		ArrayList<GlobalInit> liste = super.findAll();
		Collections.sort(liste);
		
		for (GlobalInit eintrag : liste) {
			if (InitKey.equals(eintrag.InitCont)) {
				return eintrag;
			}
		}
		
		return null;
					
	}
	

}
