package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryState {
    public final boolean present;
    public final boolean charging;
    public final int plugged;
    public final int health;
    public final int level;
    public final int scale;
    public final double temperature;
    public final int voltage;
    public final String technology;
    public final Integer cycleCount;

    public BatteryState(boolean present, boolean charging, int plugged, int health, int level, int scale, double temperature, int voltage, String technology, Integer cycleCount) {
        this.present = present;
        this.charging = charging;
        this.plugged = plugged;
        this.health = health;
        this.level = level;
        this.scale = scale;
        this.temperature = temperature;
        this.voltage = voltage;
        this.technology = technology;
        this.cycleCount = cycleCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BatteryState)) {
                return false;
            }
            BatteryState other = (BatteryState) obj;
            if (this.present != other.present) {
                return false;
            }
            if (this.charging != other.charging) {
                return false;
            }
            if (this.plugged != other.plugged) {
                return false;
            }
            if (this.health != other.health) {
                return false;
            }
            if (this.level != other.level) {
                return false;
            }
            if (this.scale != other.scale) {
                return false;
            }
            if (Double.compare(this.temperature, other.temperature) != 0) {
                return false;
            }
            if (this.voltage != other.voltage) {
                return false;
            }
            if (!Intrinsics.areEqual(this.technology, other.technology)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cycleCount, other.cycleCount)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.present ? 1 : 0;
        int result2 = (result != 0 ? 1 : result) * 31;
        int result3 = this.charging ? 1 : 0;
        int result22 = (result2 + (result3 == 0 ? result3 : 1)) * 31;
        int withPlugged = MathUtils.multiplySum(this.plugged, result22, 31);
        int withHealth = MathUtils.multiplySum(this.health, withPlugged, 31);
        int withLevel = MathUtils.multiplySum(this.level, withHealth, 31);
        int withScale = MathUtils.multiplySum(this.scale, withLevel, 31);
        int withTemperature = (withScale + Double.hashCode(this.temperature)) * 31;
        int withVoltage = MathUtils.multiplySum(this.voltage, withTemperature, 31);
        String technologyName = this.technology;
        int result4 = (withVoltage + (technologyName == null ? 0 : technologyName.hashCode())) * 31;
        Integer cycles = this.cycleCount;
        return result4 + (cycles != null ? cycles.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
