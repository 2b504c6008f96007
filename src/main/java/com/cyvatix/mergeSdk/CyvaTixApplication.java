/*
 * Runs once when the process starts. After the base Application setup it loads mergeSdk.properties
 * from the class path as UTF-8 and hands the values to the SdkManager singleton, so SdkManager's
 * getters stay empty until then. If the file can't be read, startup fails instead of carrying on
 * without settings.
 */
package com.cyvatix.mergeSdk;

import android.app.Application;

import com.cyvatix.mergeSdk.merge.SdkManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The application the host starts. It reads the SDK's settings and sets SdkManager going.
 */
public class CyvaTixApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Properties settings = new Properties();
        // The file is looked up on the class path, not in assets. The try-with-resources closes
        // the stream whether or not load succeeds.
        try (InputStream in = getClassLoader().getResourceAsStream("mergeSdk.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Rethrown unchecked because onCreate can't declare IOException.
            throw new IllegalStateException("mergeSdk.properties can't be read", e);
        }
        SdkManager.getInstance().init(this, settings);
    }

    /**
     * The device's OAID comes only from the phone maker's identifier service, which this build
     * doesn't have, so it stays empty (never null: org.json would drop the key).
     */
    public static String getOaid() {
        return "";
    }
}
