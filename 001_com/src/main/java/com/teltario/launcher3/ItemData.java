/*
 * Plain mutable record of one launcher item's stored fields, with one getter and one setter per
 * field and no checks or conversions. Position is kept as a container and screen plus cell
 * coordinates and spans, and icon, intent and uri data are kept as strings.
 */
package com.teltario.launcher3;

public class ItemData {

    /**
     * Every int field starts at 0 and every String field at null until its setter runs, and the
     * getters return those defaults unchanged.
     */
    private int id;
    private String title;
    private String intent;
    private int container;
    /**
     * screen, cellX, cellY, spanX and spanY are not checked against each other or against any grid
     * size, so negative or zero values are stored as given.
     */
    private int screen;
    private int cellX;
    private int cellY;
    private int spanX;
    private int spanY;
    private int itemType;
    private int appWidgetId;
    /**
     * isShortcut, modified and restored are plain ints rather than booleans, so callers may store
     * any int value; nothing here limits them to 0 or 1.
     */
    private int isShortcut;
    private int iconType;
    private String iconPackage;
    private String iconResource;
    /**
     * icon is a String like iconPackage and iconResource, and nothing here encodes or decodes it.
     */
    private String icon;
    private String uri;
    private int displayMode;
    private String appWidgetProvider;
    private int modified;
    private int restored;
    private int profileId;
    private String folderType;

    public int getId() {
        return id;
    }

    /**
     * Only this setter names its parameter _id; it is assigned to id the same way the other
     * setters assign their fields.
     */
    public void setId( int _id ) {
        id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public String getIntent() {
        return intent;
    }

    /**
     * The intent is held as a String, not an Intent object, so any parsing happens in the code
     * that reads it.
     */
    public void setIntent( String intent ) {
        this.intent = intent;
    }

    public int getContainer() {
        return container;
    }

    public void setContainer( int container ) {
        this.container = container;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen( int screen ) {
        this.screen = screen;
    }

    public int getCellX() {
        return cellX;
    }

    public void setCellX( int cellX ) {
        this.cellX = cellX;
    }

    public int getCellY() {
        return cellY;
    }

    public void setCellY( int cellY ) {
        this.cellY = cellY;
    }

    public int getSpanX() {
        return spanX;
    }

    public void setSpanX( int spanX ) {
        this.spanX = spanX;
    }

    public int getSpanY() {
        return spanY;
    }

    public void setSpanY( int spanY ) {
        this.spanY = spanY;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType( int itemType ) {
        this.itemType = itemType;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId( int appWidgetId ) {
        this.appWidgetId = appWidgetId;
    }

    public int getIsShortcut() {
        return isShortcut;
    }

    public void setIsShortcut( int isShortcut ) {
        this.isShortcut = isShortcut;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType( int iconType ) {
        this.iconType = iconType;
    }

    public String getIconPackage() {
        return iconPackage;
    }

    public void setIconPackage( String iconPackage ) {
        this.iconPackage = iconPackage;
    }

    public String getIconResource() {
        return iconResource;
    }

    public void setIconResource( String iconResource ) {
        this.iconResource = iconResource;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon( String icon ) {
        this.icon = icon;
    }

    public String getUri() {
        return uri;
    }

    public void setUri( String uri ) {
        this.uri = uri;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode( int displayMode ) {
        this.displayMode = displayMode;
    }

    public String getAppWidgetProvider() {
        return appWidgetProvider;
    }

    public void setAppWidgetProvider( String appWidgetProvider ) {
        this.appWidgetProvider = appWidgetProvider;
    }

    public int getModified() {
        return modified;
    }

    public void setModified( int modified ) {
        this.modified = modified;
    }

    public int getRestored() {
        return restored;
    }

    public void setRestored( int restored ) {
        this.restored = restored;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId( int profileId ) {
        this.profileId = profileId;
    }

    public String getFolderType() {
        return folderType;
    }

    public void setFolderType( String folderType ) {
        this.folderType = folderType;
    }

}
