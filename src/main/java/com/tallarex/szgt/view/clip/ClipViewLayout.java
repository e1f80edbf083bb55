/*
 * Lets the user place an image under a square crop frame. An ImageView drawn through one Matrix
 * holds the picture, and a FrameView on top shades everything outside clipRect. onSizeChanged and
 * setImageSrc both reset the matrix through fitToFrame. One-finger drags and the
 * ScaleGestureDetector's pinches change the matrix and then call keepCovered, so the image never
 * leaves part of the frame empty. clip() redraws the bitmap through the same matrix, so the result
 * matches what is on screen.
 */
package com.tallarex.szgt.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image under a square frame; the user moves it with one finger and zooms it with two,
 * always keeping the frame covered. clip() gives the part inside the frame as a bitmap.
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * Longest side, in pixels, that the decoded bitmap is kept under.
     */
    private static final int MAX_SIDE = 2048;

    private final ImageView imageView;
    /**
     * Maps bitmap pixels to view pixels; the image view, keepCovered and clip all use this one
     * instance.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The frame in view coordinates; it is set in onSizeChanged and is empty before the first
     * layout.
     */
    private final RectF clipRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * Last pointer position, used to turn move events into drag distances.
     */
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the pinch centre; keepCovered then undoes any zoom-out that would
                // expose the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    /** Loads the image (scaled down to at most 2048 px a side, upright by its EXIF orientation). */
    public void setImageSrc(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, so the sample size can be chosen without
            // decoding the pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits: a 4000 by 3000 image gives 4000
            // at 1 and 2000 at 2, so it decodes at 2000 by 1500. If the size can't be read,
            // outWidth and outHeight stay -1 and the loop ends at 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap decoded;
            // Each pass opens a new stream because the previous one has already been read through.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int degrees;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                // Gives 0, 90, 180 or 270 from the EXIF orientation, and 0 when no rotation is
                // recorded.
                degrees = new ExifInterface(in).getRotationDegrees();
            }
            if (decoded != null && degrees != 0) {
                Matrix rotation = new Matrix();
                rotation.postRotate(degrees);
                // Rotates the pixels themselves, so fitToFrame, keepCovered and clip see the
                // upright width and height.
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
            }
            bitmap = decoded;
        } catch (IOException e) {
            // A failed read leaves no image: the view shows nothing and touches are ignored.
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        fitToFrame();
    }

    /** The image inside the frame, as a square bitmap the frame's size. */
    public Bitmap clip() {
        // Uses the frame width for both sides, since the frame is square, and at least 1 pixel so
        // that createBitmap never gets 0.
        Bitmap out = Bitmap.createBitmap(Math.max(1, (int) clipRect.width()), Math.max(1, (int) clipRect.width()),
                Bitmap.Config.ARGB_8888);
        // Without a bitmap the new bitmap is returned untouched, fully transparent.
        if (bitmap != null) {
            Canvas canvas = new Canvas(out);
            // Shifting by the frame's corner puts that corner at (0, 0), so drawing through the
            // screen matrix copies what the frame shows, at view resolution rather than the
            // source's.
            canvas.translate(-clipRect.left, -clipRect.top);
            canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 80% of the shorter side, centred: a 1080 by 1920 view gets an 864-pixel
        // frame from (108, 528) to (972, 1392).
        float side = Math.min(w, h) * 0.8f;
        clipRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitToFrame();
    }

    /** Scales the image to just cover the frame, centred on it. */
    private void fitToFrame() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        // The larger ratio makes both sides reach the frame: a 2000 by 1000 bitmap in an 864 frame
        // gets max(0.432, 0.864) = 0.864, so it shows at 1728 by 864.
        float scale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled image on the frame: in that example the offsets are 540 − 864 = −324
        // and 960 − 432 = 528.
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2,
                clipRect.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    /** Undoes any zoom or move that would leave part of the frame uncovered. */
    private void keepCovered() {
        // Maps the bitmap bounds through the matrix to find where the image sits on screen now.
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        if (shown.width() < clipRect.width() || shown.height() < clipRect.height()) {
            // Scaling about the frame centre by the larger shortfall makes both sides at least as
            // long as the frame's: an 800-pixel width against 864 gives 1.08.
            float grow = Math.max(clipRect.width() / shown.width(), clipRect.height() / shown.height());
            matrix.postScale(grow, grow, clipRect.centerX(), clipRect.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // After the scale the image is at least as large as the frame, so at most one edge per
        // axis can leave a gap; the shift moves that edge back onto the frame's edge.
        float dx = shown.left > clipRect.left ? clipRect.left - shown.left
                : shown.right < clipRect.right ? clipRect.right - shown.right : 0;
        float dy = shown.top > clipRect.top ? clipRect.top - shown.top
                : shown.bottom < clipRect.bottom ? clipRect.bottom - shown.bottom : 0;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without an image lets the touch go to other views.
        if (bitmap == null) {
            return false;
        }
        // The scale detector sees every event first so it can track pinches across pointer
        // changes.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag restarts from the other pointer (index 1
                // if the first lifted, else 0), so the next move doesn't jump.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags apply only with one finger and no pinch running; the position is still
                // updated so that a pinch leaves no stale start point.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Claiming the event keeps the following moves coming to this view.
        return true;
    }

    /** Darkens everything outside the frame and outlines the frame. */
    private class FrameView extends View {
        private final Paint mask = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        FrameView(Context context) {
            super(context);
            // Black at alpha 153 of 255, which is about 60% cover.
            mask.setColor(Color.argb(153, 0, 0, 0));
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            // 2 dp, converted to pixels by the screen density.
            border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // An even-odd fill of the whole view plus the frame leaves the frame's inside
            // unpainted, so only the outside is shaded.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRect(clipRect, Path.Direction.CW);
            canvas.drawPath(path, mask);
            canvas.drawRect(clipRect, border);
        }
    }
}
