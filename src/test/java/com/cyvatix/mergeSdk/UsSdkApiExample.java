/*
 * A single Robolectric test that starts UsServerStub and points every HttpUtils post at it through
 * the server system property. It then calls each UsSdkApi method once in the order a game would:
 * init, signIn, login, submitRole, createOrder, pay, checkPay and reportEvent. It asserts nothing,
 * so only an exception fails it.
 */
package com.cyvatix.mergeSdk;

import com.cyvatix.mergeSdk.merge.SdkManager;
import com.cyvatix.mergeSdk.merge.param.OrderParams;
import com.cyvatix.mergeSdk.merge.param.UserExtraData;
import com.cyvatix.mergeSdk.merge.utils.HttpUtils;
import com.cyvatix.mergeSdk.merge.verify.SDKToken;
import com.cyvatix.mergeSdk.merge.verify.UsSdkApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Plays a game against the stand-in server: every UsSdkApi call once, each printed with its reply.
 * Run it with: mvn -B -q test -Dtest=UsSdkApiExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CyvaTixApplication.class)
public class UsSdkApiExample {

    @Test
    public void play() throws Exception {
        // Robolectric has already run CyvaTixApplication.onCreate for the @Config application, so
        // SdkManager holds the app key from mergeSdk.properties; UsServerStub checks each sign
        // with the same key.
        UsServerStub server = new UsServerStub(SdkManager.getInstance().getAppKey());
        // Must be set before the first call, since HttpUtils reads it on every post.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.address());
        try {
            System.out.println("init         -> " + UsSdkApi.init());
            SDKToken token = UsSdkApi.signIn("{\"user\":\"ann\",\"pwd\":\"secret\"}");
            System.out.println("signIn       -> " + token);
            // signIn hands the token back without storing it. The order below takes its uid from
            // SdkManager, so this line must come first.
            SdkManager.getInstance().setSDKToken(token);
            System.out.println("login        -> " + UsSdkApi.login("channel-account-7"));

            UserExtraData role = new UserExtraData();
            role.setRoleID("r1");
            role.setRoleName("Knight");
            role.setRoleLevel(12);
            role.setServerID("s1");
            role.setServerName("First Server");
            System.out.println("submitRole   -> " + UsSdkApi.submitRole(role));

            OrderParams order = new OrderParams();
            // Empty if signIn failed, because a failed token keeps the empty user id.
            order.setUid(SdkManager.getInstance().getUserId());
            order.setNums(1);
            order.setMoney(600);
            order.setTotal(600);
            order.setGameOrder("game-order-1");
            order.setProductID("gems60");
            order.setProductName("60 gems");
            order.setRoleID("r1");
            order.setServerID("s1");
            String created = UsSdkApi.createOrder(order);
            System.out.println("createOrder  -> " + created);
            System.out.println("pay          -> " + UsSdkApi.pay(order));
            // createOrder returns the raw reply text. The order id is read from data.orderID, and
            // this line throws JSONException when the reply has no data object.
            String orderId = new JSONObject(created).getJSONObject("data").getString("orderID");
            System.out.println("checkPay     -> " + UsSdkApi.checkPay(orderId, 0));
            System.out.println("reportEvent  -> " + UsSdkApi.reportEvent("levelUp", token.getUserID(), "r1", "{\"level\":12}"));
        } finally {
            // Both steps run even after a failure, so no later test posts through a leftover
            // property to a stopped server.
            server.stop();
            System.clearProperty(HttpUtils.SERVER_PROPERTY);
        }
    }
}
