// Stand-in for KDCBarcodeDataReceivedListener of the KDC barcode-reader SDK (package pelvatia.kdc.sdk), which
// the tree holds without this interface and no registry serves. The callback KDCReader calls with each scan.
package pelvatia.kdc.sdk;

public interface KDCBarcodeDataReceivedListener {
    void BarcodeDataReceived(KDCData data);
}
