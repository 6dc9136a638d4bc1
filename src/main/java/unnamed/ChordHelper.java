package unnamed;

/**
 * Chord taps in the older sheet text (OldCifraTextView keeps a listener; nothing in the tree calls one).
 */
public final class ChordHelper {
    public interface OnChordClickListener {
    }
}
