package app.documents.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists photo paths. Deleted paths move to removedPhotos, and emptyView shows once the last one
 * goes.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public List<String> photoPaths;
    public final List<String> removedPhotos;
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

    /**
     * Unlike PdfAdapter, this constructor leaves emptyView's visibility as it is.
     */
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
        e.b.a.i_2 requestManager = e.b.a.b_2.d(holder.itemView);
        String path = photoPaths.get(position);
        e.b.a.q.a request = new e.b.a.h_2(requestManager.e_4, requestManager, Drawable.class, requestManager.f).x(path);
        ((e.b.a.h_2) request.n(e.b.a.m.w.c.l.c, new e.b.a.m.w.c.i_2())).w(holder.photoView);

        // Both listeners capture position at bind time and use it to index photoPaths when
        // clicked.
        holder.photoView.setOnClickListener(new OpenPhotoListener(this, position));

        holder.deleteButton.setOnClickListener(new DeletePhotoListener(this, position));
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }
}
