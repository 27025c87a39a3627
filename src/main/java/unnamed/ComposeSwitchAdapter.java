/*
 * Bundles many small single-method implementations behind one int mode. They include collection
 * factories for Gson, a ChaCha20-Poly1305 primitive factory for Tink, a Firebase registrar
 * processor, a camera focus-state getter, an empty Compose cancel handle, and filter-list builders
 * that fill an AssessmentEntryBuilder. The mode set in the constructor is read by construct and
 * onChanged to pick a branch. Static helpers append a value to a message and throw, using
 * sneakyThrow to raise checked exceptions without declaring them.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.arch.core.util.Function;
import androidx.camera.view.TapToFocusInfo;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoKlient;
import de.peltevia.vivendimobil5.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.apache.commons.imaging.ImageWriteException;

public final class ComposeSwitchAdapter implements AssessmentEntryChangedCallback, ComponentRegistrarProcessor, CancellationHandle, Function, ParametersParser.ParametersParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, KeyParser.KeyParsingFunction, KeySerializer.KeySerializationFunction, DoubleFunction, ObjectConstructor {
    /**
     * Read by construct to choose among 26, 27, 28 and the rest, and by onChanged to choose among
     * 11, 12, 13 and the rest. One instance therefore serves whichever interface its mode was
     * built for.
     */
    public final int switching_field;

    public ComposeSwitchAdapter(int i) {
        this.switching_field = i;
    }

    /**
     * The text is message followed by String.valueOf(obj), so a null obj appends "null". For
     * example ("x", "bad: ") gives "bad: x". These helpers never return.
     */
    public static void throwAssertionError(Object obj, String message) {
        throw new AssertionError(message.concat(String.valueOf(obj)));
    }

    public static void throwImageWriteException(String message) {
        // ImageWriteException is checked, so sneakyThrow raises it without a throws clause on this
        // method. The outer throw is never reached because sneakyThrow throws first.
        throw sneakyThrow(new ImageWriteException(message));
    }

    public static void throwRuntimeException(Object obj, String message) {
        // RuntimeException is unchecked, so it is thrown directly. The message is built the same
        // way as in the other helpers, for example ("7", "id ") gives "id 7".
        throw new RuntimeException(message.concat(String.valueOf(obj)));
    }

    public static void throwIllegalArgumentException(Object obj, String message) {
        String fullMessage = message.concat(String.valueOf(obj));
        throw new IllegalArgumentException(fullMessage);
    }

    public static void throwGeneralSecurityException(Object obj, String message) {
        // Uses the same sneakyThrow route as above so the checked GeneralSecurityException escapes
        // a method that declares nothing.
        throw sneakyThrow(new GeneralSecurityException(message.concat(String.valueOf(obj))));
    }

    public static void throwJsonIOException(Object obj, String message) {
        // JsonIOException is unchecked, so no sneakyThrow is needed.
        throw new JsonIOException(message.concat(String.valueOf(obj)));
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // The argument must be a TapToFocusInfo; anything else throws ClassCastException.
        return ((TapToFocusInfo) obj).getFocusState();
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
        // the empty handle of the Compose runtime: cancelling it does nothing
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Each call returns a new empty container. Mode 26 gives a TreeMap, 27 a
        // ConcurrentHashMap, 28 a ConcurrentSkipListMap, and any other mode an ArrayList, so mode
        // 5 or 0 both yield an empty ArrayList.
        int i = this.switching_field;
        if (i == 26) {
            return new TreeMap();
        }
        if (i != 27) {
            if (i != 28) {
                return new ArrayList();
            }
            return new ConcurrentSkipListMap();
        }
        return new ConcurrentHashMap();
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws java.security.GeneralSecurityException {
        // The key must be a ChaCha20Poly1305Key, or the cast throws. Tink's create builds the AEAD
        // primitive from it and may raise GeneralSecurityException.
        return com.google.crypto.tink.subtle.ChaCha20Poly1305.create((ChaCha20Poly1305Key) key);
    }

    @Override // unnamed.AssessmentEntryChangedCallback
    public void onChanged(AssessmentEntryBuilder filterBuilder) {
        // Declared outside the try so the catch block can still close the cursor if the query or a
        // later step throws.
        Cursor cursorRawQuery = null;
        switch (this.switching_field) {
            case 11:
                // Mode 11 lists the shared all-filter entry first, then one entry per distinct
                // pflegestatus value found in the klient table.
                GlobalInit globalInit = AppServices.allFilter.init;
                // Changes the shared all-filter object in place; the next line then adds it as the
                // first list item, using its toString and externalId.
                globalInit.InitCont = Global.appContext.getString(R.string.all);
                MyArrayList myArrayList = new MyArrayList();
                myArrayList.add(new StringValue(globalInit.toString(), globalInit.externalId));
                DaoKlient daoKlient = (DaoKlient) AppServices.contactFilter.dao;
                daoKlient.getClass();
                MyArrayList myArrayList2 = new MyArrayList();
                try {
                    // The query aliases pflegestatus as _id, so column 1, read below, holds the
                    // status value itself.
                    cursorRawQuery = daoKlient.getDatabase().rawQuery("SELECT DISTINCT pflegestatus  as _id, pflegestatus FROM klient", null);
                    // A null or empty cursor is closed here and leaves myArrayList2 empty, so only
                    // the all entry reaches the builder.
                    if (cursorRawQuery == null || cursorRawQuery.getCount() == 0) {
                        if (cursorRawQuery != null) {
                            cursorRawQuery.close();
                        }
                    } else {
                        cursorRawQuery.moveToFirst();
                        // i numbers rows from 1 and is passed as the third StringValue argument.
                        // It advances even when a row is skipped, so the numbers follow cursor
                        // position.
                        int i = 1;
                        while (!cursorRawQuery.isAfterLast()) {
                            try {
                                // A row whose status cannot be read as an int is dropped by the
                                // empty catch, and the loop moves on.
                                myArrayList2.add(new StringValue("", cursorRawQuery.getInt(1), i));
                            } catch (Exception unused) {
                            }
                            cursorRawQuery.moveToNext();
                            i++;
                        }
                        cursorRawQuery.close();
                    }
                    Iterator it = myArrayList2.iterator();
                    while (it.hasNext()) {
                        StringValue stringValue = (StringValue) it.next();
                        // Replaces each empty Text with the description that describeById returns
                        // for that status value.
                        stringValue.Text = AppServices.allFilter.dao.describeById(stringValue.Value);
                        myArrayList.add(stringValue);
                    }
                    Iterator it2 = myArrayList.iterator();
                    while (it2.hasNext()) {
                        StringValue stringValue2 = (StringValue) it2.next();
                        // Entries reach the builder in list order: the all entry first, then the
                        // statuses in cursor order.
                        filterBuilder.addNamedEntry(stringValue2.externalId, stringValue2.Text);
                    }
                    break;
                } catch (Throwable th) {
                    if (cursorRawQuery != null) {
                        cursorRawQuery.close();
                    }
                    // Rethrows after closing, so a query failure still reaches the caller and no
                    // cursor stays open.
                    throw th;
                }
            case 12:
                // Mode 12 fills the builder's own entries list with client groups, sorts it, then
                // inserts two fixed groups at the top.
                MyArrayList myArrayList3 = filterBuilder.entries;
                Context context = filterBuilder.context;
                SyncItemState filterItem = filterBuilder.provider;
                ArrayList arrayListFindAll = AppServices.klientGroupFilter.dao.findAll();
                Iterator it3 = arrayListFindAll.iterator();
                while (it3.hasNext()) {
                    KlientGruppe klientGruppe = (KlientGruppe) it3.next();
                    // Groups with no KlientIds are skipped entirely.
                    if (!klientGruppe.KlientIds.isEmpty()) {
                        String string = context.getString(R.string.klient_gruppen_filter_anzahl, klientGruppe.Name, Integer.valueOf(klientGruppe.KlientIds.size()));
                        Long l = klientGruppe.ext_id;
                        // A null or non-negative ext_id becomes a plain named entry. A negative
                        // ext_id becomes a ParcelableDbObject that carries the group id, the
                        // provider's form id and icon_wohnbereich in mode.
                        if (l == null || l.longValue() >= 0) {
                            filterBuilder.addNamedEntry(klientGruppe.externalId, string);
                        } else {
                            Integer gruppeId = klientGruppe.externalId;
                            Integer extId = klientGruppe.getExtId();
                            int iconId = R.id.icon_wohnbereich;
                            ParcelableDbObject chooseListItem = new ParcelableDbObject();
                            chooseListItem.externalId = gruppeId;
                            chooseListItem.selected = false;
                            Integer formId = filterItem.formId;
                            // getClass throws NullPointerException when the provider has no form
                            // id, before any item is built.
                            formId.getClass();
                            chooseListItem.statusId = formId;
                            chooseListItem.tag = string;
                            chooseListItem.name = string;
                            chooseListItem.description = "";
                            chooseListItem.notes = "";
                            chooseListItem.level = 0;
                            chooseListItem.setExtId(extId);
                            chooseListItem.mode = iconId;
                            myArrayList3.add(chooseListItem);
                        }
                    }
                }
                // Sorts with filterBuilder.buffer before the two fixed rows are inserted, so those
                // rows stay at positions 0 and 1 whatever the comparator does.
                myArrayList3.sort(filterBuilder.buffer);
                int countFormatRes = R.string.klient_gruppen_filter_anzahl;
                Object[] objArr = new Object[2];
                KlientGruppeIdResolver klientGruppeIdResolver = AppServices.klientGroupFilter;
                KlientGruppe klientGruppe2 = klientGruppeIdResolver.lastGruppe;
                objArr[0] = klientGruppe2.Name;
                // lastGruppe ("Eigene Klienten") counts the own clients, the ones its filter takes.
                AppContext.employeeModule.loadAccessibleKlients();
                objArr[1] = Integer.valueOf(AppContext.employeeModule.accessibleKlients.size());
                String string2 = context.getString(countFormatRes, objArr);
                int currentCountFormatRes = R.string.klient_gruppen_filter_anzahl;
                Object[] objArr2 = new Object[2];
                KlientGruppe klientGruppe3 = klientGruppeIdResolver.currentGruppe;
                objArr2[0] = klientGruppe3.Name;
                // The current group's count is the size of klientsById. Unlike the last group's
                // count above, it triggers no reload.
                objArr2[1] = Integer.valueOf(AppContext.employeeModule.klientsById.size());
                String string3 = context.getString(currentCountFormatRes, objArr2);
                Integer lastGruppeId = klientGruppeIdResolver.lastGruppe.externalId;
                Integer formId = filterItem.formId;
                formId.getClass();
                ParcelableDbObject chooseListItem2 = new ParcelableDbObject();
                chooseListItem2.externalId = lastGruppeId;
                chooseListItem2.selected = false;
                chooseListItem2.statusId = formId;
                chooseListItem2.tag = string2;
                chooseListItem2.name = string2;
                chooseListItem2.description = "";
                chooseListItem2.notes = "";
                chooseListItem2.level = 0;
                chooseListItem2.setExtId((Integer) null);
                chooseListItem2.mode = 0;
                // The last group goes in at 0 and the current group at 1, so the final order is
                // last group, current group, then the sorted groups. For example, three surviving
                // groups give five items.
                myArrayList3.add(0, chooseListItem2);
                Integer currentGruppeId = klientGruppe3.externalId;
                int favoritIconId = R.id.icon_favorit;
                Integer currentFormId = filterItem.formId;
                currentFormId.getClass();
                ParcelableDbObject chooseListItem3 = new ParcelableDbObject();
                chooseListItem3.externalId = currentGruppeId;
                chooseListItem3.selected = false;
                chooseListItem3.statusId = currentFormId;
                chooseListItem3.tag = string3;
                chooseListItem3.name = string3;
                chooseListItem3.description = "";
                chooseListItem3.notes = "";
                chooseListItem3.level = 0;
                chooseListItem3.setExtId((Integer) null);
                // Only the current-group row carries the favourite icon; the last-group row keeps
                // mode 0.
                chooseListItem3.mode = favoritIconId;
                myArrayList3.add(1, chooseListItem3);
                break;
            case 13:
                // Mode 13 starts with a select-all entry, then adds each trait from the second dao
                // whose Bereich is a readable group. The getClass call throws NullPointerException
                // if dateRangeNineteenth is null, before anything is added.
                AppServices.dateRangeNineteenth.getClass();
                filterBuilder.addNamedEntry(SyncDao.createAllFilter().externalId, filterBuilder.context.getString(R.string.filter_view_select_all));
                MyArrayList myArrayList4 = new MyArrayList();
                Iterator it4 = DaoHolderMain.globalInitKlientMerkmalgruppeDao.findAll().iterator();
                while (it4.hasNext()) {
                    GlobalInit globalInit2 = (GlobalInit) it4.next();
                    // Collects the ids of the groups that pass hasReadAtLeast; these ids gate the
                    // traits below.
                    if (AppContext.clientTraitsModule.hasReadAtLeast(globalInit2)) {
                        myArrayList4.add(globalInit2.externalId);
                    }
                }
                Iterator it5 = DaoHolderMain.globalInitKlientMerkmalDao.findAll().iterator();
                while (it5.hasNext()) {
                    GlobalInit globalInit3 = (GlobalInit) it5.next();
                    // A trait with a null Bereich is always listed. Otherwise its Bereich must be
                    // one of the readable group ids, so a trait whose group is unreadable is left
                    // out.
                    if (myArrayList4.contains(globalInit3.Bereich) || globalInit3.Bereich == null) {
                        filterBuilder.addNamedEntry(globalInit3.externalId, globalInit3.toString());
                    }
                }
                break;
            default:
                // Any other mode rebuilds the Leistung tree. It loads rows matching IstGruppe=1
                // ordered by Kuerzel, puts the repository root first, links each row to its
                // parent, and then flattens the tree into indented entries.
                LeistungRepository leistungRepository = AppServices.LeistungRepository;
                ArrayList<Leistung> leistungGruppen = leistungRepository.dao.findList("IstGruppe=1", "Kuerzel", null);
                leistungGruppen.add(0, leistungRepository.leistung);
                Leistung leistung = leistungRepository.leistung;
                // Clears the root's child lists before linking, so calling this again rebuilds the
                // tree instead of appending duplicate children.
                leistung.ChildGruppen.clear();
                leistung.ChildLeistungen.clear();
                MyArrayList myArrayList5 = new MyArrayList();
                myArrayList5.addAll(leistungGruppen);
                Leistung leistung2 = null;
                for (Leistung leistung3 : leistungGruppen) {
                    // Reuses the last parent while consecutive rows share a ParentId and calls
                    // find only when it changes. For ParentIds 5, 5, 7, find runs for 5 and for 7.
                    // A row with no matching parent stays unlinked.
                    if (leistung2 == null || leistung2.externalId.intValue() != leistung3.ParentId) {
                        leistung2 = (Leistung) myArrayList5.find(leistung3.ParentId);
                    }
                    if (leistung2 != null) {
                        leistung3.Parent = leistung2;
                        // Rows with IstGruppe 1 become child groups, and all others become child
                        // Leistungen of the same parent.
                        if (leistung3.IstGruppe == 1) {
                            leistung2.ChildGruppen.add(leistung3);
                        } else {
                            leistung2.ChildLeistungen.add(leistung3);
                        }
                    }
                }
                MyArrayList myArrayList6 = new MyArrayList();
                // Entries are emitted in the order collectDescendants places them in myArrayList6,
                // starting from the root.
                LeistungRepository.collectDescendants(myArrayList6, leistung);
                Iterator it6 = myArrayList6.iterator();
                while (it6.hasNext()) {
                    Leistung leistung4 = (Leistung) it6.next();
                    Integer leistungId = leistung4.externalId;
                    // Throws NullPointerException for a Leistung without an id, which aborts the
                    // remaining entries.
                    leistungId.getClass();
                    String bezeichnung = leistung4.Bezeichnung;
                    // Caps the indent at 8: a Leistung at level 11 is shown at level 8, and one at
                    // level 3 stays at 3.
                    int iMin = Math.min(leistung4.getLevel(), 8);
                    ParcelableDbObject chooseListItem4 = new ParcelableDbObject();
                    chooseListItem4.externalId = leistungId;
                    chooseListItem4.selected = false;
                    chooseListItem4.statusId = null;
                    chooseListItem4.tag = bezeichnung;
                    chooseListItem4.name = bezeichnung;
                    chooseListItem4.description = "";
                    chooseListItem4.notes = "";
                    chooseListItem4.level = iMin;
                    chooseListItem4.setExtId((Integer) null);
                    chooseListItem4.mode = 0;
                    filterBuilder.addEntry(chooseListItem4);
                }
                break;
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // library: tink (ChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) {
        // library: tink (ChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as getComponents gives it, with nothing filtered
        // or added.
        return componentRegistrar.getComponents();
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        int i = this.switching_field;
        if (i == 3) {
            // library: tink (ChaCha20Poly1305KeyManager)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        // library: tink (ChaCha20Poly1305KeyManager)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // library: tink (ChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) {
        // library: tink (ChaCha20Poly1305ProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        switch (this.switching_field) {
            case 17:
                // library: compose ui-graphics (ColorSpaces)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library: compose ui-graphics (ColorSpaces)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library: compose ui-graphics (ColorSpaces)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library: compose ui-graphics (ColorSpaces)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library: compose ui-graphics (ColorSpaces)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: compose ui-graphics (ColorSpaces)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates, while
        // callers see only an unchecked inferred type.
        throw (T) thrown;
    }
}
