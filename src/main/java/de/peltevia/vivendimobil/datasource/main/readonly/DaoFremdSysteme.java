/*
 * Maps fremd_systeme rows to FremdSysteme objects and back. Each row stores connection settings:
 * name, user, password, two URLs and a group of proxy fields. Several INTEGER columns surface as
 * booleans on the object. toObject reads the 23 columns by a running index, and toContentValues
 * writes them by name. The columns array and SQL_CREATE define the shared order, so all four must
 * change together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FremdSysteme;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFremdSysteme extends
		AbstractGenericDao<FremdSysteme>
{

	public static final String TABLE_NAME = "fremd_systeme";
	
	public static final String COL_VALID = "valid";
	public static final String COL_NAME = "name";
	public static final String COL_USER = "user";
	public static final String COL_AUTHENTICATION = "authentication";
	public static final String COL_TYPE = "type";
	public static final String COL_TYPE_ADDITIVE = "type_additive";
	public static final String COL_PASSWORD = "password";
	public static final String COL_URL = "url";
	public static final String COL_URL2 = "url2";
	public static final String COL_PERMISSION_GROUP = "permission_group";
	public static final String COL_UNIFORM_SIGN = "uniform_sign";
	public static final String COL_SECTION = "section";
	public static final String COL_ADDITIVE1 = "additive1";
	public static final String COL_ADDITIVE2 = "additive2";
	public static final String COL_USE_PROXY = "use_proxy";	
	public static final String COL_PROXY_URL = "proxy_url";
	public static final String COL_PROXY_PORT = "proxy_port";
	public static final String COL_PROXY_USER = "proxy_user";
	public static final String COL_PROXY_AUTHENTICATION = "proxy_authentication";
	public static final String COL_PROXY_PASSWORD = "proxy_password";
	

	/**
	 * Twenty-three entries: toObject's i++ chain takes index 0 as _id, 8 as password, 16 as
	 * use_proxy and 22 as mod_status.
	 */
	public static final String[] columns = { 
			"_id",
			"ext_id",
			COL_VALID, 
			COL_NAME, 
			COL_USER,
			COL_AUTHENTICATION,
			COL_TYPE,
			COL_TYPE_ADDITIVE,
			COL_PASSWORD,
			COL_URL,
			COL_URL2,
			COL_PERMISSION_GROUP,
			COL_UNIFORM_SIGN,
			COL_SECTION,
			COL_ADDITIVE1,
			COL_ADDITIVE2,
			COL_USE_PROXY,
			COL_PROXY_URL,
			COL_PROXY_PORT,
			COL_PROXY_USER,
			COL_PROXY_AUTHENTICATION,
			COL_PROXY_PASSWORD,
			"mod_status"};
	
	public DaoFremdSysteme(Class clazz, String tableName, String[] cl)
	{
		super(clazz, tableName, cl);
	}
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * valid, uniform_sign, use_proxy and proxy_authentication are INTEGER columns that the object
	 * treats as booleans. proxy_port is TEXT, so the port is kept as a string.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER" +
			", valid INTEGER, name TEXT, user TEXT, authentication INTEGER, type INTEGER, type_additive INTEGER, password TEXT," +
			" url TEXT, url2 TEXT, permission_group INTEGER, uniform_sign INTEGER, section TEXT, additive1 TEXT, additive2 TEXT," +
			" use_proxy INTEGER, proxy_url TEXT, proxy_port TEXT, proxy_user TEXT, proxy_authentication INTEGER, proxy_password TEXT," +
			" mod_status TEXT)";	

	@Override
	public final Object toObject(Cursor cur)
	{
		// i advances once per read, so each statement's position must match the columns array.
		// Adding a column in the middle means adding its read at the same place, or every later
		// field shifts by one.
		int i = 0;
		FremdSysteme fremdSystem = new FremdSysteme();
		fremdSystem.externalId = cur.getInt(i++);	
		fremdSystem.ext_id = cur.getLong(i++);
		// valid is an INTEGER column converted by DaoHelper.getBoolean. The same holds for
		// uniform_sign at index 12, use_proxy at 16 and proxy_authentication at 20.
		fremdSystem.Valid = DaoHelper.getBoolean(cur, i++);
		fremdSystem.Name = DaoHelper.getString(cur, i++);
		fremdSystem.User = DaoHelper.getString(cur, i++);
		// authentication is read as an integer, while proxy_authentication at index 20 is read as
		// a boolean, so the two fields hold different kinds of values.
		fremdSystem.Authentication = DaoHelper.getInteger(cur, i++);
		fremdSystem.Type = DaoHelper.getInteger(cur, i++);
		fremdSystem.TypeAdditive = DaoHelper.getInteger(cur, i++);
		fremdSystem.Password = DaoHelper.getString(cur, i++);
		fremdSystem.Url = DaoHelper.getString(cur, i++);
		fremdSystem.Url2 = DaoHelper.getString(cur, i++);
		fremdSystem.PermissionGroup = DaoHelper.getInteger(cur, i++);
		fremdSystem.UniformSign = DaoHelper.getBoolean(cur, i++);
		fremdSystem.Section = DaoHelper.getString(cur, i++);
		fremdSystem.Additive1 = DaoHelper.getString(cur, i++);
		fremdSystem.Additive2 = DaoHelper.getString(cur, i++);
		fremdSystem.UseProxy = DaoHelper.getBoolean(cur, i++);
		fremdSystem.ProxyUrl = DaoHelper.getString(cur, i++);
		// proxy_port stays a string, matching its TEXT column.
		fremdSystem.ProxyPort = DaoHelper.getString(cur, i++);
		fremdSystem.ProxyUser = DaoHelper.getString(cur, i++);
		fremdSystem.ProxyAuthentication = DaoHelper.getBoolean(cur, i++);
		fremdSystem.ProxyPasword = DaoHelper.getString(cur, i++);
		// mod_status is declared TEXT but read with getInt into ModFlag.
		fremdSystem.ModFlag = cur.getInt(i++);

		return fremdSystem;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob)
	{
		FremdSysteme fremdSystem = (FremdSysteme) ob;
		ContentValues values = new ContentValues();

		// _id is AUTOINCREMENT, yet externalId is still passed for it through DaoHelper.putValue.
		DaoHelper.putValue(values, "_id", fremdSystem.externalId);		
		DaoHelper.putValue(values, "ext_id", fremdSystem.ext_id);
		// Boolean fields go through the DaoHelper.putValue overload for booleans, the write-side
		// counterpart of getBoolean on the INTEGER columns.
		DaoHelper.putValue(values, COL_VALID, fremdSystem.Valid);
		DaoHelper.putValue(values, COL_NAME, fremdSystem.Name);
		DaoHelper.putValue(values, COL_USER, fremdSystem.User);
		DaoHelper.putValue(values, COL_AUTHENTICATION, fremdSystem.Authentication);
		DaoHelper.putValue(values, COL_TYPE, fremdSystem.Type);
		DaoHelper.putValue(values, COL_TYPE_ADDITIVE, fremdSystem.TypeAdditive);
		DaoHelper.putValue(values, COL_PASSWORD, fremdSystem.Password);
		DaoHelper.putValue(values, COL_URL, fremdSystem.Url);
		DaoHelper.putValue(values, COL_URL2, fremdSystem.Url2);
		DaoHelper.putValue(values, COL_PERMISSION_GROUP, fremdSystem.PermissionGroup);
		DaoHelper.putValue(values, COL_UNIFORM_SIGN, fremdSystem.UniformSign);
		DaoHelper.putValue(values, COL_SECTION, fremdSystem.Section);
		DaoHelper.putValue(values, COL_ADDITIVE1, fremdSystem.Additive1);
		DaoHelper.putValue(values, COL_ADDITIVE2, fremdSystem.Additive2);
		DaoHelper.putValue(values, COL_USE_PROXY, fremdSystem.UseProxy);
		DaoHelper.putValue(values, COL_PROXY_URL, fremdSystem.ProxyUrl);
		DaoHelper.putValue(values, COL_PROXY_PORT, fremdSystem.ProxyPort);
		DaoHelper.putValue(values, COL_PROXY_USER, fremdSystem.ProxyUser);
		DaoHelper.putValue(values, COL_PROXY_AUTHENTICATION, fremdSystem.ProxyAuthentication);
		// The field ProxyPasword fills the proxy_password column; the two names are spelled
		// differently, so a search for one does not find the other.
		DaoHelper.putValue(values, COL_PROXY_PASSWORD, fremdSystem.ProxyPasword);
		// ModFlag, read as an int, is written back into the TEXT column mod_status.
		DaoHelper.putValue(values, "mod_status", fremdSystem.ModFlag);

		return values;
	}

}
