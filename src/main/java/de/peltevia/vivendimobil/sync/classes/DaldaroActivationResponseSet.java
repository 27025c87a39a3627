/*
 * Plain holder for two strings, an activation code and a device id.
 */
package de.peltevia.vivendimobil.sync.classes;

public class DaldaroActivationResponseSet {
    public String ActivationCode;
    public String DaldaroDeviceId;
}
