/*
 * Stores and reads GlobalInit lookup entries. getGender maps a salutation string to a gender
 * through the matching entry's InitCont2. saveGlobalInits replaces the option and detail rows of
 * one database type and inserts the new entries with their details. invalidateAllCaches uses
 * reflection over DaoHolderMain to reset the GlobalInit DAO caches, then reloads the shared
 * GlobalInit cache and marks the medication prescription module for reload.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoGlobalInit;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoGlobalInitWithTime;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class GlobalInitService extends BaseDao {
    public final GeschlechtEnum getGender(String anrede){
        GlobalInit gi = (GlobalInit) dao.findSingle("type =? AND str =?", new String[]{GlobalInit.GlobalInitType.ANREDE.toString(), anrede});
        if(gi != null){
            // InitCont2 holds the gender id as text and goes through parseIntOrZero before the
            // lookup.
            return GeschlechtEnum.getById(AppHelper.parseIntOrZero(gi.InitCont2));
        }else{
            return GeschlechtEnum.Unbekannt;
        }
    }

    /**
     * A null array leaves everything untouched. Otherwise the rows of dbType are deleted from the
     * PD-options and detail tables before inserting, so repeated calls do not stack duplicates
     * there; the GlobalInit rows themselves go through insertLocal.
     */
    public final void saveGlobalInits(GlobalInit[] globalInits, GlobalInit.GlobalInitDB dbType, Integer initType) {
        if (globalInits != null) {
            ArrayList<String> whereList = new ArrayList<String>();
            AppServices.listSelectFilter.saveStatus(initType);
            whereList.add(dbType.toString());
            DaoHolderMain.globalInitPdOptionenDao.deleteWhere("GlobalInitDB=?", whereList.toArray(new String[whereList.size()]));
            DaoHolderMain.globalInitDetailDao.deleteWhere("GlobalInitDB=?", whereList.toArray(new String[whereList.size()]));
            for (GlobalInit globalInit : globalInits) {
                globalInit.externalId = globalInit.getExtId();
                insertLocal(globalInit);
                if (globalInit.Details != null) {
                    for (GlobalInitDetail globalInitDetail : globalInit.Details) {
                        globalInitDetail.DBType = globalInit.DBType;
                        // Details are linked through globalInit.DBIndexDevice, read only after
                        // insertLocal has run for this entry.
                        globalInitDetail.GlobalInitId = globalInit.DBIndexDevice;
                        globalInitDetail.Type = GlobalInitDetail.GlobalInitDetailType.get(globalInitDetail.DetailId);
                        DaoHolderMain.globalInitDetailDao.insert(globalInitDetail);
                    }
                }
            }
        }
    }

    //Invalidiert die Caches aller GlobalInit-DAOs aus DaoHolderMain
    public final void invalidateAllCaches() {
        Field[] fields = DaoHolderMain.class.getFields();
        for (Field field : fields) {
            // Only public fields whose declared type is assignable to one of the two GlobalInit
            // DAO types are touched; field.get(null) requires those fields to be static.
            if (DaoGlobalInit.class.isAssignableFrom(field.getType()) || DaoGlobalInitWithTime.class.isAssignableFrom(field.getType())) {
                try {
                    Class invalidatorClass = field.getType();
                    for (Method m : invalidatorClass.getMethods()) {
                        CacheInvalidator invalidator = m.getAnnotation(CacheInvalidator.class);
                        // A method is called only if its CacheInvalidator annotation has the value
                        // invalidateCache, and it is invoked with no arguments.
                        if (invalidator != null && "invalidateCache".equals(invalidator.value())) {
                            Object daoInstance = field.get(null);
                            m.invoke(daoInstance);
                        }
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                    AppHelpers.recordThrowable(e);
                }
            }
        }
        AppServices.globalInitCache.data = null;
        // Reloading after the DAO caches are cleared lets the loader read current data.
        AppServices.globalInitCache.data = GlobalInitCacheLoader.load();
        AppContext.medicationPrescriptionModule.pending = true;
        AppContext.medicationPrescriptionModule.cache.clear();
    }

    public GlobalInitService(AbstractGenericDao dao) {
        super(dao);
    }
}
