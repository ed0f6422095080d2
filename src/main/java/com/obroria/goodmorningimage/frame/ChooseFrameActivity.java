/*
 * Lets the user pick a frame from a grid, then a photo from the gallery, and passes both to
 * MainActivity. The tapped frame's drawable id stays in selectedFrame from the tap until the
 * picker's result arrives. It is also saved with the instance state, so it survives the activity
 * being recreated while the picker is in front. getFrames builds the overlay list from FRAMES, and
 * the grid adapter reads that same list.
 */
package com.obroria.goodmorningimage.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.obroria.goodmorningimage.MainActivity;
import com.obroria.goodmorningimage.model.SlideItem;
import com.obroria.goodnightimages.R;

import java.util.ArrayList;

/**
 * A grid of the frames (the editor's overlays). Tapping one opens the gallery
 * picker; the picked photo opens MainActivity with "uri" (the Uri),
 * "realPath" false and "frame" (the frame's drawable id).
 */
public class ChooseFrameActivity extends Activity {

    /**
     * Matched in onActivityResult, so results of any other request are ignored.
     */
    static final int PICK_IMAGE_REQUEST = 1;
    /**
     * This order is both the grid order and the order getFrames returns.
     */
    static final int[] FRAMES = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4};

    ArrayList<SlideItem> frames;
    /**
     * A drawable id, not a grid position, and 0 until a frame is tapped or restored.
     */
    int selectedFrame;

    /** The frames, as the editor's overlay items. */
    public static ArrayList<SlideItem> getFrames() {
        // A new list on each call, so callers can change it without affecting each other.
        ArrayList<SlideItem> list = new ArrayList<SlideItem>();
        for (int resId : FRAMES) {
            list.add(new SlideItem(resId));
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_frame);
        // Restores the frame tapped before recreation. Without this the picker's result would
        // carry 0 as the frame.
        if (savedInstanceState != null) {
            selectedFrame = savedInstanceState.getInt("frame");
        }

        frames = getFrames();
        GridView grid = (GridView) findViewById(R.id.frame_grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return frames.size();
            }

            @Override
            public Object getItem(int position) {
                return frames.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled tile when the grid offers one, and inflates item_frame only
                // for new tiles.
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = (ImageView) getLayoutInflater().inflate(R.layout.item_frame, parent, false);
                }
                view.setImageResource(frames.get(position).imageResId);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the picker starts, because the result comes back later in
                // onActivityResult, which can only learn the frame from this field.
                selectedFrame = frames.get(position).imageResId;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putInt("frame", selectedFrame);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a Uri, starts nothing and leaves the user on the grid.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("uri", data.getData());
            intent.putExtra("realPath", false);
            intent.putExtra("frame", selectedFrame);
            startActivity(intent);
        }
    }
}
