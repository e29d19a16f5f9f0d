package com.teltario.zenlife.zlweather.entity;

public class NextDaysEntity {


}
