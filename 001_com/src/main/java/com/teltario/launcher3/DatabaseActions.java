package com.teltario.launcher3;

/**
 * Intent actions for database maintenance.
 */
interface DatabaseActions {

    /**
     * Action to migrate the database.
     */
    public static final String ACTION_MIGRATE_DATABASE =
            "com.teltario.launcher3.action.MIGRATE_DATABASE";

    /**
     * Action to delete the database.
     */
    public static final String ACTION_DELETE_DATABASE =
            "com.teltario.launcher3.action.DELETE_DATABASE";
}
