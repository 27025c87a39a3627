/*
 * Decides which care-report categories the current user may read or write and which are required,
 * then filters reports by them. Static helpers build date ranges and read group-offer parameters.
 * The three maps and the restricted flag form a cache that refreshIfDirty rebuilds from all
 * categories only while dirty is set. isReadable, isWritable and isCategoryAllowed call it first,
 * and isReadOnly does so through isWritable, so each sees maps rebuilt after dirty was last
 * raised. Permission checks on the report as a whole come from ObjectPermissionChecker through
 * canView and canEdit.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CategoryFilter extends ObjectPermissionChecker {
    /**
     * While true, the next permission query rebuilds all three maps, and refreshIfDirty resets it
     * only after a complete rebuild.
     */
    public boolean dirty;
    /**
     * True once any category carries a nonzero right number; while false, every categorized report
     * passes isCategoryAllowed.
     */
    public boolean restricted;
    /**
     * All three maps are keyed by category externalId, and refreshIfDirty clears and refills them
     * in place rather than replacing them.
     */
    public HashMap writableById;
    public HashMap requiredById;
    public HashMap readableById;

    /**
     * Builds a range from today's date moved back some days to the end of today. Without a
     * Pflegeberichte config the start is 7 days back. With a config the first range is discarded
     * and rebuilt with Num2 days back, so a Num2 of 14 starts two weeks before today and a Num2 of
     * 0 starts today.
     */
    public static Zeitraum defaultZeitraum() {
        Zeitraum letzteKatZeitraum = new Zeitraum();
        letzteKatZeitraum.AbDatum.setDate(MyDateTime.getCurrentDateTime());
        letzteKatZeitraum.AbDatum.addDays(-7);
        letzteKatZeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime()));
        DeviceConfig letzteKat = AppServices.katalogFilter.getConfig(DeviceConfig.Pflegeberichte);
        if (letzteKat != null) {
            letzteKatZeitraum = new Zeitraum();
            letzteKatZeitraum.AbDatum.setDate(MyDateTime.getCurrentDateTime());
            letzteKatZeitraum.AbDatum.addDays(letzteKat.Num2 * -1);
            letzteKatZeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime()));
        }
        return letzteKatZeitraum;
    }

    /**
     * Returns null while the option is off. Otherwise the range runs from ref moved back Num1 days
     * to ref itself, with both ends set by date, so a Num1 of 3 and a ref on the 10th give the 7th
     * to the 10th.
     */
    public static Zeitraum importantReportsRange(MyDateTime ref) {
        DeviceConfigStore fs = AppServices.katalogFilter;
        if (!fs.isOptionEnabled(DeviceConfig.Option_HinweisWichtigeBerichte, false))
            return null;
        int numDays = fs.getNum1(DeviceConfig.Option_HinweisWichtigeBerichte, 1);
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDate(ref);
        zeitraum.BisDatum.setDate(ref);
        zeitraum.AbDatum.addDays(numDays * -1);
        return zeitraum;
    }

    /**
     * A missing init row with id 4 counts the same as an invalid one.
     */
    public static boolean isBereichsInitValid() {
        GlobalInit bereichInit = DaoHolderMain.globalInitBereichsabhaengigeOptionenDao.findById(4);
        if (bereichInit != null && bereichInit.isValid())
            return true;
        else
            return false;
    }

    /**
     * True only when the client has standard property 1508 and that property's parameter 2 exists
     * with IntValue 0; a missing property or parameter yields false.
     */
    public static boolean isParameter2Zero(int klientID) {
        ObjectDB GruppenStandard = AppServices.dateiGroupFilter.findStandardEigenschaft(klientID, 1508);
        if (GruppenStandard != null) {
            StandardParameter GruppenStandardParameter2 = StandardCatalog.findStandardParameter(GruppenStandard.externalId, 2);
            if (GruppenStandardParameter2 != null && GruppenStandardParameter2.IntValue.intValue() == 0)
                return true;
        }
        return false;
    }

    /**
     * Same lookup as isParameter2Zero, but checks parameter 3 of property 1508.
     */
    public static boolean isParameter3Zero(int klientID) {
        ObjectDB GruppenStandard = AppServices.dateiGroupFilter.findStandardEigenschaft(klientID, 1508);
        if (GruppenStandard != null) {
            StandardParameter GruppenStandardParameter3 = StandardCatalog.findStandardParameter(GruppenStandard.externalId, 3);
            if (GruppenStandardParameter3 != null && GruppenStandardParameter3.IntValue.intValue() == 0)
                return true;
        }
        return false;
    }

    /**
     * Shows the view only when init 4 is valid and at least one client category is readable
     * through AppContext.careReportModule; otherwise the view is hidden. A null view skips every
     * lookup.
     */
    public static void applyFilterState(CheckedItemsView checkedItemsView) {
        boolean isNachtdiensteFuerGruppeRelevant = false;
        if (checkedItemsView != null) {
            Iterator iterator = AppServices.berichtsFilter.getInitsForCategory(KategorieGiltFuer.Klient).iterator();

            ObjectDB kt;
            while(iterator.hasNext()) {
                kt = (GlobalInit)iterator.next();
                if (AppContext.careReportModule.isReadable(kt.externalId)) {
                    isNachtdiensteFuerGruppeRelevant = true;
                    // One readable category is enough, so the scan stops there.
                    break;
                }
            }

            if (isBereichsInitValid() && isNachtdiensteFuerGruppeRelevant)
                checkedItemsView.setVisibility(android.view.View.VISIBLE);
            else
                checkedItemsView.setVisibility(android.view.View.GONE);
        }

    }

    /**
     * True only when the user may view reports, the report is non-null, StornoHelper allows
     * cancelling given its HDZ and Datum, and its Source is the client-report id.
     */
    public final boolean isCancellableClientReport(Pflegebericht ret) {
        boolean returnstorno = false;
        if (this.canView() && ret != null) {
            if (StornoHelper.isStornoAllowedByDays(ret.HDZ, ret.Datum) && ret.Source == PflegeberichtSource.KlientBericht.Id) {
                returnstorno = true;
            }
        }

        return returnstorno;
    }

    public final boolean isCategoryAllowed(Pflegebericht bericht) {
        // This reference is read before refreshIfDirty runs; it stays valid because the refresh
        // refills this same map instance.
        HashMap<Integer, GlobalInit> ercfktLesen = this.readableById;
        if (bericht.Kategorien.size() == 0) {
            return true;
        } else {
            // The refresh is needed before reading restricted, which is only correct after a
            // rebuild.
            this.refreshIfDirty();
            if (!this.restricted) {
                return true;
            } else {
                // Set as soon as any category of the report is readable, and returned as the
                // result when no required category blocked. For categories {5, 7}, where 5 is
                // readable and 7 is required but unreadable, the loop returns false when it
                // reaches 7.
                boolean keineKategorieLeserechtVorhanden = false;
                Iterator iterator = bericht.Kategorien.iterator();

                while(iterator.hasNext()) {
                    Integer p = (Integer)iterator.next();
                    // a required category without read access hides the report
                    if (this.requiredById.containsKey(p) && !ercfktLesen.containsKey(p)) {
                        return false;
                    }

                    if (ercfktLesen.containsKey(p)) {
                        keineKategorieLeserechtVorhanden = true;
                    }
                }

                return keineKategorieLeserechtVorhanden;
            }
        }
    }

    /**
     * Requires the category to be in the readable map and not marked Deaktiviert 1; an unknown id
     * gives false.
     */
    public final boolean isReadable(int kategorieId) {
        this.refreshIfDirty();
        HashMap<Integer, GlobalInit> tmp = this.readableById;
        return tmp.containsKey(kategorieId) && tmp.get(kategorieId).Deaktiviert != 1;
    }

    public final boolean isWritable(int kategorieId) {
        this.refreshIfDirty();
        HashMap<Integer, GlobalInit> tmp = this.writableById;
        return tmp.containsKey(kategorieId) && tmp.get(kategorieId).Deaktiviert != 1;
    }

    /**
     * Runs only while dirty is set. A category whose position-2 value parses to 0 goes into both
     * the read and write maps and is never required. Any other value n sets restricted and looks
     * up the user right for action BerichtKategrie id plus n minus 1, so n = 3 uses the base id
     * plus 2. That right's Read and Write flags then decide map membership.
     */
    public final void refreshIfDirty() {
        HashMap<Integer, GlobalInit> ercfktRequired = this.requiredById;
        HashMap<Integer, GlobalInit> ercfktSchreiben = this.writableById;
        HashMap<Integer, GlobalInit> ercfktLesen = this.readableById;
        if (this.dirty) {
            ercfktLesen.clear();
            ercfktRequired.clear();
            ercfktSchreiben.clear();
            // Reset before the scan so that restricted ends true only if the current data holds a
            // category with a right number.
            this.restricted = false;
            Iterator iterator = ((ArrayList<GlobalInit>) AppServices.berichtsFilter.dao.findAll()).iterator();

            while(iterator.hasNext()) {
                GlobalInit kat = (GlobalInit) iterator.next();

                BenutzerRecht aktRecht;
                Integer levelInt;
                int bcktRht4;
                // position 2 holds the right number, 0 means unrestricted
                int rechtId = AppHelper.parseIntOr( 0, kat.getInitCont2AtPos(2));
                if (rechtId == 0) {
                    ercfktLesen.put(kat.externalId, kat);
                    ercfktSchreiben.put(kat.externalId, kat);
                } else {
                    this.restricted = true;
                    bcktRht4 = BenutzerRecht.ActionEnum.BerichtKategrie.getId() + rechtId - 1;
                    aktRecht = AccessRights.getRightsForAction(bcktRht4);
                    if (aktRecht.Read == 1) {
                        ercfktLesen.put(kat.externalId, kat);
                    }

                    if (aktRecht.Write == 1) {
                        ercfktSchreiben.put(kat.externalId, kat);
                    }

                    // A position-3 value of 2 marks the category as required, so only categories
                    // with a right number can be required.
                    levelInt = AppHelper.parseIntOr( 0, kat.getInitCont2AtPos(3));
                    if (levelInt.intValue() == 2) {
                        ercfktRequired.put(kat.externalId, kat);
                    }
                }
            }

            // Cleared only after a full pass, so if the dao or a rights lookup throws, dirty stays
            // true and the next query rebuilds again.
            this.dirty = false;
        }

    }

    public CategoryFilter(Integer layoutResourceId, BenutzerRecht.ActionEnum notInitialized) {
        // Both arguments go unchanged to ObjectPermissionChecker.
        super(layoutResourceId, notInitialized);
    }

    /**
     * A report is shown read-only without the right to edit reports, or when one of its
     * categories may not be written (isWritable).
     */
    public final boolean isReadOnly(Pflegebericht bericht) {
        if (!canEdit()) {
            return true;
        }
        // Stops at the first category that is not writable. An empty category list leaves the
        // report editable whenever canEdit is true.
        for (Object kategorieId : bericht.Kategorien) {
            if (!isWritable((Integer) kategorieId)) {
                return true;
            }
        }
        return false;
    }

    // j-gui-u1: whether a measure of a group offer (property Gruppenangebot, 1508) asks for a report
    // entry when a participant does not take part: parameter 3 of the property is 0. A position that
    // is no measure (null) asks for none.
    public static boolean requiresBerichtZusatz(Integer massnahmeId) {
        return massnahmeId != null && isParameter3Zero(massnahmeId);
    }

    // j-gui-u1: whether a measure of a group offer records a participant's taking part as a report
    // entry: parameter 2 of the property Gruppenangebot is 0.
    public static boolean isTeilnahmeMassnahme(Integer massnahmeId) {
        return massnahmeId != null && isParameter2Zero(massnahmeId);
    }
}
