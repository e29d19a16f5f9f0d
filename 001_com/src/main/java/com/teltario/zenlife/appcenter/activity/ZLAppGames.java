/*
 * Opens ZlAppShopActivity on home tab index 2 with the games tab shown, then finishes itself so
 * only the shop screen remains.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ZLAppGames extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ZlAppShopActivity.class);
        intent.putExtra("app_home_tab_index_key", 2);
        intent.putExtra("app_games_tab_show", true);
        startActivity(intent);

        if (!isFinishing()) {
            finish();
        }
    }
}
