package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;

public class DeviceConfigSet extends RequestDataBase
{
	public DeviceConfig[] Configs;
}
