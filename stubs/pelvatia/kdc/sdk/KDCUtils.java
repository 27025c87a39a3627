// Stand-in for the checksum and block-size helpers of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCUtils),
// which no registry serves. Only the members the SDK's classes call.
package pelvatia.kdc.sdk;

public final class KDCUtils {
    private KDCUtils() {
    }

    /** True when the byte sum of the packet parts, modulo 256, equals the checksum byte. */
    public static boolean mod256(byte[] header, byte[] length, byte[] symbology, byte[] barcode, byte[] trailer,
                                 byte[] checksum) {
        int sum = 0;
        for (byte[] part : new byte[][] {header, length, symbology, barcode, trailer}) {
            if (part != null) {
                for (byte b : part) {
                    sum += b & 0xFF;
                }
            }
        }
        return checksum != null && checksum.length > 0 && (sum & 0xFF) == (checksum[0] & 0xFF);
    }

    /** The size of dataSize bytes once encrypted in whole blocks of blockSize bytes. */
    public static short calculateEncryptionDataSize(int dataSize, int blockSize) {
        if (blockSize <= 0) {
            return (short) dataSize;
        }
        return (short) (((dataSize + blockSize - 1) / blockSize) * blockSize);
    }
}
