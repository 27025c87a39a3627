/*
 * Maps SurveyResult objects to the survey_result table, and carries its create, index and drop
 * SQL. Reads go by cursor position in the order of SURVEY_RESULT_PROJECTION, and writes go by
 * column name. Each row links a survey id and an evaluation id with a score.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

// Table: survey_result
public class DaoSurveyResult extends AbstractGenericDao<SurveyResult> {

    public static final String TABLE_NAME = "survey_result";;

    // Table columns
    public static final String COL_SURVEY_REF = "surveyId";
    public static final String COL_EVALUATION_REF = "evaluationId";
    public static final String COL_SCORE = "score";

    /**
     * score is declared INTEGER but read back with getDouble; under SQLite's INTEGER affinity a
     * value such as 2.5 stays REAL, while 3.0 is stored as the integer 3 and read back as 3.0.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_SURVEY_REF + " INTEGER, "
            + COL_EVALUATION_REF + " INTEGER, "
            + COL_SCORE + " INTEGER, "
            + "mod_status" + " TEXT "
            + ")";

    /**
     * Named survey_result_index; without IF NOT EXISTS, a second run on the same database fails.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_SURVEY_REF + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject's indices follow this order: _id 0, ext_id 1, surveyId 2, evaluationId 3, score 4,
     * mod_status 5.
     */
    public static final String[] SURVEY_RESULT_PROJECTION = {"_id", "ext_id",
            COL_SURVEY_REF,
            COL_EVALUATION_REF,
            COL_SCORE,
            "mod_status"
    };

    @Override
    public final Object toObject(Cursor cursor) {
        SurveyResult surveyResult = new SurveyResult();
        surveyResult.externalId = cursor.getInt(0);
        surveyResult.ext_id = DaoHelper.getLong(cursor, 1);

        surveyResult.surveyId = DaoHelper.getInteger(cursor, 2);
        surveyResult.evaluationId = DaoHelper.getInteger(cursor, 3);
        surveyResult.score = DaoHelper.getDouble(cursor, 4);
        surveyResult.ModFlag = DaoHelper.getInteger(cursor, 5);

        return surveyResult;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        // The cast assumes a SurveyResult; any other subtype raises ClassCastException.
        SurveyResult surveyResult = (SurveyResult)item;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", surveyResult.externalId);
        DaoHelper.putValue(values, "ext_id", surveyResult.ext_id);

        DaoHelper.putValue(values, COL_SURVEY_REF, surveyResult.surveyId);
        DaoHelper.putValue(values, COL_EVALUATION_REF, surveyResult.evaluationId);
        DaoHelper.putValue(values, COL_SCORE, surveyResult.score);
        DaoHelper.putValue(values, "mod_status", surveyResult.ModFlag);

        return values;
    }

    /**
     * Pass SURVEY_RESULT_PROJECTION, because toObject reads by position.
     */
    public DaoSurveyResult(final Class objectClass,
                           final String tableName,
                           final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
