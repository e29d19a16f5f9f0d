package com.teltario.zenlife.collect.item;

public class DataFormatter {
}
