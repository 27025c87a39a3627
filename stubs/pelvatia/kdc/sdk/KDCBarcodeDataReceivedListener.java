// Stand-in for the scan callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCBarcodeDataReceivedListener),
// which no registry serves and the tree's copy of the SDK lacks: KDCReader calls it with each scan.
package pelvatia.kdc.sdk;

public interface KDCBarcodeDataReceivedListener {
    void BarcodeDataReceived(KDCData data);
}
