/*
 * Maps numeric ids 0 to 3 to where a category is marked important: nowhere, shift handover,
 * emergency sheet, or all of them. The id can be read from the whole InitCont2 string of a
 * GlobalInit.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.AppHelper;
import unnamed.PathAndStringHelpers;

public enum KategorieWichtigFuer {
    Keine(0),
    Schichtuebergabe(1),
    Notfallblatt(2),
    All(3);

    public int Id;

    KategorieWichtigFuer(int id){
        Id= id;
    }

    /**
     * Does a linear search over the constants; any id outside 0 to 3 gives Keine.
     */
    public static KategorieWichtigFuer getById(int id){
        for(KategorieWichtigFuer value: KategorieWichtigFuer.values() ){
            if(value.Id == id){
                return value;
            }
        }

        return KategorieWichtigFuer.Keine;
    }

    /**
     * @return Kategorie aus den Initdaten (Default = Keine)
     */
    public static KategorieWichtigFuer getByBerichtStandard(GlobalInit initObject){
        KategorieWichtigFuer value = KategorieWichtigFuer.Keine;

        if(initObject != null){
            String entryStr = initObject.InitCont2;

            int entry = AppHelper.parseIntOr(Keine.Id, entryStr);
            value = KategorieWichtigFuer.getById(entry);
        }

        return value;
    }

    /**
     * Returns the numeric Id as text, not the constant's name.
     */
    @Override
    public String toString(){
        return PathAndStringHelpers.appendIntString(new StringBuilder(), "", Id);
    }
}
