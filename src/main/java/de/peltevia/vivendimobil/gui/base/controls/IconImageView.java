/*
 * An image view that overlays badge drawables on the corners of the displayed icon. addBadge,
 * removeDefaultBadges and setExtendBoundsBy change the badge list or spacing and then call
 * updateBadgeBounds. That method reallocates one Rect per badge before layoutBadges runs, which
 * keeps badgeBounds the same length as badges. layoutBadges works out where the drawable appears
 * for the current scale type, sizes each badge from its text or a default size, and stacks badges
 * that share a corner inward from it. onLayout repeats the layout and onDraw paints the badges
 * over the image.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import unnamed.IconBadgeDrawable;

public class IconImageView extends AppCompatImageView {

    @NonNull
    public final MyArrayList<IconBadgeDrawable> badges   = new MyArrayList<>();
    /**
     * Parallel to badges by index, because layoutBadges writes into badgeBounds[i]; it must be
     * rebuilt whenever the list changes.
     */
    @NonNull
    public       Rect[]      badgeBounds        = {};
    @NonNull
    public final Rect        iconBounds         = new Rect();
    public       float       badgePaddingX      = 0;
    public       float       badgePaddingY      = 0;
    /**
     * Stored as fractions of 100; for example a badgeSizePercent of 42 becomes 0.42.
     */
    public final float       badgeInsetPercent;
    public final float       badgeSizePercent;
    public final float       badgeSize;
    public final float       badgeMinSize;
    /**
     * Pixels added to each side of the computed icon rectangle before badges are placed on it.
     */
    public       int         extendBounds       = 0;

    public IconImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconImageView);

        badgeSize = attributes.getDimension(R.styleable.IconImageView_badgeSize, -1.0f);
        // With the default of 42, an empty-text badge is 42 % of the view height unless badgeSize
        // is set to a positive value.
        int badgeSizePercent = attributes.getInteger(R.styleable.IconImageView_badgeSizePercent, 42);
        this.badgeSizePercent = (float)badgeSizePercent / 100.0f;

        float badgeInsetPercentSetting = attributes.getDimension(R.styleable.IconImageView_badgeInsetPercent, getContext().getResources().getInteger(R.integer.icon_badge_inset_percent));
        badgeInsetPercent = badgeInsetPercentSetting / 100.0f;

        extendBounds = (int)attributes.getDimension(R.styleable.IconImageView_extendBounds, 0.0f);
        attributes.getInteger(R.styleable.IconImageView_badgeOrientation, 2);
        badgeMinSize   = attributes.getDimension(R.styleable.IconImageView_badgeMinSize, getContext().getResources().getDimension(R.dimen.icon_badge_min_size));

        float density = context.getResources().getDisplayMetrics().density;
        // Text padding in pixels on each side: with density 3.0 it is 6 px horizontally and 4.2 px
        // vertically.
        badgePaddingX = (density * 2.0f);
        badgePaddingY = (density * 1.4f);
        attributes.recycle();
    }

    /**
     * Removes any badge with the same style, appends the new one so it is the only badge of that
     * style, and lays the badges out again.
     */
    public final void addBadge(IconBadgeDrawable pBadge) {
        final MyArrayList<IconBadgeDrawable> tempBadges = new MyArrayList<>(this.badges);
        badges.clear();
        for (var badge : tempBadges) {
            if (badge.style != pBadge.style)
                badges.add(badge);
        }
        badges.add(pBadge);
        updateBadgeBounds();
    }

    public final void layoutBadges() {

        // Without a drawable the whole view is the icon area; otherwise the area starts from the
        // drawable's bounds inside the padded view and is adjusted for the scale type.
        final Drawable _icon = getDrawable();
        Rect iconRect;
        if (_icon == null) {
            iconRect = new Rect(0, 0, getWidth(), getHeight());
        }
        else {
            iconRect = new Rect(_icon.getBounds());
            Rect viewRect = new Rect(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom());
            Rect regionRect = viewRect;
            // For FIT_CENTER the icon is rescaled only when its height is closer to the region
            // height than its width is to the region width. It then takes the region height, is
            // centred horizontally and aligned to the region bottom. Otherwise the drawable bounds
            // are used as they are.
            if (getScaleType() == ImageView.ScaleType.FIT_CENTER) {
                int widthDiff = regionRect.height() - _icon.getBounds().height();
                int heightDiff = regionRect.width() - _icon.getBounds().width();
                if (Math.abs(widthDiff) < Math.abs(heightDiff)) {
                    float scale = ((float)regionRect.height() / 1.0f) / (float)_icon.getBounds().height();
                    int rectWidth = (int)((float)_icon.getBounds().width() * scale);
                    iconRect.left = (regionRect.width() - rectWidth) / 2;
                    iconRect.right = (regionRect.width() - rectWidth) / 2 + rectWidth;
                    iconRect.bottom = regionRect.bottom;
                }
            }
            else if (getScaleType() == ImageView.ScaleType.CENTER_CROP || getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
                float widthScale = (float)regionRect.width() / (float)_icon.getBounds().width();
                float heightScale = (float)regionRect.height() / (float)_icon.getBounds().height();
                float scale = (getScaleType() == ImageView.ScaleType.CENTER_CROP) ? Math.max(widthScale, heightScale) : Math.min(widthScale, heightScale);
                int rectWidth = (int)((float)_icon.getBounds().width() * scale);
                iconRect.left = (regionRect.width() - rectWidth) / 2;
                iconRect.right = (regionRect.width() - rectWidth) / 2 + rectWidth;
                int rectHeight = (int)((float)_icon.getBounds().height() * scale);
                iconRect.top = (regionRect.height() - rectHeight) / 2;
                iconRect.bottom = (regionRect.height() - rectHeight) / 2 + rectHeight;
                if (iconRect.left < regionRect.left) {
                    iconRect.left = regionRect.left;
                }
                if (iconRect.top < regionRect.top) {
                    iconRect.top = regionRect.top;
                }
                if (iconRect.right > regionRect.right) {
                    iconRect.right = regionRect.right;
                }
                if (iconRect.bottom > regionRect.bottom) {
                    iconRect.bottom = regionRect.bottom;
                }
            }
            else {
                iconRect.set(regionRect);
            }
            // Grows the rect by extendBounds on every side; for example 4 turns 25..75 into
            // 21..79.
            iconRect.set(iconRect.left - extendBounds, iconRect.top - extendBounds, iconRect.right + extendBounds, iconRect.bottom + extendBounds);
        }
        iconBounds.set(iconRect);
        // One running offset per corner style, indexed by badge.style, so styles must be 0 to 3.
        int[] orientationCounters = new int[4];
        for (int i = 0; i < badges.size(); i++) {

            var badge = badges.get(i);
            var textRect = new Rect();
            String text = badge.text;
            Paint textPaint = badge.textPaint;
            // A badge with empty text is a square of badgeSize, or of the view height times
            // badgeSizePercent, rounded and at least badgeMinSize. For example a height of 48
            // gives 20.16, which rounds to 20.
            if (text.isEmpty()) {
                float size = (this.badgeSize > 0.0f) ? this.badgeSize : ((float)getHeight() * this.badgeSizePercent);
                size = Math.max(Math.round(size), badgeMinSize);
                textRect.set(0, 0, (int)size, (int)size);
            }
            else {
                float textWidth = 0;
                String badgeText = badge.text;
                textWidth = textPaint.measureText(badgeText, 0, badgeText.length());
                float textHeight = textPaint.descent() - textPaint.ascent();
                textRect.right = (int)(textWidth + (badgePaddingX * 2.0f));
                textRect.bottom = (int)(textHeight + (badgePaddingY * 2.0f));
                textRect.left = 0;
                textRect.top = 0;
            }
            // A text box taller than it is wide is made square, so a one-character badge is as
            // wide as it is high.
            if (textRect.height() > textRect.width()) {
                textRect.set(0, 0, textRect.height(), textRect.height());
            }
            var badgeRect = badgeBounds[i];
            int style = badge.style;
            int badgeHeight = textRect.height();
            int badgeWidth = textRect.width();
            int badgeOffset = orientationCounters[badge.style];
            // Style 0 is top-right, 1 top-left, 2 bottom-right and 3 bottom-left. The offset moves
            // later badges of the same corner inward along the top or bottom edge.
            switch (style) {
                case 0: {
                    int right = iconRect.right;
                    badgeRect.left = right - badgeWidth - badgeOffset;
                    badgeRect.top = iconRect.top;
                    badgeRect.right = right - badgeOffset;
                    badgeRect.bottom = iconRect.top + badgeHeight;
                    break;
                }
                case 1: {
                    badgeRect.left = iconRect.left + badgeOffset;
                    badgeRect.top = iconRect.top;
                    badgeRect.right = iconRect.left + badgeOffset + badgeWidth;
                    badgeRect.bottom = iconRect.top + badgeHeight;
                    break;
                }
                case 2: {
                    badgeRect.left = (iconRect.right - badgeOffset) - badgeWidth;
                    badgeRect.top = iconRect.bottom - badgeHeight;
                    badgeRect.right = iconRect.right - badgeOffset;
                    badgeRect.bottom = iconRect.bottom;
                    break;
                }
                case 3: {
                    badgeRect.left = iconRect.left + badgeOffset;
                    badgeRect.top = iconRect.bottom - badgeHeight;
                    badgeRect.right = iconRect.left + badgeWidth + badgeOffset;
                    badgeRect.bottom = iconRect.bottom;
                    break;
                }
            }
            // circlePadding enlarges only the drawable's bounds; badgeRect and the offset for the
            // next badge use the unpadded size.
            if (badge.circlePadding != 0) {
                badge.setBounds((int)((float)badgeRect.left - badge.circlePadding), (int)((float)badgeRect.top - badge.circlePadding), (int)((float)badgeRect.right + badge.circlePadding), (int)((float)badgeRect.bottom + badge.circlePadding));
            }
            else {
                badge.setBounds(badgeRect);
            }
            // The next badge in this corner is shifted by the badge height less the inset share,
            // so neighbouring badges overlap: a height of 20 with an inset of 0.25 adds 15.
            orientationCounters[badge.style] = (int)((float)badgeOffset + ((float)textRect.height() - (float)textRect.height() * badgeInsetPercent));
        }
    }

    /**
     * Drops every badge of style 0, the top-right corner, and keeps the others in their order.
     */
    public final void removeDefaultBadges() {

        final MyArrayList<IconBadgeDrawable> tempBadges = new MyArrayList<>(this.badges);
        badges.clear();
        for (var badge : tempBadges) {
            if (badge.style != 0)
                badges.add(badge);
        }
        updateBadgeBounds();
    }

    public final void updateBadgeBounds() {

        // Fresh Rects sized to the current list, which layoutBadges needs before it indexes them.
        badgeBounds = new Rect[badges.size()];
        for (int i = 0; i < badgeBounds.length; i++)
            badgeBounds[i] = new Rect();
        layoutBadges();
        invalidate();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {

        super.onDraw(canvas);
        // Drawn from the end backwards, so the first badge in the list is painted last and ends up
        // on top.
        for (int i = badges.size() - 1; i >= 0; i--)
            badges.get(i).draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // Badge positions depend on the view size, so they are recomputed after each layout pass.
        if (badges.size() > 0)
            layoutBadges();
    }

    public void setExtendBoundsBy(int pDist) {
        extendBounds = pDist;
        updateBadgeBounds();
    }
}; /* IconImageView */
