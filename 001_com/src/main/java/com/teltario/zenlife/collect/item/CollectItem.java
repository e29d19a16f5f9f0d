/*
 * Declares CollectItem as an empty class with no fields or methods.
 */
package com.teltario.zenlife.collect.item;

public class CollectItem {
}
