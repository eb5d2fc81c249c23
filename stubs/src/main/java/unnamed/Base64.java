package unnamed;

/**
 * Stand-in for the billing sample's Base64 helper. Its one caller,
 * GoogleBillingService.xorBase64String, decodes a key that the code hides, and that key stays
 * hidden: decode refuses every text, so the billing key gets no plain form (the stand-in IabHelper
 * reads only the store names).
 */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String text) throws Base64DecoderException {
        throw new Base64DecoderException("not decoded: the key stays hidden");
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
