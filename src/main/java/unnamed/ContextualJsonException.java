package unnamed;

/**
 * JSON exception that keeps the source it was raised for.
 */
public class ContextualJsonException
    extends com.fasterxml.jackson.core.a
{
    /**
     * The context field is transient, so it is null after this exception is deserialized.
     */
    private static final long serialVersionUID = 123;

    /**
     * Source from which the exception was generated.
     */
    public transient JsonSource context;

    public ContextualJsonException(String msg, JsonSource ctxt)
    {
        super(msg, null);
        context = ctxt;
    }
}
