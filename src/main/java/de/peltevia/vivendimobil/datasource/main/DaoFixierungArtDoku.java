/*
 * Maps rows of fixierung_art_doku, each pairing a fixierung id with an art_dokument id, to
 * FixierungArtDoku objects and back. toObject reads cursor positions in the order of columns28,
 * and toContentValues writes the same four columns under their names.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FixierungArtDoku;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFixierungArtDoku extends AbstractGenericDao<FixierungArtDoku> {
	public static final String TABLE_NAME = "fixierung_art_doku";
	public static final String COL_FIXIERUNG_ID = "fixierung_id";
	public static final String COL_ART_DOKUMENT_ID = "art_dokument_id";

	/**
	 * This order fixes the cursor indexes 0 to 3 used in toObject and matches SQL_CREATE.
	 */
	public static final String[] columns28 = {
		"_id",
		"ext_id",
		COL_FIXIERUNG_ID,
		COL_ART_DOKUMENT_ID
	};

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
		"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"ext_id INTEGER, " +
		COL_FIXIERUNG_ID + " INTEGER, " +
		COL_ART_DOKUMENT_ID + " INTEGER)";

	public DaoFixierungArtDoku(Class classInstance, String tableName, String[] columns) {
		super(classInstance, tableName, columns);
	}
	
	@Override
	public final Object toObject(Cursor cursor) {
		FixierungArtDoku fixierungArtDoku = new FixierungArtDoku();
		
		fixierungArtDoku.externalId = cursor.getInt(0);
		fixierungArtDoku.ext_id = cursor.getLong(1);
		// The fixierung_id column lands in the field FixierungVerwaltungId.
		fixierungArtDoku.FixierungVerwaltungId = DaoHelper.getInteger(cursor, 2);
		fixierungArtDoku.ArtDokumentId = DaoHelper.getInteger(cursor, 3);
		
		return fixierungArtDoku;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB db) {
		// Throws ClassCastException if given any other ObjectDB subtype.
		FixierungArtDoku fixierungArtDoku = (FixierungArtDoku)db;
		
		ContentValues contentValues = new ContentValues();
		
		DaoHelper.putValue(contentValues, "_id", fixierungArtDoku.externalId);
		DaoHelper.putValue(contentValues, "ext_id", fixierungArtDoku.ext_id);
		DaoHelper.putValue(contentValues, COL_FIXIERUNG_ID, fixierungArtDoku.FixierungVerwaltungId);
		DaoHelper.putValue(contentValues, COL_ART_DOKUMENT_ID, fixierungArtDoku.ArtDokumentId);
		
		return contentValues;
	}
}
