/*
 * Gives access to ConsilBaustein entries in the consilbaustein table. Each instance of this
 * caching DAO is bound at construction to one ConsilBausteinTyp. loadCache fills the inherited
 * cache with only the rows whose Typ equals that type's Id, keyed by externalId. findAll returns
 * the base result sorted by ConsilBaustein's natural order, and getActive and describeById build
 * on findAll and findById. insert also writes a non-negative new id back into the item.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.Collections;


public class DaoConsilBaustein extends AbstractGenericCachingDao<ConsilBaustein>
{
	public final static String COL_TYP = "Typ";
	public final static String COL_BEZEICHNUNG = "Bezeichnung";
	public final static String COL_KUERZEL = "Kuerzel";
	public final static String COL_DEAKTIVIERT = "Deaktiviert";
	public final static String COL_GruppeId = "GruppeId";
	
	public static final String TABLE_NAME = "consilbaustein";

	/**
	 * IF NOT EXISTS lets this statement run again without error when the table is already present.
	 * _id carries no PRIMARY KEY constraint in this table.
	 */
	public final static String SQL_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
											+ "_id" + " INTEGER"
											+ ", " + "ext_id" + " INTEGER"
											+ ", " + COL_TYP + " INTEGER"
											+ ", " + COL_BEZEICHNUNG + " TEXT"
											+ ", " + COL_KUERZEL + " TEXT"
											+ ", " + COL_DEAKTIVIERT + " INTEGER"
											+ ", " + COL_GruppeId + " INTEGER"
											+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	
	public static final String[] COLUMN_NAMES = new String[]{
		"_id",
		"ext_id",
		COL_TYP,
		COL_BEZEICHNUNG,
		COL_KUERZEL,
		COL_DEAKTIVIERT,
		COL_GruppeId
	};

	@Override
	public final ConsilBaustein toObject(final Cursor cr)
	{
		final ConsilBaustein result = new ConsilBaustein();
		// i is incremented after each read, so the statements must stay in COLUMN_NAMES order,
		// ending with GruppeId at index 6.
		int i = 0;
		result.externalId = cr.getInt(i++);
		result.ext_id = cr.getLong(i++);
		result.Typ = cr.getInt(i++);
		result.Bezeichnung = cr.getString(i++);
		result.Kuerzel = cr.getString(i++);
		result.IsDeaktiviert = DaoHelper.getBoolean(cr, i++);
		result.GruppeId = DaoHelper.getInteger(cr, i++);

		return result;
	}

	@Override
	public final ContentValues toContentValues(final ObjectDB object)
	{
		final ConsilBaustein item = (ConsilBaustein)object;
		final ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, COL_TYP, item.Typ);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, item.Bezeichnung);
		DaoHelper.putValue(values, COL_KUERZEL, item.Kuerzel);
		DaoHelper.putValue(values, COL_DEAKTIVIERT, item.IsDeaktiviert);
		DaoHelper.putValue(values, COL_GruppeId, item.GruppeId);
		
		return values;
	}


	// caches only the building blocks of this dao's type, ordered by abbreviation
	@Override
	public final void loadCache()
	{
		// The type id is turned into a string for the ? placeholder. For a bausteinTyp whose Id is
		// 3, the selection is Typ=? with the argument "3", and rows of other types never enter
		// this cache.
		ArrayList<ConsilBaustein> resultlist= findList(COL_TYP+"=?", DaoConsilBaustein.COL_KUERZEL, new String[]{"" + bausteinTyp.Id});
		for (ConsilBaustein bst : resultlist)
		{
			cache.put(bst.externalId,bst);
		}		
	}
	
	/**
	 * The new id is copied into externalId only when super.insert returns 0 or more. A negative
	 * result leaves the item unchanged and is passed back to the caller.
	 */
	@Override
	public final int insert(ObjectDB item){
		int id =super.insert(item);
		if(id >= 0)
			item.externalId = id;
		return id;
	}
	
	
	/**
	 * This value is fixed per instance, and loadCache uses its Id as the Typ filter.
	 */
	public final ConsilBausteinTyp bausteinTyp;
	public DaoConsilBaustein(ConsilBausteinTyp typ)
	{
		super(ConsilBaustein.class, TABLE_NAME, COLUMN_NAMES);
		bausteinTyp= typ; 
    }
	
	/**
	 * Because it iterates findAll, the result keeps findAll's sorted order with deactivated
	 * entries dropped. An empty table gives an empty list.
	 */
	public final ArrayList<ConsilBaustein> getActive()
	{
		final ArrayList<ConsilBaustein> result = new ArrayList<ConsilBaustein>();
		for (final ConsilBaustein item : findAll())
		{
			if (item.IsDeaktiviert  )
				continue;
			result.add(item);
		}		
		return result;
	}
	
	@Override
	public final ArrayList<ConsilBaustein> findAll()
	{
		// Collections.sort reorders the list from super.findAll in place, using ConsilBaustein's
		// compareTo.
		final ArrayList<ConsilBaustein> result = super.findAll();
		Collections.sort(result);
		return result;
	}

	@Override
	public final String describeById(Integer extid)
	{
    	// A missing id yields an empty string rather than null.
    	ConsilBaustein cb=findById(extid);
    	if( cb==null)
    		return ""; 
    	else
    	   return cb.toString();
    }
}
