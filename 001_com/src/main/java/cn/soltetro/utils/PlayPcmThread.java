package cn.soltetro.utils;

import android.media.AudioTrack;

import cn.soltetro.bean.PcmBlock;

/**
 * Takes PCM from the decode thread and writes it to an AudioTrack. Playing (4) is reported with
 * the first PCM written, and stopped (8) once the block marked last has been played.
 */
public class PlayPcmThread extends Thread
{
	private PlaybackEngine playbackEngine;
	private DataDecodeThread decodeThread;
	private AudioTrack audioTrack;
	private Object waitForPause = new Object();
	private boolean pause = false;
	private boolean stop = false;
	private boolean started = false;
	private int minBufSize = 0;

	public PlayPcmThread(PlaybackEngine playbackEngine, DataDecodeThread decodeThread)
	{
		this.playbackEngine = playbackEngine;
		this.decodeThread = decodeThread;
	}

	public void setMinbufSize(int size)
	{
		minBufSize = size;
	}

	public void initAudio(int streamType, int sampleRate, int channelConfig, int audioFormat, int bufferSize, int mode)
	{
		audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, Math.max(bufferSize, minBufSize), mode);
	}

	public boolean isPause()
	{
		return pause;
	}

	public void Pause()
	{
		pause = true;
		if (audioTrack != null && started)
		{
			audioTrack.pause();
		}
	}

	public void Resume()
	{
		pause = false;
		if (audioTrack != null && started)
		{
			audioTrack.play();
		}
		ObjectUtils.NotifyAll(waitForPause);
	}

	public void Stop()
	{
		stop = true;
		ObjectUtils.NotifyAll(waitForPause);
	}

	@Override
	public void run()
	{
		CommUtils.setThreadPriorityHigh();
		try
		{
			while (!stop)
			{
				if (pause)
				{
					ObjectUtils.WaitForTime(waitForPause, 500);
					continue;
				}
				PcmBlock block = decodeThread.getPcmBuffer();
				if (block == null || stop)
				{
					continue;
				}
				if (block.getLength() > 0 && audioTrack != null)
				{
					if (!started)
					{
						started = true;
						audioTrack.play();
						playbackEngine.SendPlayState(4);
					}
					audioTrack.write(block.getBuffer(), 0, block.getLength());
				}
				if (block.last)
				{
					playbackEngine.SendPlayState(8);
					break;
				}
			}
		}
		catch (Exception e)
		{
			LogUtils.PST(e);
		}
		if (audioTrack != null)
		{
			try
			{
				audioTrack.stop();
			}
			catch (IllegalStateException e)
			{
			}
			audioTrack.release();
		}
	}
}
