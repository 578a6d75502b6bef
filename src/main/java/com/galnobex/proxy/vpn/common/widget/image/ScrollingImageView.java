package com.galnobex.proxy.vpn.common.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A ticker: once isStarted, its image is drawn side by side and moves left without end, by the
 * time since lastDrawTime (-1 until the first frame after a start).
 */
public class ScrollingImageView extends AppCompatImageView {
    /** Pixels moved per millisecond. */
    private static final float SPEED = 0.05f;
    public boolean isStarted;
    public long lastDrawTime = -1L;
    private float offset;

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable image = getDrawable();
        if (!isStarted || image == null || image.getIntrinsicWidth() <= 0) {
            super.onDraw(canvas);
            return;
        }
        int width = image.getIntrinsicWidth();
        long now = SystemClock.uptimeMillis();
        if (lastDrawTime != -1L) {
            offset = (offset + (now - lastDrawTime) * SPEED) % width;
        }
        lastDrawTime = now;
        image.setBounds(0, 0, width, getHeight());
        canvas.save();
        canvas.translate(-offset, 0f);
        for (int x = 0; x - offset < getWidth(); x += width) {
            image.draw(canvas);
            canvas.translate(width, 0f);
        }
        canvas.restore();
        postInvalidateOnAnimation();
    }
}
