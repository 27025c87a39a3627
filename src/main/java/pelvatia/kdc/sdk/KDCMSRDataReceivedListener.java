// Missing from the tree's copy of the KDC barcode-reader SDK (no registry serves it): the callback KDCReader
// calls with each magnetic-stripe card read. Kept here rather than under stubs/ because it names the tree's KDCData.
package pelvatia.kdc.sdk;

public interface KDCMSRDataReceivedListener {
    void MSRDataReceived(KDCData data);
}
