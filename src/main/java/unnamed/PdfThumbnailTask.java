/*
 * Loads a stored document in the background, writes its decoded content to the documents path and
 * renders the first page into a white 595 by 842 bitmap for a thumbnail. doInBackground also
 * records the page count and, unless the document id is already cached, stores the bitmap and page
 * label in documents.pendingDocuments. An IO or null failure yields a red PDF icon instead and
 * drops any cache entry. onPreExecute shows the progress bar. onPostExecute hides it, sets the
 * image and page label, and removes the task from documents.selectedItems.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.gui.dateiablage.KlientDokumente;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.commons.io.FileUtils;

/**
 * Renders the first page of a stored PDF document as a thumbnail.
 */
public final class PdfThumbnailTask extends AsyncTask<Integer, Void, Bitmap> {

    public final KlientDokumente documents;
    public final Integer documentId;
    public final String fileName;
    /**
     * Stays null until the renderer opens the document; a null count later gives an empty page
     * label.
     */
    public Integer pageCount = null;

    /**
     * Weak references let the views be collected if they go away before the task finishes, so each
     * use checks for null.
     */
    public WeakReference<ImageView> imageViewRef;
    public WeakReference<ProgressBar> progressBarRef;
    public WeakReference<TextView> textViewRef;

    public PdfThumbnailTask(KlientDokumente documents, ImageView imageView, ProgressBar progressBar, TextView textView, String fileName, Integer documentId) {
        this.documents = documents;
        imageViewRef = new WeakReference<>(imageView);
        progressBarRef = new WeakReference<>(progressBar);
        textViewRef = new WeakReference<>(textView);
        this.fileName = fileName;
        this.documentId = documentId;
    }

    @Override
    public final Bitmap doInBackground(Integer... params) {
        Bitmap bitmap;
        // A missing record leads to a NullPointerException on the next line, which the outer catch
        // turns into the fallback icon.
        Dateiablage df = AppServices.textSearchTwelfth.getDateiablageByRef(documentId);

        File pdfNew = null;
        try {
            byte[] data = Base64.decode(df.Inhalt, Base64.DEFAULT);
            String documentsPath = AppHelpers.getDocumentsPath();
            pdfNew = new File(documentsPath + fileName);

            // The decoded bytes overwrite any existing file of the same name before rendering.
            FileUtils.writeByteArrayToFile(pdfNew, data);

            // create an A4-sized bitmap
            bitmap = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_4444);
            // create a canvas with the bitmap
            Canvas canvas = new Canvas(bitmap);
            // Filling with white first means transparent PDF areas, and pages that fail to render,
            // show as a white page.
            canvas.drawColor(Color.WHITE);

            try {
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfNew, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer = null;
                try {
                    renderer = new PdfRenderer(descriptor);
                    // let us just render the first page
                    PdfRenderer.Page currentPage = renderer.openPage(0);
                    try {
                        // The count is read before rendering, so it is kept even if the render
                        // call throws.
                        pageCount = renderer.getPageCount();
                        // say we render for showing on the screen
                        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    } finally {
                        currentPage.close();
                    }
                } finally {
                    // Once created, the renderer owns the descriptor and closes it; the descriptor
                    // is closed directly only when construction failed.
                    if (renderer != null) {
                        renderer.close();
                    } else {
                        descriptor.close();
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Either exception is only logged. The white bitmap is still returned and cached
                // with whatever page count is known so far.
                if (e instanceof SecurityException) {
                    Log.i("PdfRenderer", "SecurityException");
                } else {
                    Log.i("PdfRenderer", e.getMessage());
                }
            }
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Only the first result for a document id is cached; a later task for the same id
            // leaves the stored label untouched.
            if (documents.pendingDocuments.indexOfKey(documentId) < 0) {
                // Example: 1 page picks the singular string, 3 pages the plural one, and an
                // unknown count gives an empty text.
                String documentPages = (pageCount == null) ? "" : (pageCount == 1) ? documents.getString(R.string.klient_dokumente_seite, pageCount) :
                        documents.getString(R.string.klient_dokumente_seiten, pageCount);

                final BitmapLabel label = new BitmapLabel();
                label.bitmap = bitmap;
                label.text = documentPages;

                documents.pendingDocuments.put(documentId, label);
            }

        } catch (IOException | NullPointerException e) {
            // fall back to a generic PDF icon
            Drawable pdfImage = documents.getResources().getDrawable(R.drawable.vc_file_pdf);
            pdfImage.setTint(documents.getResources().getColor(R.color.file_pdf_red));

            bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            pdfImage.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            pdfImage.draw(canvas);

            // Any cached thumbnail for this id is removed, so only the icon result remains.
            documents.pendingDocuments.remove(documentId);
        }
        return bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        // Tasks are equal when their document ids match, so removing a task by equals matches any
        // task for the same document.
        if (o instanceof PdfThumbnailTask) {
            PdfThumbnailTask task = (PdfThumbnailTask) o;
            return documentId.equals(task.documentId);
        }
        return this == o;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        // Removal happens before the null check, so the task leaves selectedItems even without a
        // result.
        documents.selectedItems.remove(this);

        if (result != null) {
            super.onPostExecute(result);

            if (progressBarRef.get() != null) {
                progressBarRef.get().setVisibility(View.GONE);
            }
            if (imageViewRef.get() != null) {
                imageViewRef.get().setImageBitmap(result);
            }
            if (textViewRef.get() != null) {
                // An unknown count clears the label and returns; otherwise the text is built the
                // same way as in doInBackground.
                if (pageCount == null) {
                    textViewRef.get().setText("");
                    return;
                }

                int pages = pageCount;
                String documentPages = (pages == 1) ? documents.getString(R.string.klient_dokumente_seite, pageCount) :
                        documents.getString(R.string.klient_dokumente_seiten, pageCount);
                textViewRef.get().setText(documentPages);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so the progress bar is visible while the
        // page renders.
        if (progressBarRef.get() != null) {
            progressBarRef.get().setVisibility(View.VISIBLE);
        }
    }
}
