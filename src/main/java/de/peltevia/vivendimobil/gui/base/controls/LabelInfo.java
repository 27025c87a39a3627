/*
 * Read-only labeled text: a title line above a value text, with an icon view handed out to
 * callers. The constructor inflates label_info into itself and takes the title from the XML text
 * attribute, falling back to the design label. It then looks up the title, text, icon and
 * container views. Text setters ignore empty input, so a value once shown is kept until it is
 * replaced by non-empty text.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import de.peltevia.vivendimobil5.R;

/**
 * Custom label control without input capabilities.
 */
public class LabelInfo extends BoundedLinearLayout {
    public final ImageView icon;
    /**
     * Mirrors the last non-empty title; setTitle updates it together with titleView.
     */
    public String label = "";

    public MyTextView textView;
    public final MyTextView titleView;
    public final BoundedLinearLayout container;

    public LabelInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.label_info, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelSetting);
        label = typedArray.getString(R.styleable.LabelSetting_android_text);

        // A missing text attribute yields null, which is replaced by getDefaultLabel before
        // setTitle runs.
        if (label == null)
            label = getDefaultLabel();

        typedArray.recycle();

        container = findViewById(R.id.layout);
        textView = findViewById(R.id.text);
        titleView = findViewById(R.id.title);
        icon = findViewById(R.id.klient_icon);

        setTitle(label);
    }

    public String getDefaultLabel() {
        return getContext().getString(R.string.design_label);
    }

    public ImageView getImage() {
        return icon;
    }

    public MyTextView getTitleTextView() {
        return titleView;
    }

    /**
     * Sets the maximum number of lines of the text view.
     *
     * @param maxLines The maximum number of lines for the text.
     */
    public void setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }

    public void setSpannableText(SpannableString orderString) {
        if (!TextUtils.isEmpty(orderString)) {
            // The text view is looked up again inside container. The spans are kept, so the
            // styled text is shown.
            textView = container.findViewById(R.id.text);
            textView.setText(orderString);
        }
    }


    public void setText(String rechnungstyp) {
        // Null or empty input leaves the existing text in place.
        if (!TextUtils.isEmpty(rechnungstyp)) {
            textView.setText(rechnungstyp);
        }
    }

    public void setTitle(String title) {
        // An empty title keeps both label and the shown title unchanged.
        if (!TextUtils.isEmpty(title)) {
            label = title;
            titleView.setText(title);
        }
    }
}
