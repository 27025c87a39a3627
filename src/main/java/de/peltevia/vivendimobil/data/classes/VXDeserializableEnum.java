/*
 * Contract for types that expose a numeric id through getId.
 */
package de.peltevia.vivendimobil.data.classes;

public interface VXDeserializableEnum {
	int getId();
}
