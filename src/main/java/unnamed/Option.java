package unnamed;

public class Option {

    public boolean enabled;
    public String name;
    /** What an options sheet draws and runs for this option; the icons may be null. */
    public Integer leadingIcon;
    public Integer trailingIcon;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

    /**
     * New options start enabled; name stays null until it is assigned.
     */
    public Option() {
        enabled = true;
    }
}
