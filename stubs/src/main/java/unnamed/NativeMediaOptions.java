// Stand-in for Play-services ads: the native ad media options. Ad services are not rebuilt here.
package unnamed;

public interface NativeMediaOptions {
}
