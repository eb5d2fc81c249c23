// Stand-in for the Play-services sign-in client's options.
package unnamed;

public final class SecondaryClientOptions {
}
