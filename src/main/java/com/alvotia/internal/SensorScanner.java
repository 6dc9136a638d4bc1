package com.alvotia.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public final class SensorScanner {
    public final SensorManager sensorManager;
    public final SensorInfoCollector mapper;

    public SensorScanner(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        this.mapper = new SensorInfoCollector();
    }

    public final ArrayList getSensors() {
        ArrayList list = null;
        try {
            List<Sensor> sensors = this.sensorManager.getSensorList(-1);
            list = SensorInfoCollector.collectSensors(sensors);
        } catch (Throwable th) {
        }
        return list;
    }
}
