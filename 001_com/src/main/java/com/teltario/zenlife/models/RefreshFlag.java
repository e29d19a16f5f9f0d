/*
 * Holds one mutable boolean, user, which stays false until setUser changes it.
 */
package com.teltario.zenlife.models;

public class RefreshFlag {
    private boolean user = false;

    public boolean isUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
