/*
 * A plain mutable holder, filled field by field when a reply is read.
 */
package app.config;

/**
 * The head of a service reply: its result code (1 = done) and a message for the user.
 */
public final class Response {
    public int code;
    public String message;
}
