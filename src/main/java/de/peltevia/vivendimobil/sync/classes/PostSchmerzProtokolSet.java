/*
 * Splits a pain protocol into the separate parts that are posted with it. The main constructor
 * moves each rating, remark and localisation list into its own field and nulls it on the protocol,
 * so the protocol object sent in SchmerzProtokoll no longer carries them, and the caller's
 * protocol is changed by this. The two-argument constructor sends only one rating under the
 * protocol's external id.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisationKontur;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;

import java.util.List;

public class PostSchmerzProtokolSet extends ObjectDB
{
    public SchmerzProtokoll SchmerzProtokoll = null;

    public SchmerzBewertung PrimaryExpstandPain = null;
    public SchmerzBewertung SecondaryExpstandPain = null;
    public SchmerzBemerkung Bemerkung = null;
    public List<SchmerzKoerperstelle> SchmerzProtokollKoeperStellen = new MyArrayList<SchmerzKoerperstelle>();
    public List<SchmerzBeschreibung> SchmerzProtokollDetail = new MyArrayList<SchmerzBeschreibung>();

    public List<SchmerzLokalisation> SchmerzProtokollLokalisation = new MyArrayList<SchmerzLokalisation>();
    public List<SchmerzLokalisationKontur> SchmerzProtokollLokalisationKontur = new MyArrayList<SchmerzLokalisationKontur>();

    /**
     * Both deletion id lists start empty, and no constructor here fills them.
     */
    public List<Integer> DeletedExpstandPainIds = new MyArrayList<Integer>();
    public List<Integer> DeletedLokalisationIds = new MyArrayList<Integer>();

    public PostSchmerzProtokolSet(SchmerzProtokoll p)
    {
        SchmerzProtokoll = p;

        if (p.BewertungRuhe != null)
        {
            PrimaryExpstandPain = p.BewertungRuhe;
            p.BewertungRuhe = null;
        }

        if (p.BewertungBewegung != null)
        {
            SecondaryExpstandPain = p.BewertungBewegung;
            p.BewertungBewegung = null;
        }

        // Checked after the rest rating, so a non-null Bewertung takes the primary slot; with both
        // set, BewertungRuhe ends up in neither the set nor the protocol.
        if (p.Bewertung != null)
        {
            PrimaryExpstandPain = p.Bewertung;
            p.Bewertung = null;
        }

        // For an assessment both ratings are dropped from the set and ExpertSchmerzId is reset;
        // the ratings were already removed from the protocol, so neither is sent.
        if (p.isSchmerzAssessment())
        {
            PrimaryExpstandPain = null;
            SecondaryExpstandPain = null;
            SchmerzProtokoll.ExpertSchmerzId = null;
        }
        if (p.Bemerkung2 != null)
        {
            Bemerkung = p.Bemerkung2;
            p.Bemerkung2 = null;
        }

        // The lists are moved without a null check; a null list on the protocol replaces the
        // field's empty default with null.
        SchmerzProtokollKoeperStellen = p.Koerperstellen;
        p.Koerperstellen = null;


        SchmerzProtokollDetail = p.Beschreibung;
        p.Beschreibung = null;

        SchmerzProtokollLokalisation = p.Region;
        p.Region = null;

        SchmerzProtokollLokalisationKontur = p.RegionKontur;
        p.RegionKontur = null;

    }

    public PostSchmerzProtokolSet()
    {
    }

    public PostSchmerzProtokolSet(SchmerzBewertung b, SchmerzProtokoll p)
    {
        PrimaryExpstandPain = b;
        // Overwrites the rating's own externalId with the protocol's, changing the passed object;
        // b must not be null.
        PrimaryExpstandPain.externalId = p.externalId;
    }

}
