package unnamed;

/**
 * A lazy provider - it will get a value once (when it's needed), and then re-use it.
 */
public final class LazyProvider implements ValueHolder<Object>
{
	public final Object lock = new Object();
	public final ValueFactory provider;

	// Note: we are using double-checked locking, so it's important that this reference is volatile.
	public volatile Object value;

	public LazyProvider(ValueFactory provider)
	{
		this.provider = provider;
	}

	@Override
	public Object getValue()
	{
		// A null from the provider is not cached, so get is called again on the next access.
		if (value == null)
		{
			synchronized (lock)
			{
				if (value == null)
				{
					value = provider.get();
				}
			}
		}
		return value;
	}
}
