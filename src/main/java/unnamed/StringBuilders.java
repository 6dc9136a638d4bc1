package unnamed;

public final class StringBuilders
{
	public static StringBuilder withCapacity(int capacity)
	{
		ArgumentChecks.checkNonNegative(capacity, "size");
		// Eight characters per unit of size, capped at 2^30.
		int approxMaxCapacity = (int) Math.min(capacity * 8L, 1073741824L);
		return new StringBuilder(approxMaxCapacity);
	}
}
