package com.teltario.zenlife.autoupdate.service;

public class AutoUpdateService {
}
