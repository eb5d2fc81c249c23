// Stand-in for Play-services ads: a loaded custom-template ad. Ad services are not rebuilt here.
package unnamed;

public interface CustomTemplateAd {
}
