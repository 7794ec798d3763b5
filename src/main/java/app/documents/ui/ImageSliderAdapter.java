/*
 * Supplies pages for an image slider. Each page loads one entry of paths with Glide,
 * center-cropped. Tapping a page runs an OpenImageListener that was given this adapter and the
 * page's position.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import apace.mymedicalreports.R;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * Slider over image paths. paths starts empty, so getCount() reports zero items until it is filled.
 */
public class ImageSliderAdapter
    extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {

  public ArrayList<String> paths = new ArrayList<>();

  @Override
  public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.adapter_slider, parent, false);
    return new ImageSliderViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ImageSliderViewHolder holder, int position) {
    // Only positions below getCount() are bound, so the lookup stays within paths.
    String path = paths.get(position);
    // Glide.with(holder.itemView) ties the load to the view's lifecycle, and into() on a reused
    // holder replaces the previous page's pending load.
    Glide.with(holder.itemView).load(path).centerCrop().into(holder.imageView);
    holder.itemView.setOnClickListener(
        new OpenImageListener(this, position));
  }

  @Override
  public int getCount() {
    return paths.size();
  }

  public static class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {
    public ImageView imageView;

    public ImageSliderViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_auto_image_slider);
      ImageView gifView = itemView.findViewById(R.id.iv_gif_container);
    }
  }
}
