/*
 * Repository for vital-sign types and their limit values: it checks measured values against
 * limits, loads and stores types and limits, builds measurement-method pick lists and expands
 * collective vital-sign entries. evaluateCheck chooses one limit through the gender, age and
 * generic finders in that order, lets applyWarnLimits overlay client-specific warn bounds, then
 * classifies the value with checkValue, writing the chosen limit and the result back into the
 * check object. Instance methods use the dao inherited from BaseDao, while static methods go
 * through DaoHolderMain.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class VitalwertArtRepository extends BaseDao {

    /**
     * Must be assigned before getAllVitalwerteEntry is called, which reads it without a null
     * check.
     */
    public VitalwertArt defaultArt;

    public final VitalwertArt getAllVitalwerteEntry() {
        // Relabels the one shared instance on every call, so every holder of defaultArt sees the
        // current resource text.
        defaultArt.Bezeichung = Global.appContext.getString(R.string.alle_vitalwerte);
        return defaultArt;
    }

    // Tries gender-specific, then age-specific, then generic limits; client limits serve as fallback
    public static void evaluateCheck(VitalwertArtGrenzwertCheck c) {
        // The three-tier lookup needs a client, a type and at least one limit; without them only
        // the client-specific fallback below can apply.
        if (c.klient != null && c.vitalwertArt != null && c.grenzwerte.size() > 0) {
            Integer geschlechtId;
            // An unknown gender becomes null, which makes the gender tier match nothing.
            if (c.klient.getGeschlecht() == GeschlechtEnum.Unbekannt) {
                geschlechtId = null;
            } else {
                geschlechtId = Integer.valueOf(c.klient.getGeschlecht().Id);
            }
            Integer alter = null;
            // An age of 0 is treated as unknown, so the age tier matches nothing for such a
            // client.
            if (c.klient.getAlter(MyDateTime.getCurrentDateTime()) != 0) {
                alter = c.klient.getAlter(MyDateTime.getCurrentDateTime());
            }
            c.grenzwert = findGenderGrenzwert(c.vitalwertId, geschlechtId, c.grenzwerte, c.einheit);
            if (c.grenzwert != null) {
                applyWarnLimits(c);
                c.result = checkValue(c.grenzwert, c.value);
                return;
            }
            c.grenzwert = findAgeGrenzwert(c.vitalwertId, alter, c.grenzwerte, c.einheit);
            if (c.grenzwert != null) {
                applyWarnLimits(c);
                c.result = checkValue(c.grenzwert, c.value);
                return;
            }
            c.grenzwert = findGenericGrenzwert(c.vitalwertId, c.grenzwerte, c.einheit);
            if (c.grenzwert != null) {
                applyWarnLimits(c);
                c.result = checkValue(c.grenzwert, c.value);
                return;
            }
        }
        // Reached when no tier matched or the tiers were skipped; the first client-specific limit
        // is taken as-is, without comparing its VitalwertArtId or unit.
        if (c.grenzwert == null && c.grenzwerte_kient.size() > 0) {
            c.grenzwert = c.grenzwerte_kient.get(0);
            // The only effect of getClass here is to throw if vitalwertFilter is null.
            AppServices.vitalwertFilter.getClass();
            applyWarnLimits(c);
            c.result = checkValue(c.grenzwert, c.value);
            return;
        }
        // With no limit at all, the value counts as OK.
        c.result = VitalwertArtGrenzwertCheck.VitalwertCheckResult.OK;
    }

    // Client-specific warn limits override those of the selected limit
    public static void applyWarnLimits(VitalwertArtGrenzwertCheck c) {
        // Writes into the selected limit object itself, which is an element of c.grenzwerte or
        // c.grenzwerte_kient, so the changed warn bounds stay in that list for later checks on it.
        if (c.grenzwerte_kient.size() > 0 && c.grenzwert != null) {
            Iterator it = c.grenzwerte_kient.iterator();
            while (it.hasNext()) {
                VitalwertArtGrenzwert g = (VitalwertArtGrenzwert) it.next();
                // Every matching client entry is applied in list order, so a later match
                // overwrites bounds set by an earlier one; a negative bound counts as not set. For
                // example, client WarnMax 120 with value 125 sets WarnMax to 120 and takes the
                // client entry's Text.
                if (g.VitalwertArtId.equals(c.vitalwertId)) {
                    if (g.WarnMax >= 0.0f) {
                        c.grenzwert.WarnMax = g.WarnMax;
                        if (c.value > g.WarnMax) {
                            c.grenzwert.Text = g.Text;
                        }
                    }
                    if (g.WarnMin >= 0.0f) {
                        c.grenzwert.WarnMin = g.WarnMin;
                        if (c.value < g.WarnMin) {
                            c.grenzwert.Text = g.Text;
                        }
                    }
                }
            }
        }
    }

    public static VitalwertArtGrenzwert findGenderGrenzwert(Integer vitalwertId, Integer gender, List<VitalwertArtGrenzwert> grenzwerte, String einheit) {
        List<VitalwertArtGrenzwert> auswahlGenderGrenzwerte = new ArrayList();
        Iterator it = grenzwerte.iterator();
        while (it.hasNext()) {
            VitalwertArtGrenzwert grenzwert = (VitalwertArtGrenzwert) it.next();
            // Geschlecht != null already satisfies the bracketed any-of test, so the match is on
            // type, equal gender and equal unit; age bounds on the entry are ignored. A null
            // gender matches nothing.
            if (grenzwert.VitalwertArtId.equals(vitalwertId) && ((grenzwert.Geschlecht != null || grenzwert.AlterMin != null || grenzwert.AlterMax != null) && gender != null && grenzwert.Geschlecht != null && gender.equals(grenzwert.Geschlecht) && grenzwert.Einheit.equals(einheit))) {
                auswahlGenderGrenzwerte.add(grenzwert);
            }
        }
        // The first match in list order wins; the other collected matches are not used.
        if (auswahlGenderGrenzwerte.size() > 0) {
            return auswahlGenderGrenzwerte.get(0);
        }
        return null;
    }

    public static VitalwertArtGrenzwert findAgeGrenzwert(Integer vitalwertId, Integer alter, List<VitalwertArtGrenzwert> grenzwerte, String einheit) {
        List<VitalwertArtGrenzwert> auswahlGenderGrenzwerte = new ArrayList();
        Iterator it = grenzwerte.iterator();
        while (it.hasNext()) {
            VitalwertArtGrenzwert grenzwert = (VitalwertArtGrenzwert) it.next();
            // An entry with only a gender and no age bounds passes here for any known age, and its
            // gender is not compared with the client's.
            if (grenzwert.VitalwertArtId.equals(vitalwertId) && (grenzwert.Geschlecht != null || grenzwert.AlterMin != null || grenzwert.AlterMax != null)) {
                if (alter != null) {
                    // Both bounds are inclusive and a missing bound is open: with AlterMin 18 and
                    // AlterMax 65, ages 18 and 65 match, while 17 and 66 do not.
                    if (grenzwert.AlterMin != null && alter.intValue() < grenzwert.AlterMin.intValue()) {
                        continue;
                    }
                    if (grenzwert.AlterMax == null || alter.intValue() <= grenzwert.AlterMax.intValue()) {
                        if (grenzwert.Einheit.equals(einheit)) {
                            auswahlGenderGrenzwerte.add(grenzwert);
                        }
                    }
                }
            }
        }
        if (auswahlGenderGrenzwerte.size() > 0) {
            return auswahlGenderGrenzwerte.get(0);
        }
        return null;
    }

    public static VitalwertArtGrenzwert findGenericGrenzwert(Integer vitalwertId, List<VitalwertArtGrenzwert> grenzwerte, String einheit) {
        List<VitalwertArtGrenzwert> auswahlGenderGrenzwerte = new ArrayList();
        Iterator it = grenzwerte.iterator();
        while (it.hasNext()) {
            VitalwertArtGrenzwert grenzwert = (VitalwertArtGrenzwert) it.next();
            // Only entries with no gender and no age bounds count as generic.
            if (grenzwert.VitalwertArtId.equals(vitalwertId) && grenzwert.Geschlecht == null && grenzwert.AlterMin == null && grenzwert.AlterMax == null && grenzwert.Einheit.equals(einheit)) {
                auswahlGenderGrenzwerte.add(grenzwert);
            }
        }
        if (auswahlGenderGrenzwerte.size() > 0) {
            return auswahlGenderGrenzwerte.get(0);
        }
        return null;
    }

    // A maximum of 0 or less means no upper limit
    public static VitalwertArtGrenzwertCheck.VitalwertCheckResult checkValue(VitalwertArtGrenzwert grenzwert, float value) {
        // A null limit always yields OK.
        if (grenzwert != null) {
            if (value < grenzwert.Min) {
                return VitalwertArtGrenzwertCheck.VitalwertCheckResult.MinWert;
            }
            if (grenzwert.Max > 0.0f && value > grenzwert.Max) {
                return VitalwertArtGrenzwertCheck.VitalwertCheckResult.MaxWert;
            }
            if (value < grenzwert.WarnMin) {
                return VitalwertArtGrenzwertCheck.VitalwertCheckResult.MinWarnWert;
            }
            if (grenzwert.WarnMax > 0.0f && value > grenzwert.WarnMax) {
                return VitalwertArtGrenzwertCheck.VitalwertCheckResult.MaxWarnWert;
            }
        }
        return VitalwertArtGrenzwertCheck.VitalwertCheckResult.OK;
    }

    /**
     * klientId is required, since its toString is called; a null vitalwertArtId returns the
     * client's limits for every type.
     */
    public static ArrayList loadGrenzwerteForKlient(Integer vitalwertArtId, Integer klientId) {
        ArrayList<String> where_bedingungen = new ArrayList();
        StringBuilder s = new StringBuilder("KlientId=?");
        where_bedingungen.add(klientId.toString());
        if (vitalwertArtId != null) {
            s.append(" AND VitalwertArtId=?");
            where_bedingungen.add(vitalwertArtId.toString());
        }
        ArrayList<VitalwertArtGrenzwert> grenzwerteForKlient = new ArrayList();
        grenzwerteForKlient.addAll(DaoHolderMain.vitalwertArtGrenzwertDao.findList(s.toString(), null, where_bedingungen.toArray(new String[where_bedingungen.size()])));
        return grenzwerteForKlient;
    }

    /**
     * With a type id, only general limits without a client are returned; with null, every stored
     * limit is returned, client-specific rows included.
     */
    public static ArrayList getGrenzwerteForArt(Integer vitalwertArtId) {
        ArrayList<VitalwertArtGrenzwert> grenzwerteForVitalwertArt = new ArrayList();
        if (vitalwertArtId != null) {
            ArrayList<String> where_bedingungen = new ArrayList();
            where_bedingungen.add(vitalwertArtId.toString());
            grenzwerteForVitalwertArt.addAll(DaoHolderMain.vitalwertArtGrenzwertDao.findList("VitalwertArtId=? AND KlientId is null ", null, where_bedingungen.toArray(new String[where_bedingungen.size()])));
        } else {
            grenzwerteForVitalwertArt.addAll(DaoHolderMain.vitalwertArtGrenzwertDao.findAll());
        }
        return grenzwerteForVitalwertArt;
    }

    public static MyArrayList getMessartInits(Integer selectedGlobalInitId) {
        MyArrayList<GlobalInit> messartInits = new MyArrayList();
        // The "none" option with id 0 is always first, even when no method matches.
        messartInits.add(new GlobalInit(Integer.valueOf(0), Global.appContext.getString(R.string.vitalwert_edit_messart_keine), GlobalInit.GlobalInitType.VITALWERT_MESSART));
        ArrayList<GlobalInit> gis = DaoHolderMain.globalInitVitalwertMessartDao.findAll();
        Iterator it = gis.iterator();
        while (it.hasNext()) {
            GlobalInit gi = (GlobalInit) it.next();
            String vitalwertArtId = gi.InitCont2;
            // InitCont2 may hold several '|'-separated fields; in that case the value from
            // getInitCont2AtPos(0) is compared instead of the whole string.
            if (gi.InitCont2.contains("|")) {
                vitalwertArtId = gi.getInitCont2AtPos(0);
            }
            try {
                if (selectedGlobalInitId.intValue() == Integer.parseInt(vitalwertArtId)) {
                    messartInits.add(gi);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return messartInits;
    }

    public static void saveVitalwertArten(VitalwertArt[] arten) {
        // Both tables are emptied first, so the array replaces all stored types and limits; a null
        // array leaves both tables empty.
        DaoHolderMain.vitalwertArtDao.clearTable();
        DaoHolderMain.vitalwertArtGrenzwertDao.clearTable();
        if (arten != null) {
            for (VitalwertArt a : arten) {
                a.externalId = a.getExtId();
                // Only types with an external id below 1001 are stored, but the limits of every
                // type are saved. For example, a type with id 1001 is not inserted while its
                // limits are.
                if (a.externalId.intValue() < 1001) {
                    DaoHolderMain.vitalwertArtDao.insert(a);
                }
                Iterator it = a.Grenzwerte.iterator();
                while (it.hasNext()) {
                    VitalwertArtGrenzwert g = (VitalwertArtGrenzwert) it.next();
                    // Links each limit to its type by external id, which is the key the finders
                    // compare against.
                    g.VitalwertArtId = a.externalId;
                    DaoHolderMain.vitalwertArtGrenzwertDao.save(g);
                }
            }
        }
    }

    // Expands a collective vital sign entry into one entry per vital sign type
    public static MyArrayList expandVitalwertZusatz(EinsatzZusatz v) {
        EinsatzZusatz vw;
        MyArrayList<EinsatzZusatz> expandedZusaetze = new MyArrayList();
        // Entries that are not vital-sign types produce an empty list.
        if (EinsatzZusatzTyp.isVitalwert(v.Typ)) {
            if (v.IntValue1 == null) {
                ArrayList<VitalwertArt> vitalwertArten = new MyArrayList();
                MyArrayList<VitalwertArt> allArten = new MyArrayList();
                // Comes from getAllRecords, so deactivated types are never among the expanded
                // entries.
                allArten.addAll(AppServices.vitalwertFilter.getAllRecords());
                GlobalInit zusatzSammelerfassung = null;
                if (v.IntValue2 != null) {
                    zusatzSammelerfassung = DaoHolderMain.globalInitVitalwertSammelerfassungDao.findById(v.IntValue2);
                }
                if (zusatzSammelerfassung != null) {
                    for (GlobalInitDetail detail : zusatzSammelerfassung.Details) {
                        // Only details with DetailId 175 contribute, and only when their Num1
                        // finds an active type.
                        if (detail.DetailId == 175) {
                            VitalwertArt a = allArten.find(detail.Num1);
                            if (a != null) {
                                vitalwertArten.add(a);
                            }
                        }
                    }
                } else if (v.IntValue2 == null) {
                    Iterator it = allArten.iterator();
                    while (it.hasNext()) {
                        VitalwertArt va = (VitalwertArt) it.next();
                        if (VitalwertArtTyp.isSammelerfassung(va.externalId)) {
                            vitalwertArten.add(va);
                        }
                    }
                }
                Iterator it2 = vitalwertArten.iterator();
                while (it2.hasNext()) {
                    VitalwertArt a2 = (VitalwertArt) it2.next();
                    // Each expanded entry carries only the type, the vital-sign type id and the
                    // EinsatzItemId of the source entry.
                    vw = new EinsatzZusatz();
                    vw.Typ = EinsatzZusatzTyp.Vitalwert.typeId;
                    vw.IntValue1 = a2.externalId;
                    vw.EinsatzItemId = v.EinsatzItemId;
                    expandedZusaetze.add(vw);
                }
            } else {
                // An entry that already names a type in IntValue1 is returned as the only element.
                expandedZusaetze.add(v);
            }
        }
        return expandedZusaetze;
    }

    public VitalwertArtRepository(AbstractGenericDao daoImpl) {
        super(daoImpl);
    }

    public final VitalwertArt getSpO2Art() {
        ArrayList<String> vitalwertKuerzel = new ArrayList();
        vitalwertKuerzel.add("SpO2");
        // Looks the type up by its short code through the inherited dao.
        return (VitalwertArt) dao.findSingle("Kuerzel=?", vitalwertKuerzel.toArray(new String[vitalwertKuerzel.size()]));
    }

    @Override
    public final List getAllRecords() {
        MyArrayList<VitalwertArt> tmp = new MyArrayList();
        Iterator it = dao.findAll().iterator();
        while (it.hasNext()) {
            VitalwertArt v = (VitalwertArt) it.next();
            // Only the value 1 excludes a type; any other value of Deaktiviert keeps it.
            if (v.Deaktiviert != 1) {
                tmp.add(v);
            }
        }
        // Sorted by VitalwertArt's natural ordering, which the expansion and pick lists then
        // follow.
        Collections.sort(tmp);
        return tmp;
    }
}
