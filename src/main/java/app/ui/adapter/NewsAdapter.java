/*
 * Shows news items as cards with a rounded image and a title, both taken from the public items
 * list. A tap copies the date, image URL, title and summary from MoreFragment's newsItems at the
 * tapped position into static fields of ActivityNewsDetail. It then picks the next screen from two
 * MyPreference flags. With the promo flag at "1", a button-link flag of "1" opens the detail
 * screen and then the promo link; any other value sets MyPreference.nextScreen and opens
 * QuregaImgeActivity. With any other promo flag, the tap opens the detail screen directly.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.jayshreerama.ramramharehar.R;

import app.match.view.MoreFragment;
import app.data.details.MetaInfo;

import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to show; the caller fills it and notifies the adapter so the list redraws.
     */
    public ArrayList<MetaInfo> items = new ArrayList();
    /**
     * A method-less marker: taps do nothing while it is null, and otherwise it is cast to
     * MoreFragment.
     */
    public NewsClickListener clickListener;
    /**
     * Context for Glide's image loads.
     */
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

    /**
     * centerCrop fills the rounded view and crops what overflows. The placeholder shows until the
     * image arrives, and a null title shows as "null" through StringBuilder.append.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewsAdapter.NewsHolder newsHolder = (NewsAdapter.NewsHolder) viewHolder;
        Glide.with(this.activity).load(this.items.get(i).imageUrl).centerCrop()
                .placeholder(R.drawable.ic_placeholder).into(newsHolder.image);
        TextView textView = newsHolder.title;
        textView.setText(new StringBuilder("").append(this.items.get(i).title).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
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
                        // The position indexes the fragment's newsItems, not this adapter's items,
                        // so the two lists must stay aligned.
                        int position = NewsHolder.this.getAdapterPosition();
                        // clickListener must be a MoreFragment here, or this cast throws
                        // ClassCastException.
                        MoreFragment fragment = (MoreFragment) NewsAdapter.this.clickListener;
                        String date = fragment.newsItems.get(position).dateUpdated;
                        String imageUrl = fragment.newsItems.get(position).imageUrl;
                        String title = fragment.newsItems.get(position).title;
                        String description = fragment.newsItems.get(position).summary;
                        // ActivityNewsDetail's static fields are filled before any screen is
                        // started below, so they already hold this item when the next screen
                        // opens.
                        ActivityNewsDetail.newsYear = date;
                        ActivityNewsDetail.newsImageUrl = imageUrl;
                        ActivityNewsDetail.newsTitle = title;
                        ActivityNewsDetail.newsDescription = description;
                        // Both preference values must be non-null because equals is called on
                        // them. Any value other than "1" counts as off.
                        if (MyPreference.getPromoStatus().equals("1")) {
                            if (MyPreference.getButtonLinkStatus().equals("1")) {
                                fragment.startActivity(new Intent(fragment.getActivity(), ActivityNewsDetail.class));
                                // The detail screen is started first, and then the promo link is
                                // opened.
                                MyPreference.openPromoLink(fragment.getActivity());
                            } else {
                                MyPreference.nextScreen = "foootballnews";
                                fragment.startActivity(new Intent(fragment.getActivity(), QuregaImgeActivity.class));
                            }
                        } else {
                            fragment.startActivity(new Intent(fragment.getActivity(), ActivityNewsDetail.class));
                        }
                    }
                }
            });
        }
    }
}
