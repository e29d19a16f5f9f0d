/*
 * Pairs one hot item with a list of albums.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class Flow {
    public ZLItem hot;
    public ArrayList<ZLAlbum> albums;
}
