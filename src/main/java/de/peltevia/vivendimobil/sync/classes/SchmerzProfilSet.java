/*
 * Extends RequestDataBase with seven arrays of types from the schmerzprotokoll package. The field
 * names (Profiles, Managements, Definitions, KonturDefinitions, Items, Values, Attributions) do
 * not follow their element types: for example, Managements holds SchmerzProfilKlientZuord and
 * Attributions holds SchmerzProfilBeschreibung, so check the declared type before using a field.
 * No annotation renames them, and nothing here links one array to another.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDatenEintrag;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilKlientZuord;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisationKontur;

public class SchmerzProfilSet extends RequestDataBase {

	public SchmerzProfil[] Profiles;

	public SchmerzProfilKlientZuord[] Managements;

	public SchmerzProfilLokalisation[] Definitions;

	public SchmerzProfilLokalisationKontur[] KonturDefinitions;

    public SchmerzProfilDatenEintrag[] Items;

    public SchmerzProfilDaten[] Values;

    public SchmerzProfilBeschreibung[] Attributions;
}
