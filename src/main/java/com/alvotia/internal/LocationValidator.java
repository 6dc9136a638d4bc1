package com.alvotia.internal;

public final class LocationValidator {
    public static final boolean isValid(DeviceMetrics deviceMetrics, EventFilters eventFilters) {
        double latitude = deviceMetrics.latitude;
        boolean valid = true;
        boolean inRange = false;
        if (-90.0d <= latitude && latitude <= 90.0d) {
            double longitude = deviceMetrics.longitude;
            if (-180.0d <= longitude && longitude <= 180.0d) {
                inRange = true;
            }
        }
        if (!inRange || !((Boolean) eventFilters.secondFilter.invoke(deviceMetrics)).booleanValue()
                || !((Boolean) eventFilters.firstFilter.invoke(deviceMetrics)).booleanValue()
                || !((Boolean) eventFilters.thirdFilter.invoke(deviceMetrics)).booleanValue()) {
            valid = false;
        }
        return valid;
    }
}
