// Stand-in for soundrecorderlib (local module, not served): lists the device's audio files and returns the one tapped.
package com.soundrecorderlib.seleteaudio.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soundrecorderlib.seleteaudio.model.AudioBean;

import java.util.ArrayList;

public class SeleteAudioActivity extends Activity {
    /** Largest file offered, in MB; 0 for no limit. */
    public static int limitSize;
    private final ArrayList<AudioBean> audios = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = new ArrayList<>();
        try (Cursor c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "title", "_size"}, null, null, "date_added DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null && (limitSize <= 0 || c.getLong(2) <= limitSize * 1048576L)) {
                    audios.add(new AudioBean(c.getString(0), c.getString(1)));
                    names.add(c.getString(1));
                }
            }
        } catch (RuntimeException e) {
            // No storage permission: the list stays empty.
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<AudioBean> result = new ArrayList<>();
                result.add(audios.get(position));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("answer_audio_select", result));
                finish();
            }
        });
        setContentView(list);
    }
}
