// Stand-in for ImageSelector's picker screen (com.donkingliang.imageselector, not served): a window-less
// activity that opens Android's own image picker (ACTION_GET_CONTENT, image/*) or camera
// (ACTION_IMAGE_CAPTURE), copies each chosen image into the app's cache as a JPEG file and returns the
// file paths to its caller under ImageSelector.SELECT_RESULT.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String CROP = "crop";
    public static final String USE_CAMERA = "use_camera";
    public static final String ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String MAX_COUNT = "max_count";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_COUNT, 0) != 1);
        Intent intent = pick;
        if (getIntent().getBooleanExtra(ONLY_TAKE_PHOTO, false)) {
            intent = camera;
        } else if (getIntent().getBooleanExtra(USE_CAMERA, false)) {
            intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<Bitmap> images = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                images.add(decode(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            images.add(decode(data.getData()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            images.add((Bitmap) data.getExtras().get("data")); // camera without EXTRA_OUTPUT: its picture
        }
        int max = getIntent().getIntExtra(MAX_COUNT, 0);
        ArrayList<String> paths = new ArrayList<>();
        for (Bitmap image : images) {
            // The system picker sets no limit, so picks beyond max are dropped here.
            if (image == null || (max > 0 && paths.size() >= max)) continue;
            String path = save(image, paths.size());
            if (path != null) paths.add(path);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        finish();
    }

    private Bitmap decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private String save(Bitmap image, int index) {
        // Unlike the library, the user gets no crop screen: the largest centred square is cut, so
        // 4000x3000 keeps 3000x3000 from x=500.
        if (getIntent().getBooleanExtra(CROP, false)) {
            int side = Math.min(image.getWidth(), image.getHeight());
            image = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
        }
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
