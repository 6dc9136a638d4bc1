package unnamed;

/**
 * A chord as one instrument shows it: the name shown (titleName), the name in the sheet
 * (defaultName) and the shape, as the API writes it.
 */
public class InstrumentTitle {
    private final String titleName;
    private final String defaultName;
    private final InstrumentType instrument;
    private final String representation;

    public InstrumentTitle(String titleName, String defaultName, InstrumentType instrument, String representation) {
        this.titleName = titleName;
        this.defaultName = defaultName;
        this.instrument = instrument;
        this.representation = representation;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public InstrumentType getInstrument() {
        return instrument;
    }

    public String getRepresentation() {
        return representation;
    }
}
