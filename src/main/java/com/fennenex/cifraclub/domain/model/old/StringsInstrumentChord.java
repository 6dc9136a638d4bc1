/*
 * Turns a space-separated chord shape, one token per string such as "X 3 2 0 1 0", into the data
 * for a chord diagram: numbered finger dots, an optional barre, the fret the diagram starts at and
 * a row of per-string markers. The constructor first sizes the instrument from the token count.
 * Then processAcorde fills the finger, barre, start-fret and marker fields, setLeftHandedMode
 * mirrors them when asked, and init checks and stores them. With fewer than four tokens, or a
 * token that is not a number, X, P or P followed by a number, processAcorde returns early and
 * those fields stay null.
 */
package com.fennenex.cifraclub.domain.model.old;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;

import unnamed.InstrumentTitle;
import unnamed.InstrumentType;
import unnamed.TextRange;

public class StringsInstrumentChord extends InstrumentTitle {

    public static final int FOUR_STRINGS_INSTRUMENT_NUM_STRINGS = 4;
    public static final int GUITAR_NUM_STRINGS = 6;
    public static final int VIOLA_CAIPIRA_NUM_STRINGS = 5;
    /**
     * Bottom-row markers built by getBottomMarkersForAcorde: 'x' for a string marked X, 'v' for
     * the first other string and '0' for each later one.
     */
    public static final char BOLINHA_ABERTA = '0';
    public static final char BOLINHA_FECHADA = 'v';
    public static final char XIZINHO = 'x';

    /**
     * Added to the start index only when the diagram does not begin at fret 1; see processAcorde.
     */
    private int capo;
    public int numberOfStrings;
    /**
     * Only stored and returned by getTuning; nothing in the chord layout reads it.
     */
    private int tuning;

    /**
     * Stays null unless processAcorde finds a barre covering at least two strings.
     */
    private Barre pestana = null;
    private Finger[] fingers = null;
    private String bottomRepresentation = null;
    /**
     * 0 when the highest fret is 5 or lower; otherwise the lowest non-zero fret, plus capo when
     * that fret is not 1 and capo is positive.
     */
    private int indexOfTheFirstGuitarNeck;

    /**
     * Starts false, so the constructor's setLeftHandedMode call changes something only when a
     * left-handed layout is requested.
     */
    private boolean leftHandedMode = false;

    private InstrumentInfo instInfo;

    /**
     * processAcorde stores the barre fret zero-based, and relative to the start fret when the
     * diagram starts past fret 1; the strings are a 1-based range.
     */
    public static class Barre {
        public int fret;
        public TextRange stringRange;

        public Barre(int fret, TextRange stringRange) {
            this.fret = fret;
            this.stringRange = stringRange;
        }

        public int getFret() {
            return fret;
        }

        public TextRange getStringRange() {
            return stringRange;
        }

        /**
         * setLeftHandedMode replaces the range with a mirrored one instead of editing it.
         */
        public void setStringRange(TextRange stringRange) {
            this.stringRange = stringRange;
        }

        @Override
        public String toString() {
            return String.format("casa:%d; cordas:(%d, %d)", fret, getStringRange().getStart(), getStringRange().getEnd());
        }
    }

    /**
     * One numbered finger dot at a 1-based string (x) and a 1-based fret row within the diagram
     * (y).
     */
    public static class Finger {
        public Point position;
        public int number;

        public Finger(Point position, int number) {
            // Only strings 1 to 6 and rows 1 to 5 are accepted; getFinger turns these exceptions
            // into a dropped finger.
            if (position == null) {
                throw new NullPointerException("Finger position cannot be null");
            }
            if (position.x < 1 || position.x > 6) {
                throw new ArrayIndexOutOfBoundsException("Guitar string cannot be " + position.x + ". Valid IDs are 1 to 6");
            }
            if (position.y < 1 || position.y > 5) {
                throw new ArrayIndexOutOfBoundsException("Guitar neck block cannot be " + position.y + ". Valid blocks are 1 to 5");
            }
            this.position = position;
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public Point getPosition() {
            return position;
        }

        @Override
        public String toString() {
            return String.format("Dedo %d na corda:%d casa:%d", number, position.x, position.y);
        }
    }

    public static class InstrumentInfo {
        public int stringCount;

        public InstrumentInfo(int stringCount) {
            this.stringCount = stringCount;
        }

        public int getStringCount() {
            return stringCount;
        }
    }

    public static final class SixStringInfo extends InstrumentInfo {
        public SixStringInfo() {
            super(6);
        }
    }

    public static final class FourStringInfo extends InstrumentInfo {
        public FourStringInfo() {
            super(4);
        }
    }

    public static final class ViolaCaipiraInfo extends InstrumentInfo {
        public ViolaCaipiraInfo() {
            super(5);
        }
    }

    /**
     * Order matters: instInfo and numberOfStrings must exist before processAcorde, which sizes its
     * loops and markers from them, and mirroring must follow processAcorde because it rewrites the
     * fingers and barre that call produced.
     */
    public StringsInstrumentChord(String titleName, String defaultName, int capo, int tuning, String rep, boolean leftHandedMode, InstrumentType instrumentType) {
        super(titleName, defaultName, instrumentType, rep);
        this.capo = capo;
        this.tuning = tuning;

        initInstrumentInfo();
        if (processAcorde()) {
            setLeftHandedMode(leftHandedMode);
            init(indexOfTheFirstGuitarNeck, capo, pestana, fingers, bottomRepresentation);
        }
    }

    /**
     * 4 tokens give four strings and 5 give five; any other count, including fewer than four or
     * more than six, gives six. A bare P token still counts here.
     */
    private void initInstrumentInfo() {
        int numberOfTokens = getAcordeTokens().size();
        switch (numberOfTokens) {
            case 4:
                instInfo = new FourStringInfo();
                break;
            case 5:
                instInfo = new ViolaCaipiraInfo();
                break;
            default:
                instInfo = new SixStringInfo();
                break;
        }

        numberOfStrings = instInfo.getStringCount();
    }

    /**
     * Splits on spaces and uppercases, so lowercase x and p are accepted; each call builds a fresh
     * list.
     */
    private ArrayList<String> getAcordeTokens() {
        ArrayList<String> acordeTokens = new ArrayList<>();
        StringTokenizer shapeTokens = new StringTokenizer(getRepresentation(), " ");

        while (shapeTokens.hasMoreElements()) {
            acordeTokens.add(shapeTokens.nextToken().toUpperCase());
        }

        return acordeTokens;
    }

    /**
     * The first pass keeps every token except a bare P as a marker and records the lowest non-zero
     * fret, the highest fret and how many plain tokens are fretted. The second pass scans frets
     * from the start fret and, string by string, places the next numbered finger or opens a barre.
     * Example "X 3 2 0 1 0": start fret 1; fingers 1, 2 and 3 land on strings 5, 3 and 2 at rows
     * 1, 2 and 3; there is no barre, the start index is 0 and the markers are "xv0000".
     */
    private boolean processAcorde() {

        ArrayList<Finger> fingers = new ArrayList<>();
        ArrayList<String> acordeTokens = getAcordeTokens();
        ArrayList<String> acordeFretMarkers = new ArrayList<>();
        if (acordeTokens.size() < 4) {
            return false;
        }

        int maxFret = 0;
        // 100 means no fretted string seen yet; if every token is X or 0 it stays 100, but maxFret
        // is then 0, so the start fret is still 1.
        int minFret = 100;

        int highestFret = 0;
        int nonZeroTokensCount = 0;

        for (String token : acordeTokens) {
            acordeFretMarkers.add(token);
            if (token.equals("X")) {
                continue;
            }

            int markerFret = 0;
            boolean validMarkerFret = true;

            char firstChar = token.charAt(0);
            // P followed by n marks a barre at fret n: it counts toward the lowest and highest
            // frets but not toward nonZeroTokensCount, while a bare P is dropped from the markers.
            if (firstChar == 'P') {
                if (token.length() > 1) {
                    try {
                        markerFret = Integer.parseInt(token.substring(1));
                    } catch (final NumberFormatException nfe) {
                        return false;
                    }
                } else {
                    acordeFretMarkers.remove(acordeFretMarkers.size() - 1);
                    validMarkerFret = false;
                }
            } else {
                try {
                    markerFret = Integer.valueOf(token);
                } catch (final NumberFormatException nfe) {
                    return false;
                }
            }

            if (validMarkerFret) {
                if ((markerFret != 0) && (markerFret < minFret)) {
                    minFret = markerFret;
                }

                if (markerFret > maxFret) {
                    maxFret = markerFret;
                }

                if ((firstChar != 'P') && (markerFret != 0)) {
                    ++nonZeroTokensCount;
                }
            }
        }

        int initialBlock;
        // Shapes within the first five frets are drawn from fret 1; higher shapes start at their
        // lowest fretted position, so frets 7 and 9 give a start fret of 7.
        if (maxFret <= 5) {
            initialBlock = 1;
        } else {
            initialBlock = minFret;
        }

        int lastString = numberOfStrings;
        int firstGuitarRuneFinger = 1;
        int repeatFingers = 0;

        int barreFret = 0;

        // Six frets are scanned, but a finger is kept only if its row fits Finger's range of 1 to
        // 5.
        for (int currentFret = initialBlock; currentFret <= initialBlock + 5; ++currentFret) {
            boolean firstFingerUncession = true;
            boolean pestanaNesseBloco = false;
            for (int stringsCounter = 0; (stringsCounter < numberOfStrings) && (stringsCounter < acordeFretMarkers.size()); ++stringsCounter) {
                // P is stripped so a barre token compares by its fret number; X is read as 0.
                String fretStr = acordeFretMarkers.get(stringsCounter).replace("P", "");

                int fretMarkForcord;
                if (!fretStr.equals("X")) {
                    try {
                        fretMarkForcord = Integer.valueOf(fretStr);
                    } catch (final NumberFormatException nfe) {
                        return false;
                    }
                } else {
                    fretMarkForcord = 0;
                }

                // True only on the string whose token is P followed by exactly this fret.
                boolean needBarre = acordeFretMarkers.get(stringsCounter).equals("P" + currentFret);
                // Strings at other frets are skipped unless a barre already opened in this fret's
                // pass or this is the P token.
                if (((fretMarkForcord != currentFret) && !pestanaNesseBloco) && !needBarre) {
                    continue;
                }

                // A plain finger is placed unless a barre is open or requested, and only when at
                // most four strings are fretted or this is not the lowest fret; with five fretted
                // strings, one at the lowest fret, that string opens a barre instead.
                if (((nonZeroTokensCount <= 4) || (currentFret != minFret)) && !pestanaNesseBloco && !needBarre) {
                    // Above fret 3 the row counts from the start fret, so fret 8 with start 7 is
                    // row 2; otherwise the fret is the row. With start fret 1 both give the same
                    // row.
                    if (maxFret > 3) {
                        Finger finger = getFinger(firstGuitarRuneFinger, stringsCounter + 1, currentFret - (initialBlock - 1));
                        if (finger != null) {
                            fingers.add(finger);
                        }

                    } else {
                        Finger finger = getFinger(firstGuitarRuneFinger, stringsCounter + 1, currentFret);
                        if (finger != null) {
                            fingers.add(finger);
                        }
                    }

                    // The finger number advances even when getFinger drops the finger.
                    ++firstGuitarRuneFinger;
                    firstFingerUncession = false;
                    continue;
                }

                // Opening a barre uses one finger number, then counts the markers at this fret; if
                // fewer than three fretted strings remain after that count, one more number is
                // skipped.
                if (!pestanaNesseBloco) {
                    ++firstGuitarRuneFinger;
                    for (int k = 0; k < acordeFretMarkers.size(); ++k) {
                        String cordaFret = acordeFretMarkers.get(k);
                        if (!cordaFret.equals("X")) {
                            int fretValue = Integer.valueOf(cordaFret.replace("P", ""));
                            if (fretValue == currentFret) {
                                ++repeatFingers;
                            }

                        }

                    }

                    if (nonZeroTokensCount - repeatFingers < 3) {
                        ++firstGuitarRuneFinger;
                    }

                    // Records the barre fret and the index of the string it starts on, for
                    // setPestana.
                    barreFret = currentFret;
                    lastString = stringsCounter;
                }
                pestanaNesseBloco = true;
                firstFingerUncession = false;
            }

            // When nothing was placed in this fret, the number counter stands at 2 and fewer than
            // four strings are fretted, finger number 2 is skipped.
            if (firstFingerUncession && (firstGuitarRuneFinger == 2) && (nonZeroTokensCount < 4)) {
                ++firstGuitarRuneFinger;
            }

        }

        this.fingers = new Finger[fingers.size()];
        fingers.toArray(this.fingers);

        // highestFret > 4 is the same test as maxFret > 5, which is when the start fret came from
        // the lowest fret.
        highestFret = maxFret - 1;

        if (highestFret > 4) {
            // The barre spans strings 1 to numberOfStrings - lastString: a barre starting at index
            // 2 on six strings gives 1 to 4. With no barre lastString is still numberOfStrings,
            // giving 0, so setPestana stores none. A barre at fret 7 with start 7 is stored as
            // fret 0.
            setPestana(numberOfStrings - lastString, barreFret - 1 - (initialBlock - 1));
            indexOfTheFirstGuitarNeck = initialBlock;
        } else {
            setPestana(numberOfStrings - lastString, barreFret - 1);
            indexOfTheFirstGuitarNeck = 0;
        }

        // Capo shifts the shown start fret only when the diagram does not start at fret 1.
        if ((initialBlock != 1) && (capo > 0)) {
            this.indexOfTheFirstGuitarNeck = (indexOfTheFirstGuitarNeck + capo);
        }

        bottomRepresentation = getBottomMarkersForAcorde(acordeFretMarkers);

        return true;
    }

    /**
     * A span of one string or less is not stored as a barre.
     */
    private void setPestana(int initPestana, int finalPestana) {
        if (initPestana > 1) {
            pestana = new Barre(finalPestana, new TextRange(1, initPestana));
        }
    }

    /**
     * Returns null instead of throwing when the position is outside Finger's range, so callers
     * skip null.
     */
    private Finger getFinger(Integer id, Integer cordaId, Integer blockId) {
        Finger finger = null;
        try {
            finger = new Finger(new Point(cordaId, blockId), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finger;
    }

    /**
     * Rejects a null finger array, a null marker string or a negative start index before storing,
     * and lowercases the markers.
     */
    private void init(int indexOfTheFirstGuitarNeck, int capo, Barre pestana, Finger[] fingers, String bottomRepresentation) {
        if (fingers == null) {
            throw new NullPointerException("At least one finger must be declared");
        }
        if (fingers.length > 4) {
            String.format("Chord with more than 4 fingers: (%s: %s)", getDefaultName(), getRepresentation());
        }
        if (bottomRepresentation == null) {
            throw new NullPointerException("Invalid bottom representation: " + bottomRepresentation);
        }
        if (indexOfTheFirstGuitarNeck < 0) {
            throw new ArrayIndexOutOfBoundsException("indexOfTheFirstGuitarNeck must not be " + indexOfTheFirstGuitarNeck);
        }

        this.indexOfTheFirstGuitarNeck = indexOfTheFirstGuitarNeck;
        this.capo = capo;
        this.pestana = pestana;
        this.fingers = fingers;
        this.bottomRepresentation = bottomRepresentation.toLowerCase();
    }

    /**
     * In left-handed mode the list passed in is reversed in place and filled from the last slot
     * down, which mirrors the output: "X 3 2 0 1 0" gives "xv0000" normally and "0000vx"
     * left-handed. Positions at or past numberOfStrings are skipped.
     */
    private String getBottomMarkersForAcorde(ArrayList<String> acordeTokens) {
        char[] marcadores = new char[numberOfStrings];

        int counter = 0;
        int maxCounter = acordeTokens.size() - 1;
        boolean bulletLocated = false;

        if (leftHandedMode) {
            Collections.reverse(acordeTokens);
            counter = maxCounter;
            maxCounter = 0;
        }

        while ((leftHandedMode && (counter >= maxCounter))
                || (!leftHandedMode && (counter <= maxCounter))) {
            String bottomData = acordeTokens.get(counter);
            if (counter < numberOfStrings) {
                if (bottomData.equals("X")) {
                    marcadores[counter] = XIZINHO;
                } else {
                    if (!bulletLocated) {
                        marcadores[counter] = BOLINHA_FECHADA;
                        bulletLocated = true;
                    } else {
                        marcadores[counter] = BOLINHA_ABERTA;
                    }
                }
            }

            if (leftHandedMode) {
                --counter;
            } else {
                ++counter;
            }
        }

        return String.valueOf(marcadores);
    }

    public int getCapo() {
        return this.capo;
    }

    public Finger[] getFingers() {
        return this.fingers;
    }

    public InstrumentInfo getInstrumentInfo() {
        return this.instInfo;
    }

    public Barre getPestana() {
        return this.pestana;
    }

    public String getBottomRepresentation() {
        return this.bottomRepresentation;
    }

    public int getIndexOfTheFirstGuitarNeck() {
        return this.indexOfTheFirstGuitarNeck;
    }

    public int getTuning() {
        return this.tuning;
    }

    /**
     * Toggling mirrors the current layout in place: a finger on string x moves to numberOfStrings
     * - x + 1, so string 5 of 6 becomes 2, and a barre over strings 1 to 4 of 6 becomes 3 to 6.
     * The markers are rebuilt from the representation with bare P tokens dropped. Setting the
     * current value again does nothing, and toggling twice restores the positions. Finger objects
     * held by callers change too.
     */
    public void setLeftHandedMode(boolean leftHandedMode) {
        if (this.leftHandedMode == leftHandedMode) {
            return;
        }

        this.leftHandedMode = leftHandedMode;
        if (fingers != null) {
            for (Finger finger : fingers) {
                int newX = numberOfStrings - finger.getPosition().x + 1;
                finger.getPosition().x = newX;
            }
        }

        if (pestana != null) {
            int initialString = pestana.getStringRange().getStart();
            int endString = pestana.getStringRange().getEnd();

            initialString = numberOfStrings - initialString + 1;
            endString = numberOfStrings - endString + 1;
            pestana.setStringRange(new TextRange(endString, initialString));
        }

        ArrayList<String> markerTokens = getAcordeTokens();
        markerTokens.removeAll(Collections.singletonList("P"));
        bottomRepresentation = getBottomMarkersForAcorde(markerTokens);

    }

    @Override
    public String toString() {
        return String.format("{ titleName: %s, defaultName: %s, left: %s, bottom: %s, pestana: %s, capo: %d }",
                getTitleName(), getDefaultName(), leftHandedMode, bottomRepresentation, pestana, capo);
    }
}
