package com.teltario.zenlife.models;

import java.io.Serializable;

/**
 * A message posted on the EventBus: a request code and an optional target.
 */
public class Event<T> {

    private int requestCode;
    private T target;

    public Event(int requestCode) {
        this.requestCode = requestCode;
    }

    public Event(int requestCode, T target) {
        this.requestCode = requestCode;
        this.target = target;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public T getTarget() {
        return target;
    }

    public void setTarget(T target) {
        this.target = target;
    }
}
