package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * rtmp直播：握手, connect, createStream, play, then the audio messages (mp3, or aac with its
 * sample rate and channels from the sequence header) go to the cache. The address is
 * rtmp://host[:port]/app/stream. Return values as HttpProtocolThread.runTask.
 */
public class RtmpProtocolThread
{
	private static final int TimeOut = 15000;
	private static final int HandshakeSize = 1536;

	public static int runTask(PlaybackEngine playbackEngine, PlayEngineData data, DataSupportLiveThread thread)
	{
		Socket socket = new Socket();
		try
		{
			String path = data.url_t.substring(data.url_t.indexOf("://") + 3);
			path = path.indexOf('/') >= 0 ? path.substring(path.indexOf('/') + 1) : "";
			int slash = path.indexOf('/');
			if (slash <= 0)
			{
				return -2;
			}
			String app = path.substring(0, slash);
			String stream = path.substring(slash + 1);

			socket.connect(new InetSocketAddress(data.m_host, data.m_port), TimeOut);
			socket.setSoTimeout(TimeOut);
			Reader in = new Reader(new DataInputStream(socket.getInputStream()));
			OutputStream out = socket.getOutputStream();

			// 握手：C0 C1，读 S0 S1 S2，回 C2
			byte[] c1 = new byte[HandshakeSize];
			new Random().nextBytes(c1);
			for (int i = 0; i < 8; i++)
			{
				c1[i] = 0;
			}
			out.write(3);
			out.write(c1);
			out.flush();
			byte[] s1 = new byte[HandshakeSize];
			in.in.readUnsignedByte();
			in.in.readFully(s1);
			in.in.readFully(new byte[HandshakeSize]);
			out.write(s1);

			Map<String, Object> args = new HashMap<String, Object>();
			args.put("app", app);
			args.put("flashVer", "LNX 9,0,124,2");
			args.put("tcUrl", "rtmp://" + data.m_host + ":" + data.m_port + "/" + app);
			args.put("audioCodecs", 3191.0);
			command(out, 3, 0, "connect", 1, args);
			if (await(in, out, 1) == null)
			{
				return -1;
			}
			command(out, 3, 0, "createStream", 2, null);
			List<Object> created = await(in, out, 2);
			if (created == null || created.size() < 4 || !(created.get(3) instanceof Double))
			{
				return -1;
			}
			int streamId = ((Double) created.get(3)).intValue();
			command(out, 8, streamId, "play", 0, null, stream);
			playbackEngine.SendPlayState(2);

			boolean typeKnown = false;
			while (!thread.isStop())
			{
				Message msg = in.next(out);
				if (msg.type == 20 && msg.body.length > 0)
				{
					List<Object> values = amf(msg.body);
					if ("onStatus".equals(values.get(0)) && values.toString().contains("StreamNotFound"))
					{
						return -2;
					}
				}
				if (msg.type != 8 || msg.body.length < 2)
				{
					continue;
				}
				int format = (msg.body[0] >> 4) & 0xf;
				int start = 1;
				if (format == 10)
				{
					if (msg.body[1] == 0 && msg.body.length >= 4)
					{
						// AAC sequence header: object type 5 bits, sample rate index 4, channels 4
						playbackEngine.aacSample_Index = ((msg.body[2] & 0x07) << 1) | ((msg.body[3] >> 7) & 1);
						playbackEngine.nChannels_decoder = (msg.body[3] >> 3) & 0xf;
						continue;
					}
					start = 2;
				}
				else if (format != 2)
				{
					return -2;
				}
				if (!typeKnown)
				{
					thread.notifyHaveDataType(format == 10 ? PlayEngineManager.DATA_AAC : PlayEngineManager.DATA_MP3);
					typeKnown = true;
				}
				AudioBuffer hd = new AudioBuffer();
				hd.data = new byte[msg.body.length - start];
				System.arraycopy(msg.body, start, hd.data, 0, hd.data.length);
				HttpProtocolThread.addPayload(playbackEngine, thread, hd);
			}
			return 0;
		}
		catch (IOException e)
		{
			LogUtils.PST(e);
			return -1;
		}
		finally
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/** Reads until the _result (or _error, giving null) of transaction id. */
	private static List<Object> await(Reader in, OutputStream out, int id) throws IOException
	{
		while (true)
		{
			Message msg = in.next(out);
			if (msg.type != 20)
			{
				continue;
			}
			List<Object> values = amf(msg.body);
			if (values.size() > 1 && values.get(1) instanceof Double && ((Double) values.get(1)).intValue() == id)
			{
				return "_result".equals(values.get(0)) ? values : null;
			}
		}
	}

	private static void command(OutputStream out, int csid, int streamId, String name, int id, Map<String, Object> obj,
			Object... more) throws IOException
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream amf = new DataOutputStream(body);
		writeAmf(amf, name);
		writeAmf(amf, (double) id);
		writeAmf(amf, obj);
		for (Object o : more)
		{
			writeAmf(amf, o);
		}
		send(out, csid, 20, streamId, body.toByteArray());
	}

	// 以128字节分块发送一条消息
	private static void send(OutputStream out, int csid, int type, int streamId, byte[] body) throws IOException
	{
		DataOutputStream o = new DataOutputStream(out);
		o.writeByte(csid);
		o.writeByte(0);
		o.writeShort(0);
		o.writeByte(body.length >> 16);
		o.writeShort(body.length & 0xffff);
		o.writeByte(type);
		o.writeInt(Integer.reverseBytes(streamId));
		for (int off = 0; off < body.length; off += 128)
		{
			if (off > 0)
			{
				o.writeByte(0xc0 | csid);
			}
			o.write(body, off, Math.min(128, body.length - off));
		}
		o.flush();
	}

	private static void writeAmf(DataOutputStream o, Object v) throws IOException
	{
		if (v instanceof Double)
		{
			o.writeByte(0);
			o.writeDouble((Double) v);
		}
		else if (v instanceof String)
		{
			byte[] b = ((String) v).getBytes("UTF-8");
			o.writeByte(2);
			o.writeShort(b.length);
			o.write(b);
		}
		else if (v instanceof Map)
		{
			o.writeByte(3);
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
			{
				byte[] k = ((String) e.getKey()).getBytes("UTF-8");
				o.writeShort(k.length);
				o.write(k);
				writeAmf(o, e.getValue());
			}
			o.writeShort(0);
			o.writeByte(9);
		}
		else
		{
			o.writeByte(5);
		}
	}

	private static List<Object> amf(byte[] body) throws IOException
	{
		DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
		List<Object> values = new ArrayList<Object>();
		while (in.available() > 0)
		{
			values.add(readAmf(in, in.readUnsignedByte()));
		}
		return values;
	}

	private static Object readAmf(DataInputStream in, int type) throws IOException
	{
		switch (type)
		{
		case 0:
			return in.readDouble();
		case 1:
			return in.readUnsignedByte() != 0;
		case 2:
			return in.readUTF();
		case 8:
			in.readInt();
		case 3:
			Map<String, Object> map = new HashMap<String, Object>();
			for (String key; (key = in.readUTF()).length() > 0 || in.readUnsignedByte() != 9;)
			{
				map.put(key, readAmf(in, in.readUnsignedByte()));
			}
			return map;
		default:
			return null;
		}
	}

	private static class Message
	{
		int type;
		byte[] body;
	}

	/** Chunk stream reader: joins chunks into messages and answers the protocol's control messages. */
	private static class Reader
	{
		final DataInputStream in;
		int chunkSize = 128;
		long received = 0, acknowledged = 0, window = 2500000;
		final Map<Integer, int[]> headers = new HashMap<Integer, int[]>();		// {length, type}
		final Map<Integer, ByteArrayOutputStream> partial = new HashMap<Integer, ByteArrayOutputStream>();

		Reader(DataInputStream in)
		{
			this.in = in;
		}

		Message next(OutputStream out) throws IOException
		{
			while (true)
			{
				int b = in.readUnsignedByte();
				int fmt = b >> 6, csid = b & 0x3f;
				if (csid == 0)
				{
					csid = 64 + in.readUnsignedByte();
				}
				else if (csid == 1)
				{
					csid = 64 + in.readUnsignedByte() + 256 * in.readUnsignedByte();
				}
				int[] h = headers.get(csid);
				if (h == null)
				{
					h = new int[2];
					headers.put(csid, h);
				}
				if (fmt <= 2)
				{
					int timestamp = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
					if (fmt <= 1)
					{
						h[0] = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
						h[1] = in.readUnsignedByte();
						if (fmt == 0)
						{
							in.readInt();
						}
					}
					if (timestamp == 0xffffff)
					{
						in.readInt();
					}
				}
				ByteArrayOutputStream body = partial.get(csid);
				if (body == null)
				{
					body = new ByteArrayOutputStream();
					partial.put(csid, body);
				}
				byte[] chunk = new byte[Math.min(chunkSize, h[0] - body.size())];
				in.readFully(chunk);
				body.write(chunk);
				received += chunk.length;
				if (received - acknowledged >= window / 2)
				{
					acknowledged = received;
					send(out, 2, 3, 0, new byte[] {(byte) (received >> 24), (byte) (received >> 16), (byte) (received >> 8), (byte) received});
				}
				if (body.size() < h[0])
				{
					continue;
				}
				Message msg = new Message();
				msg.type = h[1];
				msg.body = body.toByteArray();
				body.reset();
				DataInputStream m = new DataInputStream(new java.io.ByteArrayInputStream(msg.body));
				if (msg.type == 1 && msg.body.length >= 4)
				{
					chunkSize = m.readInt();
				}
				else if (msg.type == 5 && msg.body.length >= 4)
				{
					window = m.readInt();
				}
				else if (msg.type == 4 && msg.body.length >= 6 && m.readShort() == 6)
				{
					// ping → pong
					byte[] pong = msg.body.clone();
					pong[1] = 7;
					send(out, 2, 4, 0, pong);
				}
				return msg;
			}
		}
	}
}
