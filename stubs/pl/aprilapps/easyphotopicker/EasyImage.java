// Stand-in for the image picker library's EasyImage: starts the camera/gallery chooser and hands the
// results, copied into the app's cache folder, to a callback. The app's code does the work of the
// library's openChooser and handleActivityResult itself, step by step, so the stand-in keeps those
// steps (private in the library, under these names) and the fields they use public.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    private static final String KEY_LAST_CAMERA_FILE = "last-camera-file-key";

    public final Context context;
    public final String chooserTitle;
    public final boolean allowMultiple;
    public final ChooserType chooserType;
    public final EasyImageStateHandler easyImageStateHandler;
    /** The file the camera writes its photo into, or null. */
    public MediaFile lastCameraFile;

    private EasyImage(Builder builder) {
        this.context = builder.context;
        this.chooserTitle = builder.chooserTitle;
        this.allowMultiple = builder.allowMultiple;
        this.chooserType = builder.chooserType;
        this.easyImageStateHandler = builder.easyImageStateHandler;
    }

    /** Results of the picker's requests. */
    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    /** Forgets the camera file. */
    public void cleanup() {
        lastCameraFile = null;
        saveState();
    }

    /** Keeps the camera file in the persisted state. */
    public void saveState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_LAST_CAMERA_FILE, lastCameraFile);
        easyImageStateHandler.saveEasyImageState(state);
    }

    /** Files picked from the gallery (data or clipData): copied into the cache folder, then handed on. */
    public void onPickedExistingPictures(Intent intent, Activity activity, Callbacks callbacks) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        List<MediaFile> files = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                files.add(new MediaFile(uri, copyToCache(activity, uri)));
            }
        } catch (IOException exception) {
            // The library reports this failure to the callback's onImagePickerError; this stub
            // only prints the stack trace and returns without telling the callback.
            new EasyImageException("Unable to get the picked files.", exception).printStackTrace();
            return;
        }
        callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), MediaSource.GALLERY);
    }

    /** The camera's photo: handed on, then the camera file is forgotten. */
    public void onPictureReturnedFromCamera(Activity activity, Callbacks callbacks) {
        // The library can also copy the photo into the public gallery folder when asked; this stub
        // hands the camera file on as it is.
        callbacks.onMediaFilesPicked(new MediaFile[]{lastCameraFile}, MediaSource.CAMERA_IMAGE);
        cleanup();
    }

    /** Cancelled or done elsewhere: the unused camera file is deleted and forgotten. */
    public void removeCameraFileAndCleanup() {
        if (lastCameraFile != null) {
            lastCameraFile.getFile().delete();
        }
        cleanup();
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        File cacheDir = new File(activity.getCacheDir(), "EasyImage");
        cacheDir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                activity.getContentResolver().getType(uri));
        File file = File.createTempFile("ei_" + System.currentTimeMillis(),
                "." + (extension != null ? extension : "jpg"), cacheDir);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            FileUtils.copyInputStreamToFile(in, file);
        }
        return file;
    }

    /** Builds an EasyImage. */
    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        /**
         * This folder name and the gallery-copy flag below are never read here; the library uses
         * them when copying photos into the public gallery.
         */
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private boolean copyImagesToPublicGalleryFolder;
        private EasyImageStateHandler easyImageStateHandler = new EasyImageStateHandler() {
            private Bundle state = new Bundle();

            @Override
            public void saveEasyImageState(Bundle state) {
                this.state = state;
            }

            @Override
            public Bundle restoreEasyImageState() {
                return state;
            }
        };

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copyImagesToPublicGalleryFolder) {
            this.copyImagesToPublicGalleryFolder = copyImagesToPublicGalleryFolder;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
