/*
 * A single Predicate implementation that picks its test from an integer code fixed at construction
 * and reads a captured target object. Some codes compare domain records against the target's ids
 * or maps. Others hand the argument to a commons-io or FTP filter, or unwrap a Boolean from a
 * function object. Codes 0, 1, 3, 14 and 16, and any code not listed, throw
 * UnsupportedOperationException.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel;
import de.peltevia.vivendimobil.data.classes.InkontinenzVorlage;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.gui.inkontinenz.InkontinenzEdit;

import io.opentelemetry.api.common.AttributeKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPFileFilter;

public final class PredicateSwitch implements Predicate {
    /**
     * Each code expects specific runtime types for both the argument and the target; a mismatch
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    @Override
    public final boolean test(Object obj) {
        Object captured = target;
        switch (type) {
            case 0:
                // library case: io.opentelemetry.instrumentation.resources (AttributeResourceProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: org.apache.commons.io.input (BOMInputStream)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // Objects.equals lets a null StandardId match a null externalId.
                return Objects.equals(((PlanungMassnahme) obj).StandardId, ((Standard) captured).externalId);
            case 3:
                // library case: io.opentelemetry.api.incubator.common (ExtendedAttributesBuilder)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                return ((FTPFileFilter) captured).accept((FTPFile) obj);
            case 5:
                return ((FileAlterationObserver) captured).equals((FileAlterationObserver) obj);
            case 6:
                return ((FileAlterationListener) captured).equals((FileAlterationListener) obj);
            case 7:
                return ((IOFileFilter) captured).accept((File) obj);
            case 8:
                // Passes when the map's status for the record's group differs from the record's
                // own status. For example, with the map {4 -> 2}, a record in group 4 with status
                // 2 fails. A group that is missing from the map yields null and therefore always
                // passes.
                return !Objects.equals(((Map) captured).get(Integer.valueOf(((Einsatz) obj).GruppierungsId)), Integer.valueOf(((Einsatz) obj).Status));
            case 9:
                // When group names are hidden and the record is not a routine one, only records
                // not yet carried out pass; in every other case the record passes.
                return !((EinsatzGruppenAngebotAdapter) captured).showGroupName && !((Einsatz) obj).isRoutineEinsatz() ? !((Einsatz) obj).isDurchgefuehrt() : true;
            case 10:
                int defaultIndex = InkontinenzEdit.DEFAULT_INDEX;
                Integer integer = ((InkontinenzVorlage) obj).ZeitraumPd;
                // A template with no ZeitraumPd matches every period.
                return integer == null || integer.equals(((GlobalInitWithTime) captured).externalId);
            case 11:
                int defaultIndex2 = InkontinenzEdit.DEFAULT_INDEX;
                return Objects.equals(((InkontinenzVorlage) obj).ArtikelId, ((InkontinenzArtikel) captured).externalId);
            case 12:
                // Keeps clients whose externalId is not in the captured list.
                return !((ArrayList) captured).contains(((Klient) obj).externalId);
            case 13:
                return ((NachrichtVivendi) obj).iPflegebed == ((KlientNotizenAdapter) captured).klientId;
            case 14:
                // library case: org.apache.commons.io.file (PathUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                return ((Set) captured).contains((AttributeKey) obj);
            case 16:
                // library case: io.opentelemetry.sdk.metrics.internal.view (StringPredicates)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // The function's result is unboxed, so a null result throws NullPointerException.
                return ((Boolean) ((PlanungItemFilter) captured).invoke(obj)).booleanValue();
            case 18:
                return ((Boolean) ((MultiActionFunction) captured).invoke(obj)).booleanValue();
            // Reached for code 19 and every other code not listed, including negative ones.
            default:
                // library case: org.apache.commons.io.filefilter (WildcardFilter)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    public PredicateSwitch(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
