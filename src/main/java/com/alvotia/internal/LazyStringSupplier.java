/*
 * Zero-argument function that returns StringRegistry.lazyString. The value is computed on the
 * first access to the lazy and shared after that.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyStringSupplier extends Lambda implements Function0
{
	public static final LazyStringSupplier INSTANCE = new LazyStringSupplier();

	public LazyStringSupplier()
	{
		super(0);
	}

	@Override
	public final Object invoke()
	{
		return (String) StringRegistry.lazyString.getValue();
	}
}
