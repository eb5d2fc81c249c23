/*
 * Callback contract that hands the Response of an account request to onAccount.
 */
package app.config;

public interface AccountListener extends Callback {
    void onAccount(Response key);
}
