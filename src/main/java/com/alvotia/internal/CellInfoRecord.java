/*
 * Holds one cell observation with value equality over all seven fields. isValid rejects readings
 * whose ids, signal or text codes carry sentinel or out-of-range values.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class CellInfoRecord
{
	public final NetworkType cellType;

	public final int cellId;

	public final int locationCode;

	public final int signalDbm;

	public final long timestampMillis;

	public final String mccText;

	public final String mncText;

	public CellInfoRecord(
                final NetworkType networkType,
                final int cellId,
                final int locationCode,
                final int signalDbm,
                final long timestampMs,
                final String mccText,
                final String mncText
    )
	{
		this.cellType = networkType;
		this.cellId = cellId;
		this.locationCode = locationCode;
		this.signalDbm = signalDbm;
		this.timestampMillis = timestampMs;
		this.mccText = mccText;
		this.mncText = mncText;
	}

	/**
	 * Rejects 0 and Integer.MAX_VALUE for cellId and locationCode, and requires signalDbm in
	 * [-150, 0) and both texts non-null. A text that parses as an integer must fall in 1..999;
	 * text that does not parse is accepted. Example: signalDbm -151 fails, -1 passes, 0 fails;
	 * mncText "0" fails, "abc" passes.
	 */
	public final boolean isValid()
	{
		Integer mcc = null;

		if (this.mccText != null)
		{
			mcc = StringsKt.toIntOrNull(this.mccText);
		}

		Integer mnc = null;

		if (this.mncText != null)
		{
			mnc = StringsKt.toIntOrNull(this.mncText);
		}

		return (this.cellId != Integer.MAX_VALUE && this.cellId != 0
				&& this.locationCode != Integer.MAX_VALUE && this.locationCode != 0
				&& -150 <= this.signalDbm && this.signalDbm < 0 && this.mccText != null
				&& (mcc == null || new IntRange(1, 999).contains(mcc))
				&& this.mncText != null
				&& (mnc == null || new IntRange(1, 999).contains(mnc)));
	}

	@Override
	public final boolean equals(final Object other)
	{
		if (this == other)
		{
			return true;
		}

		if (!(other instanceof CellInfoRecord))
		{
			return false;
		}

		final CellInfoRecord that = (CellInfoRecord) other;

		if (this.cellType != that.cellType)
		{
			return false;
		}

		if (this.cellId != that.cellId)
		{
			return false;
		}

		if (this.locationCode != that.locationCode)
		{
			return false;
		}

		if (this.signalDbm != that.signalDbm)
		{
			return false;
		}

		if (this.timestampMillis != that.timestampMillis)
		{
			return false;
		}

		if (!Intrinsics.areEqual(this.mccText, that.mccText))
		{
			return false;
		}

		if (!Intrinsics.areEqual(this.mncText, that.mncText))
		{
			return false;
		}

		return  true;
	}

	@Override
	public final int hashCode()
	{
		// Each field is added and then multiplied by 31, with a null text counting as 0, so
		// records that are equal under equals get the same hash.
		int hash = cellType.hashCode() * 31;

		hash = MathUtils.multiplySum(cellId, hash, 31);
		hash = MathUtils.multiplySum(locationCode, hash, 31);
		hash = MathUtils.multiplySum(signalDbm, hash, 31);
		hash = HashUtils.combineHash(timestampMillis, hash, 31);
		hash = (hash + (mccText == null ? 0 : mccText.hashCode())) * 31;

		return hash + (mncText != null ? mncText.hashCode() : 0);
	}

	@Override
	public final String toString()
	{
		// Returns Object's default class-and-hash text, not the field values.
		return super.toString();
	}
}
