/*
 * Parses a space-separated chord shape such as "X 3 2 0 1 0" into diagram data for a fretted
 * instrument: numbered fingers, an optional barre, the first visible fret and a bottom row of
 * string markers. The constructor first picks the string count from the number of tokens.
 * processAcorde then scans the tokens twice, once for fret bounds and once fret by fret, to place
 * fingers and find a barre. If that succeeds, setLeftHandedMode mirrors the result when asked, and
 * init validates and stores it. Tokens are upper-cased: "X" is a muted string, "Pn" marks a barre
 * at fret n, and a lone "P" is dropped.
 */
package com.fennenex.cifraclub.Backend.Cifra;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;

import unnamed.Chord;
import unnamed.ChordListener;
import unnamed.StringRange;

public class StringsInstrumentChord extends Chord {
    /**
     * Representação visual de uma corda normal
     */
    public static final char BOLINHA_FECHADA = 'v';
    /**
     * Representação visual de uma corda que não deve ser utilizada
     */
    public static final char XIZINHO = 'x';
    /**
     * Representação visual de uma corda solta
     */
    public static final char BOLINHA_ABERTA = '0';

    /**
     * In init, this also caps how many fingers a shape may place.
     */
    public static final int FOUR_STRINGS_INSTRUMENT_NUM_STRINGS = 4;
    public static final int VIOLA_CAIPIRA_NUM_STRINGS = 5;
    public static final int GUITAR_NUM_STRINGS = 6;

    /**
     * Pestana utilizada para tocar o acorde
     */
    public static class Barre {
        /**
         * processAcorde stores the barre fret minus one, shifted by the first visible fret on a
         * scrolled diagram, so it is one less than the 1-based neck block Finger uses for the same
         * fret.
         */
        public int fret;
        /**
         * Always starts at string 1 when built by setPestana; setLeftHandedMode replaces it with
         * the mirrored range.
         */
        public StringRange strings;

        public Barre(int fret, StringRange strings) {
            this.fret = fret;
            this.strings = strings;
        }

        public int getFret() {
            return this.fret;
        }

        public StringRange getStrings() {
            return this.strings;
        }

        @Override
        public String toString() {
            return String.format("casa:%d; cordas:(%d, %d)", fret, getStrings().getStart(), getStrings().getEnd());
        }

        public void setStrings(StringRange strings) {
            this.strings = strings;
        }
    }

    /**
     * Posição de um dedo que deve tocar em uma corda
     */
    public static class Finger {
        /**
         * x is the 1-based string and y the 1-based neck block within the visible window;
         * setLeftHandedMode changes x in place.
         */
        public Point position;
        public int number;

        /**
         * The string bound is the guitar's six for every instrument. getFinger catches these
         * exceptions, so a finger outside the window is dropped instead of failing the chord.
         */
        public Finger(Point position, int number) {
            if(position == null)
                throw new NullPointerException("Finger position cannot be null");

            if(position.x < 1 || position.x > GUITAR_NUM_STRINGS)
                throw new ArrayIndexOutOfBoundsException("Guitar string cannot be " + position.x + ". Valid IDs are 1 to " + GUITAR_NUM_STRINGS);

            if(position.y < 1 || position.y > 5)
                throw new ArrayIndexOutOfBoundsException("Guitar neck block cannot be " + position.y + ". Valid blocks are 1 to 5");

            this.position = position;
            this.number = number;
        }

        public int getNumber() {
            return this.number;
        }

        public Point getPosition() {
            return this.position;
        }

        public String toString() {
            return String.format("Dedo %d na corda:%d casa:%d", number, position.x, position.y);
        }
    }

    /**
     * Holds only a string count; the three subclasses fix it at 4, 5 and 6.
     */
    public static class InstrumentInfo {
        public int stringCount;

        public int getStringCount() {
            return stringCount;
        }

        public InstrumentInfo(int stringCount) {
            this.stringCount = stringCount;
        }
    }

    public static final class FourStringInstrumentInfo extends InstrumentInfo {
        public FourStringInstrumentInfo() {
            super(FOUR_STRINGS_INSTRUMENT_NUM_STRINGS);
        }
    }

    public static final class FiveStringInstrumentInfo extends InstrumentInfo {
        public FiveStringInstrumentInfo() {
            super(VIOLA_CAIPIRA_NUM_STRINGS);
        }
    }

    public static final class SixStringInstrumentInfo extends InstrumentInfo {
        public SixStringInstrumentInfo() {
            super(GUITAR_NUM_STRINGS);
        }
    }

    // Dados relacionados ao instrumento
    public InstrumentInfo instInfo;

    // Dados pertinentes ao acorde (agrupados por ordem de aparição)
    public Barre pestana = null;
    /**
     * Stays null when processAcorde returns false, because init is then skipped.
     */
    public Finger[] fingers = null;
    public String bottomRepresentation = null; // representação inferior de como o acorde deve ser tocado (X, 0, V)
    public int capo;
    public int tuning = 0;
    /**
     * 0 when the chord fits the first frets; otherwise the first visible fret, plus the capo when
     * that fret is not 1.
     */
    public int indexOfTheFirstGuitarNeck;

    // Caso o usuário esteja tocando de trás pra frente na guitarra
    public boolean leftHandedMode = false;
    /**
     * Set by initInstrumentInfo from the token count; the fret scan, the marker row and the
     * mirroring all rely on it being set first.
     */
    public int numberOfStrings;

    /**
     * The order matters: numberOfStrings must exist before processAcorde, and mirroring acts on
     * the right-handed result before init validates it. On a false return, fingers, pestana and
     * bottomRepresentation stay null and leftHandedMode stays false.
     */
    public StringsInstrumentChord(String title, String shapeName, int capo, int tuning, String stringRepresentation, boolean leftHandedMode, ChordListener listener) {
        super(title, shapeName, listener, stringRepresentation);

        this.capo = capo;
        this.tuning = tuning;

        initInstrumentInfo();
        if(processAcorde()) {
            setLeftHandedMode(leftHandedMode);
            init(indexOfTheFirstGuitarNeck, capo, pestana, fingers, bottomRepresentation);
        }
    }

    /**
     * Builds a new list from the representation held by Chord on each call, so callers may mutate
     * it. Upper-casing lets "x" and "p5" match.
     */
    private ArrayList<String> getAcordeTokens() {
        ArrayList<String> acordeTokens = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(getRepresentation(), " ");
        while(st.hasMoreElements()) {
            acordeTokens.add(st.nextToken().toUpperCase());
        }

        return acordeTokens;
    }

    /**
     * Writes one marker per string: 'x' for a muted token, 'v' for the first non-muted token in
     * original order and '0' for each later one. In left-handed mode the caller's list is reversed
     * and walked from its end, so slot i gets token n-1-i. For "X 3 2 0 1 0" this gives "xv0000"
     * right-handed and "0000vx" left-handed. Tokens past numberOfStrings are ignored, and slots
     * with no token keep the zero char.
     */
    private String getBottomMarkersForAcorde(ArrayList<String> acordeTokens) {
        char[] result = new char[numberOfStrings];

        int initialPos = acordeTokens.size() - 1, endPos = 0;
        if(leftHandedMode) {
            Collections.reverse(acordeTokens);
        }
        else {
            int backupInitialPos = initialPos;
            initialPos = endPos;
            endPos = backupInitialPos;
        }

        String token;
        boolean firstOpenPositionDrawn = false;
        int i = initialPos;
        while((leftHandedMode && i >= endPos) || (!leftHandedMode && i <= endPos)){
            token = acordeTokens.get(i);

            if(i < result.length) {
                if(token.equals("X")) {
                    result[i] = XIZINHO;
                }
                else if(!firstOpenPositionDrawn) {
                    result[i] = BOLINHA_FECHADA;
                    firstOpenPositionDrawn = true;
                }
                else {
                    result[i] = BOLINHA_ABERTA;
                }
            }

            if(leftHandedMode) {
                --i;
            }
            else {
                ++i;
            }
        }

        return String.valueOf(result);
    }

    /**
     * Returns null instead of throwing when Finger rejects the position, after printing the stack
     * trace; callers skip the null.
     */
    private Finger getFinger(Integer fingerNumber, Integer string, Integer neck) {
        Finger finger = null;

        try {
            Point position = new Point(string, neck);

            finger = new Finger(position, fingerNumber);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return finger;
    }

    /**
     * Throws if fingers is null or has more than four entries, if the bottom row is null, or if
     * the first fret is negative. A shape that places five fingers therefore makes the constructor
     * throw.
     */
    private void init(int indexOfTheFirstGuitarNeck, int capo, Barre barre, Finger[] fingers, String betoomSideChordStringRepresentation) {
        if(fingers == null) {
            throw new NullPointerException("At least one finger must be declared");
        }
        if(fingers.length > FOUR_STRINGS_INSTRUMENT_NUM_STRINGS) {
            throw new ArrayIndexOutOfBoundsException("No more than " + FOUR_STRINGS_INSTRUMENT_NUM_STRINGS + " fingers should be drawn (" + fingers.length + " found)");
        }
        if(betoomSideChordStringRepresentation == null) {
            throw new NullPointerException("Invalid bottom representation: null");
        }
        if(indexOfTheFirstGuitarNeck < 0) {
            throw new ArrayIndexOutOfBoundsException("indexOfTheFirstGuitarNeck must not be " + indexOfTheFirstGuitarNeck);
        }

        this.indexOfTheFirstGuitarNeck = indexOfTheFirstGuitarNeck;
        this.capo = capo;
        this.pestana = barre;
        this.fingers = fingers;
        this.bottomRepresentation = betoomSideChordStringRepresentation.toLowerCase();
    }

    /**
     * Only the raw token count decides: 5 tokens give five strings, 4 give four, and any other
     * count, such as 6 or 7, gives six. A lone "P" counts here even though processAcorde later
     * drops it.
     */
    private void initInstrumentInfo() {
        ArrayList<String> acordeTokens = getAcordeTokens();

        if(acordeTokens == null) {
            return;
        }

        switch(acordeTokens.size()) {
            case VIOLA_CAIPIRA_NUM_STRINGS : {
                instInfo = new FiveStringInstrumentInfo();
                break;
            }
            case FOUR_STRINGS_INSTRUMENT_NUM_STRINGS : {
                instInfo = new FourStringInstrumentInfo();
                break;
            }

            default : {
                instInfo = new SixStringInstrumentInfo();
            }
        }

        numberOfStrings = instInfo.getStringCount();
    }

    /**
     * Returns false on fewer than four tokens or on a token that is not X, P, Pn or an integer.
     * The first pass copies tokens into finalAcordeTokens and finds three values. neckLimit is the
     * lowest non-zero fret (100 if none), maxNeckFret is the highest fret, and unknowTokens counts
     * plain non-zero frets. For "3 5 5 4 3 3" these are 3, 5 and 6.
     */
    private boolean processAcorde() {
        ArrayList<Finger> fgs = new ArrayList<>();
        ArrayList<String> acordeTokens = getAcordeTokens();
        ArrayList<String> finalAcordeTokens = new ArrayList<>();

        if(acordeTokens.size() < 4) {
            return false;
        }

        int neckLimit = 100;
        int maxNeckFret = 0;
        int unknowTokens = 0; // casas pressionadas (diferentes de zero) fora das marcações de pestana

        Iterator<String> iterator = acordeTokens.iterator();
        while(iterator.hasNext()) {
            String tkn = iterator.next();

            finalAcordeTokens.add(tkn);
            if(tkn.equals("X")) {
                continue;
            }

            int fret;
            boolean isNumber = true;
            if(tkn.charAt(0) == 'P') {
                if(tkn.length() > 1) {
                    try {
                        fret = Integer.parseInt(tkn.substring(1));
                    }
                    catch(NumberFormatException e) {
                        // representação inválida para um acorde. Contra-indicado
                        return false;
                    }
                }
                else {
                    // The token count used by initInstrumentInfo still includes this P, but here
                    // every later token shifts one string to the left.
                    finalAcordeTokens.remove(finalAcordeTokens.size() - 1); // removendo token inválido
                    fret = 0;
                    isNumber = false;
                }
            }
            else {
                try {
                    fret = Integer.valueOf(tkn);
                }
                catch(NumberFormatException e) {
                    // representação inválida para um acorde. Contra-indicado
                    return false;
                }
            }

            if(isNumber) {
                if(fret != 0 && fret < neckLimit) {
                    neckLimit = fret;
                }
                if(fret > maxNeckFret) {
                    maxNeckFret = fret;
                }

                if(tkn.charAt(0) != 'P' && fret != 0) {
                    unknowTokens++;
                }
            }
        }

        // Definindo a primeira casa dos trastes visíveis para o acorde (se o acorde estiver concentrado entre as primeiras 5 casas mostramos as primeiras 5)
        int indexOfTheFirstNeck = (maxNeckFret <= 5 ? 1 : neckLimit);
        // Definindo onde termina a pestana
        int finishingIndexOfTheNeddle = this.numberOfStrings;
        // Número do próximo dedo a ser posicionado
        int fingerCount = 1;
        // Trasto onde a pestana foi colocada
        int fingersOnTheNeddle = 0;
        // Total de notas que se encontram sobre a pestana
        int onTheNeedle = 0;

        // Scans six frets from the first visible one, strings in order. For "3 5 5 4 3 3", fret 3
        // on string 1 opens the barre, because unknowTokens 6 > 4 and i equals neckLimit. Strings
        // 2 to 6 on fret 3 then join it without fingers. Fret 4 gives finger 2 on string 4, and
        // fret 5 gives fingers 3 and 4 on strings 2 and 3.
        for(int i = indexOfTheFirstNeck; i <= indexOfTheFirstNeck + 5; ++i) {

            boolean hasNeckToken = true;
            boolean needlePresence = false;
            for(int j = 0; j < this.numberOfStrings && j < finalAcordeTokens.size(); ++j) {
                int fret;

                String token = finalAcordeTokens.get(j).replace("P", "");
                if(!token.equals("X")) {
                    try {
                        fret = Integer.valueOf(token);
                    }
                    catch(NumberFormatException e) {
                        // representação inválida para um acorde. Contra-indicado
                        return false;
                    }
                }
                else {
                    fret = 0;
                }

                // A Pn token forces a barre at fret n even when five or fewer plain fretted notes
                // exist.
                boolean isSingleNeedle = finalAcordeTokens.get(j).equals("P" + i);
                // Placing fingers on necks
                if(fret == i || needlePresence || isSingleNeedle) {
                    // Verificando se é necessário desenhar a pestana
                    if((unknowTokens > 4 && i == neckLimit) || needlePresence || isSingleNeedle) {
                        // Lidando com a pestana
                        if(!needlePresence) {
                            // The barre uses up one finger number, so plain fingers on later frets
                            // are numbered after it.
                            fingerCount++;

                            // Verificando quantas notas estão sobre a pestana
                            int k = 0;
                            // Counts every string, including those before j, whose fret with P
                            // removed equals this fret; in "3 5 5 4 3 3" that is strings 1, 5 and
                            // 6.
                            while(k < finalAcordeTokens.size()) {
                                if(!finalAcordeTokens.get(k).equals("X") && Integer.valueOf(finalAcordeTokens.get(k).replace("P", "")) == i) {
                                    onTheNeedle++;
                                }
                                ++k;
                            }

                            // With fewer than three plain notes off the barre, one more finger
                            // number is skipped. In the example 6 - 3 = 3, so none is.
                            if(unknowTokens - onTheNeedle < 3) { // se restam menos de três notas fora da pestana
                                    fingerCount++;
                            }

                            // Guardando o trasto onde a pestana foi colocada
                            fingersOnTheNeddle = i;
                            // The 0-based string where the barre was first met. setPestana later
                            // uses numberOfStrings minus this index as the end of the range.
                            finishingIndexOfTheNeddle = j;
                        }

                        needlePresence = true;
                        hasNeckToken = false; // quando uma pestana é posicionada, nenhum dedo mais será posicionado neste trasto
                    }
                    else {
                        // Posicionando um dedo normalmente
                        if(maxNeckFret > 3) {
                            // In "X 7 9 9 9 7" the first visible fret is 7. The notes on fret 9
                            // become fingers 2, 3 and 4 on strings 3, 4 and 5 at block 9 - 6 = 3.
                            Finger fg = getFinger(fingerCount, j + 1, i - (indexOfTheFirstNeck - 1));
                            // A null here means the block fell outside 1 to 5. The note gets no
                            // finger, but fingerCount still advances.
                            if(fg != null) {
                                fgs.add(fg);
                            }
                        } else {
                            // Não existe shift dos trastes
                            Finger fg = getFinger(fingerCount, j + 1, i);
                            if(fg != null) {
                                fgs.add(fg);
                            }
                        }

                        fingerCount++;
                        hasNeckToken = false;
                    }
                }
            }

            // Verificando se a casa estava vazia de notas e se já deu pra desenhar todos os dedos
            if(hasNeckToken && fingerCount == 2 && unknowTokens < 4) {
                // When this fret had no note, fingerCount is exactly 2 and fewer than four plain
                // fretted notes exist, finger number 2 is skipped.
                fingerCount++;
            }
        }

        fingers = new Finger[fgs.size()];
        fgs.toArray(fingers);

        // Definindo a pestana e o correspondente trasto inicial
        if(maxNeckFret - 1 > 4) {
            // The shift applies only when maxNeckFret is 6 or more. In "X 7 9 9 9 7" the barre
            // found at string index 1 on fret 7 becomes strings 1 to 5 at fret 0, and the first
            // visible fret becomes 7.
            setPestana(this.numberOfStrings - finishingIndexOfTheNeddle, (fingersOnTheNeddle - 1) - (indexOfTheFirstNeck - 1));
            indexOfTheFirstGuitarNeck = indexOfTheFirstNeck;
        }
        else {
            // With no barre, finishingIndexOfTheNeddle is still numberOfStrings, so the range end
            // is 0 and setPestana creates nothing.
            setPestana(this.numberOfStrings - finishingIndexOfTheNeddle, (fingersOnTheNeddle - 1));
            indexOfTheFirstGuitarNeck = 0;
        }

        // Tratando do offset do capo
        if(indexOfTheFirstNeck != 1) {
            // The capo only moves a shifted diagram; in the example a capo of 2 makes the first
            // fret 9.
            if(capo > 0) {
                indexOfTheFirstGuitarNeck += capo;
            }
        }

        // leftHandedMode is still false here, so this is the right-handed row; the constructor
        // mirrors it afterwards.
        bottomRepresentation = getBottomMarkersForAcorde(finalAcordeTokens);

        return true;
    }

    /**
     * Builds a barre only when its range ends above string 1; otherwise pestana keeps its previous
     * value.
     */
    private void setPestana(int startingIndexOfTheBarre, int startingNeckBlockOfTheBarre) {
        if(startingIndexOfTheBarre > 1) {
            this.pestana = new Barre(startingNeckBlockOfTheBarre, new StringRange(1, startingIndexOfTheBarre));
        }
    }

    public String getBottomRepresentation() {
        return bottomRepresentation;
    }

    public int getCapo() {
        return capo;
    }

    /**
     * @return the fingers
     */
    public Finger[] getFingers() {
        return fingers;
    }

    public int getIndexOfTheFirstGuitarNeck() {
        return indexOfTheFirstGuitarNeck;
    }

    public InstrumentInfo getInstrumentInfo() {
        return instInfo;
    }

    /**
     * @return the pestana
     */
    public Barre getPestana() {
        return pestana;
    }

    public int getTuning() {
        return tuning;
    }

    /**
     * Método transforma a visualização do acorde através da edição das representações no lado esquerdo e no inferior.
     * Através deste método, é possível tocar canhoto
     */
    public void setLeftHandedMode(boolean enabled) {
        // Acts only when the mode changes, so a repeated call does nothing and switching back
        // restores the original positions.
        if(leftHandedMode != enabled) {
            leftHandedMode = enabled;

            // Espelhando a posição dos dedos
            if(fingers != null) {
                for(Finger fg : fingers) {
                    int string = fg.getPosition().x;

                    // String 2 of 6 becomes 5.
                    string = (numberOfStrings - string) + 1;
                    fg.getPosition().x = string;
                }
            }

            // Definindo a pestana
            if(pestana != null) {
                // On six strings, (1, 5) becomes (2, 6).
                int startingIndex = pestana.getStrings().getStart(),
                        finalIndex = pestana.getStrings().getEnd();

                pestana.setStrings(
                        new StringRange(numberOfStrings - finalIndex + 1, numberOfStrings - startingIndex + 1)
                );
            }

            // Rebuilt from fresh tokens instead of the stored row, with every lone "P" removed as
            // processAcorde does.
            ArrayList<String> markerTokens = getAcordeTokens();
            markerTokens.removeAll(Collections.singletonList("P"));
            bottomRepresentation = getBottomMarkersForAcorde(markerTokens);
        }
    }

    @Override
    public String toString() {
        return String.format("{ titleName: %s, defaultName: %s, left: %s, bottom: %s, pestana: %s, capo: %d }", getTitleName(), getDefaultName(), leftHandedMode, bottomRepresentation, pestana, capo);
    }
}
