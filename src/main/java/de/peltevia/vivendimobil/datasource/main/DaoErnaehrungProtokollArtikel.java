/*
 * Persists ErnaehrungProtokollArtikel entities in the ernaehrung_protokoll_artikel table through
 * AbstractGenericDao. toObject reads twenty columns by fixed index, and toContentValues writes
 * them by name, both in the order of SQL_CREATE and COLUMN_NAMES, so a column that is added or
 * moved must change in all four places. save treats the pair ProtokollId and ArtikelId as the key.
 * A new pair is inserted, and an existing one is updated only when its non-identity fields differ.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoErnaehrungProtokollArtikel extends
    AbstractGenericDao<ErnaehrungProtokollArtikel> {

  public static final String TABLE_NAME = "ernaehrung_protokoll_artikel";

  public static final String COL_ARTIKEL_ID = "ArtikelId";

  public static final String COL_EINSATZ_ZUSATZ_ID = "EinsatzZusatzId";

  public static final String COL_ZUORDNUNG_ID = "ZuordnungId";

  public static final String COL_REIHENFOLGE = "Reihenfolge";

  public static final String COL_ANZAHL = "Anzahl";

  public static final String COL_EINHEIT = "Einheit";

  public static final String COL_BEZEICHNUNG = "Bezeichnung";

  public static final String COL_VERZEHRT = "Verzehrt";

  public static final String COL_PROTOKOLL_ID = "ProtokollId";

  public final static String COL_KALORIEN = "Kalorien";

  public final static String COL_BROTEINHEITEN = "Broteinheiten";

  public final static String COL_PROTEIN = "Protein";

  public final static String COL_FETT = "Fett";

  public final static String COL_KOHLENHYDRATE = "Kohlenhydrate";

  public final static String COL_CHOLESTERIN = "Cholesterin";

  public final static String COL_BALLASTSTOFFE = "Ballaststoffe";

  public final static String COL_MENGE_FLUESSIG = "MengeFluessig";

  /**
   * Column order must match COLUMN_NAMES. The values from Kalorien to MengeFluessig are declared
   * as TEXT columns, while the id and count columns before them are INTEGER.
   */
  public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
      + // Tabelle erzeugen
                            "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
                            + "ext_id" + " INTEGER" + ", "
                            + "mod_status" + " TEXT" + ", "
                            + COL_ARTIKEL_ID + " INTEGER" + ", "
                            + COL_EINSATZ_ZUSATZ_ID + " INTEGER" + ", "
                            + COL_ZUORDNUNG_ID + " INTEGER" + ", "
                            + COL_REIHENFOLGE + " INTEGER" + ", "
                            + COL_ANZAHL + " INTEGER" + ", "
                            + COL_EINHEIT + " TEXT" + ", "
                            + COL_BEZEICHNUNG + " TEXT" + ", "
                            + COL_VERZEHRT + " INTEGER" + ", " + COL_PROTOKOLL_ID + " INTEGER" + ", "
                            + COL_KALORIEN + " TEXT" + ", "
                            + COL_BROTEINHEITEN + " TEXT" + ", "
                            + COL_PROTEIN + " TEXT" + ", "
                            + COL_FETT + " TEXT" + ", "
                            + COL_KOHLENHYDRATE + " TEXT" + ", "
                            + COL_CHOLESTERIN + " TEXT" + ", "
                            + COL_BALLASTSTOFFE + " TEXT" + ", "
                            + COL_MENGE_FLUESSIG + " TEXT" + ")";

  public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * The index into this array equals the cursor index that toObject reads, for example ArtikelId
   * at 3, ProtokollId at 11 and MengeFluessig at 19.
   */
  public static final String[] COLUMN_NAMES = { "_id", "ext_id", "mod_status",
    COL_ARTIKEL_ID, COL_EINSATZ_ZUSATZ_ID, COL_ZUORDNUNG_ID,
    COL_REIHENFOLGE, COL_ANZAHL, COL_EINHEIT, COL_BEZEICHNUNG,
    COL_VERZEHRT, COL_PROTOKOLL_ID,
    COL_KALORIEN, COL_BROTEINHEITEN, COL_PROTEIN, COL_FETT, COL_KOHLENHYDRATE, COL_CHOLESTERIN, COL_BALLASTSTOFFE,
    COL_MENGE_FLUESSIG
  };

  public DaoErnaehrungProtokollArtikel(Class c, String table, String[] columns, Class forEntity) {
    super(c, table, columns, forEntity);
  }

  @Override
  public final Object toObject(Cursor cursor) {

    // Expects a cursor row in COLUMN_NAMES order. Besides ext_id, ZuordnungId is the only column
    // read as a long, and Einheit and Bezeichnung are the only values read through
    // DaoHelper.getString.
    final ErnaehrungProtokollArtikel item = new ErnaehrungProtokollArtikel();
    item.externalId = cursor.getInt(0);
    item.ext_id = cursor.getLong(1);
    item.ModFlag = cursor.getInt(2);
    item.ArtikelId = cursor.getInt(3);
    item.EinsatzZusatzId = cursor.getInt(4);
    item.ZuordnungId = cursor.getLong(5);
    item.Reihenfolge = cursor.getInt(6);
    item.Anzahl = cursor.getInt(7);
    item.Einheit = DaoHelper.getString(cursor, 8);
    item.Bezeichnung = DaoHelper.getString(cursor, 9);
    item.Verzehrt = cursor.getInt(10);
    item.ProtokollId = cursor.getInt(11);
    item.Kalorien = cursor.getInt(12);
    item.Broteinheiten = cursor.getInt(13);
    item.Protein = cursor.getInt(14);
    item.Fett = cursor.getInt(15);
    item.Kohlenhydrate = cursor.getInt(16);
    item.Cholesterin = cursor.getInt(17);
    item.Ballaststoffe = cursor.getInt(18);
    item.MengeFluessig = cursor.getInt(19);

    return item;
  }

  @Override
  public final ContentValues toContentValues(final ObjectDB item) {

    // The cast throws ClassCastException for any other ObjectDB. _id comes from externalId and
    // mod_status from ModFlag, matching how toObject reads them back.
    final ErnaehrungProtokollArtikel pl = (ErnaehrungProtokollArtikel) item;

    final ContentValues values = new ContentValues();

    DaoHelper.putValue(values, "_id", pl.externalId);
    DaoHelper.putValue(values, "ext_id", pl.ext_id);
    DaoHelper.putValue(values, "mod_status", pl.ModFlag);

    DaoHelper.putValue(values, COL_ARTIKEL_ID, pl.ArtikelId);
    DaoHelper.putValue(values, COL_EINSATZ_ZUSATZ_ID, pl.EinsatzZusatzId);
    DaoHelper.putValue(values, COL_ZUORDNUNG_ID, pl.ZuordnungId);
    DaoHelper.putValue(values, COL_REIHENFOLGE, pl.Reihenfolge);
    DaoHelper.putValue(values, COL_ANZAHL, pl.Anzahl);
    DaoHelper.putValue(values, COL_EINHEIT, pl.Einheit);
    DaoHelper.putValue(values, COL_BEZEICHNUNG, pl.Bezeichnung);
    DaoHelper.putValue(values, COL_VERZEHRT, pl.Verzehrt);
    DaoHelper.putValue(values, COL_PROTOKOLL_ID, pl.ProtokollId);

    DaoHelper.putValue(values, COL_KALORIEN, pl.Kalorien);
    DaoHelper.putValue(values, COL_BROTEINHEITEN, pl.Broteinheiten);
    DaoHelper.putValue(values, COL_PROTEIN, pl.Protein);
    DaoHelper.putValue(values, COL_FETT, pl.Fett);
    DaoHelper.putValue(values, COL_KOHLENHYDRATE, pl.Kohlenhydrate);
    DaoHelper.putValue(values, COL_CHOLESTERIN, pl.Cholesterin);
    DaoHelper.putValue(values, COL_BALLASTSTOFFE, pl.Ballaststoffe);
    DaoHelper.putValue(values, COL_MENGE_FLUESSIG, pl.MengeFluessig);


    return values;
  }

  @Override
  public final void save(ErnaehrungProtokollArtikel item) {
    // Both ProtokollId and ArtikelId are dereferenced with toString, so a null in either throws
    // NullPointerException before the lookup. For example, saving article 12 for protocol 3 twice
    // leaves one row: the first save inserts it and the second save updates it only if some
    // non-identity field changed.
    final ErnaehrungProtokollArtikel findSingle = (ErnaehrungProtokollArtikel) findSingle(
        DaoErnaehrungProtokollArtikel.COL_PROTOKOLL_ID
            + "=? AND " + DaoErnaehrungProtokollArtikel.COL_ARTIKEL_ID + "=?", new String[] {
                item.ProtokollId.toString(), item.ArtikelId.toString() });

    if (findSingle == null) {
      super.save(item);
    } else {
      // An unchanged item causes no write. Otherwise the stored row keeps its identity, copies in
      // the new values and is written with update.
      if (!findSingle.hasEqualNonIdentityFields(item)) {
        findSingle.updateValues(item);
        update(findSingle);
      }
    }
  }
}
