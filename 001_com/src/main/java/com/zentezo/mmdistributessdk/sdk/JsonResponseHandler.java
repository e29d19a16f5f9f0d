/*
 * Turns an HTTP response body, or a cached stream when no response is given, into a JSON reader
 * for subclasses, and can write the raw body to a cache file. doParse checks the status and
 * reports non-200 responses through onError, preferring a Pps-Code header on 403. It unwraps gzip
 * or WBXML bodies, then copies the stream into a byte buffer while the subclass's parseResponse
 * reads it through ErrorAwareJsonReader. If parseResponse returns true, a context is set and the
 * response has a positive cache time, the buffered bytes go to a temporary .json file under the
 * storage cache path. cancel sets keepCache, which makes the finally block delete any file just
 * written.
 */
package com.zentezo.mmdistributessdk.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.json.stream.JsonObjectReader;
import com.google.gson.stream.JsonReader;
import com.zentezo.mmupdatesdk.net.UrlSchemes;
import com.zentezo.mmupdatesdk.urlloader.ResponseParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.protocol.HTTP;

import elmero.util.LogUtil2;
import elmero.util.StoragePaths;

public abstract class JsonResponseHandler extends ResponseParser {
	/**
	 * When null, the cache-writing step is skipped.
	 */
	private Context context;

	/**
	 * 按需解析
	 * @param r 无可用数据时为null
	 * @param reason 失败原因
	 * @param fromcache 数据是否来自缓存
	 * @return true：解析成功，允许缓存结果
	 * @throws UniformErrorException
	 */
	protected abstract boolean parseResponse (JsonObjectReader r, String reason, boolean fromcache) throws UniformErrorException;
	
	private static final String PPS_CODE_HEADER = "Pps-Code";

	/**
	 * HTTP status of the last parsed response; reset and cancel set it back to 0, and it stays 0
	 * when no response is given.
	 */
	protected int statusCode;
	/**
	 * 为true时不保留缓存文件
	 */
	protected boolean keepCache = false;
	
	/**
	 * For anonymous subclasses getSimpleName returns an empty string, so their log tag is empty.
	 */
	protected String logTag = getClass().getSimpleName();
	
	public JsonResponseHandler(Context ctx){
		context = ctx;
	}
	
	@Override
	public void reset() {
		super.reset();
		statusCode = 0;
		keepCache = false;
	}

	@Override
	public void cancel() {
		super.cancel();
		statusCode = 0;
		keepCache = true;
	}
	
	/**
	 * A null httpresp means the stream comes from the cache (fromcache) or that nothing is
	 * available.
	 */
	@Override
	public void doParse(String originUrl, HttpResponse httpresp,
			InputStream is, String postData) {
		String reason = null;
		boolean fromcache = false;
		boolean newis = false;
		long cachetime = 0;
		if (httpresp != null) {
		    StatusLine statusLine = httpresp.getStatusLine();
		    if (LogUtil2.DEBUG) {
		    	LogUtil2.debug(logTag, "doParse url=" + originUrl + " , " + "start to print header ");
		    	LogUtil2.printHeaders(logTag, "JsonResp ", httpresp.getAllHeaders());
		    	LogUtil2.debug(logTag, "doParse url=" + originUrl + " , " + "end to print header.");
		    }
		    
		    // Failure branch: no body, no status line, or a status other than 200.
		    if (is == null || statusLine == null || statusLine.getStatusCode() != HttpStatus.SC_OK) {
		    	if (statusLine != null) {
		    		int httpcode = statusLine.getStatusCode();
			    	// On 403 the last Pps-Code header value becomes the error code, and the first
			    	// is only logged; a non-numeric value makes parseInt throw out of doParse.
			    	if (httpcode == HttpStatus.SC_FORBIDDEN) {
			    		Header ppsCode1 = httpresp.getFirstHeader(PPS_CODE_HEADER);
			    		Header ppsCode2 = httpresp.getLastHeader(PPS_CODE_HEADER);
			    		String firstPpsCode = null;
			    		String lastPpsCode = null;
			    		if (ppsCode1 != null) {
			    			firstPpsCode = ppsCode1.getValue();
			    		}
			    		if (ppsCode2 != null) {
			    			lastPpsCode = ppsCode2.getValue();
			    		}
			    		if (LogUtil2.DEBUG) {
			    			LogUtil2.info(logTag, "ppscode1 = " + firstPpsCode + ", ppscode2 = " + lastPpsCode);
			    		}
			    		if (!TextUtils.isEmpty(lastPpsCode)) {
				    		onError(Integer.parseInt(lastPpsCode), statusLine.getReasonPhrase(), Log.getStackTraceString(new Exception("json")));
			    		} else {
			    			onError(statusLine.getStatusCode(), statusLine.getReasonPhrase(), Log.getStackTraceString(new Exception("json")));
			    		}
			    	} else {
			    		onError(statusLine.getStatusCode(), statusLine.getReasonPhrase(), Log.getStackTraceString(new Exception("json")));
			    	}
		    	}
		    	
		    	// A null error message stays null; only an empty one is replaced with the fixed
		    	// text.
		    	if (is == null) {
			    	reason = getErrorMessage();
			    	if (reason != null && reason.length() == 0) {
			    		reason = "InputStream is null";
			    	}
			    } else {
			    	if (statusLine == null) {
			    		reason = "Http StatusLine is null";
			    	} else {
			    		reason = "Http Status=" + statusLine.getReasonPhrase();
			    	}   	
			    }
		    	if (LogUtil2.DEBUG) {
	    			LogUtil2.error(logTag, "doParse fail,url=" + originUrl + ",reason=" + reason);
	    		}
		    } else {
				// A cache time of zero or less means the body will not be written to the cache.
				cachetime = UrlSchemes.getCacheTime(httpresp);
				Header header = httpresp
						.getFirstHeader(HTTP.CONTENT_ENCODING);
				String contentEncoding = header != null ? header
						.getValue() : "";
				header = httpresp.getFirstHeader(HTTP.CONTENT_TYPE);
				String contentType = header != null ? header.getValue()
						: "";

				// Matches "gzip" anywhere in the header value; gzip takes precedence over the
				// WBXML content type.
				if (contentEncoding.lastIndexOf("gzip") > -1) {
					try {
						is = new GZIPInputStream(is);
						newis = true;
					} catch (IOException e) {
						e.printStackTrace();
						reason = e.getMessage();
					}
				} else if (contentType
						.lastIndexOf("application/vnd.wap.wmlc") > -1) {
					try {
						is = new org.wap.wbxml.WbxmlInputStream(is);
						newis = true;
					} catch (Exception e) {
						e.printStackTrace();
						reason = e.getMessage();
					}
				}
		    }
		} else {
	    	if (is == null) {
		    	reason = getErrorMessage();
		    	if (reason != null && reason.length() == 0) {
		    		reason = "InputStream is null";
		    	}
		    } else {
		    	// A stream with no response is treated as a cache read, so it is neither copied
		    	// nor cached again.
		    	fromcache = true;
		    }
		}
		
		JsonReader jsonReader = null;
		File cachefile = null;
		ByteArrayOutputStream baos = null;
		boolean cachesucc = false;
		
		// Also reached for non-200 responses that carry a body, so parseResponse can receive both
		// a reader and a reason.
		if (is != null) {
			try {
				if (!fromcache) {
					// Every byte the JSON reader consumes is also written to baos, which later
					// holds the body for the cache file.
					baos = new ByteArrayOutputStream();
					final ByteArrayOutputStream copy = baos;
					is = new FilterInputStream(is) {
						@Override
						public int read() throws IOException {
							int b = super.read();
							// read() returns -1 at end of stream, so only real bytes are copied.
							if (b >= 0) {
								copy.write(b);
							}
							return b;
						}

						@Override
						public int read(byte[] buf, int off, int len) throws IOException {
							int n = super.read(buf, off, len);
							if (n > 0) {
								copy.write(buf, off, n);
							}
							return n;
						}
					};
					// Marks the wrapper as owned here so that the finally block closes it.
					newis = true;
				}
				// Decodes as UTF-8; lenient mode accepts JSON that strict parsing would reject.
				jsonReader = new JsonReader(new InputStreamReader(is, "UTF-8"));
				jsonReader.setLenient(true);
			} catch (Exception e) {
				reason = e.getMessage();
			}
		}
		ByteArrayInputStream bais = null;
		try {
			if (httpresp != null && httpresp.getStatusLine() != null) {
				// Set before parseResponse so subclasses can read it while parsing.
				statusCode = httpresp.getStatusLine().getStatusCode();
			}
			boolean result = false;
			JsonObjectReader eaur = null;
			if (jsonReader != null) {
				eaur = new ErrorAwareJsonReader(jsonReader);
			}
			// Exceptions from parseResponse, including UniformErrorException raised for ApiError,
			// are only printed; result stays false, so nothing is cached.
			try {
				result = parseResponse(eaur, reason, fromcache);
			} catch (UniformErrorException e2) {
				e2.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			if (baos != null) {
				UrlSchemes.consumeStream(is);
				bais = new ByteArrayInputStream(baos.toByteArray());
				// Marks position 0 so that reset() below rewinds to the start after the file
				// write.
				bais.mark(0);

				if (result && context != null && cachetime > 0) {
					String cachefilepath = getCachePath();
					if (cachefilepath != null) {
						File dir = new File(cachefilepath);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						try {
							// Class-wide lock around temp-file creation. The prefix is "asp" plus
							// the thread id in hex; for example, thread 26 gives "asp1a", and
							// createTempFile adds its own unique part before ".json".
							synchronized (JsonResponseHandler.class) {
								long threadId = Thread.currentThread().getId();
								String prefix = "asp" + Long.toHexString(threadId);
								cachefile = File.createTempFile(prefix, ".json", dir);
							}
							
							UrlSchemes.writeToFile(bais, cachefile);
							// Set only after the write finishes; a file left after a failed write
							// is deleted in the finally block.
							cachesucc = true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				bais.reset();
				bais.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bais != null) {
				try {
					bais.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				bais = null;
			}

			if (jsonReader != null) {
				try {
					jsonReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				jsonReader = null;
			}

			// Closes only streams this method wrapped, and closing a wrapper also closes the
			// stream beneath it. An unwrapped stream passed in by the caller is left open.
			if (newis) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is = null;
			}

			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				baos = null;
			}

			// Deletes the new cache file when cancel has set keepCache or when the write did not
			// finish.
			if ((keepCache || !cachesucc) && cachefile != null) {
				cachefile.delete();
			}
		}
	}

	/**
	 * Storage cache directory with a trailing separator; being protected, subclasses can override
	 * it to cache elsewhere.
	 */
	protected String getCachePath() {
		String path = StoragePaths.getInstance().getCachePath();
		return path + File.separator;
	}
}
