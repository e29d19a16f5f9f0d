/*
 * Fills objects from JSON like its parent. When the filled object is an ApiError whose hasError is
 * true, it throws UniformErrorException carrying that code and message instead of returning
 * normally.
 */
package com.zentezo.mmdistributessdk.sdk;

import com.android.json.stream.JsonObjectReader;
import com.google.gson.stream.JsonReader;

public class ErrorAwareJsonReader extends JsonObjectReader {

	public ErrorAwareJsonReader(JsonReader reader) {
		super(reader);
	}
	
	@Override
	public void readObject(Object obj) throws Exception {
		super.readObject(obj);
		if (obj instanceof ApiError) {
			ApiError error = (ApiError) obj;
			if (error.hasError()) {
				throw new UniformErrorException(error.code, error.message);
			}
		}
	}

}
