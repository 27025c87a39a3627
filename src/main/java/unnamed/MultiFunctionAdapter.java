/*
 * One class implements many single-method callback interfaces from Tink, coil, commons-net, Play
 * services tasks and the app itself. The int kind passed at construction selects the behaviour
 * inside each method. Working branches include the FTP null filter, the list item name lookup,
 * Ed25519 signer and verifier construction, coil listener factories and the filling of choose-list
 * filter builders. The static helpers each build a message and throw a specific exception type.
 */
package unnamed;

import coil.request.ImageRequest;

import coil3.EventListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.subtle.Ed25519Verify;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;
import de.peltevia.vivendimobil5.R;

import io.opentelemetry.sdk.autoconfigure.spi.ConfigurationException;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPFileFilter;
import org.apache.commons.net.ftp.FTPFileFilters;

public final class MultiFunctionAdapter implements KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, EventHandler, AssessmentEntryChangedCallback, EventListener.Factory, coil.EventListener.Factory, FTPFileFilter, Continuation {
    /**
     * Set once at construction; each interface method switches on it, and a value that method does
     * not list falls to its default branch.
     */
    public final int kind;

    public MultiFunctionAdapter(int i) {
        this.kind = i;
    }

    /**
     * Always throws; the message is the object's string form followed by " is shutting down".
     */
    public static void throwShuttingDown(Object obj) {
        throw new RejectedExecutionException(obj + " is shutting down");
    }

    /**
     * Builds the message as str, then obj, obj2, obj3, obj4, obj5 in that order, so ("a=", 1
     * passed as obj, ",b=", 2, "", "") gives "a=1,b=2"; null arguments append "null".
     */
    public static void throwIllegalState(Object obj, String str, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwConfiguration(String str) {
        throw new ConfigurationException(str);
    }

    /**
     * Message is str followed by obj, and th is kept as the cause.
     */
    public static void throwSecurity(Throwable th, Object obj, String str) {
        throw new SecurityException(new StringBuilder(str).append(obj).toString(), th);
    }

    @Override
    public boolean accept(FTPFile fTPFile) {
        switch (this.kind) {
            case 23:
                // library: commons-net (FTPFileFilters)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // Kind 24 accepts every entry except null.
                return Objects.nonNull(fTPFile);
            default:
                // library: commons-net (FTPFileFilters)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public void handle(ParcelableDbObject chooseListItem) {
        // Replaces the item's name with the description looked up by its externalId: kinds 11 and
        // the default use berichtsFilter, and kind 12 uses dateiGroupFilter.
        switch (this.kind) {
            case 11:
                chooseListItem.name = AppServices.berichtsFilter.dao.describeById(chooseListItem.externalId);
                break;
            case 12:
                chooseListItem.name = AppServices.dateiGroupFilter.dao.describeById(chooseListItem.externalId);
                break;
            default:
                int moveMode = EinsatzMove.NO_FLAG;
                chooseListItem.name = AppServices.berichtsFilter.dao.describeById(chooseListItem.externalId);
                break;
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws java.security.GeneralSecurityException {
        switch (this.kind) {
            case 3:
                // Kind 3 builds a signer from a private key, and every other kind builds a
                // verifier from a public key; passing the other key type throws
                // ClassCastException.
                return Ed25519Sign.create((Ed25519PrivateKey) key);
            default:
                return Ed25519Verify.create((Ed25519PublicKey) key);
        }
    }

    @Override
    public coil.EventListener create(ImageRequest imageRequest) {
        // Independent of kind: the factory of no events, as coil's Factory.NONE.
        return coil.EventListener.NONE;
    }

    @Override
    public void onChanged(AssessmentEntryBuilder filterBuilder) {
        // Each kind fills the builder from a different source: 13 adds tours filtered by
        // qualification, 14 adds one fixed setting entry, 16 adds tours that allow assignments, 26
        // adds the current employee, and any other kind adds the vehicles.
        switch (this.kind) {
            case 13: {
                TourRepository tourRepository = AppServices.tourListFilter;
                // The synthetic all-tours entry is added first, so it precedes the sorted real
                // tours.
                Tour tour = tourRepository.createAllToursEntry();
                filterBuilder.addNamedEntry(tour.externalId, tour.Bezeichnung);
                ArrayList list = tourRepository.dao.findAll();
                // Sorts the DAO result in place by the Tour's natural order before filtering.
                Collections.sort(list);
                for (Tour tour2 : (ArrayList<Tour>) list) {
                    KlientAccessManager klientAccessManager = AppContext.employeeModule;
                    boolean hasQualifikation;
                    if (tour2 == null) {
                        hasQualifikation = true;
                    } else {
                        hasQualifikation = klientAccessManager.hasQualifikation(tour2.QualifikationRang);
                    }
                    // A tour is added only if the employee module reports the qualification rank
                    // as met and the tour is not marked subordinate.
                    if (hasQualifikation && !tour2.Untergeordnet) {
                        Integer id = tour2.externalId;
                        // Tag joins short code and name, e.g. Kuerzel "T1" and Bezeichnung "Early"
                        // give "T1 - Early"; the item's name is the short code and its description
                        // the full name.
                        String tag = tour2.Kuerzel + " - " + tour2.Bezeichnung;
                        String kuerzel = tour2.Kuerzel;
                        String bezeichnung = tour2.Bezeichnung;
                        // New items start unselected, with no status, empty notes, zero flags and
                        // mode, and a cleared ext id; kinds 26 and the default build items the
                        // same way.
                        ParcelableDbObject chooseListItem = new ParcelableDbObject();
                        chooseListItem.externalId = id;
                        chooseListItem.selected = false;
                        chooseListItem.statusId = null;
                        chooseListItem.tag = tag;
                        chooseListItem.name = kuerzel;
                        chooseListItem.description = bezeichnung;
                        chooseListItem.notes = "";
                        chooseListItem.flags = 0;
                        chooseListItem.setExtId((Integer) null);
                        chooseListItem.mode = 0;
                        filterBuilder.addEntry(chooseListItem);
                    }
                }
                break;
            }
            case 14:
                // Kind 14 adds exactly one entry: the cross-list setting's id labelled with a
                // localised string from the builder's context.
                filterBuilder.addNamedEntry(UserSetting.UserSettingType.EinsatzlisteUebergreifend.getId(), filterBuilder.context.getString(R.string.klient_massnahme_ansicht_routine));
                break;
            case 16: {
                ArrayList list = new MyArrayList<>();
                // All-tours entry first, then the tours allowing assignments in the order the
                // repository returns them; this branch does not sort.
                list.add(AppServices.tourListFilter.createAllToursEntry());
                list.addAll(TourRepository.getToursAllowingEinsatz());
                for (Tour tour : (ArrayList<Tour>) list) {
                    filterBuilder.addNamedEntry(tour.externalId, tour.Bezeichnung);
                }
                break;
            }
            case 26: {
                // Reads the current employee stored under "CurrentMitarbeiter"; when none is
                // stored, this kind adds no entry.
                Benutzer benutzer = AppServices.hashFilter.getTypedValue("CurrentMitarbeiter", Benutzer.class);
                if (benutzer != null) {
                    Integer iMitarbeiter = benutzer.iMitarbeiter;
                    // Both tag and name come from the employee's toString, and the description
                    // stays empty.
                    String tag = benutzer.toString();
                    String string = benutzer.toString();
                    ParcelableDbObject chooseListItem = new ParcelableDbObject();
                    chooseListItem.externalId = iMitarbeiter;
                    chooseListItem.selected = false;
                    chooseListItem.statusId = null;
                    chooseListItem.tag = tag;
                    chooseListItem.name = string;
                    chooseListItem.description = "";
                    chooseListItem.notes = "";
                    chooseListItem.flags = 0;
                    chooseListItem.setExtId((Integer) null);
                    chooseListItem.mode = 0;
                    filterBuilder.addEntry(chooseListItem);
                }
                break;
            }
            default: {
                MyArrayList list = new MyArrayList<>();
                list.addAll(AppServices.fahrzeugRepository.dao.findAll());
                // Vehicles are sorted by their natural order; the tag is plate and name joined by
                // one space, e.g. "AB 123" and "Van" give "AB 123 Van".
                Collections.sort(list);
                for (Fahrzeug fahrzeug : (MyArrayList<Fahrzeug>) list) {
                    Integer id = fahrzeug.externalId;
                    String tag = fahrzeug.Knz + " " + fahrzeug.getBezeichnung();
                    String knz = fahrzeug.Knz;
                    String bezeichnung = fahrzeug.getBezeichnung();
                    ParcelableDbObject chooseListItem = new ParcelableDbObject();
                    chooseListItem.externalId = id;
                    chooseListItem.selected = false;
                    chooseListItem.statusId = null;
                    chooseListItem.tag = tag;
                    chooseListItem.name = knz;
                    chooseListItem.description = bezeichnung;
                    chooseListItem.notes = "";
                    chooseListItem.flags = 0;
                    chooseListItem.setExtId((Integer) null);
                    chooseListItem.mode = 0;
                    filterBuilder.addEntry(chooseListItem);
                }
                break;
            }
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                // library: tink (Ed25519PrivateKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: tink (Ed25519PrivateKeyManager)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        int kind = this.kind;
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        switch (kind) {
            case 0:
                // library: tink (EciesProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library: tink (Ed25519ProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: tink (Ed25519ProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // library: tink (Ed25519ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 7:
                // library: tink (Ed25519ProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: tink (Ed25519ProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // library: tink (Ed25519ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 28:
                // library: firebase-messaging (FcmBroadcastProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: firebase-messaging (FcmBroadcastProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public EventListener create(coil3.request.ImageRequest imageRequest) {
        // Returns coil3's no-op listener for every kind and request, mirroring the coil 2 factory
        // above.
        return EventListener.NONE;
    }
}
