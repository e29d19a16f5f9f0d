/*
 * Wraps a list of RadioData entries under one field named msg.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class RadioList{
    public ArrayList<RadioData> msg;
}
