// Stand-in for the GPS callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCGPSDataReceivedListener), which
// no registry serves and the tree's copy of the SDK lacks: KDCReader calls it with each packet that carries GPS data.
package pelvatia.kdc.sdk;

public interface KDCGPSDataReceivedListener {
    void GPSDataReceived(KDCData data);
}
