package com.teltario.zenlife.app.stats;

/**
 * <p>
 * Constants for URI path strings used by the app center.
 *
 */
public class Routes {

    /**
     * This class contains URI path elements associated with the app center.
     */
    public static class AppPaths {

        /** The root URI path element used for app requests */
        public static final String appPath = "/app";
        /**
         * Each sub-path starts with appPath; keep them matching if the root changes.
         */
        public static final String classifyPath = "/app/classify";
        public static final String rankingsPath = "/app/rankings";
        public static final String categoriesPath = "/app/categories";
    }
}
