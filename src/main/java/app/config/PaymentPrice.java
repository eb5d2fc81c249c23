/*
 * A mutable price record filled from a protobuf message by parse.
 */
package app.config;

/**
 * A price of a content in a payment system: 1 price id, 2 the store's sku, 3 the amount in
 * hundredths, 4 the currency.
 */
public final class PaymentPrice {
    public int id;
    public String sku;
    public long amount;
    public String currency;

    /**
     * Fields missing from the message keep their defaults, 0 or null, and unknown fields are
     * skipped. Since amount is in hundredths, 199 stands for 1.99 of the currency.
     */
    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: id = r.readInt(); break;
                case 2: sku = r.readString(); break;
                case 3: amount = r.readLong(); break;
                case 4: currency = r.readString(); break;
                default: r.skip(t);
            }
        }
    }
}
