// Missing from the tree's copy of the KDC barcode-reader SDK (no registry serves it): the callback KDCReader
// calls with each payment-terminal (POS) reply. Kept here rather than under stubs/ because it names the tree's KPOSData.
package pelvatia.kdc.sdk;

public interface KPOSDataReceivedListener {
    void POSDataReceived(KPOSData data);
}
