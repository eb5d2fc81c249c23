// Stand-in for the Play-services ads web view factory for Android API 16 and later.
package unnamed;

public class WebViewFactoryApi16 extends WebViewFactoryApi14 {
}
