/*
 * Converts assist user records to and from the assist_user table: e-mail, the linked user id, name
 * fields, a token, its expiry and a refresh token. The class extends the non-caching generic base.
 * Its no-argument constructor passes its own TABLE_NAME and columns, so the table name and column
 * order always match the mapping below.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AssistUser;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssistUser extends AbstractGenericDao<AssistUser> {


    public static final String COL_EMAIL = "email";
    public static final String COL_BENUTZER_EXT_ID = "benutzer_ext_id";
    public static final String COL_VISA_ID = "visa_id";
    public static final String COL_VISA_NAME = "visa_name";
    public static final String COL_VISA_VORNAME = "visa_vorname";
    public static final String COL_TOKEN = "token";
    public static final String COL_TOKEN_GUELTIG_BIS = "token_gueltig_bis";
    public static final String COL_REFRESH_TOKEN = "refresh_token";

    // TableName
    public static final String TABLE_NAME = "assist_user";

    // SQL create
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id"						+ " INTEGER PRIMARY KEY, " +
                    "ext_id" 					+ " INTEGER, " +
                    COL_EMAIL					+ " TEXT, " +
                    COL_BENUTZER_EXT_ID			+ " INTEGER, " +
                    COL_VISA_ID                 + " TEXT, " +
                    COL_VISA_NAME 			    + " TEXT, " +
                    COL_VISA_VORNAME			+ " TEXT, " +
                    COL_TOKEN                   + " TEXT, " +
                    COL_TOKEN_GUELTIG_BIS       + " TEXT, " +
                    COL_REFRESH_TOKEN           + " TEXT" +
                    ")";

    // SQL drop
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Ten columns, in the order toObject reads them. This array, SQL_CREATE and both conversion
	 * methods must change together.
	 */
	public static final String[] columns = {
		"_id",
		"ext_id",
        COL_EMAIL,
        COL_BENUTZER_EXT_ID,
        COL_VISA_ID,
        COL_VISA_NAME,
        COL_VISA_VORNAME,
        COL_TOKEN,
        COL_TOKEN_GUELTIG_BIS,
        COL_REFRESH_TOKEN
    };

	public DaoAssistUser() {
		super(AssistUser.class, TABLE_NAME, columns);
	}
	
	/**
	 * Walks the cursor with a running index from 0 to 9. Only _id uses the raw cursor getter;
	 * every other column goes through a DaoHelper reader.
	 */
	@Override
	public final Object toObject(Cursor c) {			
		AssistUser e = new AssistUser();
		int pos = 0;
		e.externalId = c.getInt(pos++);
		e.ext_id = DaoHelper.getLong(c, pos++);
		e.Email = DaoHelper.getString(c, pos++);
		e.BenutzerExtId = DaoHelper.getInteger(c, pos++);
        e.VisaId = DaoHelper.getString(c, pos++);
        e.VisaName = DaoHelper.getString(c, pos++);
        e.VisaVorname = DaoHelper.getString(c, pos++);
        e.Token = DaoHelper.getString(c, pos++);
        // token_gueltig_bis is declared TEXT. It is read with getMyDateTime and written with
        // putValue, so both ends must agree on the stored text form.
        e.TokenGueltigBis = DaoHelper.getMyDateTime(c, pos++);
        e.RefreshToken = DaoHelper.getString(c, pos++);
		return e;
	}

	/**
	 * Produces one entry per column, keyed by the same constants as SQL_CREATE. Text fields use
	 * putStringOrEmpty; the id fields and the token expiry use putValue.
	 */
	@Override
	public final ContentValues toContentValues(ObjectDB entity) {		
		AssistUser e = (AssistUser) entity;
		ContentValues cv = new ContentValues();
		// _id is written from externalId, so an insert keys the row by the external id instead of
		// letting SQLite assign one.
		DaoHelper.putValue(cv, "_id", e.externalId);
		DaoHelper.putValue(cv, "ext_id", e.ext_id);
		DaoHelper.putStringOrEmpty(COL_EMAIL, e.Email, cv);
		// benutzer_ext_id is read as a nullable Integer in toObject and written back through
		// putValue.
		DaoHelper.putValue(cv, COL_BENUTZER_EXT_ID, e.BenutzerExtId);
        DaoHelper.putStringOrEmpty(COL_VISA_ID, e.VisaId, cv);
        DaoHelper.putStringOrEmpty(COL_VISA_NAME, e.VisaName, cv);
        DaoHelper.putStringOrEmpty(COL_VISA_VORNAME, e.VisaVorname, cv);
        DaoHelper.putStringOrEmpty(COL_TOKEN, e.Token, cv);
        DaoHelper.putValue(cv, COL_TOKEN_GUELTIG_BIS, e.TokenGueltigBis);
        DaoHelper.putStringOrEmpty(COL_REFRESH_TOKEN, e.RefreshToken, cv);
		return cv;
	}


}
