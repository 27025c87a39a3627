/*
 * Availability flags, client update details and version strings. The booleans start false and the
 * strings start empty until a caller sets them.
 */
package de.peltevia.vivendimobil.sync.classes;

public class ServerStatus {

	public boolean DbNgOk;
	public boolean DbPdOk;
	public boolean WebApiOk;
	public boolean VxServerOk;
	
	public boolean ClientUpdateNeeded = false;
	public String ClientUpdateString = "";
	public String ClientUpdateUrl = "";
	
	public boolean VivendiServicerOk = false;
	
	public String VxServerVersion = "";
	public String WebApiVersion = "";
	
}
