// Stand-in for the synchronized-data options of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCSyncOptions), which
// no registry serves and the tree's copy of the SDK lacks: what KDCReader attaches to each stored record when it
// formats synchronized data, and the delimiters.
package pelvatia.kdc.sdk;

class KDCSyncOptions {
    boolean _attachSerialNumber = false;
    boolean _attachType = false;
    boolean _attachLocation = false;
    boolean _attachTimestamp = false;
    KDCConstants.DataDelimiter _dataDelimiter = KDCConstants.DataDelimiter.NONE;
    KDCConstants.RecordDelimiter _recordDelimiter = KDCConstants.RecordDelimiter.NONE;
}
