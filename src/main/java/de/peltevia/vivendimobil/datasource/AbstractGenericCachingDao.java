/*
 * Keeps every row of one table in an in-memory map on top of the generic DAO, keyed by each
 * entity's externalId, the row id that insert writes back. findById, findByExtId and findAll fill
 * the map through loadCache whenever they find it empty. Every write path empties it, so the next
 * read reloads the whole table: insert, update, setIds, clearTable, and deleteWhere, which
 * deleteById and deleteEntity also reach.
 */
package de.peltevia.vivendimobil.datasource;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import unnamed.CacheInvalidator;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractGenericCachingDao<T extends ObjectDB> extends AbstractGenericDao<T> {

    public AbstractGenericCachingDao(Class entityClass, String tableName, String[] columns) {
        super(entityClass, tableName, columns);
    }

    public AbstractGenericCachingDao(Class entityClass, String tableName, String[] columns, Class databaseClass) {
        super(entityClass, tableName, columns, databaseClass);
    }

    /**
     * Raw map from externalId to entity; an empty map means "not loaded", so a table with no rows
     * is re-queried on every read.
     */
    public final HashMap cache = new HashMap();

    public void loadCache()
    {
        ArrayList<T> arr = findList(null, null, null);
        for ( T a : arr)
        {
            cache.put(a.externalId, a);
        }
    }

    public final ObjectDB findByExtId(int extId) {
        if (cache.size() == 0)
        {
            loadCache();
        }
        // Linear scan over all cached entities, because the map is keyed by externalId and not by
        // getExtId.
        for (Object entry : cache.values()) {
            ObjectDB o = (ObjectDB) entry;
            if (o.getExtId() != null && o.getExtId().equals(extId)){
                return o;
            }
        }

        return null;
    }

    @CacheInvalidator("invalidateCache")
    public void clearCache() {
        cache.clear();
    }

    @Override
    public final void clearTable() {
        clearCache();
        super.clearTable();
    }

    @Override
    public int insert(ObjectDB entity) {
        // Den Cache beij einem Insert leeren
        clearCache();
        return super.insert(entity);
    }

    @Override
    public final boolean deleteWhere(String whereClause, String[] whereArgs)
    {
        clearCache();
        return super.deleteWhere(whereClause, whereArgs);
    }

    @Override
    public final T findById(Integer id)
    {
        // Cache neu setzen
        if (cache.size() == 0)
        {
            loadCache();
        }
        // Looks up by externalId key directly; an id missing from the table returns null without
        // another query.
        return (T) cache.get(id);
    }

    @Override
    public ArrayList findAll() {
        // Cache neu setzen
        if (cache.size() == 0)
        {
            // Cache neu setzen
            loadCache();
        }
        // A fresh list, so callers may modify it; its order follows the HashMap, not the table.
        return new ArrayList(cache.values());
    }

    @Override
    public final void update(ObjectDB entity) {
        // Den Cache bei einem Update leeren
        clearCache();
        super.update(entity);
    }

    @Override
    public final void setIds(Integer idInt, Integer idExt)
    {
        // Den Cache bei einem Update leeren
        clearCache();
        super.setIds(idInt, idExt);
    }
}
