// Stand-in for the Play-services ads web view factory for Android API 11 and later.
package unnamed;

public class WebViewFactoryApi11 extends WebViewFactoryApi9 {
}
