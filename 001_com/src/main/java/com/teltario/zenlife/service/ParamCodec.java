package com.teltario.zenlife.service;

public class ParamCodec {
}
