/*
 * Lower-cases Build.MANUFACTURER with the root locale, so the device language can't change the
 * match, and maps known makers to a ROM family name.
 */
package com.cyvatix.mergeSdk.merge;

import android.os.Build;

import java.util.Locale;

/**
 * Names the phone's ROM family from its maker.
 */
public class OSUtils {

    public static String getRomType() {
        switch (Build.MANUFACTURER.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
            case "redmi":
                return "MIUI";
            case "huawei":
            case "honor":
                return "EMUI";
            case "oppo":
            case "realme":
            case "oneplus":
                return "ColorOS";
            case "vivo":
                return "FuntouchOS";
            case "meizu":
                return "Flyme";
            case "samsung":
                return "OneUI";
            default:
                // Makers not in the list come back unchanged in their original case, e.g. "Google"
                // gives "Google".
                return Build.MANUFACTURER;
        }
    }
}
