/*
 * Tag types by numeric id; getById returns Unbekannt for any id it does not know.
 */
package de.peltevia.vivendimobil.data.classes;

public enum TagTyp {
  Unbekannt(-1),
  PdMassnahmen(100),
  ;
  private TagTyp(int id) {
    this.Id = id;
  }

  public int Id;

  public static TagTyp getById(int id) {
    for (TagTyp t : TagTyp.values())
      if (t.Id == id)
        return t;
    return Unbekannt;
  }
}
