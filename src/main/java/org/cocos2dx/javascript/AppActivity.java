/*
 * Lets the Cocos engine set up the activity first, then registers that same activity with
 * AdManager, once as its activity and once as its context, and with GameServices.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.sysarix.game.GameServices;
import com.sysarix.game.cocos.AdManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity, in which the Cocos engine runs the script; it hands itself to AdManager and
 * GameServices, whose bridge calls reach the device through it.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().setActivity(this);
        AdManager.getInstance().setContext(this);
        GameServices.getInstance().setActivity(this);
    }
}
