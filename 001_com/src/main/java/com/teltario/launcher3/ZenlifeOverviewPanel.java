/*
 * Activity that shows the overview panel layout, sets a result code and finishes. Each of the four
 * buttons sets its own code before finishing: system_setting sets 22, widget_button 21,
 * launcher_setting 23 and wallpaper_button 24. A touch-down that no view handles finishes with no
 * code set, which Activity reports as RESULT_CANCELED.
 */
package com.teltario.launcher3;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.teltario.zenlife.ZLController;

public class ZenlifeOverviewPanel extends Activity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.overview_panel_zenlife );

        // The variable names do not match the view ids; the id decides which code is returned.
        View allAppButton = findViewById( R.id.system_setting );
        allAppButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                setResult( 22 );
                finish();
            }
        } );
        View widgetButton = findViewById( R.id.widget_button );
        widgetButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                setResult( 21 );
                finish();
            }
        } );
        View wallpaperButton = findViewById( R.id.wallpaper_button );
        wallpaperButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                setResult( 24 );
                finish();
            }
        } );
        View editPageButton = findViewById( R.id.launcher_setting );
        editPageButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                setResult( 23 );
                finish();
            }
        } );
    }

    @Override
    protected void onResume() {
        // The AutoShowShot image's visibility is checked again on every resume, so it follows
        // changes made while the panel was in the background.
        super.onResume();
        ImageView shot = (ImageView) findViewById( R.id.AutoShowShot );
        if(ZLController.hasInstallApp( this )){
            shot.setVisibility( View.VISIBLE );
        } else {
            shot.setVisibility( View.GONE );
        }
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        boolean result;
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            finish();
            result=true;
        }else{
            result=super.onTouchEvent( event );
        }
        return result;
    }

}
