/*
 * One process-wide instance, reached through getInstance, holds the values that init reads from a
 * Properties object, and the rest of the SDK reads them back through getters. Until init has run,
 * every settings getter returns null, 0 or false, and getContext and getUdid return null. The
 * signed-in user lives in an SDKToken that the game replaces through setSDKToken. init never
 * touches that token or ysdkLoginData, so both survive a second init.
 */
package com.cyvatix.mergeSdk.merge;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyvatix.mergeSdk.merge.verify.SDKToken;

import java.util.Properties;
import java.util.UUID;

/**
 * Holds the SDK's settings, the device id and the signed-in user for the server calls.
 */
public class SdkManager {

    /**
     * Fixed in code rather than read from the settings; getUsSdkVersion returns it.
     */
    private static final String US_SDK_VERSION = "1.0.0";
    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the fields stay
     * empty until init.
     */
    private static final SdkManager instance = new SdkManager();

    private Context context;
    private String udid;
    private String appId;
    private String appKey;
    private String sdkChannelId;
    private String subChannelId;
    private int loginChannelId;
    private String loginSubChannelId;
    private int payChannelId;
    private String paySubChannelId;
    private String checkPayChannelId;
    private String checkPaySubChannelId;
    private boolean useSdkChannel;
    private String usGameVersion;
    /**
     * Starts as an empty SDKToken whose user id and token are empty strings, so getUserId and
     * getToken give "" rather than null before any sign-in.
     */
    private SDKToken sdkToken = new SDKToken();
    /**
     * Kept apart from the token, so a new setSDKToken does not clear it.
     */
    private String ysdkLoginData = "";

    public static SdkManager getInstance() {
        return instance;
    }

    /**
     * Started by the application with its context and the settings file's values.
     */
    public void init(Context context, Properties settings) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // does not hold an Activity.
        this.context = context.getApplicationContext();
        appId = settings.getProperty("appId");
        appKey = settings.getProperty("appKey");
        sdkChannelId = settings.getProperty("sdkChannelId");
        subChannelId = settings.getProperty("subChannelId");
        // Throws NumberFormatException when loginChannelId is missing or not a whole number: "4"
        // gives 4, but "4.0" or an absent key throws. The fields assigned above stay set.
        loginChannelId = Integer.parseInt(settings.getProperty("loginChannelId"));
        loginSubChannelId = settings.getProperty("loginSubChannelId");
        // Same rule as loginChannelId: a missing or non-integer payChannelId throws here.
        payChannelId = Integer.parseInt(settings.getProperty("payChannelId"));
        paySubChannelId = settings.getProperty("paySubChannelId");
        checkPayChannelId = settings.getProperty("checkPayChannelId");
        checkPaySubChannelId = settings.getProperty("checkPaySubChannelId");
        // parseBoolean is true only for "true" in any letter case; a missing key, "yes" or "1" all
        // give false.
        useSdkChannel = Boolean.parseBoolean(settings.getProperty("useSdkChannel"));
        usGameVersion = settings.getProperty("usGameVersion");
        // Must come after context is set, since readUdid uses it. Every init reads the id again.
        udid = readUdid();
    }

    // ANDROID_ID where the phone gives one, else a UUID made once and kept.
    private String readUdid() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty treats null and an empty value alike, so both fall through to the
        // saved id.
        if (TextUtils.isEmpty(id)) {
            // The fallback id sits in the private preferences file mergeSdk under the key udid. It
            // survives restarts, but not clearing app data or reinstalling.
            SharedPreferences preferences = context.getSharedPreferences("mergeSdk", Context.MODE_PRIVATE);
            id = preferences.getString("udid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply writes in the background but updates the in-memory preferences at once, so
                // later reads in this process already see the id.
                preferences.edit().putString("udid", id).apply();
            }
        }
        return id;
    }

    /**
     * The game hands on the token of a good signIn or login.
     */
    public void setSDKToken(SDKToken sdkToken) {
        // The token is replaced whole, not merged. A failed SDKToken stored here makes getUserId
        // and getToken return its empty strings.
        this.sdkToken = sdkToken;
    }

    public void setYsdkLoginData(String ysdkLoginData) {
        this.ysdkLoginData = ysdkLoginData;
    }

    public String getUserId() {
        // Read from the current token on each call, so it follows the latest setSDKToken.
        return sdkToken.getUserID();
    }

    public String getToken() {
        return sdkToken.getToken();
    }

    public String getYsdkLoginData() {
        return ysdkLoginData;
    }

    public Context getContext() {
        return context;
    }

    public String getUdid() {
        return udid;
    }

    public String getUsSdkVersion() {
        return US_SDK_VERSION;
    }

    public String getUsGameVersion() {
        return usGameVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSdkChannelId() {
        return sdkChannelId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public int getLoginChannelId() {
        return loginChannelId;
    }

    public String getLoginSubChannelId() {
        return loginSubChannelId;
    }

    public int getPayChannelId() {
        return payChannelId;
    }

    public String getPaySubChannelId() {
        return paySubChannelId;
    }

    public String getCheckPayChannelId() {
        return checkPayChannelId;
    }

    public String getCheckPaySubChannelId() {
        return checkPaySubChannelId;
    }

    public boolean isUseSdkChannel() {
        return useSdkChannel;
    }
}
