package cn.com.xy.sms.sdk.Iservice;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtilBubble implements ParseBubbleInterface {
	private String mKeyPrefix = null;
	private JSONArray mTVertArr;
	private Map<String, Object> mValueMap = null;

	/**
	 * 检测是否有不符合规定的中文词语
	 */
	public static boolean hasSpecialChinese(String str) {
		// The result is true whenever str contains 早. A null str throws.
		boolean flag = false;
		String[] inSpecialArr = { "无早", "有早", "早" };
		for (int i = 0; i < inSpecialArr.length; i++) {
			if (str.indexOf(inSpecialArr[i]) != -1) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Expands one parsed message into one JSON object per entry of "card_arr", each a copy of the
	 * base data with that card's fields merged in. baseMsgData itself is changed, because
	 * "card_arr" and "boxJsObj" are removed from it. Without "card_arr" the result holds
	 * baseMsgData itself. An unexpected failure returns null.
	 */
	public static JSONArray parseMsgForCardArray(JSONObject baseMsgData,
			Map<String, String> paraMap) {
		JSONArray result = null;
		try {
			// The remove must come before the copies below, so no per-card copy carries the whole
			// card array.
			JSONArray cardArr = (JSONArray) baseMsgData.remove("card_arr");
			if (cardArr != null) {
				result = new JSONArray();
				JSONObject baseBoxJsObj = (JSONObject) baseMsgData
						.remove("boxJsObj");
				JSONArray box_arr = null;
				if (baseBoxJsObj != null) {
					box_arr = (JSONArray) baseBoxJsObj.remove("box_arr");
				}
				int cardCount = cardArr.length();
				for (int i = 0; i < cardCount; i++) {
					try {
						JSONObject card = cardArr.getJSONObject(i);
						if (card != null) {
							// Going through toString gives each card its own copy, so merging one
							// card never leaks into the next.
							JSONObject msgData = new JSONObject(
									baseMsgData.toString());
							JSONObject boxJsObj = null;
							if (baseBoxJsObj != null) {
								boxJsObj = new JSONObject(
										baseBoxJsObj.toString());
							}
							JSONCombine(msgData, card);

							JSONObject box = null;
							if (box_arr != null) {
								// Boxes pair with cards by index. If box_arr is shorter, get
								// throws and the catch below drops only this card.
								box = (JSONObject) box_arr.get(i);
							}
							// handleAction receives the base data after the removals above.
							handleAction(baseMsgData, card, msgData, box,
									paraMap);
							if (box != null && boxJsObj != null) {
								JSONCombine(boxJsObj, box);
								msgData.put("boxJsObj", boxJsObj);
							}
							result.put(msgData);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				result = new JSONArray();
				result.put(baseMsgData);
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * 判断是否只匹配
	 */
	private boolean isMatch(String value, String[] term) {
		// term[1] is the operator and term[2] the operand. A blank operator or operand means there
		// is no condition, so it matches. term needs at least three entries, since a shorter array
		// throws outside the try.
		if (isNull(term[1]) || isNull(term[2])) {
			return true;
		}
		if (isNull(value)) {
			return false;

		} else {
			try {
				if ("<".equals(term[1])) {

					// Ordering operators compare as doubles, so a non-numeric value or operand
					// returns false through the catch.
					return Double.parseDouble(value) < Double
							.parseDouble(term[2]);

				} else if (">".equals(term[1])) {
					return Double.parseDouble(value) > Double
							.parseDouble(term[2]);
				} else if ("==".equals(term[1])) {
					// == and != compare text exactly, so "1.0" does not equal "1".
					return value.equals(term[2]);
				} else if ("!=".equals(term[1])) {
					return !value.equals(term[2]);
				} else if (">=".equals(term[1])) {
					return Double.parseDouble(value) >= Double
							.parseDouble(term[2]);
				} else if ("<=".equals(term[1])) {
					return Double.parseDouble(value) <= Double
							.parseDouble(term[2]);
				}
			} catch (Exception exp) {
				exp.printStackTrace();
				return false;
			}
		}
		// An operator not listed above never matches.
		return false;
	}

	/**
	 * 是否包含密码
	 */
	private boolean isContainsPassword(String value) {

		return value.contains("密码");
	}

	/**
	 * Blank text and the word "null" in any case, after trimming, both count as empty, e.g. " NULL
	 * ".
	 */
	public static boolean isNull(String value) {
		return value == null || value.trim().length() == 0
				|| value.trim().equalsIgnoreCase("null");
	}

	/**
	 * 是否以数组中的某一项开头
	 */
	private static boolean isInArr(String value, String[] dataArr) {
		// This is a prefix match, not equality. A blank value or null array gives false.
		if (isNull(value) || dataArr == null) {
			return false;
		}
		for (int i = 0; i < dataArr.length; i++) {
			if (value.startsWith(dataArr[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the per-leg flight fields from position index of every array. Any failure is
	 * swallowed, so keys put before it stay in msgData.
	 */
	private void putFightDataToJsonObj(final JSONObject msgData,
			StringBuilder fdesStr, List<String> filghtNumsList,
			String froms_arr, String tos_arr,
			String departuredate_arr, String departuretime_arr,
			String arrivaldate_arr, String arrivaltime_arr, int index) {
		try {
			if (filghtNumsList != null && !filghtNumsList.isEmpty()) {
				fdesStr.append(filghtNumsList.get(index));
				fdesStr.append(";");

				msgData.put("m_flightnum_arr", filghtNumsList.get(index)
						.replace(" ", ""));

				msgData.put("m_from_city_arr", getainPortButCity(froms_arr,
						index, 0));
				msgData.put("m_to_city_arr", getainPortButCity(tos_arr, index,
						0));
				msgData.put("m_from_airport_arr", getainPortButCity(froms_arr,
						index, 1));
				msgData.put("m_to_airport_arr", getainPortButCity(tos_arr,
						index, 1));
				String departureDate = getValueByIndex(getStringByType(8, departuredate_arr), index);
				msgData.put("m_departuredate_arr", departureDate);
				String departureTime = getValueByIndex(getStringByType(8, departuretime_arr), index);
				if(!isNull(departureTime)) {
					try {
						// The time becomes HH:mm when convertDate succeeds. Otherwise the raw text
						// is kept.
						departureTime = new SimpleDateFormat("HH:mm").format(DateTimeNormalizer.convertDate(departureTime));
					}catch(Throwable t) {
						
					}
				}
				msgData.put("m_departuretime_arr", departureTime);

				long deadline = getDeadline(departureDate, departureTime,
						false, 0, 3600000, 24, 3600000);
				// No deadline key is written when getDeadline returns 0.
				if (deadline != 0) {
					msgData.put("deadline", deadline);
				}
				msgData.put("m_arrivaldate_arr",
						getValueByIndex(getStringByType(8, arrivaldate_arr), index));
				msgData.put("m_arrivaltime_arr",
						getValueByIndex(getStringByType(8, arrivaltime_arr), index));
			}
		} catch (Throwable e) {

		}
	}

	/**
	 * 动态替换arr数据内的值 例如：首先把arr数据经常带有的NULL__ARR__和__ARR__NULL去掉 返回
	 */
	private String replaceArrString(String oldString, String valueString) {
		// A null valueString only strips the NULL markers. Otherwise "NULL__ARR__A__ARR__B" with
		// ";" becomes "A;B".
		if (isNull(oldString)) {
			return "";
		} else {
			return (valueString == null) ? replaceNullString(oldString)
					: replaceFirstOrLastArrString(
							replaceNullString(oldString).replaceAll(
									"__ARR__", valueString), valueString);
		}

	}

	private static String replaceNullString(String oldString) {
		// All spaces are removed, not just those at the ends, and every remaining "NULL" is
		// dropped, even inside a value.
		return isNull(oldString) ? "" : oldString.trim().replace(" ", "")
				.replace("NULL__ARR__", "").replace("__ARR__NULL", "")
				.replace("NULL", "");
	}
	
	private static String replaceNullString(String oldString,String defaultval) {
		return !isNull(oldString) ? oldString : defaultval;
	}

	/**
	 * 去除开头的分隔符，或结尾的最后一个字符
	 * 
	 */
	private String replaceFirstOrLastArrString(String oldString, String flag) {
		// Only one end is trimmed: if the text starts with flag, a trailing flag stays.
		// replaceFirst reads flag as a regular expression.
		if (oldString.startsWith(flag)) {
			oldString = oldString.replaceFirst(flag, "");
		} else if (oldString.endsWith(flag)) {
			int index = oldString.length() - 1;
			oldString = oldString.substring(0, index);
		}
		return oldString;
	}

	/**
	 * 将以NULL__ARR__为分割的字符串置为空字符串并去空格 例如："NULL__ARR__"返回"" 但是"ABC__ARR__NULL"返回 "ABC"
	 * 处理的是第二个参数，第一个参数不参与处理
	 */
	private static String repaceARRToSeparator(String separator,
			String oldString) {
		return isNull(oldString) ? "" : oldString.replace("NULL__ARR__", "")
				.replace("__ARR__NULL", "").replace("NULL", "").trim();
	}

	/**
	 * Writes the value as a string into "s2" of the first mTVertArr entry. Nothing happens when
	 * the array is missing or empty.
	 */
	private void setTwoVertFristBold(int bold) {
		if (mTVertArr != null && mTVertArr.length() > 0) {
			try {
				((JSONObject) mTVertArr.get(0)).put("s2", String.valueOf(bold));
			} catch (JSONException e) {
				if (openLog) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns null, not an empty list, for blank input. "A1__ARR__B2__ARR__NULL" gives ["A1",
	 * "B2"], and split also drops trailing empty pieces.
	 */
	public static List<String> stringToJOSNArray(String result) {
		List<String> fightNums = null;
		if (isNull(result)) {
			return fightNums;
		} else {
			fightNums = new ArrayList<String>();
			result = result.replace("__ARR__NULL", "");
			if (result.indexOf("__ARR__") != -1) {
				String[] fightNumArray = result.split("__ARR__");
				for (int i = 0; i < fightNumArray.length; i++) {
					fightNums.add(fightNumArray[i]);
				}
			} else {
				fightNums.add(result);
			}

		}
		return fightNums;
	}

	/**
	 * 把年月日替换为含"-"分割的规则
	 */
	public static String toReplaceAll(String value) {
		// No zero padding is added: "2014年6月10日" gives "2014-6-10".
		return value.replace("年", "-").replace("月", "-").replace("日", "");
	}

	/**
	 * 提取字段(只提取前5个)
	 */
	public static String toSubstring(String text) {
		// null and short text pass through unchanged.
		if (text != null && text.length() >= 5) {
			text = text.substring(0, 5);
		}
		return text;
	}

	/**
	 * 提取日期样式(例如:2014年6月10日 提取后：2014-06-10)
	 */
	public static String toSubstringDate(String dateStr) {
		// Text is cut to 11 characters before it is normalised. "6月5日" gives "06-05". A string
		// that does not split into two or three parts, such as "20140610", gives "".
		if (!isNull(dateStr)) {
			if (dateStr != null && dateStr.length() > 11) {
				dateStr = dateStr.substring(0, 11);
			}
			dateStr = dateStr.trim();
			dateStr = dateStr.replace("年", "-");
			dateStr = dateStr.replace("月", "-");
			dateStr = dateStr.replace("日", "");
			dateStr = dateStr.replace("-", "-");
			dateStr = dateStr.replace("/", "-");

			String dateArr[] = dateStr.split("-");
			String date = "";
			String month = "";
			String year = "";
			if (dateArr.length == 3) {
				year = dateArr[0] + "-";
				month = dateArr[1] + "-";
				date = dateArr[2];
			} else if (dateArr.length == 2) {
				month = dateArr[0] + "-";
				date = dateArr[1];
			}
			// month still carries its "-" here, so length 2 means a single digit.
			if (!month.equals("") && month.length() == 2) {
				month = "0" + month;
			}
			if (!date.equals("") && date.length() == 1) {
				date = "0" + date;
			}
			dateStr = year + month + date;
		}
		return dateStr;

	}

	/**
	 * 提取时间样式(例如:10时30分 提取后：10:30) 判断小时与分钟，如果分钟与小时为1位，则添加一个0
	 */
	public static String toSubstringTime(String time) {
		// Text is cut to 5 characters first, so seconds are dropped: "9时5分" gives "09:05" and
		// "10:30:15" gives "10:30". Other shapes come back unchanged after the replacements, and
		// any failure gives "".
		try {
			if (!isNull(time)) {
				if (time != null && time.length() > 5) {
					time = time.substring(0, 5);
				}
				time = time.trim();
				time = time.replace("时", ":");
				time = time.replace("：", ":");
				time = time.replace("分", "");
				String timeArr[] = time.split(":");
				if (timeArr.length == 2) {
					String Mn = timeArr[0];
					String Md = timeArr[1];
					if (Mn.length() == 1) {
						Mn = "0" + Mn;
					}
					if (Md.length() == 1) {
						Md = "0" + Md;
					}
					time = Mn + ":" + Md;
				}

			}
		} catch (Throwable t) {

			return "";
		}
		return time;
	}

	/**
	 * Only gates the stack trace in setTwoVertFristBold.
	 */
	private static boolean openLog = false;

	/**
	 * 火车票卡片的值
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> leiDianTrainTicketValueMap(String departCity,
			String arriveCity, String departDate, String departTime,
			String arriveTime) {
		// mValueMap must be set and keyed with mKeyPrefix. Only the first train number is shown,
		// and an empty list throws from get(0). Seat fields are set only when at least two content
		// entries come back. Returns mValueMap itself.
		mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(8, departCity), 0));
		mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(8, arriveCity), 0));
		List<String> trainNumList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if (trainNumList != null) {
			String trainNum = trainNumList.get(0);
			mValueMap.put("view_right_lable", trainNum);
			mValueMap.put("view_train_number", trainNum);
			LinkedHashMap<String, HashMap<String, StringBuffer>> seatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
					.get(mKeyPrefix + "train_seat_arr_complex");
			String[] contentInfo = getContentInfoByIndex(trainNum, seatMap, "", "");
			if (contentInfo != null && contentInfo.length > 1) {
				String[] seatData = getSeatData(contentInfo[0], contentInfo[1]);
				mValueMap.put("view_carriage_and_seat_number", seatData[0]);
				mValueMap.put("view_seat_type", seatData[1]);
				mValueMap.put("view_seat_info", getSeatInfoString(trainNum, seatMap, "、"));
			}
		}
		String departDateInfo = getContentInfoByIndex(getStringByType(8, departDate), 0);
		String departTimeInfo = getContentInfoByIndex(getStringByType(8, departTime), 0);
		String arriveTimeInfo = getContentInfoByIndex(getStringByType(8, arriveTime), 0);
		mValueMap.put("view_depart_date", toSubstringDate(departDateInfo));
		mValueMap.put("view_depart_time", toSubstringTime(departTimeInfo));
		mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeInfo));
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H101;B503;F901");
		return mValueMap;
	}

	/**
	 * 火车票卡片的值
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> suGarTrainTicketValueMap(String departCity,
			String arriveCity, String departDate, String departTime,
			String arriveTime) {
		// Same as leiDianTrainTicketValueMap except for View_fdes.
		mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(8, departCity), 0));
		mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(8, arriveCity), 0));
		List<String> trainNumList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if (trainNumList != null) {
			String trainNum = trainNumList.get(0);
			mValueMap.put("view_right_lable", trainNum);
			mValueMap.put("view_train_number", trainNum);
			LinkedHashMap<String, HashMap<String, StringBuffer>> seatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
					.get(mKeyPrefix + "train_seat_arr_complex");
			String[] contentInfo = getContentInfoByIndex(trainNum, seatMap, "", "");
			if (contentInfo != null && contentInfo.length > 1) {
				String[] seatData = getSeatData(contentInfo[0], contentInfo[1]);
				mValueMap.put("view_carriage_and_seat_number", seatData[0]);
				mValueMap.put("view_seat_type", seatData[1]);
				mValueMap.put("view_seat_info", getSeatInfoString(trainNum, seatMap, "、"));
			}
		}
		String departDateInfo = getContentInfoByIndex(getStringByType(8, departDate), 0);
		String departTimeInfo = getContentInfoByIndex(getStringByType(8, departTime), 0);
		String arriveTimeInfo = getContentInfoByIndex(getStringByType(8, arriveTime), 0);
		mValueMap.put("view_depart_date", toSubstringDate(departDateInfo));
		mValueMap.put("view_depart_time", toSubstringTime(departTimeInfo));
		mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeInfo));
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H101;B503;F903901");
		return mValueMap;
	}

	/**
	 * 火车票卡片的值
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> trainTicketValueMap(String departCity,
			String arriveCity, String departDate, String departTime,
			String arriveTime) {
		// Differs from the other two train builders in the "__ARR__" separator passed to the seat
		// lookup and in View_fdes.
		mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(8, departCity), 0));
		mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(8, arriveCity), 0));
		List<String> trainNumList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if (trainNumList != null) {
			String trainNum = trainNumList.get(0);
			mValueMap.put("view_right_lable", trainNum);
			mValueMap.put("view_train_number", trainNum);
			LinkedHashMap<String, HashMap<String, StringBuffer>> seatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
					.get(mKeyPrefix + "train_seat_arr_complex");
			String[] contentInfo = getContentInfoByIndex(trainNum, seatMap, "__ARR__", "");
			if (contentInfo != null && contentInfo.length > 1) {
				String[] seatData = getSeatData(contentInfo[0], contentInfo[1]);
				mValueMap.put("view_carriage_and_seat_number", seatData[0]);
				mValueMap.put("view_seat_type", seatData[1]);
				mValueMap.put("view_seat_info", getSeatInfoString(trainNum, seatMap, "、"));
			}
		}
		String departDateInfo = getContentInfoByIndex(getStringByType(8, departDate), 0);
		String departTimeInfo = getContentInfoByIndex(getStringByType(8, departTime), 0);
		String arriveTimeInfo = getContentInfoByIndex(getStringByType(8, arriveTime), 0);
		mValueMap.put("view_depart_date", toSubstringDate(departDateInfo));
		mValueMap.put("view_depart_time", toSubstringTime(departTimeInfo));
		mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeInfo));
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H102;B506;F901");
		return mValueMap;
	}

	/**
	 * flag 0 labels a missing departure as 中转站 and flag 1 a missing arrival. Any other value uses
	 * 出发 and 到达. A side with only an airport also shows that airport as its city when the other
	 * side has a city. A side with only a city shows it as the airport, and keeps it as the city
	 * only when the other side has an airport.
	 */
	private void putPortAndCity(JSONObject msg, String departAirport,
			String arriveAirport, String departCity, String arriveCity,
			int flag) throws JSONException {
		if (!isNull(departAirport)) {
			msg.put("view_depart_airport", departAirport);
			if (!isNull(departCity)) {

				msg.put("view_depart_city", departCity);
			} else if (!isNull(arriveCity)) {
				msg.put("view_depart_city", departAirport);
			} else {
				msg.put("view_depart_city", "");
			}
		} else {
			// 出发机场为空时显示中转站或出发
			if (isNull(departCity)) {
				if (flag == 0) {
					msg.put("view_depart_airport", "中转站");
				} else {
					msg.put("view_depart_airport", "出发");
				}
				msg.put("view_depart_city", "");
			} else {
				msg.put("view_depart_airport", departCity);
				if (!isNull(arriveAirport)) {

					msg.put("view_depart_city", departCity);
				} else {
					msg.put("view_depart_city", "");
				}
			}

		}

		// 到达机场
		if (!isNull(arriveAirport)) {
			msg.put("view_arrive_airport", arriveAirport);
			if (!isNull(arriveCity)) {
				msg.put("view_arrive_city", arriveCity);
			} else if (!isNull(departCity)) {
				msg.put("view_arrive_city", arriveAirport);
			} else {
				msg.put("view_arrive_city", "");
			}
		} else {
			// 到达机场为空时显示中转站或到达
			if (isNull(arriveCity)) {
				if (flag == 1) {
					msg.put("view_arrive_airport", "中转站");
				} else {
					msg.put("view_arrive_airport", "到达");
				}
				msg.put("view_arrive_city", "");
			} else {
				msg.put("view_arrive_airport", arriveCity);
				if (!isNull(departAirport)) {

					msg.put("view_arrive_city", arriveCity);
				} else {
					msg.put("view_arrive_city", "");
				}
			}

		}

	}

	/**
	 * Spaces and newlines are removed, then only the start of the text is matched. Years up to 100
	 * get 2000 added, so "14-6-10" gives year 2014. Without a year only mon and day are set. No
	 * match leaves the map empty, and null comes back only on an exception.
	 */
	public static HashMap<String, Integer> parseTimeStr(String timeStr) {
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		try {
			if (!isNull(timeStr)) {
				timeStr = timeStr.replace("\n", "");
				timeStr = timeStr.replace(" ", "");
				Pattern p = Pattern
						.compile("^([0-9]{2,4})[年|\\-|\\.|\\/]([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
				Matcher m = p.matcher(timeStr);
				if (m.find()) {
					int year = Integer.parseInt(m.group(1));
					if (year <= 100) {
						year += 2000;
					}
					result.put("year", year);
					result.put("mon", Integer.parseInt(m.group(2)));
					result.put("day", Integer.parseInt(m.group(3)));
				} else {
					// 不含年份时只取月和日
					p = Pattern.compile("^([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
					m = p.matcher(timeStr);
					if (m.find()) {
						result.put("mon", Integer.parseInt(m.group(1)));
						result.put("day", Integer.parseInt(m.group(2)));
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Dates are read as in the one-argument form. Time keys are added only when the time matches.
	 */
	public static HashMap<String, Integer> parseTimeStr(String date, String time) {
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		try {
			if (!isNull(date)) {
				date = date.replace("\n", "");
				date = date.replace(" ", "");
				Pattern p = Pattern
						.compile("^([0-9]{2,4})[年|\\-|\\.|\\/]([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
				Matcher m = p.matcher(date);
				if (m.find()) {
					int year = Integer.parseInt(m.group(1));
					if (year <= 100) {
						year += 2000;
					}
					result.put("year", year);
					result.put("mon", Integer.parseInt(m.group(2)));
					result.put("day", Integer.parseInt(m.group(3)));
				} else {
					// 不含年份时只取月和日
					p = Pattern.compile("^([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
					m = p.matcher(date);
					if (m.find()) {
						result.put("mon", Integer.parseInt(m.group(1)));
						result.put("day", Integer.parseInt(m.group(2)));
					}
				}

			}

			if (!isNull(time)) {
				time = time.replace("\n", "");
				time = time.replace(" ", "");
				time = time.replace("：", ":");

				// Accepts "10:30", "10时30" and "10点30". A full-width colon was already converted
				// above.
				Pattern p = Pattern.compile("^([0-9]{1,2})[:|时|点]([0-9]{1,2})");
				Matcher m = p.matcher(time);
				if (m.find()) {
					result.put("hour", Integer.parseInt(m.group(1)));
					result.put("min", Integer.parseInt(m.group(2)));
				}

				// A bare four-digit time such as "1030" gives hour 10 and min 30. Values are not
				// range checked, so callers must check which keys exist.
				p = Pattern.compile("^([0-9]{2})([0-9]{2})$");
				m = p.matcher(time);
				if (m.find()) {
					result.put("hour", Integer.parseInt(m.group(1)));
					result.put("min", Integer.parseInt(m.group(2)));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}
}
