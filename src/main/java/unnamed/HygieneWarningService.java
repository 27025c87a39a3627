/*
 * Builds hygiene warnings for one client from two sources and stores imported thresholds.
 * recalculateWarnings re-evaluates the client's stored warnings. warningsFromInits derives default
 * warnings from global hygiene type and art init entries, skipping any entry a stored warning
 * already covers. Both paths end in noEntryWarning or consecutiveEntryWarning, which read sessions
 * from the current time back tage plus seven days, so results depend on the clock. importWarnings
 * fills the table that loadWarnings reads.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.HygieneWarnTypEnum;
import de.peltevia.vivendimobil.data.classes.HygieneWarnwert;
import de.peltevia.vivendimobil.data.classes.KlientWarnwert;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.List;

public final class HygieneWarningService extends BaseDao {

    /**
     * Walks the distinct session dates, treating currentEntry as the previous list element. A date
     * extends the run when it is today, or when that date plus one day equals the previous entry,
     * so counting matches a list ordered newest first. Example with tage 3 and dates today,
     * yesterday, two days ago: days goes 1, 2, 3 and reaches tage on the third, and the warning
     * carries 3 and the first date.
     */
    public static HygieneWarnwert consecutiveEntryWarning(int tage, int klientId, Integer hygieneKategorieId, Integer artId, String text, boolean isIndividuell, boolean ber)
    {
        MyDateTime von = MyDateTime.getCurrentDateTime().addDays(-tage-7);
        Zeitraum zr = new Zeitraum(von, MyDateTime.getCurrentDateTime());
        var dao = AppServices.booleanThirteenth;
        ArrayList<Hygiene> hygieneList = dao.getSitzungenInZeitraum(klientId, zr, hygieneKategorieId, artId, ber );
        ArrayList<MyDateTime> dateList = new MyArrayList<>();
        for (Hygiene hg : hygieneList) {
            // Skips a Datum already collected, by MyDateTime equality, so repeated values count
            // once in the walk below.
            if(!dateList.contains(hg.Datum))
            {
                dateList.add(hg.Datum);
            }
        }
        int days=0;
        boolean maxFound = false;
        MyDateTime nextDate = MyDateTime.getCurrentDateTime();
        // currentEntry starts as now, so a first date of yesterday already continues the run with
        // days 1.
        MyDateTime currentEntry = MyDateTime.getCurrentDateTime();
        for (MyDateTime date : dateList) {
            nextDate.setDate(date);
            // erster Eintrag oder nächster Tag?
            if (nextDate.equalsDate(MyDateTime.getCurrentDateTime())) {
                days++;
            }
            // Warnung, wenn der folgende Tag ein Lücke ist
            else {
                nextDate.addDays(1);
                if (!nextDate.equalsDate(currentEntry)) {
                    // Before tage is reached, a gap restarts the count at the current date. After
                    // it, a gap ends the walk, so days keeps the full length of the run that
                    // reached tage, which can exceed it.
                    if(!maxFound) {
                        days = 1;
                    }
                    else {
                        break;
                    }
                }
                else
                {
                    days++;
                }
            }
            if(days==tage)
            {
                maxFound = true;
            }
            currentEntry = date;
        }
        // maxFound is only set inside the loop, so dateList is non-empty here and get(0) cannot
        // fail.
        if(maxFound) {
            return new HygieneWarnwert(hygieneKategorieId, klientId, artId, tage, days, HygieneWarnTypEnum.HintereinanderEintrag, text, isIndividuell, dateList.get(0));
        }
        return null;
    }



    /**
     * Looks only at the first session the DAO returns from the wider window. If its day lies
     * outside the last tage days, it returns a KeinEintrag warning dated at that session, counting
     * full days from the following day to now. If it lies inside, or the window holds no session,
     * the result is null. Example: tage 3 with a first session five days back gives a warning
     * dated five days back.
     */
    public static HygieneWarnwert noEntryWarning(int tage, int klientId, Integer hygieneKategorieId, Integer artId, String text, boolean isIndividuell, boolean ber)
    {
        MyDateTime von = MyDateTime.getCurrentDateTime();
        MyDateTime von2 = MyDateTime.getCurrentDateTime();
        Zeitraum zr = new Zeitraum(von.addDays(-tage-7), MyDateTime.getCurrentDateTime());
        // Each window gets its own MyDateTime, since von and von2 are shifted by different
        // amounts.
        Zeitraum zr_soll = new Zeitraum(von2.addDays(-tage), MyDateTime.getCurrentDateTime());
        var dao = AppServices.booleanThirteenth;

        ArrayList<Hygiene> hygieneList = dao.getSitzungenInZeitraum(klientId, zr, hygieneKategorieId, artId, ber);

        for (Hygiene hg : hygieneList) {
            if(! zr_soll.includesDay(hg.Datum) ) {
                MyDateTime start = new MyDateTime();
                start.setDate(hg.Datum);
                Zeitraum zrNeu = new Zeitraum(start.addDays(1), MyDateTime.getCurrentDateTime());
                Integer tageTest = zrNeu.getDiffFullDays();
                return new HygieneWarnwert(hygieneKategorieId, klientId, artId, tage, tageTest, HygieneWarnTypEnum.KeinEintrag, text, isIndividuell, hg.Datum);
            }
            // Returning inside the loop means no session after the first is checked.
            return null;
        }
        return null;
    }

    /**
     * Reads each init entry's InitCont2 as follows: position 0 is the day threshold, position 1
     * the warning type id, and for art entries position 2 the category id. Empty ids fall back to
     * 0, and a threshold that is not a number makes parseInt throw NumberFormatException.
     */
    public final MyArrayList<HygieneWarnwert> warningsFromInits(Integer klientId, ArrayList<GlobalInit> hygieneInitList)
    {
        Integer tage;
        int hygieneTypId;
        Integer hygieneArtId;
        Integer hygieneKategorieId;
        boolean ber;
        HygieneWarnwert hw;
        MyArrayList<HygieneWarnwert> warningList = new MyArrayList<>();

        for (var typ : hygieneInitList)
        {
            hw = null;
            if( !typ.InitCont2.isEmpty() && !typ.getInitCont2AtPos(0).isEmpty()) {
                tage = Integer.parseInt(typ.getInitCont2AtPos(0));
                // A threshold of zero or less disables the entry, so no warning is computed for
                // it.
                if(tage>0)
                {
                    String idTyp = "0";
                    if(!typ.getInitCont2AtPos(1).isEmpty() )
                    {
                        idTyp = typ.getInitCont2AtPos(1);
                    }
                    if( typ.Type == GlobalInit.GlobalInitType.HYGIENE_ART )
                    {
                        String idArt = "0";
                        if(!typ.getInitCont2AtPos(2).isEmpty() )
                        {
                            idArt = typ.getInitCont2AtPos(2);
                        }
                        hygieneTypId = Integer.parseInt(idTyp);
                        hygieneKategorieId = Integer.parseInt(idArt);
                    }
                    else
                    {
                        hygieneTypId = Integer.parseInt(idTyp);
                        // only type entries carry their own category id
                        hygieneKategorieId = typ.Type == GlobalInit.GlobalInitType.HYGIENE_TYP ? typ.externalId.intValue() : 0;
                    }
                    ber = false;
                    hygieneArtId = null;
                    // Only art entries name an art id, and ber is true just when that id is
                    // present.
                    if(typ.Type == GlobalInit.GlobalInitType.HYGIENE_ART )
                    {
                        hygieneArtId = typ.externalId;
                        ber = hygieneArtId != null;
                    }
                    var warningDB = loadWarnings(klientId);

                    // A stored warning matching art, category and type through
                    // HygieneWarnwertPredicate takes precedence, so the init default is only
                    // computed when none matches.
                    if(warningDB.isEmpty() || warningDB.stream().filter(new HygieneWarnwertPredicate(hygieneArtId, hygieneKategorieId, hygieneTypId)).findFirst().orElse(null)==null)
                    {
                        // A type id matching neither warning type leaves hw null and adds nothing.
                        if(hygieneTypId == HygieneWarnTypEnum.KeinEintrag.getId())
                        {
                            hw = noEntryWarning(tage, klientId, hygieneKategorieId, hygieneArtId, "", false, ber);

                        }
                        else if(hygieneTypId == HygieneWarnTypEnum.HintereinanderEintrag.getId())
                        {
                            hw = consecutiveEntryWarning(tage, klientId, hygieneKategorieId, hygieneArtId, "", false, ber);
                        }
                    }
                }
            }
            if(hw != null)
            {
                warningList.add(hw);
            }
        }
        return warningList;
    }



    /**
     * Re-runs each stored warning with its own days, category, art and text, marked individual and
     * with ber true. Warnings whose Tage is zero or less are skipped, which covers imports whose
     * value did not parse.
     */
    public final MyArrayList<HygieneWarnwert> recalculateWarnings(Integer klientId) {
        MyArrayList<HygieneWarnwert> toReturn = new MyArrayList<>();

        var warningDB = loadWarnings(klientId);
        for (var warning : warningDB) {
            if (warning.Tage > 0) {
                HygieneWarnwert newWarning = null;
                if (warning.WarnTyp == HygieneWarnTypEnum.KeinEintrag) {
                    newWarning = noEntryWarning(warning.Tage, klientId, warning.HygieneKategorieId, warning.HygieneArtId, warning.Text, true, true);
                }
                else if (warning.WarnTyp == HygieneWarnTypEnum.HintereinanderEintrag) {
                    newWarning = consecutiveEntryWarning(warning.Tage, klientId, warning.HygieneKategorieId, warning.HygieneArtId, warning.Text, true, true);
                }
                if (newWarning != null) {
                    toReturn.add(newWarning);
                }
            }
        }
        return toReturn;
    }

    public final List<HygieneWarnwert> loadWarnings(Integer klientId)
    {
        var strings = new ArrayList<String>();
        // Binds the id as text for the single placeholder; a null id becomes the string "null".
        strings.add(""+klientId);
        return this.queryRaw("klient_id=?", strings.toArray(new String[strings.size()]));
    }

    public final MyArrayList<HygieneWarnwert> allWarnings(Integer klientId)
    {
        // Result order: recalculated stored warnings first, then type inits, then art inits.
        var ret = new MyArrayList<HygieneWarnwert>();
        ret.addAll(this.recalculateWarnings(klientId));
        ret.addAll(this.warningsFromInits(klientId, DaoHolderMain.globalInitHygieneTypDao.findAll()));
        ret.addAll(this.warningsFromInits(klientId, DaoHolderMain.globalInitHygieneArtDao.findAll()));
        return ret;
    }

    public final boolean hasWarnings(Integer klientId)
    {
        // Short-circuits on the first non-empty source, so later sources are not queried once a
        // warning is found.
        return  !this.recalculateWarnings(klientId).isEmpty() ||
                !this.warningsFromInits(klientId, DaoHolderMain.globalInitHygieneTypDao.findAll()).isEmpty() ||
                !this.warningsFromInits(klientId, DaoHolderMain.globalInitHygieneArtDao.findAll()).isEmpty();
    }

    public final void importWarnings(KlientWarnwert[] klientwarnwerte)
    {
        // A null array imports nothing.
        if( klientwarnwerte != null )
        {
            HygieneWarnwert hw;
            var map = DaoHolderMain.klientDao.getIdMap(true);

            int klientId;
            for( KlientWarnwert kwert: klientwarnwerte )
            {
                // Only entries with a PflegebedId that report themselves as hygiene limits are
                // stored; all others are ignored.
                if( kwert.PflegebedId != null && kwert.isHygieneGrenzwert() )
                {
                    // Maps the external PflegebedId to the local client id through the id map from
                    // klientDao.
                    klientId = map.get(kwert.PflegebedId);
                    hw = new HygieneWarnwert();
                    hw.KlientId = klientId;
                    hw.HygieneKategorieId = kwert.BezugKategorie;
                    hw.HygieneArtId = kwert.BezugArt;
                    hw.WarnTyp = HygieneWarnTypEnum.getById(kwert.WarnwertKennzahl);
                    hw.Text = kwert.sWarnText;
                    hw.IsIndividuell = true;
                    try {
                        // A non-numeric sWert is stored as 0 days, which recalculateWarnings later
                        // skips.
                        hw.Tage = Integer.valueOf(kwert.sWert);
                    }
                    catch(NumberFormatException e)
                    {
                        hw.Tage = 0;
                    }
                    this.saveRecord(hw, false);
                }
            }
        }
    }

    /**
     * Hands the DAO to BaseDao, from which queryRaw and saveRecord above are inherited.
     */
    public HygieneWarningService(AbstractGenericDao dao) {
        super(dao);
    }
}
