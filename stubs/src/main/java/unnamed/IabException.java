package unnamed;

/** Stand-in for OpenIAB's IabException: a failed billing call and its result. */
public class IabException extends Exception {
    public final IabResult result;

    public IabException(IabResult result) {
        super(result.toString());
        this.result = result;
    }
}
