// Stand-in for the command interface of the KDC barcode-reader SDK (pelvatia.kdc.sdk.IKDCCommand), which no
// registry serves: what a command hands the connection to send.
package pelvatia.kdc.sdk;

public interface IKDCCommand {
    byte[] GetCommandBytes();
}
