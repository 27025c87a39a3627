/*
 * Describes an element of the plan configuration, and defines the TYP_ codes that
 * EasyplanDomainElement stores in its Typ field. compareTo orders elements by Reihenfolge, and
 * toString returns Bezeichnung, so a list of these elements shows their names.
 */
package de.peltevia.vivendimobil.data.classes;

public class EasyplanKonfigDomainElement extends ObjectDB {
    private static final long serialVersionUID = -6145901995150544126L;

    /**
     * The TYP_ values match the ids in EasyplanKonfigDomainElementTyp: 1, 4, 5, 10 and 31.
     */
    public static final int TYP_DOMAIN = 1;

    public static final int TYP_ZIEL = 4;

    public static final int TYP_MASSNAHME = 5;

    public static final int TYP_MEDIKATION = 10;

    public static final int TYP_Gruppenangebot = 31;

    public Integer KonfigParentId;
    public Integer Typ;
    public Integer ParentId;        // Interne Id des Parent Elementes
    public String Bezeichnung;      // Name
    public Integer TagArt;
    public Integer KonfigModelId;
    public Integer Reihenfolge;
    public boolean IsAutomatisch;
    public boolean IsEval;
    public Integer EvalType;
    public Integer EvalValue;
    public Integer EvalReminder;
    public boolean ShowKonfigBezeichnung = false;
    public boolean OwnGroups;

    /**
     * denotes a placeholder item.
     */
    public boolean IsPlaceholder;

    public EasyplanKonfigDomainElement() {
        super();
    }

    @Override
    public int compareTo(ObjectDB another) {

        // Accepts only this type; any other ObjectDB fails at the cast with a ClassCastException.
        EasyplanKonfigDomainElement konfigElement = (EasyplanKonfigDomainElement) another;
        // If either Reihenfolge is null, the two elements compare as equal; otherwise the order is
        // ascending, so 2 against 5 gives -1.
        if (Reihenfolge != null && konfigElement.Reihenfolge != null) {
            if (konfigElement.Reihenfolge > Reihenfolge)
                return -1;
            else if (konfigElement.Reihenfolge < Reihenfolge)
                return 1;
        }

        return 0;
    }


    @Override
    public String toString() {
        // Returns null when no name was set.
        return Bezeichnung;
    }
}
