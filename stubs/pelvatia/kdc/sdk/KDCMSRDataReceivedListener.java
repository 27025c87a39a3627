// Stand-in for the card-reader callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCMSRDataReceivedListener),
// which no registry serves and the tree's copy of the SDK lacks: KDCReader calls it with each magnetic-stripe read.
package pelvatia.kdc.sdk;

public interface KDCMSRDataReceivedListener {
    void MSRDataReceived(KDCData data);
}
