// Stand-in for the POS frame constants of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KPOSConstants), which
// no registry serves. Only the member the SDK's classes read: the two header bytes of an event frame.
package pelvatia.kdc.sdk;

public final class KPOSConstants {
    /** First two bytes of a frame the reader sends on its own (an event); they are this stand-in's own framing. */
    public static final byte[] HEADER_EVT_BYTES = {(byte) 0x45, (byte) 0x56};

    private KPOSConstants() {
    }
}
