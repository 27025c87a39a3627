package de.peltevia.vivendimobil.data.classes;

/**
 * A detail row of a vehicle (Fahrzeug); the master data sync (flag 19) clears these before it saves
 * the vehicles again.
 */
public class FahrzeugDetail extends ObjectDB {
    private static final long serialVersionUID = 1L;

    public Integer FahrzeugId = null;
}
