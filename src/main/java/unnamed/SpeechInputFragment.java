/*
 * Extends VoiceInputHost with two static helpers. storeImageSpanSources reads the ImageSpans of an
 * Editable and records in the fragment's imageSpanSources each one that has a source. Each entry
 * is keyed by the span's position in the array getSpans returns. dpToPx converts a dp count to
 * whole pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Spracherkennung;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;

public final class SpeechInputFragment extends VoiceInputHost {
    public MyEditText editText;
    public SparseArray<EmoticonType> imageSpanSources;

    public static void storeImageSpanSources(SpeechInputFragment speechInputFragment, Editable editable) {
        SparseArray<EmoticonType> sparseArray = speechInputFragment.imageSpanSources;
        // Cleared first so that spans no longer in the text leave no stale entries.
        sparseArray.clear();
        // Empty text has no spans to read, so the map stays empty.
        if (!editable.toString().isEmpty()) {
            ImageSpan[] imageSpanArr = editable.getSpans(0, editable.length(), ImageSpan.class);
            for (int i = 0; i < imageSpanArr.length; i++) {
                ImageSpan imageSpan = imageSpanArr[i];
                // Spans without a source are skipped, so keys can have gaps: if spans 0 and 2 have
                // sources and span 1 has none, the keys are 0 and 2.
                if (!(imageSpan.getSource() == null || imageSpan.getSource().isEmpty())) {
                    sparseArray.put(i, EmoticonType.valueOf(imageSpan.getSource()));
                }
            }
        }
    }

    public SpeechInputFragment(Context context, MyEditText myEditText, LayoutInflater layoutInflater, ViewGroup viewGroup, Spracherkennung spracherkennung, CallbackAdapter callbackAdapter) {
        super(context, myEditText, layoutInflater, viewGroup, spracherkennung, callbackAdapter);
    }

    /**
     * Uses the system display metrics. For example, 8 dp
     * at density 2.0 gives 16 px, and fractional results are truncated.
     */
    public static int dpToPx(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, Resources.getSystem().getDisplayMetrics());
    }
}
