/*
 * Sends signed HTTPS POST requests for each stage of a game session: initialisation, account
 * sign-in and login, role reporting, order creation, payment, payment status checks and custom
 * events. Each method gathers device details and channel IDs from the SdkManager singleton,
 * SDKTools, OSUtils and CyvaTixApplication into a JSONObject. It then builds a path of the form
 * "<prefix>/<appId>/<channel>/<subChannel>" and signs that path, followed by the JSON text and the
 * app key, with SignUtils. Finally it posts the object, the sign and the full URL through
 * HttpUtils. Login-type responses are turned into an SDKToken by parseToken; every other method
 * returns the raw post result or a fixed fallback.
 */
package com.cyvatix.mergeSdk.merge.verify;

import android.text.TextUtils;

import com.cyvatix.mergeSdk.CyvaTixApplication;
import com.cyvatix.mergeSdk.merge.OSUtils;
import com.cyvatix.mergeSdk.merge.SDKTools;
import com.cyvatix.mergeSdk.merge.SdkManager;
import com.cyvatix.mergeSdk.merge.log.LogUtil;
import com.cyvatix.mergeSdk.merge.param.OrderParams;
import com.cyvatix.mergeSdk.merge.param.UserExtraData;
import com.cyvatix.mergeSdk.merge.utils.HttpUtils;
import com.cyvatix.mergeSdk.merge.utils.SignUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own; every value is read from SdkManager at call time, so a method's
 * request reflects whatever channel IDs, token and app key the manager holds at that moment. Each
 * method returns only after HttpUtils.post returns.
 */
public class UsSdkApi {

    /**
     * Returns whatever HttpUtils.post returns, or null if any step throws, because result starts
     * as null and the catch block does not reassign it; callers must handle a null result.
     */
    public static String init() {
        String result = null;
        try {
            JSONObject initParams = new JSONObject();
            initParams.put("udid", SdkManager.getInstance().getUdid());
            initParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            initParams.put("usGameVersion", SdkManager.getInstance().getUsGameVersion());
            initParams.put("oaid", CyvaTixApplication.getOaid());
            initParams.put("brand", SDKTools.getBrand());
            initParams.put("model", SDKTools.getModel());
            // The isEmulator field is sent as the value returned by
            // SDKTools.notHasLightSensorManager for the manager's context, with no further check.
            initParams.put("isEmulator", SDKTools.notHasLightSensorManager(SdkManager.getInstance().getContext()));
            initParams.put("mobileVersion", SDKTools.getVersion());
            initParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            initParams.put("romType", OSUtils.getRomType());
            initParams.put("isRoot", SDKTools.isRoot());
            initParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            initParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());

            // 签名 = 路径 + 参数 + 密钥
            StringBuilder stringBuilder = new StringBuilder();
            // Init addresses the SDK channel pair, not the login or pay pair. With appId 100, SDK
            // channel "3" and sub-channel "0", the part is "usinit/100/3/0", and the URL is the
            // host followed by that part.
            String initUrlPart = "usinit/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getSdkChannelId() + "/" + SdkManager.getInstance().getSubChannelId();
            String initUrl = "https://usinit.gameapi.example/" + initUrlPart;
            LogUtil.d("initUrl=====>" + initUrl);
            // The signed text is the path part, then the JSONObject's toString, then the app key,
            // with no separators. The same object is posted afterwards, so anything put into
            // initParams after this line would make the posted body differ from the signed text.
            stringBuilder.append(initUrlPart).append(initParams).append(SdkManager.getInstance().getAppKey());
            // The sign is the lowercased output of SignUtils.sign, and each method in this class
            // derives its sign in this same way.
            String initSign = SignUtils.sign(stringBuilder.toString()).toLowerCase();
            LogUtil.e("initSign=====>" + initSign);
            LogUtil.e("initParams=====>" + initParams);

            result = HttpUtils.post(initUrl, initParams, initSign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects signInData to be a JSON object text with string fields "user" and "pwd". If either
     * is missing, or the text is not valid JSON, a JSONException lands in the catch and an empty
     * SDKToken is returned.
     */
    public static SDKToken signIn(String signInData) {
        SDKToken sdkToken;
        try {
            JSONObject signInJson = new JSONObject(signInData);
            JSONObject signInParams = new JSONObject();
            signInParams.put("udid", SdkManager.getInstance().getUdid());
            signInParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            signInParams.put("oaid", CyvaTixApplication.getOaid());
            signInParams.put("brand", SDKTools.getBrand());
            signInParams.put("model", SDKTools.getModel());
            signInParams.put("mobileVersion", SDKTools.getVersion());
            signInParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            signInParams.put("romType", OSUtils.getRomType());
            signInParams.put("isRoot", SDKTools.isRoot());
            signInParams.put("user", signInJson.getString("user"));
            signInParams.put("pwd", signInJson.getString("pwd"));
            signInParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            signInParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());

            StringBuilder stringBuilder = new StringBuilder();
            // Sign-in addresses the login channel pair in the path. The body still carries the SDK
            // channel pair in sdkChannelID and subChannelID, so the two pairs can differ within
            // one request.
            String signInUrlPart = "ussignin/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getLoginChannelId() + "/" + SdkManager.getInstance().getLoginSubChannelId();
            String signInUrl = "https://ussignin.gameapi.example/" + signInUrlPart;
            LogUtil.d("usSignInUrl=====>" + signInUrl);
            stringBuilder.append(signInUrlPart).append(signInParams).append(SdkManager.getInstance().getAppKey());
            String signInSign = SignUtils.sign(stringBuilder.toString()).toLowerCase();

            String loginResult = HttpUtils.post(signInUrl, signInParams, signInSign);
            // A null or empty response, a non-1 code and a successful response each become an
            // SDKToken here. See parseToken for how each case is built.
            sdkToken = parseToken(loginResult);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure before or during the request, including network or signing errors,
            // yields a default-constructed SDKToken rather than null.
            sdkToken = new SDKToken();
        }
        return sdkToken;
    }

    /**
     * Follows the same pipeline as signIn, but without credentials. The caller's extension string
     * is sent unchanged, and the login channel pair is used in the path.
     */
    public static SDKToken login(String extension) {
        SDKToken sdkToken;
        try {
            JSONObject loginParams = new JSONObject();
            loginParams.put("udid", SdkManager.getInstance().getUdid());
            loginParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            loginParams.put("oaid", CyvaTixApplication.getOaid());
            loginParams.put("brand", SDKTools.getBrand());
            loginParams.put("model", SDKTools.getModel());
            loginParams.put("mobileVersion", SDKTools.getVersion());
            loginParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            loginParams.put("romType", OSUtils.getRomType());
            loginParams.put("isRoot", SDKTools.isRoot());
            loginParams.put("extension", extension);
            loginParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            loginParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());


            StringBuilder stringBuilder = new StringBuilder();
            String loginUrlPart = "uslogin/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getLoginChannelId() + "/" + SdkManager.getInstance().getLoginSubChannelId();
            String loginUrl = "https://uslogin.gameapi.example/" + loginUrlPart;
            LogUtil.d("usLoginUrl=====>" + loginUrl);
            stringBuilder.append(loginUrlPart).append(loginParams).append(SdkManager.getInstance().getAppKey());
            String loginSign = SignUtils.sign(stringBuilder.toString()).toLowerCase();
            LogUtil.e("usLoginParams=====>" + loginParams);

            String loginResult = HttpUtils.post(loginUrl, loginParams, loginSign);
            sdkToken = parseToken(loginResult);
        } catch (Exception e) {
            e.printStackTrace();
            sdkToken = new SDKToken();
        }
        return sdkToken;
    }

    public static String submitRole(UserExtraData data) {
        String result;
        // The user ID is written into the caller's UserExtraData before the try block. The
        // caller's object therefore keeps the manager's user ID even if the request then fails,
        // and that same ID is what is sent as userID below.
        data.setUserID(SdkManager.getInstance().getUserId());
        try {
            JSONObject roleInfoParams = new JSONObject();
            roleInfoParams.put("udid", SdkManager.getInstance().getUdid());
            roleInfoParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            roleInfoParams.put("oaid", CyvaTixApplication.getOaid());
            roleInfoParams.put("brand", SDKTools.getBrand());
            roleInfoParams.put("model", SDKTools.getModel());
            roleInfoParams.put("mobileVersion", SDKTools.getVersion());
            roleInfoParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            roleInfoParams.put("romType", OSUtils.getRomType());
            roleInfoParams.put("isRoot", SDKTools.isRoot());
            roleInfoParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            roleInfoParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());
            // Role data carries the session token held by SdkManager, so this call is only
            // meaningful after a login has stored one there.
            roleInfoParams.put("token", SdkManager.getInstance().getToken());
            roleInfoParams.put("dataType", data.getDataType());
            roleInfoParams.put("userID", data.getUserID());
            roleInfoParams.put("payLevel", data.getPayLevel());
            roleInfoParams.put("roleID", data.getRoleID());
            roleInfoParams.put("roleName", data.getRoleName());
            roleInfoParams.put("roleLevel", data.getRoleLevel());
            roleInfoParams.put("roleCreateTime", data.getRoleCTime());
            roleInfoParams.put("serverID", data.getServerID());
            roleInfoParams.put("serverName", data.getServerName());

            StringBuilder stringBuilder = new StringBuilder();
            String roleInfoUrlPart;
            // isUseSdkChannel decides which channel pair goes into the path. When it is true the
            // SDK pair is used; otherwise the login pair is used, as in signIn and login.
            if (SdkManager.getInstance().isUseSdkChannel()) {
                roleInfoUrlPart = "usrole/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getSdkChannelId() + "/" + SdkManager.getInstance().getSubChannelId();
            } else {
                roleInfoUrlPart = "usrole/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getLoginChannelId() + "/" + SdkManager.getInstance().getLoginSubChannelId();
            }
            String roleInfoUrl = "https://usrole.gameapi.example/" + roleInfoUrlPart;
            LogUtil.d("usRoleUrl=====>" + roleInfoUrl);
            stringBuilder.append(roleInfoUrlPart).append(roleInfoParams).append(SdkManager.getInstance().getAppKey());
            String sign = SignUtils.sign(stringBuilder.toString()).toLowerCase();
            result = HttpUtils.post(roleInfoUrl, roleInfoParams, sign);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure a fixed message string is returned instead of null. A caller can tell it
            // apart from a server response only by comparing the text.
            result = "提交角色信息失败!!";
        }
        return result;
    }

    public static String createOrder(OrderParams orderParams) {
        LogUtil.e("orderInfoParams:" + orderParams);
        String result;
        try {
            JSONObject createOrderParams = new JSONObject();
            createOrderParams.put("udid", SdkManager.getInstance().getUdid());
            createOrderParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            createOrderParams.put("oaid", CyvaTixApplication.getOaid());
            createOrderParams.put("brand", SDKTools.getBrand());
            createOrderParams.put("model", SDKTools.getModel());
            createOrderParams.put("mobileVersion", SDKTools.getVersion());
            createOrderParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            createOrderParams.put("romType", OSUtils.getRomType());
            createOrderParams.put("isRoot", SDKTools.isRoot());
            createOrderParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            createOrderParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());
            createOrderParams.put("token", SdkManager.getInstance().getToken());
            // The whole order is sent under the single key orderInfo, as whatever
            // OrderParams.getMergeOrder returns, rather than as separate fields like pay uses.
            createOrderParams.put("orderInfo", orderParams.getMergeOrder());
            // ysdk 特殊处理=======================>>>>>>>>>>>>
            if ("15".equals(SdkManager.getInstance().getSdkChannelId()) && 15 == SdkManager.getInstance().getLoginChannelId()) {
                createOrderParams.put("ysdkLoginData", orderParams.getYsdkLoginData());
            }
            // ysdk 特殊处理<<<<<<<<<<<<<==============================
            StringBuilder stringBuilder = new StringBuilder();
            // Orders address the pay channel pair, so the path can name a different channel than
            // the sdkChannelID sent in the body.
            String orderUrlPart = "usorder/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getPayChannelId() + "/" + SdkManager.getInstance().getPaySubChannelId();
            String orderUrl = "https://usorder.gameapi.example/" + orderUrlPart;
            LogUtil.d("usOrderUrl=====>" + orderUrl);
            stringBuilder.append(orderUrlPart).append(createOrderParams).append(SdkManager.getInstance().getAppKey());
            String orderSign = SignUtils.sign(stringBuilder.toString()).toLowerCase();
            // Returns the post result as-is; on any exception the catch returns a fixed failure
            // message, the same one that pay uses.
            result = HttpUtils.post(orderUrl, createOrderParams, orderSign);
        } catch (Exception e) {
            e.printStackTrace();
            result = "下单失败..";
        }
        return result;
    }

    /**
     * Sends each order field individually, along with the stored session token and the caller's
     * notifyUrl and extension. It signs and posts in the same way as createOrder, using the pay
     * channel pair.
     */
    public static String pay(OrderParams params) {
        LogUtil.e("orderParams=====>" + params);
        String payResult;
        try {
            JSONObject payParams = new JSONObject();
            payParams.put("udid", SdkManager.getInstance().getUdid());
            payParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            payParams.put("oaid", CyvaTixApplication.getOaid());
            payParams.put("brand", SDKTools.getBrand());
            payParams.put("model", SDKTools.getModel());
            payParams.put("mobileVersion", SDKTools.getVersion());
            payParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            payParams.put("romType", OSUtils.getRomType());
            payParams.put("isRoot", SDKTools.isRoot());
            payParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            payParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());
            payParams.put("uid", params.getUid());
            payParams.put("nums", params.getNums());
            payParams.put("money", params.getMoney());
            payParams.put("total", params.getTotal());
            payParams.put("payLevel", params.getPayLevel());
            payParams.put("gameOrder", params.getGameOrder());
            payParams.put("productID", params.getProductID());
            payParams.put("productName", params.getProductName());
            payParams.put("roleID", params.getRoleID());
            payParams.put("roleName", params.getRoleName());
            payParams.put("roleLevel", params.getRoleLevel());
            payParams.put("serverID", params.getServerID());
            payParams.put("serverName", params.getServerName());
            payParams.put("token", SdkManager.getInstance().getToken());
            payParams.put("notifyUrl", params.getNotifyUrl());
            payParams.put("extension", params.getExtension());

            // ysdk 特殊处理=======================>>>>>>>>>>>>
            if ("15".equals(SdkManager.getInstance().getSdkChannelId()) && 15 == SdkManager.getInstance().getLoginChannelId()) {
                payParams.put("ysdkLoginData", params.getYsdkLoginData());
            }
            // ysdk 特殊处理<<<<<<<<<<<<<==============================
            StringBuilder stringBuilder = new StringBuilder();
            String payUrlPart = "uspay/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getPayChannelId() + "/" + SdkManager.getInstance().getPaySubChannelId();
            String payUrl = "https://uspay.gameapi.example/" + payUrlPart;
            LogUtil.d("usPayUrl=====>" + payUrl);
            stringBuilder.append(payUrlPart).append(payParams).append(SdkManager.getInstance().getAppKey());
            String paySign = SignUtils.sign(stringBuilder.toString()).toLowerCase();

            // The order fields are put before signing, so the signed text includes them in the
            // order they were put.
            payResult = HttpUtils.post(payUrl, payParams, paySign);

        } catch (Exception e) {
            e.printStackTrace();
            payResult = "下单失败..";
        }
        return payResult;
    }

    /**
     * 查询订单支付状态，ysdk 渠道在 extension 中携带 payState 和 ysdkLoginData。
     */
    public static String checkPay(String orderId, int payState) {
        // Starts as an empty string and is not reassigned in the catch block. A failed check
        // therefore returns "", unlike init, which returns null in the same situation.
        String checkPayResult = "";
        try {
            StringBuilder stringBuilder = new StringBuilder();
            JSONObject checkPayParams = new JSONObject();
            // ysdk 特殊处理=======================>>>>>>>>>>>>
            if ("15".equals(SdkManager.getInstance().getSdkChannelId()) && 15 == SdkManager.getInstance().getPayChannelId()) {
                JSONObject ysdkJSONObject = new JSONObject();
                ysdkJSONObject.put("payState", payState);
                ysdkJSONObject.put("ysdkLoginData", SdkManager.getInstance().getYsdkLoginData());
                // The nested object is stored as its string form. As a result, extension reaches
                // the server as JSON text inside a JSON string, not as a nested object.
                checkPayParams.put("extension", ysdkJSONObject.toString());
            } else {
                // The extension key is present in every request, either empty or filled, and it is
                // the first key put into the object.
                checkPayParams.put("extension", "");
            }
            // ysdk 特殊处理<<<<<<<<<<<<<==============================
            checkPayParams.put("udid", SdkManager.getInstance().getUdid());
            checkPayParams.put("oaid", CyvaTixApplication.getOaid());
            checkPayParams.put("brand", SDKTools.getBrand());
            checkPayParams.put("model", SDKTools.getModel());
            checkPayParams.put("mobileVersion", SDKTools.getVersion());
            checkPayParams.put("isWifi", SDKTools.isWifi(SdkManager.getInstance().getContext()));
            checkPayParams.put("romType", OSUtils.getRomType());
            checkPayParams.put("isRoot", SDKTools.isRoot());
            checkPayParams.put("usSdkVersion", SdkManager.getInstance().getUsSdkVersion());
            checkPayParams.put("sdkChannelID", SdkManager.getInstance().getSdkChannelId());
            checkPayParams.put("subChannelID", SdkManager.getInstance().getSubChannelId());
            checkPayParams.put("orderID", orderId);

            // The status check uses its own check-pay channel pair from SdkManager, separate from
            // the pay pair used to create the order.
            String sdkCheckPayUrlPart = "uscheckpay/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getCheckPayChannelId() + "/" + SdkManager.getInstance().getCheckPaySubChannelId();
            String sdkCheckPayUrl = "https://uscheckpay.gameapi.example/" + sdkCheckPayUrlPart;
            LogUtil.d("usCheckPayUrl=====>" + sdkCheckPayUrl);
            stringBuilder.append(sdkCheckPayUrlPart).append(checkPayParams).append(SdkManager.getInstance().getAppKey());
            String sdkCheckPaySign = SignUtils.sign(stringBuilder.toString()).toLowerCase();
            LogUtil.e("usCheckPayUrlParams=====>" + checkPayParams);
            checkPayResult = HttpUtils.post(sdkCheckPayUrl, checkPayParams, sdkCheckPaySign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkPayResult;
    }

    /**
     * Unlike the other requests, the event body holds only the four caller values and no device or
     * channel fields. eventData is placed as a string under data, even if it contains JSON text.
     */
    public static String reportEvent(String eventId, String uid, String roleID, String eventData) {
        LogUtil.e("event:" + eventData);
        String result;
        try {
            JSONObject eventJSONObject = new JSONObject();
            eventJSONObject.put("eventId", eventId);
            eventJSONObject.put("uid", uid);
            eventJSONObject.put("roleID", roleID);
            eventJSONObject.put("data", eventData);

            StringBuilder stringBuilder = new StringBuilder();
            String eventUrlPart;
            // This is the same channel-pair choice as submitRole, but under the client path
            // prefix, and it is posted to the event host.
            if (SdkManager.getInstance().isUseSdkChannel()) {
                eventUrlPart = "client/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getSdkChannelId() + "/" + SdkManager.getInstance().getSubChannelId();
            } else {
                eventUrlPart = "client/" + SdkManager.getInstance().getAppId() + "/" + SdkManager.getInstance().getLoginChannelId() + "/" + SdkManager.getInstance().getLoginSubChannelId();
            }

            String eventUrl = "https://usevent.gameapi.example/" + eventUrlPart;
            LogUtil.d("usEventUrl=====>" + eventUrl);
            stringBuilder.append(eventUrlPart).append(eventJSONObject).append(SdkManager.getInstance().getAppKey());
            String eventSign = SignUtils.sign(stringBuilder.toString()).toLowerCase();

            LogUtil.e("usEventParams=====>" + eventJSONObject);
            result = HttpUtils.post(eventUrl, eventJSONObject, eventSign);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception returns this fixed failure message instead of the post result.
            result = "上报自定义事件失败!!";
        }
        return result;
    }

    /**
     * Turns a login-type response into an SDKToken. Only a response whose code is 1 produces a
     * token filled from the data object; every other outcome produces a default or message-only
     * token.
     */
    private static SDKToken parseToken(String resultJson) {
        SDKToken sdkToken;
        // A null or empty response gives a default-constructed token, without trying to parse.
        if (TextUtils.isEmpty(resultJson)) {
            sdkToken = new SDKToken();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                // A missing code defaults to 0, so a response without a code is treated as a
                // failure. For example, {"msg":"x"} gives state 0 and a token built from "x".
                int state = jsonObject.optInt("code", 0);
                if (state != 1) {
                    // 验证失败
                    String msg = jsonObject.optString("msg", "验证异常");
                    LogUtil.e("auth failed. state = " + state + "; msg = " + msg);
                    sdkToken = new SDKToken(msg);
                } else {
                    // Each missing field falls back to its default: "0" for userID and sdkUserID,
                    // "" for the name, token and extension strings, and 0 for the time and flag
                    // integers.
                    JSONObject data = jsonObject.optJSONObject("data");
                    sdkToken = new SDKToken(
                            data.optString("userID", "0"),
                            data.optString("sdkUserID", "0"),
                            data.optString("username", ""),
                            data.optString("sdkUserName", ""),
                            data.optString("token", ""),
                            data.optInt("loginTime", 0),
                            data.optInt("regTime", 0),
                            data.optInt("isReg", 0),
                            data.optInt("isNextDayLogin", 0),
                            data.optString("extension", "")
                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Text that is not valid JSON falls back to a default-constructed token, the same
                // as an empty response.
                sdkToken = new SDKToken();
            }
        }
        return sdkToken;
    }
}
