package cn.com.xy.sms.sdk.Iservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

	private static boolean openLog = false;
	private static MyJSONObject mNoReturn = new MyJSONObject();
	private JSONArray mHorizArr;
	private Map<String, Object> mValueMap = null;
	private String mKeyPrefix = null;

    public static String regex = "^~(.+)~"; 
	
    private String getGroupData(String soureText) {
    	String splitStr = null;
        StringBuffer sbf = new StringBuffer();
        JSONObject matsJson = new JSONObject();
        JSONObject groupJson = new JSONObject();
        String text = soureText.trim();
        
        boolean isMust = !text.endsWith("*"); //不是以*号结束
        String newText = getMatchStringData(text, regex);
        if(isNull(newText)){
        	return sbf.append(text).toString();
	    }
        int logicConjunction = 0;
        String[] orTextArray = newText.split("或");
        label_out_or_flag:
        for (String text2 : orTextArray) {
        	//特殊标记查找，直接返回
        	if(text2.startsWith("#") && text2.endsWith("#")){
        		String fbText = text2.replace("#", "");
        		sbf.append(fbText);
        		break;
        	}
        	String text3 = getMatchStringData(text2, "^【(.+)】");
            if (text3.indexOf("&") != -1) {
                // 包含与运算
                logicConjunction = 1;
                splitStr = "&";
            } else if (text3.indexOf("|") != -1) {
                // 包含或运算
                logicConjunction = 2;
                splitStr = "\\|";
            }
            String[] splitKeyArr = null;
            if (logicConjunction == 0) {
                splitKeyArr = new String[1];
                splitKeyArr[0] = text3;
            } else {
                splitKeyArr = text3.split(splitStr);
            }
            int splitKeyLength = splitKeyArr.length;
            // The buffer is cleared for each "或" alternative, so only the alternative that stops
            // the outer loop with a non-empty result survives.
            sbf = sbf.delete(0, sbf.length());
            label_out_flag:
            for (int i = 0; i < splitKeyLength; i++) {
            	String splitKey = splitKeyArr[i];
                //优先处理特殊标记 #特殊标记#[首部]非空 [尾部]#特殊标记#
                String[] filterArr = getMatchStringDataArr(splitKey, "^(?:#(.+?)#)?(.+?)(?:#(.+)#)?$");// $1#head#$2
                                                                                                        // body$3#小尾巴#
                if (!isNull(filterArr[1])) {
                    splitKey = filterArr[1];
                }

                // key=value
                String[] keyToValue = getMatchStringDataArr(splitKey, "^(.*?)(?<!=|>|<|!)(=(?!=))(.+)$");
                if (!isNull(keyToValue[0])) {
                	splitKey = keyToValue[0];
                }
                boolean isExpressionEquals = "=".equals(keyToValue[1]); //得到等于号
                String[] matcherExpressionArr = getMatchStringDataArr(splitKey, "^(.*?)([<>]=?|[!=]=)(.+)$");
                
                if (!isNull(matcherExpressionArr[0])) {
                    splitKey = matcherExpressionArr[0];
                }

                //判断是否有括号包裹的格式说明
                String hasPZF = getMatchStringData(splitKey, "\\(\\^?(.+)\\)");
                if(!isNull(hasPZF)) {
                    //去除括号部分
                	splitKey = splitKey.replace("(" + hasPZF + ")", "");
                }
                
                // Every lookup key carries mKeyPrefix, so the prefix and mValueMap must be set
                // before parsing.
                Object tmpval = mValueMap.get(mKeyPrefix + splitKey);
                // Under "&" one missing value empties the whole result and abandons this
                // alternative. Under "|" or a single key, a missing value still goes on to
                // formatting and matching.
                if (null == tmpval && logicConjunction == 1) {
                    //如果是与运算，但是其中有一个值找不到则清空结果
                    sbf.delete(0, sbf.length());
                    break;
                }
                
                //日期，时间 额外处理
                String curValue = formateValue(splitKey, hasPZF, tmpval);

                //逻辑表达式判断
                boolean expressionResult = isMatch(curValue, matcherExpressionArr);
                if (!expressionResult) {
                    if (logicConjunction == 1) {
                        //有则是与，没有则是或
                        sbf.delete(0, sbf.length());
                        break;
                    }
                    continue label_out_flag;
                } else {
                    // In the "key=value" form a matched key yields the literal text after "=", not
                    // the stored value. An empty stored value yields "".
                    if (isExpressionEquals) {
                        //等于特殊处理 直接返回值
                    	if(isNull(curValue)) {
                    		curValue = ""; //等于号特殊处理
                    	} else {
                    		curValue = keyToValue[2];
                    	}
                    }
                }
                // The head and tail segments captured by the #...# pattern are wrapped around the
                // value.
                sbf.append(filterArr[0] + curValue + filterArr[2]);
                if (sbf.length() > 0 && logicConjunction == 2) {
                    //或运算 则只需要有一个正确就行
                    break label_out_flag;
                }
            }
            if(sbf.length() > 0 ) {
                //或运算 则只需要有一个正确就行
                break label_out_or_flag;
            }
        }
        // Returns null only when every alternative failed and the text has no trailing "*". With
        // "*" the same failure yields an empty string.
        if(sbf.length() == 0 && isMust) {
        	return null; //都匹配失败
        }
        return sbf.toString();
    }
    
    /**
     * Empty input or empty content returns the shared static mNoReturn, so callers must not modify
     * it.
     */
    private MyJSONObject getJSONItem(int rcsValue, String title, String... params) {
        if (null == params || params.length < 1) {
            return mNoReturn;
        }
        String content = "";
        // Type 8 takes params[0] as is. Other types go through getStringByType.
        if (rcsValue == 8) {
            content = params[0];
        } else {
            content = getStringByType(rcsValue, params);
        }
        if (isNull(content)) {
            return mNoReturn;
        }
        //返回值
        MyJSONObject json = new MyJSONObject();
        try {
	        json.json.put("t1", title);
	        json.json.put("t2", content);
        } catch (JSONException e) {
        	if (openLog) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static JSONObject getJosn(JSONObject json, String title, String type, JSONArray jsonArray) {
        if (isNull(title) || null == jsonArray) {
            return null;
        }
        try {
            // Spaces are stripped from the title before it is used as a key. The passed-in json is
            // modified and returned.
            title = title.replace(" ", "");
            json.put(title, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    
	public static List<String> getList(String param) {
		List<String> t = null;
		try {
			if (!isNull(param)) {
				// Splitting on "__ARR__" drops empty and "NULL" (any case) entries, so
				// "a__ARR__NULL__ARR__b" gives [a, b]. The result is never null.
				List<String> temp = Arrays.asList(param.split("__ARR__"));
				t = new ArrayList<String>();
				if (null != temp && !temp.isEmpty()) {
					for (int i = 0; i < temp.size(); i++) {
						String s = temp.get(i);
						if (!isNull(s) && !s.equalsIgnoreCase("NULL")) {
							t.add(s);
						}
					}
				}
			} else {
				t = new ArrayList<String>();
			}
		} catch (Exception e) {
			if (openLog) {
				e.printStackTrace();
			}
			t = new ArrayList<String>();
		}
		return t;
	}

	private String getListValueByIndex(List<String> temp, int index) {
		// Returns null for a null list or an index past the end.
		if (null == temp || temp.size() <= index) {
			return null;
		}
		return temp.get(index);
	}

	public static void getMaxDateTime(String dstr, String tstr, long now,
			StringBuilder sb, StringBuilder sb0) {
		String[] dstrs = null;
		if (isNull(dstr) || (dstrs = dstr.split(",")) == null
				|| dstrs.length == 0) {
			return;
		}
		String[] tstrs = null;
		if (!isNull(tstr)) {
			tstrs = tstr.split(",");

			if (dstrs.length == 1 && tstrs != null && tstrs.length > 1) {
				int msi = 0;
				// Times are compared as strings, so "21:00" beats "08:15". With one date and
				// several times, that date is paired with the greatest time.
				for (int i = 1; i < tstrs.length; i++) {
					if (tstrs[i]
							.compareTo(tstrs[msi]) > 0) {
						msi = i;
					}
				}
				sb.append(dstrs[0]);
				sb0.append(tstrs[msi]);
				return;
			}
		}
		String[] df = null;
		// Date and time are joined per index only when both lists have the same length. Otherwise
		// the dates are ranked alone.
		if (tstrs != null && dstrs.length == tstrs.length) {
			df = new String[dstrs.length];
			for (int i = 0; i < dstrs.length; i++) {
				
				df[i] = new StringBuilder(dstrs[i]).append(tstrs[i]).toString();
			}
		} else {
			df = dstrs;
		}
		int maxs = 0;
		Date nowDate = new Date(now);
		long ms = DateTimeNormalizer.convertDateLong(
				df[0], nowDate, true, false, true);
		for (int i = 1; i < df.length; i++) {
			long tms = DateTimeNormalizer.convertDateLong(
					df[i], nowDate, true, false, true);
			// A strict ">" keeps the earliest index on ties. Results are appended to sb and sb0,
			// which are not cleared first.
			if (tms > ms) {
				ms = tms;
				maxs = i;
			}
		}
		sb.append(dstrs[maxs]);
		// The time is appended only when the winning index exists in the time list.
		if (tstrs != null && maxs < tstrs.length) {
			sb0.append(tstrs[maxs]);
		}
	}

	private void getMettingValue(String smsContent) {
		if (!isNull(smsContent)) {
			Object mactchs_id = mValueMap.get("mactchs_id");
			// Applies only to this match id and only when exactly one horizontal item exists.
			// mHorizArr must be non-null here.
			if ("99999999".equals(mactchs_id)) {
				if (mHorizArr.length() == 1) {
					mValueMap.put("view_title_name", "通知");
					mValueMap.put("view_sms_content", smsContent);
				}
			}
		}
	}

	private static String getMoney(String curValues, String keys,
			String keyValues, String expValues) {
		String v = "";
		String values = curValues;
		try {
			if (isNull(keyValues)) {
				return v;
			}
			StringBuffer sb = new StringBuffer();
			String[] key = keys.split("__ARR__");
			String[] vs = keyValues.split("__ARR__");
			String[] exp = expValues.split("__ARR__");
			String v0 = "";
			String lk = "";
			for (int i = 0; i < vs.length; i++) {
				String mvalue = vs[i];
				if (isNull(mvalue)) {
					continue;
				}

				StringBuffer sb0 = new StringBuffer();
				// rmb
				if (key.length > i && !isNull(key[i])) {
					lk = key[i].trim();

					// The "." delimiters make only whole tokens match. "rmb" matches, "rm" does
					// not.
					if (".人民币.rmb.RMB.￥.cny.CNY.".indexOf("." + lk + ".") != -1) {
						v0 = "元";
					} else if (".美元.美金.usd.USD.$.外币.".indexOf("." + lk + ".") != -1) {
						v0 = "美元";
					}
				} else if (exp.length > i && !isNull(exp[i])) {
					v0 = exp[i];
				} else {
					v0 = "元";
				}

				// 处理两种情况、1.mvalue 本身带有单位;2.mvalue与单位乱序，不带有单位;
				// mvalue+单位的时候直接返回
				boolean isInto = false; // 是否进入循环;
				int size = MONEY_TEXT_ARRAY.length;
				for (int j = 0; j < size; j++) {
					String textMoney = MONEY_TEXT_ARRAY[j];
					if (mvalue.contains(textMoney)) {
						isInto = true;
						break;
					}
				}

				if (isInto) {

					// 含有数字并且不含有元字，并且不是中文数字
					// 这样规避 不是中文数字，不含元字，不含数字，返回的钱全都带单位元字的情况
					// 同时也规避 不含元字，不是中文数字,含有数字的情况
					if (!hasDigit(mvalue) || mvalue.indexOf("元") != -1 || hasSpecialChinese(mvalue)) {
						v0 = "";
					}
				} else {
					// 未进入说明mvalue不带有单位;可能是mvalue与单位会出现乱序的情况
					// 还有可能出现mvalue不带单位的情况,如果不带有元字则不添加单位
					if (mvalue.indexOf("元") != -1) {
						v0 = "";
					}
				}
				if (!isNull(mvalue) && !isNull(lk)) {

					String regex = "^.*[A-Za-z]+.*$";
					Pattern pattern = Pattern.compile(regex);
					Matcher isNum = pattern.matcher(lk);

					// A code containing a letter, or a listed currency sign, goes before the
					// amount, as in "USD100". Any other unit goes after it, as in "100人民币".
					if (isNum.find() || "￥.¥.＄.$.￡.€".contains(lk)) {
						sb0.append(lk);
						sb0.append(mvalue);
					} else {
						sb0.append(mvalue);
						sb0.append(lk);
					}
				} else if (!isNull(mvalue) && !isNull(v0)) {
					sb0.append(mvalue);
					sb0.append(v0);
				}
				// The curValues separator is inserted only between two non-empty pieces, never
				// before the first.
				if (values != null && sb.length() > 0 && sb0.length() > 0) {
					sb.append(values);
				}
				sb.append(sb0);
			}
			v = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	private String getNameByIndex(int index) {
		JSONObject nameArrJson = (JSONObject) mValueMap.get("contentArr");
		if (nameArrJson == null) {

			return "";
		}
		JSONArray namearr = null;
		try {
			// getJSONArray throws when the key is missing. That case is caught and yields "".
			namearr = nameArrJson.getJSONArray("name_arr_" + index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (namearr == null || namearr.length() == 0) {

			return "";
		}
		String ret = "";
		// Entries are joined with commas and no trailing comma.
		for (int i = 0; i < namearr.length(); i++) {
			try {
				ret += namearr.get(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (i < namearr.length() - 1) {
				ret += ",";
			}
		}
		return ret;
	}

	private int getNotNullValueCount(Object... temp) {
		int count = 0;
		if (null != temp && temp.length != 0) {
			for (Object object : temp) {
				if (object == null) {
					continue;
				}
				if (object instanceof String) {
					// A String counts only if it is non-empty after replaceNullString. A List
					// counts only if its first element is non-empty, and any other non-null object
					// counts once.
					String str = replaceNullString((String) object)
							.toString();
					if (!isNull(str)) {
						count++;
					} else {
						continue;
					}
				} else {
					if (object instanceof String) {
						count++;
					} else if (object instanceof Object[]) {
						Object[] str = (Object[]) object;
						if (str.length > 0) {
							count++;
						}
					} else if (object instanceof List) {
						List<String> str = (List<String>) object;
						if (str.size() > 0) {
							if (!isNull(str.get(0))) {
								count++;
							}
						}
					} else if (object instanceof LinkedHashMap) {
						LinkedHashMap<String,String> str = (LinkedHashMap<String,String>) object;
						if (str.size() > 0) {
							count++;
						}
					} else {
						count ++;
					}
				}
			}
		}
		return count;
	}


    private Object getObjectByType(int rcsValue, String... params) {
        if (null == params || params.length < 1) {
            return null;
        }
        switch (rcsValue) {
            case 12:
                return params.length < 1 ? null : getObjectByType(params[0]);
            case 13:
                // Type 13 expects the looked-up value to be a String, which is split with getList.
                return params.length < 1 ? null : getList((String)getObjectByType(params[0]));
            case 14:
                // Type 14 needs five params and is run for toFlightTicket's side effects. It
                // always returns null.
                if (params.length < 5) {
                    return null;
                }
                toFlightTicket((List<String>) getObjectByType(13, params[0]),
                        params[1], getStringValue(params[2]), getStringValue(params[3]), getStringValue(params[4]));
                return null;
            case 15:
                return params.length < 1 ? null : getNotNullValueCount(params);
            default:
        }
        return null;
    }

	private Object getObjectByType(String key) {
		if (isNull(key)) {
			return null;
		}
		return mValueMap.get(mKeyPrefix + key);
	}
    
	public static String getPlaneSpaceKeys(String[] param, String linkTag) {
		try {
			StringBuilder airway = new StringBuilder();
			if (null != param && param.length > 0) {
				for (int i = 0; i < param.length; i++) {
					String item = param[i];
					String[] items = item.split(";");
					// Each item is "code;airport;terminal" and is indexed up to [2] directly. An
					// item with fewer fields throws, and the catch turns the whole result into "".
					if (isNull(items[0]) || items[0].equals("NULL")) {
						items[0] = "";
					}
					airway.append(items[0]);
					// 有机场且与首项不同时才追加机场和航站楼
					if (!isNull(items[1]) && !items[1].equals(items[0])) {
						// 机场以首项开头时去掉首项部分
						if (items[1].indexOf(items[0]) == 0) {
							items[1] = items[1].replace(items[0], "");
						}
						airway.append(items[1]);
						// 有航站楼则追加
						if (!isNull(items[2])) {
							airway.append(items[2]);
						}
					}
					if (i != param.length - 1) {
						airway.append(",");
					}
				}
				return airway.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private JSONObject getQIKUBOXFightTicketJsonObjByIndex(StringBuilder flight_collect,
			List<String> flight_number_arr, String from_time_arr_complex,
			String from_place_arr_complex, String to_time_arr_complex,
			String to_place_arr_complex, int i, String trip_type,
			String transferPlace) {
		JSONObject json = new JSONObject();
		try {
			String flightK = flight_number_arr.get(i);
			// 没有航班存储则不生成票面
			String rep = flightK.replace(" ", "");
			if (isNull(rep + trip_type)) {
				return null;
			}
			String fly_time1 = getValueByIndex(getStringByType(8, from_time_arr_complex), i);

			if (isNull(fly_time1)) {
				return null;
			}
			// The flight is recorded in flight_collect only after the blank-number and
			// missing-departure checks pass, so skipped tickets leave no entry.
			flight_collect.append(flight_number_arr.get(i));
			flight_collect.append(";");
		    String[] transfer_Arr = getDepartCityByIndex("transfer_place_arr", i);
			boolean hasTransfer = false;
			if(transfer_Arr == null || transfer_Arr.length == 0 || isNull(transferPlace)){
				hasTransfer = false;
			}else{
				hasTransfer = true;
			}
			// "initial" builds the leg from origin to transfer point, "transfer" builds the leg
			// from transfer point to destination, and "onlyinitial" builds a direct leg. Any other
			// value leaves the place and city fields unset.
			if("initial".equals(transferPlace)){
				json.put("view_from_place_arr_complex", getairportButCity("from_place_arr_complex", i, 1));
				json.put("view_depart_city", getairportButCity("from_place_arr_complex", i, 0));
				if(hasTransfer){
					json.put("view_to_place_arr_complex", getairportButCity("transfer_place_arr", i, 1));
					json.put("view_arrive_city", getairportButCity("transfer_place_arr", i, 0));
				}else{
					json.put("view_to_place_arr_complex", "");
					json.put("view_arrive_city", "");
				}
			}else if("transfer".equals(transferPlace)){
				if(hasTransfer){
					json.put("view_from_place_arr_complex", getairportButCity("transfer_place_arr", i, 1));
					json.put("view_depart_city", getairportButCity("transfer_place_arr", i, 0));
				}else{
					json.put("view_from_place_arr_complex", "");
					json.put("view_depart_city", "");
				}
				json.put("view_to_place_arr_complex", getairportButCity("to_place_arr_complex", i, 1));
				json.put("view_arrive_city", getairportButCity("to_place_arr_complex", i, 0));
			}else if("onlyinitial".equals(transferPlace)){
				json.put("view_from_place_arr_complex", getairportButCity("from_place_arr_complex", i, 1));
				json.put("view_to_place_arr_complex", getairportButCity("to_place_arr_complex", i, 1));
				json.put("view_depart_city", getairportButCity("from_place_arr_complex", i, 0));
				json.put("view_arrive_city", getairportButCity("to_place_arr_complex", i, 0));
			}
		
			json.put("view_fight_number", flight_number_arr.get(i).replace(" ", "") + trip_type);
			String from_time = getValueByIndex(
					getStringByType(8, from_time_arr_complex), i);
			String to_time = getValueByIndex(
					getStringByType(8, to_time_arr_complex), i);
			String to_place = getValueByIndex(
					getStringByType(8, to_place_arr_complex), i);
			String from_place = getValueByIndex(
					getStringByType(8, from_place_arr_complex), i);
			String[] t_f = getQIKUBOXflyDateTime(parseTimeStr(from_time, from_place));
			String[] t_t = getQIKUBOXflyDateTime(parseTimeStr(to_time, to_place));
			
			json.put("view_depart_date",t_f[0]);
			if(!isNull(from_time) && isNull(t_f[0])){
				json.put("view_depart_date",getFlightFormatDate(from_time));
			}
			json.put("view_depart_time",t_f[1]);
			json.put("view_arrive_date",t_t[0]);
			// An empty from_place is replaced by "23:59:59". 1000 * 60 * 60 = 3,600,000 ms, which
			// is one hour.
			json.put("timeline", String.valueOf(getDeadline(from_time,  isNull(from_place)? "23:59:59" : from_place, false,  0, 1000 * 60 * 60 , 0, 1000 * 60 * 60)));
			if(!isNull(to_time) && isNull(t_t[0])){
				json.put("view_arrive_date",getFlightFormatDate(to_time));
			}
			json.put("view_arrive_time",t_t[1]);
			String num = flight_number_arr.get(i).replace(" ", "");
			String head_title = getTrainTitle(num, "", "");
			json.put("view_head_title",head_title);
			
			String  subtitle = getFlightSubTitle(t_f[0], t_f[1]);
			json.put("view_head_subtitle", subtitle);
			
		} catch (JSONException e) {
			// Any JSONException drops the whole ticket rather than returning a partial one.
			json = null;
		}
		return json;
	}

	/**
	 * Always returns two entries. They are null when maps is null and empty strings when fields
	 * are missing. Hour 7 and minute 5 give "07:05", and month 3 with day 9 gives "03.09".
	 */
	private static String[] getQIKUBOXflyDateTime(HashMap<String, Integer> maps) {
		String[] result = new String[2];
		if(maps == null) return result;
		String date = "";
		String time = "";
		if (maps.containsKey("hour") && maps.containsKey("min")) {
			int hour = maps.get("hour");
			time += hour > 9 ? String.valueOf(hour) : 0 + String.valueOf(hour);
			time += ":";
			int min = maps.get("min");
			time += min > 9 ? String.valueOf(min) : 0 + String.valueOf(min);
		}
		// The year is prefixed only when a month is also present.
		if (maps.containsKey("mon") && maps.containsKey("year")) {
			date += String.valueOf(maps.get("year").intValue()) + ".";
		}
		if (maps.containsKey("mon") && maps.containsKey("day")) {
			int mon = maps.get("mon");
			date += mon > 9 ? String.valueOf(mon) : 0 + String.valueOf(mon);
			date += ".";
			int day = maps.get("day");
			date += day > 9 ? String.valueOf(day) : 0 + String.valueOf(day);
		}
		result[0] = date;
		result[1] = time;
		return result;
	}

	private int getSeatCount(String param) {
		// 中文数字的正则表达式
		String[] zhsz = { "十|拾", "二十|贰拾", "三十|叁拾", "四十|肆拾", "五十|伍拾",
				"六十|陆拾", "七十|柒拾", "八十|捌拾", "九十|玖拾" };
		for (int i = 1; i < zhsz.length; i++) {
			Matcher tn = Pattern.compile(zhsz[i]).matcher(param);
			param = tn.replaceAll(i + "");
		}

		String[] ns = { "零", "一|壹", "二|贰|两", "三|叁", "四|肆", "五|伍", "六|陆", "七|柒",
				"八|捌", "九|玖" };

		// Each numeral is replaced by its index, with "两" counted as 2. So "两张" becomes "2张" and
		// yields 2.
		for (int i = 0; i < ns.length; i++) {
			Matcher tn = Pattern.compile(ns[i]).matcher(param);
			param = tn.replaceAll(i + "");
		}
		int seatCount = 0;
		// Only the first run of one or two digits is counted. The result is 0 when none is found.
		Matcher m = Pattern.compile("(\\d{1,2})张?").matcher(param);
		if (m.find()) {
			String cnt = m.group(1);
			if (!isNull(cnt)) {
				seatCount += Integer.parseInt(cnt);
			}
		}
		return seatCount;

	}
    

}
