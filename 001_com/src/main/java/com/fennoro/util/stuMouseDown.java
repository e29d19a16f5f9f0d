package com.fennoro.util;

import android.view.MotionEvent;

import java.nio.ByteBuffer;

/**
 * Touch of one pointer in the remote 1280x720 space. last marks the final pointer of a group;
 * down is 1 for a new touch and 0 for a move.
 */
public class stuMouseDown extends EventStruct {
    static final int TYPE = 3;
    private final long time;
    private final int x;
    private final int y;
    private final int pointerId;
    private final boolean last;
    private final int down;

    public stuMouseDown(MotionEvent event, int x, int y, int pointerId, boolean last, int down) {
        super(TYPE);
        this.time = event.getEventTime();
        this.x = x;
        this.y = y;
        this.pointerId = pointerId;
        this.last = last;
        this.down = down;
    }

    public int GetMessageLength() {
        return length();
    }

    @Override
    int bodyLength() {
        return 25;
    }

    @Override
    void writeBody(ByteBuffer buffer) {
        buffer.putLong(time);
        buffer.putInt(x);
        buffer.putInt(y);
        buffer.putInt(pointerId);
        buffer.put((byte) (last ? 1 : 0));
        buffer.putInt(down);
    }
}
