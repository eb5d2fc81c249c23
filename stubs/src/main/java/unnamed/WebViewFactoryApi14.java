// Stand-in for the Play-services ads web view factory for Android API 14 and later.
package unnamed;

public class WebViewFactoryApi14 extends WebViewFactoryApi11 {
}
