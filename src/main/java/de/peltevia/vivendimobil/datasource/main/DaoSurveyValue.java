/*
 * Maps SurveyValue objects to rows of survey_value and back, and supplies the table's create,
 * index and drop statements. Each row links a question id, a survey id and a choice id, and holds
 * several typed value slots: two raw numbers, a date and a text, beside created and last-change
 * audit columns. toObject reads the 15 columns by position in the order of
 * SURVEY_VALUE_PROJECTION, and toContentValues writes them by name. Both lists must name the same
 * columns for a row to survive a read and write.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

// Table: survey_value
public class DaoSurveyValue extends AbstractGenericDao<SurveyValue> {

    public static final String TABLE_NAME = "survey_value";;

    // Table columns
    public static final String COL_CREATED_DATETIME = "createdDateTime";
    public static final String COL_CREATED_SIGNATURE = "createdSignature";
    public static final String COL_LASTCHANGE_DATETIME = "lastChangeDateTime";
    public static final String COL_LASTCHANGE_SIGNATURE = "lastChangeSignature";
    public static final String COL_QUESTION_ID = "questionId";
    public static final String COL_SURVEY_ID = "surveyId";
    public static final String COL_CHOICE_ID = "choiceId";
    public static final String COL_RAW_NUMBER_VALUE = "rawNumberValue";
    public static final String COL_RAW_NUMBER_VALUE2 = "rawNumberValue2";
    public static final String COL_DATE_VALUE = "dateValue";
    public static final String COL_TEXT_VALUE = "textValue";
    /**
     * Unlike the other constants, this one keeps the column's own capitalisation,
     * IntegratedModulType, as its constant name.
     */
    public static final String COL_IntegratedModulType = "IntegratedModulType";

    /**
     * rawNumberValue and rawNumberValue2 are INTEGER and are read with getInteger, so they carry
     * whole numbers. dateValue is TEXT, like the two audit datetimes.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_CREATED_DATETIME + " TEXT, "
            + COL_CREATED_SIGNATURE + " TEXT, "
            + COL_LASTCHANGE_DATETIME + " TEXT, "
            + COL_LASTCHANGE_SIGNATURE + " TEXT, "
            + COL_QUESTION_ID + " INTEGER, "
            + COL_SURVEY_ID + " INTEGER, "
            + COL_CHOICE_ID + " INTEGER, "
            + COL_RAW_NUMBER_VALUE + " INTEGER, "
            + COL_RAW_NUMBER_VALUE2 + " INTEGER, "
            + COL_DATE_VALUE + " TEXT, "
            + COL_TEXT_VALUE + " TEXT, "
            + COL_IntegratedModulType + " INTEGER, "
            + "mod_status" + " TEXT "
            + ")";

    /**
     * Named survey_value_index and built on surveyId; without IF NOT EXISTS it fails if run twice
     * on the same database.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_SURVEY_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Index map for toObject: _id 0, ext_id 1, the created and lastChange columns 2 to 5,
     * questionId 6, surveyId 7, choiceId 8, the raw numbers 9 and 10, dateValue 11, textValue 12,
     * IntegratedModulType 13, mod_status 14.
     */
    public static final String[] SURVEY_VALUE_PROJECTION = {"_id", "ext_id",
            COL_CREATED_DATETIME, COL_CREATED_SIGNATURE,
            COL_LASTCHANGE_DATETIME, COL_LASTCHANGE_SIGNATURE,
            COL_QUESTION_ID, COL_SURVEY_ID, COL_CHOICE_ID,
            COL_RAW_NUMBER_VALUE, COL_RAW_NUMBER_VALUE2,
            COL_DATE_VALUE, COL_TEXT_VALUE,
            COL_IntegratedModulType,
            "mod_status"
    };

    @Override
    public final Object toObject(Cursor cursor) {
        SurveyValue surveyValue = new SurveyValue();
        // _id is read into externalId and ext_id into ext_id, matching the first two puts in
        // toContentValues.
        surveyValue.externalId = cursor.getInt(0);
        surveyValue.ext_id = DaoHelper.getLong(cursor, 1);

        surveyValue.CreatedDateTime = DaoHelper.getMyDateTime(cursor, 2);
        surveyValue.CreatedSignature = DaoHelper.getString(cursor, 3);
        surveyValue.LastChangeDateTime = DaoHelper.getMyDateTime(cursor, 4);
        surveyValue.LastChangeSignature = DaoHelper.getString(cursor, 5);
        surveyValue.QuestionId = DaoHelper.getInteger(cursor, 6);
        surveyValue.SurveyId = DaoHelper.getInteger(cursor, 7);
        surveyValue.ChoiceId = DaoHelper.getInteger(cursor, 8);
        surveyValue.RawNumberValue = DaoHelper.getInteger(cursor, 9);
        surveyValue.RawNumberValue2 = DaoHelper.getInteger(cursor, 10);
        // dateValue is parsed with the same getMyDateTime call as the audit columns at 2 and 4.
        surveyValue.DateValue = DaoHelper.getMyDateTime(cursor, 11);
        // textValue is read straight from the cursor, not through DaoHelper.getString as the
        // signature columns are.
        surveyValue.TextValue = cursor.getString(12);
        surveyValue.IntegratedModulType = DaoHelper.getInteger(cursor, 13);
        surveyValue.ModFlag = DaoHelper.getInteger(cursor, 14);

        return surveyValue;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        // The cast assumes a SurveyValue; any other ObjectDB subtype raises ClassCastException.
        SurveyValue surveyValue = (SurveyValue)item;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", surveyValue.externalId);
        DaoHelper.putValue(values, "ext_id", surveyValue.ext_id);

        DaoHelper.putValue(values, COL_CREATED_DATETIME, surveyValue.CreatedDateTime);
        DaoHelper.putValue(values, COL_CREATED_SIGNATURE, surveyValue.CreatedSignature);
        DaoHelper.putValue(values, COL_LASTCHANGE_DATETIME, surveyValue.LastChangeDateTime);
        DaoHelper.putValue(values, COL_LASTCHANGE_SIGNATURE, surveyValue.LastChangeSignature);
        DaoHelper.putValue(values, COL_QUESTION_ID, surveyValue.QuestionId);
        DaoHelper.putValue(values, COL_SURVEY_ID, surveyValue.SurveyId);
        DaoHelper.putValue(values, COL_CHOICE_ID, surveyValue.ChoiceId);
        DaoHelper.putValue(values, COL_RAW_NUMBER_VALUE, surveyValue.RawNumberValue);
        DaoHelper.putValue(values, COL_RAW_NUMBER_VALUE2, surveyValue.RawNumberValue2);
        DaoHelper.putValue(values, COL_DATE_VALUE, surveyValue.DateValue);
        DaoHelper.putValue(values, COL_TEXT_VALUE, surveyValue.TextValue);
        DaoHelper.putValue(values, COL_IntegratedModulType, surveyValue.IntegratedModulType);
        DaoHelper.putValue(values, "mod_status", surveyValue.ModFlag);

        return values;
    }

    /**
     * Pass SURVEY_VALUE_PROJECTION, because toObject's fixed indices assume its order.
     */
    public DaoSurveyValue(final Class objectClass,
                           final String tableName,
                           final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
