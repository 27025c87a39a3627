/*
 * A single class implements many one-method callback interfaces. Methods that switch on kind,
 * which is fixed at construction, pick their behavior from it. The apply overloads wrap
 * java.nio.file.Files calls. onChanged fills an assessment list with folder entries or "all"
 * entries, and handle fills an entry's description from the Hilfsmittel DAO. The static helpers
 * each throw a runtime exception with a built message, and the library callbacks throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.pipe.FrameReference;
import androidx.camera.camera2.pipe.internal.FrameDistributor;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Set;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class TaskDispatcher implements IOFunction, AssessmentEntryChangedCallback,
        LibraryVersionComponent.VersionExtractor, OnFailureListener, FrameDistributor.FrameStartedListener,
        EventHandler, TinkBugException.ThrowingSupplier {
    public final int kind;

    /**
     * Like each static helper below, this one never returns normally, so a call can stand where a
     * throw statement would go.
     */
    public static void arrayIndexOutOfBoundsException(String str) {
        throw new ArrayIndexOutOfBoundsException(str);
    }

    /**
     * The checked IOException is passed through rethrowUnchecked, so it propagates unwrapped while
     * the method declares no checked exception.
     */
    public static void ioException(String str) {
        try {
            throw new IOException(str);
        } catch (final Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void illegalStateException() {
        throw new IllegalStateException();
    }

    public static void illegalArgumentException(double d, String str) {
        // The number follows the text: ("bad value ", 1.5) gives "bad value 1.5".
        throw new IllegalArgumentException(new StringBuilder(str).append(d).toString());
    }

    public static void illegalStateException(int i, String str) {
        String sb = new StringBuilder(str).append(i).toString();
        throw new IllegalStateException(sb);
    }

    public static void illegalArgumentException(Object obj, Object obj2) {
        // Starting from "" turns each argument into its string form, and a null argument prints as
        // "null".
        String sb = "" + obj + obj2;
        throw new IllegalArgumentException(sb.toString());
    }

    public static void illegalArgumentException(Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    public static void illegalStateException(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString().toString();
        throw new IllegalStateException(sb);
    }

    public static void illegalArgumentException(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        // str comes first, followed by the four objects in order.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void illegalArgumentException(Object obj, String str, Object obj2, Object obj3, Object obj4, Object obj5) {
        String sb = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void nullPointerException(String str) {
        throw new NullPointerException(str);
    }

    public static void arrayIndexOutOfBoundsException(String str, Object[] objArr) {
        // A format string that does not fit objArr makes String.format throw an
        // IllegalFormatException before the intended exception is built.
        String format = String.format(str, objArr);
        throw new ArrayIndexOutOfBoundsException(format);
    }

    public static void indexOutOfBoundsException(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * The switches below read kind: the one-argument apply uses 1, 2 or other; the three-argument
     * apply uses 4, 5 or other; onChanged uses 7 or other; extract uses 8 to 10 or other.
     */
    public TaskDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Walks the tree from the start path with the given options, maximum depth and visitor. Kind
     * is ignored, and an IOException propagates as declared.
     */
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) throws IOException {
        return Files.walkFileTree((Path) obj, (Set) obj2, ((Integer) obj3).intValue(), (FileVisitor) obj4);
    }

    @Override
    public final void handle(ParcelableDbObject hilfsmittelQuery) {
        // Looks the description up by the entry's externalId.
        hilfsmittelQuery.description = DaoHolderMain.globalInitHilfsmittelAusstattungDao.describeById(hilfsmittelQuery.externalId);
    }

    /**
     * Kind 4 reads attributes, kind 5 creates a temporary directory, and any other kind copies the
     * stream to the path.
     */
    public final Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        switch (this.kind) {
            case 4:
                return Files.readAttributes((Path) obj, (String) obj2, (LinkOption[]) obj3);
            case 5:
                return Files.createTempDirectory((Path) obj, (String) obj2, (FileAttribute[]) obj3);
            default:
                return Files.copy((InputStream) obj, (Path) obj2, (CopyOption[]) obj3);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // library case: com.google.firebase.crashlytics (FirebaseCrashlytics)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final void onFrameStarted(FrameReference frameReference) {
        // library case: androidx.camera.camera2.pipe.internal (FrameDistributor)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final Object get() throws InvalidAlgorithmParameterException {
        // library case: com.google.crypto.tink.prf (HkdfPrfKeyManager)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public final String extract(Object obj) {
        switch (this.kind) {
            case 8:
                // library case: com.google.firebase (FirebaseCommonRegistrar)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: com.google.firebase (FirebaseCommonRegistrar)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: com.google.firebase (FirebaseCommonRegistrar)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: com.google.firebase (FirebaseCommonRegistrar)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public final void onChanged(AssessmentEntryBuilder listAdapter) {
        switch (this.kind) {
            case 7: {
                AppStateStore viewState = AppServices.hashFilter;
                // The size, file type and client-documents flag are read from saved state,
                // possibly left there by an earlier screen.
                Long filesize = (Long) viewState.getSerializableValue("SAVED_FILE_SIZE");
                String extension = (String) viewState.getSerializableValue("SAVED_FILE_TYPE");
                Boolean currentContext = (Boolean) viewState.getSerializableValue("SAVED_ENTRY_KLIENT_DOKUMENTE");
                if (filesize == null)
                    filesize = -1L;
                if (extension == null)
                    extension = DateiablageSupportedFileType.PDF.FileExtension;
                extension = extension.replace(".", "");
                ArrayList<DateiablageOrdner> ordnerList = new ArrayList<DateiablageOrdner>();
                // The ALL_FOLDERS entry is placed first only when the flag is true.
                if (currentContext != null && currentContext)
                    ordnerList.add(0, FileFolderRepository.ALL_FOLDERS);
                ordnerList.addAll(AppServices.dateiFilter.getFolders(null, filesize, extension));
                for (DateiablageOrdner ordner : ordnerList) {
                    Integer ordnerId = ordner.externalId;
                    String fileName = ordner.Bezeichnung;
                    int dateiLevel = ordner.level;
                    // Nesting depth is capped at 8, so a folder at level 11 is shown at level 8.
                    int fileLevel = Math.min(dateiLevel, 8);
                    // Each folder becomes an unselected entry whose tag and name are the folder's
                    // Bezeichnung, with empty description and notes.
                    ParcelableDbObject entry = new ParcelableDbObject();
                    entry.externalId = ordnerId;
                    entry.selected = false;
                    entry.statusId = null;
                    entry.tag = fileName;
                    entry.name = fileName;
                    entry.description = "";
                    entry.notes = "";
                    entry.level = fileLevel;
                    entry.setExtId((Integer) null);
                    entry.mode = 0;
                    listAdapter.addEntry(entry);
                }
                break;
            }
            default: {
                // The "all" entry uses the provider's formId. Its title and description come
                // from two different strings.
                int id = listAdapter.provider.formId;
                Context context = listAdapter.context;
                String allString = context.getString(R.string.filter_view_select_all);
                String alleZwei = context.getString(R.string.filter_view_gruppangebot_alle);
                ParcelableDbObject entry = new ParcelableDbObject();
                entry.externalId = id;
                entry.selected = false;
                entry.statusId = null;
                entry.tag = alleZwei;
                entry.name = allString;
                entry.description = "";
                entry.notes = "";
                entry.level = 0;
                entry.setExtId((Integer) null);
                entry.mode = 0;
                listAdapter.addEntry(entry);
                // Three named entries follow, one for each view setting, keyed by the ids of their
                // UserSettingType.
                listAdapter.addNamedEntry(UserSetting.UserSettingType.GruppenAngeboteAbgezeichnet.getId(), context.getString(R.string.klient_massnahme_ansicht_abgezeichnet));
                listAdapter.addNamedEntry(UserSetting.UserSettingType.GruppenAngeboteWriteOnly.getId(), context.getString(R.string.klient_massnahme_ansicht_writeonly));
                listAdapter.addNamedEntry(UserSetting.UserSettingType.GruppenAngeboteRoutine.getId(), context.getString(R.string.klient_massnahme_ansicht_routine));
                break;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Kind 1 returns the file store, kind 2 returns a line stream, and any other kind
            // returns a directory stream. Any Throwable, including IOException, is rethrown
            // unchanged without being declared.
            switch (this.kind) {
                case 1:
                    return Files.getFileStore((Path) obj);
                case 2:
                    return Files.lines((Path) obj);
                default:
                    return Files.newDirectoryStream((Path) obj);
            }
        } catch (final Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Because of erasure, the cast to T is not checked at run time, so the original throwable is
     * thrown as is and the compiler treats it as unchecked. The RuntimeException return type only
     * lets callers write "throw rethrowUnchecked(th)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable e) throws T {
        throw (T) e;
    }
}
