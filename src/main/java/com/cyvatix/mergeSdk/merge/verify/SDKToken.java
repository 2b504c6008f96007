/*
 * Fields are set only by the constructors and there are no setters, so a token never changes once
 * made. The string fields default to empty strings, and only the ten-argument constructor sets
 * suc. The other two constructors therefore give isSuc false with an empty user id and token, and
 * msg stays null unless the message constructor set it.
 */
package com.cyvatix.mergeSdk.merge.verify;

/**
 * What a signIn or login brings back: a good sign-in's user and token, or a failure with the
 * server's message, or an empty token when no reply could be read.
 */
public class SDKToken {

    private boolean suc;
    private String msg;
    private String userID = "";
    private String sdkUserID = "";
    private String username = "";
    private String sdkUserName = "";
    private String token = "";
    private int loginTime;
    private int regTime;
    private int isReg;
    private int isNextDayLogin;
    private String extension = "";

    /**
     * This is the state SdkManager holds before any setSDKToken.
     */
    public SDKToken() {
    }

    public SDKToken(String msg) {
        this.msg = msg;
    }

    /**
     * A null passed here replaces the empty-string default, so getUserID can be null even when
     * isSuc is true.
     */
    public SDKToken(String userID, String sdkUserID, String username, String sdkUserName, String token,
                    int loginTime, int regTime, int isReg, int isNextDayLogin, String extension) {
        this.suc = true;
        this.userID = userID;
        this.sdkUserID = sdkUserID;
        this.username = username;
        this.sdkUserName = sdkUserName;
        this.token = token;
        this.loginTime = loginTime;
        this.regTime = regTime;
        this.isReg = isReg;
        this.isNextDayLogin = isNextDayLogin;
        this.extension = extension;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    /**
     * The tests read 1 as a sign-in that just created the account and 0 as a returning one.
     */
    public int getIsReg() {
        return isReg;
    }

    @Override
    public String toString() {
        // Every field is printed, including the token itself, which the example writes to the
        // console.
        return "SDKToken{suc=" + suc + ", msg=" + msg + ", userID=" + userID + ", sdkUserID=" + sdkUserID
                + ", username=" + username + ", sdkUserName=" + sdkUserName + ", token=" + token
                + ", loginTime=" + loginTime + ", regTime=" + regTime + ", isReg=" + isReg
                + ", isNextDayLogin=" + isNextDayLogin + ", extension=" + extension + "}";
    }
}
