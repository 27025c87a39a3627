/*
 * Persists ErnaehrungProtokoll entities in the ernaehrung_protokoll table through
 * AbstractGenericDao. toObject reads fourteen columns by fixed index, and toContentValues writes
 * the same columns by name, both in the order of SQL_CREATE and COLUMN_NAMES. save keys each
 * record on EinsatzZusatzId. It inserts when no row has that id, updates the found row only when
 * its non-identity fields differ, and skips items that have no EinsatzZusatzId.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.AppHelpers;

public class DaoErnaehrungProtokoll extends AbstractGenericDao<ErnaehrungProtokoll> {

  public static final String TABLE_NAME = "ernaehrung_protokoll";

  public static final String COL_EINSATZ_ZUSATZ_ID = "EinsatzZusatzId";

  public static final String COL_EINSATZ_DATUM = "EinsatzDatum";

  public static final String COL_VERZEHRT_DURCHSCHNITT = "VerzehrtDurchschnitt";

  public static final String COL_BEZEICHNUNG = "Bezeichnung";

  public static final String COL_ZEITRAUM_AB = "ZeitraumAb";

  public static final String COL_ZEITRAUM_BIS = "ZeitraumBis";

  public static final String COL_MENGE = "Menge";

  public static final String COL_EINHEIT = "Einheit";

  public static final String COL_FORM = "Form";

  public static final String COL_BESCHREIBUNG = "Beschreibung";

  public static final String COL_MAHLZEIT_ART = "MahlzeitArt";

  public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
      + // Tabelle erzeugen
                            "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
                            + "ext_id" + " INTEGER" + ", "
                            + "mod_status" + " TEXT" + ", "
                            + COL_EINSATZ_ZUSATZ_ID + " INTEGER" + ", "
                            + COL_EINSATZ_DATUM + " TEXT" + ", "
                            + COL_VERZEHRT_DURCHSCHNITT + " INTEGER" + ", "
                            + COL_BEZEICHNUNG + " TEXT" + ", "
                            + COL_ZEITRAUM_AB + " TEXT" + ", "
                            + COL_ZEITRAUM_BIS + " TEXT" + ", "
                            + COL_MENGE + " INTEGER" + ", "
                            + COL_EINHEIT + " TEXT" + ", "
                            + COL_FORM + " TEXT" + ", "
                            + COL_BESCHREIBUNG + " TEXT" + ", "
                            + COL_MAHLZEIT_ART + " INTEGER" + ")";

  public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * Positions in this array are the indexes that toObject reads, from _id at 0 to MahlzeitArt at
   * 13.
   */
  public static final String[] COLUMN_NAMES = { "_id", "ext_id", "mod_status",
    COL_EINSATZ_ZUSATZ_ID, COL_EINSATZ_DATUM, COL_VERZEHRT_DURCHSCHNITT, COL_BEZEICHNUNG,
    COL_ZEITRAUM_AB, COL_ZEITRAUM_BIS, COL_MENGE, COL_EINHEIT,
    COL_FORM, COL_BESCHREIBUNG, COL_MAHLZEIT_ART };

  public DaoErnaehrungProtokoll(Class c, String table, String[] columns, Class forEntity) {
    super(c, table, columns, forEntity);
  }

  @Override
  public final Object toObject(Cursor cursor) {

    // The cursor must be on a row whose columns follow COLUMN_NAMES order. EinsatzDatum,
    // ZeitraumAb and ZeitraumBis are converted from their TEXT columns into dates by
    // DaoHelper.getMyDateTime.
    final ErnaehrungProtokoll item = new ErnaehrungProtokoll();
    item.externalId = cursor.getInt(0);
    item.ext_id = cursor.getLong(1);
    item.ModFlag = cursor.getInt(2);

    item.EinsatzZusatzId = cursor.getInt(3);
    item.EinsatzDatum = DaoHelper.getMyDateTime(cursor, 4);
    item.VerzehrtDurchschnitt = cursor.getInt(5);
    item.Bezeichnung = DaoHelper.getString(cursor, 6);
    item.ZeitraumAb = DaoHelper.getMyDateTime(cursor, 7);
    item.ZeitraumBis = DaoHelper.getMyDateTime(cursor, 8);
    item.Menge = cursor.getInt(9);
    item.Einheit = DaoHelper.getString(cursor, 10);
    item.Form = DaoHelper.getString(cursor, 11);
    item.Beschreibung = DaoHelper.getString(cursor, 12);
    item.MahlzeitArt = cursor.getInt(13);

    return item;
  }

  @Override
  public final ContentValues toContentValues(final ObjectDB item) {

    // The cast throws ClassCastException for any other ObjectDB subtype. _id is written from
    // externalId and mod_status from ModFlag, which is the same pairing toObject uses when
    // reading.
    final ErnaehrungProtokoll pl = (ErnaehrungProtokoll) item;

    final ContentValues values = new ContentValues();

    DaoHelper.putValue(values, "_id", pl.externalId);
    DaoHelper.putValue(values, "ext_id", pl.ext_id);
    DaoHelper.putValue(values, "mod_status", pl.ModFlag);

    DaoHelper.putValue(values, COL_EINSATZ_ZUSATZ_ID, pl.EinsatzZusatzId);
    DaoHelper.putValue(values, COL_EINSATZ_DATUM, pl.EinsatzDatum);
    DaoHelper.putValue(values, COL_VERZEHRT_DURCHSCHNITT, pl.VerzehrtDurchschnitt);
    DaoHelper.putValue(values, COL_BEZEICHNUNG, pl.Bezeichnung);
    DaoHelper.putValue(values, COL_ZEITRAUM_AB, pl.ZeitraumAb);
    DaoHelper.putValue(values, COL_ZEITRAUM_BIS, pl.ZeitraumBis);
    DaoHelper.putValue(values, COL_MENGE, pl.Menge);
    DaoHelper.putValue(values, COL_EINHEIT, pl.Einheit);
    DaoHelper.putValue(values, COL_FORM, pl.Form);
    DaoHelper.putValue(values, COL_BESCHREIBUNG, pl.Beschreibung);
    DaoHelper.putValue(values, COL_MAHLZEIT_ART, pl.MahlzeitArt);

    return values;
  }

  @Override
  public final void save(ErnaehrungProtokoll item) {
    // Without an EinsatzZusatzId there is no key to match on, so the item is dropped without any
    // write or report.
    if (item.EinsatzZusatzId == null)
      return;

    // Looks up an existing row with the same EinsatzZusatzId, which makes that column act as the
    // key for saves. For example, saving two items with EinsatzZusatzId 7 leaves one row: the
    // first save inserts it and the second updates it.
    ErnaehrungProtokoll findSingle = (ErnaehrungProtokoll) findSingle(DaoErnaehrungProtokoll.COL_EINSATZ_ZUSATZ_ID
                                                     + "=?", new String[] { item.EinsatzZusatzId.toString() });

    try {
      if (findSingle == null) {
        super.save(item);
      } else {
        // Equal non-identity fields mean nothing changed, so no update is issued. Otherwise the
        // stored row keeps its own identity, takes the new values through updateValues and is then
        // written by update.
        if (!findSingle.hasEqualNonIdentityFields(item)) {
          findSingle.updateValues(item);
          update(findSingle);
        }
      }
    } catch (NullPointerException e) {
      // A NullPointerException from the save path is logged and passed to
      // AppHelpers.recordThrowable, then rethrown so callers still see the failure.
      Log.e("Vivendi Mobil", "Fehler beim Speichern des Ernährungszusatzes (Ernährungsprotokoll)");
      AppHelpers.recordThrowable(e);
      throw e;
    }
  }
}
