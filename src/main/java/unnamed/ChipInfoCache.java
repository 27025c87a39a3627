/*
 * Builds and caches, per client id, the list of info chips for the dashboard. The checks run in a
 * fixed order, which is also the order of the chips: a hygiene warning, add-ons of the client's
 * open Einsätze from getOpenBedarfEinsaetze, a Bilanzierung target, expiring Bewilligungen and due
 * evaluations. getChipList and removeFromCache both lock on the instance, so lookups, builds and
 * evictions of the shared map never interleave. A cached list is returned unchanged until
 * removeFromCache drops that id.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ChipInfoCache extends ObjectPermissionChecker {
    /**
     * Maps an Integer client id to its MyArrayList of chips. A placeholder entry exists only while
     * a build runs inside the lock.
     */
    public HashMap cache;
    public Zeitraum zeitraum;

    public ChipInfoCache(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    /**
     * Evicts one client so that the next getChipList call rebuilds its list; removing an id that
     * is not present has no effect.
     */
    public final void removeFromCache(Integer klientId) {
        synchronized (this) {
            this.cache.remove(klientId);
        }
    }

    // Builds the info chips for a client once and caches them per client id
    public final MyArrayList getChipList(MainFrmDashboard mainFrmDashboard, Integer klientId) {
        synchronized (this) {
            // A cached entry is returned even when its list is empty. Holding the lock makes this
            // check and the build below a single step.
            if (this.cache.containsKey(klientId)) {
                return (MyArrayList) this.cache.get(klientId);
            }
            // This stores a placeholder before building, and the finished list replaces it at the
            // end. If building throws, the placeholder is removed again.
            this.cache.computeIfAbsent(klientId, new ListFactory(14));
            // built turns true only after the final put, so any exception from the DAOs or
            // services leaves it false and the finally block removes the entry.
            boolean built = false;
            try {
            MyArrayList myArrayList = new MyArrayList();
            if (AppServices.hygieneWarningService.hasWarnings(klientId)) {
                KlientInfoChip klientInfoChip = new KlientInfoChip(mainFrmDashboard);
                klientInfoChip.setHygieneWarnwertChip(klientId);
                myArrayList.add(klientInfoChip);
            }
            EinsatzManager einsatzManager = FilterDefaults.einsatzManager;
            int intValue = klientId.intValue();
            einsatzManager.getClass();
            ArrayList openBedarfEinsaetze = EinsatzManager.getOpenBedarfEinsaetze(intValue);
            // Sorting with the Einsatz comparator built with 1 fixes the order in which the add-on
            // chips appear.
            openBedarfEinsaetze.sort(new Einsatz(1));
            Iterator it = openBedarfEinsaetze.iterator();
            boolean hasBilanzierung = false;
            while (it.hasNext()) {
                Einsatz einsatz = (Einsatz) it.next();
                AppServices.mobileEntityDao.getClass();
                MobileEntityDao.loadAddOnsRecursive(einsatz);
                Iterator<EinsatzZusatz> it2 = einsatz.getAddOns().iterator();
                while (it2.hasNext()) {
                    EinsatzZusatz next = it2.next();
                    KlientInfoChip klientInfoChip2 = new KlientInfoChip(mainFrmDashboard);
                    klientInfoChip2.bindZusatz(next, klientId, einsatz);
                    // A chip whose bound type is None is not shown. Only a shown chip can set
                    // hasBilanzierung, since None never equals Bilanzierung.
                    if (klientInfoChip2.getArt() != KlientInfoChipTyp.None) {
                        myArrayList.add(klientInfoChip2);
                    }
                    if (klientInfoChip2.getArt().equals(KlientInfoChipTyp.Bilanzierung)) {
                        hasBilanzierung = true;
                    }
                }
            }
            // The soll-quantity chip is added only when no add-on chip was of type Bilanzierung,
            // so this method does not add both.
            if (!hasBilanzierung) {
                BilanzierungGrenzwert grenzwert = AppServices.bilanzierungGrenzwertDao.findGrenzwert(klientId, BilanzierungTyp.EINFUHR.Id, MyDateTime.getCurrentDateTime());
                // A missing threshold or a SollWert of 0 or less gives no chip; a SollWert of
                // 1500, for example, adds one.
                if (grenzwert != null && grenzwert.SollWert > 0) {
                    KlientInfoChip klientInfoChip3 = new KlientInfoChip(mainFrmDashboard);
                    klientInfoChip3.setSollMengeBilanzierungChip(klientId);
                    myArrayList.add(klientInfoChip3);
                }
            }
            AppContext.approvalsModule.getClass();
            DeviceConfigStore deviceConfigStore = FilterDefaults.deviceConfigStore;
            // Expiring Bewilligungen need both options enabled, and each option is queried with
            // false as the fallback argument.
            if (deviceConfigStore.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeBewilligungen, false)) {
                AppContext.mobileDevicesModule.getClass();
                if (deviceConfigStore.isOptionEnabled(DeviceConfig.Sitzungen, false)) {
                    ArrayList bewilligungen = FilterDefaults.bewilligungDao.findExpiringBewilligungen(klientId);
                    // Approvals are sorted by the natural order of Bewilligung, and each one gets
                    // its own chip.
                    Collections.sort(bewilligungen);
                    Iterator it3 = bewilligungen.iterator();
                    while (it3.hasNext()) {
                        Bewilligung bewilligung = (Bewilligung) it3.next();
                        KlientInfoChip klientInfoChip4 = new KlientInfoChip(mainFrmDashboard);
                        klientInfoChip4.showBewilligung(klientId, bewilligung);
                        myArrayList.add(klientInfoChip4);
                    }
                }
            }
            if (AppContext.evaluationsModule.isFlagSet()) {
                ArrayList collectDueEvaluierungen = AppServices.evaluierungManager.collectDueEvaluierungen(MyDateTime.getCurrentDateTime(), klientId.intValue());
                // All due evaluations share one chip that carries their count; for example, three
                // due evaluations give a single chip showing 3.
                if (collectDueEvaluierungen.size() > 0) {
                    KlientInfoChip klientInfoChip5 = new KlientInfoChip(mainFrmDashboard);
                    klientInfoChip5.showEvaluierung(collectDueEvaluierungen.size(), klientId);
                    myArrayList.add(klientInfoChip5);
                }
            }
            // Puts the finished list in place of the placeholder.
            this.cache.put(klientId, myArrayList);
            built = true;
            return myArrayList;
            } finally {
                if (!built) {
                    this.cache.remove(klientId);
                }
            }
        }
    }
}
