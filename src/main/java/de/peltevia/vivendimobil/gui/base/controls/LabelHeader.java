/*
 * Shows a form header line with an optional second line and an optional detail icon, built on the
 * shared labeled-input base. The constructor inflates label_header and applies the XML text, or
 * the design label when no text is given. The icon is shown only when an icon resource is set.
 * Later callers change the text directly or through setLayoutFeld, which also shows or hides the
 * whole header, and enabling and click handling are passed on to the icon view.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil5.R;

import unnamed.LabelTextInput;
import unnamed.ViewUtils2;
import unnamed.MultiClickListener;

/**
 * Header label with an optional second line and a detail icon.
 */
public class LabelHeader extends LabelTextInput {

    /**
     * Value returned when iconDetail is not set; only ids above it make the icon visible.
     */
    public static final int DEFAULT_VALUE = 0;

    public final TextView headerText;
    public final TextView headerText2;

    public LabelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_header);
        headerText = findViewById(R.id.headerText);
        headerText2 = findViewById(R.id.headerText2);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);

        String label = a.getString(R.styleable.LabelControlBase_android_text);

        if (label == null) {
            label = getContext().getString(R.string.design_label);
        }
        setText(label);

        int iconDetail = a.getResourceId(R.styleable.LabelControlBase_iconDetail, DEFAULT_VALUE);

        MyImageButton imageButton = findViewById(R.id.headerIcon);
        if (iconDetail > 0 && imageButton != null) {
            imageButton.setImageDrawable(ViewUtils2.getIconDrawable(iconDetail, getContext()));
            imageButton.setVisibility(VISIBLE);
        }

        a.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ImageView iv = findViewById(R.id.headerIcon);
        if (iv != null) {
            iv.setEnabled(enabled);
        }
    }

    public void setIconClickListener(View.OnClickListener listener) {
        View imageView = findViewById(R.id.headerIcon);
        if (imageView != null) {
            imageView.setOnClickListener(new MultiClickListener(LabelHeader.this, listener, 4));
        }
    }

    @Override
    public void setLayoutFeld(LayoutFeld f) {
        // Only the first field is stored; later calls still update visibility and text but leave
        // layoutField unchanged.
        if (layoutField == null)
            layoutField = f;

        if (f.isActive()) {
            setVisibility(View.VISIBLE);
            // An empty Bezeichnung keeps the current text instead of blanking the header.
            if (!TextUtils.isEmpty(f.Bezeichnung))
                setText(f.Bezeichnung);
        } else
            setVisibility(View.GONE);
    }

    public void setText(Spanned text) {
        // Empty text is ignored and the previous text stays; text must not be null, since its
        // length is read.
        if (headerText != null && text.length() > 0)
            headerText.setText(text);
    }

    @Override
    public void setText(String text) {
        if (headerText != null && text.length() > 0) {
            headerText.setText(text);
        }
    }

    public void setText2(String text) {
        // The second line is revealed on the first non-empty text and is not hidden again by this
        // class.
        if (headerText2 != null && text.length() > 0) {
            headerText2.setText(text);
            headerText2.setVisibility(VISIBLE);
        }
    }


    @Override
    public void setTextViewColor(int color) {
        TextInputLayout til = inputLayout;
        // Colors both the base layout's edit field, when present, and the header text.
        if (til != null && til.getEditText() != null) til.getEditText().setTextColor(color);
        if (headerText != null) headerText.setTextColor(color);
    }
}
