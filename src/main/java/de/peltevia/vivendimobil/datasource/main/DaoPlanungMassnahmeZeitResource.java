/*
 * Stores PlanungMassnahmeZeitResource rows, each carrying a planungZeitId, a resource type code
 * and a resource index. toObject rebuilds an object from a cursor row in the order of columns.
 * toContentValues flattens one back by column name, keeping the type as its numeric Id.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.PlanungRessourceTyp;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeitResource;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPlanungMassnahmeZeitResource extends AbstractGenericDao<PlanungMassnahmeZeitResource> {

	public static final String TABLE_NAME = "PlanungMassnahmeZeitResource";
	
	public static final String COL_PLANUNGZEIT_ID = "planungZeitId";
	public static final String COL_RESOURCE_TYP = "resourcetyp";
	public static final String COL_RESOURCE_INDEX = "resourceindex";
	
	public static final String[] columns = { 
		"_id", "ext_id", COL_PLANUNGZEIT_ID, COL_RESOURCE_TYP, COL_RESOURCE_INDEX, "mod_status"
    };

	/**
	 * No index statement exists for this table, so filtering on planungZeitId reads every row.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME 
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, " + COL_PLANUNGZEIT_ID + " INTEGER, " 
			+	COL_RESOURCE_TYP + " INTEGER, " + COL_RESOURCE_INDEX + " INTEGER, mod_status TEXT)";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoPlanungMassnahmeZeitResource(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		PlanungMassnahmeZeitResource pr = new PlanungMassnahmeZeitResource();
		pr.externalId = cursor.getInt(0);
		pr.ext_id = cursor.getLong(1);
		pr.PlanungZeitId = DaoHelper.getInteger(cursor, 2);
		// The stored integer is mapped back through PlanungRessourceTyp.getById. toContentValues
		// writes ResourceTyp.Id, so a type survives the round trip as long as getById returns the
		// constant with that Id.
		pr.ResourceTyp = PlanungRessourceTyp.getById(cursor.getInt(3));
		pr.ResourceIndex = DaoHelper.getInteger(cursor, 4);
		pr.ModFlag = cursor.getInt(5);
		return pr;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob) {
		PlanungMassnahmeZeitResource pr = (PlanungMassnahmeZeitResource) ob;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", pr.externalId);
		DaoHelper.putValue(values, "ext_id", pr.ext_id);
		DaoHelper.putValue(values, COL_PLANUNGZEIT_ID, pr.PlanungZeitId);
		// ResourceTyp must be set before saving, because a null type makes this line throw
		// NullPointerException.
		values.put(COL_RESOURCE_TYP, pr.ResourceTyp.Id);
		DaoHelper.putValue(values, COL_RESOURCE_INDEX, pr.ResourceIndex);
		DaoHelper.putValue(values, "mod_status", pr.ModFlag);
		return values;
	}
}
