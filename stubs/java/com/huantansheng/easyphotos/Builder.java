// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder (library not served). The album is
// the platform's image picker (with the camera offered beside it when asked for), reached through
// an activity result; each chosen image is copied into the app's cache so that it has a file path,
// and comes back as a Photo(uri, path).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Builder {

    public static class AlbumBuilder {
        private static int requests;
        private final FragmentActivity activity;
        private final boolean isShowCamera;
        private String fileProviderAuthority;
        private int count = 1;
        private ActivityResultLauncher<Intent> launcher;

        AlbumBuilder(FragmentActivity activity, boolean isShowCamera) {
            this.activity = activity;
            this.isShowCamera = isShowCamera;
        }

        public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
            this.fileProviderAuthority = fileProviderAuthority;
            return this;
        }

        public AlbumBuilder setCount(int selectorMaxCount) {
            this.count = selectorMaxCount;
            return this;
        }

        /**
         * Only pictureCount is used, and selectVideo and videoCount are ignored, so this stub
         * offers images only. EasyPhotos' complex selector also lets videos be chosen within these
         * counts.
         */
        public AlbumBuilder complexSelector(boolean selectVideo, int videoCount, int pictureCount) {
            this.count = pictureCount;
            return this;
        }

        public void start(SelectCallback callback) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            Intent chooser = Intent.createChooser(pick, null);
            File cameraFile = null;
            if (isShowCamera && fileProviderAuthority != null) {
                cameraFile = new File(dir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, fileProviderAuthority, cameraFile));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
            }
            File shot = cameraFile;
            launcher = activity.getActivityResultRegistry().register("easyphotos_album_" + (requests++),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.unregister();
                        ArrayList<Photo> photos = result.getResultCode() == Activity.RESULT_OK
                                ? photos(result, shot) : new ArrayList<>();
                        if (photos.isEmpty()) {
                            callback.onCancel();
                        } else {
                            // isOriginal is always false here, while EasyPhotos passes whether the
                            // user chose the original-image option.
                            callback.onResult(photos, false);
                        }
                    });
            launcher.launch(chooser);
        }

        private File dir() {
            File dir = new File(activity.getCacheDir(), "easyphotos");
            dir.mkdirs();
            return dir;
        }

        /** The chosen images, at most count of them; the camera's shot when none was picked. */
        private ArrayList<Photo> photos(ActivityResult result, File shot) {
            ArrayList<Uri> uris = new ArrayList<>();
            Intent data = result.getData();
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                if (photos.size() == count) {
                    break;
                }
                File copy = new File(dir(), "PICK_" + System.currentTimeMillis() + "_" + photos.size());
                if (copy(uri, copy)) {
                    photos.add(photo(uri, copy, activity.getContentResolver().getType(uri)));
                }
            }
            if (uris.isEmpty() && shot != null && shot.length() > 0) {
                photos.add(photo(FileProvider.getUriForFile(activity, fileProviderAuthority, shot), shot, "image/jpeg"));
            }
            return photos;
        }

        private static Photo photo(Uri uri, File file, String type) {
            // Width, height, orientation and duration are always 0 here, while EasyPhotos fills
            // them from the media store.
            return new Photo(file.getName(), uri, file.getAbsolutePath(), file.lastModified(), 0, 0, 0,
                    file.length(), 0, type);
        }

        private boolean copy(Uri uri, File to) {
            ContentResolver resolver = activity.getContentResolver();
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
