/*
 * Banner row inflated from label_banner, holding a text field inside a TextInputLayout whose end
 * icon shares the banner's click listener. setTextWithLineLimit shows a spannable text and, when
 * asked, shortens it with "..." to fit a line limit. currentText keeps the full text for getText.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.peltevia.vivendimobil5.R;

import unnamed.IconTextBuilder;
import unnamed.ViewUtils2;

public class MyBanner extends LinearLayout {
    public final MyEditText textView;
    public final LinearLayout layout;
    public final TextInputLayout inputLayout;
    public SpannableString currentText;

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentText = null;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.label_banner, this);

        this.textView = findViewById(R.id.textView);
        this.inputLayout = findViewById(R.id.input_layout);
        this.layout = findViewById(R.id.layout);
    }

    public final void setTextWithLineLimit(int maxLines, SpannableString text, boolean goBack) {
        TextView tv = this.textView;
        if (tv != null) {
            // Stored before any shortening, so getText returns the untruncated text.
            currentText = text;

            tv.setText(text);

            // Without goBack, or before the text view has a Layout, the full text stays as set.
            if (!goBack || this.textView.getLayout() == null) return;
            if (tv.getLayout().getLineCount() > maxLines) {

                SpannableStringBuilder textBuilder = new IconTextBuilder();
                // First cut keeps everything up to the end of line maxLines and adds "..."; for
                // example, with maxLines 2 and a three-line text, the third line is dropped.
                int endOfLastLine = tv.getLayout().getLineEnd(maxLines - 1);
                CharSequence subsequence = text.subSequence(tv.getLayout().getLineStart(0), endOfLastLine);
                textBuilder.append(subsequence);
                // newText is plain text used only to find cut positions; each cut is taken from
                // the original text so its spans survive.
                String newText = textBuilder.toString();
                textBuilder.append("...");

                SpannableString finalText = SpannableString.valueOf(textBuilder);
                tv.setText(finalText);

                // shorten at the last blank or slash until the text fits
                while (this.textView.getLayout().getLineCount() > maxLines) {
                    textBuilder = new IconTextBuilder();
                    boolean newTextFound = false;
                    // Each pass cuts newText at its last blank or slash, so it gets strictly
                    // shorter and the loop ends; when none is left, the last shown text stays even
                    // if it is still too long.
                    for (int i = newText.length() - 1; i >= 0; i--) {
                        char nextChar = newText.charAt(i);

                        if (nextChar == ' ' || nextChar == '/') {
                            int endOfCurrentLine = i;
                            // The cut excludes the blank or slash: "ward 3/bed 2" first becomes
                            // "ward 3/bed..." and, if that is still too long, "ward 3...".
                            textBuilder.append(text.subSequence(0, endOfCurrentLine));
                            newText = textBuilder.toString();
                            textBuilder.append("...");
                            finalText = SpannableString.valueOf(textBuilder);
                            tv.setText(finalText);
                            newTextFound = true;
                            break;
                        }
                    }
                    if (!newTextFound) {
                        return;
                    }
                }
            }
        }
    }

    public int getLines() {
        return textView.getMaxLines();
    }

    public SpannableString getText() {
        return this.currentText;
    }

    public void setEndIcon(int iconId) {
        Drawable newDrawable = ViewUtils2.getIconDrawable(iconId, this.getContext());
        this.setEndIcon(newDrawable);
    }

    public void setLines(int maxLines) {
        this.textView.setMaxLines(maxLines);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The same listener goes to the end icon, the text field and the banner, so a tap on any
        // of them reaches it.
        this.inputLayout.setEndIconOnClickListener(listener);
        this.textView.setOnClickListener(listener);
        super.setOnClickListener(listener);
    }

    public void setEndIcon(Drawable iconDrawable) {
        this.inputLayout.setEndIconDrawable(iconDrawable);
    }


}
