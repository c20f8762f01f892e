// Stand-in for com.donkingliang.imageselector.utils.ImageSelector (ImageSelector, not served): the builder
// starts ImageSelectorActivity, which hands on to Android's own picker and camera and returns the chosen
// images as file paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean crop;
        private boolean useCamera = true;
        private boolean single;
        private boolean onlyTakePhoto;
        private int maxSelectCount;

        /** Cropping makes the picture square (centre crop). */
        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** Offers the camera beside the picker. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** The system picker shows its own preview, so there is nothing to switch. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        /** 0 means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.CROP, crop)
                    .putExtra(ImageSelectorActivity.USE_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.ONLY_TAKE_PHOTO, onlyTakePhoto)
                    .putExtra(ImageSelectorActivity.MAX_COUNT, single ? 1 : maxSelectCount), requestCode);
        }
    }
}
