/*
 * A topic field that groups measures, built from the ids and the name given to its constructor. It
 * extends EasyplanDomainElement, so it carries ModelId and KonfigElementId. Its externalId and
 * KonfigElementMassnahmeId become the parent id and the config id of measures attached through
 * setParentElement.
 */
package de.peltevia.vivendimobil.data.classes;

/*
Beschreibt ein Themenfeld, also eine Gruppe von Massnahmen.
 */

public class EasyplanThemenfeld extends EasyplanDomainElement {
	
	public int Reihenfolge = 0;
	public String Bezeichnung = "";
	public Integer KonfigElementMassnahmeId;
	
	public EasyplanThemenfeld(int id, Integer konfigElementId, Integer KonfigElementMassnahmeId, int ModelId, String Bezeichnung, int Reihenfolge){
		// Calls the no-arg parent constructor, so Typ stays 0 and no topic-field lookup runs.
		super();
		
		this.externalId = id;
		this.ModelId = ModelId;
		this.KonfigElementId = konfigElementId;
		this.Bezeichnung = Bezeichnung;
		this.Reihenfolge = Reihenfolge;
		this.KonfigElementMassnahmeId = KonfigElementMassnahmeId;
	}

	@Override
	public String toString() {
        return Bezeichnung;
	}
}
