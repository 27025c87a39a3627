/*
 * Holds user rights and serves them through a cache that holds one user's rights at a time. Each
 * row links a user id and an action number to read, write, delete and start values. getRight
 * compares the requested user with the userId field and reloads the cache when they differ.
 * loadCache queries every row for that user and stores each one under its action. The cache and
 * userId are shared state, so what getRight sees depends on the last user loaded.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.List;

public class DaoBenutzerRecht extends AbstractGenericCachingDao<BenutzerRecht> {

	// TableName
	public static final String TABLE_NAME = "benutzer_recht";

	// Local Columns
	public static final String COL_USER_REF = "usert_id";
	public static final String COL_ACTION = "action";
	public static final String COL_READ = "read_recht";
	public static final String COL_WRITE = "write_recht";
	public static final String COL_DELETE = "delete_recht";
	public static final String COL_START = "start_recht";

	// Create statement
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
		+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id" + " INTEGER, "
		+ COL_USER_REF + " INTEGER, "
		+ COL_ACTION + " INTEGER, "
		+ COL_READ + " INTEGER, "
		+ COL_WRITE + " INTEGER, "
		+ COL_DELETE + " INTEGER, "
		+ COL_START + " INTEGER"
		+ ")";

	//Drop statement
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	// All Columns
	public static final String[] columns = {
		"_id",
		"ext_id",
		COL_USER_REF,
		COL_ACTION,
		COL_READ,
		COL_WRITE,
		COL_DELETE,
		COL_START,
	};
	/**
	 * The user whose rights are currently cached. getRight sets it before each reload, and
	 * loadCache filters its query by it.
	 */
	public int userId;
        
        // Reloads the cache when asked for another user's rights
        public final BenutzerRecht getRight(int userId, int action) {
            // An empty cache also forces a reload, so a user with no rights rows is queried again
            // on every call. Example: getRight(5, 12) loads user 5, getRight(5, 13) reuses that
            // cache, and getRight(6, 12) clears it and loads user 6.
            if(cache.size() <= 0 || userId != this.userId) {
                // userId must be assigned before loadCache runs, because loadCache reads it for
                // its query argument.
                this.userId = userId;
                clearCache();
                loadCache();                
            }
            // The action is passed as the id, matching the keys loadCache uses when it puts rights
            // by Action.
            return findById(action);
        }

        // Caches the rights of the current user, keyed by action
        @Override
        public final void loadCache() {
            List<String> args = new ArrayList<String>();
                        // The user id is bound as the text argument of the usert_id=? placeholder,
                        // for example "5" for user 5.
                        args.add("" + this.userId);
            List<BenutzerRecht> rechte = findList(
                                    COL_USER_REF + "=?", 
                                    null, 
                                    args.toArray(new String[args.size()]));
            for (BenutzerRecht recht : rechte) {
                cache.put(recht.Action, recht);
            }
        }

    
	public DaoBenutzerRecht(Class<BenutzerRecht> claz, String tableName, String[] columns) {
		super(claz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor c) {
		BenutzerRecht recht = new BenutzerRecht();
		int pos = 0;
		// _id becomes externalId and ext_id is read with the raw getLong, like the other columns
		// of this table.
		recht.externalId = c.getInt(pos++);
		recht.ext_id = c.getLong(pos++);
		recht.UserId = c.getInt(pos++);
		recht.Action = c.getInt(pos++);
		recht.Read = c.getInt(pos++);
		recht.Write = c.getInt(pos++);
		recht.Delete = c.getInt(pos++);
		recht.Start = c.getInt(pos++);
		return recht;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB entity) {
		BenutzerRecht recht = (BenutzerRecht) entity;
		ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", recht.externalId);
		DaoHelper.putValue(cv, "ext_id", recht.ext_id);
                
		// These int fields go straight into ContentValues rather than through DaoHelper, and
		// toObject reads them back with the raw getInt.
		cv.put(COL_USER_REF, recht.UserId);
		cv.put(COL_ACTION, recht.Action);
		cv.put(COL_READ, recht.Read);
		cv.put(COL_WRITE, recht.Write);
		cv.put(COL_DELETE, recht.Delete);
		cv.put(COL_START, recht.Start);
		return cv;
	}
}
