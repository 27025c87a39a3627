/*
 * Bundles the inputs and the outcome of one limit check for a VitalwertArt: the type and its id,
 * an optional Klient, the value, the unit, general and client-specific limit lists, the matching
 * limit and the result. VitalwertArt.createGrenzwertCheck fills it and hands it to
 * VitalwertArtRepository.evaluateCheck. result starts as OK.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;

// Helper-Klasse
public class VitalwertArtGrenzwertCheck
{
    public VitalwertArt vitalwertArt = null;
    public Integer vitalwertId = null;
    public Klient klient = null;
    public float value = 0.f;
    public String einheit = "";
    public VitalwertCheckResult result = VitalwertCheckResult.OK;
    public VitalwertArtGrenzwert grenzwert = null; // passender/gefundener Grenzwert
    public ArrayList<VitalwertArtGrenzwert> grenzwerte = new ArrayList<>();   // universelle
    public ArrayList<VitalwertArtGrenzwert> grenzwerte_kient = new ArrayList<>(); // klienten-spezifische

    /**
     * Each outcome carries an int id, from 0 for OK up to 4 for MaxWert, which getId() returns.
     */
    public enum VitalwertCheckResult
    {
        OK(0),

        MinWarnWert(1),
        MaxWarnWert(2),

        MinWert(3),
        MaxWert(4);

        int id;

        private VitalwertCheckResult(int id){
            this.id = id;
        }

        public int getId() {
            return id;
        }
    };
}
