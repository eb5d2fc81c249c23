package app.config;

/** The type StaticHolder implements; it asks for no member. */
interface ServiceInterface {
}
