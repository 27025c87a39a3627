/*
 * A plain data record of six numeric codes, each starting at 0, with no behavior.
 */
package de.peltevia.vivendimobil.data.classes;

public class Applikation extends ObjectDB
{

    public long Komponentennr = 0;
    public long Zaehler = 0;
    public long Anwendungsform = 0;
    public long Applikationsart = 0;
    public long Applikationsort = 0;
    public long Applikationsweg = 0;

}
