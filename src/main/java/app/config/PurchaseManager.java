/*
 * Connects the store, reached through the billing bridge, with the server's purchase service. init
 * loads and sets up the bridge; once setup succeeds the store is used through consumer, and its
 * unconsumed purchases go to PurchaseCheckThread, either at once when the user is already logged
 * in or when the service becomes active. buy starts a store purchase. buyContent, shouldConsume
 * and requestPrices each send their request only when request accepts its listener, and the
 * transport's onMessage parses every reply and hands it to the listener of its kind.
 */
package app.config;

import com.renlano.client.j2me.android.bridge.google.billing.GoogleBillingBridge;
import com.renlano.client.j2me.android.bridge.google.billing.GoogleBillingInitializeListener;
import com.renlano.client.j2me.android.bridge.google.billing.Purchase;
import com.renlano.client.j2me.android.bridge.google.billing.QueryInventoryListener;

import java.util.Vector;

/**
 * Purchases: the store through the billing bridge, the server through service 16. Requests:
 * 1 order check {1 order id, 2 sku, 3 token, 4 payment system}, reply body {1 status, 2 content
 * name} or code 8 when the server has no such order; 2 content buy {1 order id, 2 sku, 3 token,
 * 4 payment system, 5 content name, 6 price id, 7 purchase json, 8 signature}; 3 the payment
 * system's prices of a content {1 payment system, 2 content name}, reply body {3 currency,
 * 4 PaymentPrice...}. After the login, the purchases the store still holds are checked with the
 * server, and those it has booked are consumed.
 */
public final class PurchaseManager extends ServiceBase implements GoogleBillingInitializeListener, QueryInventoryListener {
    /** The bridge's Android side, made by its name as a MIDlet built apart from it must. */
    static final String BILLING_SERVICE = "com.valvoro.client.j2me.services.money.google.GoogleBillingService";
    /**
     * The single instance is both service 16 and the bridge's listener; the static methods all go
     * through it.
     */
    private static final PurchaseManager instance = new PurchaseManager();
    /** The store, once it is set up. */
    static GoogleBillingBridge consumer;
    /**
     * billing is set as soon as the bridge is made, but consumer is set only once setup succeeds,
     * so a store that failed to set up is never used.
     */
    private static GoogleBillingBridge billing;
    /**
     * Null until setup succeeds; String.valueOf then sends the text "null" as the payment system.
     */
    private static String paymentSystem;

    private PurchaseManager() {
        super(16, false);
    }

    /** Sets the store up, at the start, with the key the app holds. */
    public static void init() {
        try {
            // The class is loaded by name. Any failure, from a missing class to an error thrown by
            // init, is only logged; consumer is set only by a successful setup callback, so
            // without one buy does nothing.
            billing = (GoogleBillingBridge) Class.forName(BILLING_SERVICE).newInstance();
            billing.init(instance, AppConfig.encodedPayload);
        } catch (Throwable e) {
            log("No billing: " + e);
        }
    }

    @Override
    public void onInitializationFinished(boolean success, String paymentSystemName) {
        log("Billing set up: " + success + " " + paymentSystemName);
        if (success) {
            paymentSystem = paymentSystemName;
            consumer = billing;
            // When the user is not yet logged in, the query waits for onActiveChanged(true).
            if (Session.isLoggedIn()) {
                consumer.queryInventory(this);
            }
        }
    }

    @Override
    protected void onActiveChanged(boolean now) {
        if (now && consumer != null) {
            consumer.queryInventory(this);
        }
    }

    @Override
    public void onInventoryReceived(boolean success, Purchase[] purchases) {
        // A failed query or an empty list does nothing; otherwise the checks run on a new
        // PurchaseCheckThread rather than in this callback.
        if (success && purchases.length > 0) {
            new PurchaseCheckThread(purchases).start();
        }
    }

    /** Buys the content through the store; a paid purchase is then registered with the server. */
    public static void buy(int priceId, String sku, String contentName) {
        if (consumer != null) {
            // The store reports the outcome to a new BuyContentFinishedListener; nothing happens
            // while the store is not set up.
            consumer.buyContent(priceId, sku, contentName, new BuyContentFinishedListener());
        }
    }

    static void log(String message) {
        DeviceInfo.getLogger().info("[PURCHASE] " + message);
    }

    /** Registers a store purchase with the server. */
    static void buyContent(Purchase purchase) {
        if (instance.request(ContentBuyListener.class, new ContentBuyLogger(), true)) {
            // Fields 1 to 4 identify the order as in the check request; 5 to 8 add the content
            // name, the price id, the store's purchase JSON and its signature.
            ProtoWriter w = order(purchase);
            w.writeString(5, purchase.contentName);
            w.writeInt(6, purchase.priceId);
            w.writeString(7, purchase.mOriginalJson);
            w.writeString(8, purchase.mSignature);
            instance.client.send(2, w.toByteArray());
        }
    }

    /** Asks the server about the purchase's order and waits: true when it is to be consumed. */
    static boolean shouldConsume(Purchase purchase) {
        boolean[] consumeFlags = new boolean[1];
        // The array is handed to OrderCheckListener and also serves as the lock. It is held from
        // before the send until wait releases it, so a notify on the array cannot land between the
        // send and the wait and be lost.
        synchronized (consumeFlags) {
            if (instance.request(OrderResponseListener.class, new OrderCheckListener(consumeFlags, purchase), false)) {
                instance.client.send(1, order(purchase).toByteArray());
                try {
                    // After a notify the method returns consumeFlags[0] as it stands; an interrupt
                    // gives false, and so does a request that was not accepted, which leaves the
                    // flag false.
                    consumeFlags.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return consumeFlags[0];
    }

    /** Asks the server for the payment system's prices of the content. */
    static void requestPrices(ResultDialog owner, String contentName) {
        if (instance.request(PaymentPricesResponseListener.class, new PaymentPricesListener(owner, contentName), true)) {
            ProtoWriter w = ProtoWriter.create();
            // Field 1 is the payment system from setup and field 2 the content; the reply, under
            // any message id other than 1 or 2, goes to the PaymentPricesResponseListener.
            w.writeString(1, String.valueOf(paymentSystem));
            w.writeString(2, contentName);
            instance.client.send(3, w.toByteArray());
        }
    }

    /**
     * These four fields are shared by the order check and the content buy; String.valueOf turns a
     * null order id, sku or token into "null".
     */
    private static ProtoWriter order(Purchase purchase) {
        ProtoWriter w = ProtoWriter.create();
        w.writeString(1, String.valueOf(purchase.mOrderId));
        w.writeString(2, String.valueOf(purchase.mSku));
        w.writeString(3, String.valueOf(purchase.mToken));
        w.writeString(4, String.valueOf(paymentSystem));
        return w;
    }

    @Override
    protected Transport createTransport() {
        return new Transport(Environment.current()) {
            @Override
            protected void onMessage(int messageId, byte[] data) throws ProtoException {
                // Every reply is parsed the same way: readReply gets the response holder and
                // returns the body, whose fields are collected whatever the message id. Fields a
                // reply lacks stay 0 or null, and the price list stays empty.
                Response response = new Response();
                ProtoReader r = ProtoReader.of(readReply(data, response));
                int status = 0;
                String contentName = null;
                String currency = null;
                Vector prices = new Vector();
                for (int t = r.readTag(); t != 0; t = r.readTag()) {
                    // Field 4 repeats, one PaymentPrice each, kept in the order sent; unknown
                    // fields are skipped.
                    switch (t >>> 3) {
                        case 1: status = r.readInt(); break;
                        case 2: contentName = r.readString(); break;
                        case 3: currency = r.readString(); break;
                        case 4:
                            PaymentPrice price = new PaymentPrice();
                            price.parse(r.readBytes());
                            prices.addElement(price);
                            break;
                        default: r.skip(t);
                    }
                }
                // Message 1 is the order check, 2 the content buy, and any other id the prices;
                // when no listener of that kind is found, the reply is dropped.
                Callback listener = (Callback) find(messageId == 1 ? OrderResponseListener.class
                        : messageId == 2 ? ContentBuyListener.class : PaymentPricesResponseListener.class);
                if (listener instanceof OrderResponseListener) {
                    ((OrderResponseListener) listener).onOrderResponse(response, status, contentName);
                } else if (listener instanceof ContentBuyListener) {
                    ((ContentBuyListener) listener).onContentBuy(response);
                } else if (listener != null) {
                    // The array is sized to the list, so the listener gets exactly the prices
                    // received, possibly none.
                    PaymentPrice[] list = new PaymentPrice[prices.size()];
                    prices.copyInto(list);
                    ((PaymentPricesResponseListener) listener).onPrices(response, list, currency);
                }
            }
        };
    }
}
