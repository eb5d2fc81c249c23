package com.facebook.login;

/** Stand-in for the Facebook SDK's login result: a successful login; the user is the current Profile. */
public class LoginResult {
    LoginResult() {
    }
}
