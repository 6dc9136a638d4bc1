/*
 * Exposes the installation id cached in DeviceIdHasher in two ways. get returns it synchronously
 * and throws AsyncException if it is not cached yet. subscribe reads it on a HandlerExecutor and
 * passes the callback a boxed success or failure Result.
 */
package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;

public final class InstallationIdProvider implements AsyncValue
{
	public static final InstallationIdProvider INSTANCE = new InstallationIdProvider();

	@Override
	public final void subscribe(final Function1 callback)
	{
		final HandlerExecutor handler = new HandlerExecutor(3);

		handler.post(() -> fetchInstallationId(callback));
	}

	@Override
	public final Object get() throws AsyncException
	{
		String installationId = DeviceIdHasher.cachedInstallId.get();

		if (installationId == null)
		{
			throw new AsyncException("Installation id not available.");
		}

		return installationId;
	}

	/**
	 * Any throwable, including the missing-id AsyncException, becomes a failure Result, so the
	 * callback receives errors as a value rather than as a thrown exception.
	 */
	public static final void fetchInstallationId(final Function1 callback)
	{
		Result.Companion factory;
		Object result;

		try {
			factory = Result.Companion;

			final String installationId = DeviceIdHasher.cachedInstallId.get();

			if (installationId == null)
			{
				throw new AsyncException("Installation id not available.");
			}

			result = Results.constructorImpl(installationId);
		}

		catch (final Throwable t)
		{
			factory = Result.Companion;
			result = Results.constructorImpl(ResultKt.createFailure(t));
		}

		callback.invoke(Results.box(result));
	}
}
