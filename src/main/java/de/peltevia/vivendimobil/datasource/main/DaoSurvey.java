/*
 * Maps Survey objects to and from rows of the survey table, and supplies the SQL that creates and
 * drops that table. The column constants feed three parallel lists: the CREATE statement, the
 * projection array and the key names used in toContentValues. toObject reads a cursor by position,
 * so its indices 0 to 18 are tied to the order of SURVEY_PROJECTION. toContentValues writes by
 * column name and does not depend on order. Adding or removing a column means changing the schema,
 * the projection, both mapping methods and the Survey fields together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

// Table: survey
public class DaoSurvey extends AbstractGenericDao<Survey> {

    public static final String TABLE_NAME = "survey";;

    // Table columns
    public static final String COL_RESIDENT_ID = "residentId";
    /**
     * Stored with a capital A, unlike the other column names here; SQLite compares column names
     * case-insensitively, so SQL that spells it assessmentId still matches.
     */
    public static final String COL_ASSESSMENT_ID = "AssessmentId";
    public static final String COL_CREATED_DATETIME = "createdDateTime";
    public static final String COL_LASTCHANGE_DATETIME = "lastChangeDateTime";
    public static final String COL_CLOSED_DATETIME = "closedDateTime";
    public static final String COL_SYSTEM_DATETIME = "systemDateTime";
    public static final String COL_CREATED_SIGNATURE = "createdSignature";
    public static final String COL_LASTCHANGE_SIGNATURE = "lastChangeSignature";
    public static final String COL_CLOSED_SIGNATURE = "closedSignature";
    public static final String COL_IS_IMPRACTICAL = "isImpractical";
    /**
     * The stored column name is isInvalide, not isInvalid, so SQL written by hand must use this
     * spelling or, better, the constant itself.
     */
    public static final String COL_IS_INVALID = "isInvalide";
    public static final String COL_DESCRIPTION = "description";
    public static final String COL_RESULT = "result";
    public static final String COL_SHORT_DESCRIPTION = "shortDescription";
    public static final String COL_MITARBEITER_ID = "mitarbeiterId";
    public static final String COL_SET_ID = "setId";

    /**
     * _id is declared INTEGER PRIMARY KEY, which makes it an alias for SQLite's rowid. The two
     * flags are INTEGER columns and the four datetimes are TEXT, so their stored form is whatever
     * DaoHelper writes for them.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_RESIDENT_ID + " INTEGER, "
            + COL_ASSESSMENT_ID + " INTEGER, "
            + COL_CREATED_DATETIME + " TEXT, "
            + COL_LASTCHANGE_DATETIME + " TEXT, "
            + COL_CLOSED_DATETIME + " TEXT, "
            + COL_SYSTEM_DATETIME + " TEXT, "
            + COL_CREATED_SIGNATURE + " TEXT, "
            + COL_LASTCHANGE_SIGNATURE + " TEXT, "
            + COL_CLOSED_SIGNATURE + " TEXT, "
            + COL_IS_IMPRACTICAL + " INTEGER, "
            + COL_IS_INVALID + " INTEGER, "
            + COL_DESCRIPTION + " TEXT, "
            + COL_RESULT + " TEXT, "
            + COL_SHORT_DESCRIPTION + " TEXT, "
            + COL_MITARBEITER_ID + " INTEGER, "
            + COL_SET_ID + " INTEGER, "
            + "mod_status" + " TEXT "
            + ")";

    /**
     * IF EXISTS lets this run without error on a database where the table was never created.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Order matters: toObject reads cursor column i as the i-th entry here, so _id is 0, ext_id is
     * 1 and mod_status is 18. Inserting a name in the middle shifts every later index and
     * misassigns fields.
     */
    public static final String[] SURVEY_PROJECTION = {"_id", "ext_id",
            COL_RESIDENT_ID,
            COL_ASSESSMENT_ID,
            COL_CREATED_DATETIME,
            COL_LASTCHANGE_DATETIME,
            COL_CLOSED_DATETIME,
            COL_SYSTEM_DATETIME,
            COL_CREATED_SIGNATURE,
            COL_LASTCHANGE_SIGNATURE,
            COL_CLOSED_SIGNATURE,
            COL_IS_IMPRACTICAL,
            COL_IS_INVALID,
            COL_DESCRIPTION,
            COL_RESULT,
            COL_SHORT_DESCRIPTION,
            COL_MITARBEITER_ID,
            COL_SET_ID,
            "mod_status"
    };

    @Override
    public final Object toObject(Cursor cursor) {
        Survey survey = new Survey();
        // The row id _id goes into externalId, and the ext_id column goes into ext_id;
        // toContentValues writes them back the same way round, so both ids survive a read and
        // write unchanged.
        survey.externalId = cursor.getInt(0);
        survey.ext_id = DaoHelper.getLong(cursor, 1);

        survey.ResidentId = DaoHelper.getInteger(cursor, 2);
        survey.AssessmentId = DaoHelper.getInteger(cursor, 3);
        // Columns 4 to 7 are the created, last-change, closed and system datetimes, each parsed
        // from its TEXT column by DaoHelper.getMyDateTime.
        survey.CreatedDateTime = DaoHelper.getMyDateTime(cursor, 4);
        survey.LastChangeDateTime = DaoHelper.getMyDateTime(cursor, 5);
        survey.ClosedDateTime = DaoHelper.getMyDateTime(cursor, 6);
        survey.SystemDateTime = DaoHelper.getMyDateTime(cursor, 7);
        survey.CreatedSignature = DaoHelper.getString(cursor, 8);
        survey.LastChangeSignature = DaoHelper.getString(cursor, 9);
        survey.ClosedSignature = DaoHelper.getString(cursor, 10);
        // Positions 11 and 12 are the INTEGER flag columns, turned into booleans by
        // DaoHelper.getBoolean.
        survey.IsImpractical = DaoHelper.getBoolean(cursor, 11);
        survey.IsInvalid = DaoHelper.getBoolean(cursor, 12);
        survey.Description = DaoHelper.getString(cursor, 13);
        survey.Result = DaoHelper.getString(cursor, 14);
        survey.ShortDescription = DaoHelper.getString(cursor, 15);
        survey.MitarbeiterId = DaoHelper.getInteger(cursor, 16);
        survey.SetId = DaoHelper.getInteger(cursor, 17);
        // Index 18 is mod_status, the last projection entry.
        survey.ModFlag = DaoHelper.getInteger(cursor, 18);

        return survey;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        // The cast assumes the caller passes a Survey; any other ObjectDB subtype raises
        // ClassCastException here.
        Survey objSurvey = (Survey)item;

        ContentValues values = new ContentValues();
        // Every projected column, _id included, is put into the values, so the ContentValues carry
        // the row id taken from externalId along with all the data columns.
        DaoHelper.putValue(values, "_id", objSurvey.externalId);
        DaoHelper.putValue(values, "ext_id", objSurvey.ext_id);

        DaoHelper.putValue(values, COL_RESIDENT_ID, objSurvey.ResidentId);
        DaoHelper.putValue(values, COL_ASSESSMENT_ID, objSurvey.AssessmentId);
        DaoHelper.putValue(values, COL_CREATED_DATETIME, objSurvey.CreatedDateTime);
        DaoHelper.putValue(values, COL_LASTCHANGE_DATETIME, objSurvey.LastChangeDateTime);
        DaoHelper.putValue(values, COL_CLOSED_DATETIME, objSurvey.ClosedDateTime);
        DaoHelper.putValue(values, COL_SYSTEM_DATETIME, objSurvey.SystemDateTime);
        DaoHelper.putValue(values, COL_CREATED_SIGNATURE, objSurvey.CreatedSignature);
        DaoHelper.putValue(values, COL_LASTCHANGE_SIGNATURE, objSurvey.LastChangeSignature);
        DaoHelper.putValue(values, COL_CLOSED_SIGNATURE, objSurvey.ClosedSignature);
        DaoHelper.putValue(values, COL_IS_IMPRACTICAL, objSurvey.IsImpractical);
        DaoHelper.putValue(values, COL_IS_INVALID, objSurvey.IsInvalid);
        DaoHelper.putValue(values, COL_DESCRIPTION, objSurvey.Description);
        DaoHelper.putValue(values, COL_RESULT, objSurvey.Result);
        DaoHelper.putValue(values, COL_SHORT_DESCRIPTION, objSurvey.ShortDescription);
        DaoHelper.putValue(values, COL_MITARBEITER_ID, objSurvey.MitarbeiterId);
        DaoHelper.putValue(values, COL_SET_ID, objSurvey.SetId);
        DaoHelper.putValue(values, "mod_status", objSurvey.ModFlag);

        return values;
    }

    /**
     * The projection passed here should be SURVEY_PROJECTION, because toObject reads by position
     * and would put values into the wrong fields under any other column order.
     */
    public DaoSurvey(final Class objectClass,
                     final String tableName,
                     final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
