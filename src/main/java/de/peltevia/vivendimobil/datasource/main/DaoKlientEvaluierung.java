/*
 * Persists client evaluations in the evaluierung table and converts them to and from Evaluierung
 * objects. Unlike the other client DAOs here, its constructor supplies its own table name and
 * columns. toObject reads by position in the order of columnNames and toContentValues writes the
 * same fields by name, so the column order, the read sequence and the written keys must stay
 * aligned.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientEvaluierung extends AbstractGenericDao<Evaluierung> {

	public static final String TABLE_NAME = "evaluierung";

	public static final String COL_KLIENT_ID = "KlientId";

	public static final String COL_KonfigSet_Id = "KonfigSetId";
	public static final String COL_EvalTendenz = "EvalTendenz";
	public static final String COL_EvalType = "EvalType";
	public static final String COL_EvaluierungsText = "EvaluierungsText";
	public static final String COL_EvaluiertVon = "EvaluiertVon";
	public static final String COL_EvaluiertAm = "EvaluiertAm";
	public static final String COL_NaechsteEvaluierung = "NaechsteEvaluierung";

	/**
	 * Column names come from the COL_ constants, so renaming one changes the schema and the keys
	 * used for reading and writing together.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ "mod_status TEXT, "
			+ COL_KLIENT_ID + " INTEGER, "
			+ COL_EvalTendenz + " INTEGER, "
			+ COL_EvalType + " INTEGER, "
			+ COL_EvaluierungsText + " TEXT, "
			+ COL_EvaluiertVon + " TEXT, "
			+ COL_EvaluiertAm + " TEXT, "
			+ COL_NaechsteEvaluierung + " TEXT, "
			+ COL_KonfigSet_Id + " INTEGER"
			+ ")";
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] columnNames;
	static {
		columnNames = new String[] {
				"_id",
				"ext_id",
				"mod_status",
				COL_KLIENT_ID,
				COL_EvalTendenz,
				COL_EvalType,
				COL_EvaluierungsText,
				COL_EvaluiertVon,
				COL_EvaluiertAm,
				COL_NaechsteEvaluierung,
				COL_KonfigSet_Id
		};
	}

	/**
	 * Binds the DAO to Evaluierung, TABLE_NAME and columnNames, so callers pass no arguments.
	 */
	public DaoKlientEvaluierung() {
		super(Evaluierung.class, TABLE_NAME, columnNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		Evaluierung evaluierung = new Evaluierung();
		int i = 0;
		evaluierung.externalId = cursor.getInt(i);
		i++;
		evaluierung.ext_id = cursor.getLong(i);
		i++;
		evaluierung.ModFlag = cursor.getInt(i);
		i++;
		evaluierung.KlientId = cursor.getInt(i);
		i++;
		evaluierung.EvalTendenz = DaoHelper.getInteger(cursor, i);
		i++;
		// EvalType is stored as its integer Id and mapped back through EvaluierungTyp.getById;
		// toContentValues reads EvalType.Id, so EvalType must be set before saving.
		evaluierung.EvalType = EvaluierungTyp.getById(cursor.getInt(i));
		i++;
		evaluierung.EvaluierungsText = DaoHelper.getString(cursor, i);
		i++;
		evaluierung.EvaluiertVon = DaoHelper.getString(cursor, i);
		i++;
		// Both dates are parsed with DaoHelper.getMyDateTime here and written back with putValue.
		evaluierung.EvaluiertAm = DaoHelper.getMyDateTime(cursor, i);
		i++;
		evaluierung.NaechsteEvaluierung = DaoHelper.getMyDateTime(cursor, i);
		i++;
		evaluierung.KonfigSetId = DaoHelper.getInteger(cursor, i);
		return evaluierung;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obType) {
		Evaluierung o = (Evaluierung) obType;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", o.externalId);
		DaoHelper.putValue(values, "ext_id", o.ext_id);
		DaoHelper.putValue(values, "mod_status", o.ModFlag);
		DaoHelper.putValue(values, COL_KLIENT_ID, o.KlientId);
		DaoHelper.putValue(values, COL_EvalTendenz, o.EvalTendenz);
		DaoHelper.putValue(values, COL_EvalType, o.EvalType.Id);
		DaoHelper.putValue(values, COL_EvaluierungsText, o.EvaluierungsText);
		DaoHelper.putValue(values, COL_EvaluiertVon, o.EvaluiertVon);
		DaoHelper.putValue(values, COL_EvaluiertAm, o.EvaluiertAm);
		DaoHelper.putValue(values, COL_NaechsteEvaluierung, o.NaechsteEvaluierung);
		DaoHelper.putValue(values, COL_KonfigSet_Id, o.KonfigSetId);
		return values;
	}

}
