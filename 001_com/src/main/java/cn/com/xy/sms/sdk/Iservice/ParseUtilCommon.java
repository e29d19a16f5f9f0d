package cn.com.xy.sms.sdk.Iservice;

import android.util.Base64;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The template engine of the SMS parsing plug-ins (PU02, NetflowSmsParser).
 * <p>
 * A plug-in screens a message with keyword groups (isValidMsg, isValidMatch) and then offers it
 * to its templates in turn; cm tries one template. A template is the list of the fields it reads,
 * in the order their values stand in the message. Each field is named prefix + name, for example
 * "op_billreminders_" + "totalcharge"; the name tells what kind of value to look for (an amount,
 * a data volume, minutes, a date ...) and, for many, which words stand before the value (剩余
 * before what is left, 已用 before what is used). A leading "*" marks a field the message may
 * lack; the advertisement and the overage rate are never required either. The template gives a
 * map when every other field is found in order: the values found, under their field names, the
 * scene (title_num), the template (mactchs_id), the title and the plug-in's operator pair.
 */
public class ParseUtilCommon {

    public static boolean debug = false;

    /** Key of the scene code in a result map. */
    public static final String KEY_TITLE_NUM = "title_num";
    /** Key of the template code in a result map. */
    public static final String KEY_MATCH_ID = "mactchs_id";
    /** Key of the template's title in a result map. */
    public static final String KEY_TITLE_NAME = "title_name";
    /**
     * Context key: the scenes already settled for this message, comma-separated. Their parsers
     * stop before trying any template (sameSceneBreak).
     */
    public static final String KEY_BREAK_SCENES = "breakScenes";
    /** Context key: the province of the sender's number; a province's own templates need it. */
    public static final String KEY_PROVINCE = "province";

    private static final String OPTIONAL = "*";
    /** Joins the values of a field that stands more than once in a template. */
    private static final String ARR = "__ARR__";

    private static final int MONEY = 0;
    private static final int UNIT = 1;
    private static final int MONEY_TYPE = 2;
    private static final int FLOW = 3;
    private static final int MINUTES = 4;
    private static final int COUNT = 5;
    private static final int POINT = 6;
    private static final int PERCENT = 7;
    private static final int RATE = 8;
    private static final int DATE = 9;
    private static final int TIME = 10;
    private static final int MONTH = 11;
    private static final int PHONE = 12;
    private static final int TEXT = 13;
    private static final int AD = 14;

    private static final String NUM = "\\d+(?:,\\d{3})*(?:\\.\\d+)?";
    private static final String YUAN = "(?:万元|元|美元|港元|块)";

    private static final Pattern[] PATTERNS = new Pattern[15];
    static {
        PATTERNS[MONEY] = Pattern.compile("(?<=[￥¥$])\\s*-?" + NUM + "|-?" + NUM + "(?=\\s*" + YUAN + ")");
        PATTERNS[UNIT] = Pattern.compile("\\s*(" + YUAN + ")");
        PATTERNS[MONEY_TYPE] = Pattern.compile("人民币|美元|港币|港元|RMB|rmb");
        PATTERNS[FLOW] = Pattern.compile(NUM + "\\s*(?:GB|MB|KB|TB|G|M|K|T|兆)(?![a-zA-Z])",
                Pattern.CASE_INSENSITIVE);
        PATTERNS[MINUTES] = Pattern.compile(NUM + "\\s*(?:分钟|小时|秒|分)");
        PATTERNS[COUNT] = Pattern.compile("\\d+\\s*(?:条|次|个|张)");
        PATTERNS[POINT] = Pattern.compile("\\d+(?:\\.\\d+)?");
        PATTERNS[PERCENT] = Pattern.compile(NUM + "\\s*[%％]");
        PATTERNS[RATE] = Pattern.compile(NUM + "\\s*元\\s*/\\s*(?:GB|MB|KB|G|M|K)", Pattern.CASE_INSENSITIVE);
        PATTERNS[DATE] = Pattern.compile("\\d{4}\\s*[-/.年]\\s*\\d{1,2}\\s*[-/.月]\\s*\\d{1,2}\\s*[日号]?"
                + "|\\d{1,2}\\s*月\\s*\\d{1,2}\\s*[日号]?|(?<![\\d.])\\d{1,2}[-/]\\d{1,2}(?![\\d/-])");
        PATTERNS[TIME] = Pattern.compile("\\d{1,2}\\s*[:：]\\s*\\d{2}(?:\\s*[:：]\\s*\\d{2})?"
                + "|\\d{1,2}\\s*[时点](?:\\s*\\d{1,2}\\s*分)?");
        PATTERNS[MONTH] = Pattern.compile("(?:\\d{4}\\s*年\\s*)?\\d{1,2}\\s*月份?(?!\\s*\\d)"
                + "|\\d{4}[-/.]\\d{1,2}(?![-/.\\d])");
        PATTERNS[PHONE] = Pattern.compile("(?<!\\d)(?:1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");
    }

    /** Ends a text value when the template gives no end of its own. */
    private static final Pattern TEXT_END = Pattern.compile("[，。；！？,;!?\\n]");
    private static final Pattern PUNCTUATION = Pattern.compile("^[，。；！？,;!?\\s]+|[，。；！？,;!?\\s]+$");
    private static final Pattern DIGIT = Pattern.compile("\\d");
    private static final Pattern AD_MARK = Pattern.compile("http|www\\.|回复|详询|登录|下载|点击|关注");

    private static final Set<String> TEXT_FIELDS = new HashSet<String>(Arrays.asList("warning", "detail",
            "packagename", "name", "flowname", "phonenetflowname", "statement", "upgradecondition",
            "upgradelevel", "optionname_arr", "option_arr", "businessdistrict"));

    private static final Map<String, String> TEXT_LABELS = new HashMap<String, String>();
    static {
        TEXT_LABELS.put("warning", "温馨提示[：:]?|温馨提醒[：:]?|提醒您[：:]?|提示[：:]?|注意[：:]?");
        TEXT_LABELS.put("packagename", "(?:您的|当前|办理的)?套餐(?:名称)?(?:为|是|：|:)?");
        TEXT_LABELS.put("name", "尊敬的");
    }

    /** Name fragments and the words that say the same in a message, most particular first. */
    private static final String[][] SCOPES = {
            {"directional", "定向"}, {"campus", "校园"}, {"netflowking", "流量王"}, {"refuel", "加油包"},
            {"superposition", "叠加"}, {"half", "半年"}, {"idle", "闲时"}, {"night", "夜间"},
            {"gift", "赠送|赠"}, {"wlan", "WLAN|WiFi|无线"}, {"4g", "4G"}, {"3g", "3G"},
            {"domestic", "国内|全国"}, {"provincial", "省内"}, {"local", "本地|市内"}};

    private static final String REMAIN = "剩余|余|还有|可用|尚有|剩";
    private static final String USED = "已用|使用|用了|消费|用去|累计|已耗";

    public static boolean isValidMsg(String msg, String anyOf, String noneOf) {
        return isValidMsg(msg, anyOf, noneOf, ",");
    }

    /**
     * True when msg holds at least one of the phrases of anyOf (when anyOf names any) and none of
     * the phrases of noneOf; both are lists joined by separator.
     */
    public static boolean isValidMsg(String msg, String anyOf, String noneOf, String separator) {
        if (msg == null) {
            return false;
        }
        if (!isEmpty(anyOf) && !containsAny(msg, anyOf, separator)) {
            return false;
        }
        return isEmpty(noneOf) || !containsAny(msg, noneOf, separator);
    }

    /**
     * keys names groups of the map, comma-separated. Each group holds the text of its keyword
     * check first, then the names of the groups it rests on (mostly "deft"). True when every
     * named group reads "true" and so does every group it rests on; a group it rests on that the
     * map lacks is passed over, a named group the map lacks fails.
     */
    public static boolean isValidMatch(Map<String, String[]> map, String keys) {
        if (map == null || keys == null) {
            return false;
        }
        for (String key : keys.split(",")) {
            key = key.trim();
            if (key.length() == 0) {
                continue;
            }
            String[] group = map.get(key);
            if (group == null || group.length == 0 || !"true".equals(group[0])) {
                return false;
            }
            for (int i = 1; i < group.length; i++) {
                String[] base = map.get(group[i]);
                if (base != null && base.length > 0 && !"true".equals(base[0])) {
                    return false;
                }
            }
        }
        return true;
    }

    /** True for a map a template gave. */
    public static boolean isValid(Map<String, Object> map) {
        return map != null && map.get(KEY_TITLE_NUM) != null;
    }

    /** True when the context names sceneId among the scenes already settled for the message. */
    public static boolean sameSceneBreak(Map<String, String> context, String sceneId) {
        if (context == null || sceneId == null) {
            return false;
        }
        String scenes = context.get(KEY_BREAK_SCENES);
        if (isEmpty(scenes)) {
            return false;
        }
        for (String scene : scenes.split(",")) {
            if (sceneId.equals(scene.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries one template on a message. The arguments, in order: the message, the field names,
     * the scene code, the template code, the brand, the plug-in's extract map, the field prefix,
     * the ends of text fields by field name (a pattern; may be null), the parse context, the
     * province the template is for ("" or "*" for all), the title, three tables no plug-in fills,
     * and the operator pair {key, name}. Null when the message doesn't fit the template.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> cm(Object... objs) throws Exception {
        if (objs == null || objs.length < 15) {
            throw new IllegalArgumentException("cm takes 15 arguments");
        }
        String msg = (String) objs[0];
        String[] fields = (String[]) objs[1];
        String sceneId = (String) objs[2];
        String templateId = (String) objs[3];
        String prefix = (String) objs[6];
        Map<String, String> ends = (Map<String, String>) objs[7];
        Map<String, String> context = (Map<String, String>) objs[8];
        String province = (String) objs[9];
        String title = (String) objs[10];
        String[] operator = (String[]) objs[14];
        if (isEmpty(msg) || fields == null || !provinceFits(province, context)) {
            return null;
        }
        Map<String, Object> result = match(msg, fields, prefix == null ? "" : prefix, ends);
        if (result == null) {
            return null;
        }
        result.put(KEY_TITLE_NUM, sceneId);
        result.put(KEY_MATCH_ID, templateId);
        if (!isEmpty(title)) {
            result.put(KEY_TITLE_NAME, title);
        }
        if (operator != null && operator.length > 1 && operator[0] != null) {
            result.put(operator[0], operator[1]);
        }
        if (debug) {
            System.out.println("ParseUtilCommon " + sceneId + "/" + templateId + " " + result);
        }
        return result;
    }

    /**
     * Base64 of the text's UTF-8 bytes, the form action data travels in.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Adds what the card needs of the message itself to a result map: the number, the kind of
     * message, its id and its time (epoch milliseconds as text).
     */
    public static void toReplays(Map<String, Object> maps, String curPhoneNum, int smsType, String _id,
            String smsDateStr) {
        if (maps == null) {
            return;
        }
        maps.put("phoneNum", curPhoneNum);
        maps.put("smsType", String.valueOf(smsType));
        maps.put("msgId", _id);
        maps.put("msgTime", smsDateStr);
    }

    private static boolean provinceFits(String province, Map<String, String> context) {
        if (isEmpty(province) || OPTIONAL.equals(province) || context == null) {
            return true;
        }
        String own = context.get(KEY_PROVINCE);
        return isEmpty(own) || own.contains(province) || province.contains(own);
    }

    private static Map<String, Object> match(String msg, String[] fields, String prefix, Map<String, String> ends) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        int cursor = 0;
        int found = 0;
        for (String field : fields) {
            if (field == null) {
                continue;
            }
            boolean optional = field.startsWith(OPTIONAL);
            String name = optional ? field.substring(OPTIONAL.length()) : field;
            String local = name.startsWith(prefix) ? name.substring(prefix.length()) : name;
            int kind = kindOf(prefix, local);
            if (kind == AD || kind == RATE) {
                optional = true;
            }
            int[] span;
            if (kind == AD) {
                span = findAd(msg, cursor);
            } else if (kind == TEXT) {
                span = findText(msg, cursor, local, ends == null ? null : ends.get(name));
            } else {
                span = findValue(msg, cursor, kind, labelOf(local), scopeOf(local));
            }
            if (span == null) {
                if (optional) {
                    continue;
                }
                return null;
            }
            String value = msg.substring(span[0], span[1]).trim();
            Object old = result.get(name);
            result.put(name, old == null ? value : old + ARR + value);
            if (kind != AD) {
                cursor = span[1];
                found++;
            }
        }
        return found == 0 ? null : result;
    }

    /**
     * The first value of the kind at or after the cursor whose stretch of text from the cursor
     * holds the label and the scope (for a field that has them). A unit must follow at once.
     */
    private static int[] findValue(String msg, int cursor, int kind, Pattern label, Pattern scope) {
        Matcher m = PATTERNS[kind].matcher(msg);
        m.useTransparentBounds(true);
        m.useAnchoringBounds(false);
        m.region(cursor, msg.length());
        if (kind == UNIT) {
            return m.lookingAt() ? new int[] {m.start(1), m.end(1)} : null;
        }
        while (m.find()) {
            String before = msg.substring(cursor, m.start());
            if ((label == null || label.matcher(before).find()) && (scope == null || scope.matcher(before).find())) {
                return new int[] {m.start(), m.end()};
            }
        }
        return null;
    }

    /**
     * A text value: after its label (a field with a label needs it), up to the template's end
     * for the field (kept in the value unless it is punctuation) or else the end of the clause.
     * A text with neither label nor end of its own holds no figures, which belong to the value
     * fields.
     */
    private static int[] findText(String msg, int cursor, String local, String end) {
        int start = cursor;
        String label = TEXT_LABELS.get(local);
        if (label != null) {
            Matcher lm = Pattern.compile(label).matcher(msg);
            lm.region(cursor, msg.length());
            if (!lm.find()) {
                return null;
            }
            start = lm.end();
        }
        while (start < msg.length() && PUNCTUATION.matcher(msg.substring(start, start + 1)).find()) {
            start++;
        }
        if (start >= msg.length()) {
            return null;
        }
        int stop = msg.length();
        Matcher em = (isEmpty(end) ? TEXT_END : Pattern.compile(end)).matcher(msg);
        em.region(start + 1 > msg.length() ? msg.length() : start + 1, msg.length());
        if (em.find()) {
            boolean punctuation = PUNCTUATION.matcher(em.group()).matches() || em.group().length() == 0;
            stop = punctuation ? em.start() : em.end();
        }
        String value = msg.substring(start, stop);
        String trimmed = PUNCTUATION.matcher(value).replaceAll("");
        if (trimmed.length() == 0) {
            return null;
        }
        if (label == null && isEmpty(end) && DIGIT.matcher(trimmed).find()) {
            return null;
        }
        int lead = value.indexOf(trimmed);
        return new int[] {start + lead, start + lead + trimmed.length()};
    }

    /** The first clause at or after the cursor that reads as an advertisement. */
    private static int[] findAd(String msg, int cursor) {
        int start = cursor;
        Matcher em = TEXT_END.matcher(msg);
        while (start < msg.length()) {
            int stop = em.find(start) ? em.start() : msg.length();
            if (stop > start && AD_MARK.matcher(msg.substring(start, stop)).find()) {
                return new int[] {start, stop};
            }
            start = stop + 1;
        }
        return null;
    }

    private static int kindOf(String prefix, String local) {
        String n = local.toLowerCase(Locale.US);
        if (n.endsWith("ad_content_arr")) {
            return AD;
        }
        if (n.equals("unit")) {
            return UNIT;
        }
        if (n.equals("moneytype")) {
            return MONEY_TYPE;
        }
        if (n.startsWith("overfed")) {
            return RATE;
        }
        if (n.equals("useddegree")) {
            return PERCENT;
        }
        if (TEXT_FIELDS.contains(n)) {
            return TEXT;
        }
        if (n.endsWith("phonenum") || n.equals("vicecardnum") || n.startsWith("deputy")) {
            return PHONE;
        }
        if (n.endsWith("date")) {
            return DATE;
        }
        if (n.endsWith("time") && !n.contains("wifi")) {
            return TIME;
        }
        if (n.endsWith("month") || n.equals("paymentperiod")) {
            return MONTH;
        }
        boolean money = n.contains("fee") || n.contains("rent") || n.contains("money") || n.contains("balance")
                || n.contains("pay") || n.contains("paid") || n.contains("arrears") || n.contains("advance")
                || n.contains("overdraft") || (n.contains("charge") && !n.startsWith("p_o_"));
        if (!money && (n.contains("calls") || n.contains("wifitime") || n.contains("visualphone"))) {
            return MINUTES;
        }
        if (!money && (n.contains("sms") || n.contains("mms") || n.contains("text"))) {
            return COUNT;
        }
        if (n.contains("point") || n.contains("mvalue")) {
            return POINT;
        }
        if (money) {
            return MONEY;
        }
        if (prefix.contains("netflow") || n.contains("netflow") || n.contains("wlan") || n.startsWith("p_")
                || n.startsWith("f_") || n.startsWith("t_")) {
            return FLOW;
        }
        return MONEY;
    }

    /** Words one of which must stand before the value of the field, or null for none. */
    private static Pattern labelOf(String local) {
        String n = local.toLowerCase(Locale.US);
        String label = null;
        if (n.contains("balance")) {
            label = "余额|结余";
        } else if (n.contains("remain") || n.startsWith("r_") || n.contains("_r_")) {
            label = REMAIN;
        } else if (n.contains("used") || n.startsWith("u_") || n.contains("_u_")) {
            label = USED;
        } else if (n.contains("_o_") || n.contains("overflow")) {
            label = "超出|已超|超过|超";
        } else if (n.equals("totalcharge")) {
            label = "消费|话费|费用|合计|总额|总计|共计|账单|帐单";
        } else if (n.equals("payable")) {
            label = "应缴|应付|应交|需缴|需交|需扣|应扣|还需";
        } else if (n.equals("unpaid") || n.contains("arrears")) {
            label = "未缴|未交|欠";
        } else if (n.equals("paid")) {
            label = "已缴|已交|已付|已扣|实收|已收";
        } else if (n.contains("point")) {
            label = "积分|分";
        } else if (n.contains("mvalue")) {
            label = "M值";
        }
        return label == null ? null : Pattern.compile(label);
    }

    /** Words naming what part of a plan the field is about (国内, 省内 ...), or null. */
    private static Pattern scopeOf(String local) {
        String n = local.toLowerCase(Locale.US);
        for (String[] scope : SCOPES) {
            if (n.contains(scope[0])) {
                return Pattern.compile(scope[1], Pattern.CASE_INSENSITIVE);
            }
        }
        return null;
    }

    private static boolean containsAny(String msg, String words, String separator) {
        for (String word : words.split(Pattern.quote(separator))) {
            if (word.length() > 0 && msg.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
