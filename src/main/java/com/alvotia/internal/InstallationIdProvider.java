package com.alvotia.internal;

import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;

public final class InstallationIdProvider implements AsyncValue
{
	public static final InstallationIdProvider INSTANCE = new InstallationIdProvider();

	@Override
	public final void subscribe(final UnaryFunction callback)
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

	public static final void fetchInstallationId(final UnaryFunction callback)
	{
		Result3.Factory factory;
		Object result;

		try {
			factory = Result3.FACTORY;

			final String installationId = DeviceIdHasher.cachedInstallId.get();

			if (installationId == null)
			{
				throw new AsyncException("Installation id not available.");
			}

			result = Result3.wrap(installationId);
		}

		catch (final Throwable t)
		{
			factory = Result3.FACTORY;
			result = Result3.wrap(ResultUtils.failure(t));
		}

		callback.invoke(Result3.box(result));
	}
}
