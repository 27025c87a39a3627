/*
 * One Comparator class serving several sort orders, chosen by the kind given at construction.
 * compare switches on kind and casts both arguments to the type that kind expects. Kinds 5, 6, 8,
 * 9, 10, 15, 19 and 20 order status values, database objects, dated pairs, map entries,
 * MedikamentVerordnungVitalwertMenge values, Einsatz start times and Doubles. The other kinds, and
 * any value outside 0 to 20, throw UnsupportedOperationException.
 */
package unnamed;

import android.util.Pair;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Medikament.AtcCode;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator
implements Comparator {
    /**
     * Fixed per instance. A kind that does not match the element type fails with
     * ClassCastException on the first compare.
     */
    public final int kind;

    public SortComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                // library case: androidx.compose.foundation.lazy.layout (AndroidPrefetchScheduler)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 1: {
                // library case: androidx.media3.exoplayer.trackselection (BaseTrackSelection)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 2: {
                // library case: com.google.firebase.crashlytics.internal.persistence (CrashlyticsReportPersistence)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 3: {
                // library case: com.google.firebase.crashlytics.internal.persistence (CrashlyticsReportPersistence)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 4: {
                // library case: androidx.media3.exoplayer.trackselection (DefaultTrackSelector)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 5: {
                // Ascending by Status: 2 against 5 gives -1, and equal values give 0.
                EasyplanDomainElement element = (EasyplanDomainElement)object;
                EasyplanDomainElement element2 = (EasyplanDomainElement)object2;
                if (element.Status < element2.Status) {
                    return -1;
                }
                return element.Status > element2.Status ? 1 : 0;
            }
            case 6: {
                ObjectDB db = (ParcelableDbObject)object;
                ObjectDB db2 = (ParcelableDbObject)object2;
                // entries with a negative external id are sorted after the others
                boolean negative = db.getExtId() != null && db.getExtId().intValue() < 0;
                boolean negative2 = db2.getExtId() != null && db2.getExtId().intValue() < 0;
                if (negative == negative2) {
                    return db.compareTo(db2);
                }
                return negative ? -1 : 1;
            }
            case 7: {
                // library case: androidx.constraintlayout.core.utils (GridCore)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 8: {
                Pair pair = (Pair)object;
                Pair pair2 = (Pair)object2;
                // Only the MyDateTime in each pair's second slot is used. A match under equalsDate
                // gives 0; otherwise the earlier value sorts first.
                if (((MyDateTime)pair.second).equalsDate((MyDateTime)pair2.second)) {
                    return 0;
                }
                return ((MyDateTime)pair.second).before((MyDateTime)pair2.second) ? -1 : 1;
            }
            case 9: {
                // Ascending by Integer key. Integer.compare gives the sign without subtracting, so
                // keys near the int limits still order correctly.
                return Integer.compare((Integer)((Map.Entry)object).getKey(), (Integer)((Map.Entry)object2).getKey());
            }
            case 10: {
                AtcCode atcCode = (AtcCode)((Map.Entry)object).getKey();
                AtcCode atcCode2 = (AtcCode)((Map.Entry)object2).getKey();
                // A null Code is read as an empty string, so it sorts before every non-empty code.
                // Case is ignored, which makes 'a01' and 'A01' equal.
                String code = atcCode.Code != null ? atcCode.Code : "";
                String code2 = atcCode2.Code != null ? atcCode2.Code : "";
                return code.compareToIgnoreCase(code2);
            }
            case 11: {
                // library case: androidx.compose.ui.text.android (LayoutIntrinsics_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 12: {
                // library case: androidx.compose.ui.node (LayoutNode)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 13: {
                // library case: androidx.compose.foundation.lazy.layout (LazyLayoutMeasuredItemKt)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 14: {
                // library case: androidx.media3.datasource.cache (LeastRecentlyUsedCacheEvictor)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 15: {
                // Ordering is left entirely to compareByZeitraum.
                return MedikamentVerordnungVitalwertMenge.compareByZeitraum((MedikamentVerordnungVitalwertMenge)object, (MedikamentVerordnungVitalwertMenge)object2);
            }
            case 16: {
                // library case: androidx.camera.core.impl (OptionsBundle)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 17: {
                // library case: com.google.firebase.crashlytics.internal.common (SessionReportingCoordinator)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 18: {
                // library case: androidx.media3.extractor.metadata.mp4 (SlowMotionData)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 19: {
                Einsatz einsatz = (Einsatz)object;
                Einsatz einsatz2 = (Einsatz)object2;
                // Start times come from ownerFilter.getStartTime, and the earlier start sorts
                // first. For example, 09:00 against 08:00 gives 1 because the second starts before
                // the first; equal times give 0.
                MyDateTime time = AppServices.ownerFilter.getStartTime(einsatz);
                MyDateTime time2 = AppServices.ownerFilter.getStartTime(einsatz2);
                if (time2.beforeTime(time)) {
                    return 1;
                }
                if (time2.afterTime(time)) {
                    return -1;
                }
                return 0;
            }
            case 20: {
                // Natural Double order, in which NaN sorts after every other value and -0.0 sorts
                // before 0.0.
                return ((Double)object).compareTo((Double)object2);
            }
            default: {
                // library case: io.sentry.android.core.anr (AnrCulpritIdentifier)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }
}
