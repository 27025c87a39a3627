/*
 * Routes many unrelated UI and library callbacks through a single class. Each instance holds a
 * kind number and a target object, both fixed in the constructor. Every callback method casts the
 * target to the type it expects, and the methods with several branches also switch on kind. A
 * caller must therefore pair the kind with a target of the matching type, or the cast throws
 * ClassCastException. Several interface methods accept no call at all and throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.ActionMode;
import androidx.arch.core.util.Function;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import coil.EventListener;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationBarView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.dateiablage.KlientDokumente;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;
import de.peltevia.vivendimobil.gui.medikament.MedikamentVitalwertMengeEdit;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterPinEdit;
import de.peltevia.vivendimobil.gui.verlegung.KlientVerlegung;
import de.peltevia.vivendimobil5.R;

import io.opentelemetry.internal.shaded.jctools.queues.MessagePassingQueue;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function2;

import org.apache.commons.io.filefilter.MagicNumberFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;

/**
 * Only apply, onChanged, onChildAction and onActivityResult branch on kind. Every other method
 * casts INSTANCE and ignores kind, so which of those callbacks does real work depends only on the
 * target's type.
 */
public final class ListenerDispatcher implements IOSupplier, ChildActionListener, FragmentResultListener, ReorderingBufferQueue.OutputConsumer, IOPredicate, IOFunction, ImageAnalysis.Analyzer, ResolutionFilter, EventListener.Factory, coil3.EventListener.Factory, InputConnectionCompat.OnCommitContentListener, OnCompleteListener, ActivityResultCallback, MessagePassingQueue.Consumer, NavigationBarView.OnItemSelectedListener, AssessmentEntryChangedCallback, Function, CallbackToFutureAdapter.Resolver, CanvasCompat.CanvasOperation, BiometricChoiceListener {

    /**
     * INSTANCE must be a java.util.function.Consumer. The value is passed on unchanged and kind is
     * not read.
     */
    @Override
    public final void accept(Object value) {
        ((Consumer) INSTANCE).accept(value);
    }

    /**
     * Any frame handed to this analyzer ends in UnsupportedOperationException, and the ImageProxy
     * is not closed here.
     */
    @Override
    public final void analyze(ImageProxy proxy) {
        // library case: androidx.camera.core (ImageAnalysis)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final Object apply(Object value) {
        // Kinds 7, 21 and 22 and every other kind all throw, so this single-argument apply never
        // returns a value.
        int kind = this.kind;
        Object target = INSTANCE;
        switch (kind) {
            case 7: {
                // library case: org.apache.commons.io (IOUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 21: {
                // library case: androidx.camera.lifecycle (LifecycleCameraProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            case 22: {
                // library case: androidx.camera.lifecycle (LifecycleCameraProviderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            default: {
                // library case: org.apache.commons.io.filefilter (MagicNumberFileFilter)
                throw new UnsupportedOperationException("unreachable: library case");
            }
        }
    }

    /**
     * Throws on any call, so no Completer is ever used or stored here.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // library case: androidx.camera.core.impl (LiveDataObservable)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * The target must be a MitarbeiterLogin. verifying is set to true before submitLogin runs, so
     * the flag already reads true during that call.
     */
    @Override
    public final void onAuthenticated() {
        MitarbeiterLogin login = (MitarbeiterLogin) INSTANCE;
        login.verifying = true;
        login.submitLogin();
    }

    /**
     * Throws for every sample, whatever its timestamp or data.
     */
    @Override
    public final void consume(long timeUs, ParsableByteArray data) {
        // library case: androidx.media3.extractor.mp4 (FragmentedMp4Extractor)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Throws for every request, so no coil EventListener is ever created here.
     */
    @Override
    public final EventListener create(ImageRequest request) {
        // library case: coil (ImageLoader)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Throws for any size list or rotation, so it never narrows the resolutions.
     */
    @Override
    public final List filter(List sizes, int rotation) {
        // library case: androidx.camera.core (ImageAnalysis)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void onChanged(AssessmentEntryBuilder builder) {
        // Kind picks which screen's filter entries go into the builder: 18 for restraints, 19 for
        // medication groups, and any other kind for transfer areas.
        final int kind = this.kind;

        switch (kind) {
            case 18: {
                // Adds nothing when the client is null. Otherwise it adds a leading entry with
                // externalId 0, tagged with the text of R.string.all and named with the select-all
                // string, followed by one entry per restraint record of the client.
                MyActivityUIHelper helper = (KlientFixierung) INSTANCE;

                ObjectDB klient = helper.klient;
                Context context = builder.context;
                if (klient != null) {
                    String selectAll = context.getString(R.string.filter_view_select_all);
                    String all = context.getString(R.string.all);
                    ParcelableDbObject allEntry = new ParcelableDbObject();
                    allEntry.externalId = 0;
                    allEntry.selected = false;
                    allEntry.statusId = null;
                    allEntry.tag = all;
                    allEntry.name = selectAll;
                    allEntry.description = "";
                    allEntry.notes = "";
                    allEntry.flags = 0;
                    allEntry.setExtId((Integer) null);
                    allEntry.mode = 0;
                    builder.addEntry(allEntry);
                    ArrayList<FixierungVerwaltung> arf = (ArrayList<FixierungVerwaltung>) AppServices.booleanTwentySixth.getEntriesForKlient(klient.externalId);

                    for (FixierungVerwaltung fv : arf) {
                        // The measure text becomes tag and name, and the restraint type text
                        // becomes the description.
                        String massnahme = DaoHolderMain.globalInitFixierungDao.describeById(fv.MassnahmeId);
                        String typ = DaoHolderMain.globalInitFreiheitsbeschraenkungDao.describeById(fv.TypId);
                        // TextUtils.isEmpty is true for both null and "", so a record whose
                        // measure id has no description is left out of the list.
                        if (!TextUtils.isEmpty(massnahme)) {
                            Integer id = fv.externalId;
                            ParcelableDbObject ei = new ParcelableDbObject();
                            ei.externalId = id;
                            ei.selected = false;
                            ei.statusId = null;
                            ei.tag = massnahme;
                            ei.name = massnahme;
                            ei.description = typ;
                            ei.notes = "";
                            ei.flags = 0;
                            ei.setExtId((Integer) null);
                            ei.mode = 0;
                            builder.addEntry(ei);
                        }
                    }
                }

                return;
            }
            case 19: {
                // Adds three fixed group entries straight to builder.entries, without addEntry. In
                // order they are "none" with externalId 0, "prescription" with 2, and "ATC" with
                // 1, and each has statusId 1.
                Context context = (Context) ((KlientMedikamente) INSTANCE);

                AbstractCollection entries = builder.entries;
                Integer one = Integer.valueOf(1);
                String caption1 = context.getString(R.string.medikament_gruppe_keine);
                final ParcelableDbObject r1 = new ParcelableDbObject();
                r1.externalId = 0;
                r1.selected = false;
                r1.statusId = one;
                r1.tag = caption1;
                r1.name = caption1;
                r1.description = "";
                r1.notes = "";
                r1.flags = 0;
                r1.setExtId((Integer) null);
                r1.mode = 0;
                entries.add(r1);
                String caption2 = context.getString(R.string.medikament_gruppe_verordnung);
                final ParcelableDbObject entry2 = new ParcelableDbObject();
                entry2.externalId = 2;
                entry2.selected = false;
                entry2.statusId = one;
                entry2.tag = caption2;
                entry2.name = caption2;
                entry2.description = "";
                entry2.notes = "";
                entry2.flags = 0;
                entry2.setExtId((Integer) null);
                entry2.mode = 0;
                entries.add(entry2);
                String caption3 = context.getString(R.string.medikament_gruppe_atc);
                final ParcelableDbObject entry3 = new ParcelableDbObject();
                entry3.externalId = one;
                entry3.selected = false;
                entry3.statusId = one;
                entry3.tag = caption3;
                entry3.name = caption3;
                entry3.description = "";
                entry3.notes = "";
                entry3.flags = 0;
                entry3.setExtId((Integer) null);
                entry3.mode = 0;
                entries.add(entry3);
                return;
            }
            default: {
                // Always adds the department from the history filter first. The client's areas for
                // today are added only when absence tracking is on.
                MyActivityUIHelper helper = (KlientVerlegung) INSTANCE;

                Integer klientId = helper.klient.externalId;
                GlobalInit abteilung = AppServices.verlaufFilter.globalInit;
                builder.addNamedEntry(abteilung.externalId, abteilung.toString());
                boolean absenceEnabled = AbsenceRecordRight.isAbsenceTrackingEnabled();
                // With absence tracking off, the list holds only the department entry.
                if (!absenceEnabled) {
                    return;
                }
                MyDateTime now = MyDateTime.getCurrentDateTime();
                // Spans from the start to the end of the current day, so only areas assigned to
                // the client at some point today are returned.
                Zeitraum today = new Zeitraum(MyDateTime.getTagesBeginn(now), MyDateTime.getTagesEnde(now));
                MyArrayList<GlobalInit> bereichenInZeitraum = BereichZuordDao.getBereichenInZeitraum(klientId, today);
                for (GlobalInit bereich : bereichenInZeitraum) {
                    Integer id2 = bereich.externalId;
                    String displayName = bereich.toString();
                    builder.addNamedEntry(id2, displayName);
                }
                return;
            }
        }
    }

    @Override
    public final Object get() throws IOException {
        // INSTANCE must be a URL. Each call opens a new stream, the caller must close it, and an
        // IOException from openStream is passed on.
        return ((URL) INSTANCE).openStream();
    }

    @Override
    public final void onChildAction(int listType, View view, int selected) {
        // Every branch opens ChooseList with the list type and the selected element. Kinds 1, 26,
        // 27 and the default differ in the data array they pass and in the request code.
        int kind = this.kind;
        Object target = INSTANCE;
        switch (kind) {
            case 1: {
                // Lists only the restraints of the client that include the day set in the date
                // picker, and the result comes back under request code 1003 rather than listType.
                FixierungEdit edit = (FixierungEdit) target;

                Intent intent = new Intent(edit.getBaseContext(), ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
                intent.putExtra("IN_PARAM_INT_PARAM", edit.klient.externalId);
                intent.putExtra("IN_PARAM_LAYOUT", R.layout.choose_list_tv2_small);
                MyDateTime date = edit.datePicker.getDate();
                MyArrayList listFixierung = new MyArrayList<>();
                ArrayList<FixierungVerwaltung> fixierungen = (ArrayList<FixierungVerwaltung>) AppServices.booleanTwentySixth.getEntriesForKlient(edit.klient.externalId);

                for (FixierungVerwaltung fv : fixierungen) {
                    if (!fv.includesDay(date)) {
                        continue;
                    }

                    // several entries with the same measure are told apart by their remark
                    int duplicateCount = 0;
                    // The count runs over all of the client's restraints, not just those on the
                    // chosen day, and includes fv itself, so it is at least 1. For example, two
                    // records with MassnahmeId 5 each count 2, so both labels get "(" + Bemerkung
                    // + ")" as their second text. A lone record counts 1 and gets "".
                    for (FixierungVerwaltung fv2 : fixierungen) {
                        if (fv2.MassnahmeId == fv.MassnahmeId) {
                            duplicateCount += 1;
                        }
                    }
                    Integer id = fv.externalId;

                    if (duplicateCount > 1) {
                        StringValue s = new StringValue(id.intValue(), DaoHolderMain.globalInitFixierungDao.describeById(fv.MassnahmeId), PathUtils2.concatThree("(", fv.Bemerkung, ")"));
                        listFixierung.add(s);
                        continue;
                    }

                    StringValue s = new StringValue(id.intValue(), DaoHolderMain.globalInitFixierungDao.describeById(fv.MassnahmeId), "");
                    listFixierung.add(s);
                }

                // Sorts by StringValue's natural order, so the list shows in that order and not in
                // the order the records were loaded.
                Collections.sort(listFixierung);
                intent.putExtra("IN_PARAM_DATA_ARRAY", listFixierung);
                edit.startActivityWithRequestCode(1003, intent);
                return;
            }
            case 26: {
                // Offers logistics choices with ids 0 (blister) and 1 (without stock). Id 2 (with
                // stock) is added only when stock keeping is enabled, so in that case the list has
                // three items and otherwise two.
                MedikamentEditLogistikFragment frag = ((MedikamentEditLogistikFragment) target);
                Intent intent = new Intent((BaseActivity) frag.getActivity(), (Class) ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
                ArrayList list = new ArrayList();
                list.add(new StringValue(
                        frag.getString(R.string.medikament_edit_logistik_blister),
                        0));
                list.add(new StringValue(
                        frag.getString(R.string.medikament_edit_logistik_ohne_bestand),
                        1));
                if (MedikamentVerordnungDao.isBestandEnabled()) {
                    list.add(new StringValue(frag.getString(R.string.medikament_edit_logistik_mit_bestand),
                            2));
                }
                intent.putExtra("IN_PARAM_DATA_ARRAY", list);
                // The fragment starts ChooseList with listType as its request code, so the result
                // can be matched to this list type.
                frag.startActivityForCode(listType, intent);
                return;
            }
            case 27: {
                // Passes the precomputed zeitraumValues list of the edit screen as the choices,
                // with listType as the request code.
                MedikamentVitalwertMengeEdit menge = (MedikamentVitalwertMengeEdit) target;

                Intent intent = new Intent(menge, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
                intent.putExtra("IN_PARAM_DATA_ARRAY", menge.zeitraumValues);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                menge.startActivityWithRequestCode(listType, intent);
                return;
            }
            default: {
                // Any kind other than 1, 26 and 27 lands here and needs a MitarbeiterPinEdit
                // target. It offers that screen's authModes list, with listType as the request
                // code.
                MitarbeiterPinEdit pinEdit = (MitarbeiterPinEdit) target;
                Intent intent = new Intent(pinEdit, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
                intent.putExtra("IN_PARAM_DATA_ARRAY", pinEdit.authModes);
                pinEdit.startActivityWithRequestCode(listType, intent);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 14 throws. Any other kind treats the result as a Uri and opens the document editor
        // with it.
        int kind = this.kind;
        Object target = INSTANCE;
        switch (kind) {
            case 14: {
                // library case: io.intercom.android.sdk.activities (IntercomSheetActivity)
                throw new UnsupportedOperationException("unreachable: library case");
            }
            default: {
                KlientDokumente dokumente = (KlientDokumente) target;
                Uri uri = (Uri) result;

                // A null result starts nothing. Otherwise the Uri is passed as a string extra to
                // SharedDokumentEdit.
                if (uri != null) {
                    Intent intent = new Intent(dokumente, SharedDokumentEdit.class);
                    intent.putExtra("IN_PARAM_URI", uri.toString());
                    dokumente.startActivity(intent);
                }
                return;
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        // library case: androidx.core.view.inputmethod (InputConnectionCompat)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void onComplete(Task task) {
        // library case: io.intercom.android.sdk.fcm (IntercomFcmMessengerService)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        ((Function2) INSTANCE).invoke(requestKey, result);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returns whether the bar should treat the item as selected. It returns false while an
        // action mode is open and false when the current item is picked again, so no reload
        // happens in either case.
        KlientDashboard dashboard = (KlientDashboard) INSTANCE;
        ActionMode mode = dashboard.actionMode;
        boolean handled = false;
        // Returning false here leaves the bar on its current item, and the OK button plays the
        // emphasize animation instead.
        if (mode != null) {
            // while an action mode is open, draw attention to its OK button instead of switching tabs
            View view = dashboard.findViewById(R.id.buttonOK);
            Animation animation = AnimationUtils.loadAnimation(dashboard, R.anim.emphasize);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            view.startAnimation(animation);
            return false;
        }
        if (dashboard.bottomNavigation.getSelectedItemId() != item.getItemId()) {
            new Bundle().putInt("IN_PARAM_KLIENT_INDEX", dashboard.klient.externalId);
            // Maps the item to a tab number: Favoriten 1, Planung 2, Dokumentation 3, Klient 4.
            // Any unknown id falls back to 1.
            int itemId = item.getItemId();
            handled = true;
            int tab;
            if (itemId == R.id.bottomNavigationFavoritenId) {
                tab = 1;
            } else if (itemId == R.id.bottomNavigationPlanungId) {
                tab = 2;
            } else if (itemId == R.id.bottomNavigationDokumentationId) {
                tab = 3;
            } else if (itemId == R.id.bottomNavigationKlientId) {
                tab = 4;
            } else {
                tab = 1;
            }
            dashboard.currentFragmentType = tab;
            StammdatenFragment fragment = dashboard.stammdatenFragment;
            // The views of the old fragment's list are removed before the swap so its rows do not
            // linger while the new tab loads.
            fragment.recyclerView.removeAllViews();
            fragment.recyclerView.requestLayout();
            if (dashboard.getActionToolbar() != null) {
                dashboard.updateKlientTitle(dashboard.getTabTitle(tab), true);
            }
            // The fragment now in the container leaves edit mode before showFragment replaces it.
            StammdatenFragment previous = (StammdatenFragment) dashboard.getSupportFragmentManager()
                    .findFragmentById(R.id.klient_stammdaten_main);
            if (previous != null) {
                previous.endEditMode();
            }
            dashboard.showFragment(dashboard.currentFragmentType);
            // The container is read again after showFragment, so stammdatenFragment refers to
            // whatever fragment is now there rather than the one read before the switch.
            dashboard.stammdatenFragment = (StammdatenFragment) dashboard.getSupportFragmentManager()
                    .findFragmentById(R.id.klient_stammdaten_main);
            ActionMode currentMode = dashboard.actionMode;
            if (currentMode != null) {
                currentMode.finish();
            }
        }
        return handled;
    }

    @Override
    public final void run(Canvas canvas) {
        // library case: com.google.android.material.carousel (MaskableFrameLayout)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * INSTANCE must be FlacStreamMetadata. It turns a time in microseconds into a sample number
     * with getSampleNumber, and kind is not read.
     */
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) INSTANCE).getSampleNumber(timeUs);
    }

    @Override
    public final boolean test(Object value) {
        // library case: org.apache.commons.io.function (IOPredicate)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final coil3.EventListener create(coil3.request.ImageRequest img) {
        // library case: coil3 (ImageLoader)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * INSTANCE must be an InputStream, and offset and length must be Integers. It returns the
     * boxed number of bytes read, or -1 at the end of the stream, following InputStream.read, and
     * an IOException is passed on.
     */
    public final Object apply(Object buffer, Object offset, Object length) throws IOException {
        return ((InputStream) INSTANCE).read((byte[]) buffer, (int) offset, (int) length);
    }

    /**
     * Chooses a branch in apply, onChanged, onChildAction and onActivityResult. Other methods do
     * not read it.
     */
    public final int kind;
    /**
     * The target object that each callback casts to its own expected type. It is never
     * null-checked before use.
     */
    public final Object INSTANCE;


    /**
     * Both values are final, so a dispatcher stays bound to one target and one kind for its whole
     * life.
     */
    public ListenerDispatcher(Object obj, int i) {
        kind = i;
        INSTANCE = obj;
    }
}
