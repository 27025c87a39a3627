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
     * The constant keeps the column's mixed-case name. SQLite matches column names
     * case-insensitively.
     */
    public static final String COL_IntegratedModulType = "IntegratedModulType";

    /**
     * Besides questionId and surveyId, each row has value columns of different types: INTEGER for
     * choiceId and both raw numbers, TEXT for dateValue and textValue.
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
     * Produces survey_value_index on surveyId, so the rows of one survey can be found without a
     * full scan.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_SURVEY_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * 15 columns at indices 0 to 14. They are grouped several per line here, but this is still a
     * flat positional list.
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

    /**
     * Reads the 15 columns in projection order. The cursor must be positioned on a row.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        SurveyValue obj = new SurveyValue();
        obj.externalId = cursor.getInt(0);
        obj.ext_id = DaoHelper.getLong(cursor, 1);

        obj.CreatedDateTime = DaoHelper.getMyDateTime(cursor, 2);
        obj.CreatedSignature = DaoHelper.getString(cursor, 3);
        obj.LastChangeDateTime = DaoHelper.getMyDateTime(cursor, 4);
        obj.LastChangeSignature = DaoHelper.getString(cursor, 5);
        obj.QuestionId = DaoHelper.getInteger(cursor, 6);
        obj.SurveyId = DaoHelper.getInteger(cursor, 7);
        obj.ChoiceId = DaoHelper.getInteger(cursor, 8);
        obj.RawNumberValue = DaoHelper.getInteger(cursor, 9);
        obj.RawNumberValue2 = DaoHelper.getInteger(cursor, 10);
        obj.DateValue = DaoHelper.getMyDateTime(cursor, 11);
        obj.TextValue = cursor.getString(12);
        obj.IntegratedModulType = DaoHelper.getInteger(cursor, 13);
        obj.ModFlag = DaoHelper.getInteger(cursor, 14);

        return obj;
    }

    /**
     * The item must be a SurveyValue. The put order follows the projection, so each key is easy to
     * check against its read index.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        SurveyValue obj = (SurveyValue)item;

        ContentValues values = new ContentValues();
        // _id is taken from externalId, the same field toObject fills from column 0.
        DaoHelper.putValue(values, "_id", obj.externalId);
        DaoHelper.putValue(values, "ext_id", obj.ext_id);

        DaoHelper.putValue(values, COL_CREATED_DATETIME, obj.CreatedDateTime);
        DaoHelper.putValue(values, COL_CREATED_SIGNATURE, obj.CreatedSignature);
        DaoHelper.putValue(values, COL_LASTCHANGE_DATETIME, obj.LastChangeDateTime);
        DaoHelper.putValue(values, COL_LASTCHANGE_SIGNATURE, obj.LastChangeSignature);
        DaoHelper.putValue(values, COL_QUESTION_ID, obj.QuestionId);
        DaoHelper.putValue(values, COL_SURVEY_ID, obj.SurveyId);
        DaoHelper.putValue(values, COL_CHOICE_ID, obj.ChoiceId);
        DaoHelper.putValue(values, COL_RAW_NUMBER_VALUE, obj.RawNumberValue);
        DaoHelper.putValue(values, COL_RAW_NUMBER_VALUE2, obj.RawNumberValue2);
        DaoHelper.putValue(values, COL_DATE_VALUE, obj.DateValue);
        DaoHelper.putValue(values, COL_TEXT_VALUE, obj.TextValue);
        DaoHelper.putValue(values, COL_IntegratedModulType, obj.IntegratedModulType);
        DaoHelper.putValue(values, "mod_status", obj.ModFlag);

        return values;
    }

    public DaoSurveyValue(final Class objectClass,
                           final String tableName,
                           final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
