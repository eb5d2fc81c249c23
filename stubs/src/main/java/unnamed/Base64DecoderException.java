package unnamed;

/** Stand-in for the billing sample's Base64DecoderException: a text that Base64 did not decode. */
public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
