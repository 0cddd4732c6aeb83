// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: the picker screen. It lists the
// pictures in the device's storage by name; the one tapped is handed back (no crop; a multi-select
// pick ends with that one picture). Back ends the pick as cancelled.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_CONFIG = "config";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        ArrayList<String> pictures = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), pictures);
        ArrayList<String> names = new ArrayList<>();
        for (String path : pictures) {
            names.add(new File(path).getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> picked = new ArrayList<>();
            picked.add(pictures.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, picked));
            finish();
        });
        setContentView(list);
    }

    private static void collect(File dir, ArrayList<String> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, into);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                into.add(file.getAbsolutePath());
            }
        }
    }
}
