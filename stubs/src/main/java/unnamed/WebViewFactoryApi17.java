// Stand-in for the Play-services ads web view factory for Android API 17 and later.
package unnamed;

public class WebViewFactoryApi17 extends WebViewFactoryApi16 {
}
