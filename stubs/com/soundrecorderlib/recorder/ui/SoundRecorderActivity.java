// Stand-in for soundrecorderlib (local module, not served): records from the microphone into a file and returns it.
package com.soundrecorderlib.recorder.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soundrecorderlib.seleteaudio.model.AudioBean;

import java.io.File;
import java.util.ArrayList;

public class SoundRecorderActivity extends Activity {
    /** Largest recording, in MB; 0 for no limit. */
    public static int limitSize;
    private MediaRecorder recorder;
    private File file;
    private TextView button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        button = new TextView(this);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(24);
        button.setText("开始录音");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    start();
                } else {
                    stop();
                }
            }
        });
        setContentView(button);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    private void start() {
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        file = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            if (limitSize > 0) {
                recorder.setMaxFileSize(limitSize * 1048576L);
            }
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                        stop();
                    }
                }
            });
            recorder.prepare();
            recorder.start();
            button.setText("停止并使用");
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            button.setText("无法录音");
        }
    }

    /** Ends the recording and returns it. */
    private void stop() {
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // Too short to keep; the file is still returned as written.
        }
        recorder.release();
        recorder = null;
        ArrayList<AudioBean> result = new ArrayList<>();
        result.add(new AudioBean(file.getAbsolutePath(), file.getName()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("answer_audio_select", result));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
