/*
 * Reads and writes ModStatus records kept in two databases, the main one and the catalog one. A
 * Vorgang number listed in katalogVorgaenge is routed to the catalog DAO; every other number goes
 * to the main DAO. katalogVorgaenge must be assigned before findStatus or saveStatus runs, because
 * Arrays.asList throws a NullPointerException on a null array.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ModStatus;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ModStatusStore extends BaseDao {
    public Integer[] vorgaenge;
    public Integer[] zusatzVorgaenge;
    public Integer[] sonstigeVorgaenge;
    // Vorgaenge whose status is kept in the catalog database
    public Integer[] katalogVorgaenge;

    public ModStatusStore(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    @Override
    public final List<?> getAllRecords() {
        // Catalog records are appended to the list returned by the main DAO, so that list must be
        // mutable.
        List<ModStatus> list = DaoHolderMain.modStatusDao.findList(null, null, null);
        list.addAll(DaoHolderKatalog.modStatus.findList(null, null, null));
        return list;
    }

    public final ModStatus findStatus(int i) {
        ArrayList genericArrayList = new ArrayList();
        StringBuilder whereClause = new StringBuilder("Vorgang=?");
        // Supplies i as the single argument for the "Vorgang=?" placeholder.
        IdArgFiller.addConcatenated(i, "", genericArrayList);
        return Arrays.asList(this.katalogVorgaenge).contains(i) ? (ModStatus) DaoHolderKatalog.modStatus.findSingle(whereClause.toString(), (String[]) genericArrayList.toArray(new String[genericArrayList.size()])) : (ModStatus) DaoHolderMain.modStatusDao.findSingle(whereClause.toString(), (String[]) genericArrayList.toArray(new String[genericArrayList.size()]));
    }

    public final void saveStatus(int i) {
        // If no record exists yet, a new one is created with ModFlag 2. Either way it is marked
        // modified, stamped with the current time and saved by the same DAO that findStatus
        // queried.
        ModStatus modStatus = findStatus(i);
        if (modStatus == null) {
            modStatus = new ModStatus();
            modStatus.Vorgang = i;
            modStatus.ModFlag = 2;
        }
        modStatus.setModified();
        modStatus.Datum = MyDateTime.getCurrentDateTime();
        if (Arrays.asList(this.katalogVorgaenge).contains(i))
            DaoHolderKatalog.modStatus.save(modStatus);
        else
            DaoHolderMain.modStatusDao.save(modStatus);
    }

    /**
     * Array slots are filled in the order in which matching records appear, main database first.
     * If fewer records match than artInt has entries, the trailing slots stay null. A Vorgang
     * present in both databases takes two slots.
     */
    public final String[] statusStringsFor(Integer[] artInt) {
        List<?> allRecords = getAllRecords();
        String[] array = new String[artInt.length];
        List<Integer> artList = Arrays.asList(artInt);
        int i = 0;

        for (Object entry : allRecords) {
            ModStatus record = (ModStatus) entry;
            if (artList.contains(record.Vorgang)) {
                array[i] = record.toString();
                i++;
            }
        }
        return array;
    }

    public static void clearDaoCaches() {
        // Empties the mod status tables of both databases.
        DaoHolderMain.modStatusDao.clearTable();
        DaoHolderKatalog.modStatus.clearTable();
    }
}
