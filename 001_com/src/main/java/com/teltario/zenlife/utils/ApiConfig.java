package com.teltario.zenlife.utils;

/**
 * Values the user API takes.
 */
public class ApiConfig {

    public static class UserApi {
        /** What a user request is for: signing in, or fetching the user's info. */
        public enum LoginStage {
            login, info
        }
    }
}
