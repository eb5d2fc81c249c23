// Stand-in for the Play-services ads web view factory for Android API 19 and later.
package unnamed;

public class WebViewFactoryApi19 extends WebViewFactoryApi18 {
}
