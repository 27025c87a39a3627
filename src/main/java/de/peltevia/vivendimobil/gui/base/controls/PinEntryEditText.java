package de.peltevia.vivendimobil.gui.base.controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.PinEntryAnimatorUpdateListener;
import unnamed.UiActionRunnable;
import unnamed.ViewAnimationUpdater;
import unnamed.ViewAnimatorListener;

/**
 * PIN display: one cell per possible digit with a line below it. Entered digits are drawn as
 * dots; a newly typed digit grows into place and stays readable for a second before it turns
 * into a dot too. The digits come from the screen's own number pad through setText.
 */
public class PinEntryEditText extends AppCompatEditText
{
	/** Number of cells when no maxLength is set. */
	public static final int DEFAULT_CELLS = 8;

	public final Handler handler = new Handler(Looper.getMainLooper());
	/** Turns the last digit into a dot again (UiActionRunnable action 22). */
	public final Runnable hideRunnable = new UiActionRunnable(this, 22);

	/** Paint of the newly typed digit; its size is animated. */
	public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Stroke width of the line below each cell; filled cells are animated to a thicker line. */
	public float[] lineHeights;
	public float lineWidthEmpty;
	public float lineWidthFilled;

	/** Animate a digit when it is added. */
	public boolean animateText = false;
	/** Cleared by the caller before a setText that removes a digit, so nothing animates. */
	public boolean animateNextText = true;
	/** The grow animation of the last digit is running. */
	public boolean show = false;
	/** The last digit is still shown readable; hideRunnable clears it. */
	public boolean masked = false;

	public PinEntryEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		lineWidthEmpty = density;
		lineWidthFilled = 2 * density;
		lineHeights = new float[getCellCount()];
		for (int i = 0; i < lineHeights.length; i++)
			lineHeights[i] = lineWidthEmpty;
		textPaint.set(getPaint());
		textPaint.setColor(getCurrentTextColor());
		textPaint.setTextAlign(Paint.Align.CENTER);
		dotPaint.setColor(getCurrentTextColor());
		linePaint.setColor(getCurrentHintTextColor());
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		setCursorVisible(false);
		setBackground(null);
	}

	public final void setAnimateText(boolean animate)
	{
		this.animateText = animate;
	}

	public final int getCellCount()
	{
		for (InputFilter filter : getFilters())
		{
			if (filter instanceof InputFilter.LengthFilter)
				return ((InputFilter.LengthFilter) filter).getMax();
		}
		return DEFAULT_CELLS;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Called by the super constructor before the fields are set.
		if (lineHeights == null)
			return;
		int length = text.length();
		for (int i = 0; i < lineHeights.length; i++)
		{
			if (i >= length)
				lineHeights[i] = lineWidthEmpty;
		}
		boolean added = lengthAfter > lengthBefore && length > 0 && length <= lineHeights.length;
		if (added && animateText && animateNextText)
		{
			int cell = length - 1;
			masked = true;

			ValueAnimator sizeAnimator = ValueAnimator.ofFloat(1, getPaint().getTextSize());
			sizeAnimator.setDuration(200);
			sizeAnimator.setInterpolator(new OvershootInterpolator());
			sizeAnimator.addUpdateListener(new ViewAnimationUpdater(this, 2));
			sizeAnimator.addListener(new ViewAnimatorListener(this, 1));

			ValueAnimator lineAnimator = ValueAnimator.ofFloat(lineWidthEmpty, lineWidthFilled);
			lineAnimator.setDuration(150);
			lineAnimator.addUpdateListener(new PinEntryAnimatorUpdateListener(this, cell));

			sizeAnimator.start();
			lineAnimator.start();
		}
		else
		{
			// Without animation the digits are dots at once.
			masked = false;
			show = false;
			handler.removeCallbacks(hideRunnable);
			for (int i = 0; i < Math.min(length, lineHeights.length); i++)
				lineHeights[i] = lineWidthFilled;
		}
		animateNextText = true;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		CharSequence text = getText();
		int length = text == null ? 0 : text.length();
		int cells = lineHeights.length;
		float left = getPaddingLeft();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float cellWidth = width / cells;
		float gap = cellWidth / 5;
		float bottom = getHeight() - getPaddingBottom();
		float centerY = (getPaddingTop() + bottom) / 2;
		float dotRadius = Math.min(cellWidth, getPaint().getTextSize()) / 5;

		for (int i = 0; i < cells; i++)
		{
			float cellLeft = left + i * cellWidth;
			float centerX = cellLeft + cellWidth / 2;

			linePaint.setStrokeWidth(lineHeights[i]);
			linePaint.setColor(i < length ? getCurrentTextColor() : getCurrentHintTextColor());
			canvas.drawLine(cellLeft + gap / 2, bottom - lineHeights[i], cellLeft + cellWidth - gap / 2, bottom - lineHeights[i], linePaint);

			if (i >= length)
				continue;
			if (i == length - 1 && masked)
			{
				String digit = String.valueOf(text.charAt(i));
				float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
				canvas.drawText(digit, centerX, baseline, textPaint);
			}
			else
			{
				canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
			}
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		handler.removeCallbacks(hideRunnable);
		super.onDetachedFromWindow();
	}
}
