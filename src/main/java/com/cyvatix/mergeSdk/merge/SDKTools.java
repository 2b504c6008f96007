/*
 * Static probes that read device state fresh on every call and keep nothing. They return the Build
 * strings as the system gives them, and check for a light sensor, an active Wi-Fi network and an
 * su binary in fixed system folders.
 */
package com.cyvatix.mergeSdk.merge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;

/**
 * What the server calls report of the device.
 */
public class SDKTools {

    /**
     * Each entry ends in a slash because isRoot appends "su" straight onto it.
     */
    private static final String[] SU_FOLDERS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/"};

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Emulators often have no light sensor.
     */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // True when the device has no default light sensor at all.
        return sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means offline, which counts as not Wi-Fi. Mobile, Ethernet and
        // other network types also give false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isRoot() {
        for (String folder : SU_FOLDERS) {
            // Only the file's presence is checked, and the first folder that holds su ends the
            // search.
            if (new File(folder + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
