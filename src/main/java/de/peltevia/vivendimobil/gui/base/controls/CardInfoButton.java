/*
 * Card-style button inflated from card_info_button. It shows a label and an icon taken from the
 * LabelControlBase attributes and can draw a badge count over the icon. Clicks arrive on the inner
 * MaterialCardView; a ClickHandler bound to this view is attached there, and the caller's listener
 * is kept in clickListener.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil5.R;

import unnamed.ClickHandler;
import unnamed.ViewUtils2;

/**
 * Ein Button mit Icon und Text.
 */
public class CardInfoButton extends LinearLayout {

    public final ImageView icon;
    public final MaterialCardView card;
    public int badgeTextSize = 0;
    public View.OnClickListener clickListener = null;

    public CardInfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.card_info_button, this);
        this.icon = this.findViewById(R.id.card_info_imageview);
        TextView text = this.findViewById(R.id.card_info_textview);
        card = this.findViewById(R.id.card_info_button);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        // The label is null when the text attribute is absent. The icon id falls back to 0, which
        // is still passed to setIcon.
        String label = typedArray.getString(R.styleable.LabelControlBase_android_text);
        int iconResourceId = typedArray.getResourceId(R.styleable.LabelControlBase_iconLeft, 0);
        typedArray.recycle();
        text.setText(label);
        this.setIcon(iconResourceId);
        // getDimension returns pixels as a float; the cast truncates the fraction, e.g. 11.5px
        // becomes 11.
        badgeTextSize = (int) this.getContext().getResources().getDimension(R.dimen.badge_text_size_button);
    }

    public void setBadgeCount(int count) {
        // The badge is drawn on the icon view with the text size read in the constructor.
        ViewUtils2.setBadgeCount(icon, count, badgeTextSize);
    }

    /**
     * Setzt eine Resource eines Icons als Drawable.
     *
     * @param resourceId Id des Drawables welches als Grafik gesetzt werden soll.
     */
    public void setIcon(int resourceId) {
        Drawable icon = ViewUtils2.loadDrawable(resourceId, this.getContext());
        this.icon.setImageDrawable(icon);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is only stored, not registered on the card. The card always gets a
        // ClickHandler bound to this view, even when listener is null.
        clickListener = listener;
        card.setOnClickListener(new ClickHandler(this, 1));
    }
}
