/*
 * Builds a radio channel from a JSON object. The base parse runs first; then the logo, play URL,
 * code rate, FM frequency and enable flag are read, and the "play_list" and "program" arrays are
 * turned into PlayUrl and ProgramDetails lists. Equality depends only on the play URL and the item
 * id, and the parsed fields are logged after each parse.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioChannel  extends GeneralData
{
	public String codeRate = "";
	public String fmFrequency = "";
	/**
	 * Stays true unless the JSON "enable" value is "false" in any letter case; any other value, or
	 * a missing one, leaves it true.
	 */
	public boolean enable = true;
	public ArrayList<PlayUrl> playList = new ArrayList<PlayUrl>();
	public ArrayList<ProgramDetails> programs = new ArrayList<ProgramDetails>();
	public String title = "";
	public String subtitle = "";
	public String author = "";
	public String description = "";
	
	@Override
	public void parse(JSONObject jo) 
	{
		if (jo != null)
		{
			super.parse(jo);
			logo = JsonUtils.getString(jo, "logo");
			
			// Set after super.parse, so it replaces any type value the base parse assigned.
			type = 2;
			
			itemUrl = JsonUtils.getString(jo, "play_url");
			codeRate = JsonUtils.getString(jo, "code_rate");
			fmFrequency = JsonUtils.getString(jo, "fm_frequency");
			
			String enableString = JsonUtils.getString(jo, "enable");
			if (!TextUtils.isEmpty(enableString) && enableString.equalsIgnoreCase("false"))
			{
				enable = false;
			}
			
			// A JSONException while reading the play list stops that list but keeps the items
			// already added; the program list below is still parsed.
			try
			{
				JSONArray jsonArray = JsonUtils.getJSONArray(jo, "play_list");
				if (jsonArray != null && jsonArray.length() > 0)
				{
					for(int i = 0; i < jsonArray.length(); i++)
					{
						PlayUrl item = new PlayUrl();
						item.parse((JSONObject)jsonArray.get(i));
						playList.add(item);
					}
				}
			}
			catch ( JSONException e )
			{
				LogUtils.PST(e);
			}
			
			// Parsed the same way as the play list, with its own catch, so a failure here leaves
			// the play list intact.
			try
			{
				JSONArray jsonArray = JsonUtils.getJSONArray(jo, "program");
				if (jsonArray != null && jsonArray.length() > 0)
				{
					for(int i = 0; i < jsonArray.length(); i++)
					{
						ProgramDetails item = new ProgramDetails();
						item.parse((JSONObject)jsonArray.get(i));
						programs.add(item);
					}
				}
			}
			catch ( JSONException e )
			{
				LogUtils.PST(e);
			}
		}
		
		// Also runs when jo is null, in which case it logs the default field values.
		printFields();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean ret = false;
		
		if (obj instanceof RadioChannel)
		{
			RadioChannel rc = (RadioChannel)(obj);
			
			// Two channels with the same play URL and item id are equal whatever their title,
			// programs or other fields; an object that is not a RadioChannel gives false.
			if (itemUrl.equals(rc.itemUrl) && itemId.equals(rc.itemId))
			{
				ret = true;
			}
			else
			{
				ret = false;
			}
		}
		
		LogUtils.DebugLog(getClass().getName() + ".equals() " + ret);
		return ret;
	}
	
    private void printFields()
    {
    	LogUtils.DebugLog("printMe " + getClass().getName());
    	LogUtils.DebugLog("printMe " + "play_url: " + itemUrl);
    	LogUtils.DebugLog("printMe " + "code_rate: " + codeRate);
    	LogUtils.DebugLog("printMe " + "fm_frequency: " + fmFrequency);
    	LogUtils.DebugLog("printMe " + "enable: " + enable);
    }

	@Override
	public String logFields() 
	{
		return null;
	}
}
