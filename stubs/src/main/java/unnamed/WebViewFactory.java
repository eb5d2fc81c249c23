// Stand-in for the Play-services ads web view factory; one subclass per Android version it
// serves. Ad services are not rebuilt here.
package unnamed;

public class WebViewFactory {
}
