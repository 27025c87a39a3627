/*
 * Bundles many single-method callback interfaces into one object whose behaviour depends on the
 * stored receiver, argument and extra, plus kind for attachCompleter. onCheckChanged is the only
 * method that does work. It treats receiver as a SitzungZielAdapter, argument as the row's
 * ListItemHolder and extra as that row's SitzungEasyplanElement, and keeps the per-client
 * selection list in SitzungEditController in step with the checkbox. Every other method throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.work.ListenableFutureKt;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;

import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.SitzungEpDauer;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZiele;
import de.daldaro.core.mobile.auth.user.ProcessWithCallback;
import de.daldaro.core.mobile.auth.user.UserAuthenticationManagerAndroid;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.rest.RestAnnotations;
import io.ably.lib.types.Annotation;
import io.ably.lib.types.Callback;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.io.IOException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.PathVisitorFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class CallbackAdapter2 implements Continuation, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, Consumer, IOFunction, IOSupplier, Http.Execute, CheckBoxListener, ActivityResultCallback, Scope.IWithTransaction
{
    /**
     * Read only by attachCompleter, where every value, including the default, ends in an
     * exception.
     */
    public final int kind;
    /**
     * receiver, argument and extra are typed Object and cast where they are used; onCheckChanged
     * expects the adapter, the row holder and the goal in that order, and other types make its
     * casts throw ClassCastException.
     */
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public CallbackAdapter2( Object receiver,
                             int kind,
                             Object argument,
                             Object extra )
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void accept( Object obj )
    {
        // library: media3 exoplayer (MediaSourceEventListener.EventDispatcher)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public Object apply( Object obj )
    {
        // library: commons-io (PathUtils)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public Object attachCompleter( CallbackToFutureAdapter.Completer completer )
    {
        // All kinds throw, including those that have no case of their own.
        switch( kind )
                {
                    // library: androidx.camera.core (DefaultSurfaceProcessor)
                    case 2 -> throw new UnsupportedOperationException( "unreachable: library case" );
                    // library: androidx.camera.core (DualSurfaceProcessor)
                    case 4 -> throw new UnsupportedOperationException( "unreachable: library case" );
                    // library: androidx.concurrent-futures-ktx (ListenableFutureKt)
                    case 6 -> throw new UnsupportedOperationException( "unreachable: library case" );
                    // library: androidx.concurrent-futures-ktx (ListenableFutureKt)
                    default -> throw new UnsupportedOperationException( "unreachable: library case" );
                }
    }

    /**
     * Runs when the row's checkbox changes and handles three cases: a check, an uncheck while
     * selectionEnabled is false, and an uncheck while it is true, which is undone.
     * selectionEnabled is cleared at the end of every call, so it affects one change only.
     */
    @Override
    public void onCheckChanged( MyCheckBox myCheckBox,
                                boolean checked )
    {
        SitzungZielAdapter ziele = (SitzungZielAdapter)receiver;
        ListItemHolder item = (ListItemHolder)argument;
        SitzungEasyplanElement ziel = (SitzungEasyplanElement)extra;
        SitzungEditZiele dialog = ziele.editor;
        // The list is looked up by dialog.klientId and may be null. In that case every list update
        // below is skipped, but the null is still written back and the duration is still
        // recomputed.
        ArrayList<SitzungEasyplanElement> li_selected = (ArrayList<SitzungEasyplanElement>)SitzungEditController.getInstance().ziele.get(
                dialog.klientId );

        if( checked )
        {
            // The time text is shown only if the dialog uses a duration mode other than
            // KeineDauer.
            item.timeText.setVisibility( dialog.durationMode
                                                     != SitzungEpDauer.KeineDauer ? View.VISIBLE : View.GONE );

            // A newly checked goal is appended. A goal already in the list, found with contains
            // and so by equals, is only marked with ModFlag 1 and is not added twice.
            if( li_selected != null && !li_selected.contains( ziel ) )
                li_selected.add( ziel );
            else if( li_selected != null )
                ziel.ModFlag = 1;

            // With selectionEnabled set, checking also opens the goal detail dialog for this row.
            if( ziele.selectionEnabled )
                ziele.showZielDetailDialog( item, ziel );

        }
        else if( !ziele.selectionEnabled )
        {
            item.timeText.setVisibility( View.GONE );

            // Unchecking keeps the goal in the list and marks it with ModFlag 3; nothing is
            // removed here.
            if( li_selected != null && li_selected.contains( ziel ) )
                ziel.ModFlag = 3;

        }
        else
        {
            // While selectionEnabled is set, an uncheck is reversed by setting the box back to
            // checked, and the detail dialog opens instead.
            item.checkBox.updateChecked( true, false );
            ziele.showZielDetailDialog( item, ziel );
        }

        ziele.selectionEnabled = false;

        // Only a visible time text gets the goal's Dauer, so a hidden one keeps its old text.
        if( item.timeText.getVisibility() == View.VISIBLE )
            item.timeText.setText( String.valueOf( ziel.Dauer ) );

        // The list is written back under the same client id, and the dialog then recomputes its
        // total duration after every change, whichever branch ran.
        SitzungEditController.getInstance().ziele.put( dialog.klientId, li_selected );
        dialog.updateTotalDuration();
    }

    // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create( int type,
                        TrackGroup trackGroup,
                        int[] tracks )
    {
        // library: media3 exoplayer (DefaultTrackSelector)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public Object execute()
    {
        // library: datatransport-runtime (DefaultScheduler)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public Object get()
            throws IOException
    {
        // IOException from the file filter propagates to the caller.
        // library: commons-io (PathVisitorFileFilter)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public void onActivityResult( Object obj )
    {
        // library: SDK de.daldaro.core.mobile.auth.user (UserAuthenticationManagerAndroid)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public void onCancel()
    {
        // library: androidx.transition (FragmentTransitionSupport)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    @Override
    public Object then( Task task )
    {
        // library: firebase-crashlytics (CrashlyticsTasks)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    /**
     * This overload of execute, taking a scheduler and a callback, throws as well, so neither
     * execute variant returns normally.
     */
    @Override
    public void execute( HttpScheduler httpScheduler,
                         Callback callback )
    {
        // library: io.ably rest (RestAnnotations)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }

    /**
     * The second accept overload takes an ITransaction and throws without using it.
     */
    @Override
    public void accept( ITransaction iTransaction )
    {
        // library: sentry-android (SentryGestureListener)
        throw new UnsupportedOperationException( "unreachable: library case" );
    }
}
