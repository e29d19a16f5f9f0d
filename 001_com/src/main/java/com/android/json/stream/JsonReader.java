package com.android.json.stream;

import java.io.Reader;

/**
 * The streaming JSON reader of the SDK: Gson's reader under the name its callers use.
 */
public class JsonReader extends com.google.gson.stream.JsonReader {

	public JsonReader(Reader in) {
		super(in);
	}
}
