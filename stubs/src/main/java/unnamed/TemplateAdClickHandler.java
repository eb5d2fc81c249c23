// Stand-in for Play-services ads: a custom-template ad click handler. Ad services are not rebuilt here.
package unnamed;

public interface TemplateAdClickHandler {
}
