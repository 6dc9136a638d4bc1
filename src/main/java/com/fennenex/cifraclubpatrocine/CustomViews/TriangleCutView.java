package com.fennenex.cifraclubpatrocine.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills a white right triangle with its right angle at the bottom-left corner and its long edge
 * running to the top-left, leaving the area above that edge undrawn.
 */
public class TriangleCutView extends View {

    private int measuredWidth;
    private int measuredHeight;

    public TriangleCutView(Context context) {
        super(context);
    }

    public TriangleCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TriangleCutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // In UNSPECIFIED mode the last measured value is kept, which is 0 on the first pass, so
        // the view takes no space.
        if ((widthMode == MeasureSpec.EXACTLY) || (widthMode == MeasureSpec.AT_MOST)){
            measuredWidth = widthSize;
        }

        if ((heightMode == MeasureSpec.EXACTLY) || (heightMode == MeasureSpec.AT_MOST)){
            measuredHeight = heightSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path trianglePath = new Path();

        Paint trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(Color.WHITE);
        trianglePaint.setStyle(Paint.Style.FILL);

        // Example: at 200x100 the vertices are (0,0), (0,100) and (200,100).
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(0, measuredHeight);
        trianglePath.lineTo(measuredWidth, measuredHeight);
        trianglePath.lineTo(0, 0);
        trianglePath.close();
        canvas.drawPath(trianglePath, trianglePaint);
    }
}
