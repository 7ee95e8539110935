/*
 * Binds each NewsItem of a caller-owned list to a row of picture, title and description. The list
 * is held by reference, so the owner changes it and then calls a notify method. Image loading is
 * left to Glide, which crops to fill and shows the launcher icon until the picture arrives.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.news.model.NewsResponse;

import java.util.ArrayList;

/**
 * Rows of the cricket news list: picture, title and description. Taps are caught by NewsFragment.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<NewsResponse.NewsItem> news;

    /**
     * news is kept as the same list object, so a later notify shows whatever the owner has put in
     * it.
     */
    public NewsAdapter(Activity activity, ArrayList<NewsResponse.NewsItem> news) {
        this.activity = activity;
        this.news = news;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cric_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsResponse.NewsItem item = news.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        // Glide loads asynchronously, and into() on a recycled holder replaces any load still
        // pending for that image view. A late picture therefore cannot land on the wrong row.
        Glide.with(activity).load(item.getUrlToImage()).placeholder(R.mipmap.ic_launcher).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, description;
        public final ImageView image;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.newsTitle);
            description = view.findViewById(R.id.newsDescription);
            image = view.findViewById(R.id.newsImage);
        }
    }
}
