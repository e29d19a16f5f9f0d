package com.teltario.zenlife.models.weather;

import java.io.Serializable;

public class Unit implements Serializable {

    private double Value;
    private String Unit;

    public double getValue() {
        return Value;
    }

    public String getUnit() {
        return Unit;
    }

    public int getIntValue() {
        return (int) Math.round(Value);
    }
}
