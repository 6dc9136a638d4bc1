package unnamed;

/**
 * Receives the whole Task3 rather than a bare result value.
 */
public interface ResultCallback3<ResultT>
{
	/**
	 * Deliver the result to the callback.
	 *
	 * @param result A result delivered by the {@link Task3}.
	 */
	void deliver(Task3<ResultT> result);
}
