/*
 * Implements several unrelated callback interfaces in one class, with the kind given at
 * construction picking the branch inside each method. Two groups of behaviour are worked out here:
 * building Tink signature and hybrid-encryption primitives from typed keys, and filling a filter
 * builder with named entries when it changes. The static helpers build an exception message by
 * plain concatenation and throw it.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;

import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.DienstplanStatus;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class MultiDispatcher implements AssessmentEntryChangedCallback, TrackSelector.InvalidationListener, DrmSessionManager.DrmSessionReference, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Fixed per instance. Each method switches on this same value and sends unmatched kinds to its
     * default branch, so an instance must carry a kind that belongs to the interface its caller
     * uses.
     */
    public final int kind;

    public MultiDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The message is str, then obj's string form, then i cast to a char: str "Bad ", obj "key" and
     * i 46 give "Bad key.". A null obj appears as "null". Like the other helpers it is declared
     * void, so the compiler does not know it always throws, and callers may still need a return or
     * throw after the call.
     */
    public static void throwWithChar(Object obj, int i, String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(obj);
        stringBuilder.append((char) i);
        throw new IllegalStateException(stringBuilder.toString());
    }

    /**
     * Throws with str followed by obj: str "Missing " and obj 5 give "Missing 5".
     */
    public static void throwWithValue(Object obj, String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(obj);
        throw new IllegalStateException(stringBuilder.toString().toString());
    }

    /**
     * Although str is the second parameter, it leads the message, followed by obj, obj2, obj3 and
     * obj4 in that order with no separators.
     */
    public static void throwWithParts(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(obj);
        stringBuilder.append(obj2);
        stringBuilder.append(obj3);
        stringBuilder.append(obj4);
        throw new IllegalStateException(stringBuilder.toString());
    }

    /**
     * Works like throwWithValue with a second value appended right after the first: "a=", 1 and 2
     * give "a=12".
     */
    public static void throwWithPrefix(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 16:
                return EcdsaSignJce.create((EcdsaPrivateKey) key);
            case 17:
                return EcdsaVerifyJce.create((EcdsaPublicKey) key);
            case 22:
                return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
            default:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
        }
    }

    @Override
    public void onChanged(AssessmentEntryBuilder filterBuilder) {
        switch (this.kind) {
            case 0:
                // Kind 0 adds exactly two entries, IST then SOLL, each keyed by the status id and
                // labelled against the builder's context.
                DienstplanStatus dienstplanStatus = DienstplanStatus.IST;
                Integer istStatusId = dienstplanStatus.id;
                Context context = filterBuilder.context;
                filterBuilder.addNamedEntry(istStatusId, dienstplanStatus.getLabel(context));
                dienstplanStatus = DienstplanStatus.SOLL;
                filterBuilder.addNamedEntry(dienstplanStatus.id, dienstplanStatus.getLabel(context));
                return;
            default:
                // Every other kind adds one entry per record returned by
                // choiceTwentyFourth.getAllRecords(), keyed by externalId and labelled with
                // Bezeichnung; no records means no entries. The result is cast to ArrayList, so
                // another list type fails here.
                for (Bereich bereich : (ArrayList<Bereich>) AppServices.choiceTwentyFourth.getAllRecords()) {
                    filterBuilder.addNamedEntry(bereich.externalId, bereich.Bezeichnung);
                }
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 14:
                // library case: com.google.crypto.tink.signature (EcdsaSignKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: com.google.crypto.tink.signature (EcdsaSignKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: com.google.crypto.tink.hybrid (EciesAeadHkdfPrivateKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: com.google.crypto.tink.hybrid (EciesAeadHkdfPrivateKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: com.google.crypto.tink.hybrid (EciesAeadHkdfPrivateKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: com.google.crypto.tink.hybrid (EciesAeadHkdfPrivateKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.hybrid (EciesParameters)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        // library case: androidx.media3.exoplayer.offline (DownloadHelper)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        int i = this.kind;
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        switch (i) {
            case 11:
                // library case: com.google.crypto.tink.signature.internal (EcdsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: com.google.crypto.tink.signature.internal (EcdsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.hybrid.internal (EciesProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        int i = this.kind;
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        switch (i) {
            case 9:
                // library case: com.google.crypto.tink.signature.internal (EcdsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.hybrid.internal (EciesProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public void release() {
        // Holds nothing of its own: releasing only forwards to the library's shared EMPTY
        // reference, whatever the kind.
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 10:
                // library case: com.google.crypto.tink.signature.internal (EcdsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: com.google.crypto.tink.signature.internal (EcdsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: com.google.crypto.tink.hybrid.internal (EciesProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.hybrid.internal (EciesProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 8:
                // library case: com.google.crypto.tink.signature.internal (EcdsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.hybrid.internal (EciesProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
