/*
 * Decides what may be done with a medication order and builds its context menu from those
 * decisions. Each permission check starts from canDelete, which joins the action right with the
 * access flag held by the parent checker. canEditOrder adds history, release, date, pause and stop
 * checks on top, and both isNotEditable and the menu builder rely on it. For most of its checks
 * the menu path reads the shared prescription and order modules from AppContext rather than this
 * instance. A per-instance cache serves order lookups by id, and a pending flag makes
 * checkObserved rescan the time slots before its result is reused.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Country;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellungStatus;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class MedicationOrderMenu extends ObjectPermissionChecker {
    public boolean pending;
    public HashMap cache;

    public MedicationOrderMenu(Integer accessFlag, BenutzerRecht.ActionEnum action) {
        super(accessFlag, action);
    }

    public static boolean isCountryDEorLX() {
        // With no country option stored, the country defaults to eDE, so the method then returns
        // true.
        ObjectDB option = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_LAENDERKENNUNG);
        Country country = option != null ? Country.getByType(option.externalId) : Country.eDE;
        if (country == Country.eDE || country == Country.eLX) {
            return true;
        }
        return false;
    }

    public static boolean isStopped(MedikamentVerordnung med) {
        // Stopped means the Abgesetzt id or any id in the inclusive range from NeuAbgesetzt to
        // PauseEndeAbgesetzt.
        return med.AenderungType.intValue() == MedikamentVerordnungAenderung.Abgesetzt.Id || (med.AenderungType.intValue() >= MedikamentVerordnungAenderung.NeuAbgesetzt.Id && med.AenderungType.intValue() <= MedikamentVerordnungAenderung.PauseEndeAbgesetzt.Id);
    }

    public static boolean isFirstInHistory(MedikamentVerordnung verordnung) {
        boolean hasRights = true;
        ArrayList history = AppServices.valueFilter.getByVerlauf(verordnung.IDVerlauf);
        // An empty history counts as first; otherwise an order passes only if its externalId
        // equals that of the history's first entry.
        if (history.size() > 0) {
            hasRights = ((MedikamentVerordnung) history.get(0)).externalId.equals(verordnung.externalId);
        }
        return hasRights;
    }

    public static boolean isPauseStart(MedikamentVerordnung verordnung) {
        return verordnung.getAenderung() == MedikamentVerordnungAenderung.PauseBeginn;
    }

    @Override
    public final boolean canDelete() {
        // Both the action right and the inherited access flag must hold; every other permission
        // check here builds on this one.
        return AccessRights.canDelete(action) && isFlagSet();
    }

    @Override
    public final boolean isExistingObject(ObjectDB data) {
        // Answers with isNotEditable, so the argument must be a MedikamentVerordnung and a null
        // argument yields true.
        return isNotEditable((MedikamentVerordnung) data);
    }

    /**
     * Orders whose external id is null or 0 skip every check and are editable. Otherwise all of
     * these must hold: the right and flag, first in history, release state allows it, start date
     * today or later (a started order is changed through a new dosage instead), not a pause start,
     * and not stopped.
     */
    public final boolean canEditOrder(MedikamentVerordnung medicationOrder) {
        boolean status = medicationOrder != null;
        if (medicationOrder.getExtId() != null && !Objects.equals(medicationOrder.getExtId(), Integer.valueOf(0))) {
            status = status & isFirstInHistory(medicationOrder);
            int freigabe = medicationOrder.StatusFreigabe;
            // The non-short-circuit & evaluates every check even after one has failed; the release
            // check passes only for KeineFreigabe or FreigabeAbgelehnt.
            status = status
                    & !(freigabe != PlanungItemFreigabe.KeineFreigabe.Id && freigabe != PlanungItemFreigabe.FreigabeAbgelehnt.Id)
                    & MyDateTime.getCurrentDateTime().afterEqual(medicationOrder.AbDatum) & !isPauseStart(medicationOrder);
            status = !isStopped(medicationOrder) & status;
            if (!canDelete() || !status) {
                return false;
            }
        }
        return true;
    }

    public final boolean isDailyRepeating(MedikamentVerordnung medikamentVerordnung) {
        // Example: a daily order with AlleXPerioden 2 qualifies and one with 1 does not; new,
        // infusion and pause-start orders never qualify.
        return canDelete() && medikamentVerordnung != null && !isPauseStart(medikamentVerordnung) && !medikamentVerordnung.isNew() && !medikamentVerordnung.isInfusion() && medikamentVerordnung.AlleXPerioden >= 2 && medikamentVerordnung.Periode == VerordnungPeriode.Taeglich.Id;
    }

    public final void addContextMenuItems(MedikamentVerordnung verlaufValue, ContextMenuBuilder menu, boolean beobachtenItem) {
        if (verlaufValue == null) {
            return;
        }
        // When beobachtenItem is set, only the start or stop observing entry is added and nothing
        // else.
        if (beobachtenItem) {
            if (verlaufValue.Beobachten) {
                menu.addItemWithIcon(R.id.massnahmen_liste_context_menu_beobachten, R.string.medikament_edit_beobachten_beenden, R.id.icon_beobachten_remove);
            } else {
                menu.addItemWithIcon(R.id.massnahmen_liste_context_menu_beobachten, R.string.medikament_edit_beobachten, R.id.icon_beobachten);
            }
        } else if (isFirstInHistory(verlaufValue)) {
            // Edit-related checks run against the shared prescription module, while the separator
            // below uses this instance's canDelete.
            MedicationOrderMenu orderMenu = AppContext.medicationPrescriptionModule;
            if (!isPauseStart(verlaufValue)) {
                // Editable orders get only the edit item. The aut-idem and dosage-change items
                // appear only when editing is refused but the order is not stopped, not new and
                // not a pause start.
                if (orderMenu.canEditOrder(verlaufValue)) {
                    menu.addItemWithIcon(R.id.medikamente_liste_context_menu_bearbeiten, R.string.medikament_edit_bearbeiten, R.id.icon_unterschriften);
                } else {
                    if (orderMenu.canDelete() && !isStopped(verlaufValue) && !isPauseStart(verlaufValue) && !verlaufValue.isNew()) {
                        menu.addItemWithIcon(R.id.medikamente_liste_context_menu_autidem, R.string.medikament_edit_aut_idem, R.id.icon_medikament_autidem);
                    }
                    if (orderMenu.canDelete() & !isStopped(verlaufValue) & !isPauseStart(verlaufValue) & !verlaufValue.isNew()) {
                        menu.addItemWithIcon(R.id.medikamente_liste_context_menu_change_dosierung, R.string.medikament_edit_change_dosierung, R.id.icon_medikament_change_dosierung);
                    }
                }
            }
            // The latest stored order for this client and prescription decides between adding and
            // removing a cart entry.
            MedikamentBestellung bestellung = AppServices.dateRangeThird.findLatestMedikamentBestellung(verlaufValue.KlientId, verlaufValue.getExtId());
            // No order yet, or a last order already at Zugebrucht, allows a new order. A
            // Vorgemerkt order with ModFlag other than 3 can be withdrawn. Any other status adds
            // neither item.
            if (bestellung == null || bestellung.getStatus() == MedikamentBestellungStatus.Zugebrucht) {
                if (AppContext.medicationOrderModule.canDelete() && !verlaufValue.isNew()) {
                    menu.addItemWithIcon(R.id.medikamente_liste_context_menu_bestellung, R.string.medi_bestell_add, R.id.icon_shoppingcart);
                }
            } else if (bestellung.getStatus() == MedikamentBestellungStatus.Vorgemerkt && bestellung.ModFlag != 3 && AppContext.medicationOrderModule.canDelete()) {
                menu.addItemWithIcon(R.id.medikamente_liste_context_menu_bestellung_delete, R.string.medi_bestell_remove, R.id.icon_shoppingcart_delete);
            }
            if (canDelete() && !verlaufValue.isNew()) {
                menu.addSeparator();
            }
            // Pause is offered only for non-pause-start orders and continue only for pause starts,
            // so at most one of the two appears.
            if (orderMenu.canDelete() & !isStopped(verlaufValue) & !isPauseStart(verlaufValue) & !verlaufValue.isNew()) {
                menu.addItemWithIcon(R.id.medikamente_liste_context_menu_pausieren, R.string.medikament_edit_pausieren, R.id.icon_medikament_pausieren);
            }
            if (orderMenu.canDelete() && isPauseStart(verlaufValue) && !verlaufValue.isNew()) {
                menu.addItemWithIcon(R.id.medikamente_liste_context_menu_fortsetzen, R.string.medikament_edit_fortsetzen, R.id.icon_medikament_fortsetzen);
            }
            if (orderMenu.canDelete() && !isStopped(verlaufValue) && !verlaufValue.isNew()) {
                menu.addItemWithIcon(R.id.medikamente_liste_context_menu_beenden, R.string.medikament_edit_beenden, R.id.icon_medikament_beenden);
            }
            // Scanned medication orders get a delete item whatever the rights are.
            if (verlaufValue.Type == MedikamentTyp.ScannedMedikation.Id) {
                menu.addItemWithIcon(R.id.medikamente_liste_context_menu_mediVerordScan_delete, R.string.delete, R.id.icon_deleted);
            }
        }
    }

    public final MedikamentVerordnung getVerordnung(Integer id) {
        HashMap cache = this.cache;
        // HashMap.computeIfAbsent stores nothing when the lookup returns null, so a missing order
        // is queried again on every call.
        cache.computeIfAbsent(id, key -> AppServices.medikamentVerordnungRepository.findById((Integer) key));
        return (MedikamentVerordnung) cache.get(id);
    }

    public final boolean checkObserved() {
        // The rescan runs only while pending is set; otherwise the last result stored on the
        // shared flag filter is returned unchanged.
        if (this.pending) {
            TimeSlotResolver flagFilter = AppServices.flagFilter;
            // pending is cleared on the module held in AppContext, which is this object only when
            // AppContext refers to it.
            AppContext.medicationPrescriptionModule.pending = false;
            Iterator iterator = flagFilter.dao.findAll().iterator();
            // true, sobald ein Zeitraum markiert ist
            boolean found = false;
            // The loop stops at the first slot with init content; an empty table leaves hasLoaded
            // false.
            while (iterator.hasNext()) {
                if (TimeSlotResolver.hasInitContent((GlobalInitWithTime) iterator.next())) {
                    found = true;
                    break;
                }
            }
            flagFilter.hasLoaded = found;
        }
        return AppServices.flagFilter.hasLoaded;
    }

    public final boolean isNotEditable(MedikamentVerordnung medikamentVerordnung) {
        // null counts as not editable; otherwise both canDelete and canEditOrder must pass.
        if (medikamentVerordnung == null) {
            return true;
        }
        return !canDelete() || !canEditOrder(medikamentVerordnung);
    }
}
