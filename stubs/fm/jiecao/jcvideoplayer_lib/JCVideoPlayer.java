// Stand-in for JieCaoVideoPlayer 2.x/3.x (not served in this API): shows the thumb and title, and plays the URL in a VideoView when tapped.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/**
 * Plays through a plain VideoView with Android's MediaController; JieCaoVideoPlayer instead draws
 * its own controls, progress bar and full-screen mode.
 */
public class JCVideoPlayer extends FrameLayout {
    private static WeakReference<JCVideoPlayer> playing;
    private final VideoView videoView;
    private final ImageView thumbView;
    private final TextView titleView;
    private final TextView startButton;
    private String url;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setMediaController(new MediaController(context));
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new TextView(context);
        startButton.setText("\u25B6");
        startButton.setTextSize(40);
        startButton.setTextColor(Color.WHITE);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    public void setUp(String url, String thumb, String title) {
        setUp(url, thumb, title, true);
    }

    public void setUp(String url, String thumb, String title, boolean ifShowTitle) {
        stop();
        this.url = url;
        titleView.setText(title);
        titleView.setVisibility(ifShowTitle ? VISIBLE : GONE);
        if (thumb != null && !thumb.isEmpty()) {
            Glide.with(getContext()).load(thumb).into(thumbView);
        }
    }

    private void play() {
        if (url == null) {
            return;
        }
        releaseAllVideos();
        playing = new WeakReference<>(this);
        thumbView.setVisibility(GONE);
        startButton.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    private void stop() {
        videoView.stopPlayback();
        thumbView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }

    /** Stops whichever player is playing. */
    public static void releaseAllVideos() {
        JCVideoPlayer player = playing == null ? null : playing.get();
        if (player != null) {
            player.stop();
        }
        playing = null;
    }
}
