/*
 * Groups consultation building blocks under a type and label. It can name a default block by id
 * and holds its detail rows in Details, which starts as an empty list.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.List;

public class ConsilBausteinGruppe extends ObjectDB implements Serializable {
    private static final long serialVersionUID = -3449698005202136131L;

    public int Typ = 0;
    public String Bezeichnung = "";
    public Integer DefaultBausteinId = null;
    public boolean IsDeaktiviert = false;

    public List<ConsilBausteinGruppeDetail> Details = new MyArrayList<ConsilBausteinGruppeDetail>();
}
