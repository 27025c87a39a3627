package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnRatingSelectedListener;

/**
 * The verbal rating scale of the pain protocol: six faces from no pain (0) to the worst pain (5)
 * in a row; a tap selects one and tells the listener.
 */
public class MySmileRating extends LinearLayout {
    private static final String[] FACES = {"\uD83D\uDE00", "\uD83D\uDE42", "\uD83D\uDE10", "\uD83D\uDE41", "\uD83D\uDE23", "\uD83D\uDE2D"};

    public OnRatingSelectedListener ratingSelectedListener = null;
    /** The selected face, -1 for none. */
    public int selectedSmile = -1;

    public MySmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int level = i;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setGravity(Gravity.CENTER);
            face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            face.setOnClickListener(v -> selectByUser(level));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateFaces();
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.ratingSelectedListener = listener;
    }

    /**
     * Shows the face as selected without telling the listener; a value outside 0 to 5 selects none.
     */
    public void setSelectedSmile(int smile) {
        selectedSmile = smile >= 0 && smile < FACES.length ? smile : -1;
        updateFaces();
    }

    public int getSelectedSmile() {
        return selectedSmile;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setEnabled(enabled);
        updateFaces();
    }

    private void selectByUser(int level) {
        if (!isEnabled())
            return;
        boolean reselected = level == selectedSmile;
        setSelectedSmile(level);
        if (ratingSelectedListener != null)
            ratingSelectedListener.onRatingSelected(level, reselected);
    }

    private void updateFaces() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == selectedSmile ? 1f : (isEnabled() ? 0.4f : 0.25f));
            getChildAt(i).setSelected(i == selectedSmile);
        }
    }
}
