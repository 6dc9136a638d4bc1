/*
 * Wraps a single non-null name as a value object, so two instances with the same name are equal
 * and hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A string encoding, identified by its name.
 */
public final class Encoding
{
	@NonNull
	public final String name;

	public Encoding (
			@NonNull final String name)
	{
		// Rejecting null here lets equals and hashCode use name without a null check.
		if (name == null)
		{
			throw new NullPointerException("name is null");
		}
		this.name = name;
	}

	public static Encoding of(
			@NonNull final String name)
	{
		return new Encoding(name);
	}

	/**
	 * @return The name of the encoding
	 */
	@NonNull
	public String getName()
	{
		return this.name;
	}

	@Override
	public boolean equals(@Nullable final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof Encoding))
		{
			return false;
		}
		return this.name.equals(((Encoding) o).name);
	}

	@Override
	public int hashCode()
	{
		// Only the name feeds the hash, which keeps it consistent with equals.
		return 1000003 ^ this.name.hashCode();
	}

	@Override
	@NonNull
	public String toString()
	{
		StringBuilder sb =  new StringBuilder();
		sb.append("Encoding{name=\"");
		sb.append(this.name);
		sb.append("\"}");
		return sb.toString();
	}
}
