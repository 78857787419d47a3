/*
 * Runs a 60-second resend countdown on a Button. start() schedules a Timer task that decrements
 * secondsLeft each second on the timer thread and posts message 1 to the handler, which updates
 * the button on its own looper. The handler binds to the looper of the thread that builds this
 * object, so that thread must own the view. reset() cancels the timer and restores the original
 * text, so start() must have run first.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.selnodex.itop.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownButton {
    private Timer timer;
    /**
     * Written on the timer thread and read in handleMessage.
     */
    private int secondsLeft = 60;
    private Button button;
    private String originalText;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The tick that reaches 0 shows "重发"; each start() restores secondsLeft to 60
                    // before counting down again.
                    if (secondsLeft > 0) {
                        button.setEnabled(false);
                        button.setText(secondsLeft + "秒后重发");
                        button.setTextColor(Color.WHITE);
                        button.setBackgroundResource(R.drawable.buttontwostyle);
                    } else {
                        // Cancelling here stops the ticks once the count reaches zero.
                        timer.cancel();
                        button.setText("重发");
                        button.setEnabled(true);
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(Color.parseColor("#0aaadc"));
                    }
                    break;
            }
        }
    };

    public CountdownButton(Button button, String originalText) {
        this.button = button;
        this.originalText = originalText;
    }

    public void reset() {
        // Needs a prior start(), since timer is only assigned there.
        timer.cancel();
        button.setText(originalText);
        button.setEnabled(true);
        button.setBackgroundColor(Color.WHITE);
        button.setTextColor(Color.parseColor("#0aaadc"));
    }

    public void start() {
        secondsLeft = 60;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                secondsLeft--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms, then one each second, so the first label reads
        // "59秒后重发".
        timer.schedule(task, 100, 1000);
    }
}
