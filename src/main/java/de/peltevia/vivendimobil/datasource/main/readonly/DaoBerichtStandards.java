/*
 * Fills the cache only with GlobalInit rows whose type is BERICHT_STANDARDS, and attaches each
 * one's detail rows.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;

public class DaoBerichtStandards extends DaoGlobalInit
{
    @Override
    public final void loadCache()
    {
        // This filter is fixed to BERICHT_STANDARDS, whatever type the constructor was given.
        final ArrayList<GlobalInit> elemente = findList("type =? ", null, new String[] { GlobalInit.GlobalInitType.BERICHT_STANDARDS.toString() });

        for (GlobalInit globalInit: elemente)
        {
            cache.put(globalInit.DBIndexDevice, globalInit);
            final ArrayList globalInitDetails = DaoHolderMain.globalInitDetailDao.findList("GlobalInitId=?", null, new String[]{globalInit.DBIndexDevice.toString()});
            // When no detail rows are found, the existing Details list is kept rather than
            // emptied.
            if (globalInitDetails.size() > 0)
            {
                globalInit.Details.clear();
                globalInit.Details.addAll(globalInitDetails);
            }
        }
    }
    
    public DaoBerichtStandards(final GlobalInit.GlobalInitType type)
    {
        super(type);
    }
}
