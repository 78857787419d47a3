// Stand-in for Baidu Mobile Stat's StatService: the served SDK jar fails bytecode verification under
// Robolectric (no stack map frames), and its statistics server can't be had here; events are logged.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatService", eventId + ": " + label);
    }
}
