/*
 * One text entry of a SIS for a configuration id. The copy constructor copies only KonfigId and
 * sInhalt, so ErhebungId stays null in the copy.
 */
package de.peltevia.vivendimobil.data.classes;

public class SISDetail extends ObjectDB {

    private static final long serialVersionUID = 4086040223531923736L;

    public Integer ErhebungId = null;
    public Integer KonfigId = null;
    public String sInhalt = "";

    public SISDetail() {}

    public SISDetail(SISDetail origin) {
        KonfigId = origin.KonfigId;
        sInhalt = origin.sInhalt;
    }
}
