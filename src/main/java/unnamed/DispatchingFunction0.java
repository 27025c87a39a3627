/*
 * Builds one of three session plan-value results on demand, picked by the selector fixed at
 * construction. Selector 17 returns an ordered list of ten plan-value sources, 19 returns an
 * EnumMap that indexes fifteen holders by feature, and 18 loads the session plan values and then
 * fills each one's value list with a second query per row. Every other selector from 0 to 28, and
 * any value outside that range, throws UnsupportedOperationException when invoked. Each invoke
 * builds its result anew, so repeated calls do not share lists, maps or holders.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// No-argument function that runs one of several bound actions, chosen by selector.

public final class DispatchingFunction0 implements Function0 {

    /**
     * Final and set once by a constructor; invoke reads it on every call, so one instance always
     * produces the same kind of result.
     */
    public final int selector;

    /**
     * Fixes the selector at 18, so invoke on an instance built this way always runs the plan-value
     * loading branch.
     */
    public DispatchingFunction0(PlanwertUpdater updater) {
        this.selector = 18;
    }

    @Override
    public final Object invoke() {
        // Only cases 17, 18 and 19 return a value; the other numbered cases and the default all
        // throw, so a selector must be one of those three for invoke to succeed.
        switch (selector) {
            case 17: {
                // listOf keeps array order, so callers see exactly ten sources in this sequence:
                // the four mode rules as 2, 0, 1, 3, then handlers 1 and 0, then
                // PlanwertLeistungHandler, then handlers 2, 3 and 4.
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
                // library case: de.daldaro.core.mobile.speech.session (PersistentHighLevelSpeechSession)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 26: {
                // library case: de.daldaro.tokenizers (PreTokenizerConfig)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 27: {
                // library case: de.daldaro.tokenizers (PreTokenizerConfig)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 28: {
                // library case: de.daldaro.tokenizers (PreTokenizerConfig)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 5: {
                // library case: de.daldaro.core.shared.forms.hospital.datamodel (Observation)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 3: {
                // library case: de.daldaro.core.shared.forms.hospital.datamodel (Observation)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 4: {
                // library case: de.daldaro.core.shared.forms.hospital.datamodel (Observation)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 0: {
                // library case: de.daldaro.tokenizers (NormalizerConfig)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 1: {
                // library case: de.daldaro.core.mobile.util (OSPermission)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 2: {
                // library case: de.daldaro.core.mobile.util (OSPermissionStatus)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 7: {
                // library case: de.daldaro.core.mobile.ui.syncmodal.components (OutgoingRowKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 20: {
                // library case: androidx.compose.foundation.text.selection (PlatformSelectionBehaviors_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 8: {
                // library case: androidx.compose.foundation (OverscrollConfiguration_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 21: {
                // library case: org.jetbrains.compose.resources (PluralStringResourcesKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 22: {
                // library case: org.jetbrains.compose.resources (PluralStringResourcesKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 23: {
                // library case: de.daldaro.core.mobile.generated.resources (Plurals0_commonMainKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 19: {
                // EnumMap iterates in enum declaration order, not in the order the holders are put
                // below, and put throws NullPointerException for a null key.
                EnumMap resultMap = new EnumMap(SitzungPlanwertMerkmal.class);
                // Each holder pairs a feature with its own options provider; the fifteen provider
                // selectors used below cover 14 through 28 with no repeats.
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
                // The Fallart, Inhalt and Leistung holders use the three-argument constructor with
                // an extra byte 0, while the other twelve use the two-argument form.
                SitzungPlanwertHolder holderFallart = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Fallart, new FilterOptionsProvider(21), (byte) 0);
                SitzungPlanwertHolder holderEntfernung = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Entfernung, new FilterOptionsProvider(22));
                SitzungPlanwertHolder holderKontaktMit = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.KontaktMit, new FilterOptionsProvider(23));
                SitzungPlanwertHolder holderInhalt = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Inhalt, new FilterOptionsProvider(24), (byte) 0);
                SitzungPlanwertHolder holderLeistung = new SitzungPlanwertHolder(SitzungPlanwertMerkmal.Leistung, new FilterOptionsProvider(25), (byte) 0);

                // The order of this list matters only if two holders report the same feature, in
                // which case the later holder wins the put.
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
                    // Both branches read holder.merkmal, so kind does not change the key chosen
                    // for a holder.
                    switch (holder.kind) {
                        case 0:
                            merkmal = holder.merkmal;
                            break;
                        default:
                            merkmal = holder.merkmal;
                            break;
                    }
                    // put replaces any earlier entry with the same key; with fifteen distinct
                    // features passed above, the map ends with fifteen entries, provided each
                    // holder reports the feature it was built with.
                    resultMap.put(merkmal, holder);
                }
                return resultMap;
            }
            case 16: {
                // library case: androidx.camera.viewfinder.core.impl (PixelCopyCompat)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 11: {
                // library case: androidx.compose.material3.adaptive.layout (PaneKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 10: {
                // library case: androidx.paging (PagingData)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 6: {
                // library case: io.ktor.client.engine.okhttp (OkHttpEngine)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 9: {
                // library case: androidx.paging (PageFetcherSnapshot)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 24: {
                // library case: de.daldaro.core.mobile.ui.seniorcare.speechui.formcards (PositioningFormCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 25: {
                // library case: de.daldaro.core.mobile.ui.hospital.speechui.formcards (PositioningFormCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 12: {
                // library case: io.ktor.http.content (PartData)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 13: {
                // library case: io.intercom.android.sdk.ui.component (PermissionDeniedDialogKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 14: {
                // library case: io.intercom.android.sdk.ui.component (PermissionDeniedDialogKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 18: {
                // Plan-value rows come from this repository's dao, while their value rows are read
                // further down through DaoHolderMain.
                EntityDao service = AppServices.sitzungPlanwertRepository;

                // Collects the selection arguments for the single Typ=? placeholder; the helper
                // receives the Sitzung type id and an empty string.
                ArrayList queryConditions = new ArrayList();
                ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), SitzungPlanwertTyp.Sitzung.Id, "", queryConditions);
                // An array sized to the list lets toArray fill it in place; "Rang, _id" is passed
                // as the ordering, so rows come sorted by rank with id breaking ties.
                ArrayList planwerte = service.dao.findList("Typ=?", "Rang, _id", (String[]) queryConditions.toArray(new String[queryConditions.size()]));

                // Load the values belonging to each plan value.
                Iterator iterator = planwerte.iterator();
                // An empty result skips the loop, so no value queries run and the empty list is
                // returned as is.
                if (iterator.hasNext()) {
                    do {
                        SitzungPlanwert planwert = (SitzungPlanwert) iterator.next();
                        ArrayList werte = planwert.Werte;
                        // Values are looked up by the plan value's externalId, not by its local
                        // row id.
                        int planwertId = planwert.externalId;

                        ArrayList conditionsWerte = new ArrayList();
                        // Builds the argument for the PlanwertId=? placeholder from that id.
                        ComposeAndTextHelpers.addConcatenated(planwertId, "", conditionsWerte);

                        // Sizing the array to the argument count lets toArray reuse it rather than
                        // allocate another.
                        int queryArgsCount = conditionsWerte.size();
                        Object[] queryArray = new String[queryArgsCount];
                        // One query runs per plan value: loading 5 plan values issues 1 + 5 = 6
                        // queries in total, each returning values sorted by Rang.
                        ArrayList planwertWerte = DaoHolderMain.sitzungPlanwertValueDao.findList("PlanwertId=?", "Rang", (String[]) conditionsWerte.toArray(queryArray));

                        // addAll appends to the list the loaded object already holds without
                        // clearing it, so the returned plan values carry their values directly.
                        werte.addAll(planwertWerte);
                    } while (iterator.hasNext());
                }

                // Returns the same list the first query produced, now with every element's Werte
                // filled.
                return planwerte;
            }
            // Reached only for selectors outside 0 to 28, because every value in that range has
            // its own case.
            default: {
                // library case: androidx.compose.material3 (PrecisionPointer_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }

    /**
     * Accepts any int without checking; a selector other than 17, 18 or 19 shows up only when
     * invoke throws.
     */
    public DispatchingFunction0(int selector) {
        this.selector = selector;
    }
}
