package cn.soltetro.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.protocol.PlayUrl;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.PlayEngineData;
import cn.soltetro.utils.PlayEngineManager;
import cn.soltetro.utils.PlaybackEngine;

import java.util.ArrayList;

/**
 * The library's player, one for the process. play starts an address (live stream, or an mp3 file
 * on demand); states reach every added handler on the main thread as message 1000 with arg1 1 and
 * the state in arg2 (other arg1 values carry information, see PlaybackEngine).
 */
public class PlayManager
{
	public static final int MSG_PLAY = PlaybackEngine.MSG_PLAY;

	// 播放状态
	public static final int STATE_CANNOT_PLAY = -101;
	public static final int STATE_IDLE = 0;
	public static final int STATE_CONNECTING = 1;
	public static final int STATE_CONNECTED = 2;
	public static final int STATE_NO_DATA = 3;
	public static final int STATE_PLAYING = 4;
	public static final int STATE_PAUSE = 8;
	public static final int STATE_BUFFER_START = 14;
	public static final int STATE_RECONNECT = 16;

	private final ArrayList<Handler> handlers = new ArrayList<Handler>();
	private PlayEngineManager engineManager;
	private PlaybackEngine engine;
	private int lastState = STATE_IDLE;
	private boolean buffering = false;
	private boolean stop = true;

	private PlayManager()
	{
	}

	public static synchronized PlayManager getInstance(Context context)
	{
		if (SolteTroApplication.playManager == null)
		{
			if (SolteTroApplication.instance == null && context != null)
			{
				SolteTroApplication.instance = context.getApplicationContext();
			}
			SolteTroApplication.playManager = new PlayManager();
		}
		return SolteTroApplication.playManager;
	}

	/** true while a play is under way and not paused, stopped or failed. */
	public static boolean isPlaying(int state)
	{
		return state > 0 && state != STATE_PAUSE;
	}

	/**
	 * Stops what plays and starts url. An http(s) address ending in .mp3, or a local file, plays on
	 * demand; anything else is a live stream. name and fmKey only name the station.
	 */
	public synchronized void play(String name, String url, String fmKey)
	{
		stopEngine();
		if (url == null || url.trim().length() == 0)
		{
			onState(STATE_CANNOT_PLAY);
			dispatch(1, STATE_CANNOT_PLAY, null);
			return;
		}
		url = url.trim();
		final PlaybackEngine playEngine = new PlaybackEngine();
		playEngine.handler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				// 只转发当前这次播放的消息
				synchronized (PlayManager.this)
				{
					if (playEngine != engine)
					{
						return;
					}
					if (msg.arg1 == 1)
					{
						onState(msg.arg2);
						if (msg.arg2 == STATE_PAUSE)
						{
							// 播放到结尾
							stopEngine();
						}
					}
				}
				dispatch(msg.arg1, msg.arg2, msg.obj);
			}
		};
		PlayEngineData data = new PlayEngineData();
		data.url_t = url;
		String path = url.toLowerCase();
		if (path.indexOf('?') > 0)
		{
			path = path.substring(0, path.indexOf('?'));
		}
		data.playType_t = CommUtils.isLocalFile(url) || (CommUtils.isHttpAddress(url) && path.endsWith(".mp3")) ? 1 : 2;
		PlayUrl playUrl = new PlayUrl();
		playUrl.url = url;
		data.playUrlList.add(playUrl);
		playEngine.playUrlList = data.playUrlList;
		engine = playEngine;
		engineManager = new PlayEngineManager(playEngine, data);
		stop = false;
		SolteTroApplication.lastUrl = url;
		engineManager.start();
	}

	public synchronized void pause()
	{
		if (engineManager != null && !stop)
		{
			engineManager.pause();
			onState(STATE_PAUSE);
			dispatch(1, STATE_PAUSE, null);
		}
	}

	public synchronized void resume()
	{
		if (engineManager != null && !stop)
		{
			engineManager.resume();
			onState(STATE_PLAYING);
			dispatch(1, STATE_PLAYING, null);
		}
	}

	public synchronized void stop()
	{
		boolean wasPlaying = !stop;
		stopEngine();
		if (wasPlaying)
		{
			onState(STATE_PAUSE);
			dispatch(1, STATE_PAUSE, null);
		}
	}

	public synchronized boolean isStop()
	{
		return stop;
	}

	public boolean isBuffering()
	{
		return buffering;
	}

	public int getLastState()
	{
		return lastState;
	}

	/** With sendState, the handler gets the last state at once. */
	public void addHandler(Handler handler, boolean sendState)
	{
		synchronized (handlers)
		{
			if (handler == null || handlers.contains(handler))
			{
				return;
			}
			handlers.add(handler);
		}
		if (sendState)
		{
			handler.obtainMessage(MSG_PLAY, 1, lastState).sendToTarget();
		}
	}

	public void removeHandler(Handler handler)
	{
		synchronized (handlers)
		{
			handlers.remove(handler);
		}
	}

	private void stopEngine()
	{
		if (engineManager != null)
		{
			engineManager.stop();
			engineManager = null;
		}
		engine = null;
		stop = true;
		buffering = false;
	}

	private void onState(int state)
	{
		lastState = state;
		if (state == STATE_CONNECTING || state == STATE_NO_DATA || state == STATE_BUFFER_START || state == STATE_RECONNECT)
		{
			buffering = true;
		}
		else if (state != STATE_CONNECTED)
		{
			buffering = false;
		}
		if (state == STATE_CANNOT_PLAY)
		{
			stopEngine();
		}
	}

	private void dispatch(int arg1, int arg2, Object obj)
	{
		ArrayList<Handler> targets;
		synchronized (handlers)
		{
			targets = new ArrayList<Handler>(handlers);
		}
		for (Handler h : targets)
		{
			h.obtainMessage(MSG_PLAY, arg1, arg2, obj).sendToTarget();
		}
	}
}
