/*
 * Draws a static scan viewfinder: a square frame centred in the view, a mask colour over the area
 * outside it, a thin border, L-shaped corner marks and a line across the middle. The geometry is
 * worked out again on every draw from the current size, with lengths in dp scaled by density.
 */
package com.garrovel.moto.motocore.component.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garrovel.moto.motocore.R;

/**
 * 扫码框：居中的方形取景框，框外半透明遮罩，四角和中间扫描线
 */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density = getResources().getDisplayMetrics().density;

    public ScanBoxView(Context context) {
        super(context);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The side is 70% of the shorter edge. A 1080 x 1920 view gives 756, so the frame spans
        // 162 to 918 horizontally and 582 to 1338 vertically.
        int size = (int) (Math.min(width, height) * 0.7f);
        frame.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getColor(R.color.viewfinder_mask));
        // Four bands above, left of, right of and below the frame each cover part of the outside
        // once, without overlapping.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(getContext().getColor(R.color.viewfinder_frame));
        canvas.drawRect(frame, paint);

        // Each corner mark is two filled bars, 20dp long and 4dp thick, lying inside the frame.
        float corner = 20 * density;
        float thick = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getColor(R.color.viewfinder_corner));
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        paint.setColor(getContext().getColor(R.color.viewfinder_laser));
        float laserY = frame.centerY();
        // The line is 2dp tall at the frame's centre and stops 4dp inside each side, between the
        // corner marks.
        canvas.drawRect(frame.left + thick, laserY - density, frame.right - thick, laserY + density, paint);
    }
}
