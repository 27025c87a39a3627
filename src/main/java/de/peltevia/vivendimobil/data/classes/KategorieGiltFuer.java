/*
 * Maps numeric ids to the scope a category applies to (All, Klient, Bereich). It can read that id
 * from position 1 of the GlobalInit InitCont2 data. Unknown ids map to All.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.AppHelper;
import unnamed.PathAndStringHelpers;

public enum KategorieGiltFuer {
    All(1),
    Klient(2),
    Bereich(3);

    public int Id;

    KategorieGiltFuer(int id){
        Id= id;
    }

    /**
     * Does a linear search over the constants; any id other than 1, 2 or 3, for example 7, gives
     * All.
     */
    public static KategorieGiltFuer getById(int id){
        for(KategorieGiltFuer value: KategorieGiltFuer.values() ){
            if(value.Id == id){
                return value;
            }
        }

        return KategorieGiltFuer.All;
    }

    /**
     *
     * @return Kategorie aus den Initdaten (Default = All)
     */
    public static KategorieGiltFuer getByKategorie(GlobalInit initObject){
        KategorieGiltFuer value = KategorieGiltFuer.All;

        if(initObject != null){
            String entryStr = initObject.getInitCont2AtPos(1);

            int entry = AppHelper.parseIntOr(Klient.Id, entryStr);
            value = KategorieGiltFuer.getById(entry);
        }

        return value;
    }

    /**
     * Returns the numeric Id as text, built through appendIntString, not the constant's name.
     */
    @Override
    public String toString(){
        return PathAndStringHelpers.appendIntString(new StringBuilder(), "", Id);
    }
}
