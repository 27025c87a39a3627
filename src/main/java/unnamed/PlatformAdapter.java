/*
 * Gathers many small single-method callbacks for Gson, Tink, Media3, CameraX, Vico, data transport
 * and the app's assessment builder into one class, so an instance created with a classId can be
 * handed to whichever interface needs it. Methods with a switch use classId to pick a behaviour
 * and send every unlisted id to a default. Methods without a switch ignore classId entirely. The
 * static throw helpers need no instance and always throw. onChanged holds the app-specific logic:
 * it reads shift definitions or staff from repositories reached through AppServices and feeds
 * them, filtered by a read right, into an AssessmentEntryBuilder.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.adapter.CoroutineAdaptersKt;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.compose.ui.graphics.Path;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.datatransport.Transformer;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.patrykandpatrick.vico.multiplatform.common.shape.CorneredShape;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.TreeSet;

import kotlinx.serialization.UnknownFieldException;

/**
 * An instance only makes sense through the interface its id was chosen for. Calling another
 * interface's method on it silently takes that method's default branch instead of failing.
 */
public final class PlatformAdapter implements ObjectConstructor, CorneredShape.CornerTreatment, Function, Transformer, DebugViewProvider, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider, TrackSelector.InvalidationListener, TrackSelector.Factory, PrimitiveConstructor.PrimitiveConstructionFunction, AssessmentEntryChangedCallback {
    /**
     * The ids matched explicitly are 0 to 3, 8, 10, 11, 14, 16, 18 to 20 and 28; any other value
     * only reaches default branches.
     */
    public final int classId;

    public PlatformAdapter(int i) {
        this.classId = i;
    }

    /**
     * The IOException is thrown and immediately caught so that it can be rethrown through
     * sneakyThrow. This lets the checked exception leave this void method without a throws clause,
     * and the method never returns normally.
     */
    public static void throwIOException(String str, Throwable cause) {
        try {
            throw new IOException(str, cause);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message is str, then obj, then a closing single quote; for example, str "bad '" with obj
     * 7 gives "bad '7'".
     */
    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException((str + obj + '\'').toString());
    }

    /**
     * The three parts are joined with no separator, so any spacing must already be in str or in
     * the objects.
     */
    public static void throwIllegalStateDetail(String str, Object obj, Object obj2) {
        throw new IllegalStateException((str + obj + obj2).toString());
    }

    /**
     * Produces the same message as throwIllegalState for the same arguments.
     */
    public static void throwIllegalStateValue(Object obj, String str) {
        throw new IllegalStateException(str + obj + '\'');
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    /**
     * This is kotlinx.serialization's exception for a field index the decoder does not recognise,
     * and i is that index.
     */
    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(i);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Id 14 reports DRM keys removed to the dispatcher; every other id reports keys restored.
        switch (this.classId) {
            case 14:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    @Override // androidx.arch.core.util.Function, com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Serves both androidx Function and data transport Transformer, since both declare
        // apply(Object). Id 10 delegates to the CameraX coroutine adapter helper and 11 transforms
        // a Crashlytics report. Any other id builds a new DefaultSurfaceProcessor for the given
        // DynamicRange.
        switch (this.classId) {
            case 10:
                return CoroutineAdaptersKt.c(obj);
            case 11:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Gson asks an ObjectConstructor for a fresh instance per deserialized value, so each
        // branch returns a new object. Id 0 gives an insertion-ordered set, 1 a sorted set whose
        // elements must be mutually comparable, 2 a deque, 3 the ConstructorConstructor helper's
        // result, and any other id an insertion-ordered map.
        switch (this.classId) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new TreeSet();
            case 2:
                return new ArrayDeque();
            case 3:
                return ConstructorConstructor.c();
            default:
                return new LinkedHashMap();
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Ignores classId. A key that is not a LegacyProtoKey throws ClassCastException, and a
        // GeneralSecurityException from create propagates to the caller.
        return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
    }

    @Override // com.patrykandpatrick.vico.multiplatform.common.shape.CorneredShape.CornerTreatment
    public final void createCorner(Path path, CorneredShape.CornerPosition cornerPosition, float f, float f2, float f3, float f4) {
        // Id 8 and every other id use two different companion helpers, passing the path, position
        // and four floats through unchanged.
        switch (this.classId) {
            case 8:
                CorneredShape.CornerTreatment.Companion.b(path, cornerPosition, f, f2, f3, f4);
                return;
            default:
                CorneredShape.CornerTreatment.Companion.a(path, cornerPosition, f, f2, f3, f4);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public final TrackSelector createTrackSelector(Context context) {
        // Ignores classId and builds a new DefaultTrackSelector on each call.
        return new DefaultTrackSelector(context);
    }

    @Override // unnamed.AssessmentEntryChangedCallback
    public final void onChanged(AssessmentEntryBuilder builder) {
        switch (this.classId) {
            // Sorts all shift definitions by their natural ordering, so they must be Comparable,
            // and adds one filter entry per shift.
            case 28:
                ArrayList list = AppServices.dienstPepRepository.dao.findAll();
                Collections.sort(list);
                for (DienstPep dienstPep : (ArrayList<DienstPep>) list) {
                    String shortName;
                    String label;
                    String description;
                    // For a regular shift with Kuerzel "X" whose toString is "Y", the label is "X
                    // - Y" and the description is "Y". A pseudo shift uses PseudoKuerzel as both
                    // label and short name, with an empty description.
                    if (!dienstPep.IstPseudoDienst()) {
                        shortName = dienstPep.Kuerzel;
                        label = shortName + " - " + dienstPep;
                        description = dienstPep.toString();
                    } else {
                        shortName = dienstPep.PseudoKuerzel;
                        label = shortName;
                        description = "";
                    }
                    // Only externalId and the three text fields vary between entries. Every entry
                    // starts unselected, with no tag, an empty comment, level 0, count 0 and a
                    // null ext id.
                    FilterEntry entry = new FilterEntry();
                    entry.externalId = dienstPep.externalId;
                    entry.selected = false;
                    entry.tag = null;
                    entry.label = label;
                    entry.shortName = shortName;
                    entry.description = description;
                    entry.comment = "";
                    entry.level = 0;
                    entry.count = 0;
                    entry.setExtId((Integer) null);
                    builder.addEntry(entry);
                }
                return;
            default:
                // The default branch lists staff: all records loaded with details and sorted by
                // PersonComparator.
                MitarbeiterRepository repository = AppServices.mitarbeiterRepository;
                ArrayList loadAllWithDetails = repository.loadAllWithDetails();
                Collections.sort(loadAllWithDetails, new PersonComparator());
                // If no record matches the session's user ext id, this is null, and without the
                // read right no staff entry is added at all.
                ObjectDB findByExtId = repository.findByExtId(AppServices.session.getUserExtId());
                BenutzerRecht.ActionEnum actionEnum = BenutzerRecht.ActionEnum.DutyRoaster;
                // The right is checked once before the loop, so the whole list follows a single
                // evaluation.
                boolean canRead = AccessRights.canRead(actionEnum);
                for (Mitarbeiter mitarbeiter : (ArrayList<Mitarbeiter>) loadAllWithDetails) {
                    // without the right, only the current user's own entry is listed
                    if (canRead || (findByExtId != null && findByExtId.externalId.equals(mitarbeiter.externalId))) {
                        // Each admitted staff member is added under its externalId with its
                        // toString as the display text.
                        builder.addNamedEntry(mitarbeiter.externalId, mitarbeiter.toString());
                    }
                }
                return;
        }
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Id 16 and every other id return different reflective constructors. Class-loading and
        // reflection exceptions propagate to the caller.
        switch (this.classId) {
            case 16:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        // Ignores classId and forwards both ints to the interface's static helper.
        return DebugViewProvider.a(i, i2);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        // Ids 18, 19 and 20 and the default select four different static fade helpers, and both
        // long arguments are forwarded unchanged.
        switch (this.classId) {
            case 18:
                return DefaultGainProvider.d(j, j2);
            case 19:
                return DefaultGainProvider.c(j, j2);
            case 20:
                return DefaultGainProvider.b(j, j2);
            default:
                return DefaultGainProvider.a(j, j2);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        // Ignores classId and calls the static preload-manager helper without any detail about
        // what was invalidated.
        DefaultPreloadManager.l();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
