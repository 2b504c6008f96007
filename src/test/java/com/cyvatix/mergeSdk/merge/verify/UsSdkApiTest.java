/*
 * Checks each UsSdkApi call against a fresh UsServerStub per test, reading both the reply and what
 * the server last received in lastPath and lastBody. Robolectric runs CyvaTixApplication.onCreate
 * for each test, which re-inits SdkManager from mergeSdk.properties, so a restartWith change lasts
 * only for its own test. The expected paths depend on those settings: reportEvent goes to
 * client/1001/3/30 by default and to client/1001/4/40 with useSdkChannel false.
 */
package com.cyvatix.mergeSdk.merge.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvatix.mergeSdk.CyvaTixApplication;
import com.cyvatix.mergeSdk.UsServerStub;
import com.cyvatix.mergeSdk.merge.SdkManager;
import com.cyvatix.mergeSdk.merge.param.OrderParams;
import com.cyvatix.mergeSdk.merge.param.UserExtraData;
import com.cyvatix.mergeSdk.merge.utils.HttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
@Config(application = CyvaTixApplication.class)
public class UsSdkApiTest {

    /**
     * Replaced in every test, so accounts, tokens and orders never carry over between tests.
     */
    private UsServerStub server;

    @Before
    public void startServer() throws Exception {
        // getAppKey already holds the settings value, because the application is created before
        // @Before methods run.
        server = new UsServerStub(SdkManager.getInstance().getAppKey());
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so no later code posts to this stopped server's port.
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
    }

    // Starts SdkManager again with the settings file's values but for the ones given.
    private static void restartWith(String... keysAndValues) throws Exception {
        Properties settings = new Properties();
        settings.load(UsSdkApiTest.class.getClassLoader().getResourceAsStream("mergeSdk.properties"));
        // Arguments are taken in pairs, e.g. ("useSdkChannel", "false") sets one key; an odd count
        // throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Re-runs init on the shared singleton. This reads the udid again but leaves the stored
        // token and ysdkLoginData as they were.
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), settings);
    }

    /**
     * Signs in as ann and stores the token the way a game must, so that order() and the calls
     * after it see this user.
     */
    private static SDKToken signIn() {
        SDKToken token = UsSdkApi.signIn("{\"user\":\"ann\",\"pwd\":\"secret\"}");
        SdkManager.getInstance().setSDKToken(token);
        return token;
    }

    private static OrderParams order() {
        OrderParams order = new OrderParams();
        // Read when order() is called, so it must follow signIn or the uid is empty.
        order.setUid(SdkManager.getInstance().getUserId());
        order.setMoney(600);
        order.setProductID("gems60");
        // Differs from the value set on SdkManager in ysdkChannelCarriesTheLoginData, so that test
        // can tell which source each call used.
        order.setYsdkLoginData("order-ysdk");
        return order;
    }

    /**
     * Fails with the whole reply as its message unless code is 1, then returns the data object. A
     * successful reply without data throws JSONException.
     */
    private static JSONObject data(String reply) throws Exception {
        JSONObject json = new JSONObject(reply);
        assertEquals(reply, 1, json.getInt("code"));
        return json.getJSONObject("data");
    }

    @Test
    public void initReportsTheDeviceOnTheSdkChannel() throws Exception {
        // Compared with SdkManager's own udid, so the check holds whether the id came from
        // ANDROID_ID or from the saved UUID.
        assertEquals(SdkManager.getInstance().getUdid(), data(UsSdkApi.init()).getString("udid"));
        assertEquals("usinit/1001/3/30", server.lastPath);
    }

    @Test
    public void signInRegistersThenSignsIn() {
        // The first call registers ann on the fresh server, so isReg is 1. The second finds the
        // account and gives 0 with the same user id.
        SDKToken first = signIn();
        SDKToken second = signIn();
        assertTrue(first.isSuc() && second.isSuc());
        assertEquals(1, first.getIsReg());
        assertEquals(0, second.getIsReg());
        assertEquals(first.getUserID(), second.getUserID());
        assertEquals("ussignin/1001/4/40", server.lastPath);
    }

    @Test
    public void loginSignsInWithTheExtension() {
        // No signIn comes first; the reply names the account after the extension string passed in.
        SDKToken token = UsSdkApi.login("channel-account-7");
        assertTrue(token.isSuc());
        assertEquals("channel-account-7", token.getUsername());
        assertEquals("uslogin/1001/4/40", server.lastPath);
    }

    @Test
    public void submitRoleSendsTheSignedInUser() throws Exception {
        String userId = signIn().getUserID();
        UserExtraData role = new UserExtraData();
        // Set to another value on purpose: afterwards both the reply and the object itself must
        // carry the signed-in id.
        role.setUserID("someone else");
        role.setRoleID("r1");
        assertEquals(userId, data(UsSdkApi.submitRole(role)).getString("userID"));
        assertEquals(userId, role.getUserID());
    }

    @Test
    public void createOrderSendsTheOrder() throws Exception {
        signIn();
        assertTrue(data(UsSdkApi.createOrder(order())).has("orderID"));
        assertEquals("usorder/1001/5/50", server.lastPath);
        // The order's fields travel nested under orderInfo, and with the default channels no
        // ysdkLoginData key is sent.
        assertEquals("gems60", server.lastBody.getJSONObject("orderInfo").getString("productID"));
        assertFalse(server.lastBody.has("ysdkLoginData"));
    }

    @Test
    public void paySendsTheOrderFields() throws Exception {
        signIn();
        assertTrue(data(UsSdkApi.pay(order())).has("orderID"));
        assertEquals("uspay/1001/5/50", server.lastPath);
        // Unlike createOrder, pay is expected to put money at the top level of the body.
        assertEquals(600, server.lastBody.getInt("money"));
    }

    @Test
    public void checkPayReportsTheOrderUnpaid() throws Exception {
        signIn();
        String orderId = data(UsSdkApi.createOrder(order())).getString("orderID");
        // UsServerStub never marks an order paid, so payState is 0.
        assertEquals(0, data(UsSdkApi.checkPay(orderId, 0)).getInt("payState"));
        assertEquals("uscheckpay/1001/6/60", server.lastPath);
        // With the default channels, the extension sent is an empty string.
        assertEquals("", server.lastBody.getString("extension"));
        // An unknown order id still gets a reply, with code 0, and checkPay is expected to return
        // that text rather than throw.
        assertEquals(0, new JSONObject(UsSdkApi.checkPay("no such order", 0)).getInt("code"));
    }

    @Test
    public void reportEventSendsTheEvent() throws Exception {
        // The event data is sent as the given string, not parsed into an object.
        assertEquals("levelUp", data(UsSdkApi.reportEvent("levelUp", "u1", "r1", "{\"level\":2}")).getString("eventId"));
        assertEquals("client/1001/3/30", server.lastPath);
        assertEquals("{\"level\":2}", server.lastBody.getString("data"));
    }

    @Test
    public void signInFailures() {
        // Registers ann with the password secret first, so the next attempt hits the
        // wrong-password case rather than registering.
        signIn();
        SDKToken wrongPassword = UsSdkApi.signIn("{\"user\":\"ann\",\"pwd\":\"guess\"}");
        assertFalse(wrongPassword.isSuc());
        assertEquals("wrong password", wrongPassword.getMsg());

        // Cleared so the last check can show that no request reached the server.
        server.lastPath = null;
        // Without pwd, the call is expected to fail with a null message before any request is
        // sent.
        SDKToken noPassword = UsSdkApi.signIn("{\"user\":\"ann\"}");
        assertFalse(noPassword.isSuc());
        assertNull(noPassword.getMsg());
        assertNull(server.lastPath);
    }

    @Test
    public void ysdkChannelCarriesTheLoginData() throws Exception {
        // With all three channel ids set to 15, the calls below are expected to carry ysdk login
        // data.
        restartWith("sdkChannelId", "15", "loginChannelId", "15", "payChannelId", "15");
        SdkManager.getInstance().setYsdkLoginData("manager-ysdk");
        signIn();
        String orderId = data(UsSdkApi.createOrder(order())).getString("orderID");
        // createOrder and pay send the order's own ysdkLoginData, not SdkManager's.
        assertEquals("order-ysdk", server.lastBody.getString("ysdkLoginData"));
        UsSdkApi.pay(order());
        assertEquals("order-ysdk", server.lastBody.getString("ysdkLoginData"));
        UsSdkApi.checkPay(orderId, 2);
        // checkPay instead sends a JSON string in extension, holding its pay state argument and
        // SdkManager's ysdkLoginData.
        JSONObject extension = new JSONObject(server.lastBody.getString("extension"));
        assertEquals(2, extension.getInt("payState"));
        assertEquals("manager-ysdk", extension.getString("ysdkLoginData"));
    }

    @Test
    public void useSdkChannelFalseTakesTheLoginChannelForRoleAndEvent() throws Exception {
        // With useSdkChannel false, the role and event paths move from the 3/30 segments that init
        // uses to the 4/40 segments that signIn and login use.
        restartWith("useSdkChannel", "false");
        signIn();
        data(UsSdkApi.submitRole(new UserExtraData()));
        assertEquals("usrole/1001/4/40", server.lastPath);
        data(UsSdkApi.reportEvent("levelUp", "u1", "r1", ""));
        assertEquals("client/1001/4/40", server.lastPath);
    }

    @Test
    public void failedPostsGiveEachJobItsFallback() {
        // Stopping the server makes every post fail. Each method is expected to catch the failure
        // and return its own fallback: null, a failed token, a fixed message or an empty string.
        server.stop();
        assertNull(UsSdkApi.init());
        assertFalse(UsSdkApi.signIn("{\"user\":\"ann\",\"pwd\":\"secret\"}").isSuc());
        assertFalse(UsSdkApi.login("channel-account-7").isSuc());
        assertEquals("提交角色信息失败!!", UsSdkApi.submitRole(new UserExtraData()));
        assertEquals("下单失败..", UsSdkApi.createOrder(order()));
        assertEquals("下单失败..", UsSdkApi.pay(order()));
        assertEquals("", UsSdkApi.checkPay("order1", 0));
        assertEquals("上报自定义事件失败!!", UsSdkApi.reportEvent("levelUp", "u1", "r1", ""));
    }
}
