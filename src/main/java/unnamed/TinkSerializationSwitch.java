package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSiv;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;

import de.peltevia.vivendimobil.data.classes.Verordnung;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ConcurrentModificationException;

/**
 * One class stands in for many single-method callbacks, and kind picks the branch. Kinds 0, 1,
 * 6–9, 11 and 17 serve get; 2 and 12 serializeParameters; 3 and 13 parseParameters; 4 and 14
 * serializeKey; 5 and 15 parseKey; 10 constructPrimitive; 28 invoke. Any kind not named in a
 * method takes that method's default branch.
 */
public final class TinkSerializationSwitch implements TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, AesGcmSiv.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, EventHandler, Arrangement.SpacingAlignmentCalculator, ListenerSet.Event
{
    /**
     * Fixed at construction, so the branch is chosen once per instance.
     */
    public final int kind;

    public TinkSerializationSwitch(int i) {
        this.kind = i;
    }

    public static void throwConcurrentModification() {
                throw new ConcurrentModificationException();
    }

    /**
     * The message is str followed by the object's string form. For example, "bad: " and 5 give
     * "bad: 5".
     */
    public static void throwIllegalState(Object object, String str) {
                throw new IllegalStateException(str + object);
    }

    public static void throwAssertionError() {
                throw new AssertionError();
    }

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        // library branch (androidx.compose.foundation.layout.Arrangement): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void handle(ParcelableDbObject parcelableDbObject) {
        // The lookup result is used without a check, so externalId must name an existing
        // Verordnung.
        Verordnung verordnung = AppServices.jkFilterMain.loadVerordnungWithLeistungen(parcelableDbObject.externalId);
        parcelableDbObject.name = verordnung.toString();
        parcelableDbObject.description = TextFormatUtils.formatPeriodWithTime(verordnung, true, false);
    }

    @Override
    public Object constructPrimitive(Key key) throws java.security.GeneralSecurityException {
        // Only kind 10 builds AES-GCM-SIV. Every other kind casts to AesSivKey, so a key of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 10:
                return com.google.crypto.tink.aead.subtle.AesGcmSiv.create((AesGcmSivKey) key);
            default:
                // library branch (com.google.crypto.tink.daead.AesSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // library branch (com.google.crypto.tink.aead.AesGcmKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library branch (com.google.crypto.tink.aead.AesGcmKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmSiv): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library branch (com.google.crypto.tink.aead.AesGcmSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library branch (com.google.crypto.tink.aead.AesGcmSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library branch (com.google.crypto.tink.aead.AesGcmSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library branch (com.google.crypto.tink.aead.AesGcmSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library branch (com.google.crypto.tink.daead.AesSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.daead.AesSivKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kind 28 reports an underrun. Every other kind reports a release to the listener.
        switch (this.kind) {
            case 28:
                ((AudioOutput.Listener) obj).onUnderrun();
                return;
            default:
                ((AudioOutput.Listener) obj).onReleased();
                return;
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // This picks GCM for kind 5, GCM-SIV for 15, and SIV otherwise. Each parser expects a
        // ProtoKeySerialization.
        switch (this.kind) {
            case 5:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.daead.internal.AesSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        switch (this.kind) {
            case 3:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.daead.internal.AesSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // The key is cast to the class matching the branch. A mismatched key type throws
        // ClassCastException.
        switch (this.kind) {
            case 4:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.daead.internal.AesSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Kind 2 serializes GCM parameters and kind 12 GCM-SIV. Any other kind expects
        // AesSivParameters.
        switch (this.kind) {
            case 2:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library branch (com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.daead.internal.AesSivProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
