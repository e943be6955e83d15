/*
 * Applies translation, scale, rotation and alpha to a view at draw time through a zero-length
 * animation that stays applied after it ends, so the view's layout position is never changed. The
 * static of method keeps one instance per view in a weak map and replaces it when the view's
 * current animation is some other object. applyTransform builds the matrix used both for drawing
 * and for working out the area the view covers. setTranslationY records the covered area, changes
 * the value, then repaints the union of the old and new areas in the parent.
 */
package app.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {

    /**
     * Keys are held weakly, so an entry goes away once its view is garbage collected.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> cache =
            new WeakHashMap<>();
    private final WeakReference<View> viewRef;
    private final Camera camera = new Camera();
    private final RectF boundsBefore = new RectF();
    private final RectF boundsAfter = new RectF();
    /**
     * Scratch matrix reused by computeBounds; drawing writes into the Transformation's own matrix
     * instead.
     */
    private final Matrix matrix = new Matrix();
    private float translationX;
    private float translationY;
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    private float rotationZ;
    private float rotationY;
    private float rotationX;

    private float alpha = 1.0F;

    private float pivotX;

    private float pivotY;

    /**
     * While false, applyTransform pivots about the view's centre (width / 2, height / 2).
     */
    private boolean hasPivot;

    static {
        Integer.valueOf(Build.VERSION.SDK).intValue();
    }

    /**
     * A duration of 0 with fill-after makes the transformation take effect at once and stay after
     * the animation finishes.
     */
    private ViewTransformAnimation(View view) {
        setDuration(0L);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Maps the view's local rectangle through the current transform, then offsets it by the view's
     * left and top so the result is in parent coordinates.
     */
    private void computeBounds(RectF rect, View view) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        applyTransform(matrix, view);
        matrix.mapRect(rect);
        rect.offset(view.getLeft(), view.getTop());
        // These swaps keep left <= right and top <= bottom before the rectangle is used for union
        // and invalidation.
        if (rect.right < rect.left) {
            final float f = rect.right;
            rect.right = rect.left;
            rect.left = f;
        }
        if (rect.bottom < rect.top) {
            final float f = rect.top;
            rect.top = rect.bottom;
            rect.bottom = f;
        }
    }

    /**
     * Repainting the union covers both the area the view is leaving and the area it moves into.
     * Floor and ceil round outward, so left 10.4 and right 20.2 become 10 and 21 and partly
     * covered pixels are included.
     */
    private void invalidateBounds() {
        final View view = viewRef.get();
        // Does nothing if the view has been collected or has no parent to invalidate.
        if (view == null || view.getParent() == null) {
            return;
        }
        final RectF rect= this.boundsAfter;
        computeBounds(rect, view);
        rect.union(boundsBefore);
        ((View) view.getParent()).invalidate(
                (int) (Math.floor(rect.left)),
                (int) (Math.floor(rect.top)),
                (int) (Math.ceil(rect.right)),
                (int) (Math.ceil(rect.bottom)));
    }

    private void captureBounds() {
        final View view= viewRef.get();
        if (view != null) {
            computeBounds(boundsBefore, view);
        }
    }

    /**
     * Order is rotation about the pivot, then scale about the pivot, then translation, so the
     * translation itself is never scaled or rotated.
     */
    private void applyTransform(Matrix m, View v) {
        final float w = v.getWidth();
        final float h = v.getHeight();
        final float px = hasPivot ? pivotX : w / 2.0f;
        final float py = hasPivot ? pivotY : h / 2.0f;
        final float rx = rotationX;
        final float ry = rotationY;
        final float rz = rotationZ;
        if (rx != 0.0f || ry != 0.0f || rz != 0.0f) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(m);
            camera.restore();
            // Moves the pivot to the origin before the camera rotation and back after it, so the
            // rotation turns about the pivot.
            m.preTranslate(-px, -py);
            m.postTranslate(px, py);
        }
        final float sx = this.scaleX;
        final float sy = this.scaleY;
        if (sx != 1.0f || sy != 1.0f) {
            m.postScale(sx, sy);
            // postScale scales about the origin, and this shift puts the pivot back in place. With
            // w = 100, px = 50 and sx = 2 the shift is -0.5 * 100 = -50: point 50 scales to 100
            // and returns to 50.
            m.postTranslate(-(px / w) * ((sx * w) - w), -(py / h) * ((sy * h) - h));
        }
        m.postTranslate(translationX, translationY);
    }

    /**
     * A new instance attaches itself through view.setAnimation in its constructor before it is
     * cached.
     */
    public static ViewTransformAnimation of(View view) {
        ViewTransformAnimation anim = cache.get(view);
        if (anim == null || anim != view.getAnimation()) {
            anim = new ViewTransformAnimation(view);
            cache.put(view, anim);
        }
        return anim;
    }

    /**
     * interpolatedTime is not used: the current field values are applied in full on every frame.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = viewRef.get();
        if (view != null) {
            t.setAlpha(this.alpha);
            applyTransform(t.getMatrix(), view);
        }
    }

    /**
     * An unchanged value skips the work. Bounds must be captured before the field changes, so the
     * old area can be part of the repaint.
     */
    public void setTranslationY(float ty) {
        if (translationY != ty) {
            captureBounds();
            translationY = ty;
            invalidateBounds();
        }
    }
}
