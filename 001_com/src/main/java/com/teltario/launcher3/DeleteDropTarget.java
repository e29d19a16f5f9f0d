package com.teltario.launcher3;

/**
 * Edit state of the delete target: true while icons are being picked for removal.
 */
public class DeleteDropTarget {
    public static boolean sEditMode = false;
}
