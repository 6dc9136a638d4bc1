package unnamed;

/**
 * Fields are final and assigned only in the constructor, so an instance's references never change.
 */
public class ExpiringItem implements Spec
{
	/**
	 * Expiry time.
	 */
	public final long expiryTime;

	public final Source source;

	public final Policy2 policy;

	public final Config2 config;

	public final int attempts;

	public final int limit;

	/**
	 * Main Constructor.
	 *
	 * @param expiryTime Expiry time.
	 * @param source The source.
	 * @param policy The policy.
	 * @param config The config.
	 * @param attempts The attempts value.
	 * @param limit The limit value.
	 */
	public ExpiringItem(long expiryTime, Source source, Policy2 policy, Config2 config, int attempts, int limit)
	{
		// Values are stored as given: nulls are accepted and attempts is not checked against
		// limit.
		this.expiryTime = expiryTime;
		this.source = source;
		this.policy = policy;
		this.config = config;
		this.attempts = attempts;
		this.limit = limit;
	}

	/**
	 * Getter for the config.
	 *
	 * @return The config.
	 */
	@Override
	public Config2 getConfig()
	{
		return config;
	}

	/**
	 * Getter for the policy.
	 *
	 * @return The policy.
	 */
	@Override
	public Policy2 getPolicy()
	{
		return policy;
	}

	/**
	 * Getter for the Source.
	 *
	 * @return The Source.
	 */
	public Source getSource()
	{
		return source;
	}

	/**
	 * Getter for the expiry time.
	 *
	 * @return The expiry time.
	 */
	public long getExpiryTime()
	{
		return expiryTime;
	}

	/**
	 * Get if the expiryTime is less than the given time.
	 *
	 * @param now the time to compare with
	 * @return if the expiryTime of this is less than now
	 */
	public boolean isBefore(long now)
	{
		// Strict comparison: an item whose expiryTime equals now is not before it. now must use
		// the same units as expiryTime.
		return expiryTime < now;
	}
}
