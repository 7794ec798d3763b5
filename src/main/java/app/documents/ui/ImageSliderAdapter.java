package app.documents.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import apace.mymedicalreports.R;

import e.d.a.g_2;

import java.util.ArrayList;

/**
 * Slider over image paths. paths starts empty, so c() reports zero items until the list is filled.
 */
public class ImageSliderAdapter
    extends g_2 {

  public ArrayList<String> paths = new ArrayList<>();

  @Override
  public g_2.b_2 q(ViewGroup parent) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.adapter_slider, parent, false);
    return new ImageSliderViewHolder(view);
  }

  @Override
  public void p(g_2.b_2 holder, int position) {
    // The path for this position goes to the request that targets imageView, and the tap listener
    // receives the same position.
    String path = paths.get(position);
    e.b.a.i_2 requestManager = e.b.a.b_2.d(((ImageSliderViewHolder) holder).itemView);
    e.b.a.q.a request = new e.b.a.h_2(requestManager.e_4, requestManager, Drawable.class, requestManager.f)
        .x(path);
    ((e.b.a.h_2) request.n(e.b.a.m.w.c.l.c, new e.b.a.m.w.c.i_2()))
        .w(((ImageSliderViewHolder) holder).imageView);
    ((ImageSliderViewHolder) holder).itemView.setOnClickListener(
        new OpenImageListener(this, position));
  }

  @Override
  public int c() {
    return paths.size();
  }

  public static class ImageSliderViewHolder extends g_2.b_2 {
    public ImageView imageView;
    public View itemView;

    public ImageSliderViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_auto_image_slider);
      ImageView gifView = itemView.findViewById(R.id.iv_gif_container);
      this.itemView = itemView;
    }
  }
}
