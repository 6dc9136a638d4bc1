/*
 * Immutable record of twenty-three nullable device and app attributes, with value equality over
 * all of them. A record is built either from every attribute at once or empty, through the
 * no-argument or int constructor, which leaves every field null. equals and hashCode read the same
 * fields in declaration order, so equal records always hash alike, and records work as set members
 * or map keys.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRecord {
	public final String model;
	public final String brand;
	/**
	 * The only field that is not a String; it is boxed so it can be null, and it compares by
	 * numeric value through Integer.equals.
	 */
	public final Integer sdkVersion;
	public final String osVersion;
	public final String locale;
	public final String timezone;
	public final String carrier;
	public final String appVersion;
	public final String packageName;
	public final String screenSize;
	public final String networkType;
	public final String ipAddress;
	public final String language;
	public final String manufacturer;
	public final String platform;
	public final String deviceToken;
	public final String countryCode;
	public final String buildId;
	public final String kernelVersion;
	/**
	 * Held as text, so equality is textual: the same level written in two formats compares
	 * unequal.
	 */
	public final String batteryLevel;
	public final String userAgent;
	public final String orientation;
	public final String hardware;

	/**
	 * Delegates to the int constructor, leaving every field null.
	 */
	public ProfileRecord() {
		this(0);
	}

	/**
	 * Parameters follow the field declaration order; adjacent String parameters share a type, so
	 * swapping two at a call site still compiles and stores them in the wrong fields.
	 */
	public ProfileRecord(String model, String brand, Integer sdkVersion, String osVersion, String locale, String timezone, String carrier, String appVersion, String packageName, String screenSize, String networkType, String ipAddress, String language, String manufacturer, String platform, String deviceToken, String countryCode, String buildId, String kernelVersion, String batteryLevel, String userAgent, String orientation, String hardware) {
		this.model = model;
		this.brand = brand;
		this.sdkVersion = sdkVersion;
		this.osVersion = osVersion;
		this.locale = locale;
		this.timezone = timezone;
		this.carrier = carrier;
		this.appVersion = appVersion;
		this.packageName = packageName;
		this.screenSize = screenSize;
		this.networkType = networkType;
		this.ipAddress = ipAddress;
		this.language = language;
		this.manufacturer = manufacturer;
		this.platform = platform;
		this.deviceToken = deviceToken;
		this.countryCode = countryCode;
		this.buildId = buildId;
		this.kernelVersion = kernelVersion;
		this.batteryLevel = batteryLevel;
		this.userAgent = userAgent;
		this.orientation = orientation;
		this.hardware = hardware;
	}

	/**
	 * The int argument is never read; all twenty-three fields are set to null.
	 */
	public ProfileRecord(int unused) {
		this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null);
	}

	@Override
	public boolean equals(Object o) {
		// A record always equals itself; any other object must be a ProfileRecord whose every
		// field matches, with two nulls counting as equal.
		if(this != o) {
			if(o instanceof ProfileRecord) {
				ProfileRecord other = (ProfileRecord)o;
				// Fields are checked in declaration order and the first mismatch returns false, so
				// later fields are not read.
				if(!Intrinsics.areEqual(this.model, other.model)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.brand, other.brand)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.sdkVersion, other.sdkVersion)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.osVersion, other.osVersion)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.locale, other.locale)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.timezone, other.timezone)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.carrier, other.carrier)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.appVersion, other.appVersion)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.packageName, other.packageName)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.screenSize, other.screenSize)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.networkType, other.networkType)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.ipAddress, other.ipAddress)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.language, other.language)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.manufacturer, other.manufacturer)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.platform, other.platform)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.deviceToken, other.deviceToken)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.buildId, other.buildId)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.kernelVersion, other.kernelVersion)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.batteryLevel, other.batteryLevel)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.userAgent, other.userAgent)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.orientation, other.orientation)) {
					return false;
				}

				if(!Intrinsics.areEqual(this.hardware, other.hardware)) {
					return false;
				}
			} else {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 31 and adds the next field's hash, 0 for null,
		// wrapping on int overflow; with only model and brand set, hashing to m and b, the result
		// is (m * 31 + b) * 31^21.
		int result = model == null ? 0 : model.hashCode();
		result = result * 31 + (brand == null ? 0 : brand.hashCode());
		result = result * 31 + (sdkVersion == null ? 0 : sdkVersion.hashCode());
		result = result * 31 + (osVersion == null ? 0 : osVersion.hashCode());
		result = result * 31 + (locale == null ? 0 : locale.hashCode());
		result = result * 31 + (timezone == null ? 0 : timezone.hashCode());
		result = result * 31 + (carrier == null ? 0 : carrier.hashCode());
		result = result * 31 + (appVersion == null ? 0 : appVersion.hashCode());
		result = result * 31 + (packageName == null ? 0 : packageName.hashCode());
		result = result * 31 + (screenSize == null ? 0 : screenSize.hashCode());
		result = result * 31 + (networkType == null ? 0 : networkType.hashCode());
		result = result * 31 + (ipAddress == null ? 0 : ipAddress.hashCode());
		result = result * 31 + (language == null ? 0 : language.hashCode());
		result = result * 31 + (manufacturer == null ? 0 : manufacturer.hashCode());
		result = result * 31 + (platform == null ? 0 : platform.hashCode());
		result = result * 31 + (deviceToken == null ? 0 : deviceToken.hashCode());
		result = result * 31 + (countryCode == null ? 0 : countryCode.hashCode());
		result = result * 31 + (buildId == null ? 0 : buildId.hashCode());
		result = result * 31 + (kernelVersion == null ? 0 : kernelVersion.hashCode());
		result = result * 31 + (batteryLevel == null ? 0 : batteryLevel.hashCode());
		result = result * 31 + (userAgent == null ? 0 : userAgent.hashCode());
		result = result * 31 + (orientation == null ? 0 : orientation.hashCode());
		result = result * 31 + (hardware == null ? 0 : hardware.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Returns Object's default text, the class name and identity hash, so logs show no
		// attribute values.
		return super.toString();
	}
}
