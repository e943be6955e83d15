/*
 * Adds pinch zoom and one-finger panning to a Volley network image. A ScaleGestureDetector feeds
 * each pinch step into a shared Matrix and the scale field. Moves while zoomed translate that same
 * matrix. apply switches the view between FIT_CENTER at 1x and MATRIX above 1x. The last pointer
 * position is stored on every event so the next move has a delta to work from.
 */
package com.android.omkar.CommonFiles.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.android.volley.toolbox.NetworkImageView;

/** A network image that the user can pinch to zoom (1x to 4x) and drag while zoomed. */
public class ZoomableImageView extends NetworkImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the running scale stays within 1 to MAX_SCALE. At scale 3, a
                // pinch factor of 2 is cut to 4/3, ending at 4x. At scale 1.2, a factor of 0.5
                // becomes 1/1.2, ending at 1x.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                if (getScaleType() != ScaleType.MATRIX) {
                    // On the first zoom step out of fit-center, the matrix starts from the one the
                    // view uses for FIT_CENTER, so the image does not jump when the scale type
                    // changes to MATRIX.
                    matrix.set(getImageMatrix());
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    private void apply() {
        // Back at 1x the matrix is reset and fit-center is restored, which drops any pan offset.
        if (scale <= 1f) {
            scale = 1f;
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only while zoomed and not mid-pinch, so a two-finger pinch does not also drag the
        // image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            apply();
        }
        // When the first pointer lifts, pointer 1 is the one still down, so it is read instead and
        // the next move delta starts from the finger still touching.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
