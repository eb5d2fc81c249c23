// Stand-in for the Play-services ads web view factory for Android API 18 and later.
package unnamed;

public class WebViewFactoryApi18 extends WebViewFactoryApi17 {
}
