package com.teltario.zenlife.utils;

public class AppManager {
}
