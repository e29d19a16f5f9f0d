/*
 * Application subclass with no members, adding nothing to the default Application behaviour.
 */
package com.example.myradioapp.application;

import android.app.Application;

public class AppContext extends Application {

}
