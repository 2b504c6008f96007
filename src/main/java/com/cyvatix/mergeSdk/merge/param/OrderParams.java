/*
 * A plain mutable holder that the game fills through setters. Nothing is checked, so unset strings
 * stay null and unset numbers stay 0. getMergeOrder copies fifteen of the sixteen fields into a
 * fresh JSONObject on each call. ysdkLoginData is left out of that object and can only be read
 * through its own getter. The tests expect createOrder to nest that object under orderInfo, and to
 * send ysdkLoginData beside it only when the channel ids are 15.
 */
package com.cyvatix.mergeSdk.merge.param;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order as the game gives it to UsSdkApi.createOrder and pay.
 */
public class OrderParams {

    /**
     * Nothing here fills this in; the tests set it from SdkManager.getUserId after signing in.
     */
    private String uid;
    /**
     * Whole numbers stored as given. The class never relates nums, money and total; the example
     * sets 1, 600 and 600, and nothing checks that total equals nums times money.
     */
    private int nums;
    private int money;
    private int total;
    private int payLevel;
    private String gameOrder;
    private String productID;
    private String productName;
    private String roleID;
    private String roleName;
    private int roleLevel;
    private String serverID;
    private String serverName;
    private String notifyUrl;
    private String extension;
    /**
     * Not part of getMergeOrder's output.
     */
    private String ysdkLoginData;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getGameOrder() {
        return gameOrder;
    }

    public void setGameOrder(String gameOrder) {
        this.gameOrder = gameOrder;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getYsdkLoginData() {
        return ysdkLoginData;
    }

    public void setYsdkLoginData(String ysdkLoginData) {
        this.ysdkLoginData = ysdkLoginData;
    }

    /**
     * The order's own fields as one JSON object, the order data that createOrder sends.
     */
    public JSONObject getMergeOrder() throws JSONException {
        // A new object on each call, so editing it does not change this order, and later setter
        // calls do not change an object already returned.
        JSONObject order = new JSONObject();
        // org.json's put with a null value removes the key instead of storing null, so an unset
        // string field is absent from the result; an order with no notifyUrl has no notifyUrl key.
        order.put("uid", uid);
        // ints are always written, so an unset count or price still appears, as 0.
        order.put("nums", nums);
        order.put("money", money);
        order.put("total", total);
        order.put("payLevel", payLevel);
        order.put("gameOrder", gameOrder);
        order.put("productID", productID);
        order.put("productName", productName);
        order.put("roleID", roleID);
        order.put("roleName", roleName);
        order.put("roleLevel", roleLevel);
        order.put("serverID", serverID);
        order.put("serverName", serverName);
        order.put("notifyUrl", notifyUrl);
        order.put("extension", extension);
        return order;
    }
}
