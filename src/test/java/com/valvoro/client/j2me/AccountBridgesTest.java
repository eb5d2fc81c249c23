/*
 * Checks the account bridges that the MIDlet builds by class name: sign-in, social login, in-app
 * billing and the device id. Each bridge is made through BridgeTestCase.bridge and watched through
 * listener proxies that record every call as text. Robolectric's shadow activity captures the
 * intents the bridges start and feeds results back to them. The tests set static fields on
 * AuthApis, Appstore and AdvertisingIdProvider to choose what the platform answers. The
 * advertising id is put back to null at the end of its test.
 */
package com.valvoro.client.j2me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.renlano.client.android2me.bridge.authentication.gp.GpBridge;
import com.renlano.client.android2me.bridge.authentication.gp.SignInListener;
import com.renlano.client.android2me.bridge.utils.DeviceIdBridge;
import com.renlano.client.j2me.android.bridge.google.billing.BuyContentListener;
import com.renlano.client.j2me.android.bridge.google.billing.ConsumeFinishedListener;
import com.renlano.client.j2me.android.bridge.google.billing.GoogleBillingBridge;
import com.renlano.client.j2me.android.bridge.google.billing.GoogleBillingInitializeListener;
import com.renlano.client.j2me.android.bridge.google.billing.Purchase;
import com.renlano.client.j2me.android.bridge.google.billing.QueryInventoryListener;
import com.valvoro.client.j2me.authentication.facebook.LoginActivity;
import com.valvoro.client.j2me.utils.DeviceIdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdvertisingIdProvider;
import unnamed.Appstore;
import unnamed.AuthApis;
import unnamed.IabPurchase;

public class AccountBridgesTest extends BridgeTestCase {
    @Test
    public void googleSignInReportsTheUserOrSignedOut() throws Exception {
        GpBridge gp = bridge("com.valvoro.client.j2me.authentication.google.GpBridgeImpl");
        List<String> heard = new ArrayList<String>();
        gp.setSignInListener(listener(SignInListener.class, heard));
        // With no account, signIn returns false and starts a sign-in screen for a result;
        // cancelling that screen reports onSignedOut with false.
        AuthApis.googleSignIn.account = null;
        assertFalse(gp.signIn());
        ShadowActivity.IntentForResult signInScreen = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signInScreen.intent, Activity.RESULT_CANCELED, null);
        assertEquals("[onSignedOut false]", heard.toString());

        // Once an account is present, signIn succeeds at once and the listener adds onSignedIn.
        AuthApis.googleSignIn.account = new GoogleSignInAccount("g-42", "ann.lee@example.org", " ",
                Uri.parse("https://example.org/ann.png"), "token-1");
        assertTrue(gp.signIn());
        assertEquals("[onSignedOut false, onSignedIn]", heard.toString());
        // The display name given is blank, and the nickname comes out as the email address's local
        // part.
        assertEquals("ann.lee", gp.getNickname());
        assertEquals("https://example.org/ann.png", gp.resolveAvatarUrl());
        assertEquals("g-42", gp.getGpId());
    }

    @Test
    public void facebookLoginHandsTheProfileToTheMidlet() throws Exception {
        Item facebook = bridge("com.valvoro.client.j2me.authentication.facebook.FacebookAuthManager");
        List<String> heard = new ArrayList<String>();
        // This bridge is an lcdui Item, so the login outcome arrives as an item command whose
        // label is recorded.
        facebook.setItemCommandListener((command, item) -> heard.add(command.getLabel()));
        Profile.setCurrentProfile(new Profile("fb-7", "Ann", "Lee", "female", "02/01/1990"));
        // Asking for the layout starts LoginActivity, and running that activity with the current
        // profile set reports the command labelled "true".
        facebook.getLayout();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("[true]", heard.toString());
        String[] fields = {"Ann", "fb-7", "female", "02/01/1990", "Lee"};
        // setLayout picks a profile field by a 1-based index, and getLabel returns that field: 1
        // first name, 2 id, 3 gender, 4 birthday, 5 last name.
        for (int field = 1; field <= fields.length; field++) {
            facebook.setLayout(field);
            assertEquals(fields[field - 1], facebook.getLabel());
        }
    }

    @Test
    public void billingAnswersUnpaidAndServesWhatTheUserOwns() throws Exception {
        GoogleBillingBridge billing = bridge("com.valvoro.client.j2me.services.money.google.GoogleBillingService");
        BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
        billing.init(listener(GoogleBillingInitializeListener.class, heard), null);
        assertEquals("onInitializationFinished true googleplay", heard.poll());
        billing.buyContent(3, "coins_100", "100 coins", listener(BuyContentListener.class, heard));
        // A purchase made here is answered with false and a null purchase.
        assertEquals("onPurchaseFinished false null", heard.poll());

        Appstore.products.clear();
        Appstore.products.add("coins_100");
        Appstore.owned.clear();
        // The owned purchase's developerPayload is nested JSON carrying priceId 3 and the content
        // name, and queryInventory decodes it into the Purchase fields.
        Appstore.owned.add(new IabPurchase("inapp", "{\"productId\":\"coins_100\",\"purchaseToken\":\"t-1\","
                + "\"developerPayload\":\"{\\\"priceId\\\":3,\\\"contentName\\\":\\\"100 coins\\\"}\"}", "sig", "com.google.play"));
        final BlockingQueue<Purchase[]> inventory = new LinkedBlockingQueue<Purchase[]>();
        billing.queryInventory(new QueryInventoryListener() {
            @Override
            public void onInventoryReceived(boolean success, Purchase[] purchases) {
                inventory.add(purchases);
            }
        });
        // The inventory may arrive on another thread, so the test waits up to five seconds for it.
        Purchase[] owned = inventory.poll(5, TimeUnit.SECONDS);
        assertEquals(1, owned.length);
        assertEquals("coins_100", owned[0].mSku);
        assertEquals("100 coins", owned[0].contentName);
        assertEquals(3, owned[0].priceId);

        // Consuming by the original JSON reports success and removes the purchase from the store's
        // owned list.
        billing.consumePurchase(owned[0].mOriginalJson, listener(ConsumeFinishedListener.class, heard));
        assertTrue(heard.poll(5, TimeUnit.SECONDS).startsWith("onConsumeFinishedListener true "));
        assertTrue(Appstore.owned.isEmpty());
        // Only ids the store lists are kept, so gems_5 is dropped.
        assertArrayEquals(new String[] {"coins_100"}, billing.validateProductIds(new String[] {"gems_5", "coins_100"}));
    }

    @Test
    public void deviceIdIsTheAdvertisingIdElseOneThatStays() throws Exception {
        DeviceIdBridge deviceIds = bridge("com.valvoro.client.j2me.utils.DeviceIdHelper");
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        AdvertisingIdProvider.advertisingId = null;
        // Clearing the cached id and leaving no advertising id makes getDeviceId create an id and
        // save it under "deviceId" in the default preferences.
        setStatic(DeviceIdHelper.class, "mDeviceId", null);
        String made = deviceIds.getDeviceId();
        assertEquals(made, settings.getString("deviceId", null));
        // After the cache is cleared again, the same id comes back from the saved preference.
        setStatic(DeviceIdHelper.class, "mDeviceId", null);
        assertEquals(made, deviceIds.getDeviceId());

        // An advertising id, when present, is used instead of the saved one.
        AdvertisingIdProvider.advertisingId = "ad-id-1";
        setStatic(DeviceIdHelper.class, "mDeviceId", null);
        assertEquals("ad-id-1", deviceIds.getDeviceId());
        AdvertisingIdProvider.advertisingId = null;
    }
}
