package de.peltevia.vivendimobil.data.classes;

/**
 * Contract for a client record that is valid over a date range and has a status.
 */
public interface IVerlauf {
	Integer getKlientId();
	MyDateTime getAbDatum();
	MyDateTime getBisDatum();
	int getStatus();
}
