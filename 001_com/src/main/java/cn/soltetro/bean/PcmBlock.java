/*
 * Holds one chunk of PCM bytes with a fill count, and merges small chunks into a list so that
 * entries grow toward a target size. The static bufferSize is shared by all blocks: any
 * constructor given a PlaybackEngine recomputes it, and remaining() measures every block against
 * the latest value.
 */
package cn.soltetro.bean;

import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.PlaybackEngine;

import java.util.Vector;

// PCM数据块
public class PcmBlock {
	//缓冲区大小
	public static int bufferSize = 50000;
	private byte[] buffer;
	private int length = 0;
	public boolean last = false;
	public int sourceLength;

	public PcmBlock(byte[] buf, int len, int sourceLen, boolean _last, PlaybackEngine playbackEngine) {
		if (playbackEngine != null) {
			// Half a second of audio, e.g. 2 channels, 16 bits, 44100 Hz: 176400 bytes per second
			// / 2 = 88200. It is raised to twice a nonzero engine minimum.
			bufferSize = playbackEngine.nChannels * playbackEngine.wBitsPerSample * playbackEngine.nSamplesPerSec / 8 / 2;
			int minbufSize =playbackEngine.getMinbufSize();
			if(minbufSize != 0 && bufferSize<minbufSize*2){
				bufferSize = minbufSize *2;
			}
		}
		// Short input is copied into a bufferSize array to leave room for appends. Otherwise the
		// caller's array is kept and shared.
		if (buf != null && buf.length < bufferSize) {
			buffer = new byte[bufferSize];
			System.arraycopy(buf, 0, buffer, 0, len);
		} else {
			buffer = buf;
		}
		length = len;
		sourceLength = sourceLen;
		last = _last;
	}

	public PcmBlock(byte[] buf, int len) {
		this(buf, len, 0, false, null);
	}

	public PcmBlock(int len) {
		this(null, len);
		if (len > 0) {
			buffer = new byte[len];
			length = 0;
		}
	}

    /**
     *
     * @param src 源数据
     * @param startPos src里的起始位置
     * @param len 要追加的长度
     */
	public void append(byte[] src, int startPos, int len) {
		// len must fit the buffer's free space, or System.arraycopy throws.
		if (len <= 0) {
			LogUtils.DebugLog("SolteTro_PcmBlock addPcmBuf error src.length: "
					+ src.length + " len: " + len);
			return;
		}
		System.arraycopy(src, startPos, buffer, getLength(), len);
		length += len;
	}

	public int remaining() {
		return bufferSize - getLength();
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public int getLength() {
		return length;
	}

	public void clear() {
		buffer = null;
	}
	
	public void addTo(Vector<PcmBlock> list) {
		if (list.size() > 0) {
			PcmBlock lastItem = list.lastElement();
			int spaceSize = lastItem.remaining();
			// The space must be strictly larger. A merged block passes on its sourceLength and end
			// flag and is not added itself.
			if (spaceSize > this.getLength()) {
				lastItem.append(this.getBuffer(), 0, this.getLength());
				lastItem.sourceLength = this.sourceLength;
				lastItem.last = this.last;
			} else {
				list.add(this);
			}
		} else {
			list.add(this);
		}
	}
}
