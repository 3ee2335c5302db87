// Stands in for ImagePicker (not served here); written from the app's calls (StaffAttendancePinLockView,
// TeacherDashboard): start() asks for a camera capture; the result comes to the activity's onActivityResult.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    /** Result code of a failed pick; the message is in the result's "extra.error". */
    public static final int RESULT_ERROR = 64;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra("extra.error");
        return error != null ? error : "Unknown Error!";
    }

    /**
     * Cropping, compressing and resizing belong to the library's own picker screens, which this
     * stand-in leaves out: the captured picture's Uri (in the result's getData()) comes back as taken.
     */
    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            return this;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
        }
    }
}
