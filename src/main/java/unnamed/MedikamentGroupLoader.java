/*
 * Builds a grouped view of a client's medication orders for an adapter. It fetches the orders for
 * the given range through AppServices.valueFilter. Then, by groupMode, it groups them under
 * top-level ATC letters (1), under their prescription (2), or into regular, as-needed and scanned
 * buckets (any other value). The GroupingResult it returns holds one header row per group in
 * display order in items, maps each header to its orders in groups, and, in modes 1 and 2 only,
 * maps each header's position to a title in lookup. It runs as a Callable and makes database
 * lookups, so the caller decides which thread runs it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Medikament.AtcCode;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Groups medication orders either by ATC main group, by prescription, or by
 * order type (regular, as needed, scanned).
 */
public final class MedikamentGroupLoader implements Callable {
    /**
     * Only the adapter's Context is read here, and it is used for the fixed group titles.
     */
    public final KlientMedikamenteAdapter loader;
    /**
     * rangeStart and rangeEnd are passed unchanged to getFilteredByKnz, and their meaning is set
     * there.
     */
    public final int rangeStart;
    public final int rangeEnd;
    /**
     * 1 groups by ATC root letter, 2 by prescription, and any other value by order type.
     */
    public final int groupMode;

    public MedikamentGroupLoader(KlientMedikamenteAdapter loader, int rangeStart, int rangeEnd, int groupMode) {
        this.loader = loader;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.groupMode = groupMode;
    }

    @Override
    public final Object call() {
        Context context = loader.context;
        List meds = AppServices.valueFilter.getFilteredByKnz(rangeStart, rangeEnd);
        GroupingResult acquiredVm2 = new GroupingResult();
        if (groupMode == 1) {
            // Loads the whole ATC catalogue and builds two indexes from it: codes by externalId,
            // and root codes (no parent, one-character code) by uppercased letter. On a duplicate
            // key, the later catalogue entry replaces the earlier one.
            List atcCodes = DaoHolderKatalog.atcCode.findAll();
            HashMap childByExtId = new HashMap();
            HashMap byLetter = new HashMap();
            for (AtcCode ac : (List<AtcCode>) atcCodes) {
                if (ac.externalId != null) {
                    childByExtId.put(ac.externalId, ac);
                }
                if (ac.ParentId == null) {
                    String code = ac.Code;
                    if (code != null && code.length() == 1) {
                        byLetter.put(ac.Code.toUpperCase(), ac);
                    }
                }
            }
            HashMap letterGroupByAtcCodeId = new HashMap();
            ArrayList noAtcList = new ArrayList();
            for (MedikamentVerordnung med : (List<MedikamentVerordnung>) meds) {
                // Each order takes one medication lookup. The order goes to the no-ATC list if the
                // medication is missing, has no AtcCodeId, points to a code not in the catalogue,
                // has an empty code, or has no root code for its first letter. For example, code
                // "n02be01" gives "N", which finds the root code "N".
                Medikament medikament = (Medikament) AppServices.dateRangeTwentieth.dao.findById(med.MedikamentId);
                // Top-level ATC group, keyed by the first letter of the medication's ATC code
                AtcCode e = null;
                if (medikament != null) {
                    Integer id = medikament.AtcCodeId;
                    if (id != null) {
                        AtcCode child = (AtcCode) childByExtId.get(id);
                        if (child != null) {
                            String code2 = child.Code;
                            if (code2 != null && !code2.isEmpty()) {
                                e = (AtcCode) byLetter.get(child.Code.substring(0, 1).toUpperCase());
                            }
                        }
                    }
                }
                // Groups are keyed by the root AtcCode object. computeIfAbsent creates a group's
                // list the first time that root is seen.
                if (e != null) {
                    ((List) letterGroupByAtcCodeId.computeIfAbsent(e, new ListFactory(2))).add(med);
                } else {
                    noAtcList.add(med);
                }
            }
            // SortComparator(10) sets the order of the groups, so the display order does not
            // depend on HashMap iteration.
            ArrayList sorted = new ArrayList(letterGroupByAtcCodeId.entrySet());
            sorted.sort(new SortComparator(10));
            int idx = 0;
            // Orders without an ATC code get their own group at position 0. Its header is a new
            // MedikamentVerordnung with Integer.MIN_VALUE as externalId, and the ATC groups then
            // start at position 1.
            if (!noAtcList.isEmpty()) {
                MedikamentVerordnung ph = new MedikamentVerordnung();
                ph.externalId = (Integer) Integer.MIN_VALUE;
                acquiredVm2.lookup.put(Integer.valueOf(0), context.getString(R.string.klient_medikament_group_ohne_atc));
                acquiredVm2.items.add(ph);
                acquiredVm2.groups.put(ph, noAtcList);
                idx = 1;
            }
            // Positions in lookup match the header indexes in items. For example, a no-ATC group
            // plus two ATC groups gives positions 0, 1 and 2.
            for (Map.Entry entry : (List<Map.Entry>) sorted) {
                AtcCode ac2 = (AtcCode) entry.getKey();
                MedikamentVerordnung ph2 = new MedikamentVerordnung();
                ph2.externalId = ac2.externalId;
                String desc = ac2.Description;
                if (desc == null) {
                    desc = "";
                }
                String code3 = ac2.Code;
                // The title is the description if it is non-empty, otherwise the code, otherwise
                // an empty string. For example, a null Description with Code "N" gives "N".
                String label = code3 != null ? code3 : "";
                if (!desc.isEmpty()) {
                    label = desc;
                }
                acquiredVm2.lookup.put(Integer.valueOf(idx), label);
                acquiredVm2.items.add(ph2);
                acquiredVm2.groups.put(ph2, (List) entry.getValue());
                idx++;
            }
        } else if (groupMode == 2) {
            HashMap groups = new HashMap();
            ArrayList noVerordnung = new ArrayList();
            // Orders are grouped by VerordnungId, and orders with a null id are collected
            // separately.
            for (MedikamentVerordnung med2 : (List<MedikamentVerordnung>) meds) {
                Integer vid = med2.VerordnungId;
                if (vid != null) {
                    ((List) groups.computeIfAbsent(vid, new ListFactory(1))).add(med2);
                } else {
                    noVerordnung.add(med2);
                }
            }
            // Each prescription record is loaded once per distinct id. Ids with no record are left
            // out, and their groups get the generic title further down.
            HashMap arztPdByVerordnungId = new HashMap();
            for (Integer vid2 : (Set<Integer>) groups.keySet()) {
                VerordnungPD vpd = DaoHolderMain.verordnungPdDao.findById(vid2);
                if (vpd != null) {
                    arztPdByVerordnungId.put(vid2, vpd);
                }
            }
            ArrayList sortedEntries = new ArrayList(groups.entrySet());
            sortedEntries.sort(new SortComparator(9));
            int pos = 0;
            // Orders without a prescription form a leading group at position 0 under the generic
            // medication title, which shifts the prescription groups to start at 1.
            if (!noVerordnung.isEmpty()) {
                MedikamentVerordnung ph3 = new MedikamentVerordnung();
                ph3.externalId = (Integer) Integer.MIN_VALUE;
                acquiredVm2.lookup.put(Integer.valueOf(0), context.getString(R.string.klient_medikament_group_medikamente));
                acquiredVm2.items.add(ph3);
                acquiredVm2.groups.put(ph3, noVerordnung);
                pos = 1;
            }
            for (Map.Entry vEntry : (List<Map.Entry>) sortedEntries) {
                VerordnungPD vpd2 = (VerordnungPD) arztPdByVerordnungId.get(vEntry.getKey());
                MedikamentVerordnung ph4 = new MedikamentVerordnung();
                // The header row carries the prescription id as its externalId.
                ph4.externalId = (Integer) vEntry.getKey();
                String headerText;
                if (vpd2 != null) {
                    Integer arztId = vpd2.ArztId;
                    Kontakt kontakt;
                    if (arztId == null) {
                        kontakt = null;
                    } else {
                        // The doctor is the first Kontakt whose PersonId equals ArztId. If ArztId
                        // is null or no contact matches, no name is shown.
                        List kontakte = DaoHolderMain.kontaktDao.findList("PersonId=?", null, new String[]{String.valueOf(arztId)});
                        if (kontakte.isEmpty()) {
                            kontakt = null;
                        } else {
                            kontakt = (Kontakt) kontakte.get(0);
                        }
                    }
                    String arztName = "";
                    if (kontakt != null) {
                        String vorname = kontakt.Vorname;
                        // Builds the name as "Name, Vorname", or just Vorname if Name is empty.
                        // For example, Name "A" and Vorname "B" give "A, B", and an empty Name
                        // with Vorname "B" gives "B".
                        arztName = kontakt.Name != null ? kontakt.Name : "";
                        if (!TextUtils.isEmpty(vorname)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(arztName);
                            if (!arztName.isEmpty()) {
                                sb.append(", ");
                            }
                            sb.append(kontakt.Vorname);
                            arztName = sb.toString();
                        }
                    }
                    // With a doctor's name the header is "A, B (ext)", and without one it is only
                    // "(ext)", where ext is the prescription's getExtId().
                    if (TextUtils.isEmpty(arztName)) {
                        headerText = "(" + vpd2.getExtId() + ")";
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(arztName);
                        sb2.append(" (");
                        sb2.append(vpd2.getExtId());
                        sb2.append(")");
                        headerText = sb2.toString();
                    }
                } else {
                    // If the prescription record was not found, the group gets the same generic
                    // title as orders without a prescription.
                    headerText = context.getString(R.string.klient_medikament_group_medikamente);
                }
                acquiredVm2.lookup.put(Integer.valueOf(pos), headerText);
                acquiredVm2.items.add(ph4);
                acquiredVm2.groups.put(ph4, (List) vEntry.getValue());
                pos++;
            }
        } else {
            ArrayList standard = new ArrayList();
            ArrayList nachBedarf = new ArrayList();
            ArrayList scanned = new ArrayList();
            for (MedikamentVerordnung med3 : (List<MedikamentVerordnung>) meds) {
                // An order counts as as-needed only if it is not scanned. A scanned order always
                // goes to the scanned bucket, whatever its period, and everything else is regular.
                if (med3.Periode == VerordnungPeriode.NachBedarf.Id
                        && med3.Type != MedikamentTyp.ScannedMedikation.Id) {
                    nachBedarf.add(med3);
                } else if (med3.Type == MedikamentTyp.ScannedMedikation.Id) {
                    scanned.add(med3);
                } else {
                    standard.add(med3);
                }
            }
            // Each group is headed by its own first entry
            if (standard.size() > 0) {
                // No titles are put into lookup in this mode. Buckets appear in the order regular,
                // as-needed, scanned, and empty buckets get no header.
                MedikamentVerordnung ph5 = (MedikamentVerordnung) standard.get(0);
                acquiredVm2.items.add(ph5);
                acquiredVm2.groups.put(ph5, standard);
            }
            if (nachBedarf.size() > 0) {
                MedikamentVerordnung ph6 = (MedikamentVerordnung) nachBedarf.get(0);
                acquiredVm2.items.add(ph6);
                acquiredVm2.groups.put(ph6, nachBedarf);
            }
            if (scanned.size() > 0) {
                MedikamentVerordnung ph7 = (MedikamentVerordnung) scanned.get(0);
                acquiredVm2.items.add(ph7);
                acquiredVm2.groups.put(ph7, scanned);
            }
        }
        // The result can be empty if the range yields no orders, because every group is added only
        // when it has entries.
        return acquiredVm2;
    }
}
