package com.zentezo.mmupdatesdk.message;

/**
 * A message of a MessageLooper: a code, an object and the handler it goes to.
 */
public class LocalMessage {

    public int what;
    public Object obj;
    MessageHandler target;

    public void setTarget(MessageHandler target) {
        this.target = target;
    }

    /** Queues the message on its handler's loop. */
    public void sendToTarget() {
        target.send(this);
    }
}
