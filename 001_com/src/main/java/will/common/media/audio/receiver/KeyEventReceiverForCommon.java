/*
 * An empty subclass of KeyEventReceiver that gives the service a separate media-button component
 * to register.
 */
package will.common.media.audio.receiver;

public class KeyEventReceiverForCommon extends KeyEventReceiver{
}
