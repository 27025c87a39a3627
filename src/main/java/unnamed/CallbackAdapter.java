/*
 * Dispatches callbacks from many listener interfaces to app screens through one class: the
 * constructor records a target object and an integer kind, and each callback method casts target
 * to the type that method and kind call for before acting on it. Recorded audio is sent as a
 * SpeechToTextRequest, and the result goes to a listener bound to the screen and to the text that
 * screen showed before the request. Check box, child-row, navigation and assessment-filter
 * callbacks update list status, open a second-employee selection screen, switch tabs or fill a
 * filter builder. A target whose runtime type does not match the cast fails with
 * ClassCastException only when the callback runs.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Range;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.compose.runtime.State;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseBenutzer;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.ZweiterMitarbeiterLogin;
import de.peltevia.vivendimobil.gui.assessment.ChooseFormular;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzUnterbrechenStationaer;
import de.peltevia.vivendimobil5.R;

import io.ably.lib.push.ActivationContext;
import io.ably.lib.rest.Auth;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.intercom.android.sdk.AblyManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

// Shared callback implementation; kind selects which target and action a call is routed to.
public final class CallbackAdapter implements Auth.TokenCallback, OnCompleteListener, SharedElementCallback.OnSharedElementsReadyListener, ActivityResultCallback, Function, CallbackToFutureAdapter.Resolver, RankingDataComparator.InvalidationListener, AccessibilityViewCommand, AssessmentEntryChangedCallback, ObjectConstructor, Deferred.DeferredHandler, Continuation, RequirementsWatcher.Listener, NavigationBarView.OnItemSelectedListener, ChildActionListener, CheckBoxListener, Transformer {
    /**
     * Picks the branch in methods that switch on it, and its meaning is per method: kind 13 adds
     * role groups in onChanged, but in onChildAction it falls to the default EinsatzItemEdit
     * branch. Methods without a switch ignore it.
     */
    public final int kind;
    /**
     * The object callbacks act on; its required type depends on both the method called and kind,
     * and nothing checks it before the cast inside that method.
     */
    public final Object target;

    /**
     * No validation happens here, so a null target or a mismatched kind surfaces only when a
     * callback runs, e.g. onCheckChanged with a null target fails reading owner.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Handles recorded audio: sends it for speech-to-text, translating when source and target language differ.
    public void recognizeSpeech(byte[] filedata) {
        Object target = this.target;
        switch (this.kind) {
            case 7:
                // Kind 7 targets the report fragment; its hosting activity must be a BaseActivity,
                // because the error toast is shown through that cast.
                EinsatzBerichtFragment fragment = (EinsatzBerichtFragment) target;
                // An empty recording counts as a failed capture: a short toast with the speech
                // error text appears and no request is built.
                if (filedata.length == 0) {
                    ((BaseActivity) fragment.getActivity()).showToast(Toast.LENGTH_SHORT, fragment.getString(R.string.assist_speech_error));
                    return;
                }
                // When the two values from VoiceInputHelper differ by !=, a request carrying both
                // languages is built; equal values take the audio-only request further down.
                if (VoiceInputHelper.getSourceLanguage() != VoiceInputHelper.getTargetLanguage()) {
                    SyncResult cmd = new SpeechToTextRequest(filedata, VoiceInputHelper.getSourceLanguage(), VoiceInputHelper.getTargetLanguage());
                    // The fragment's current remark text is read before the request and passed to
                    // the listener with the fragment; the last listener argument is 0 on this
                    // translating path and 1 on the audio-only path.
                    String originaltext = fragment.bemerkungView.getText();
                    cmd.resumeWith(new TrimmedTextListener(fragment, originaltext, 0));
                    return;
                }
                // Same-language path: only the audio is sent, and the listener is built with the
                // current text and flag 1.
                SyncResult cmd2 = new SpeechToTextRequest(filedata);
                cmd2.resumeWith(new TrimmedTextListener(fragment, fragment.bemerkungView.getText(), 1));
                return;
            case 12:
                // Kind 12 decides translation from the screen's own translationMode flag and its
                // sourceLanguage and targetLanguage fields, not from VoiceInputHelper.
                ChooseBemerkung activity = (ChooseBemerkung) target;
                if (filedata.length == 0) {
                    activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.assist_speech_error));
                    return;
                }
                if (activity.translationMode) {
                    // In translation mode both the source field and the remark field are read, and
                    // the three-argument listener constructor receives both texts.
                    String translationtext = activity.sourceEdit.getText().toString();
                    String bemerkungorg = activity.bemerkungEdit.getText().toString();
                    SyncResult cmd5 = new SpeechToTextRequest(filedata, activity.sourceLanguage, activity.targetLanguage);
                    cmd5.resumeWith(new BemerkungSpeechResultCallback(activity, translationtext, bemerkungorg));
                    return;
                }
                // Without translation mode only the current remark text goes to the two-argument
                // listener constructor.
                String bemerkungorg2 = activity.bemerkungEdit.getText().toString();
                SyncResult cmd6 = new SpeechToTextRequest(filedata);
                cmd6.resumeWith(new BemerkungSpeechResultCallback(activity, bemerkungorg2));
                return;
            case 14:
                // Kind 14, the HTML remark screen, has no translation path, and its listener
                // receives only the activity, no prior text.
                ChooseHtmlBemerkung activity2 = (ChooseHtmlBemerkung) target;
                if (filedata.length == 0) {
                    activity2.showToast(Toast.LENGTH_SHORT, activity2.getString(R.string.assist_speech_error));
                    return;
                } else {
                    SyncResult cmd7 = new SpeechToTextRequest(filedata);
                    cmd7.resumeWith(new BemerkungSpeechResultCallback(activity2));
                    return;
                }
            // Reached by every kind other than 7, 12 and 14. It mirrors case 7 but reports through
            // PflegeberichtTrimmedTextListener.
            default:
                PflegeberichtEditFragment fragment2 = (PflegeberichtEditFragment) target;
                if (filedata.length == 0) {
                    ((BaseActivity) fragment2.getActivity()).showToast(Toast.LENGTH_SHORT, fragment2.getString(R.string.assist_speech_error));
                    return;
                }
                if (VoiceInputHelper.getSourceLanguage() != VoiceInputHelper.getTargetLanguage()) {
                    SyncResult cmd3 = new SpeechToTextRequest(filedata, VoiceInputHelper.getSourceLanguage(), VoiceInputHelper.getTargetLanguage());
                    String originaltext2 = fragment2.bemerkungView.getText();
                    cmd3.resumeWith(new PflegeberichtTrimmedTextListener(fragment2, originaltext2, 0));
                    return;
                }
                SyncResult cmd4 = new SpeechToTextRequest(filedata);
                cmd4.resumeWith(new PflegeberichtTrimmedTextListener(fragment2, fragment2.bemerkungView.getText(), 1));
                return;
        }
    }

    @Override // androidx.arch.core.util.Function, com.google.android.datatransport.Transformer
    public Object apply(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 4:
                // library: androidx.camera (AdapterCameraInfo)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library: androidx.camera.video (EncoderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: firebase-sessions (EventGDTLogger)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    // com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart.PersistentMarkerScope
    public void at(Object marker, Number number) {
        // library: vico multiplatform (CartesianChart)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer arg0) {
        Object target = this.target;
        switch (this.kind) {
            case 5:
                // library: androidx.camera.video (AudioSource)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library: androidx.camera.core (CameraRepository)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: androidx.camera.core (CameraX)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override // CheckBoxListener
    public void onCheckChanged(MyCheckBox box, boolean checked) {
        // The owning activity is reached through the adapter's owner field; kind is not read here,
        // so any instance used as a CheckBoxListener must wrap an EinsatzStationaerAdapter.
        EinsatzUnterbrechenStationaer activity = ((EinsatzStationaerAdapter) this.target).owner;
        // The row's Einsatz travels as the check box tag; a box without a tag changes nothing and
        // triggers no redraw.
        Einsatz einsatz = (Einsatz) box.getTag();
        if (einsatz != null) {
            // toggle between planned and done
            if (einsatz.Items.getFirst().isDurchgefuehrt()) {
                EinsatzStationaerAdapter.setStatusForAll(einsatz, EinsatzStatus.GEPLANT.Id);
            } else {
                EinsatzStationaerAdapter.setStatusForAll(einsatz, EinsatzStatus.DURCHGEFUEHRT.Id);
            }
            // restoreListState runs before the adapter is told its data changed, so the redraw
            // that follows sees the restored list state.
            activity.restoreListState();
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        Object target = this.target;
        switch (this.kind) {
            case 15:
                // library: gson (ConstructorConstructor)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: gson (ConstructorConstructor)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int rendererIndex, TrackGroup group, int[] support) {
        // library: media3 exoplayer (DefaultTrackSelector)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // AssessmentEntryChangedCallback
    public void onChanged(AssessmentEntryBuilder filter) {
        Object target = this.target;
        // Kind 13 adds the groups of the form chooser's role. Any other kind expects a MyArrayList of
        // Mitarbeiter.
        switch (this.kind) {
            case 13:
                filter.addEntriesForRole(((ChooseFormular) target).role);
                return;
            default:
                ArrayList list = (MyArrayList) target;
                // Collections.sort works in place, so the target list itself is reordered by
                // PersonComparator, not a copy.
                Collections.sort(list, new PersonComparator());
                // first entry stands for "all employees"
                Mitarbeiter alle = AppServices.mitarbeiterRepository.emptyEntry;
                alle.externalId = 0;
                alle.Name = Global.appContext.getString(R.string.filter_view_alle_mitarbeiter);
                filter.addNamedEntry(alle.externalId, alle.toString());
                // The remaining entries follow in sorted order, each keyed by its externalId; an
                // empty list yields just the leading entry.
                for (Mitarbeiter mitarbeiter : (ArrayList<Mitarbeiter>) list) {
                    filter.addNamedEntry(mitarbeiter.externalId, mitarbeiter.toString());
                }
                return;
        }
    }

    @Override // io.ably.lib.rest.Auth.TokenCallback
    public Object getTokenRequest(Auth.TokenParams params) throws AblyException {
        // library: io.ably push (AblyManager)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // ChildActionListener
    public void onChildAction(int position, View view, int action) {
        Object target = this.target;
        switch (this.kind) {
            // Kind 25 serves the group-offer fragment and every other kind the item edit screen;
            // both branches build the same intent and differ only in the context used, the start
            // method and the request code (1019 here, 1004 below).
            case 25:
                EinsatzGruppenAngebotFragment fragment = (EinsatzGruppenAngebotFragment) target;
                Intent intent;
                // With second-employee password login active the login screen opens; otherwise the
                // plain user chooser opens with the flag asking it to list all users.
                if (EinsatzRules.isSecondPkWithPasswordActive()) {
                    intent = new Intent(fragment.getContext(), ZweiterMitarbeiterLogin.class);
                    // The value from commonZweitHandzeichen for the current Einsatz is offered to
                    // the login screen as a preselection.
                    String hdz = EinsatzItemsFragment.commonZweitHandzeichen(fragment.getEinsatz());
                    // TextUtils.isEmpty is true for both null and empty strings, so in either case
                    // the extra stays unset and nothing is preselected.
                    if (!TextUtils.isEmpty(hdz)) {
                        intent.putExtra("IN_PARAM_PRESELECTED_BENUTZER_HDZ", hdz);
                    }
                } else {
                    intent = new Intent(fragment.getContext(), ChooseBenutzer.class);
                    intent.putExtra("IN_PARAM_ALLE_BENUTZER", true);
                }
                fragment.startActivityForCode(1019, intent);
                return;
            default:
                // Any kind except 25 lands here, so the target must be an EinsatzItemEdit, which
                // is itself the Context for the intent.
                EinsatzItemEdit edit = (EinsatzItemEdit) target;
                Intent intent2;
                if (EinsatzRules.isSecondPkWithPasswordActive()) {
                    intent2 = new Intent(edit, ZweiterMitarbeiterLogin.class);
                    String selectedData = EinsatzItemsFragment.commonZweitHandzeichen(edit.getEinsatz());
                    if (!TextUtils.isEmpty(selectedData)) {
                        intent2.putExtra("IN_PARAM_PRESELECTED_BENUTZER_HDZ", selectedData);
                    }
                } else {
                    intent2 = new Intent(edit, ChooseBenutzer.class);
                    intent2.putExtra("IN_PARAM_ALLE_BENUTZER", true);
                }
                edit.startActivityWithRequestCode(1004, intent2);
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // library: firebase-crashlytics (CrashlyticsNativeComponentDeferredProxy)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // library: androidx.activity-compose (ActivityResultRegistry)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // library: io.ably push (ActivationContext)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuitem) {
        ((EasyViewListActvity) this.target).selectTab(menuitem.getItemId());
        // Returning true tells the navigation bar to show the tapped item as selected.
        return true;
    }

    @Override // androidx.media3.exoplayer.source.preload.RankingDataComparator.InvalidationListener
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) this.target).invalidate();
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
        // library: media3 exoplayer (DownloadManager)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public void onSharedElementsReady() {
        ((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target).onSharedElementsReady();
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // library: material (BottomSheetDragHandleView)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        Object target = this.target;
        switch (this.kind) {
            case 18:
                // library: firebase-crashlytics (CrashlyticsWorker)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: firebase-crashlytics (CrashlyticsWorker)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
