/*
 * Runs the photo editor. The photo sits in a FrameLayout under an overlay image, and the whole
 * layout is rendered to a PNG when saved. onCreate loads the photo, fills a one-row list of frame
 * thumbnails from ChooseFrameActivity and shows the overlay named by the "frame" extra. The colour
 * dialog tints that overlay with a MULTIPLY filter. Static fields carry state across screens:
 * counter spaces out interstitials, cropState redirects loadPhoto, and handler receives message
 * 111 from AdScreen.
 */
package com.obroria.goodmorningimage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.colorpicker.ColorPickerView;
import com.obroria.goodmorningimage.frame.ChooseFrameActivity;
import com.obroria.goodmorningimage.model.SlideItem;
import com.obroria.goodnightimages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The photo editor: the photo with an overlay (frame) on top, the overlay's
 * alpha and tint, and saving the result as a PNG.
 *
 * Intent extras: "uri" (a file path String when "realPath" is true, a Uri
 * otherwise), "realPath", and "frame" (an overlay's drawable id, shown at start).
 * When cropState is 1 the photo is ImageHolder.croppedBitmap instead.
 */
public class MainActivity extends Activity {

    static final int PERMISSION_REQUEST_CODE = 10001;

    /**
     * Static, so the count of overlay picks keeps growing across editor instances for the life of
     * the process.
     */
    static int counter;
    /**
     * When it is 1, the next loadPhoto returns ImageHolder.croppedBitmap and resets it to 0, so a
     * later editor reads its intent again.
     */
    static int cropState;
    /**
     * Replaced in every onCreate, so it always points at the most recently created editor.
     */
    public static Handler handler;

    FrameLayout photoFrame;
    ImageView photoImageView;
    ImageView overlayImageView;
    SeekBar alphaSeekBar;
    Button colorButton;
    Button saveButton;
    RecyclerView thumbnailList;
    ColorPickerView colorPicker;

    SlideItem selectedOverlay;
    /**
     * Range 0–255, matching the seek bar's max; 255 is fully opaque.
     */
    int overlayAlpha = 255;
    /**
     * Opaque white is the neutral colour for MULTIPLY: filtering with it leaves the overlay's
     * colours unchanged.
     */
    int overlayColor = 0xFFFFFFFF;

    interface ColorListener {
        void onColorSelected(int color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        handler = new Handler(new CloseMessageCallback(this));

        photoFrame = (FrameLayout) findViewById(R.id.photo_frame);
        photoImageView = (ImageView) findViewById(R.id.photo_image);
        overlayImageView = (ImageView) findViewById(R.id.overlay_image);
        alphaSeekBar = (SeekBar) findViewById(R.id.alpha_seekbar);
        colorButton = (Button) findViewById(R.id.color_button);
        saveButton = (Button) findViewById(R.id.save_button);
        thumbnailList = (RecyclerView) findViewById(R.id.thumbnail_list);

        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(overlayAlpha);
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));

        // A null photo, from an unreadable file or stream, leaves the image view empty and only
        // shows a toast.
        Bitmap photo = loadPhoto();
        if (photo != null) {
            photoImageView.setImageBitmap(photo);
        } else {
            Toast.makeText(this, R.string.editor_no_image, Toast.LENGTH_SHORT).show();
        }

        ArrayList<SlideItem> overlays = ChooseFrameActivity.getFrames();
        // The span count equals the number of frames, so all frames sit in one row; at least one
        // frame is needed, because a span count below 1 is rejected.
        thumbnailList.setLayoutManager(new GridLayoutManager(this, overlays.size()));
        thumbnailList.setAdapter(new ThumbnailAdapter(this, overlays));

        // 0 is the default and means no frame was passed; the overlay, seek bar and colour button
        // then keep their layout visibility.
        int frame = getIntent().getIntExtra("frame", 0);
        if (frame != 0) {
            selectedOverlay = new SlideItem(frame);
            overlayImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(frame).into(overlayImageView);
            alphaSeekBar.setVisibility(View.VISIBLE);
            colorButton.setVisibility(View.VISIBLE);
        }

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorDialog();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /** The photo to edit: the cropped bitmap, or the picture the intent names. */
    Bitmap loadPhoto() {
        // The cropped bitmap takes priority over the intent, and the reset makes that a one-time
        // choice.
        if (cropState == 1) {
            cropState = 0;
            return ImageHolder.croppedBitmap;
        }
        Intent intent = getIntent();
        // With "realPath", the "uri" extra is a String path, and decodeFile returns null if that
        // file cannot be decoded.
        if (intent.getBooleanExtra("realPath", false)) {
            return BitmapFactory.decodeFile(intent.getStringExtra("uri"));
        }
        try {
            // Otherwise "uri" is a Uri read through the content resolver; a missing file throws
            // FileNotFoundException, an IOException, so the method returns null.
            InputStream in = getContentResolver().openInputStream((Uri) intent.getParcelableExtra("uri"));
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void showColorDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_editor_color);
        colorPicker = (ColorPickerView) dialog.findViewById(R.id.editor_color_picker);
        // The picker opens on the current tint, not on its own default of red.
        colorPicker.setColor(overlayColor);
        ColorListener listener = new ColorListener() {
            @Override
            public void onColorSelected(int color) {
                overlayColor = color;
                // MULTIPLY darkens the overlay toward the chosen colour; its white pixels take
                // exactly that colour.
                overlayImageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        };
        Button okButton = (Button) dialog.findViewById(R.id.editor_color_ok);
        okButton.setOnClickListener(new ColorConfirmListener(this, listener, dialog));
        dialog.show();
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    void saveImage() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If either permission is missing, the request is made and this call ends; the annotation
        // runs it again after a grant.
        if (!EasyPermissions.hasPermissions(this, permission)) {
            EasyPermissions.requestPermissions(this, getString(R.string.editor_permission), PERMISSION_REQUEST_CODE, permission);
            return;
        }
        File file = saveToSdCard();
        if (file != null) {
            Toast.makeText(this, R.string.editor_saved, Toast.LENGTH_SHORT).show();
        }
    }

    /** Draws the photo frame (photo and overlay) into a PNG in the app's folder. */
    File saveToSdCard() {
        // Before layout, the frame's width or height is 0, which createBitmap rejects, hence the
        // floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, photoFrame.getWidth()), Math.max(1, photoFrame.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the FrameLayout captures the photo and overlay as shown on screen, including the
        // overlay's alpha and colour filter.
        photoFrame.draw(canvas);

        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "image" + System.currentTimeMillis() + ".png");
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Tells the media scanner about the new file so that galleries can list it.
        MediaScannerConnection.scanFile(this, new String[] {file.getPath()}, null, null);
        return file;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result here is what lets EasyPermissions invoke the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /** After an overlay is picked: shows its controls; every fifth pick shows the interstitial. */
    static void onOverlayPicked(MainActivity activity) {
        activity.alphaSeekBar.setVisibility(View.VISIBLE);
        activity.colorButton.setVisibility(View.VISIBLE);
        counter++;
        // Example: counter goes from 4 to 5, and 5 % 5 is 0, so onRepeatVisit runs; picks 6 to 9
        // do not, and pick 10 does.
        if (counter % 5 == 0) {
            PhotoEditorApplication.onRepeatVisit();
        }
    }

    /**
     * Caches the thumbnail's ImageView so that binding skips findViewById.
     */
    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ThumbnailHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.thumbnail_image);
        }
    }

    /** The overlay thumbnails; a click puts that overlay on the photo. */
    static class ThumbnailAdapter extends RecyclerView.Adapter {
        MainActivity mainActivity;
        ArrayList<SlideItem> imageList;

        ThumbnailAdapter(MainActivity mainActivity, ArrayList<SlideItem> imageList) {
            this.mainActivity = mainActivity;
            this.imageList = imageList;
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail, parent, false);
            return new ThumbnailHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailHolder thumbnail = (ThumbnailHolder) holder;
            thumbnail.imageView.setImageResource(imageList.get(position).imageResId);
            // A new listener carrying the bound position is set on each bind, so recycled holders
            // act on the position they show now.
            thumbnail.imageView.setOnClickListener(new ThumbnailClickListener(this, position));
        }
    }
}
