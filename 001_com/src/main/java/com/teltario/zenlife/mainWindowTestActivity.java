/*
 * Loads a view by reflection from the class named in the string, through its static
 * fromXml(Context) method. The view is added with a black background at full width and 500 px
 * height. If the lookup, call or cast fails, the error is only printed and nothing is added.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class mainWindowTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        try {
			Class<?> cls = Class.forName("com.teltario.zenlife.ui.ZLMainWIndow");
			Method m = cls.getMethod("fromXml", Context.class);
			View v = (View)m.invoke(null, this);
			
			v.setBackgroundColor(Color.BLACK);
			
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
			this.addContentView(v, params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
