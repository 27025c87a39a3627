/*
 * Enum of the kinds of client-related warnings.
 */
package de.peltevia.vivendimobil.data.classes;

public enum WarningType
{
	KlientBewilligung,
	Verordnung,
    KlientMassnahmenPlanung,
    KlientBemerkungen,
	KlientVitalwert,
    KlientMerkmale,
    KlientAnstehendeEvaluierungen,
    KlientHygiene,
}
