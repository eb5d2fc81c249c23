// Stand-in for the Play-services analytics mode: whether analytics runs in the Play-services
// process (device) or in the app (local). Here it runs in the app.
package unnamed;

final class ServiceMode {
    static boolean isDeviceService = false;
}
