/*
 * Keeps the NFC adapter and scan state for an activity, and turns on foreground NFC dispatch for
 * plain-text NDEF messages. enableForeground needs a non-null adapter and the flag set on the
 * shared AppContext.nfcModule. Enabling registers a pending intent back to the same activity,
 * while disabling drops the adapter reference.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;

public final class NfcModule {

    public NfcAdapter mNfcAdapter;
    public boolean mHandelNfc;
    public Tag mScannedTag;
    public String mScannedTagTechlist;
    public boolean mWriterMode;

    public final void enableForeground(MyActivityUIHelper myActivityUIHelper, boolean enable) {
        // Returns without doing anything when no adapter is held or the global flag is clear. In
        // either case, a disable call also leaves the field unchanged.
        if (this.mNfcAdapter == null || !AppContext.nfcModule.isFlagSet()) {
            return;
        }
        if (!enable) {
            // After this, every later enableForeground call returns early at the null check until
            // the field is assigned again.
            this.mNfcAdapter = null;
            return;
        }
        Intent intent = new Intent(myActivityUIHelper, myActivityUIHelper.getClass());
        // SINGLE_TOP sends the tag intent to the running instance instead of starting a new copy
        // of the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent activity = PendingIntent.getActivity(myActivityUIHelper, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        IntentFilter[] intentFilterArr = {new IntentFilter("android.nfc.action.NDEF_DISCOVERED")};
        try {
            // addDataType can throw MalformedMimeTypeException. It is caught and printed, and in
            // that case enableForegroundDispatch is never reached.
            intentFilterArr[0].addDataType("text/plain");
            this.mNfcAdapter.enableForegroundDispatch(myActivityUIHelper, activity, intentFilterArr, null);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NFCModul{mNfcAdapter = ");
        sb.append(this.mNfcAdapter);
        sb.append(", mHandelNfc = ");
        sb.append(this.mHandelNfc);
        sb.append(", mScannedTag = ");
        sb.append(this.mScannedTag);
        sb.append(", mScannedTagTechlist = '");
        sb.append(this.mScannedTagTechlist);
        sb.append("', mWriterMode = ");
        // The helper receives the builder, the writer-mode flag and the closing brace, and its
        // result is returned as the finished string.
        return VectorPathUtils.INSTANCE.appendBooleanChar(sb, this.mWriterMode, '}');
    }
}
