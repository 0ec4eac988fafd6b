package com.garrovel.moto.motoengine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {
    private Paint mPaint;
    private String text;
    private float rate;

    public TextProgressBar(Context context) {
        super(context);
        this.initView();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }
    private void initView(){
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor (Color.parseColor("#00BAF7"));
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Text is updated before the base call, which can redraw.
        this.setText(progress);
        super.setProgress(progress);
    }

    /**
     * 根据百分比进行赋值，可以根据需求改变
     * @param progress
     */
    private void setText(int progress){
        // Fraction of max, e.g. progress 30 of max 60 gives 0.5 and text "50km/h"; a max of 0
        // gives NaN or infinity.
        this.rate = progress*1.0f/this.getMax();
        float number = this.rate*100;
        this.text = (int)number +"km/h";
    }
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect bounds = new Rect();
        // Size is set before measuring, so bounds come from the size the text is drawn at.
        this.mPaint.setTextSize(48);
        // text is set only through setProgress, so onDraw before any call throws on null.
        this.mPaint.getTextBounds(this.text,0,this.text.length(),bounds);
        // The label starts 15 px right of the progress edge; it is pulled back when it would end
        // past the width.
        int x = (int)(this.getWidth()*this.rate) + 15;
        if(x + bounds.right > this.getWidth()) {
            x = this.getWidth() - bounds.right;
        }
        int y = getHeight()/2-bounds.top;
        canvas.drawText(this.text,x,y,this.mPaint);
    }
}
