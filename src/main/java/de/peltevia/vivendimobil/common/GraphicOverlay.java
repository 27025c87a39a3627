package de.peltevia.vivendimobil.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.ScaledOverlayRect;

/**
 * Drawn over the camera preview: the outlines the analyzers found and, when set, the frame inside
 * which a code or text is accepted. Analyzers run off the main thread, so the list is guarded by
 * drawLock. The image is scaled to fill the view and centred (as the preview shows it); scale and
 * the offsets map image coordinates to view coordinates.
 */
public class GraphicOverlay extends View
{
	public final Object drawLock = new Object();
	public final ArrayList<ScaledOverlayRect> drawables = new ArrayList<>();

	/** Size of the analysed image, upright. */
	public int imageWidth;
	public int imageHeight;
	public boolean needsMatrixUpdate = true;

	public float scale = 1.0f;
	public float offsetX = 0;
	public float offsetY = 0;

	/** The accepted region in view coordinates; null accepts the whole image. */
	public RectF rectToCheck = null;

	public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicOverlay(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public final RectF getRectToCheck()
	{
		return rectToCheck;
	}

	public final void addDrawable(ScaledOverlayRect drawable)
	{
		synchronized (drawLock)
		{
			drawables.add(drawable);
		}
	}

	public final void updateTransformation()
	{
		if (!needsMatrixUpdate || imageWidth <= 0 || imageHeight <= 0 || getWidth() == 0 || getHeight() == 0)
			return;
		scale = Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
		offsetX = (imageWidth * scale - getWidth()) / 2;
		offsetY = (imageHeight * scale - getHeight()) / 2;
		needsMatrixUpdate = false;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		needsMatrixUpdate = true;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		synchronized (drawLock)
		{
			updateTransformation();
			for (ScaledOverlayRect drawable : drawables)
				drawable.draw(canvas);
		}
		if (rectToCheck != null)
			canvas.drawRect(rectToCheck, framePaint);
	}
}
