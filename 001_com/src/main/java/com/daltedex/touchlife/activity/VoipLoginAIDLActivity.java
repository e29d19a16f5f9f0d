package com.daltedex.touchlife.activity;

/**
 * The login step of the full VoIP version (see VoipAIDL.isVoipFullVersion); it works as
 * YPLoginActivity does.
 */
public class VoipLoginAIDLActivity extends YPLoginActivity {
}
