/*
 * Gathers many single-method callback interfaces in one class, with an int flag picking the
 * behaviour inside methods that switch on it. onChanged fills an AssessmentEntryBuilder with
 * selectable entries: sorted non-deleted clients for flag 0, a fixed list of element types for
 * flag 1, and every Fahrzeug row otherwise. handle, constructPrimitive and currentTimeMillis
 * ignore the flag. The static helpers build an exception message by concatenating their arguments
 * and throw it on every call, never returning normally.
 */
package unnamed;

import android.text.Editable;
import android.util.SparseArray;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.streamingaead.internal.LegacyFullStreamingAead;
import com.google.gson.JsonParseException;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElementTyp;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;

import io.intercom.android.sdk.utilities.commons.TimeProvider;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.io.function.IOFunction;

public final class MultiPurposeHandler implements AssessmentEntryChangedCallback, EventHandler, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, TextInclusionStrategy, TextInputLayout.LengthCounter, IOFunction, TimeProvider, Interpolator {
    /**
     * Set once in the constructor; only the switching methods read it, so one instance keeps one
     * behaviour for its whole life.
     */
    public final int flag;

    public MultiPurposeHandler(int i) {
        this.flag = i;
    }

    public static void throwExpectedObject(Object obj) {
        // The value is concatenated, so a null shows as "null" inside the quotes.
        throw new JsonParseException("Expected an object but got \"" + obj + "\".");
    }

    /**
     * The caller's builder is mutated before the throw: obj and then obj2 are appended after
     * whatever prefix it already holds.
     */
    public static void throwIllegalState(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwMismatch(int i, int i2, Object obj, Object obj2, Object obj3) {
        // Concatenation order is obj, obj2, i, obj3, i2; for example (3, 8, "size ", "is ", " but
        // max ") yields "size is 3 but max 8".
        throw new IllegalArgumentException("" + obj + obj2 + i + obj3 + i2);
    }

    public static void throwNumberFormat(String str) {
        throw new NumberFormatException(str);
    }

    public static void throwWithDetails(Object obj, String str, Object obj2, Object obj3, Object obj4, Object obj5) {
        // str becomes the prefix, then obj through obj5 follow in parameter order, so obj comes
        // right after str although it is the first parameter.
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        sb.append(obj5);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwWithPrefix(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        // Same layout as throwWithDetails with one trailing value fewer: str, then obj, obj2,
        // obj3, obj4.
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        // library case: org.apache.commons.io.output (ThresholdingOutputStream)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // A key of any other type fails the cast with ClassCastException rather than
        // GeneralSecurityException.
        return LegacyFullStreamingAead.create((LegacyProtoKey) key);
    }

    @Override
    public final void handle(ParcelableDbObject parcelableDbObject) {
        // Overwrites any existing name with the DAO's description for the entry's externalId.
        parcelableDbObject.name = DaoHolderMain.consilBausteinSitzungInhaltDao.describeById(parcelableDbObject.externalId);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        switch (this.flag) {
            case 6:
                // library case: com.google.crypto.tink.signature.internal (SlhDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.signature.internal (SlhDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        // library case: com.google.crypto.tink.signature.internal (SlhDsaProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.flag) {
            case 5:
                // library case: com.google.crypto.tink.signature.internal (SlhDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.crypto.tink.signature.internal (SlhDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // library case: com.google.crypto.tink.signature.internal (SlhDsaProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // library case: com.google.android.material.textfield (TextInputLayout)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // io.intercom.android.sdk.utilities.commons.TimeProvider
    public final long currentTimeMillis() {
        // Returns the wall clock time whatever the flag.
        return System.currentTimeMillis();
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        switch (this.flag) {
            case 21:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: androidx.constraintlayout.core.state (Transition)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.flag) {
            case 13:
                // library case: androidx.compose.ui.text (TextInclusionStrategy)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: androidx.compose.ui.text (TextInclusionStrategy)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: androidx.compose.ui.text (TextInclusionStrategy)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public final void onChanged(AssessmentEntryBuilder assessmentEntryBuilder) {
        // Declared outside the switch so the case 0 loop can start from it.
        int i = 0;
        switch (this.flag) {
            case 0: {
                int mode = SitzungEdit.noFlags;
                // The clients come from the controller singleton, so this list reflects its
                // current state at the time of the call.
                SparseArray klienten = SitzungEditController.getInstance().klienten;
                ArrayList list = new ArrayList<>();
                // SparseArray keys may have gaps, so values are walked by position with valueAt
                // instead of by key.
                for (; i < klienten.size(); i++) {
                    ObjectDB objectDB = (StringValue) klienten.valueAt(i);
                    // entries flagged as deleted are skipped
                    if (objectDB.ModFlag != 3) {
                        list.add(objectDB);
                    }
                }
                // Natural ordering is used, so the elements must be Comparable to each other or
                // sort throws ClassCastException.
                Collections.sort(list);
                for (StringValue value : (ArrayList<StringValue>) list) {
                    // Entries are added in sorted order, labelled by toString and keyed by
                    // externalId.
                    assessmentEntryBuilder.addNamedEntry(value.externalId, value.toString());
                }
                return;
            }
            case 1:
                // Id 0 carries the localized "all" entry and always comes first, followed by
                // Domain, Ziel and Massnahme in that order.
                assessmentEntryBuilder.addNamedEntry(0, assessmentEntryBuilder.context.getString(de.peltevia.vivendimobil5.R.string.all));
                assessmentEntryBuilder.addNamedEntry(EasyplanKonfigDomainElementTyp.Domain.getId(), EasyplanKonfigDomainElementTyp.Domain.toString());
                assessmentEntryBuilder.addNamedEntry(EasyplanKonfigDomainElementTyp.Ziel.getId(), EasyplanKonfigDomainElementTyp.Ziel.toString());
                assessmentEntryBuilder.addNamedEntry(EasyplanKonfigDomainElementTyp.Massnahme.getId(), EasyplanKonfigDomainElementTyp.Massnahme.toString());
                return;
            default:
                // Reached for every flag except 0 and 1. Rows are added in the order findAll
                // returns them, with no sorting and no ModFlag filtering, unlike case 0.
                for (Fahrzeug fahrzeug : (ArrayList<Fahrzeug>) AppServices.booleanFourth.dao.findAll()) {
                    Integer fahrzeugId = fahrzeug.externalId;
                    // Throws NullPointerException for a row without externalId before any entry is
                    // built, which also stops the rows after it.
                    fahrzeugId.getClass();
                    // The display text joins Knz and getBezeichnung with one space; Knz "K1" and
                    // getBezeichnung() "Bus 2" give "K1 Bus 2".
                    String displayText = fahrzeug.Knz + " " + fahrzeug.getBezeichnung();
                    String knz = fahrzeug.Knz;
                    String bezeichnung = fahrzeug.getBezeichnung();
                    // Every field is set explicitly, so each entry starts unselected, with no
                    // status, empty notes, level 0, mode 0 and a cleared ext id.
                    ParcelableDbObject entry = new ParcelableDbObject();
                    entry.externalId = fahrzeugId;
                    entry.selected = false;
                    entry.statusId = null;
                    entry.tag = displayText;
                    entry.name = knz;
                    entry.description = bezeichnung;
                    entry.notes = "";
                    entry.level = 0;
                    entry.setExtId((Integer) null);
                    entry.mode = 0;
                    // The whole entry object is passed, unlike the id-and-label addNamedEntry
                    // calls in the other cases.
                    assessmentEntryBuilder.addEntry(entry);
                }
                return;
        }
    }
}
