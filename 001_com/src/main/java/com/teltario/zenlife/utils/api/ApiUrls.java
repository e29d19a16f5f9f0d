package com.teltario.zenlife.utils.api;

public class ApiUrls {
}
