// Stand-in for the Play-services ads start-up; this stand-in has nothing to start.
package unnamed;

final class SdkInitializer {
    static void init() {
    }
}
