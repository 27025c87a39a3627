/*
 * A tag record with parent link, validity text, locked flag, short and long names, description,
 * position and area, plus an internal id and an auto-tagged flag.
 */
package de.peltevia.vivendimobil.data.classes;

public class Tag extends ObjectDB {
  private static final long serialVersionUID = 2170750758653215566L;

  public Integer ParentId = null;
  public String Gueltigkeit = "";
  public boolean IsGesperrt = false;

  public String Kuerzel = "";
  public String Bezeichnung = "";
  public String Beschreibung = "";
  public int Position = 0;
  public String Bereich = "";

  public Integer InterneId = null;
  public boolean IsAutoTagged = false;

}
