package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;

/**
 * r2-b: PlanungMassnahmeEdit. Keeps the visit items of a planned measure in step with it while the
 * option "Leistungszuordnung wird beim Abzeichnen einer Maßnahme direkt erstellt" is on
 * (DateLimit.isLeistungSyncEnabled).
 */
public final class PlanungMassnahmeStore {

    /**
     * The items of visits not yet done that refer to the measure (RefPlanungId holds its remote id,
     * as EinsatzManager.createItemFromPlanung sets it) take over its service, sync status and
     * approval again. A null measure, or one without a remote id yet, changes nothing.
     */
    public static void sync(PlanungMassnahme massnahme) {
        if (massnahme == null || massnahme.getExtId() == null) {
            return;
        }
        ArrayList<String> args = new ArrayList<>();
        args.add(massnahme.getExtId() + "");
        ArrayList<EinsatzItem> items = DaoHolderMain.einsatzItemDao.findList("RefPlanungId=?", null, args.toArray(new String[args.size()]));
        for (EinsatzItem item : items) {
            if (!item.isMassnahme() || item.EinsatzId == null) {
                continue;
            }
            Einsatz einsatz = DaoHolderMain.einsatzDao.findById(item.EinsatzId);
            if (einsatz == null || einsatz.isDurchgefuehrt()) {
                continue;
            }
            EinsatzManager.syncMassnahmeBewilligung(einsatz, item, false);
            DaoHolderMain.einsatzItemDao.save(item);
        }
    }
}
