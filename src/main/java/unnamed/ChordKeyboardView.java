/*
 * Draws a two-octave keyboard of 15 white keys with separators, black keys and dots on the keys of
 * a chord. setChordRepresentation turns the chord's numeric representation into semitone numbers
 * in highlightedKeys and requests a redraw. onMeasure reads the sizes from dimension resources and
 * builds bounds, and onDraw then uses these values. Both onMeasure and setChordRepresentation must
 * run before the first onDraw, since it reads bounds and highlightedKeys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.fennenex.cifraclub.R;

import java.util.HashSet;

public class ChordKeyboardView extends View {
    /**
     * Semitone numbers to mark, where 1 is the leftmost white key and each black key takes the
     * number after the white key before it.
     */
    public HashSet<Integer> highlightedKeys;
    /**
     * Whether a black key follows each white key of an octave.
     */
    public final static boolean[] blackKeyAfter = new boolean[]{
            true, true, false, true, true, true, false
    };
    /**
     * These sizes are read from resources in onMeasure.
     */
    public float viewWidth, blackKeyWidth;
    public float height;
    public float whiteKeyWidth, separatorWidth;
    public Rect bounds;
    public Paint textPaint;
    public Paint backgroundPaint;
    public Paint dotPaint;
    public Paint whiteDotPaint;
    public Paint dotStrokePaint;
    public NinePatchDrawable topGradient;

    public ChordKeyboardView(Context context) {
        super(context);
        initPaints();
    }

    public final void initPaints() {
        //chord dot paint
        dotPaint = new Paint();
        dotPaint.setColor(getResources().getColor(R.color.chord_view_text_color));
        dotPaint.setAntiAlias(true);
        //white dot paint
        whiteDotPaint = new Paint();
        whiteDotPaint.setAntiAlias(true);
        whiteDotPaint.setStyle(Paint.Style.FILL);
        whiteDotPaint.setColor(getResources().getColor(R.color.white));
        //chord dot stroke paint
        dotStrokePaint = new Paint();
        dotStrokePaint.setAntiAlias(true);
        // separatorWidth is still 0 at this point; onMeasure sets the stroke width again once the
        // size is known.
        dotStrokePaint.setStrokeWidth(separatorWidth);
        dotStrokePaint.setStyle(Paint.Style.STROKE);
        dotStrokePaint.setColor(getResources().getColor(R.color.chord_view_text_color));
        //chord top gradient
        topGradient = (NinePatchDrawable) getResources().getDrawable(R.drawable.acorde_degrade_top);
        //chord background paint
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.white));
        //separator and black key paint
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.chord_view_text_color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw background
        canvas.drawRect(bounds, backgroundPaint);
        //Draw separators starting at 0
        for (int i=0; i <= 14; i++) {
            // Separator i starts at i * (separatorWidth + whiteKeyWidth); for example, 2px
            // separators and 30px keys put separator 3 at x = 96.
            int startWidth = (int) (i * (separatorWidth + whiteKeyWidth));
            // Each separator spans the full height and is later partly covered by the top
            // gradient.
            canvas.drawRect(startWidth, 0, (int) (startWidth + separatorWidth),
                    (int) height, textPaint);
        }

        //Draw top degrade
        topGradient.setBounds(bounds);
        topGradient.draw(canvas);

        //Draw keys and their dots
        int currentKeyNumber = 1;
        for (int i =0; i <= 14; i++) {
            int startWidth = (int) (i * (separatorWidth + whiteKeyWidth));
            //Mark highlighted white key
            if (highlightedKeys.contains(currentKeyNumber)) {
                canvas.drawCircle(startWidth + separatorWidth + (whiteKeyWidth)/2,
                        height - (whiteKeyWidth)/2,
                        (whiteKeyWidth)/4, dotPaint);
            }
            //Paint black key after current key, if necessary
            if (blackKeyAfter[i % 7]) {
                // The black key is centred on the separator to the right of white key i; with 2px
                // separators and 30px keys, i = 0 gives a centre of 2 + 30 + 1 = 33.
                float viewCenter = startWidth + separatorWidth + (whiteKeyWidth)
                        + separatorWidth/2;
                float blackRectStart = viewCenter - blackKeyWidth/2;
                // Black keys cover only the top two thirds of the height.
                canvas.drawRect((int) blackRectStart, 0,
                        (int)(blackRectStart + blackKeyWidth), (int)(2*height/3), textPaint);
                //Paint black dot if necessary
                if (highlightedKeys.contains(++currentKeyNumber)) {
                    // A white fill followed by an outline in the text colour at the same spot
                    // makes the dot visible on the dark key.
                    canvas.drawCircle(blackRectStart + blackKeyWidth / 2, 2*height/3 -
                            (whiteKeyWidth)/2, (whiteKeyWidth)/4, whiteDotPaint);
                    canvas.drawCircle(blackRectStart + blackKeyWidth / 2, 2*height/3 -
                            (whiteKeyWidth)/2, (whiteKeyWidth)/4, dotStrokePaint);
                }
            }
            // This moves past the current key, so the next white key gets the following number;
            // for example, E is 5 and F is 6, because no black key sits between them.
            currentKeyNumber ++;
        }
        //Draw bottom border
        canvas.drawRect(0, (int)(height - 2*separatorWidth), (int) viewWidth,
                (int)height, textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = getResources().getDimension(R.dimen.chord_view_width_for_teclado);
        height = getResources().getDimension(R.dimen.chord_view_height_for_teclado);
        separatorWidth = getResources().getDimension(R.dimen.acorde_view_width_for_teclado_separator);
        dotStrokePaint.setStrokeWidth(separatorWidth);
        whiteKeyWidth = getResources().getDimension(R.dimen.acorde_view_width_for_teclado_white_key);
        blackKeyWidth = getResources().getDimension(R.dimen.acorde_view_width_for_teclado_black_key);
        //Set measures
        bounds = new Rect(0, 0, (int)viewWidth, (int)height);
        // The measure specs are not consulted, so the size always comes from the dimension
        // resources.
        setMeasuredDimension((int)viewWidth, (int)height);
    }

    public void setChordRepresentation(ChordInstrumentInfo chord) {
        highlightedKeys = new HashSet<>();
        // Tokens are split on single spaces, so each number in the representation becomes one key.
        String[] keys = chord.getRepresentation().split(" ");
        int startKey = -1;
        for (String key : keys) {
            if (key.matches("\\d+")) {
                // This folds any positive number into 1..12; for example, 13 becomes (12 % 12) + 1
                // = 1, and 5 stays 5.
                int currentMin = ((Integer.parseInt(key) - 1) % 12) + 1;
                // The first number sets the start, and any later one at or below it moves up an
                // octave, so "8 1 5" marks 8, 13 and 17.
                if (startKey == -1)
                    startKey = currentMin;
                else if (currentMin <= startKey)
                    currentMin += 12;
                highlightedKeys.add(currentMin);
            } else {
                // A non-numeric token is logged, reported as an exception and skipped, while the
                // remaining tokens are still parsed.
                Logger3.getInstance().log("Non numerical chordRepresentation: " + chord.getRepresentation() +
                        "at chord (defaultName/titleName): " +chord.getDefaultName() +"/"+
                        chord.getTitleName());
                Logger3.getInstance().recordException(new Exception("Non numerical chordRepresentation: " + chord.getRepresentation()));
            }
        }
        // This requests a redraw so that onDraw shows the new keys.
        invalidate();
    }
}
