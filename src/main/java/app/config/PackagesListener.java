/*
 * Callback contract that passes a Response with an array of PackageInfo to onPackages.
 */
package app.config;

public interface PackagesListener extends Callback {
    void onPackages(Response key, PackageInfo[] packages);
}
