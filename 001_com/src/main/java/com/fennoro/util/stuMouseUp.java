package com.fennoro.util;

import android.view.MotionEvent;

import java.nio.ByteBuffer;

/**
 * Release of the touch that ACTION_DOWN started.
 */
public class stuMouseUp extends EventStruct {
    static final int TYPE = 4;
    private final long time;
    private final int x;
    private final int y;
    private final int up;

    public stuMouseUp(MotionEvent event, int x, int y, int up) {
        super(TYPE);
        this.time = event.getEventTime();
        this.x = x;
        this.y = y;
        this.up = up;
    }

    @Override
    int bodyLength() {
        return 20;
    }

    @Override
    void writeBody(ByteBuffer buffer) {
        buffer.putLong(time);
        buffer.putInt(x);
        buffer.putInt(y);
        buffer.putInt(up);
    }
}
