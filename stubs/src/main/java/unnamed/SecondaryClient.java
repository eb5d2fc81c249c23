// Stand-in for the Play-services sign-in client.
package unnamed;

public interface SecondaryClient extends Client {
}
