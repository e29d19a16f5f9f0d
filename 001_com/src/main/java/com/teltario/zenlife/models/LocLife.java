/*
 * Holds a total count together with its list of LifeApp entries.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class LocLife {
    public int total;
    public ArrayList<LifeApp> list;
}
