// Stand-in for the NFC callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCNFCDataReceivedListener), which
// no registry serves and the tree's copy of the SDK lacks: KDCReader calls it with each NFC tag read.
package pelvatia.kdc.sdk;

public interface KDCNFCDataReceivedListener {
    void NFCDataReceived(KDCData data);
}
