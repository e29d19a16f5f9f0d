package com.teltario.zenlife.account;

/**
 * The account as the account provider holds it.
 */
public class AccountInfo {

    private final boolean loggedIn;
    private final String userId;
    private final String token;

    public AccountInfo(boolean loggedIn, String userId, String token) {
        this.loggedIn = loggedIn;
        this.userId = userId;
        this.token = token;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
