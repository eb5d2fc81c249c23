// Stand-in for a Play-services ads service that ServiceLocator builds; ad services are not
// rebuilt here.
package unnamed;

public class SessionManager {
}
