package com.fennoro.util;

import android.view.KeyEvent;

import java.nio.ByteBuffer;

/**
 * Key press: event time in ms and the remote key code.
 */
public class stuKeyDown extends EventStruct {
    static final int TYPE = 1;
    private final long time;
    private short code;

    public stuKeyDown(KeyEvent event) {
        this(TYPE, event);
    }

    stuKeyDown(int type, KeyEvent event) {
        super(type);
        time = event.getEventTime();
        code = (short) event.getKeyCode();
    }

    public void setCode(short code) {
        this.code = code;
    }

    @Override
    int bodyLength() {
        return 10;
    }

    @Override
    void writeBody(ByteBuffer buffer) {
        buffer.putLong(time);
        buffer.putShort(code);
    }
}
