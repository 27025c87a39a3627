/*
 * Configuration of a pain profile: its name, whether rest and movement ratings are collected,
 * whether regions are recorded, the assessment it uses, and WerteKopieren flags for copying
 * values. The query methods reduce these raw fields to yes/no answers.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import unnamed.TextFormatUtils;
import de.peltevia.vivendimobil.data.classes.FremdeinschaetzungEnum;
import de.peltevia.vivendimobil.data.classes.ObjectDB;


public class SchmerzProfil extends ObjectDB  {


    public Integer AssessementId = null;
    public String Bezeichnung = null;
    public boolean IstAktiviert = true;
    public boolean IstUnterscheiden = false;
    public boolean IstLokalasationErfassen = false;
    public boolean IstMehrereRegionen = false;
    public boolean IstRegionPflicht = false;

    public Integer InRuhe = null;
    public Integer BelastungBewegung = null;
    public int Fremdeinschaetzung = FremdeinschaetzungEnum.NurSelbsteinschaetzung.Id;
    public int Instrument = 0;
    public String Bereiche = null;

    public int WerteKopieren;

    public boolean isSchmerzAssessment()
    {
        return AssessementId != null;
    }


    /**
     * A movement rating is collected only when BelastungBewegung is set and below 2. A value of
     * null, or 2 and above, turns it off.
     */
    public boolean hasBewertungBewegung()
    {
        return BelastungBewegung != null && BelastungBewegung < 2;
    }

    /**
     * Uses the same rule for InRuhe: it must be non-null and below 2.
     */
    public boolean hasBewertungInRuhe()
    {
        return  InRuhe != null && InRuhe < 2;
    }

    /**
     * Tests WerteKopieren against flag value 1 through TextFormatUtils.hasFlags.
     * hasCopyLokalisation tests flag value 2 the same way.
     */
    public boolean hasCopySchmerzdaten()
    {
        return TextFormatUtils.hasFlags(
                WerteKopieren,
                1);
    }


    public boolean hasCopyLokalisation()
    {
        return TextFormatUtils.hasFlags(
                WerteKopieren,
                2);
    }


    /**
     * True for any positive WerteKopieren, whichever flags are set.
     */
    public boolean hasCopyWerte()
    {
        return WerteKopieren > 0;
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }

    private static final long serialVersionUID = -6913098692913259107L;

}
