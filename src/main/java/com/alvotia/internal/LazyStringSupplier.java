package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class LazyStringSupplier extends LambdaBase implements VoidCallback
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
