/*
 * Verbal rating scale levels 0 to 5 with German display labels, which toString returns. getById
 * maps a level number to its constant and returns Keinen for any id outside 0–5.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

public enum  SchmerzBewertungVRS {

    Keinen(0,"keine"),
    Leicht(1,"leicht"),
    Maessig(2,"mäßig"),
    Stark(3,"stark"),
    SehrStark(4,"sehr stark"),
    Unertraeglich(5,"unerträglich");

    public int Id;
    String Bezeichnung;

    SchmerzBewertungVRS(int num,String text) {
        Id=num;
        Bezeichnung=text;
    }

    public static SchmerzBewertungVRS getById(int value) {
        for(SchmerzBewertungVRS e : values()) {
            if(e.Id==value)
                return e;
        }
        return Keinen;
    }

    public String toString() { return Bezeichnung; }
}
