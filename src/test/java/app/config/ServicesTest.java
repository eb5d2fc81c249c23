/*
 * Runs the app's background services against the test game server, fed from serverSettings:
 * avatars and their small and large caches, images kept in record stores, the status upload,
 * purchase checks at login, seat stats and VIP data, and local-currency prices. Before each test
 * the app logs in first, then Bob and Cy connect as OtherPlayer clients, so their user ids follow
 * the app's by one and two. Several tests call NetworkClient.disconnect to see that refused
 * requests are reported or held, and that later ones still go out after login().
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import unnamed.Appstore;
import unnamed.IabPurchase;

/** The jobs of the services, in the running app, against the server stand-in given their data. */
public class ServicesTest extends Driver {
    /**
     * Bob's own client, kept so the seating test can sit him in place 1 at table 1.
     */
    private OtherPlayer bob;
    /**
     * Taken as the app's id plus one, which holds only because Bob logs in right after the app.
     */
    private long bobId;

    /** What a listener heard: "loading", or the image's width ("null" for none). */
    private final List<String> heard = new ArrayList<String>();
    /**
     * Each callback is appended to heard, so a test checks both the order and the results as one
     * string, such as loading twice followed by the small and the large width.
     */
    private final ImageListener listener = new ImageListener() {
        public void onImage(Image image) {
            heard.add(image == null ? "null" : "" + image.getWidth());
        }

        public void onLoading() {
            heard.add("loading");
        }
    };

    @Override
    protected Properties serverSettings() throws IOException {
        Properties settings = new Properties();
        // Bob's entry gives semicolon-separated stats, a VIP level and an avatar file. Cy only
        // names avatar 2, which avatar.2 maps to its own file, so his avatar is a predefined one.
        settings.setProperty("player.Bob", "rating=1510;wins=3;draws=1;losses=2;vip=1;avatar=" + png(0xFF0000));
        settings.setProperty("player.Cy", "avatar=2");
        settings.setProperty("avatar.2", png(0x0000FF));
        settings.setProperty("image.5", png(0x00FF00));
        // The price entry holds the content name, the product id and 199, which the price test
        // expects to be shown as 1.99 in the currency below. Order GPA.1 is booked against price
        // 3, while GPA.2 has no entry.
        settings.setProperty("price.3", "100 coins;coins_100;199");
        settings.setProperty("currency", "EUR");
        settings.setProperty("order.GPA.1", "3;100 coins");
        return settings;
    }

    /** The app logged in, then Bob and Cy: the store holds a booked purchase and an unknown one. */
    @Before
    public void startWithOtherPlayers() throws Exception {
        // Appstore.owned and the avatar caches are static and live across tests, so they are reset
        // before start() to keep one test's purchases or images out of the next.
        Appstore.owned.clear();
        Appstore.owned.add(purchase("GPA.1"));
        Appstore.owned.add(purchase("GPA.2"));
        AvatarManager.clearAvatarCache();
        AvatarManager.clearPendingCache();
        start();
        // bobId is computed before Bob connects, and each sleep lets one login reach the server
        // before the next, so the ids come out in login order.
        waitFor(() -> Session.isLoggedIn());
        bobId = Session.getUserId() + 1;
        bob = new OtherPlayer(port, "Bob");
        Thread.sleep(100);
        new OtherPlayer(port, "Cy");
        Thread.sleep(100);
    }

    /**
     * Used after NetworkClient.disconnect to connect again to the same port, blocking until the
     * session is back.
     */
    private void login() throws Exception {
        NetworkClient.connect("127.0.0.1", port);
        NetworkClient.login("");
        waitFor(() -> Session.isLoggedIn());
    }

    /**
     * Writes an 8 by 8 image, with the colour in its top-left pixel, to a temporary PNG and
     * returns its path for the server settings; the file is deleted when the JVM exits.
     */
    private static String png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        File file = File.createTempFile("avatar", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /**
     * The JSON gives the order id, product coins_100, a token built from the order id, and a
     * developer payload naming price 3 and "100 coins", to match price.3 and the order entries
     * above.
     */
    private static IabPurchase purchase(String orderId) throws Exception {
        return new IabPurchase("inapp", "{\"orderId\":\"" + orderId + "\",\"productId\":\"coins_100\",\"purchaseToken\":\"t-"
                + orderId + "\",\"developerPayload\":\"{\\\"priceId\\\":3,\\\"contentName\\\":\\\"100 coins\\\"}\"}",
                "sig", "com.google.play");
    }

    /** The user id of Bob (0) or Cy (1), who logged in after the app. */
    private long other(int index) {
        return bobId + index;
    }

    @Test
    public void avatarsLoadSmallAndLargeThenComeFromTheCache() throws Exception {
        // Each first request reports loading at once, then both images arrive at their sizes,
        // which makes four callbacks.
        AvatarManager.requestAvatarSmall(other(0), listener, false);
        AvatarManager.requestAvatarLarge(other(0), listener, false);
        waitFor(() -> heard.size() == 4);
        int small = AppConfig.AVATAR_SMALL_SIZE;
        assertEquals("[loading, loading, " + small + ", " + AppConfig.AVATAR_LARGE_SIZE + "]", heard.toString());
        heard.clear();
        // A cached avatar is answered at once with no loading step, so heard is checked without
        // waiting.
        AvatarManager.requestAvatarSmall(other(0), listener, false);
        assertEquals("[" + small + "]", heard.toString());
        // Cy's avatar is not cached yet, so it reports loading before arriving at the small size.
        AvatarManager.requestAvatarSmall(other(1), listener, false); // a predefined one
        waitFor(() -> heard.size() == 3);
        assertEquals("[" + small + ", loading, " + small + "]", heard.toString());
    }

    @Test
    public void aCancelledListenerHearsNothingWaitingOrOnItsWay() throws Exception {
        AvatarView seat = new AvatarView(AppConfig.AVATAR_SMALL_SIZE);
        // Holding the display lock keeps any reply from being handled until both cancellations are
        // made.
        synchronized (Display.getLock()) { // as Place changes a seat's user: no reply comes between
            seat.userId = other(0);
            seat.refresh();
            assertTrue(seat.loading);
            // Only Bob's request to the plain listener survives. Cy's is cancelled while it is
            // still waiting, and the seat's is cancelled after going out, so the seat must get no
            // image and stays loading.
            AvatarManager.requestAvatarSmall(other(0), listener, false);
            AvatarManager.requestAvatarSmall(other(1), listener, false);
            AvatarManager.cancelRequest(other(1), listener); // waiting
            AvatarManager.cancelRequest(other(0), seat); // on its way
        }
        waitFor(() -> heard.size() == 3);
        // settle gives any late reply time to arrive, so a wrongly delivered image would show up
        // in the assertions.
        settle();
        assertEquals("[loading, loading, " + AppConfig.AVATAR_SMALL_SIZE + "]", heard.toString());
        assertTrue(seat.loading);
    }

    @Test
    public void ownAvatarAndStatusGoUpAndTheDoneListenerHears() throws Exception {
        // A one-element array lets the lambda set a flag that the test thread then reads.
        final boolean[] done = new boolean[1];
        AvatarManager.setDoneListener(() -> done[0] = true);
        AvatarManager.requestAvatarLarge(Session.getUserId(), listener, false);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        AvatarManager.sendStatus(new sc() {
            public void onSent(Class type) {
                heard.add("sent");
            }

            public void onReject(Class type, boolean busy) {
            }

            public void onStatus(Response response) {
                heard.add("status " + response.code);
            }
        }, picture.toByteArray(), "ready to play");
        // The done listener fires once the upload finishes; the status callback must by then have
        // seen code 3, and a dialog with an OK button is shown.
        waitFor(() -> done[0]);
        assertTrue(heard.toString(), heard.contains("status 3"));
        waitFor(() -> ScreenManager2.currentWindow() instanceof DialogWindow);
        assertNotNull(button("OK"));
        heard.clear();
        // After the upload, the large request starts over with loading before the new picture
        // arrives, instead of coming straight from the cache.
        AvatarManager.requestAvatar(Session.getUserId()); // the forced large fetch
        AvatarManager.requestAvatarLarge(Session.getUserId(), listener, false);
        waitFor(() -> heard.size() == 2);
        assertEquals("[loading, " + AppConfig.AVATAR_LARGE_SIZE + "]", heard.toString());
    }

    @Test
    public void anImageComesFromTheServerOnceThenFromTheRecordStore() throws Exception {
        final List<String> got = new ArrayList<String>();
        sa images = new sa() {
            public void onSent(Class type) {
            }

            public void onReject(Class type, boolean busy) {
            }

            public void onResponse(Response response, byte[] data) {
                got.add(response.code + " " + Image.createImage(data, 0, data.length).getWidth());
            }
        };
        // Asks for image 5 at 40 by 30; the reply's code 1 and width 40 show that the server's 8
        // by 8 PNG comes back scaled to the requested width.
        ImageCache.queueImage(images, new Long(5), new Integer(40), new Integer(30));
        waitFor(() -> got.size() == 1);
        RecordStore store = RecordStore.openRecordStore("img_5", false);
        // Record 2 of the image's store is 8 bytes, the size of the long last-use time that the
        // housekeeping test also writes as record 2.
        assertEquals(8, store.getRecord(2).length);
        store.closeRecordStore();
        NetworkClient.disconnect(); // the server can't be asked any more
        // Offline and with no size given, the answer can only come from the img_5 store, and a
        // width of 40 shows that the scaled image was kept.
        ImageCache.queueImage(images, new Long(5), null, null);
        waitFor(() -> got.size() == 2);
        assertEquals("[1 40, 1 40]", got.toString());
    }

    @Test
    public void purchasesAreCheckedAtLoginAndTheBookedOnesConsumed() throws Exception {
        // GPA.1 is booked: consumed. GPA.2 is unknown to the server: registered, kept for now.
        waitFor(() -> Appstore.owned.size() == 1);
        assertEquals("GPA.2", Appstore.owned.get(0).mOrderId);
        // The purchase adds nothing to Appstore.owned. Logging in again repeats the check, and now
        // GPA.2, registered at the first login, is consumed as well.
        PurchaseManager.buy(3, "coins_100", "100 coins"); // the store stand-in leaves it unpaid
        NetworkClient.disconnect();
        login();
        waitFor(() -> Appstore.owned.isEmpty());
        assertTrue(Appstore.owned.isEmpty());
    }

    @Test
    public void seatedPlayersGetTheirStatsAndVipStatus() throws Exception {
        // The app watches table 1; Bob sits in place 1 and Dee in place 2. The wait needs both
        // Bob's VIP data and Dee's stats, so both replies have arrived.
        waitFor(() -> button("Standard") != null);
        tap(button("Standard"));
        waitFor(() -> ScreenManager2.currentWindow() instanceof TableCanvas);
        MidletGameLogic table = ((TableCanvas) ScreenManager2.currentWindow()).screen;
        bob.sit(1, 1);
        new OtherPlayer(port, "Dee").sit(1, 2); // the server knows nothing of Dee
        waitFor(() -> table.placeAt(1).vipInfo != null && table.placeAt(2).playerInfo != null);
        assertEquals(1510, table.placeAt(1).playerInfo.rating);
        assertEquals(2, table.placeAt(1).playerInfo.losses);
        assertEquals(1, table.placeAt(1).vipInfo.level);
        // A player the server does not know still gets stats and VIP data, with rating 0 and level
        // 0, rather than none.
        assertEquals(0, table.placeAt(2).playerInfo.rating);
        assertEquals(0, table.placeAt(2).vipInfo.level);
        // at Bob's seat (on top, as the user sits nowhere): the VIP badge before his name, his stats after it
        Bitmap shot = screenshot();
        // nameX repeats the centring of Bob's name within its field. The pixel 13 to the left of
        // it, at half the font height, must be the badge colour 0xFFC107.
        int y = ((TableCanvas) table.view).paddingTop + BoardOverlay.topPlayerY;
        int nameWidth = TableCanvas.font.stringWidth("Bob");
        int nameX = BoardOverlay.playerNameX + TextUtil.centerOffset(BoardOverlay.playerNameWidth, nameWidth);
        assertEquals(0xFFC107, shot.getPixel(nameX - 13, y + TableCanvas.font.getHeight() / 2) & 0xFFFFFF);
        boolean stats = false;
        // Looks for any white pixel in a band from 8 to 60 pixels right of the name, taken as the
        // stats text.
        for (int x = nameX + nameWidth + 8; x < nameX + nameWidth + 60; x++) {
            for (int j = y; j < y + TableCanvas.font.getHeight(); j++) {
                stats |= (shot.getPixel(x, j) & 0xFFFFFF) == 0xFFFFFF;
            }
        }
        assertTrue(stats);
    }

    @Test
    public void storePricesInTheLocalCurrencyFillThePriceText() throws Exception {
        // The ## in the item's text is replaced by price 3's amount, 199, written as 1.99 in the
        // currency setting EUR.
        PriceStore.update("100 coins", "coins", 1, new PriceItem[] {new PriceItem("100 coins for ##")}, true, null);
        waitFor(() -> PriceStore.current().started);
        assertEquals("100 coins for 1.99 EUR", PriceStore.current().items[0].price);
    }

    // The rules the jobs rest on

    @Test
    public void avatarCachesKeepTheirLimitsAndDropTheLeastRecentlyUsed() throws Exception {
        // Filling the large cache to ICON_PADDING entries with times 0 upward makes key 0 the
        // oldest. The cache hit on key 0 then makes it the newest, so caching key 99 must drop key
        // 1 and keep the size at the limit.
        rs resolver = new rs();
        Image image = Image.createImage(1, 1);
        for (int key = 0; key < AppConfig.ICON_PADDING; key++) {
            resolver.cacheImage(key, image, true);
            ((CachedAvatar) rs.getLargeCache(resolver).get(new Long(key))).time = key;
        }
        resolver.requestImage(0, true, listener, false); // a hit: used now
        resolver.cacheImage(99, image, true);
        assertEquals(AppConfig.ICON_PADDING, rs.getLargeCache(resolver).size());
        assertNull(rs.getLargeCache(resolver).get(new Long(1)));
        assertNotNull(rs.getLargeCache(resolver).get(new Long(0)));
        // The small cache is expected to keep only the latest entry: after keys 1 and 2 it holds
        // just 2.
        resolver.cacheImage(1, image, false);
        resolver.cacheImage(2, image, false);
        assertEquals("[2]", rs.getSmallCache(resolver).keySet().toString());
    }

    @Test
    public void aRefusedAvatarRequestWaitsAndGoesOutOnceTheServiceIsBack() throws Exception {
        // The request is made while offline, so only one loading is heard. It is held rather than
        // lost, and after login it goes out and brings the small avatar.
        NetworkClient.disconnect();
        AvatarManager.requestAvatarSmall(other(0), listener, false);
        login();
        waitFor(() -> heard.size() == 2);
        assertEquals("[loading, " + AppConfig.AVATAR_SMALL_SIZE + "]", heard.toString());
    }

    @Test
    public void refusedImageRequestsLetTheNextOnesGo() throws Exception {
        final List<String> got = new ArrayList<String>();
        sa images = new sa() {
            public void onSent(Class type) {
            }

            public void onReject(Class type, boolean busy) {
            }

            public void onResponse(Response response, byte[] data) {
                got.add("" + response.code);
            }
        };
        // Each request refused while offline is answered with code -1, so the queue moves on to
        // the next one. After login, the image the server lacks is answered with code 2.
        NetworkClient.disconnect();
        ImageCache.queueImage(images, new Long(6), null, null);
        ImageCache.queueImage(images, new Long(7), null, null);
        waitFor(() -> got.size() == 2);
        login();
        ImageCache.queueImage(images, new Long(8), null, null); // the server has no image 8
        waitFor(() -> got.size() == 3);
        assertEquals("[-1, -1, 2]", got.toString());
    }

    @Test
    public void aRefusedOrFailedStatsRequestLetsTheNextSeatGo() throws Exception {
        // refused is queued while offline and failed asks for a user the server lacks. next still
        // getting Bob's rating of 1510 shows that neither failure held up the queue, and neither
        // of the first two seats gets stats.
        Place refused = new Place(1, null), failed = new Place(2, null), next = new Place(1, null);
        NetworkClient.disconnect();
        GameEventQueue.enqueue(refused, other(0), AppConfig.DEFAULT_GAME_TYPE);
        login();
        GameEventQueue.enqueue(failed, 999, AppConfig.DEFAULT_GAME_TYPE); // no such user: code 2
        GameEventQueue.enqueue(next, other(0), AppConfig.DEFAULT_GAME_TYPE);
        waitFor(() -> next.playerInfo != null);
        assertEquals(1510, next.playerInfo.rating);
        assertNull(refused.playerInfo);
        assertNull(failed.playerInfo);
    }

    @Test
    public void theHousekeepingKeepsTheNewestImagesWithinTheBudget() throws Exception {
        // The second record of each store holds its last-use time as a long. Each image record is
        // just under half of BUDGET, so all three stores together go over it.
        long[] lastUse = {3, 1, 2};
        for (int i = 0; i < lastUse.length; i++) {
            RecordStore store = RecordStore.openRecordStore("img_9" + i, true);
            store.addRecord(new byte[CacheLoader.BUDGET / 2 - 1], 0, CacheLoader.BUDGET / 2 - 1);
            ByteArrayOutputStream time = new ByteArrayOutputStream();
            new DataOutputStream(time).writeLong(lastUse[i]);
            store.addRecord(time.toByteArray(), 0, 8);
            store.closeRecordStore();
        }
        // The housekeeping must drop img_91, whose last use of 1 is the oldest, and keep img_90
        // (3) and img_92 (2).
        new CacheLoader().run();
        List<String> kept = new ArrayList<String>();
        for (String name : RecordStore.listRecordStores()) {
            if (name.startsWith("img_9")) {
                kept.add(name);
            }
        }
        java.util.Collections.sort(kept);
        assertEquals("[img_90, img_92]", kept.toString());
    }
}
