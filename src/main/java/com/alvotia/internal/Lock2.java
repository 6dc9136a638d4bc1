/*
 * An empty type with no members; SyncService only stores an instance of it.
 */
package com.alvotia.internal;

public final class Lock2
{
}
