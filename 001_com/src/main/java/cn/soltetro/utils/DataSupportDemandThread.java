package cn.soltetro.utils;

/**
 * Base for on-demand sources, whose whole length is known and whose position can be asked.
 */
public abstract class DataSupportDemandThread extends DataSupportBaseThread
{
	public DataSupportDemandThread(PlaybackEngine playbackEngine, PlayEngineData data)
	{
		super(playbackEngine, data);
	}

	public abstract int getTotalSize();

	public abstract int getSeekPos();
}
