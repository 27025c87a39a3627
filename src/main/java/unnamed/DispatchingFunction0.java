package unnamed;

import androidx.camera.viewfinder.core.impl.PixelCopyCompat;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.paging.PageFetcherSnapshot;
import androidx.paging.PagingData;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.daldaro.core.mobile.generated.resources.Plurals0_commonMainKt;
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.util.OSPermission;
import de.daldaro.core.mobile.util.OSPermissionStatus;
import de.daldaro.core.shared.forms.hospital.datamodel.Observation;
import de.daldaro.tokenizers.NormalizerConfig;
import de.daldaro.tokenizers.PreTokenizerConfig;

import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.http.content.PartData;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.PluralStringResourcesKt;

// No-argument function that runs one of several bound actions, chosen by selector.
public final class DispatchingFunction0 implements Function0 {

    /**
     * Every value from 0 to 28 has its own case. Only values outside that range reach the default
     * branch.
     */
    public final int selector;

    /**
     * Building from a PlanwertUpdater always selects case 18, the plan value load. The updater
     * itself is not kept.
     */
    public DispatchingFunction0(PlanwertUpdater updater) {
        this.selector = 18;
    }

    @Override
    public final Object invoke() {
        // Cases are listed out of numeric order. The switch matches by value, so the listing order
        // has no effect.
        switch (selector) {
            case 17: {
                // The list keeps the order written here. Moving an entry changes the order in
                // which consumers see these sources.
                return CollectionsKt.listOf(new SessionPlanValueSource[]{
                        new SitzungPlanwertModusRule(2),
                        new SitzungPlanwertModusRule(0),
                        new SitzungPlanwertModusRule(1),
                        new SitzungPlanwertModusRule(3),
                        new SitzungPlanwertHandler(1),
                        new SitzungPlanwertHandler(0),
                        new PlanwertLeistungHandler(),
                        new SitzungPlanwertHandler(2),
                        new SitzungPlanwertHandler(3),
                        new SitzungPlanwertHandler(4)
                });
            }
            case 15: {
                return PersistentHighLevelSpeechSession.PersistentSessionData.ASRResult.createSerializer();
            }
            case 26: {
                return PreTokenizerConfig.sealedSerializer();
            }
            case 27: {
                return PreTokenizerConfig.Bert.createSerializer();
            }
            case 28: {
                return PreTokenizerConfig.Daldaro.createSerializer();
            }
            case 5: {
                return Observation.Unknown.createSerializer();
            }
            case 3: {
                return Observation.Absent.createSerializer();
            }
            case 4: {
                return Observation.Occurred.Unmeasured.createSerializer();
            }
            case 0: {
                return NormalizerConfig.Noop.createSerializer5();
            }
            case 1: {
                return OSPermission.createSerializer();
            }
            case 2: {
                return OSPermissionStatus.createSerializer();
            }
            case 7: {
                return OutgoingRowKt.noOpFinishedIconClick();
            }
            case 20: {
                return PlatformSelectionBehaviors_androidKt.a();
            }
            case 8: {
                return OverscrollConfiguration_androidKt.a();
            }
            case 21: {
                return PluralStringResourcesKt.a();
            }
            case 22: {
                return PluralStringResourcesKt.b();
            }
            case 23: {
                return Plurals0_commonMainKt.createOrdinalAgeBirthdayPlural();
            }
            case 19: {
                // An EnumMap iterates in the declaration order of SitzungPlanwertMerkmal, not in
                // insertion order.
                EnumMap resultMap = new EnumMap(SitzungPlanwertMerkmal.class);
                SitzungPlanwertHolder holderInteraktion = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Interaktion, new FilterOptionsProvider(20));
                SitzungPlanwertHolder holderSetting = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Setting, new FilterOptionsProvider(26));
                SitzungPlanwertHolder holderKontaktform = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Kontaktform, new FilterOptionsProvider(27));
                SitzungPlanwertHolder holderOrt = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Ort, new FilterOptionsProvider(28));
                SitzungPlanwertHolder holderStatus = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Status, new FilterOptionsProvider(14));
                SitzungPlanwertHolder holderKurzkontakt = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Kurzkontakt, new FilterOptionsProvider(15));
                SitzungPlanwertHolder holderPepAufgabe = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.PepAufgabe, new FilterOptionsProvider(16));
                SitzungPlanwertHolder holderPepDienst = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.PepDienst, new FilterOptionsProvider(17));
                SitzungPlanwertHolder holderFahrzeit = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Fahrzeit, new FilterOptionsProvider(18));
                SitzungPlanwertHolder holderBerater = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Berater, new FilterOptionsProvider(19));
                // Fallart, Inhalt and Leistung use the overload with the extra byte argument. The
                // other twelve holders do not.
                SitzungPlanwertHolder holderFallart = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Fallart, new FilterOptionsProvider(21), (byte) 0);
                SitzungPlanwertHolder holderEntfernung = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Entfernung, new FilterOptionsProvider(22));
                SitzungPlanwertHolder holderKontaktMit = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.KontaktMit, new FilterOptionsProvider(23));
                SitzungPlanwertHolder holderInhalt = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Inhalt, new FilterOptionsProvider(24), (byte) 0);
                SitzungPlanwertHolder holderLeistung = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Leistung, new FilterOptionsProvider(25), (byte) 0);

                // Fifteen holders, one per feature, each with its own FilterOptionsProvider
                // selector.
                Iterator holderIterator = CollectionsKt.arrayListOf(new SitzungPlanwertHolder[]{
                        holderInteraktion, holderSetting, holderKontaktform, holderOrt,
                        holderStatus, holderKurzkontakt, holderPepAufgabe, holderPepDienst,
                        holderFahrzeit, holderBerater, holderFallart, holderEntfernung,
                        holderKontaktMit, holderInhalt, holderLeistung
                }).iterator();

                // Index each holder by its feature.
                while (holderIterator.hasNext()) {
                    SitzungPlanwertHolder holder = (SitzungPlanwertHolder) holderIterator.next();
                    SitzungPlanwertMerkmal merkmal;
                    // Both branches read holder.merkmal, so the key is the holder's own feature
                    // whatever its kind.
                    switch (holder.kind) {
                        case 0:
                            merkmal = holder.merkmal;
                            break;
                        default:
                            merkmal = holder.merkmal;
                            break;
                    }
                    // put replaces an existing entry. If two holders shared a feature, the later
                    // one in the list would win.
                    resultMap.put(merkmal, holder);
                }
                return resultMap;
            }
            case 16: {
                return PixelCopyCompat.Companion.a();
            }
            case 11: {
                return PaneKt.b();
            }
            case 10: {
                return ((PagingData.Companion) null).c();
            }
            case 6: {
                return OkHttpEngine.f();
            }
            case 9: {
                return PageFetcherSnapshot.a();
            }
            case 24: {
                return PositioningFormCardKt.unitNoOp();
            }
            case 25: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.noOp();
            }
            case 12: {
                return PartData.BinaryChannelItem.c();
            }
            case 13: {
                return PermissionDeniedDialogKt.d();
            }
            case 14: {
                return PermissionDeniedDialogKt.a();
            }
            case 18: {
                // The service is read from a static holder at call time. If it is null, the access
                // to dao below throws NullPointerException.
                EntityDao service = AppServices.sitzungPlanwertRepository;

                ArrayList queryConditions = new ArrayList();
                // The query below has a single "?" bound to the Sitzung type id. The conditions
                // list must end up holding exactly one string for it.
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), SitzungPlanwertTyp.Sitzung.Id, "", queryConditions);
                // Sorting by Rang and then _id gives plan values with equal Rang a stable order.
                ArrayList planwerte = service.dao.findList("Typ=?", "Rang, _id", (String[]) queryConditions.toArray(new String[queryConditions.size()]));

                // Load the values belonging to each plan value.
                Iterator iterator = planwerte.iterator();
                // An empty result skips the loop, and the empty list is returned as is.
                if (iterator.hasNext()) {
                    do {
                        SitzungPlanwert planwert = (SitzungPlanwert) iterator.next();
                        // Werte is filled in place, so the returned plan values carry their
                        // values. Anything already in Werte is kept, and the new entries go after
                        // it.
                        ArrayList werte = planwert.Werte;
                        // Values are linked through externalId, not the row's _id.
                        int planwertId = planwert.externalId;

                        ArrayList conditionsWerte = new ArrayList();
                        ComposeAndTextHelpers.addConcatenated(planwertId, "", conditionsWerte);

                        int queryArgsCount = conditionsWerte.size();
                        // The array is sized to the list, so toArray fills it instead of
                        // allocating a new one.
                        Object[] queryArray = new String[queryArgsCount];
                        // This runs one query per plan value, with each plan value's values sorted
                        // by Rang. For 10 plan values that makes 11 queries in total.
                        ArrayList planwertWerte = DaoHolderMain.sitzungPlanwertValueDao.findList("PlanwertId=?", "Rang", (String[]) conditionsWerte.toArray(queryArray));

                        werte.addAll(planwertWerte);
                    } while (iterator.hasNext());
                }

                // Returns the same list from the first query, now with every Werte filled in.
                return planwerte;
            }
            default: {
                return PrecisionPointer_androidKt.b();
            }
        }
    }

    /**
     * Accepts any selector without checking. Values outside 0 to 28 run the default branch.
     */
    public DispatchingFunction0(int selector) {
        this.selector = selector;
    }
}
