// Missing from the tree's copy of the KDC barcode-reader SDK (no registry serves it): the options KDCReader
// applies when it formats synchronized (stored) data: what each record carries and the delimiters. Kept here
// rather than under stubs/ because it names the tree's KDCConstants.
package pelvatia.kdc.sdk;

class KDCSyncOptions {
    boolean _attachSerialNumber = false;
    boolean _attachType = false;
    boolean _attachLocation = false;
    boolean _attachTimestamp = false;
    KDCConstants.DataDelimiter _dataDelimiter = KDCConstants.DataDelimiter.NONE;
    KDCConstants.RecordDelimiter _recordDelimiter = KDCConstants.RecordDelimiter.NONE;
}
