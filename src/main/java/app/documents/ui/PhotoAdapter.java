/*
 * Shows photo files from a list of paths as center-cropped thumbnails loaded with Glide, each with
 * a delete button. Tapping a thumbnail opens the image through OpenPhotoListener. Deleting goes
 * through DeletePhotoListener, which moves the path to removedPhotos and shows emptyView once the
 * list is empty. The constructor leaves emptyView's visibility as it finds it.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public List<String> photoPaths;
    /**
     * Photos deleted through this adapter, in order of removal; starts as a new empty list.
     */
    public final List<String> removedPhotos;
    /**
     * Made visible by DeletePhotoListener when the last photo is removed.
     */
    public final TextView emptyView;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView photoView;
        public final ImageView deleteButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.adapter_img_foto_documento);
            deleteButton = itemView.findViewById(R.id.btn_deletephoto);
        }
    }

    public PhotoAdapter(List<String> photoPaths, TextView emptyView) {
        this.photoPaths = photoPaths;
        this.emptyView = emptyView;
        this.removedPhotos = new ArrayList<>();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_foto_documento, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        String path = photoPaths.get(position);
        // Glide loads the path asynchronously into the image view and crops it to fill the view's
        // bounds.
        Glide.with(holder.itemView).load(path).centerCrop().into(holder.photoView);

        // Both listeners capture this bind's position. A deletion rebinds every row, so the
        // captured positions follow the shifted list.
        holder.photoView.setOnClickListener(new OpenPhotoListener(this, position));

        holder.deleteButton.setOnClickListener(new DeletePhotoListener(this, position));
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports -1, the value of RecyclerView.NO_ID.
        return -1;
    }
}
