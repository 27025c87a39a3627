/*
 * One member entry of a distribution list, pairing VerteilerId with BenutzerId.
 */
package de.peltevia.vivendimobil.data.classes;

public class NachrichtVerteilerListeZuordnung extends ObjectDB {
    private static final long serialVersionUID = -940854905816097056L;

    public Integer VerteilerId;
    public Integer BenutzerId;
}
