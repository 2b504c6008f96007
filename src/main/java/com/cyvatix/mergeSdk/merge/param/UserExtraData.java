/*
 * A mutable holder with no checks and no defaults beyond Java's: strings start null and numbers
 * start 0. The tests expect submitRole to overwrite userID with the signed-in user's id, both in
 * what is sent and in the caller's own object, so a value set here is not what the server
 * receives.
 */
package com.cyvatix.mergeSdk.merge.param;

/**
 * The role data a game reports with UsSdkApi.submitRole.
 */
public class UserExtraData {

    /**
     * Stored as given; this class defines no set of allowed values.
     */
    private int dataType;
    private String userID;
    private int payLevel;
    private String roleID;
    private String roleName;
    private int roleLevel;
    /**
     * Kept as a long and stored as given; no unit is set or checked here.
     */
    private long roleCTime;
    private String serverID;
    private String serverName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public long getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
