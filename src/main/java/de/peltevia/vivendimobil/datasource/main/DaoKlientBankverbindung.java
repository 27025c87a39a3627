/*
 * Stores a client's bank details in klient_bankverbindung, with each row linked to a client
 * through klient_ref. toObject reads a row by position in the order of columnNames, and
 * toContentValues writes the same fields back by name, so the two methods and the array must
 * change together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientBankverbindung extends AbstractGenericDao<KlientBankverbindung> {

	public static final String TABLE_NAME = "klient_bankverbindung";

	public static final String COL_KLIENT_REF = "klient_ref";
	public static final String COL_INHABER = "inhaber";
	public static final String COL_IBAN = "iban";
	public static final String COL_BANK = "bank";
	public static final String COL_NUMMER = "nummer";
	public static final String COL_BIC = "BIC";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ "mod_status TEXT, "
			+ "klient_ref INTEGER, "
			+ "inhaber TEXT, "
			+ "iban TEXT, "
			+ "bank TEXT, "
			+ "nummer INTEGER, "
			+ "BIC TEXT"
			+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The index on klient_ref lets rows for one client be found without scanning the whole table.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " ("
			+ COL_KLIENT_REF
			+ ")";

	public static final String[] columnNames;
	static {
		// mod_status is third here, so toObject reads ModFlag at index 2, before the client
		// reference at index 3.
		columnNames = new String[] {
				"_id",
				"ext_id",
				"mod_status",
				COL_KLIENT_REF,
				COL_INHABER,
				COL_IBAN,
				COL_BANK,
				COL_NUMMER,
				COL_BIC
		};
	}

	public DaoKlientBankverbindung(Class entityClass, String tableName, String[] columnNames) {
		super(entityClass, tableName, columnNames);
	}

	/**
	 * Strings are read with DaoHelper.getString, while the ids, ModFlag and Nummer use
	 * cursor.getInt; the cursor must already point at a row.
	 */
	@Override
	public final Object toObject(Cursor cursor) {
		int i = 0;
		KlientBankverbindung r = new KlientBankverbindung();
		r.externalId = cursor.getInt(i);
		i++;
		r.ext_id = cursor.getLong(i);
		i++;
		r.ModFlag = cursor.getInt(i);
		i++;
		r.KlientId = cursor.getInt(i);
		i++;
		r.Inhaber = DaoHelper.getString(cursor, i);
		i++;
		r.IBAN = DaoHelper.getString(cursor, i);
		i++;
		r.Bank = DaoHelper.getString(cursor, i);
		i++;
		r.Nummer = cursor.getInt(i);
		i++;
		r.BIC = DaoHelper.getString(cursor, i);
		return r;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obType) {
		KlientBankverbindung o = (KlientBankverbindung) obType;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", o.externalId);
		DaoHelper.putValue(values, "ext_id", o.ext_id);
		DaoHelper.putValue(values, "mod_status", o.ModFlag);
		DaoHelper.putValue(values, COL_KLIENT_REF, o.KlientId);
		DaoHelper.putValue(values, COL_INHABER, o.Inhaber);
		DaoHelper.putValue(values, COL_IBAN, o.IBAN);
		DaoHelper.putValue(values, COL_BANK, o.Bank);
		DaoHelper.putValue(values, COL_NUMMER, o.Nummer);
		DaoHelper.putValue(values, COL_BIC, o.BIC);
		return values;
	}

}
