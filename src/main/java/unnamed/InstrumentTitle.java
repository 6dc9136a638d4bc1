package unnamed;

/**
 * A chord as one instrument shows it: the name shown (titleName), the name in the sheet
 * (defaultName) and the shape, as the API writes it. The name the chord views and the shape
 * classes use for {@link ChordInstrumentInfo}.
 */
public class InstrumentTitle extends ChordInstrumentInfo {
    public InstrumentTitle(String titleName, String defaultName, InstrumentType instrument, String representation) {
        super(titleName, defaultName, instrument, representation);
    }
}
