/*
 * Provides one object that implements many callback interfaces, with the integer kind choosing
 * what each callback does. onChanged fills an AssessmentEntryBuilder with the option list for one
 * filter, built from string resources, fixed ids and rows read through DaoHolderMain and
 * AppServices. handle sets a ParcelableDbObject's name from a lookup keyed by its externalId, and
 * test keeps non-zero Integers. Every method reads the same kind value, so a number chosen for one
 * interface also decides the branch taken if the object is handed to another.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.runtime.ShouldPauseCallback;
import android.graphics.Path;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext;
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import io.reactivex.functions.Predicate;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Its only field is the final kind, so an instance carries no other state and behaves the same on
 * every call.
 */
public final class ResourceFilterOptions implements AssessmentEntryChangedCallback, EventHandler, Predicate, PrimitiveConstructor.PrimitiveConstructionFunction, ShouldPauseCallback, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, LineCartesianLayer.PointConnector, CallbackToFutureAdapter.Resolver {
    // Selects the behaviour of the switching callbacks below.
    public final int kind;

    /**
     * The constructor only stores i and never checks it against the cases, so an unlisted value
     * takes the default branch of handle or onChanged; for example, 17 in onChanged yields the
     * wunde_alle_kennzeichen list.
     */
    public ResourceFilterOptions(int i) {
        this.kind = i;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // library branch (androidx.work.ListenableWorker): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Replaces chooseListItem.name with a description of the record whose id is
     * chooseListItem.externalId. Kinds 7, 8, 9 and 21 each use their own source, and any other
     * kind uses AppServices.dateRangeEighteenth.
     */
    @Override
    public final void handle(ParcelableDbObject chooseListItem) {
        switch (this.kind) {
            case 7:
                chooseListItem.name = DaoHolderMain.globalInitKlientMerkmalDao.describeById(chooseListItem.externalId);
                return;
            case 8:
                chooseListItem.name = AppServices.globalInitSonderstatusService.describeRecord(chooseListItem.externalId);
                return;
            case 9:
                chooseListItem.name = AppServices.leistungsRepository.describeRecord(chooseListItem.externalId);
                return;
            case 21:
                // Case 21 reads the GlobalInit record itself and uses its toString as the name,
                // instead of calling a describe method.
                GlobalInit globalInit = (GlobalInit) AppServices.dateRangeSecond.dao.findById(chooseListItem.externalId);
                // A missing record or empty text returns early, so the item keeps its previous
                // name; the other cases assign the lookup result without such a check.
                if (globalInit == null || TextUtils.isEmpty(globalInit.toString())) {
                    return;
                }
                chooseListItem.name = globalInit.toString();
                return;
            default:
                chooseListItem.name = AppServices.dateRangeEighteenth.describeRecord(chooseListItem.externalId);
                return;
        }
    }

    @Override
    public final void connect(CartesianDrawingContext cartesianDrawingContext, Path path, float f, float f2, float f3, float f4) {
        // library case (the connector's default drawing is not public in the served Vico core); the app uses this object as no connector
        throw new IllegalStateException("unreachable: library case");
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 19:
                // library branch (com.google.crypto.tink.aead.KmsAeadKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    /**
     * Each case appends the options for one filter in the order written, mixing fixed ids with
     * rows loaded while the case runs. Any kind without its own case falls to the default list.
     */
    @Override
    public final void onChanged(AssessmentEntryBuilder filterBuilder) {
        switch (this.kind) {
            // Case 0 lists four user-setting toggles keyed by UserSettingType ids and has no
            // select-all row.
            case 0:
                Integer id = UserSetting.UserSettingType.HeutigeMassnahmenAbgezeichnet.getId();
                Context context = filterBuilder.context;
                filterBuilder.addNamedEntry(id, context.getString(R.string.klient_massnahme_ansicht_abgezeichnet));
                filterBuilder.addNamedEntry(UserSetting.UserSettingType.HeutigeMassnahmenWriteOnly.getId(), context.getString(R.string.klient_massnahme_ansicht_writeonly));
                filterBuilder.addNamedEntry(UserSetting.UserSettingType.HeutigeMassnahmenRoutine.getId(), context.getString(R.string.klient_massnahme_ansicht_routine));
                filterBuilder.addNamedEntry(UserSetting.UserSettingType.HeutigeMassnahmenBesonderes.getId(), context.getString(R.string.massnahmen_list_filter_besonderes));
                return;
            case 1:
                // The select-all row takes provider.level as its id, whereas cases 10, 13, 14 and
                // the default give it 0.
                int i = filterBuilder.provider.level;
                Context context2 = filterBuilder.context;
                String string = context2.getString(R.string.filter_view_select_all);
                String string2 = context2.getString(R.string.filter_view_massnahmentypen_all);
                // A full ParcelableDbObject is built instead of addNamedEntry so that tag can differ
                // from the displayed name.
                ParcelableDbObject chooseListItem = new ParcelableDbObject();
                chooseListItem.externalId = Integer.valueOf(i);
                chooseListItem.selected = false;
                chooseListItem.statusId = null;
                chooseListItem.tag = string2;
                chooseListItem.name = string;
                chooseListItem.description = "";
                chooseListItem.notes = "";
                chooseListItem.flags = 0;
                chooseListItem.setExtIdNull();
                chooseListItem.mode = 0;
                filterBuilder.addEntry(chooseListItem);
                // Built-in and stored rows go into one list so that a single loop adds them,
                // labelled by InitCont rather than by toString as in case 2. The two built-in rows
                // have ids -2 then -1 and come before every stored globalInitMassnahmeArtDao row.
                ArrayList arrayList = new ArrayList();
                GlobalInit.GlobalInitType globalInitType = GlobalInit.GlobalInitType.MASSNAHME_ART;
                arrayList.add(new GlobalInit(Integer.valueOf(-2), context2.getString(R.string.massnahmen_list_filter_medikation), globalInitType));
                arrayList.add(new GlobalInit(Integer.valueOf(-1), context2.getString(R.string.massnahmen_list_filter_ohne_art), globalInitType));
                arrayList.addAll(DaoHolderMain.globalInitMassnahmeArtDao.findAll());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    GlobalInit globalInit = (GlobalInit) it.next();
                    filterBuilder.addNamedEntry(globalInit.externalId, globalInit.InitCont);
                }
                return;
            case 2:
                ArrayList arrayList2 = new ArrayList();
                Context context3 = filterBuilder.context;
                GlobalInit.GlobalInitType globalInitType2 = GlobalInit.GlobalInitType.SCHICHT;
                // Case 2 puts -1 before -2, the reverse of case 1, and then adds every row from
                // globalInitWithTimeSchichtDao, labelled by toString.
                arrayList2.add(new GlobalInit(Integer.valueOf(-1), context3.getString(R.string.filter_alle_schichten), globalInitType2));
                arrayList2.add(new GlobalInit(Integer.valueOf(-2), context3.getString(R.string.filter_alle_schichten_dynamisch), globalInitType2));
                arrayList2.addAll(DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    GlobalInit globalInit2 = (GlobalInit) it2.next();
                    filterBuilder.addNamedEntry(globalInit2.externalId, globalInit2.toString());
                }
                return;
            case 3:
                // The All and None options come from FilterLocationOption, so their ids are that
                // enum's codes rather than literals written here.
                FilterLocationOption areaFilterOption = FilterLocationOption.All;
                filterBuilder.addNamedEntry(areaFilterOption.code, areaFilterOption.label);
                FilterLocationOption areaFilterOption2 = FilterLocationOption.None;
                filterBuilder.addNamedEntry(areaFilterOption2.code, areaFilterOption2.label);
                Iterator it3 = DaoHolderMain.globalInitMassnahmenOrteDao.findAll().iterator();
                while (it3.hasNext()) {
                    GlobalInit globalInit3 = (GlobalInit) it3.next();
                    // Stored rows are keyed by Bereich, not externalId, so two rows that share a
                    // Bereich produce entries with the same id.
                    filterBuilder.addNamedEntry(globalInit3.Bereich, globalInit3.toString());
                }
                return;
            case 4:
                // -1 is the all option and comes before the ids returned by
                // MedikamentVerordnungKnz.getStellweisen().
                filterBuilder.addNamedEntry(-1, filterBuilder.context.getString(R.string.filter_view_stellweisen_all));
                Iterator it4 = MedikamentVerordnungKnz.getStellweisen().iterator();
                while (it4.hasNext()) {
                    MedikamentVerordnungKnz medikamentVerordnungKnz = (MedikamentVerordnungKnz) it4.next();
                    filterBuilder.addNamedEntry(medikamentVerordnungKnz.getId(), medikamentVerordnungKnz.toString());
                }
                return;
            case 5:
                // Cases 5, 6 and 12 are fixed lists whose ids count up from 0 and whose labels
                // come only from string resources; nothing is read from storage.
                Integer num = 0;
                Context context4 = filterBuilder.context;
                filterBuilder.addNamedEntry(num, context4.getString(R.string.all));
                filterBuilder.addNamedEntry(1, context4.getString(R.string.filter_view_gueltige));
                return;
            case 6:
                Integer num2 = 0;
                Context context5 = filterBuilder.context;
                filterBuilder.addNamedEntry(num2, context5.getString(R.string.all));
                filterBuilder.addNamedEntry(1, context5.getString(R.string.klient_merkmale_edit));
                filterBuilder.addNamedEntry(2, context5.getString(R.string.filter_view_risiko));
                return;
            case 10:
                Context context7 = filterBuilder.context;
                // Every entry here is a full ParcelableDbObject because each ProtDefinition
                // carries its Versionsname in description. addNamedEntry, which takes only an id
                // and a name, has no place for that value.
                String string6 = context7.getString(R.string.filter_view_select_all);
                String string7 = context7.getString(R.string.all);
                ParcelableDbObject chooseListItem4 = new ParcelableDbObject();
                chooseListItem4.externalId = 0;
                chooseListItem4.selected = false;
                chooseListItem4.statusId = null;
                chooseListItem4.tag = string7;
                chooseListItem4.name = string6;
                chooseListItem4.description = "";
                chooseListItem4.notes = "";
                chooseListItem4.flags = 0;
                chooseListItem4.setExtIdNull();
                chooseListItem4.mode = 0;
                filterBuilder.addEntry(chooseListItem4);
                // The repository result is cast to ArrayList, so getAllRecords must return one or
                // the cast throws a ClassCastException.
                Iterator it5 = ((ArrayList) AppServices.protDefinitionRepository.getAllRecords()).iterator();
                while (it5.hasNext()) {
                    ProtDefinition protDefinition = (ProtDefinition) it5.next();
                    Integer protDefinitionId = protDefinition.externalId;
                    String bezeichnung = protDefinition.Bezeichnung;
                    String versionsname = protDefinition.Versionsname;
                    ParcelableDbObject chooseListItem5 = new ParcelableDbObject();
                    chooseListItem5.externalId = protDefinitionId;
                    chooseListItem5.selected = false;
                    chooseListItem5.statusId = null;
                    chooseListItem5.tag = bezeichnung;
                    chooseListItem5.name = bezeichnung;
                    chooseListItem5.description = versionsname;
                    chooseListItem5.notes = "";
                    chooseListItem5.flags = 0;
                    chooseListItem5.setExtIdNull();
                    chooseListItem5.mode = 0;
                    filterBuilder.addEntry(chooseListItem5);
                }
                return;
            case 11:
                // Worked example: with level 0, the select-all row and the
                // filter_view_ohne_kontaktform row added next both carry id 0. With level 5, the
                // ids are 5, 0, then each ConsilBaustein externalId in the order the DAO returns
                // them.
                int level = filterBuilder.provider.level;
                Context context12 = filterBuilder.context;
                String string15 = context12.getString(R.string.filter_view_alle_kontaktformen);
                String string16 = context12.getString(R.string.filter_view_select_all);
                ParcelableDbObject chooseListItem9 = new ParcelableDbObject();
                chooseListItem9.externalId = Integer.valueOf(level);
                chooseListItem9.selected = false;
                chooseListItem9.statusId = null;
                chooseListItem9.tag = string15;
                chooseListItem9.name = string16;
                chooseListItem9.description = "";
                chooseListItem9.notes = "";
                chooseListItem9.flags = 0;
                chooseListItem9.setExtIdNull();
                chooseListItem9.mode = 0;
                filterBuilder.addEntry(chooseListItem9);
                filterBuilder.addNamedEntry(0, context12.getString(R.string.filter_view_ohne_kontaktform));
                // As in case 10, the DAO result is cast to ArrayList before it is iterated.
                Iterator it8 = ((ArrayList) DaoHolderMain.consilBausteinSitzungKontaktArtDao.findAll()).iterator();
                while (it8.hasNext()) {
                    ConsilBaustein consilBaustein = (ConsilBaustein) it8.next();
                    filterBuilder.addNamedEntry(consilBaustein.externalId, consilBaustein.Bezeichnung);
                }
                return;
            case 12:
                Integer num4 = 0;
                Context context8 = filterBuilder.context;
                filterBuilder.addNamedEntry(num4, context8.getString(R.string.date));
                filterBuilder.addNamedEntry(1, context8.getString(R.string.filter_view_nach_status));
                return;
            case 13:
                // A select-all row with id 0 comes before the two fixed states 1, labelled
                // sign_list_erfasst, and 2, labelled sign_list_ausstehend.
                Context context9 = filterBuilder.context;
                String string8 = context9.getString(R.string.filter_view_select_all);
                String string9 = context9.getString(R.string.all);
                ParcelableDbObject chooseListItem6 = new ParcelableDbObject();
                chooseListItem6.externalId = 0;
                chooseListItem6.selected = false;
                chooseListItem6.statusId = null;
                chooseListItem6.tag = string9;
                chooseListItem6.name = string8;
                chooseListItem6.description = "";
                chooseListItem6.notes = "";
                chooseListItem6.flags = 0;
                chooseListItem6.setExtIdNull();
                chooseListItem6.mode = 0;
                filterBuilder.addEntry(chooseListItem6);
                filterBuilder.addNamedEntry(1, context9.getString(R.string.sign_list_erfasst));
                filterBuilder.addNamedEntry(2, context9.getString(R.string.sign_list_ausstehend));
                return;
            case 14:
                Context context10 = filterBuilder.context;
                String string10 = context10.getString(R.string.filter_view_select_all);
                String string11 = context10.getString(R.string.all);
                ParcelableDbObject chooseListItem7 = new ParcelableDbObject();
                chooseListItem7.externalId = 0;
                chooseListItem7.selected = false;
                chooseListItem7.statusId = null;
                chooseListItem7.tag = string11;
                chooseListItem7.name = string10;
                chooseListItem7.description = "";
                chooseListItem7.notes = "";
                chooseListItem7.flags = 0;
                chooseListItem7.setExtIdNull();
                chooseListItem7.mode = 0;
                filterBuilder.addEntry(chooseListItem7);
                // Entries 1 and 2 depend on device options read at call time, while entry 3 is
                // always added, so the ids can skip a number: with only Sitzungen enabled, the
                // list is 0, 2, 3.
                DeviceConfigStore prodiaFilter = AppServices.katalogFilter;
                if (prodiaFilter.isOptionEnabled(DeviceConfig.Einsatzdaten, false)) {
                    filterBuilder.addNamedEntry(1, context10.getString(R.string.sign_type_leistung));
                }
                if (prodiaFilter.isOptionEnabled(DeviceConfig.Sitzungen, false)) {
                    filterBuilder.addNamedEntry(2, context10.getString(R.string.sitzung_sign));
                }
                filterBuilder.addNamedEntry(3, context10.getString(R.string.sign_type_abtretung));
                return;
            case 15:
                MyArrayList myArrayList = new MyArrayList();
                VitalwertArtRepository vitalwertArtRepository = AppServices.vitalwertFilter;
                // AppServices.vitalwertFilter supplies both this leading all entry and the records
                // that follow it.
                myArrayList.add(vitalwertArtRepository.getAllVitalwerteEntry());
                Iterator it6 = ((ArrayList) vitalwertArtRepository.getAllRecords()).iterator();
                while (it6.hasNext()) {
                    ObjectDB objectDB = (VitalwertArt) it6.next();
                    // Only ids from 1 to 999 pass: 999 is kept, while 0 and 1000 are dropped. A
                    // null externalId throws on intValue.
                    if (objectDB.externalId.intValue() > 0 && objectDB.externalId.intValue() < 1000) {
                        myArrayList.add(objectDB);
                    }
                }
                // A second loop adds the collected entries labelled by VitalwertArt.toString, so
                // the all entry and the kept records are handled the same way.
                Iterator it7 = myArrayList.iterator();
                while (it7.hasNext()) {
                    VitalwertArt vitalwertArt = (VitalwertArt) it7.next();
                    filterBuilder.addNamedEntry(vitalwertArt.externalId, vitalwertArt.toString());
                }
                return;
            case 16:
                // Case 16 adds a single entry with id 0, whose tag and name are both the
                // wunde_ungueltige_einblenden text.
                String string5 = filterBuilder.context.getString(R.string.wunde_ungueltige_einblenden);
                ParcelableDbObject chooseListItem3 = new ParcelableDbObject();
                chooseListItem3.externalId = 0;
                chooseListItem3.selected = false;
                chooseListItem3.statusId = null;
                chooseListItem3.tag = string5;
                chooseListItem3.name = string5;
                chooseListItem3.description = "";
                chooseListItem3.notes = "";
                chooseListItem3.flags = 0;
                chooseListItem3.setExtIdNull();
                chooseListItem3.mode = 0;
                filterBuilder.addEntry(chooseListItem3);
                return;
            default:
                // Reached by every kind not listed above, including 7, 8 and 9. After a select-all
                // row with id 0, it adds 2 before 1, so the entries are not in id order.
                Context context6 = filterBuilder.context;
                String string3 = context6.getString(R.string.filter_view_select_all);
                String string4 = context6.getString(R.string.wunde_alle_kennzeichen);
                ParcelableDbObject chooseListItem2 = new ParcelableDbObject();
                chooseListItem2.externalId = 0;
                chooseListItem2.selected = false;
                chooseListItem2.statusId = null;
                chooseListItem2.tag = string4;
                chooseListItem2.name = string3;
                chooseListItem2.description = "";
                chooseListItem2.notes = "";
                chooseListItem2.flags = 0;
                chooseListItem2.setExtIdNull();
                chooseListItem2.mode = 0;
                filterBuilder.addEntry(chooseListItem2);
                filterBuilder.addNamedEntry(2, context6.getString(R.string.wunde_chronisch));
                filterBuilder.addNamedEntry(1, context6.getString(R.string.wunde_rezidiv));
                return;
        }
    }

    @Override
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // library branch (com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        // library branch (com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // library branch (com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // library branch (com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final boolean shouldPause() {
        // library branch (androidx.compose.ui.layout.LayoutNodeSubcompositionsState): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores kind: any non-zero Integer passes and 0 is rejected, e.g. 3 gives true. A null
        // element throws on unboxing, and a non-Integer throws a ClassCastException.
        return ((Integer) obj).intValue() != 0;
    }
}
