// Stand-in for Play-services Api.Client: one API's client.
package unnamed;

import java.io.PrintWriter;

public interface Client {
    void dump(String prefix, PrintWriter writer);
}
