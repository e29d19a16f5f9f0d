package com.fennoro.util;

/**
 * Settings the host app gives the player before starting it.
 */
public class RunParams {
    /**
     * Seconds one trial session may run. KudouPlayer counts it down once the stream is open and
     * ends the session when it reaches 0.
     */
    private static int run_time = 300;
    /**
     * 1 shows the login progress dialog while the player connects.
     */
    private static int login_show = 0;

    public static int get_run_time() {
        return run_time;
    }

    public static int getLogin_show() {
        return login_show;
    }

    public static void setLogin_show(int show) {
        login_show = show;
    }
}
