/*
 * Opens stored document attachments and replaces their content from a file the user picked.
 * openDocument loads a Dateiablage by id and treats it as locked when it is signed or its
 * Sperrdatum is at or after the current time. It then either shows the document or toasts an
 * unsupported-type message. attachFromIntent takes the record id from the intent extras and the
 * file from the intent data. It refuses signed or frozen records, reads the bytes through
 * readUriBytes, stores them as Base64 text and raw bytes, and saves the record.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil5.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DocumentAttachments {

    /**
     * Lazily created shared instance; getInstance fills it on first use.
     */
    public static DocumentAttachments instance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static DocumentAttachments getInstance() {
        if (instance == null) {
            synchronized (DocumentAttachments.class) {
                if (instance == null) {
                    instance = new DocumentAttachments();
                }
            }
        }
        return instance;
    }

    public static void openDocument(BaseActivity ctx, Integer documentId) {
        Dateiablage dateiablage = DaoHolderDateiablage.dateiablage.findById(documentId);
        if (dateiablage == null) {
            return;
        }

        // A record counts as locked when either flag is set. For example, a Sperrdatum of today at
        // noon checked at 10:00 passes afterEqual, so the document opens locked. A null or empty
        // Sperrdatum never freezes it.
        boolean isSigned = dateiablage.IsUnterschrieben;
        boolean isFreezed = false;
        if (dateiablage.Sperrdatum != null && !dateiablage.Sperrdatum.isEmpty() && dateiablage.Sperrdatum.afterEqual(MyDateTime.getCurrentDateTime())) {
            isFreezed = true;
        }
        boolean isLocked = isSigned || isFreezed;

        // Whether a type is supported is decided from the file name alone, before any content is
        // touched.
        if (DateiablageSupportedFileType.isFileTypeSupported(dateiablage.DateiName)) {
            Dateiablage.showDocument(dateiablage.Inhalt, dateiablage.DateiName, ctx, documentId, isLocked);
        } else {
            String msg = ctx.getString(R.string.dateiablage_abort_open_filetype);
            if (dateiablage.FileTypeInfo != null) {
                // When the file type is known, the extension is added in brackets, so the message
                // ends with " (docx)" for a docx type.
                msg += PathAndStringHelpers.appendTwoStrings(new StringBuilder(" ("), dateiablage.FileTypeInfo.FileExtension, ")");
            }
            ctx.showToast(Toast.LENGTH_LONG, msg);
        }
    }

    public static void attachFromIntent(Intent data, BaseActivity ctx) {
        if (data.getExtras() != null) {
            // A missing id falls back to -1, and then nothing is attached.
            int id = data.getExtras().getInt("PARAM_DOCUMENT_ID", -1);
            if (id != -1) {
                Dateiablage record = MobileEntityDao.loadDateiablageForExport(id);
                Uri uri = data.getData();
                if (record == null || uri == null) {
                    return;
                }
                if (record.IsUnterschrieben) {
                    return;
                }
                // A record is frozen while its Sperrdatum is at or after the current time; frozen
                // records are left untouched.
                if (record.Sperrdatum != null && record.Sperrdatum.afterEqual(MyDateTime.getCurrentDateTime())) {
                    return;
                }
                byte[] contentBytes = null;
                try {
                    // An IOException is only printed. contentBytes then stays null, so the record
                    // is not changed or saved.
                    contentBytes = getInstance().readUriBytes(uri, ctx);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (contentBytes != null) {
                    // Only records that already exist get a modified mark, a change time and the
                    // user's Handzeichen; new records are saved without them.
                    if (!record.isNew()) {
                        record.setModified();
                        record.GeaendertDatum = MyDateTime.getCurrentDateTime();
                        record.GeaendertVon = AppServices.hashFilter.getHandzeichen();
                    }
                    // Keeps the Base64 text and the raw bytes in step. Base64.DEFAULT wraps lines.
                    record.Inhalt = Base64.encodeToString(contentBytes, Base64.DEFAULT);
                    record.File = contentBytes;
                    AppServices.textSearchTwelfth.saveRecord(record, true);
                }
            }
        }
    }

    /**
     * Returns null when the URI has no scheme or its scheme is neither "content" nor "file".
     * Content URIs are copied through the ContentResolver in 8 KB chunks; file URIs are read from
     * the path into an array sized by the file length.
     */
    public static byte[] readUriBytes(Uri uri, BaseActivity ctx) throws IOException {
        byte[] content = null;
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals("content")) {
                ContentResolver resolver = ctx.getContentResolver();
                InputStream is = resolver.openInputStream(uri);
                // openInputStream can return null; content then stays null and the caller stores
                // nothing.
                if (is != null) {
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = is.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        content = out.toByteArray();
                    } finally {
                        is.close();
                    }
                }
            } else if (uri.getScheme().equals("file") && uri.getPath() != null) {
                final File file = new File(uri.getPath());
                final FileInputStream is = new FileInputStream(file);
                try {
                    // The buffer length is the file length cast to int.
                    content = new byte[(int) file.length()];
                    is.read(content);
                } finally {
                    is.close();
                }
            } else {
                // Any other scheme is only logged, and null is returned.
                Log.e("MainFrmDashboard", "Invalid Uri Scheme");
            }
        }
        return content;
    }

}
