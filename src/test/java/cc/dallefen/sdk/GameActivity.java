/*
 * The game's part for the examples and tests: the Activity of a Cocos2d-x game that starts the
 * payment SDK with the channel from its intent and re-checks purchases on resume.
 */
package cc.dallefen.sdk;

import android.app.Activity;
import android.os.Bundle;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayMgr.setInActivity(this);
        PayMgr.gameStart(getIntent().getIntExtra("channel", 10003));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayMgr.onPayResume();
    }
}
