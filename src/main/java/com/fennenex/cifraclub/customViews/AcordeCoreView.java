/*
 * Draws one chord diagram from a ChordDiagram: a grid of five fret rows with a vertical line per
 * string, an optional capo band above it, fret number labels, a barre, numbered finger balls, and
 * per-string marks in a band below. setAcordeImg stores the chord and triggers measuring.
 * onMeasure turns the width into a total height split into capo, grid and bottom bands.
 * onSizeChanged turns those heights into every rectangle and drawable bound and fits the text to
 * the balls, and onDraw only paints from those cached fields. Geometry is therefore current only
 * after a chord has gone through measure and onSizeChanged, and onDraw paints nothing while chord
 * is null.
 */
package com.fennenex.cifraclub.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fennenex.cifraclub.R;

import unnamed.ChordDiagram;
import unnamed.ScreenHelper;

public class AcordeCoreView extends View {
	// Extra pixels added around the nine-patch bounds (left, top, right, bottom)
	private static final int[] NINE_PATCH_PADDING = {1, 1, 1, 1};

    /**
     * Number of spaces between strings (string count minus one); every horizontal division of the
     * grid and the size of stringMarkRects derive from it.
     */
    private int stringGaps;
	private float density;
	private int capoBoxOffset;
	private int capoHeight;
	private int capoMargin;
	private int gridHeight;
	private int bottomRepHeight;
	private int barreOverflow;
	private int gridLeftPadding;
	private int gridRightPadding;
	/**
	 * Given in dp here; init multiplies it by density once, so it holds pixels afterwards, e.g. 12
	 * becomes 24 at density 2.
	 */
	private int fretTextOffset = 12;
	private float lineWidth;
	private float halfLineWidth;
	private float doubleLineWidth;

	private Paint verticalLinePaint;
	private Paint horizontalLinePaint;
	private Paint bottomRepPaint;
	private Paint fingerTextPaint;
	/**
	 * Amount added to a center y to place the fingerTextPaint baseline so the text sits vertically
	 * centered; set by setTextSizes.
	 */
	private int textCenterOffset;
	private int textHeight;
	private float ballRadius;
	private float ballSize;
	private Paint secondaryFingerTextPaint;
	private Paint titleTextPaint;
	private Paint boldTextPaint;

	private int labelColor;
	private Point origin;
	private int contentWidth;
	private int contentHeight;
	private int baseHeight;
	private int viewWidth;
	/**
	 * Integer.MAX_VALUE means no height cap from an earlier measure: onMeasure uses this field as
	 * the height limit when the height spec is not EXACTLY, and setAcordeImg resets it to this
	 * value.
	 */
	private int viewHeight = Integer.MAX_VALUE;
	private float stringSpacing;
	private float fretSpacing;

	private ChordDiagram chord;

	private NinePatchDrawable neckDrawable;

	private NinePatchDrawable gradientDrawable;
	private Rect gridRect;
	private NinePatchDrawable capoDrawable;
	private Rect capoArea;
	private Rect capoBoxRect;
	private NinePatchDrawable barreDrawable;

	/**
	 * X at which the capo and first-fret labels are centered, left of the grid; layoutFingers
	 * moves it further left so no ball overlaps it.
	 */
	private float fretTextX;

	/**
	 * One rectangle per string in the bottom band, index 0 at the grid's left edge;
	 * drawStringMarks pairs index i with character i of the chord's marks.
	 */
	private RectF[] stringMarkRects;

	/**
	 * Also dp until init scales it; onMeasure never lets the capo margin drop below it.
	 */
	private int minCapoMargin = 4;

	public AcordeCoreView(Context context) {
        super(context);
        init();
    }

    public AcordeCoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AcordeCoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setAcordeImg(ChordDiagram img) {
        chord = img;
        // stringGaps must be updated before any measuring, since layoutGrid divides by it and
        // layoutStringMarks sizes its array from it.
        stringGaps = img.tuning.stringCount - 1;
        // Clearing the stored height lets the new chord's height be measured afresh instead of
        // being capped by the previous chord's height.
        viewHeight = Integer.MAX_VALUE;
        // A chord set after layout is measured and laid out at once at the current size, then
        // measured again by the parent for its own height.
        if (getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        requestLayout();
        invalidate();
    }

    private void init() {
        // The context must be an Activity or this cast throws ClassCastException; density is read
        // from ScreenHelper only after one has been built from it.
        new ScreenHelper((Activity) getContext());
        density = ScreenHelper.getDensity();
        gridLeftPadding = Math.round(getResources().getDimension(R.dimen.acorde_view_grid_left_padding));
        gridRightPadding = Math.round(getResources().getDimension(R.dimen.acorde_view_grid_right_padding));
        capoBoxOffset = (int) Math.floor(getResources().getDimension(R.dimen.acordes_view_capo_black_box_offset));
        // Converts the dp defaults of fretTextOffset and minCapoMargin into pixels; init runs once
        // per view, so they are scaled once.
        fretTextOffset = (int) (fretTextOffset * density);
        lineWidth = 1.0f * density;
        minCapoMargin = (int) (minCapoMargin * density);
        // Whole-pixel line widths: at density 1.5, lineWidth is 1.5, doubleLineWidth is 3 and
        // halfLineWidth rounds 0.75 up to 1.
        doubleLineWidth = Math.round(lineWidth * 2.0f);
        halfLineWidth = Math.round(lineWidth / 2.0f);
        // The four drawables are cast directly, so these resources must be nine-patch images.
        capoDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.acorde_capo);
        barreDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.acorde_pestana);
        neckDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.acorde_braco);
        gradientDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.acorde_degrade);
        Resources res = getResources();
        int hotizontalLineColor = res.getColor(R.color.acorde_view_hotizontal_line);
        int verticalLineColor = res.getColor(R.color.acorde_view_vertical_line);
        labelColor = res.getColor(R.color.acorde_view_text);
        int fingerTextColor = res.getColor(R.color.acorde_view_finger_text);
        int bottomRepColor = res.getColor(R.color.acorde_view_bottom_rep);
        verticalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verticalLinePaint.setColor(verticalLineColor);
        verticalLinePaint.setStyle(Paint.Style.STROKE);
        verticalLinePaint.setStrokeWidth(lineWidth);
        horizontalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizontalLinePaint.setColor(hotizontalLineColor);
        horizontalLinePaint.setStyle(Paint.Style.STROKE);
        horizontalLinePaint.setStrokeWidth(lineWidth);
        fingerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fingerTextPaint.setColor(fingerTextColor);
        fingerTextPaint.setStyle(Paint.Style.STROKE);
        fingerTextPaint.setTextAlign(Paint.Align.CENTER);
        secondaryFingerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryFingerTextPaint.setColor(fingerTextColor);
        secondaryFingerTextPaint.setStyle(Paint.Style.STROKE);
        secondaryFingerTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomRepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomRepPaint.setColor(bottomRepColor);
        bottomRepPaint.setStyle(Paint.Style.STROKE);
        bottomRepPaint.setStrokeWidth(lineWidth);
        titleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titleTextPaint.setColor(labelColor);
        titleTextPaint.setStyle(Paint.Style.STROKE);
        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        boldTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boldTextPaint.setColor(labelColor);
        boldTextPaint.setStyle(Paint.Style.STROKE);
        boldTextPaint.setTextAlign(Paint.Align.CENTER);
        boldTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Starting text sizes; layoutFingers replaces them through fitTextSize once the finger
        // balls have a size.
        setTextSizes(26.0f, 32.0f, 38.0f);
    }

    /**
     * Sets the three text paints, raising any size below 8 to 8, then derives textCenterOffset and
     * textHeight from fingerTextPaint. With ascent -30 and descent 8, textCenterOffset is |(8 -
     * 30) / 2| = 11 and textHeight is 38. Returns without change while the paints are not yet
     * created.
     */
    private void setTextSizes(float titleTextSize, float textSize, float boldTextSize) {
        if (fingerTextPaint == null || titleTextPaint == null || boldTextPaint == null) {
            return;
        }
        if (titleTextSize < 8.0f) {
            titleTextSize = 8.0f;
        }
        if (textSize < 8.0f) {
            textSize = 8.0f;
        }
        if (boldTextSize < 8.0f) {
            boldTextSize = 8.0f;
        }
        titleTextPaint.setTextSize(titleTextSize);
        fingerTextPaint.setTextSize(textSize);
        boldTextPaint.setTextSize(boldTextSize);
        textCenterOffset = Math.abs(Math.round((fingerTextPaint.descent() + fingerTextPaint.ascent()) / 2.0f));
        textHeight = (int) Math.ceil((double) (fingerTextPaint.descent() + Math.abs(fingerTextPaint.ascent())));
    }

    /**
     * Steps the finger text size up by one pixel until its line height is at least 70% of
     * preferedHeight, then down until it is at most 94%; for a 40 px ball that window is 28 to 38
     * px. The title size then becomes 6 less and the bold size 6 more than the fitted size.
     */
    private void fitTextSize(float preferedHeight) {
        int minBallHeight = (int) Math.round(((double) preferedHeight) * 0.7d);
        int maxBallHeight = (int) Math.round(((double) preferedHeight) * 0.94d);
        textHeight = (int) Math.ceil((double) (fingerTextPaint.descent() + Math.abs(fingerTextPaint.ascent())));
        while (textHeight < minBallHeight) {
            fingerTextPaint.setTextSize(fingerTextPaint.getTextSize() + 1.0f);
            textHeight = (int) Math.ceil((double) (fingerTextPaint.descent() + Math.abs(fingerTextPaint.ascent())));
        }
        while (textHeight > maxBallHeight) {
            fingerTextPaint.setTextSize(fingerTextPaint.getTextSize() - 1.0f);
            textHeight = (int) Math.ceil((double) (fingerTextPaint.descent() + Math.abs(fingerTextPaint.ascent())));
        }
        float originalTextSize = fingerTextPaint.getTextSize();
        setTextSizes(originalTextSize - 6.0f, originalTextSize, originalTextSize + 6.0f);
    }

    /**
     * Width drives height: an EXACTLY or AT_MOST width is taken as is and multiplied by the
     * width-to-height ratio, and height drives width only when the width size is 0. With a chord,
     * the height becomes the sum of capo band, capo margin, grid and bottom band, and is finally
     * clamped to the height limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferedWidth = Integer.MAX_VALUE;
        int result = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float widthToHeightConvertion = getWidthToHeightConvertion();
        float heightToWidthConvertion = getHeightToWidthConvertion();
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            preferedWidth = widthSize;
        }
        // For a non-exact height the limit is viewHeight, which is Integer.MAX_VALUE after
        // setAcordeImg, or the smaller of it and an AT_MOST size.
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(viewHeight, heightSize);
            } else {
                heightSize = viewHeight;
            }
        }
        if (preferedWidth > 0) {
            viewWidth = preferedWidth;
            viewHeight = Math.round(((float) viewWidth) * widthToHeightConvertion);
        } else {
            viewHeight = heightSize;
            viewWidth = Math.round(((float) viewHeight) * heightToWidthConvertion);
        }
        baseHeight = viewHeight;
        if (chord != null) {
            // Bands are fractions of the base height: for 300 px the grid is 252, fretSpacing 50,
            // the capo band floor(47.5) = 47 with margin 12 (at least minCapoMargin), and the
            // bottom band 36, for 347 in all; without a capo, capoHeight is 0.
            gridHeight = (int) Math.floor((double) (((float) baseHeight) * 0.84f));
            fretSpacing = Math.round(((float) gridHeight) / 5.0f);
            if (chord.capoFret > 0) {
                capoHeight = (int) Math.floor((double) (fretSpacing * 0.95f));
                capoMargin = (int) Math.floor((double) (((float) baseHeight) * 0.04f));
                if (capoMargin < minCapoMargin) {
                    capoMargin = minCapoMargin;
                }
            } else {
                capoHeight = 0;
            }
            bottomRepHeight = (int) Math.floor((double) (((float) baseHeight) * 0.12f));
            result = ((capoHeight + capoMargin) + gridHeight) + bottomRepHeight;
        }
        if (result > 0) {
            viewHeight = result;
        }
        // When the bands need more than the allowed height, the height is capped and the width
        // shrinks by the inverse ratio so the proportions hold.
        if (viewHeight > heightSize) {
            viewHeight = heightSize;
            viewWidth = Math.round(((float) viewHeight) * heightToWidthConvertion);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 1.25 for an AlternateTuning chord and 1 otherwise; getHeightToWidthConvertion returns the
     * reciprocal, 0.8 or 1.
     */
    private float getWidthToHeightConvertion() {
        return chord == null || !(chord.tuning instanceof ChordDiagram.AlternateTuning) ? 1.0f : 1.25f;
    }

    private float getHeightToWidthConvertion() {
        return chord == null || !(chord.tuning instanceof ChordDiagram.AlternateTuning) ? 1.0f : 0.8f;
    }

    /**
     * Computes every piece of geometry onDraw uses. A zero width is treated as 200, the usable
     * height is h capped at the width times the ratio, and both are reduced by padding. Without a
     * chord only these content sizes are kept.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        origin = new Point(getPaddingLeft(), getPaddingTop());
        if (w == 0) {
            w = 200;
        }
        int originalHeight = (int) Math.ceil(((float) w) * getWidthToHeightConvertion());
        int finalHeight = h == 0 ? originalHeight : h > originalHeight ? originalHeight : h;
        contentWidth = w - (origin.x + getPaddingRight());
        contentHeight = finalHeight - (origin.y + getPaddingBottom());
        if (origin == null || chord == null) {
            return;
        }
        int capoFret = chord.capoFret;
        // Placeholder; both branches below set fretTextX from the capo or grid left edge.
        fretTextX = 2.14748365E9f;
        ChordDiagram.BarreInfo barre = null;
        // The first pass sizes the grid with the current paddings to get ballRadius. Either
        // padding smaller than that radius is raised to it so balls on the outer strings fit, and
        // the grid and balls are computed again. The raised paddings stay in the fields for later
        // layouts.
        layoutGrid(gridLeftPadding, gridRightPadding);
        computeBallSize();
        new StringBuilder("ballRadius: ").append(String.valueOf(ballRadius)).append(", minimumRightPadding: ").append(gridRightPadding);
        if (gridRightPadding < ballRadius) {
            gridRightPadding = (int) Math.ceil(ballRadius);
        }
        if (gridLeftPadding < ballRadius) {
            gridLeftPadding = (int) Math.ceil(ballRadius);
        }
        layoutGrid(gridLeftPadding, gridRightPadding);
        computeBallSize();
        if (capoFret > 0) {
            // The capo band takes the top capoHeight pixels of the grid's position, and the grid
            // itself is then pushed down by the band plus capoMargin.
            capoArea = new Rect(gridRect.left, gridRect.top, gridRect.right, gridRect.top + capoHeight);

            // The capo box is 80% of the band height left after line widths, offset equally from
            // the band bottom. At density 1 with capoHeight 47: inner height 44, box floor(35.2) =
            // 35, offset floor(4.5) = 4, box bottom 42 px below the band top; it reaches
            // capoBoxOffset past each grid side.
            int capoBoxHeight = (int) Math.floor(((capoHeight - doubleLineWidth - halfLineWidth) * 0.8f));
            int capoBoxHorizontalOffset = (int) Math.floor((capoHeight - capoBoxHeight - doubleLineWidth - halfLineWidth) / 2);
            int capoBoxBottom = Math.round(capoArea.bottom - capoBoxHorizontalOffset - halfLineWidth);
            capoBoxRect = new Rect(capoArea.left - capoBoxOffset, capoBoxBottom - capoBoxHeight, capoArea.right + capoBoxOffset, capoBoxBottom);
            capoDrawable.setBounds(capoBoxRect);
            gridRect.top += capoHeight + capoMargin;
            gridRect.bottom += capoHeight + capoMargin;
            fretTextX = capoArea.left - fretTextOffset;
        } else {
            capoArea = null;
            fretTextX = gridRect.left - fretTextOffset;
        }
        // The gradient covers the last fret row, from one fretSpacing above the grid bottom,
        // widened by half a line and the nine-patch padding on each side.
        gradientDrawable.setBounds(((int) Math.ceil(gridRect.left - halfLineWidth)) - NINE_PATCH_PADDING[0], (int) (gridRect.bottom - fretSpacing), (NINE_PATCH_PADDING[2] + ((int) Math.ceil(gridRect.right + halfLineWidth))), gridRect.bottom + NINE_PATCH_PADDING[3]);
        barre = chord.barre;
        // String marks go in the band just below the grid; the returned bottom is not used here.
        layoutStringMarks(gridRect, gridRect.bottom);
        // Finger layout also refits the text sizes, so it must follow computeBallSize.
        layoutFingers(chord.fingers);
        if (barre != null) {
            // The barre is 42% of a fret row tall and centered at gridRect.top + (fret + 0.5) *
            // fretSpacing. Strings count from the right edge: with 6 strings and strings first 1,
            // last 6, it spans the whole grid plus barreOverflow on each side; with first 1, last
            // 3, its left edge sits 3 spacings right of the grid's left.
            int barreHeight = (int) Math.floor((fretSpacing * 0.42f));
            float barreLeft = (float) ((gridRect.left + ((chord.tuning.stringCount - barre.strings.last) * stringSpacing)) - barreOverflow);
            float barreRight = ((float) (gridRect.right - ((barre.strings.first - 1) * stringSpacing))) + barreOverflow;
            float barreTop = ((fretSpacing / 2.0f) + (((float) gridRect.top) + (((float) barre.fret) * fretSpacing))) - ((float) (barreHeight / 2));
            barreDrawable.setBounds((int) Math.floor(barreLeft), (int) Math.floor(barreTop), (int) Math.floor(barreRight), (int) Math.floor(((float) barreHeight) + barreTop));
        }
    }

    /**
     * Builds one square mark rectangle per string inside the band of bottomRepHeight starting at
     * position, and returns the y just below that band, or position when r is null. The band is
     * inset 15% top and bottom; the mark side is the smaller of the inner height and
     * stringSpacing, less twice 10%, centered on its string line. For bottomRepHeight 36 and
     * spacing 50: inner 26, side 26 - 6 = 20, marks from position + 8 to position + 28, 10 px
     * either side of each string.
     */
    private int layoutStringMarks(Rect r, int position) {
        if (r != null) {
            float stringReprsentationWidth;
            int inset = (int) Math.round(((double) bottomRepHeight) * 0.15d);
            int startY = position + inset;
            int endY = position + (bottomRepHeight - inset);
            int preferedWidth = endY - startY;
            float halfWidth = stringSpacing / 2.0f;
            if (preferedWidth < stringSpacing) {
                stringReprsentationWidth = preferedWidth;
            } else {
                stringReprsentationWidth = stringSpacing;
            }
            int preferedHeight = endY - startY;
            float stringReprsentationHeight = stringReprsentationWidth - (((int) Math.round(((double) stringReprsentationWidth) * 0.1d)) * 2);
            float horizontalOffset = (stringSpacing - stringReprsentationHeight) / 2.0f;
            float verticalOffset = ((float) (preferedHeight - stringReprsentationHeight)) / 2.0f;
            int top = (int) (((float) startY) + verticalOffset);
            int bottom = (int) (((float) endY) - verticalOffset);
            stringMarkRects = new RectF[(stringGaps + 1)];
            for (int i = 0; i < stringMarkRects.length; i++) {
                float left = ((((float) ((r.left + (i * stringSpacing)) - halfWidth)) + horizontalOffset));
                stringMarkRects[i] = new RectF(left, top, left + stringReprsentationHeight, bottom);
            }
            return position + bottomRepHeight;
        }
        return position;
    }

    /**
     * Places the grid between the paddings, further inset by the larger of capoBoxOffset and
     * barreOverflow so the capo box and barre ends have room on each side. The grid top is 0 and
     * its height gridHeight, split into five fret rows. String spacing is the width over
     * stringGaps, capped at fretSpacing so cells are never wider than tall, and the right edge is
     * recomputed so the width is exactly stringGaps spacings.
     */
    private void layoutGrid(int padL, int padR) {
        this.barreOverflow = (int) Math.floor((double) (3.5f * density));
        int startX = origin.x + padL;
        int finalPadStart = capoBoxOffset > this.barreOverflow ? capoBoxOffset : this.barreOverflow;
        gridRect = new Rect(startX + finalPadStart, 0, (origin.x + contentWidth) - padR - finalPadStart, gridHeight + 0);
        fretSpacing = Math.round(((float) gridRect.height()) / 5.0f);
        stringSpacing = Math.round(((float) gridRect.width()) / ((float) stringGaps));
        float maxStringSpacings = Math.round(fretSpacing * 1.0f);
        if (stringSpacing > maxStringSpacings) {
            stringSpacing = maxStringSpacings;
        }
        gridRect.right = Math.round(gridRect.left + (stringGaps * stringSpacing));
    }

    /**
     * Ball diameter is the smaller spacing less twice 8% of it, rounded: for spacings of 50 it is
     * 50 - 8 = 42, radius 21.
     */
    private void computeBallSize() {
        ballSize = stringSpacing < fretSpacing ? stringSpacing : fretSpacing;
        ballSize = (float) (((double) ballSize) - Math.round(2.0d * ((double) ballSize) * 0.07999999821186066d));
        ballRadius = Math.round(((double) ballSize) / 2.0d);
    }

    /**
     * Stores in each finger's rect a ball of ballSize, centered on string position.x (1 at the
     * grid's left) and half a row above the fret line at top + position.y * fretSpacing; radius
     * here is the gap left between ball and fret lines. The labels move left of any ball, then the
     * text is fitted to ballSize. With no fingers it returns early and the text sizes stay as
     * before.
     */
    private void layoutFingers(ChordDiagram.FingerPosition[] fpa) {
        if (fpa == null || fpa.length == 0) {
            return;
        }
        float radius = (float) Math.round((double) ((fretSpacing - ballSize) / 2.0f));
        fretTextX = Math.min(fretTextX, gridRect.left - ballSize);
        int length = fpa.length;
        for (int i = 0; i < length; i++) {
            ChordDiagram.FingerPosition fp = fpa[i];
            Point center = new Point(Math.round(gridRect.left + (((float) (fp.position.x - 1)) * stringSpacing)), Math.round(gridRect.top + (((float) fp.position.y) * fretSpacing)));
            fp.rect = new RectF((float) (center.x - ballRadius), (float) ((center.y - ballSize) - radius), (float) (center.x + ballRadius), (float) (center.y - radius));
        }
        fitTextSize(ballSize);
    }

    /**
     * Paints from cached geometry in layers: grid lines and the top neck strip, the capo band with
     * its text, fret labels, the bottom-row gradient, the barre, finger balls, then string marks,
     * so later layers cover earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chord != null) {
            if (gridRect != null) {
                int k;
                verticalLinePaint.setStrokeWidth(lineWidth);
                horizontalLinePaint.setStrokeWidth(lineWidth);
                int last_y = gridRect.top;
                // Draws the four inner fret lines; the top edge is painted by neckDrawable below.
                for (k = 1; k < 5; k++) {
                    last_y = Math.round(((float) last_y) + fretSpacing);
                    canvas.drawLine((float) gridRect.left, (float) last_y, (float) gridRect.right, (float) last_y, horizontalLinePaint);
                }
                int y0 = gridRect.top;
                k = gridRect.bottom;
                float last_x;
                // One line per string but the last, then the right edge, which layoutGrid made
                // equal to left + stringGaps * stringSpacing.
                for (int s = 0; ((float) s) < ((float) stringGaps); s++) {
                    last_x = Math.round((((float) gridRect.left) + (((float) s) * stringSpacing)));
                    canvas.drawLine(last_x, (float) y0, last_x, (float) k, verticalLinePaint);
                }
                canvas.drawLine((float) gridRect.right, (float) y0, (float) gridRect.right, (float) k, verticalLinePaint);
                neckDrawable.setBounds(((int) Math.ceil(gridRect.left - halfLineWidth)) - NINE_PATCH_PADDING[0], gridRect.top, (NINE_PATCH_PADDING[2] + ((int) Math.ceil(gridRect.right + halfLineWidth))), Math.round(gridRect.top + doubleLineWidth));
                neckDrawable.draw(canvas);
            }
            Rect capoRect = capoArea;
            Rect capoNidRect = capoBoxRect;
            int capoFret = chord.capoFret;
            if (!(capoRect == null || capoFret <= 0 || capoNidRect == null || capoDrawable == null)) {
                verticalLinePaint.setStrokeWidth(lineWidth);
                horizontalLinePaint.setStrokeWidth(lineWidth);
                int y0 = capoRect.top;
                float last_x;
                canvas.drawLine(capoRect.left, capoRect.bottom, capoRect.right, capoRect.bottom, horizontalLinePaint);
                for (int index = 0; index < stringGaps; index++) {
                    last_x = ((float) capoRect.left) + (((float) index) * stringSpacing);
                    // Capo string lines run halfLineWidth past the band bottom to meet the
                    // separator line drawn just above.
                    canvas.drawLine(last_x, (float) y0, last_x, (float) (((float) capoRect.bottom) + halfLineWidth), verticalLinePaint);
                }
                canvas.drawLine((float) capoRect.right, (float) y0, (float) capoRect.right, (float) (((float) capoRect.bottom) + halfLineWidth), verticalLinePaint);
                capoDrawable.draw(canvas);
                neckDrawable.setBounds(((int) Math.ceil(capoRect.left - halfLineWidth)) - NINE_PATCH_PADDING[0], capoRect.top, (NINE_PATCH_PADDING[2] + ((int) Math.ceil(capoRect.right + halfLineWidth))), Math.round(capoRect.top + doubleLineWidth));
                neckDrawable.draw(canvas);
                int capoTextPosX = capoNidRect.left + (capoNidRect.width() / 2);
                int capoTextPosY = capoDrawable.getBounds().centerY() + textCenterOffset;
                char[] capoText = "CAPO".toCharArray();
                if (capoText.length >= stringGaps) {
                    canvas.drawText("CAPO", capoTextPosX, capoTextPosY, fingerTextPaint);
                } else {
                    for (y0 = 0; y0 < capoText.length; y0++) {
                        last_x = ((float) capoRect.left) + (((float) (y0 + 1)) * stringSpacing);
                        canvas.drawText(Character.toString(capoText[y0]), (float) Math.round(last_x), (float) capoTextPosY, fingerTextPaint);
                    }
                }
            }
            int bookletFret = chord.firstFret;
            // fingerTextPaint is shared with the finger numbers, so its color is switched to
            // labelColor for the fret labels and restored after them.
            int textColor = fingerTextPaint.getColor();
            // Only fret numbers of 2 or more are labeled, followed by ª: the capo fret level with
            // the capo box, the first fret level with the middle of the top row.
            if (capoFret >= 2) {
                int fretTextPosY = capoDrawable.getBounds().centerY() + textCenterOffset;
                fingerTextPaint.setColor(labelColor);
                canvas.drawText(capoFret + "ª", (float) Math.round(fretTextX), (float) fretTextPosY, fingerTextPaint);
            }
            if (bookletFret >= 2) {
                int fretTextPosY = Math.round((((float) gridRect.top) + (fretSpacing / 2.0f)) + ((float) textCenterOffset));
                fingerTextPaint.setColor(labelColor);
                canvas.drawText(bookletFret + "ª", (float) Math.round(fretTextX), (float) fretTextPosY, fingerTextPaint);
            }
            fingerTextPaint.setColor(textColor);
            if (!(gradientDrawable == null || gradientDrawable.getBounds() == null)) {
                gradientDrawable.draw(canvas);
            }
            if (!(barreDrawable == null || barreDrawable == null || barreDrawable.getBounds() == null)) {
                barreDrawable.draw(canvas);
            }
            drawFingers(canvas, chord.fingers);
            drawStringMarks(canvas, this.stringMarkRects, chord.stringMarks);
        }
    }

    /**
     * Fills each ball using verticalLinePaint temporarily set to FILL_AND_STROKE, put back to
     * STROKE because the grid lines reuse it, and centers the finger number in it. The half sizes
     * come from the first ball only, since layoutFingers gives every ball the same size; each rect
     * must already be set by layoutFingers.
     */
    private void drawFingers(Canvas canvas, ChordDiagram.FingerPosition[] fpa) {
        if (fpa != null && fpa.length != 0) {
            verticalLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            RectF fpRect = fpa[0].rect;
            float half_width = (float) ((int) (fpRect.right - fpRect.left) / 2);
            float half_height = (float) ((int) (fpRect.bottom - fpRect.top) / 2);
            int i = 0;
            int fingerCount = fpa.length;
            while (i < fingerCount) {
                ChordDiagram.FingerPosition fp = fpa[i];
                RectF rect = fp.rect;
                canvas.drawOval(rect, verticalLinePaint);
                canvas.drawText(Integer.toString(fp.finger), (rect.left + half_width), (rect.top + half_height) + ((float) textCenterOffset), fingerTextPaint);
                i++;
            }
            verticalLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Draws marks only when both the rectangles and the marks string have one entry per string,
     * otherwise nothing. '0' draws an outlined circle, 'v' a filled circle, 'x' a cross from
     * corner to corner, and any other character leaves that string blank.
     */
    private void drawStringMarks(Canvas canvas, RectF[] markRects, String marks) {
        if (markRects != null && markRects.length == stringGaps + 1 && marks != null) {
            char[] markChars = marks.toCharArray();
            if (markChars != null && markChars.length == markRects.length) {
                for (int i = 0; i < markRects.length; i++) {
                    RectF markRect = markRects[i];
                    switch (markChars[i]) {
                        case '0':
                            bottomRepPaint.setStrokeWidth(lineWidth);
                            bottomRepPaint.setStyle(Paint.Style.STROKE);
                            canvas.drawOval(markRect, bottomRepPaint);
                            break;
                        case 'v':
                            bottomRepPaint.setStrokeWidth(lineWidth);
                            bottomRepPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            canvas.drawOval(markRect, bottomRepPaint);
                            break;
                        case 'x':
                            bottomRepPaint.setStrokeWidth(lineWidth);
                            canvas.drawLine(markRect.left + 0.0f, markRect.top + 0.0f, markRect.right - 0.0f, markRect.bottom - 0.0f, bottomRepPaint);
                            canvas.drawLine(markRect.left + 0.0f, markRect.bottom - 0.0f, markRect.right - 0.0f, markRect.top + 0.0f, bottomRepPaint);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
