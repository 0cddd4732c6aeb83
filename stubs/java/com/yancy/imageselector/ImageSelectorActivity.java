// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: the picker screen. It lists the
// pictures in the device's storage (external storage, walked for .jpg/.jpeg/.png files) and hands back the ones tapped, in
// the order tapped: at once for a single pick, on OK for a multiple pick. Back ends it as cancelled.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_CONFIG = "config";

    private final ArrayList<String> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageConfig config = (ImageConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        List<String> pictures = new ArrayList<>();
        findPictures(Environment.getExternalStorageDirectory(), pictures);
        Collections.sort(pictures);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> deliver());
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, pictures));
        for (String path : config.getPathList() == null ? new ArrayList<String>() : config.getPathList()) {
            if (pictures.contains(path)) {
                mSelected.add(path);
                list.setItemChecked(pictures.indexOf(path), true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = pictures.get(position);
            if (!config.isMutiSelect()) {
                mSelected.clear();
                mSelected.add(path);
                deliver();
            } else if (!mSelected.remove(path)) {
                mSelected.add(path);
            }
        });
        root.addView(ok);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void deliver() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(mSelected)));
        finish();
    }

    private static void findPictures(File dir, List<String> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findPictures(file, into);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                into.add(file.getAbsolutePath());
            }
        }
    }
}
