// Stand-in for the Play-services ads web view factory for Android API 9 and later.
package unnamed;

public class WebViewFactoryApi9 extends WebViewFactory {
}
