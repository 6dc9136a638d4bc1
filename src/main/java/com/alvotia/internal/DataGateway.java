/*
 * A String Collector that is always enabled, with a PlatformNameSource as its sender and a
 * StringConverter as its storage converter. Every createStorage call returns a new
 * NotEqualComparator accumulator.
 */
package com.alvotia.internal;

public final class DataGateway implements Collector<String>
{
	public final PlatformNameSource       primarySource   = new PlatformNameSource();
	public final StringConverter      secondarySource = new StringConverter();

	public DataGateway()
	{
	}

	@Override
	public final boolean isEnabled()   { return true; }

	@Override
	public final Responder      getSender()   { return primarySource; }

	@Override
	public final JsonConverter2    getStorage()  { return secondarySource; }

	@Override
	public final Accumulator<String> createStorage() { return new NotEqualComparator<>(); }
}
