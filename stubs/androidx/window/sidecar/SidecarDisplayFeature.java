// Stand-in for androidx.window.sidecar.SidecarDisplayFeature, part of the OEM sidecar library that devices
// ship and no registry serves. The project only casts to the type, so the class carries no members. No
// SidecarProvider is stood in, so the window library sees no sidecar and never builds one.
package androidx.window.sidecar;

public class SidecarDisplayFeature {
}
