package cn.soltetro.bean;

/**
 * One media segment of an HLS (m3u8) playlist.
 */
public class M3uUrlItem
{
	public String url = "";			// 分片地址

	public double duration = 0;		// 分片时长，秒

	public long sequence = 0;		// 分片序号
}
