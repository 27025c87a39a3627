/*
 * Static rule checks decide what may be done with an Einsatz: editing, moving, cancelling, adding
 * further services and which context-menu entries appear. Helper readers pull device options,
 * global-init options and stored values through the AppServices and AppContext registries and the
 * DaoHolderMain DAOs. The rules build on each other. canEdit combines isStationaerOrSet,
 * needsAbweichung and hasBilledItem, and addContextMenuItems combines needsAbweichung, isMovable
 * and isHeutigeMassnahme. As an ObjectPermissionChecker, an instance treats an existing object as
 * matching when it has a billed item.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZeitbasiertMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MassnahmeDetailAnsicht;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Domain rules for Einsatz behavior.
 */
public final class EinsatzRules extends ObjectPermissionChecker {

    /**
     * Both values are handed to ObjectPermissionChecker unchanged.
     */
    public EinsatzRules(Integer objectId, BenutzerRecht.ActionEnum action) {
        super(objectId, action);
    }

    @Override
    public final boolean isNewObject(ObjectDB object) {
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public final boolean isExistingObject(ObjectDB object) {
        // The object must be an Einsatz, or the cast throws. The check is true exactly when it has
        // a billed item.
        return EinsatzRules.hasBilledItem((Einsatz) object);
    }

    /**
     * A null Einsatz or an empty item list gives false. The scan stops at the first item whose
     * Status equals the ABGERECHNET id.
     */
    public static boolean hasBilledItem(final Einsatz einsatz) {
        if (einsatz != null) {
            for (EinsatzItem item : einsatz.getItems()) {
                if (item.Status == EinsatzStatus.ABGERECHNET.Id)
                    return true;
            }
        }
        return false;
    }

    /**
     * Only stationary visits can need a deviation. A regular one asks the cutoff check only when
     * the employee can view it and either its start time has not passed or it is ad hoc; otherwise
     * it needs one. A Bedarfs group offer is exempt when it has no Systemzeit, or when its
     * Systemzeit is not in the past and it is either unplanned or its Systemzeit is not after the
     * planning cutoff.
     */
    public static boolean needsAbweichung(Einsatz einsatz) {
        if (einsatz.isStationaerEinsatz()) {
            if (!einsatz.isBedarfsGruppenangebot) {
                MyDateTime startTime = AppServices.flagFilter.getEinsatzStartTime(einsatz);
                if (AppContext.employeeModule.canViewEinsatz(einsatz)
                        && (!MyDateTime.getCurrentDateTime().afterTime(startTime)
                        || einsatz.isAdhokStationaerEinsatz()))
                    return !EinsatzRules.isNotFutureGeplant(einsatz);
            } else if (einsatz.Systemzeit == null
                    || (!einsatz.Systemzeit.before(MyDateTime.getCurrentDateTime())
                    && (!einsatz.isGeplant()
                    || !einsatz.Systemzeit.after(AppContext.planningMeasuresModule.getCutoffDate())))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean isSecondPkWithPasswordActive() {
        GlobalInit option = DaoHolderMain.globalInitPdOptionenDao
                .findByContent(GlobalInit.OPTION_ZweitePKMitKennwort);
        // Missing option rows and a null Bereich both count as off. Only a Bereich equal to 1
        // switches the option on.
        return option != null && option.Bereich != null && option.Bereich.equals(1);
    }

    /**
     * Visits without a client (KlientId 0) and simplified registration never show the overview.
     */
    public static boolean isDauerUebersichtShown(Einsatz einsatz) {
        if (einsatz == null || einsatz.KlientId == 0 || EinsatzRules.isVereinfachteReg())
            return false;

        int anzeigen = AppServices.katalogFilter.getNum1(DeviceConfig.Option_DauerUebersichtEinsatzEnde, 0);
        // Maps the raw option value to a mode: 66 gives 1, 65 gives 2, and anything else,
        // including the default 0, gives 0. Mode 1 shows the overview only for time-based visits,
        // and mode 2 shows it for every visit.
        int resolved = anzeigen == 66 ? 1 : anzeigen == 65 ? 2 : 0;

        if (resolved > 0) {
            if ((resolved == 1 && einsatz.isZeitbasiert())
                    || resolved == 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnlyValidLeistungInArea() {
        GlobalInit option = DaoHolderMain.globalInitPdOptionenDao
                .findByContent(GlobalInit.OPT_NUR_GUELTIGE_LEIST_IM_BEREICH);
        return option != null && option.Bereich != null && option.Bereich.equals(1);
    }

    public static boolean canAddOtherLeistung(Einsatz einsatz) {
        // The write permission is the starting point. A stationary visit then loses it if any of
        // its items is a medication, and the result must also pass canEdit.
        boolean z = AppServices.protokollFilter.canWrite(BenutzerRecht.ActionEnum.EinsatzAndereLeistungHinzufuegen);

        if (einsatz.isStationaerEinsatz()) {
            Iterator<EinsatzItem> it = einsatz.getItems().iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                if (it.next().isMedikament()) {
                    z = false;
                    break;
                }
            }
        }
        return z && EinsatzRules.canEdit(einsatz);
    }

    public static boolean isBerichtZusatzOnDeviation() {
        return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_BerichtZusatzBeiAbweichung, false);
    }

    public static boolean isEinsatzStopAnfahrtEnabled() {
        DeviceConfigStore katalogFilter = AppServices.katalogFilter;
        // Both conditions must hold. When the value is unset it defaults to 61, so an enabled
        // option without the value 62 still gives false.
        return katalogFilter.isOptionEnabled(DeviceConfig.Option_EinsatzStopAnfahrt, true)
                && katalogFilter.getNum1(DeviceConfig.Option_EinsatzStopAnfahrt, 61) == 62;
    }

    public static boolean isHeutigeMassnahme(Einsatz einsatz) {
        // Each condition rules the visit out on its own. A visit must be stationary, not a group
        // offer, deletable under HeutigeMassnahmen and still within the allowed cancellation days
        // for its HDZ and date.
        if (einsatz == null
                || !einsatz.isStationaerEinsatz()
                || einsatz.isGruppenAngebotEinsatz()
                || !AppServices.protokollFilter.canDelete(BenutzerRecht.ActionEnum.HeutigeMassnahmen)
                || !AppContext.foreignCancellationModule.isStornoAllowedByDays(einsatz.HDZ, einsatz.Datum))
            return false;
        return true;
    }

    public static boolean isVereinfachteReg() {
        return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_VereinfachteErfassung, false);
    }

    public static boolean isMovable(Einsatz einsatz) {
        if (einsatz == null)
            return false;
        // Only planned or completed visits can move, and only while none of their items is billed.
        if (einsatz.isGeplant() || einsatz.isDurchgefuehrt())
            return !EinsatzRules.hasBilledItem(einsatz);
        return false;
    }

    /**
     * Only a planned visit whose Datum is after the planning cutoff gives false. Datum is
     * dereferenced only for planned visits.
     */
    public static boolean isNotFutureGeplant(Einsatz einsatz) {
        return !einsatz.isGeplant()
                || !einsatz.Datum.after(AppContext.planningMeasuresModule.getCutoffDate());
    }

    public static boolean isHilfeformHidden() {
        GlobalInit globalInit = DaoHolderMain.globalInitMassnahmeAnsichtDetailsDao.findById(MassnahmeDetailAnsicht.HilfeformAusblenden.Id);
        // A missing setting row counts as hidden. An existing row hides the form only while it is
        // not valid.
        if (globalInit == null)
            return true;
        return !globalInit.isValid();
    }

    /**
     * The non-short-circuit & evaluates needsAbweichung and hasBilledItem for every visit. The
     * Einsatz must not be null, because isDurchgefuehrt and isVerschoben are called on it
     * directly.
     */
    public static boolean canEdit(Einsatz einsatz) {
        boolean z = EinsatzRules.isStationaerOrSet(einsatz) & !EinsatzRules.needsAbweichung(einsatz);
        if (einsatz.isDurchgefuehrt()) {
            // A completed visit stays editable only with a non-zero ModFlag. For example, a
            // completed stationary visit with ModFlag 0 gives false even with no billed item.
            z = einsatz.ModFlag != 0 && z;
        }
        boolean z2 = (!einsatz.isVerschoben()) & z;
        return (!EinsatzRules.hasBilledItem(einsatz)) & z2;
    }

    /**
     * True for a positive activity id when Stop-Anfahrt is enabled but its value is not 62, the
     * case isEinsatzStopAnfahrtEnabled accepts.
     */
    public static boolean isStopAnfahrtActive(final int taetigkeitId) {
        if (taetigkeitId > 0
                && AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_EinsatzStopAnfahrt, true)
                && !EinsatzRules.isEinsatzStopAnfahrtEnabled())
            return true;
        else
            return false;
    }

    public static boolean isEinzelnStoppen() {
        return getZeitbasiertMode() == EinsatzZeitbasiertMode.EinzelnStoppen;
    }

    /**
     * Walks up the ParentId chain from s, stopping at -1 or at a parent missing from standardMap.
     * It checks only the ancestors' externalIds, never s itself. The chain is expected to end,
     * because a loop of parents never leaves the while.
     */
    public static boolean hasAncestorInSet(Standard s, HashMap<Integer, Standard> standardMap, HashSet<Integer> induktionGlobalIds) {
        while (true) {
            if (s.ParentId != -1) {
                Standard next = standardMap.get(s.ParentId);
                if (next != null) {
                    if (induktionGlobalIds.contains(next.externalId)) {
                        return true;
                    }
                    s = next;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return false;
    }

    public static void addContextMenuItems(Einsatz einsatz, ContextMenuBuilder menuBuilder) {
        if (einsatz != null && einsatz.isStationaerEinsatz()) {
            if (AppContext.employeeModule.canViewEinsatz(einsatz)) {
                // Offered only while no Systemzeit is recorded and needsAbweichung is false.
                if (MyDateTime.isNullOrEmpty(einsatz.Systemzeit) && !EinsatzRules.needsAbweichung(einsatz))
                    menuBuilder.addItemWithIcon(R.id.massnahmen_context_menu_abweichung, R.string.massnahmen_context_menu_abweichung, R.id.icon_massnahme_abweichung);

                // Routine visits get none of the move, skip or cancel entries.
                if (!einsatz.isRoutineEinsatz()) {
                    if (EinsatzRules.isMovable(einsatz) && !einsatz.isDurchgefuehrt() && !einsatz.isBedarfsGruppenangebot)
                        menuBuilder.addItemWithIcon(R.id.massnahmen_context_menu_verschieben, R.string.massnahmen_context_menu_verschieben, R.id.icon_massnahme_verschieben);
                    if (einsatz.isGeplant())
                        menuBuilder.addItemWithIcon(R.id.massnahmen_context_menu_nicht_durchfuehren, R.string.massnahmen_context_menu_nicht_durchfuehren, R.id.icon_massnahme_nicht_durchfuehren);
                    // Cancelling is offered only for completed visits that also pass
                    // isHeutigeMassnahme.
                    if (einsatz.isDurchgefuehrt() && EinsatzRules.isHeutigeMassnahme(einsatz))
                        menuBuilder.addItemWithIcon(R.id.massnahmen_context_menu_stornieren, R.string.massnahmen_context_menu_stornieren, R.id.icon_massnahme_nicht_durchfuehren);
                }
            }
        }
    }

    /**
     * Example with a 10-minute grace period and a stored grace time of 08:00: at 08:07 the 7
     * elapsed minutes are within the limit, so 08:00 is returned. At 08:12 the current time is
     * returned. Without the option or an active Stop-Anfahrt, the current time is always returned.
     */
    public static MyDateTime getEffectiveDateTime(int taetigkeitId) {
        MyDateTime IST = MyDateTime.getCurrentDateTime();

        MyDateTime karenzTime = getKarenzTime();

        // if 'Stopp bei Anfahrt' and KarenzZeit is used (in minutes), take KarenzTime instead of IST while within the KarenzZeit
        int karenzZeitMinuten = AppServices.katalogFilter.getNum1(DeviceConfig.Option_EinsatzKarenzMinuten, 0);
        if (karenzZeitMinuten > 0
                && EinsatzRules.isStopAnfahrtActive(taetigkeitId)) {
            Zeitraum abweichungZeitraum = new Zeitraum();
            abweichungZeitraum.AbDatum.setDateTime(karenzTime);
            abweichungZeitraum.BisDatum.setDateTime(IST);
            int minutes = abweichungZeitraum.getDauerMinuten();
            if (minutes <= karenzZeitMinuten) {
                IST = new MyDateTime(karenzTime);
            }
        }
        return IST;
    }

    public static int[] getEinsatzColors() {
        // Ten slots, indexes 0 to 9. A slot with no matching option stays 0.
        int[] colors = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        for (GlobalInit opt : (ArrayList<GlobalInit>) DaoHolderMain.globalInitEinsatzZeitOptionenDao.findAll()) {
            if (opt.InitCont.contains("EinsatzFarbe")) {
                // The suffix after "EinsatzFarbe" becomes the index, so "EinsatzFarbe3" fills slot
                // 3. A parsed index outside 0 to 9 is ignored, and a later option for the same
                // index overwrites an earlier one.
                int index = AppHelper.parseIntOr(-1, opt.InitCont.replace("EinsatzFarbe", ""));
                if (index >= 0 && index <= 9) {
                    int color = AppHelper.parseIntOrZero(opt.getInitCont2AtPos(0));
                    colors[index] = ViewUtils2.toColor(color);
                }
            }
        }

        return colors;
    }

    public static MyDateTime getKarenzTime() {
        MyDateTime karenzTime = AppServices.hashFilter.getTypedValue("KARENZ_TIME", MyDateTime.class);
        // Without a stored KARENZ_TIME the current time is used, so the grace window starts now.
        return karenzTime != null ? karenzTime : MyDateTime.getCurrentDateTime();
    }

    public static EinsatzZeitbasiertMode getZeitbasiertMode() {
        // 46 is used when the option has no value, and the mode is then looked up from that option
        // id.
        int option = AppServices.katalogFilter.getNum1(DeviceConfig.Option_ZeitbasiertErfassungs, 46);
        return EinsatzZeitbasiertMode.getByOptionId(option);
    }

    public static boolean canBeChanged(Einsatz einsatz) {
        return einsatz != null
                && !EinsatzRules.hasBilledItem(einsatz)
                && !einsatz.isPflegevisite();
    }

    public static boolean isStationaerOrSet(Einsatz einsatz) {
        // && binds tighter than ||, so a non-null current Az makes this true even for a null or
        // non-stationary Einsatz.
        return einsatz != null && einsatz.isStationaerEinsatz() || AppServices.hashFilter.getCurrentAz() != null;
    }

    // j-data: EinsatzFormatter (subtitle of a started visit)
    /**
     * A started visit shows its client's name while the visits module is on for this device.
     */
    public final boolean showKlientName() {
        // The result comes entirely from the inherited isFlagSet check.
        return isFlagSet();
    }
}
