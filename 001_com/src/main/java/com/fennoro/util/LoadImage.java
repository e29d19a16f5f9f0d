package com.fennoro.util;

/**
 * Drawable ids the player cycles through while the stream opens.
 */
public class LoadImage {
    private static int[] imageIds = new int[0];

    public static void initImageIds(int count) {
        imageIds = new int[count];
    }

    public static void setImageId(int resId, int index) {
        imageIds[index] = resId;
    }

    /**
     * @return the drawable id at index, or 0 when there is none
     */
    public static int getImageId(int index) {
        if (index < 0 || index >= imageIds.length) {
            return 0;
        }
        return imageIds[index];
    }

    public static int getImageCount() {
        return imageIds.length;
    }
}
