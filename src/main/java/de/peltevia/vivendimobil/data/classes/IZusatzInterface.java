package de.peltevia.vivendimobil.data.classes;

/**
 * Contract for additional data read as a type with two string and two integer values.
 */
public interface IZusatzInterface {
	int getType();
	String getStringValue1();
	String getStringValue2();
	Integer getIntValue1();
	Integer getIntValue2();
}
