package unnamed;

/** Stand-in for the billing sample's Base64DecoderException: text that is not Base64. */
public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
