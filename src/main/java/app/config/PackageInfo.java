package app.config;

/** A package found for a request (PackagesListener). */
public final class PackageInfo {
}
