/*
 * Draws a grey track across the full view and a green rectangle over it whose width is the stored
 * percent of the view width. setPercent clamps the value and asks for a redraw.
 */
package com.android.omkar.Custom.Progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A flat bar filled to a percentage (0-100), e.g. a poll option's share of the votes. */
public class HorizontalProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#E0E0E0"));
        fill.setColor(Color.parseColor("#43A047"));
    }

    public void setPercent(float percent) {
        // Clamped to 0-100 so the fill never passes either edge: 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        // At 40 percent on a 300-px-wide view, the fill ends at x = 120.
        canvas.drawRect(0, 0, getWidth() * percent / 100f, getHeight(), fill);
    }
}
