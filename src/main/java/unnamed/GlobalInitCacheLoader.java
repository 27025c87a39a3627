package unnamed;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;

/**
 * Reads the data of GlobalInitCache.
 */
public final class GlobalInitCacheLoader {
    private GlobalInitCacheLoader() {
    }

    public static ArrayList load() {
        return DaoHolderMain.globalInitPdOptionenDao.findAll();
    }
}
