/*
 * Reads telephony data behind permission and SDK-level checks: the data network type, the current
 * cells converted to CellInfoRecord and filtered by isValid, and the data-roaming setting. Each
 * reader returns null instead of throwing when a check fails or the platform call errors. Errors
 * are reported to errorReporter everywhere except in isDataRoaming.
 */
package com.alvotia.internal;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TelephonyCollector
{
	public final PermissionChecker       permissions;

	public final LocationPermissionChecker          connectivity;

	public final LocationManagerWrapper                networkState;

	public final EventManager                errorReporter;

	public final TelephonyManager                         telephonyManager;

	public final CellInfoConverter                        cellInfoConverter;

	public TelephonyCollector( Context context,
                              EventManager errorReporter,
                              LocationManagerWrapper networkState,
                              LocationPermissionChecker connectivity, PermissionChecker permissionChecker, TimeUtils clock)
	{
		this.errorReporter   = errorReporter;
		this.networkState    = networkState;
		this.connectivity    = connectivity;
		this.permissions     = permissionChecker;

		telephonyManager = ( (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) );
		this.cellInfoConverter = new CellInfoConverter(clock);
	}

	public final Integer getNetworkType()
	{
		// The basic phone state permission only counts from API 33 on
		if (!this.permissions.hasPermission("android.permission.READ_PHONE_STATE")
				&& !(DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 33, 0, 2)
						&& this.permissions.hasPermission("android.permission.READ_BASIC_PHONE_STATE")))
		{
			return null;
		}

		try
        {
			// The API 30 check comes first, so getDataNetworkType wins where both checks pass;
			// null is returned when neither passes.
			if ( DeviceInfo.isSdkInRange( DeviceInfo.INSTANCE, 30, 0, 2 ) )   { return telephonyManager.getDataNetworkType();}

            else if ( DeviceInfo.isSdkInRange( DeviceInfo.INSTANCE, 24, 0, 2 ) )   { return telephonyManager.getNetworkType();}
        }

        catch (final Throwable t)
        {
			this.errorReporter.reportError(t, false);
        }

        return null;
    }

	public final ArrayList<CellInfoRecord> getCellInfoRecords()
	{
		// Both location access and availability from networkState are required before any cell
		// info is read.
		if (!this.connectivity.hasLocationAccess() || !this.networkState.isAvailable())
		{
			return null;
		}

		try
		{
			final List<CellInfo> cellInfos = this.telephonyManager.getAllCellInfo();

			if (cellInfos != null)
			{
				// Cells the converter maps to null are dropped, then only records passing isValid
				// are kept. A null list from the platform yields null, not an empty list.
				final ArrayList<CellInfoRecord> cellInfoRecords = new ArrayList<CellInfoRecord>();

				for (final CellInfo e : cellInfos)
				{
					final CellInfoRecord cellInfoRecord = this.cellInfoConverter.convert(e);

					if (cellInfoRecord != null)
					{
						cellInfoRecords.add(cellInfoRecord);
					}
				}

				final List<CellInfoRecord> entries2 = cellInfoRecords;
				final Collection<CellInfoRecord> values = new ArrayList<>();

				for (final CellInfoRecord element : entries2) {
					final CellInfoRecord it = element;

					if ((it.isValid())) {
						values.add(element);
					}
				}

				return (ArrayList<CellInfoRecord>) values;
			}
		}

		catch (final Throwable t)
		{
			this.errorReporter.reportError(t, false);
		}

		return null;
	}

	public final Boolean isDataRoaming () {
		try
		{
			// Below this SDK check, or on any error, the result is null, and errors here are not
			// reported.
			if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 29, 0, 2))
			{
				return Boolean.valueOf(this.telephonyManager.isDataRoamingEnabled());
			}
			return (Boolean)null;
		} catch (final Throwable ignored)
		{
			return (Boolean)null;
		}
	}
}
