// Stand-in for the data callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCDataReceivedListener), which
// no registry serves and the tree's copy of the SDK lacks: KDCReader calls it with each data packet.
package pelvatia.kdc.sdk;

public interface KDCDataReceivedListener {
    void DataReceived(KDCData data);
}
