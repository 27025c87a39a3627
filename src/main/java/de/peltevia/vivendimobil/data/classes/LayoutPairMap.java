/*
 * Pairs an external record id with a layout field type and a device config value, all set in the
 * constructor.
 */
package de.peltevia.vivendimobil.data.classes;

public class LayoutPairMap extends ObjectDB {
	public LayoutPairMap(int externalId, LayoutFeldType feldType, int deviceConfig) {
		this.externalId = externalId;
		FeldType = feldType;
		DeviceConfig = deviceConfig;
	}
	public LayoutFeldType FeldType;
	public int DeviceConfig;
}
