package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.jayshreerama.ramramharehar.R;

import app.match.view.MoreFragment;
import app.data.details.MetaInfo;

import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import java.util.ArrayList;

/**
 * Shows news rows, each with an image and a title. A tap opens either the article screen or an
 * intermediate screen, depending on stored flags.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<MetaInfo> items = new ArrayList();
    public NewsClickListener clickListener;
    public Activity activity;

    public interface NewsClickListener {
    }

    public NewsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewsAdapter.NewsHolder newsHolder = (NewsAdapter.NewsHolder) viewHolder;
        // Here the request URL is the item's imageUrl as-is. A null or failing URL leaves the
        // placeholder in place.
        e.c.a.g_2 imageRequest = (e.c.a.g_2) e.c.a.b.e(this.activity).k(this.items.get(i).imageUrl).b();
        ((e.c.a.g_2) imageRequest.n(R.drawable.ic_placeholder))
                .B(newsHolder.image);
        TextView textView = newsHolder.title;
        textView.setText(new StringBuilder("").append(this.items.get(i).title).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsAdapter.NewsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adeptornews, viewGroup, false));
    }

    public class NewsHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView title;

        public NewsHolder(View view) {
            super(view);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.llVideoList);
            this.title = (TextView) view.findViewById(R.id.txt_news);
            this.image = (RoundedImageView) view.findViewById(R.id.bgImage);
            ((RelativeLayout) view.findViewById(R.id.main_layout)).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NewsAdapter.this.clickListener != null) {
                        // The position indexes the fragment's newsList, not this adapter's items,
                        // so the two lists must stay aligned.
                        int position = NewsHolder.this.e();
                        MoreFragment fragment = (MoreFragment) NewsAdapter.this.clickListener;
                        String link = fragment.newsList.get(position).link;
                        String imageUrl = fragment.newsList.get(position).imageUrl;
                        String title = fragment.newsList.get(position).title;
                        String description = fragment.newsList.get(position).description;
                        // The article data goes through static fields, so these must be set before
                        // the activity starts. A later tap overwrites the values from an earlier
                        // one.
                        ActivityNewsDetail.newsLink = link;
                        ActivityNewsDetail.newsImage = imageUrl;
                        ActivityNewsDetail.newsTitle = title;
                        ActivityNewsDetail.newsDescription = description;
                        // Two stored flags pick the route. When the switch is "1" and the open
                        // state is "1", the article opens and the open state is updated. When the
                        // switch is "1" but the open state is not, the pending screen is recorded
                        // and QuregaImgeActivity starts instead. Any other switch value opens the
                        // article directly.
                        if (MyPreference.getSwitchState().equals("1")) {
                            if (MyPreference.getOpenState().equals("1")) {
                                fragment.m0(new Intent(fragment.g(), ActivityNewsDetail.class));
                                MyPreference.updateOpenState(fragment.g());
                            } else {
                                // This value names the screen to resume after QuregaImgeActivity.
                                // Its exact spelling is what matching code would compare against.
                                MyPreference.pendingScreen = "foootballnews";
                                fragment.m0(new Intent(fragment.g(), QuregaImgeActivity.class));
                            }
                        } else {
                            fragment.m0(new Intent(fragment.g(), ActivityNewsDetail.class));
                        }
                    }
                }
            });
        }
    }
}
