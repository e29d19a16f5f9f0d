/*
 * Stand-in for the native decoder library that cn.soltetro.utils.PlaybackEngine fronts, which no
 * registry serves. MP3 is decoded with JLayer (javazoom:jlayer); the AAC, WMA and RealAudio
 * decoders are plain stand-ins that decode nothing: their init reports failure and they give no PCM.
 */
package cn.soltetro.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

public class PlaybackDecoder {

	// Output format and results, written by the decoder for the engine's threads.
	public int nChannels = 0;
	public int nSamplesPerSec = 0;
	public int wBitsPerSample = 16;
	public int PCMLen = 0;
	public int bitrate_mp3 = 0;
	public int sourceDataLen = 0;
	public int m_demandFinish = 0;
	public int mp3DecodeError = 0;
	public int aacDecodeError = 0;
	public int wmaDecodeError = 0;

	private static final int[] AAC_SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
			22050, 16000, 12000, 11025, 8000, 7350};

	private Mp3Stream mp3;

	// ---- MP3, live streams ----

	public void InitMp3Decoder(int bufSize) {
		mp3 = new Mp3Stream();
	}

	public void FreeDecoder() {
		mp3 = null;
	}

	public byte[] DecodeRecordMp3File(byte[] data, int len, int minBufSize, int channels) {
		if (mp3 == null) {
			mp3DecodeError = 1;
			return null;
		}
		mp3.feed(data, len);
		mp3.decode(minBufSize == 0);
		return mp3.takePcm(minBufSize);
	}

	// ---- MP3, files on demand ----

	public void InitMp3Pro(int bufSize) {
		mp3 = new Mp3Stream();
	}

	public void FreeMp3DecoderPro() {
		mp3 = null;
	}

	/** Offset just past an ID3v2 tag at the start of data, or 0 without one. */
	public int ResyncID3Pos(byte[] data, int len) {
		if (len < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
			return 0;
		}
		int size = ((data[6] & 0x7f) << 21) | ((data[7] & 0x7f) << 14) | ((data[8] & 0x7f) << 7) | (data[9] & 0x7f);
		return size + 10 + ((data[5] & 0x10) != 0 ? 10 : 0);
	}

	/** Offset of the first frame whose successor also syncs; sets the format and bitrate (kbit/s). */
	public int ResyncMp3Frame(byte[] data, int len) {
		for (int i = 0; i + 4 <= len; i++) {
			int size = frameSize(data, i);
			if (size <= 0 || (i + size + 4 <= len && frameSize(data, i + size) <= 0)) {
				continue;
			}
			int h = header(data, i);
			int version = version(h);
			bitrate_mp3 = Header.bitrates[version][layer(h) - 1][(h >>> 12) & 15] / 1000;
			nSamplesPerSec = Header.frequencies[version][(h >>> 10) & 3];
			nChannels = ((h >>> 6) & 3) == 3 ? 1 : 2;
			return i;
		}
		return -1;
	}

	public byte[] decodeMp3FrameProNewEngine(byte[] data, int len, int minBufSize, int last) {
		if (mp3 == null) {
			m_demandFinish = 1;
			return null;
		}
		sourceDataLen += len;
		mp3.feed(data, len);
		mp3.decode(last != 0);
		byte[] pcm = mp3.takePcm(last != 0 ? 0 : minBufSize);
		if (pcm == null && last != 0) {
			m_demandFinish = 1;
		}
		return pcm;
	}

	// ---- AAC: plain stand-in ----

	public void freeAACDecoder() {
	}

	public int getSampleRate(int index) {
		return index >= 0 && index < AAC_SAMPLE_RATES.length ? AAC_SAMPLE_RATES[index] : 44100;
	}

	public int InitAAcFile(int sampleIndex, int channels, byte[] data, int len) {
		return -1;
	}

	public byte[] AnalyseAAcFrame(byte[] data, int len, int minBufSize) {
		aacDecodeError = 1;
		return null;
	}

	// ---- WMA: plain stand-in ----

	public void audecNew() {
	}

	public int audecInit() {
		return -1;
	}

	public int GetaudecState() {
		return 0;
	}

	public void audecInput(byte[] data, int len) {
		wmaDecodeError = 1;
	}

	public void audecDecode() {
		wmaDecodeError = 1;
	}

	public byte[] audecGetPCM(int minBufSize) {
		return null;
	}

	// ---- RealAudio: plain stand-in ----

	public byte[] GetRaPCM() {
		return null;
	}

	// ---- MPEG audio framing ----

	private static int header(byte[] b, int i) {
		return ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16) | ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
	}

	/** JLayer's version index: 1 MPEG-1, 0 MPEG-2, 2 MPEG-2.5. */
	private static int version(int h) {
		return ((h >>> 20) & 1) == 0 ? 2 : (h >>> 19) & 1;
	}

	private static int layer(int h) {
		return 4 - ((h >>> 17) & 3);
	}

	/** Whole frame length (header included) of a valid header at i, else 0. */
	static int frameSize(byte[] b, int i) {
		if (i < 0 || i + 4 > b.length) {
			return 0;
		}
		int h = header(b, i);
		if ((h >>> 21) != 0x7ff || ((h >>> 19) & 3) == 1 || layer(h) == 4) {
			return 0;
		}
		int bitrateIndex = (h >>> 12) & 15, sfIndex = (h >>> 10) & 3, padding = (h >>> 9) & 1;
		if (bitrateIndex == 0 || bitrateIndex == 15 || sfIndex == 3) {
			return 0;
		}
		int version = version(h), layer = layer(h);
		int bitrate = Header.bitrates[version][layer - 1][bitrateIndex];
		int freq = Header.frequencies[version][sfIndex];
		if (layer == 1) {
			return (12 * bitrate / freq + padding) * 4;
		}
		int size = 144 * bitrate / freq;
		if (version != 1) {
			size >>= 1;
		}
		return size + padding;
	}

	/**
	 * Splits fed bytes into whole frames and lets JLayer read only whole frames, so that its
	 * read-ahead never meets the end of what has arrived.
	 */
	private class Mp3Stream extends InputStream {
		private byte[] in = new byte[16384];
		private int inLen = 0;
		private byte[] ready = new byte[16384];
		private int readyStart = 0, readyEnd = 0;
		private int framesReady = 0, framesDecoded = 0;
		private Bitstream bitstream;
		private Decoder decoder = new Decoder();
		private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

		void feed(byte[] data, int len) {
			if (data == null || len <= 0) {
				return;
			}
			in = ensure(in, inLen + len);
			System.arraycopy(data, 0, in, inLen, len);
			inLen += len;
			int p = 0;
			while (p + 10 <= inLen) {
				if (in[p] == 'I' && in[p + 1] == 'D' && in[p + 2] == '3') {
					int skip = ResyncID3Pos(java.util.Arrays.copyOfRange(in, p, p + 10), 10);
					if (p + skip > inLen) {
						break;
					}
					p += skip;
					continue;
				}
				int size = frameSize(in, p);
				if (size <= 0) {
					p++;
					continue;
				}
				if (p + size > inLen) {
					break;
				}
				ready = ensure(ready, readyEnd - readyStart + size);
				if (readyEnd + size > ready.length) {
					System.arraycopy(ready, readyStart, ready, 0, readyEnd - readyStart);
					readyEnd -= readyStart;
					readyStart = 0;
				}
				System.arraycopy(in, p, ready, readyEnd, size);
				readyEnd += size;
				framesReady++;
				p += size;
			}
			System.arraycopy(in, p, in, 0, inLen - p);
			inLen -= p;
		}

		void decode(boolean end) {
			while (framesDecoded < framesReady) {
				try {
					if (bitstream == null) {
						bitstream = new Bitstream(this);
					}
					Header h = bitstream.readFrame();
					if (h == null) {
						break;
					}
					SampleBuffer out = (SampleBuffer) decoder.decodeFrame(h, bitstream);
					bitstream.closeFrame();
					framesDecoded++;
					nChannels = out.getChannelCount();
					nSamplesPerSec = out.getSampleFrequency();
					wBitsPerSample = 16;
					short[] samples = out.getBuffer();
					for (int i = 0; i < out.getBufferLength(); i++) {
						pcm.write(samples[i] & 0xff);
						pcm.write((samples[i] >> 8) & 0xff);
					}
				} catch (Exception e) {
					// A broken frame: start over from the next whole frame.
					mp3DecodeError = 1;
					bitstream = null;
					decoder = new Decoder();
					readyStart = readyEnd = 0;
					framesDecoded = framesReady;
				}
			}
			if (end) {
				inLen = 0;
			}
		}

		byte[] takePcm(int minBufSize) {
			if (pcm.size() == 0 || pcm.size() < minBufSize) {
				return null;
			}
			byte[] out = pcm.toByteArray();
			pcm.reset();
			PCMLen = out.length;
			return out;
		}

		@Override
		public int read() {
			return readyStart < readyEnd ? ready[readyStart++] & 0xff : -1;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (readyStart >= readyEnd) {
				return -1;
			}
			int n = Math.min(len, readyEnd - readyStart);
			System.arraycopy(ready, readyStart, b, off, n);
			readyStart += n;
			return n;
		}

		private byte[] ensure(byte[] b, int size) {
			if (size <= b.length) {
				return b;
			}
			byte[] grown = new byte[Math.max(size, b.length * 2)];
			System.arraycopy(b, 0, grown, 0, b.length);
			return grown;
		}
	}
}
