package unnamed;

public class Option {

    public boolean enabled;
    public String name;

    /**
     * New options start enabled; name stays null until it is assigned.
     */
    public Option() {
        enabled = true;
    }
}
