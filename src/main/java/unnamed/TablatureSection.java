/*
 * Lays out one tablature block of song text for a given width. The constructor trims marker text
 * and runs the content through ChordRenderer.extractChords. It keeps the lines before the inner
 * block in tabLines, and the block's lines, split from their string labels, in rawLines and
 * prefixes. Each setWidth copies the chords and calls breakLines, which picks one column where all
 * lines can be cut, emits that slice of every line with its label, reports the cut to
 * ChordRenderer.adjustChords and recurses on the remainders. appendTo writes the resulting text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.fennenex.cifraclub.exceptions.TablatureSectionIndexOutException;
import com.fennenex.cifraclub.exceptions.TablatureSectionOutOfMemoryException;
import com.fennenex.cifraclub.exceptions.TablatureSectionOverFlowException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TablatureSection extends CifraSection {

    public TextRange range;
    public List<Chord> chordSource;
    public List<Chord> chords;

    /**
     * Width of the break search window: searches look at most this many columns left of the limit,
     * and breakLines stops retrying once its limit is this far inside the width.
     */
    public final int lineWidth = 10;

    public String[] tabLines;
    /**
     * rawLines[i] pairs with prefixes[i]; breakLines and findPrefixBreak index prefixes by line
     * position and rely on that pairing.
     */
    public String[] rawLines;
    public String[] prefixes;
    public Chord.ChordOptions chordOptions;

    public TablatureSection(String content, TextRange range, List<Chord> chords, Chord.ChordOptions chordOptions) {
        super(content, SectionType.TABLATURE);

        // Copied so that the setStart and setEnd calls in parseTablature leave the caller's range
        // untouched.
        this.range = new TextRange(range.getStart(), range.getEnd());
        this.chordOptions = chordOptions;
        this.chordSource = chords;

        parseTablature();
    }

    @Override
    public void appendTo(SpannableStringBuilder sb) {
        int idealWidth = getIdealWidth();
        sb.append(text);
        ChordRenderer.renderChords(chords, idealWidth, sb, chordOptions);
    }

    @Override
    public void setWidth(int width) {
        // Break positions are inclusive last-column indexes, so a limit of width - 1 keeps a cut
        // line to width characters; e.g. width 40 allows columns 0 to 39.
        rebuild(width - 1);
    }

    /**
     * Describes where a group of lines is cut: position is the last column kept, inclusive, and
     * atEnd is true when no line needed cutting, in which case every line is emitted whole.
     */
    public final static class LineBreak {
        public int position;
        public boolean atEnd;

        public LineBreak(int position, boolean atEnd) {
            super();
            this.position = position;
            this.atEnd = atEnd;
        }
    }

    public final String breakLines(final int beginPos, ArrayList<String> tabLines, ArrayList<String> prefixLines,
                    int nLettersAsLimiter, int nWidthLimit) throws StackOverflowError {
        LineBreak prefixBreak;
        LineBreak lineBreak;
        // Once the limit sits lineWidth or more columns inside nWidthLimit, the prefix-line break
        // is used for both groups, so the two can no longer disagree and the retries end.
        if (nWidthLimit - nLettersAsLimiter >= lineWidth) {
            prefixBreak = lineBreak = findPrefixBreak(prefixLines, nWidthLimit);
        } else {
            prefixBreak = findPrefixBreak(prefixLines, nLettersAsLimiter);
            lineBreak = findLineBreak(tabLines, prefixBreak.position);
        }

        // Check whether we have line breaks differences
        if (prefixBreak.position != lineBreak.position &&
                !prefixBreak.atEnd && !lineBreak.atEnd) {
            if (prefixBreak.position < lineBreak.position) { // leans to left
                return breakLines(beginPos, tabLines, prefixLines, prefixBreak.position, nWidthLimit);
            } else { // leans to right
                return breakLines(beginPos, tabLines, prefixLines, lineBreak.position, nWidthLimit);
            }

        }

        ArrayList<String> nextTabLines = new ArrayList<>();
        ArrayList<String> nextPrefixLines = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        // Output the tablature lines
        boolean finishedRaw = true;
        // Adds the full width plus a newline for every plain line but the last, wherever it is
        // cut; this sum and the break position are passed to ChordRenderer.adjustChords.
        int tabLength = 0;
        int size = tabLines.size();
        for (int y = 0; y < size; y++) {
            int tabWidth = tabLines.get(y).length();
            int breakPosition = lineBreak.position;

            // Can't break this line on desired position
            if (breakPosition >= tabWidth || lineBreak.atEnd) {
                breakPosition = tabWidth - 1;
            }

            if (y < size - 1) {
                tabLength += tabWidth + 1; // +1 for line break
            }

            sb.append(tabLines.get(y).substring(0, breakPosition + 1));
            sb.append('\n');

            // Stuff to next tab lines
            if (breakPosition + 1 < tabWidth) {
                nextTabLines.add(tabLines.get(y).substring(breakPosition + 1));
            }

        }

        // Output the prefix lines
        int prefixLength = 1;
        size = prefixLines.size();
        for (int y = 0; y < size; y++) {
            int prefixWidth = prefixes[y].length();
            // prefixBreak.position counts columns of the full line, label included, while
            // prefixLines hold stripped text; subtracting the label width converts it, e.g.
            // position 12 with label "e|" cuts after stripped index 10.
            int breakPosition = prefixBreak.position - prefixWidth;

            // Can't break this line on desired position
            int width = prefixLines.get(y).length();
            if (breakPosition >= width || prefixBreak.atEnd) {
                breakPosition = width - 1;
            }

            // The label is written again in every block, so each block repeats the string names.
            sb.append(prefixes[y]);
            sb.append(prefixLines.get(y).substring(0, breakPosition + 1));
            sb.append('\n');
            prefixLength += prefixWidth + (breakPosition + 1) + 1; // +1 to line break

            // Stuff to next prefix lines
            if (breakPosition + 1 < width) {
                nextPrefixLines.add(prefixLines.get(y).substring(breakPosition + 1));
                finishedRaw = false;
            } else {
                // Keep the size of the prefix arrays always the same
                nextPrefixLines.add(" ");
            }

        }

        sb.append('\n');
        prefixLength++;

        // All prefix lines were fully output: nothing is left for the next block
        if (finishedRaw) {
            // Dropping the placeholder entries leaves an empty list, which stops the recursion
            // test below.
            nextPrefixLines = new ArrayList<>();
        }

        //adjust chords
        ChordRenderer.adjustChords(chords, beginPos + lineBreak.position + tabLength, prefixLength);


        // Break the remaining text, if there is any left
        if ((!finishedRaw || nextTabLines.size() > 0) &&
                !nextPrefixLines.isEmpty() &&
                !TextUtils.join("", nextPrefixLines).trim().replace("-", "").replace("|", "").equals(""))
            sb.append(breakLines(beginPos + lineBreak.position + tabLength + prefixLength + 1, nextTabLines,
                    nextPrefixLines, nWidthLimit, nWidthLimit));

        // Holds this block followed by every later block. The recursive call runs only while some
        // prefix remainder has more than spaces, '-' and '|'; e.g. remainders "--" and "-|" join
        // to "---|", which reduces to empty and ends the layout.
        return sb.toString();
    }


    public final void debugLines(ArrayList<String> input) {

        for (String line : input) {
            new StringBuilder().append("#").append(line);
        }
    }


    /**
     * Returns the leading label of a tablature line, looking at no more than its first 10
     * characters, or "" when there is none. The label is any leading spaces, then one note letter
     * (A to H, either case) with an optional '#' or 'b', or one divider ('!', ':' or '|'), then
     * any run of spaces and dividers. For example, "e|--0--" gives "e|", "  |--" gives "  |", and
     * "  3--" gives "  ".
     */
    public final String extractPrefix(String line) {
        int maxPrefixLenght = 10;

        if (line.length() < maxPrefixLenght) {
            maxPrefixLenght = line.length();
        }

        // Check if we have spaces in the front of the string
        int cursor = 0;
        while (cursor < maxPrefixLenght) {
            if (line.charAt(cursor) == ' ') {
                cursor++;
            } else {
                break;
            }

        }

        // We don't have a valid prefix
        if (maxPrefixLenght < 3 || cursor >= maxPrefixLenght) {
            return "";
        }

        // Only this character is upper-cased, so "e" and "E" both count, while the sharp or flat
        // check below needs a lowercase 'b'.
        char cChar = Character.toUpperCase(line.charAt(cursor));

        // Check if we have a letter defining the note
        boolean hasLetter = (
                cChar == 'A' ||
                        cChar == 'H' ||
                        cChar == 'B' ||
                        cChar == 'C' ||
                        cChar == 'D' ||
                        cChar == 'E' ||
                        cChar == 'F' ||
                        cChar == 'G'
        );

        // Check if we have a string splitter
        boolean hasStringDivider = (
                cChar == '!' ||
                        cChar == ':' ||
                        cChar == '|'
        );

        // Extra character adjustment
        if (hasLetter || hasStringDivider) {
            cursor++;
        }

        // Check if we have # or b
        if (hasLetter && cursor < maxPrefixLenght) {

            cChar = line.charAt(cursor);

            // Check for a sharp or a flat
            if (cChar == '#' || cChar == 'b') {
                cursor++;
            }

        }

        // Can be a valid prefix
        if (cursor > 0) {

            int nRestPrefix = cursor;

            // Now include the separators that follow
            boolean endFound = false;
            while (cursor < maxPrefixLenght && !endFound) {

                cChar = line.charAt(cursor);

                // Space or ":" separate the prefix from the tablature
                boolean isSpace = (
                        cChar == ' ' ||
                                cChar == '!' ||
                                cChar == ':' ||
                                cChar == '|'
                );

                if (!isSpace) {
                    endFound = true;
                    break;
                }

                nRestPrefix = cursor + 1;

                cursor++;
            }

            return line.substring(0, nRestPrefix);
        } // else no prefix

        return "";
    }

    public final void parseLines(String tabLines) {
        if (tabLines != null) {

            // Generate an array of lines
            rawLines = tabLines.split("\\n");

            // Create a array for prefixes
            prefixes = new String[rawLines.length];

            // Iterate for each line, and extract the
            // prefixes
            for (int i = 0; i < rawLines.length; i++) {
                // String.split drops trailing empty lines, so both arrays end at the last
                // non-empty line. Stripping the label here leaves only tablature in rawLines, and
                // breakLines writes it back from prefixes.
                prefixes[i] = extractPrefix(rawLines[i]);

                if (prefixes[i].length() > 0) {
                    rawLines[i] = rawLines[i].substring(prefixes[i].length());
                }

            }
        }
    }

    /**
     * Scans leftward from limiterIndex down to lowerLimit, inclusive, for a character where a line
     * may be cut, and returns its index or -1. A line no longer than limiterIndex returns its last
     * index. E.g. "--0--|" with limit 4 returns 4, and "12345" with limit 3 returns -1.
     */
    public final int findBreakPoint(char[] line, int limiterIndex, int lowerLimit) {
        if (line.length <= limiterIndex) {
            return line.length - 1;
        }

        // Negative bounds are logged through CrashReporter together with the line and answered
        // with -1, which both callers treat as keeping the current limit.
        if (limiterIndex < 0 || lowerLimit < 0) {
            CrashReporter.getInstance().log(new String(line));
            CrashReporter.getInstance().log("upperLimit " + limiterIndex + " lowerLimit " + lowerLimit);
            CrashReporter.getInstance().recordException(new TablatureSectionIndexOutException());
            return -1;
        }

        while (limiterIndex >= lowerLimit) {

            switch (line[limiterIndex]) {
                // Characters where a line may be broken
                case '\n':
                case '-':
                case '|':
                case '~':
                case '˜':
                case ' ':
                case '!':
                    return limiterIndex;
            }

            limiterIndex--;
        }

        return -1;
    }

    public final LineBreak findLineBreak(ArrayList<String> lines, int nLettersAsLimiter) {
        int lastLineBreak = nLettersAsLimiter;
        boolean prefixEnd = true;


        debugLines(lines);

        for (int y = 0, size = lines.size(); y < size; y++) {


            if (nLettersAsLimiter - lastLineBreak <= lineWidth) {

                int newMark;

                // Adjust the size to the array
                if (lines.get(y).length() <= nLettersAsLimiter) {
                    newMark = lines.get(y).length() - 1;
                } else {
                    // Get a possible value
                    newMark = findBreakPoint(lines.get(y).toCharArray(), lastLineBreak, nLettersAsLimiter - lineWidth);

                    if (newMark < 0) {
                        newMark = lastLineBreak;
                    } else if (newMark < lastLineBreak) {
                        // A break further left was found: check all lines again from the first
                        y = -1;
                        lastLineBreak = newMark;
                    }

                    // Only a line longer than the limit clears this flag, so atEnd means that
                    // every line fit.
                    prefixEnd = false;
                }

                new StringBuilder().append("[").append(y).append("]: ").append(newMark).append(", lastLineBreak = ").append(lastLineBreak);
            } else {
                // We're at a end, finish this
                return new LineBreak(nLettersAsLimiter, false);
            }
        }

        return new LineBreak(lastLineBreak, prefixEnd);
    }

    /**
     * Uses the same search as findLineBreak, but each line is measured with its label: the label
     * width from prefixes[y] is subtracted before searching the stripped line and added back
     * afterwards, so the result is a full-line column.
     */
    public final LineBreak findPrefixBreak(ArrayList<String> lines, int nLettersAsLimiter) {
        int lastLineBreak = nLettersAsLimiter;
        boolean prefixEnd = true;

        debugLines(lines);

        for (int y = 0, size = lines.size(); y < size; y++) {

            if (nLettersAsLimiter - lastLineBreak <= lineWidth) {

                // Relies on the lines list staying index-aligned with prefixes, which breakLines
                // keeps by padding finished lines with " ".
                int prefixSize = prefixes[y].length();
                int newMark;

                // Adjust the size to the array
                if (lines.get(y).length() <= nLettersAsLimiter - prefixSize) {
                    newMark = lines.get(y).length() - 1;
                } else {
                    // Get a possible value
                    newMark = findBreakPoint(lines.get(y).toCharArray(), lastLineBreak - prefixSize, nLettersAsLimiter - lineWidth);


                    if (newMark < 0) {
                        newMark = lastLineBreak - prefixSize;

                    } else if (y > 0 && (newMark + prefixSize < lastLineBreak)) {

                        // If not the first run, we need to check the others
                        y = -1;
                    }

                    lastLineBreak = newMark + prefixSize;

                    prefixEnd = false;
                }

                new StringBuilder().append("[").append(y).append("]: ").append(newMark).append(", lastLineBreak = ").append(lastLineBreak);
            } else {
                // We're at a end, finish this
                return new LineBreak(nLettersAsLimiter, false);
            }
        }

        return new LineBreak(lastLineBreak, prefixEnd);
    }

    /**
     * Runs once from the constructor and rewrites content. It cuts off everything up to and
     * including the TAB_EXT_BEGIN mark and passes the rest through ChordRenderer.extractChords. It
     * then removes the inner begin and end markers and everything after the end marker. tabLines
     * gets the lines before the block, parseLines splits the block itself, and range is reset to
     * the block's span.
     */
    public final void parseTablature() {
        TabMarker tabExtBegin = TabMarker.TAB_EXT_BEGIN;
        int indexIdx = content.indexOf(tabExtBegin.getMark()) + tabExtBegin.getMark().length();

        content = content.substring(indexIdx);

        ChordRenderer.LayoutResult layoutResult = ChordRenderer.extractChords(content, chordSource, -indexIdx, range.getStart(), range.getEnd());
        content = layoutResult.getText();
        int offsetChordsE = layoutResult.getOffset();
        int offsetChordsI = layoutResult.getInnerOffset();

        int tabIntegerBeginLength = TabMarker.TAB_INT_BEGIN.getMark().length();
        TabMarker tabIntEnd = TabMarker.TAB_INT_END;
        int tabIntegerEndLength = tabIntEnd.getMark().length();

        // range still holds positions in the untrimmed content; subtracting the cut head and the
        // offsets from extractChords maps them into the current content, with the inner offset
        // applied only to the end, e.g. start 50, indexIdx 20 and offset 5 give 25.
        int startTabInteger = range.getStart() - indexIdx - offsetChordsE;
        int endTabInteger = range.getEnd() - indexIdx - offsetChordsE - offsetChordsI;

        String strTab = content.substring(startTabInteger + tabIntegerBeginLength, endTabInteger - tabIntegerEndLength);
        content = content.substring(0, startTabInteger) + strTab;

        String strBegin = content.substring(0, startTabInteger);
        tabLines = strBegin.split("\\n");

        parseLines(strTab);


        range.setStart(startTabInteger);

        range.setEnd(content.length());
    }

    /**
     * Makes fresh copies of chordSource each time, so a layout at a new width starts from the
     * source chords and not from copies already passed to ChordRenderer.adjustChords; a null
     * source gives an empty list.
     */
    public void buildChords() {
        chords = new ArrayList<>();

        if (chordSource != null) {
            for (Chord chord : chordSource) {
                chords.add(chord.copy());
            }
        }
    }

    public final void rebuild(int width) {
        buildChords();
        layout(width);
    }

    /**
     * Errors from deep recursion or large input are recorded through CrashReporter, and text then
     * keeps whatever it held before.
     */
    public final void layout(int width) {
        try {
            text = breakLines(0, new ArrayList<>(Arrays.asList(tabLines)), new ArrayList<>(Arrays.asList(rawLines)), width, width);
        } catch (StackOverflowError e) {
            CrashReporter.getInstance().recordException(new TablatureSectionOverFlowException("StackOverflowError when trying break the string to lines on TablatureSection"));
        } catch (OutOfMemoryError e) {
            CrashReporter.getInstance().recordException(new TablatureSectionOutOfMemoryException("OutOfMemoryError when trying break the string to lines on TablatureSection"));
        }
    }
}
