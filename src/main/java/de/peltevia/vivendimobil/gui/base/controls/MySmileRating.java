package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnRatingSelectedListener;
import unnamed.SmileItem;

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
            smileys.add(new SmileItem(level));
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

    // j-gui-u3: the selection animation that ViewAnimationUpdater (kind 1) and ViewAnimatorListener (mode 0) drive
    /** One item per face, in the order of the faces. */
    public final List<SmileItem> smileys = new ArrayList<>();
    /**
     * True while the animator's progress (animationFraction) drives the selection, drawn as a circle
     * behind the face; false while its animated value scales the face (applyAnimatedValue).
     */
    public boolean fractionAnimation = false;
    /** Progress of the selection animation, 0 to 1. */
    public float animationFraction = 1f;
    /** 1 while the selection grows in, -1 while it goes back. */
    public int direction = 1;
    /** The level of the face being animated, -1 for none. */
    public int animatedSmile = -1;
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The face of the level is the one the running animation selects.
     */
    public void animateSelection(int value) {
        animatedSmile = value >= 0 && value < getChildCount() ? value : -1;
        animationFraction = direction == -1 ? 1f : 0f;
        setWillNotDraw(false);
        invalidate();
    }

    /**
     * The animated value is the scale of the face being animated.
     */
    public void applyAnimatedValue(Float scale) {
        if (animatedSmile < 0 || scale == null)
            return;
        View face = getChildAt(animatedSmile);
        face.setScaleX(scale);
        face.setScaleY(scale);
    }

    /**
     * The animation is over: the face is back at its size and shows as selected or not.
     */
    public void finishSelectionAnimation() {
        if (animatedSmile >= 0) {
            View face = getChildAt(animatedSmile);
            face.setScaleX(1f);
            face.setScaleY(1f);
        }
        animatedSmile = -1;
        animationFraction = 1f;
        updateFaces();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (fractionAnimation && animatedSmile >= 0) {
            View face = getChildAt(animatedSmile);
            highlightPaint.setColor(Color.LTGRAY);
            float radius = Math.min(face.getWidth(), face.getHeight()) / 2f * animationFraction;
            canvas.drawCircle(face.getLeft() + face.getWidth() / 2f, face.getTop() + face.getHeight() / 2f, radius, highlightPaint);
        }
        super.dispatchDraw(canvas);
    }
}
