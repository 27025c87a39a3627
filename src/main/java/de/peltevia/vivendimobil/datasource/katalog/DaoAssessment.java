/*
 * Converts between rows of the SQLite table "assessment" and Assessment objects, supplying the
 * table-specific half of an AbstractGenericDao. The string constants serve as the schema
 * (SQL_CREATE, SQL_CREATE_INDEX, SQL_DROP), the projection (columns) and the ContentValues keys,
 * so each name serves all three. toObject reads values by cursor position, so it depends on the
 * cursor columns arriving in the order of the columns array. toContentValues keys by name and does
 * not depend on order. The local primary key _id carries the object's externalId, and ext_id
 * carries its ext_id field.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessment extends AbstractGenericDao<Assessment> {
    public static final String TABLE_NAME = "assessment";

    /**
     * These names are used unchanged as SQL identifiers and as ContentValues keys. Renaming one
     * changes the schema built by SQL_CREATE, but a table already created with the old name keeps
     * it until it is dropped and recreated.
     */
    public static final String COL_PARENT_ID = "parentId";
    public static final String COL_PREVIOUS_VERSION_ID = "previousVersionId";
    public static final String COL_LEVEL = "level";
    public static final String COL_ROW = "row";
    public static final String COL_COLUMN = "column";
    public static final String COL_IS_DISABLED = "isDisabled";
    public static final String COL_NAME = "name";
    public static final String COL_SHORTNAME = "shortname";
    public static final String COL_CATEGORY_ID = "categoryId";
    public static final String COL_IS_RISKY_AT_HIGH_VALUE = "isRiskyAtHighValue";
    public static final String COL_INFOPOOL_LINK_TYPE = "infopoolLinkType";
    public static final String COL_GENERATE_CARE_REPORT = "generateCareReport";
    public static final String COL_QUESTION_TYPE = "questionType";
    public static final String COL_QUESTION_DETAIL_TYPE = "questionDetailType";
    public static final String COL_IS_VISIBLE = "isVisible";
    public static final String COL_IS_MANDATORY = "isMandatory";
    public static final String COL_WEIGHT = "weight";
    public static final String COL_TRANSFER_PREVIOUS_VALUES = "transferPreviousValues";
    public static final String COL_DESCRIPTION = "description";
    public static final String COL_DESCRIPTION_PLAIN = "descriptionPlain";
    public static final String COL_SECTIONS = "sections";
    public static final String COL_ROLE = "role";
    public static final String COL_ROOT_ID = "rootId";

    /**
     * toObject reads position n of this array as cursor index n, over 25 names at indices 0 to 24.
     * For example, columns[6] is "column", and toObject reads index 6 into Column. Inserting a
     * name before it would shift every later index, so this array and the indices in toObject must
     * change together.
     */
    public static final String[] columns = new String[]{"_id",
            "ext_id", COL_PARENT_ID, COL_PREVIOUS_VERSION_ID, COL_LEVEL,
            COL_ROW, COL_COLUMN, COL_IS_DISABLED, COL_NAME, COL_SHORTNAME, COL_CATEGORY_ID,
            COL_IS_RISKY_AT_HIGH_VALUE, COL_INFOPOOL_LINK_TYPE, COL_GENERATE_CARE_REPORT,
            COL_QUESTION_TYPE, COL_QUESTION_DETAIL_TYPE, COL_IS_VISIBLE, COL_IS_MANDATORY, COL_WEIGHT,
            COL_TRANSFER_PREVIOUS_VALUES,  COL_DESCRIPTION, COL_DESCRIPTION_PLAIN, COL_SECTIONS, COL_ROLE, COL_ROOT_ID};

    /**
     * Boolean fields such as isDisabled and isVisible sit in INTEGER columns. Only _id is a key,
     * so nothing in the schema keeps ext_id unique.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_PARENT_ID + " INTEGER, "
            + COL_PREVIOUS_VERSION_ID + " INTEGER, "
            + COL_LEVEL + " INTEGER, "
            + COL_ROW + " INTEGER, "
            + COL_COLUMN + " INTEGER, "
            + COL_IS_DISABLED + " INTEGER, "
            + COL_NAME + " TEXT, "
            + COL_SHORTNAME + " TEXT, "
            + COL_CATEGORY_ID + " INTEGER, "
            + COL_IS_RISKY_AT_HIGH_VALUE + " INTEGER, "
            + COL_INFOPOOL_LINK_TYPE + " INTEGER, "
            + COL_GENERATE_CARE_REPORT + " INTEGER, "
            + COL_QUESTION_TYPE + " INTEGER, "
            + COL_QUESTION_DETAIL_TYPE + " INTEGER, "
            + COL_IS_VISIBLE + " INTEGER, "
            + COL_IS_MANDATORY + " INTEGER, "
            + COL_WEIGHT + " INTEGER, "
            + COL_TRANSFER_PREVIOUS_VALUES + " INTEGER, "
            + COL_DESCRIPTION + " TEXT, "
            + COL_DESCRIPTION_PLAIN + " TEXT, "
            + COL_SECTIONS + " TEXT, "
            + COL_ROLE + " INTEGER, "
            + COL_ROOT_ID + " INTEGER "
            + ")";

    /**
     * Yields "CREATE INDEX assessment_index ON assessment (parentId)". SQLite index names are
     * shared across the whole database, so the table-name prefix keeps this index apart from the
     * other catalog tables' indexes.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON "
            + TABLE_NAME + " (" + COL_PARENT_ID + ")";

    /**
     * drops the table if it exists
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        // Each field comes from a fixed cursor position matching the columns array. Numeric and
        // boolean columns go through DaoHelper, while the TEXT columns are read directly with
        // cursor.getString.
        Assessment instance = new Assessment();
        // _id is read with a plain cursor.getInt and becomes externalId. toContentValues writes
        // externalId back to _id, so a round trip keeps the same local key.
        instance.externalId = cursor.getInt(0);
        instance.ext_id = DaoHelper.getLong(cursor, 1);
        instance.ParentId = DaoHelper.getInteger(cursor, 2);
        instance.PreviousVersionId = DaoHelper.getInteger(cursor, 3);
        instance.Level = DaoHelper.getInteger(cursor, 4);
        instance.Row = DaoHelper.getInteger(cursor, 5);
        instance.Column = DaoHelper.getInteger(cursor, 6);
        instance.IsDisabled = DaoHelper.getBoolean(cursor, 7);
        instance.Name = cursor.getString(8);
        instance.ShortName = cursor.getString(9);
        instance.CategoryId = DaoHelper.getInteger(cursor, 10);
        instance.IsRiskyAtHighValues = DaoHelper.getBoolean(cursor, 11);
        instance.InfopoolLinkType = DaoHelper.getInteger(cursor, 12);
        instance.GenerateCareReport = DaoHelper.getInteger(cursor, 13);
        instance.QuestionType = DaoHelper.getInteger(cursor, 14);
        instance.QuestionDetailType = DaoHelper.getInteger(cursor, 15);
        instance.IsVisible = DaoHelper.getBoolean(cursor, 16);
        instance.IsMandatory = DaoHelper.getBoolean(cursor, 17);
        instance.Weight = DaoHelper.getInteger(cursor, 18);
        instance.TransferPreviousValues = DaoHelper.getInteger(cursor, 19);
        instance.Description = cursor.getString(20);
        instance.DescriptionPlain = cursor.getString(21);
        instance.Sections = cursor.getString(22);
        instance.Role = DaoHelper.getInteger(cursor, 23);
        instance.RootId = DaoHelper.getInteger(cursor, 24);
        return instance;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        // The cast throws ClassCastException for an entity that is not an Assessment. Values are
        // keyed by column name, so the order of the puts below does not matter.
        Assessment instance = (Assessment) entity;
        ContentValues cv = new ContentValues();

        // _id and ext_id go through DaoHelper.putValue, while most other fields use
        // ContentValues.put directly. shortname alone is written through
        // DaoHelper.putStringOrEmpty, so its handling of a missing value is decided in DaoHelper.
        DaoHelper.putValue(cv, "_id", instance.externalId);
        DaoHelper.putValue(cv, "ext_id", instance.ext_id);
        cv.put(COL_PARENT_ID, instance.ParentId);
        cv.put(COL_PREVIOUS_VERSION_ID, instance.PreviousVersionId);
        cv.put(COL_LEVEL, instance.Level);
        cv.put(COL_ROW, instance.Row);
        cv.put(COL_COLUMN, instance.Column);
        cv.put(COL_IS_DISABLED, instance.IsDisabled);
        cv.put(COL_NAME, instance.Name);
        DaoHelper.putStringOrEmpty(COL_SHORTNAME, instance.ShortName, cv);
        cv.put(COL_CATEGORY_ID, instance.CategoryId);
        cv.put(COL_IS_RISKY_AT_HIGH_VALUE, instance.IsRiskyAtHighValues);
        cv.put(COL_INFOPOOL_LINK_TYPE, instance.InfopoolLinkType);
        cv.put(COL_GENERATE_CARE_REPORT, instance.GenerateCareReport);
        cv.put(COL_QUESTION_TYPE, instance.QuestionType);
        cv.put(COL_QUESTION_DETAIL_TYPE, instance.QuestionDetailType);
        cv.put(COL_IS_VISIBLE, instance.IsVisible);
        cv.put(COL_IS_MANDATORY, instance.IsMandatory);
        cv.put(COL_WEIGHT, instance.Weight);
        cv.put(COL_TRANSFER_PREVIOUS_VALUES, instance.TransferPreviousValues);
        cv.put(COL_DESCRIPTION, instance.Description);
        cv.put(COL_DESCRIPTION_PLAIN, instance.DescriptionPlain);
        cv.put(COL_SECTIONS, instance.Sections);
        cv.put(COL_ROLE, instance.Role);
        cv.put(COL_ROOT_ID, instance.RootId);

        return cv;
    }

    /**
     * The constructor itself uses neither TABLE_NAME nor columns; the caller passes the table name
     * and projection on to the superclass. toObject's fixed indices only line up when that
     * projection matches the columns array in order.
     */
    public DaoAssessment(Class type, String tableName, String[] columns, Class classIdDo) {
        super(type, tableName, columns, classIdDo);
    }
}
