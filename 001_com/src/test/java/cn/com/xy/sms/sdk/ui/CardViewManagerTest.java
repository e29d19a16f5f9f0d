package cn.com.xy.sms.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.ui.bubbleview.DuoquBubbleViewManager;
import cn.com.xy.sms.sdk.ui.simplebubbleview.CardViewManager;
import cn.com.xy.sms.sdk.ui.simplebubbleview.IXYSmartMessageItemData;
import cn.com.xy.sms.sdk.ui.simplebubbleview.IXYSmartMessageListItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A card list item: the card built from the item's parse result, its button, and the flip to the
 * plain SMS and back.
 */
@RunWith(RobolectricTestRunner.class)
public class CardViewManagerTest {

    private static final String SMS = "尊敬的客户，截至05月10日12时，您当月已用流量512.00MB，剩余流量1.50GB。中国移动";

    private Activity activity;
    private LinearLayout itemView;
    private ViewGroup richGroup;
    private int stubId;
    private JSONObject parseResult;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The card centre's list item, as MessageCardAdapter inflates it.
        itemView = (LinearLayout) activity.getLayoutInflater().inflate(com.teltario.zenlife.R.layout.zl_card_item, null);
        richGroup = (ViewGroup) itemView.findViewById(com.teltario.zenlife.R.id.container);
        stubId = com.teltario.zenlife.R.id.duoqu_sms_body_view_stub;
        activity.setContentView(itemView);
        parseResult = new JSONObject("{\"title_num\":\"02003002\",\"View_fdes\":\"H103;B503;F901\","
                + "\"view_title_name\":\"流量\",\"view_channel_name\":\"中国移动\","
                + "\"duoqu_table_data_vert\":[{\"t1\":\"剩余流量\",\"t2\":\"1.50GB\"},{\"t1\":\"已用流量\",\"t2\":\"512.00MB\"}],"
                + "\"ADACTION\":\"[{\\\"btn_name\\\":\\\"查流量\\\",\\\"action\\\":\\\"send_sms\\\",\\\"phone\\\":\\\"10086\\\",\\\"sms_body\\\":\\\"CXLL\\\"}]\"}");
    }

    private CardViewManager bind() {
        CardViewManager manager = new CardViewManager(activity, listItem(), stubId);
        manager.bindView(itemData());
        return manager;
    }

    @Test
    public void theCardShowsTheParsedValuesAndItsButtonRunsItsAction() {
        bind();
        assertEquals(1, richGroup.getChildCount());
        View card = richGroup.getChildAt(0);
        assertEquals("流量", ((TextView) card.findViewById(R.id.duoqu_head2_name)).getText().toString());
        assertEquals("中国移动", ((TextView) card.findViewById(R.id.duoqu_head2_title)).getText().toString());
        ViewGroup table = (ViewGroup) card.findViewById(R.id.duoqu_vert_list);
        assertEquals(4, table.getChildCount());
        assertEquals("剩余流量", ((TextView) table.getChildAt(0)).getText().toString());
        assertEquals("1.50GB", ((TextView) table.getChildAt(1)).getText().toString());

        TextView button = (TextView) card.findViewById(R.id.duoqu_btn_text_1);
        assertEquals("查流量", button.getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.duoqu_btn_2).getVisibility());
        card.findViewById(R.id.duoqu_btn_1).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:10086", sent.getDataString());
        assertEquals("CXLL", sent.getStringExtra("sms_body"));
    }

    @Test
    public void aTapFlipsToThePlainSmsAndTheItemRemembersIt() throws Exception {
        CardViewManager manager = bind();
        richGroup.performClick();
        assertTrue(parseResult.getBoolean("SMS_BODY_DISPLAY_STATUS"));
        ViewGroup body = manager.getSmsBodyLayout();
        assertNotNull(body);
        assertEquals(SMS, ((TextView) body.findViewById(R.id.duoqu_sms_content)).getText().toString());
        assertEquals("流量", ((TextView) body.findViewById(R.id.duoqu_sms_title)).getText().toString());
        assertEquals("查流量", ((TextView) body.findViewById(R.id.duoqu_sms_body_btn_one)).getText().toString());

        manager.bindView(itemData());
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(View.GONE, richGroup.getVisibility());
        assertEquals(false, parseResult.getBoolean("ANIM_SHOW_SMS_BODY"));
    }

    @Test
    public void aTwoColumnTablePairsItsItemsLeftAndRight() throws Exception {
        JSONObject json = new JSONObject("{\"View_fdes\":\"B504\",\"duoqu_table_data_two_vert\":["
                + "{\"t1\":\"出发\",\"t2\":\"北京\"},{\"t1\":\"到达\",\"t2\":\"上海\"},{\"t1\":\"座位\",\"t2\":\"12A\"}]}");
        View card = DuoquBubbleViewManager.getRichBubbleView(activity, json, "1", "", "", 0, null, null, null);
        ViewGroup table = (ViewGroup) card.findViewById(R.id.duoqu_two_vert_list);
        assertEquals(2, table.getChildCount());
        ViewGroup second = (ViewGroup) table.getChildAt(1);
        assertEquals(5, second.getChildCount());
        assertEquals("座位", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals("12A", ((TextView) second.getChildAt(2)).getText().toString());
        assertEquals("", ((TextView) second.getChildAt(4)).getText().toString());
    }

    private IXYSmartMessageListItem listItem() {
        return new IXYSmartMessageListItem() {
            public ViewGroup getParentView() {
                return itemView;
            }

            public View getItemView() {
                return itemView;
            }

            public ViewGroup getRichItemGroup() {
                return richGroup;
            }

            public View.OnLongClickListener getCardLongClickListener() {
                return null;
            }

            public View.OnLongClickListener getSmsBodyLongClickListener() {
                return null;
            }
        };
    }

    private IXYSmartMessageItemData itemData() {
        return new IXYSmartMessageItemData() {
            private final HashMap<String, Object> extend = new HashMap<String, Object>();

            public String getContent() {
                return SMS;
            }

            public long getMsgTime() {
                return 1462852800000L;
            }

            public String getPhonenum() {
                return "10086";
            }

            public String getMsgid() {
                return "52800001";
            }

            public String getTitleNo() {
                return "02003002";
            }

            public JSONObject getParseResult() {
                return parseResult;
            }

            public HashMap<String, Object> getExtend() {
                return extend;
            }

            public JSONArray getActionData() {
                try {
                    return new JSONArray(parseResult.getString("ADACTION"));
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }
}
