/*
 * Ties a CacheDatabaseHelper to EventTableSchema through RecordStore2 and keeps the helper as
 * parent.
 */
package com.alvotia.internal;

public final class ComponentWrapper extends RecordStore2
{
	public final CacheDatabaseHelper parent;

	public ComponentWrapper(final CacheDatabaseHelper parent)
	{
		super(parent, EventTableSchema.INSTANCE);

		this.parent = parent;
	}
}
