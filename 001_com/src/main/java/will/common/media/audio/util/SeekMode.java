/*
 * Direction a seek control moves in: backward or forward.
 */
package will.common.media.audio.util;

public enum SeekMode {
	ERewind, EForward
}
