/*
 * Splits chord-sheet text into typed sections with one alternation regex, and can first rewrite
 * bolded chord shape names to their display names. The stored text always ends in a newline.
 * parseBlocks picks the matched alternative by group number and builds tablature, two-line,
 * inline-chord or plain sections, finding chord markers through findChordPositions.
 */
package unnamed;

import android.os.Build;

import com.fennenex.cifraclub.exceptions.cifraContent.EmptyCifraException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CifraParser {
	public final List<NamedShapes> chords;
    public String content;
    public final TitleProvider errorSource;
	public final Chord.ChordOptions chordStyle;
    
	/**
	 * Each ordinal equals a capture group number in parseBlocks, with ALL as group 0, so
	 * reordering the constants breaks the group lookups.
	 */
	public enum Section {
		ALL,
		TABLATURE,
		TABLATURE_BEFORE,
		TABLATURE_TRIMMED,
		TABLATURE_HEADER,
		TABLATURE_BODY,
		TABLATURE_FOOTER,
		ACORDE_WITH_TEXT,
		ACORDE_WITH_TEXT_FIRST_LINE,
		ACORDE_WITH_TEXT_SECOND_LINE,
		TEXT_AND_ACORDE,
		DEFAULT;
	}
	
    public CifraParser(String plainContent, List<NamedShapes> chords, Chord.ChordOptions chordStyle, TitleProvider titleProvider) {
        this.chordStyle = chordStyle;
		this.chords = chords;
        this.errorSource = titleProvider;
        this.setContent(plainContent);
    }
    
    /**
     * An empty string makes charAt(-1) throw, which becomes an EmptyCifraException carrying the
     * provider's title. The added newline lets the last line match the DEFAULT alternative, which
     * needs one.
     */
    public final String ensureTrailingNewline(String cifra) throws EmptyCifraException {
    	try {
	        if ((cifra.charAt(cifra.length() - 1)) != '\n') {
	            cifra = cifra + '\n';
	        }
    	} catch (StringIndexOutOfBoundsException e) {
    		throw new EmptyCifraException(errorSource.getTitle());
    	}
        return cifra;
    }
    
    /**
     * Returns null, not an empty list, when no chord block is found. Each later search resumes at
     * the previous block's end, turned back into a text index by subtracting the offset.
     */
    public final List<Chord> findChordPositions(String text, int locationOffset) {
		List<Chord> positionList = null;
		Chord block = this.findChordBlock(text, 0, locationOffset);
		if (block != null) {
			positionList = new ArrayList<Chord>();
			int end = block.getRange().getEnd();
			positionList.add(block);

			while(true) {
				block = this.findChordBlock(text, end - locationOffset, locationOffset);
				if (block == null) {
					break;
				}

				positionList.add(block);
				end = block.getRange().getEnd();
			}
		}

		return positionList;
	}
    
	/**
	 * The end marker is searched from begin, and the chord spans from begin to just past the end
	 * marker, shifted by relativeOffset. For example, begin 3, end 7, an end mark of length 4 and
	 * offset 10 give 13 to 21.
	 */
	public final Chord findChordBlock(String text, int from, int relativeOffset) {
		int begin = text.indexOf(TabMarker.ACORDE_BEGIN.getMark(), from);
		if (begin >= 0) {
			int end = text.indexOf(TabMarker.ACORDE_END.getMark(), begin);
			if (end > begin) {
				return new Chord(begin + relativeOffset, end + TabMarker.ACORDE_END.getMark().length() + relativeOffset);
			}
		}
		return null;
	}
	
	public List<CifraSection> parseBlocks() {
		String pattern = "(?<TABS>(?s)(?<TABSBEFORE>(?:(?!\\n).)*?)(?<TABSTRIMMED>#t1#(?<TABSHEADER>.*?)(?<TABSBODY>#t2#.*?#\\/t2#)(?<TABSFOOTER>.*?)#\\/t1#))" + "|(?<TWCM>(?m)^(?<TWCML1>(?:[ \\t]*(?:<b>(?:(?!<\\/b>).)*?<\\/b>))+[ \\t]*?)\\n(?<TWCML2>(?:(?!(?:[ \\t]*<b>(?:(?!<\\/b>).)*?<\\/b>)+[ \\t]*?|#t1#).)+))" + "|(?<TWCS>(?s)(?:(?!\\n).)*?(?:<b>(?:(?!\\n|<\\/b>).)*?<\\/b>)+(?:(?!\\n).)*)" + "|(?<DEFAULT>(?m).*\\n+)";
		
		// Removing the group names leaves plain numbered groups in the same order, so the ordinal
		// lookups below still resolve.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			pattern = pattern.replaceAll("\\?<\\w*?>","");
		}

		Matcher matcher = Pattern.compile(pattern).matcher(content);
		ArrayList<CifraSection> blocks = new ArrayList<>();

		while(matcher.find()) {
			List<Chord> positionList;
			if (matcher.group(Section.TABLATURE.ordinal()) != null) {
				// The body bounds are made relative to the trimmed tablature text. If that text
				// starts with #t1# and a two-character header, the body starts at 6.
				int start = matcher.start(Section.TABLATURE_BODY.ordinal()) - matcher.start(Section.TABLATURE_TRIMMED.ordinal());
				int end = matcher.end(Section.TABLATURE_BODY.ordinal()) - matcher.start(Section.TABLATURE_TRIMMED.ordinal());

				TextRange textRange = new TextRange(start, end);
				String contentTrim = matcher.group(Section.TABLATURE_TRIMMED.ordinal());

				int locationOffset = contentTrim.indexOf(TabMarker.TAB_EXT_BEGIN.getMark()) + TabMarker.TAB_EXT_BEGIN.getMark().length();
				positionList = this.findChordPositions(matcher.group(Section.TABLATURE_HEADER.ordinal()), locationOffset);
				String contentBeforeTabs = matcher.group(Section.TABLATURE_BEFORE.ordinal());
				if (contentBeforeTabs != null && (!contentBeforeTabs.isEmpty()) && (!contentBeforeTabs.trim().isEmpty())) {
					blocks.add(new ChordSection(contentBeforeTabs));
				}

				blocks.add(new TablatureSection(contentTrim, textRange, positionList, this.chordStyle));
			} else if (matcher.group(Section.ACORDE_WITH_TEXT.ordinal()) != null) {
				String text = matcher.group(Section.ACORDE_WITH_TEXT.ordinal());
				positionList = this.findChordPositions(text, 0);
				blocks.add(new ChordLyricsSection(text, positionList, this.chordStyle));
			} else if (matcher.group(Section.TEXT_AND_ACORDE.ordinal()) != null) {
				String text = matcher.group(Section.TEXT_AND_ACORDE.ordinal());
				positionList = this.findChordPositions(text, 0);
				blocks.add(new ChordRenderer(text, positionList, this.chordStyle));
			} else {
				String content = matcher.group(Section.DEFAULT.ordinal());
				// Only a match of exactly one newline is dropped; for example, the content "\n"
				// set for empty input yields no sections.
				if (!content.equals("\n")) {
					blocks.add(new ChordSection(content));
				}
			}
		}

		return blocks;
	}
	
	public final void setContent(String content) {
		try {
			this.content = ensureTrailingNewline(content);
		} catch (EmptyCifraException e) {
			this.content = "\n";
			e.registerException();
		}
	}
	
	/**
	 * Each shape name is wrapped as <b>…</b>, quoted and placed in its own group, so group i+1
	 * marks chord i. Matching runs on the unchanged content while the replacements go into a copy.
	 */
	public void boldChordNames() {
	    StringBuilder namesAlternation = new StringBuilder();
	    StringBuilder resultBuilder = new StringBuilder(this.content);
	    for (int i = 0; i < chords.size(); i++) {
	    	NamedShapes chord = chords.get(i);
	    	if (i != 0) {
	    		namesAlternation.append("|");
	    	}
	    
	    	namesAlternation.append("(");
	    	namesAlternation.append(Pattern.quote(String.format("<b>%s</b>", chord.getShapeName())));
	    	namesAlternation.append(")");
	    }
	    
	    Matcher m = Pattern.compile(namesAlternation.toString()).matcher(this.content);
	    int diff = 0;
	    while(m.find()) {
	    	for (int innerIndex = 0; innerIndex < this.chords.size(); innerIndex++) {
	    		if (m.group(innerIndex + 1) != null) {
	                String replacement = String.format("<b>%s</b>", this.chords.get(innerIndex).getName());
	                int startIndex = m.start() + diff, endIndex = m.end() + diff;
	                resultBuilder.replace(startIndex, endIndex, replacement);
	                // diff keeps the copy's offsets in step with the original's. Replacing shape
	                // C7 by name C7M adds one, so every later match shifts right by one.
	                diff += this.chords.get(innerIndex).getName().length() - this.chords.get(innerIndex).getShapeName().length();
	            }
	        }
	    }
	    
	    this.content = resultBuilder.toString();
	}
}
