/*
 * Extends RequestDataBase with seven arrays, one for each imported schmerzprotokoll type. Several
 * field names differ from their element types: Comments holds SchmerzBemerkung, ExpstandPains
 * holds SchmerzBewertung and ProtokollDetails holds SchmerzBeschreibung. No annotation changes
 * these names, and the class holds no links between the arrays.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisationKontur;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;

public class SchmerzProtokollSet extends RequestDataBase {

	public SchmerzProtokoll[] Protocols;
	
	public SchmerzLokalisation[] Localisations;
	
	public SchmerzLokalisationKontur[] LocalisationKonturs;
	
	public SchmerzKoerperstelle[] BodyParts;
	
	public SchmerzBemerkung[] Comments;
    
    public SchmerzBewertung[] ExpstandPains;

	public SchmerzBeschreibung[] ProtokollDetails;

}
