/*
 * Header of a protocol definition: name, info, version name, creation and change stamps, areas,
 * active flag, group, root node id, properties and version entries.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;
import java.util.List;

public class ProtDefinition extends ObjectDB {

	public String Bezeichnung = "";
	public String Info = "";
	public String Versionsname = "";
	public MyDateTime ErstelltAm = new MyDateTime();
	public String ErstelltVon = "";
	public MyDateTime GeaendertAm = new MyDateTime();
	public String GeaendertVon = "";
	public String Bereiche = "";
	public boolean IstAktiv = false;
	public Integer Gruppe = null;

	public Integer RootNodeId = null;
	public List<ProtEigenschaft> Eigenschaften = new ArrayList<>();
	public List<ProtVersion> VersionInfo = new ArrayList<>();
	
	public ProtVersion Version = null;

	@Override
	public String toString() {
		// A Bezeichnung of "Intake" with a Versionsname of "v2" renders as "Intake (v2)".
		return Bezeichnung + " (" + Versionsname + ")";
	}
}
