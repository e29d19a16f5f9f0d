package cn.soltetro.utils;

import cn.soltetro.protocol.PlayUrl;

import java.util.ArrayList;

/**
 * What one play works on: the address being played and its parts, and the backup addresses.
 */
public class PlayEngineData
{
	public String url_t = "";				// 当前播放地址

	public int playType_t = 2;				// 1 点播 2 直播

	public String m_protocol = "";			// http/mms/rtsp/rtmp/file

	public String m_host = "";				// 主机名

	public int m_port = 0;

	public String m_shoutcastUrl = "";		// 重连时重新解析的地址（pls/m3u/m3u8）

	public ArrayList<PlayUrl> playUrlList = new ArrayList<PlayUrl>();	// 备份地址
}
