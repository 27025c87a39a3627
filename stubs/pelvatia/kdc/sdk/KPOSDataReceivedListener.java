// Stand-in for the POS reply callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KPOSDataReceivedListener),
// which no registry serves and the tree's copy of the SDK lacks: KDCReader calls it with each payment-terminal reply.
package pelvatia.kdc.sdk;

public interface KPOSDataReceivedListener {
    void POSDataReceived(KPOSData data);
}
