/*
 * Lets one int kind choose behaviour across several single-method interfaces: Tink's registry
 * functions for building primitives and for parsing and serializing keys and parameters, an
 * EventHandler that names a database object, and an AssessmentEntryChangedCallback. Through
 * onChanged, each kind from 20 to 28 except 25, plus a default for all others, fills an
 * AssessmentEntryBuilder with the options of one filter. FilterTree.addFilter and addChild pass
 * such a builder and then take its entries. constructPrimitive builds an HKDF streaming PRF for
 * kinds other than 1, 8 and 15. The static helpers build an exception message and throw.
 */
package unnamed;

import android.content.Context;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtHmacKey;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTypEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class TinkDispatcher implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, AssessmentEntryChangedCallback, EventHandler {
    /**
     * Set once by the constructor and read by every interface method, each with its own case list,
     * so which values matter differs per method.
     */
    public final int kind;

    public TinkDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Joins the prefix and four objects through StringBuilder.append, so a null object appears as
     * the text null, and throws the result with th as cause.
     */
    public static void throwWithMessage(String str, Object obj, Object obj2, Object obj3, Object obj4, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString(), th);
    }

    /**
     * Wraps the message and cause in a GeneralSecurityException and lets it leave a method that
     * declares no checked exceptions. The exception is caught at once and handed to sneakyRethrow,
     * which throws it unchanged, so callers see the checked exception type itself rather than a
     * RuntimeException wrapper.
     */
    public static void throwSecurityException(String str, Throwable th) {
        try {
            throw new GeneralSecurityException(str, th);
        } catch (Throwable th2) {
            // The throw keyword only tells the compiler the method ends here; sneakyRethrow throws
            // before it could return anything.
            throw sneakyRethrow(th2);
        }
    }

    /**
     * Works like throwWithMessage with a single object, except that the cause comes first in the
     * parameter list.
     */
    public static void throwWithDetail(Throwable th, Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    @Override
    public void handle(ParcelableDbObject dbObject) {
        // Overwrites the object's name with the text globalInitAllergieAuspraegungDao.describeById
        // returns for its externalId.
        dbObject.name = DaoHolderMain.globalInitAllergieAuspraegungDao.describeById(dbObject.externalId);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 1:
                // library branch (com.google.crypto.tink.jwt.JwtHmacKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library branch (com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library branch (com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // Any kind other than 1, 8 and 15 ends here, and the key must be an HkdfPrfKey or
                // the cast throws ClassCastException.
                return HkdfStreamingPrf.create((HkdfPrfKey) key);
        }
    }

    @Override
    public void onChanged(AssessmentEntryBuilder formBuilder) {
        // Each case adds its options and returns, so no case runs into the next; addNamedEntry
        // takes the id first and the display text second.
        switch (this.kind) {
            // Two options with ids 0 and 1, each from its own string resource.
            case 20:
                Context context = formBuilder.context;
                formBuilder.addNamedEntry(0, context.getString(R.string.kita_status_alle_betreuungen));
                formBuilder.addNamedEntry(1, context.getString(R.string.kita_status_anwesend));
                return;
            case 21:
                // The five options are first collected as StringValue pairs and then added in one
                // loop. Ids 0 to 4 are fixed here, with 0 for the all entry, instead of being
                // taken from VerordnungArt, whose toString values serve only as the texts.
                AbstractCollection tmp = new MyArrayList<>();
                Context context2 = formBuilder.context;
                tmp.add(new StringValue(context2.getString(R.string.all), 0));
                tmp.add(new StringValue(VerordnungArt.Auftrag.toString(), 1));
                tmp.add(new StringValue(VerordnungArt.Verordnung.toString(), 2));
                tmp.add(new StringValue(VerordnungArt.PeriodischeLeistung.toString(), 3));
                tmp.add(new StringValue(VerordnungArt.Angebot.toString(), 4));
                Iterator inner = tmp.iterator();
                while (inner.hasNext()) {
                    StringValue value = (StringValue) inner.next();
                    formBuilder.addNamedEntry(value.externalId, value.Text);
                }
                return;
            case 22:
                // The leading select-all entry takes its id from the helper's globalInit instead
                // of 0. It is built as a full ParcelableDbObject because its name and tag hold
                // different strings.
                BerichtMassnahmeHelper helper = AppServices.berichtsFilter;
                ArrayList gruppen = helper.getInitsForCategory(KategorieGiltFuer.Klient);
                GlobalInit globalInit = helper.globalInit;
                Integer id = globalInit.externalId;
                String name = formBuilder.context.getString(R.string.filter_view_select_all);
                String tag = formBuilder.context.getString(R.string.alle_berichtskategorien);
                ParcelableDbObject parcel = new ParcelableDbObject();
                parcel.externalId = id;
                // Every other field is set explicitly: not selected, no status, empty description
                // and notes, flags and mode 0, and no extId.
                parcel.selected = false;
                parcel.statusId = null;
                parcel.tag = tag;
                parcel.name = name;
                parcel.description = "";
                parcel.notes = "";
                parcel.flags = 0;
                parcel.setExtId((Integer) null);
                parcel.mode = 0;
                formBuilder.addEntry(parcel);
                // Groups that careReportModule.isReadable rejects are skipped, so the list can end
                // up holding only the select-all entry.
                Iterator iterator = gruppen.iterator();
                while (iterator.hasNext()) {
                    GlobalInit obj = (GlobalInit) iterator.next();
                    if (AppContext.careReportModule.isReadable(obj.externalId)) {
                        formBuilder.addNamedEntry(obj.externalId, obj.toString());
                    }
                }
                return;
            case 23:
                Context context3 = formBuilder.context;
                // Ids 0, 1 and 2 follow the order of the three resources, so the crm_filter_alle
                // option comes last with id 2, unlike kinds 20 and 21.
                formBuilder.addNamedEntry(0, context3.getString(R.string.crm_filter_offen));
                formBuilder.addNamedEntry(1, context3.getString(R.string.crm_filter_erledigt));
                formBuilder.addNamedEntry(2, context3.getString(R.string.crm_filter_alle));
                return;
            case 24:
                AbstractCollection tmp2 = new MyArrayList<>();
                // Starts with an entry for the filter's globalInit, then keeps from dao.findAll
                // only the groups that AccessRightChecker permits for the CrmGruppenPflegebed
                // rights, that are valid, and whose InitCont2 value at position 1, parsed as an
                // int, has the CRMKontaktTypEnum.Klient bit set. All are collected first and added
                // afterwards in one loop.
                CrmKategorienGruppenDao filter = AppServices.groupListFilter;
                Object tmp3 = new StringValue(filter.globalInit.toString(), filter.globalInit.externalId);
                tmp2.add((StringValue) tmp3);
                ArrayList alleGruppen = filter.dao.findAll();
                Iterator outer = alleGruppen.iterator();
                while (outer.hasNext()) {
                    GlobalInit gruppe = (GlobalInit) outer.next();
                    BenutzerRecht.ActionEnum action = BenutzerRecht.ActionEnum.CrmGruppenPflegebed;
                    if (AccessRightChecker.isAccessPermitted(AccessRights.getRights(action), gruppe)) {
                        int usedFor = AppHelper.parseIntOrZero(gruppe.getInitCont2AtPos(1));
                        if (gruppe.isValid() && TextFormatUtils.isBitSet(usedFor, CRMKontaktTypEnum.Klient.Id)) {
                            tmp2.add(new StringValue(gruppe.InitCont, gruppe.externalId));
                        }
                    }
                }
                Iterator inner2 = tmp2.iterator();
                while (inner2.hasNext()) {
                    StringValue value = (StringValue) inner2.next();
                    formBuilder.addNamedEntry(value.externalId, value.Text);
                }
                return;
            case 26:
                Context context4 = formBuilder.context;
                // Two options with ids 1 and 2; no id 0 is offered for this kind.
                formBuilder.addNamedEntry(1, context4.getString(R.string.dateiablage_dokument_name));
                formBuilder.addNamedEntry(2, context4.getString(R.string.date));
                return;
            case 27:
                Context context5 = formBuilder.context;
                // Negative ids are used and added in the order -1, -3, -2, so the display order of
                // the three sections differs from their numeric order.
                formBuilder.addNamedEntry(-1, context5.getString(R.string.klient_einsatz_section_by_tour));
                formBuilder.addNamedEntry(-3, context5.getString(R.string.klient_einsatz_section_by_datum));
                formBuilder.addNamedEntry(-2, context5.getString(R.string.klient_einsatz_section_by_mitarbeiter));
                return;
            case 28:
                Context context6 = formBuilder.context;
                // Two options with ids -1 and -2, each from its own string resource.
                formBuilder.addNamedEntry(-1, context6.getString(R.string.filter_view_platzhalter_ausblenden));
                formBuilder.addNamedEntry(-2, context6.getString(R.string.filter_view_abgebaute_geraete_ausblenden));
                return;
            default:
                // Any kind not named above ends here, including 25 and every kind below 20. It
                // offers a select-all entry with id 0 and the filter_view_geraetetypen_all tag,
                // then one entry for each item globalInitHilfsmittelArtDao.findAll returns.
                ArrayList types = DaoHolderMain.globalInitHilfsmittelArtDao.findAll();
                String name2 = formBuilder.context.getString(R.string.filter_view_select_all);
                String tag2 = formBuilder.context.getString(R.string.filter_view_geraetetypen_all);
                ParcelableDbObject parcel2 = new ParcelableDbObject();
                parcel2.externalId = 0;
                parcel2.selected = false;
                parcel2.statusId = null;
                parcel2.tag = tag2;
                parcel2.name = name2;
                parcel2.description = "";
                parcel2.notes = "";
                parcel2.flags = 0;
                parcel2.setExtId((Integer) null);
                parcel2.mode = 0;
                formBuilder.addEntry(parcel2);
                Iterator iterator1 = types.iterator();
                while (iterator1.hasNext()) {
                    // Each type entry takes the same field defaults as the select-all entry, with
                    // both name and tag set to the type's toString text.
                    GlobalInit type = (GlobalInit) iterator1.next();
                    Integer externalId = type.externalId;
                    String str = type.toString();
                    String tag3 = type.toString();
                    ParcelableDbObject option = new ParcelableDbObject();
                    option.externalId = externalId;
                    option.selected = false;
                    option.statusId = null;
                    option.tag = tag3;
                    option.name = str;
                    option.description = "";
                    option.notes = "";
                    option.flags = 0;
                    option.setExtId((Integer) null);
                    option.mode = 0;
                    formBuilder.addEntry(option);
                }
                return;
        }
    }

    @Override
    public Object get() {
        // library branch (com.google.crypto.tink.jwt.JwtHmacKeyManager): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // The cast runs before the switch, so a Serialization that is not a ProtoKeySerialization
        // fails with ClassCastException whatever the kind.
        ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
        switch (this.kind) {
            case 5:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // As in parseKey, the cast happens before kind is looked at, so another Serialization type
        // fails with ClassCastException.
        ProtoParametersSerialization protoSerialization = (ProtoParametersSerialization) serialization;
        switch (this.kind) {
            case 3:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 2:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so nothing is checked at run time and the
        // throwable leaves as it is. At a call site in a method that declares nothing, Java infers
        // T as RuntimeException, which is why the compiler accepts a checked exception here. The
        // method never returns normally.
        throw (T) thrown;
    }
}
