/*
 * Maps rows of the mitarbeiter table to Mitarbeiter objects and back. Scalar fields map one to
 * one, the address is stored only as its externalId in adresse_ref, and the two id lists Berufe
 * and Qualifikationen are flattened to text with DaoHelper.joinIntList on write and rebuilt with
 * DaoHelper.parseIntList on read.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.List;

public class DaoMitarbeiter extends AbstractGenericCachingDao<Mitarbeiter> {

    public final static String TABLE_NAME = "mitarbeiter";
    public final static String COL_NAME = "name";
    public final static String COL_VORNAME = "vorname";
    public final static String COL_ANREDE = "anrede";
    public final static String COL_ADRESSE_REF = "adresse_ref";
    public final static String COL_BERUFE_IDS = "berufe_ids";
    public final static String COL_QUALIFIKATIONEN_IDS = "qualifikationen_ids";
    public final static String COL_PERSID = "pers_ref";
    public final static String COL_PERSON_ID = "PersonId";

    /**
     * toObject reads by position, so index 5 must stay adresse_ref, 6 and 7 the two id lists, and
     * 9 PersonId.
     */
    public final static String[] COLUMNS = {"_id", "ext_id", COL_NAME, COL_VORNAME, COL_ANREDE, COL_ADRESSE_REF,
            COL_BERUFE_IDS, COL_QUALIFIKATIONEN_IDS, COL_PERSID, COL_PERSON_ID};
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY, ext_id INTEGER, "
            + COL_NAME + " TEXT, " + COL_VORNAME + " TEXT, " + COL_ANREDE + " TEXT, "
            + COL_ADRESSE_REF + " INTEGER," + COL_BERUFE_IDS + " TEXT, "+ COL_QUALIFIKATIONEN_IDS + " TEXT, "
            + COL_PERSID + " INTEGER, " +  COL_PERSON_ID + " INTEGER )";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoMitarbeiter(Class c, String tableName, String[] columns) {
        super(c, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor c) {
        Mitarbeiter mitarbeiter = new Mitarbeiter();
        // Titel has no column in this table, so every loaded object gets an empty title.
        mitarbeiter.Titel="";
        mitarbeiter.externalId = c.getInt(0);
        mitarbeiter.ext_id = DaoHelper.getLong(c, 1);
        mitarbeiter.Name = c.getString(2);
        mitarbeiter.Vorname = c.getString(3);
        mitarbeiter.Anrede = c.getString(4);

        // Only the address id is restored; the Adresse1 object must already exist on a new
        // Mitarbeiter, otherwise this assignment throws a NullPointerException.
        mitarbeiter.Adresse1.externalId = c.getInt(5);

        // The lists are appended to with addAll, so anything the Mitarbeiter constructor already
        // put into Berufe or Qualifikationen stays ahead of the loaded ids.
        List<Integer> ids = DaoHelper.parseIntList(c.getString(6));
        mitarbeiter.Berufe.addAll(ids);

        ids = DaoHelper.parseIntList(c.getString(7));
        mitarbeiter.Qualifikationen.addAll(ids);

        mitarbeiter.PersId = DaoHelper.getInteger(c, 8);
        mitarbeiter.PersonId = DaoHelper.getInteger(c, 9);
        return mitarbeiter;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        Mitarbeiter mitarbeiter = (Mitarbeiter) object;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", mitarbeiter.externalId);
        DaoHelper.putValue(cv, "ext_id", mitarbeiter.ext_id);
        DaoHelper.putStringOrEmpty(COL_NAME, mitarbeiter.Name, cv);
        DaoHelper.putStringOrEmpty(COL_VORNAME, mitarbeiter.Vorname, cv);
        DaoHelper.putStringOrEmpty(COL_ANREDE, mitarbeiter.Anrede, cv);
        // adresse_ref is put straight onto the ContentValues and, as in toObject, dereferences
        // Adresse1.
        cv.put(COL_ADRESSE_REF, mitarbeiter.Adresse1.externalId);

        // The id lists are stored as the text from joinIntList, which parseIntList must be able to
        // read back when toObject runs.
        String idsText = DaoHelper.joinIntList(mitarbeiter.Berufe);
        DaoHelper.putValue(cv, COL_BERUFE_IDS, idsText);

        idsText = DaoHelper.joinIntList(mitarbeiter.Qualifikationen);
        DaoHelper.putValue(cv, COL_QUALIFIKATIONEN_IDS, idsText);

        DaoHelper.putValue(cv, COL_PERSID, mitarbeiter.PersId);
        DaoHelper.putValue(cv, COL_PERSON_ID, mitarbeiter.PersonId);

        return cv;
    }




}
