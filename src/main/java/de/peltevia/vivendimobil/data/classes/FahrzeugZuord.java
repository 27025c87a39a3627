package de.peltevia.vivendimobil.data.classes;

/**
 * The assignment of a vehicle (Fahrzeug) to an employee and a tour; the master data sync (flag 19)
 * clears these before it saves the vehicles again.
 */
public class FahrzeugZuord extends ObjectDB {
    private static final long serialVersionUID = 1L;

    public Integer FahrzeugId = null;
    public Integer MitarbeiterId = null;
    public Integer TourId = null;
}
