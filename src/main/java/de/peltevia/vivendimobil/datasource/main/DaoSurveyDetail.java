/*
 * Maps SurveyDetail objects to rows of survey_detail and back, and holds the SQL that creates,
 * indexes and drops that table. toObject reads the nine columns of SURVEY_DETAIL_PROJECTION by
 * position. toContentValues writes the same fields by column name, so the two directions share
 * only the column constants. The index on surveyId speeds lookups that filter on that column.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

// Table: survey_detail
public class DaoSurveyDetail extends AbstractGenericDao<SurveyDetail> {

    public static final String TABLE_NAME = "survey_detail";;

    // Table columns
    public static final String COL_ASSESSMENT_ID = "assessmentId";
    public static final String COL_SURVEY_ID = "surveyId";
    public static final String COL_VALUE = "value";
    public static final String COL_SURVEY_DETAIL_TYPE = "surveyDetailType";
    public static final String COL_TEXT_VALUE = "textValue";
    public static final String COL_FORMULA_ID = "formulaId";

    /**
     * mod_status is declared INTEGER here, which fits the getInteger read of ModFlag in toObject.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_ASSESSMENT_ID + " INTEGER, "
            + COL_SURVEY_ID + " INTEGER, "
            + COL_VALUE + " INTEGER, "
            + COL_SURVEY_DETAIL_TYPE + " INTEGER, "
            + COL_TEXT_VALUE + " TEXT, "
            + COL_FORMULA_ID + " INTEGER, "
            + "mod_status" + " INTEGER "
            + ")";

    /**
     * The index is named survey_detail_index. CREATE INDEX has no IF NOT EXISTS here, so running
     * it a second time on the same database fails; it belongs right after SQL_CREATE.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_SURVEY_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The positions here are the indices toObject uses: _id 0, ext_id 1, assessmentId 2, surveyId
     * 3, value 4, surveyDetailType 5, textValue 6, formulaId 7, mod_status 8.
     */
    public static final String[] SURVEY_DETAIL_PROJECTION = {"_id", "ext_id",
            COL_ASSESSMENT_ID,
            COL_SURVEY_ID,
            COL_VALUE,
            COL_SURVEY_DETAIL_TYPE,
            COL_TEXT_VALUE,
            COL_FORMULA_ID,
            "mod_status"
    };

    @Override
    public final Object toObject(Cursor cursor) {
        SurveyDetail surveyDetail = new SurveyDetail();
        // _id becomes externalId and ext_id stays ext_id, mirrored by the first two puts in
        // toContentValues.
        surveyDetail.externalId = cursor.getInt(0);
        surveyDetail.ext_id = DaoHelper.getLong(cursor, 1);

        surveyDetail.AssessmentId = DaoHelper.getInteger(cursor, 2);
        surveyDetail.SurveyId = DaoHelper.getInteger(cursor, 3);
        surveyDetail.Value = DaoHelper.getInteger(cursor, 4);
        // The surveyDetailType column at index 5 is stored in the field named Type, not
        // SurveyDetailType.
        surveyDetail.Type = DaoHelper.getInteger(cursor, 5);
        surveyDetail.TextValue = DaoHelper.getString(cursor, 6);
        surveyDetail.FormulaId = DaoHelper.getInteger(cursor, 7);
        surveyDetail.ModFlag = DaoHelper.getInteger(cursor, 8);

        return surveyDetail;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        // The cast assumes a SurveyDetail; any other ObjectDB subtype raises ClassCastException.
        SurveyDetail surveyDetail = (SurveyDetail)item;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", surveyDetail.externalId);
        DaoHelper.putValue(values, "ext_id", surveyDetail.ext_id);

        DaoHelper.putValue(values, COL_ASSESSMENT_ID, surveyDetail.AssessmentId);
        DaoHelper.putValue(values, COL_SURVEY_ID, surveyDetail.SurveyId);
        DaoHelper.putValue(values, COL_VALUE, surveyDetail.Value);
        DaoHelper.putValue(values, COL_SURVEY_DETAIL_TYPE, surveyDetail.Type);
        DaoHelper.putValue(values, COL_TEXT_VALUE, surveyDetail.TextValue);
        DaoHelper.putValue(values, COL_FORMULA_ID, surveyDetail.FormulaId);
        DaoHelper.putValue(values, "mod_status", surveyDetail.ModFlag);

        return values;
    }

    /**
     * Pass SURVEY_DETAIL_PROJECTION here, since toObject reads by position and depends on its
     * order.
     */
    public DaoSurveyDetail(final Class objectClass,
                           final String tableName,
                           final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
