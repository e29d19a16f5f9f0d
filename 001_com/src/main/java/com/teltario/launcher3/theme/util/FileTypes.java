/*
 * Maps file-name extensions to a FileType, which pairs a numeric type with a MIME type, and sorts
 * those types into images or archives. The static block fills both maps through register before
 * any lookup can run. getFileType takes the text after the last dot, upper-cases it and looks it
 * up. For example, "photo.Jpg" gives the JPEG entry, while a name with no dot or an unregistered
 * extension gives null. isImage and isArchive then test the numeric type against fixed ranges and
 * treat null as neither.
 */
package com.teltario.launcher3.theme.util;

import java.util.HashMap;

public class FileTypes {
    public final static int TYPE_JPEG = 1;
    public final static int TYPE_PNG = 2;
    public final static int TYPE_BMP = 3;
    public final static int TYPE_ZIP = 4;

    /**
     * Image types must stay numbered consecutively between these bounds (1 to 3); a new image type
     * outside them is not reported by isImage.
     */
    private final static int FIRST_IMAGE_TYPE = TYPE_JPEG;
    private final static int LAST_IMAGE_TYPE = TYPE_BMP;
    private final static int FIRST_ARCHIVE_TYPE = TYPE_ZIP;
    private final static int LAST_ARCHIVE_TYPE = TYPE_ZIP;

    public static class FileType {
        FileType(int type, String mimeType) {
            this.type = type;
            this.mimeType = mimeType;
        }

        int type;
        String mimeType;
    }


    private static HashMap<String, FileType> fileTypesByExtension =
            new HashMap<String, FileType>();
    private static HashMap<String, Integer> typesByMimeType =
            new HashMap<String, Integer>();

    static void register(String extension, int fileType, String mimeType){
        fileTypesByExtension.put(extension, new FileType(fileType, mimeType));
        // JPG and JPEG both register image/jpeg, so the second put replaces the first with the
        // same type 1.
        typesByMimeType.put(mimeType, new Integer(fileType));
    }

    static {
        register("ZIP",    TYPE_ZIP, "application/zip");
        register("JPG",    TYPE_JPEG, "image/jpeg");
        register("JPEG",    TYPE_JPEG, "image/jpeg");
        register("PNG",    TYPE_PNG, "image/png");
        register("BMP",    TYPE_BMP,  "image/x-ms-bmp");
    }

    public static boolean isImage(FileType type) {
        return type != null ? type.type >= FIRST_IMAGE_TYPE && type.type <= LAST_IMAGE_TYPE
                : false;
    }

    public static boolean isArchive(FileType type) {
        return type != null ? type.type >= FIRST_ARCHIVE_TYPE && type.type <= LAST_ARCHIVE_TYPE
                : false;
    }

    public static FileType getFileType(String fileName) {
        int lastDot = fileName.lastIndexOf(".");
        // Keys are registered in upper case, so the extension is upper-cased before lookup;
        // "a.b.png" yields "PNG", and a trailing dot yields an empty key and null.
        return lastDot < 0 ? null : fileTypesByExtension.get(fileName.substring(lastDot + 1)
                .toUpperCase());
    }
}
