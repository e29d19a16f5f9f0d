package com.daltedex.touchlife;

/**
 * A message for the yellow-page pages (see DataProvider.receiveMessage).
 */
public interface ITouchLifeMessage {
    /** The JavaScript module of the pages that the message is for. */
    String getModule();
}
