/*
 * Pairs a word with a list of related strings; both fields are public.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class RelevWord {
    public String word;
    public ArrayList<String> relevances;
}
