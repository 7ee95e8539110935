/*
 * Handles taps on the news list by copying the tapped item's title, description and image URL into
 * NewsFragment's static fields. When the promo status is "1" it opens QuregaImgeActivity with
 * nextScreen set to "recyclerNews", and otherwise it opens NewsDetailView. No extras go into
 * either intent, so the article travels only through those fields.
 */
package app.match.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.widget.RecyclerItemClickListener;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.NewsDetailView;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class NewsClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final NewsFragment fragment;

    public NewsClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Appending "" turns a null value into the text "null" rather than leaving it null.
        NewsFragment.newsTitle = fragment.newsList.get(position).getTitle() + "";
        NewsFragment.newsDescription = fragment.newsList.get(position).getDescription() + "";
        NewsFragment.newsImageUrl = fragment.newsList.get(position).getUrlToImage() + "";
        if(MyPreference.getPromoStatus().equals("1"))
        {
            MyPreference.nextScreen = "recyclerNews";
            Intent localIntent = new Intent(fragment.getActivity(), QuregaImgeActivity.class);
            fragment.startActivity(localIntent);
        }
        else
        {
            Intent localIntent = new Intent(fragment.getActivity(), NewsDetailView.class);
            fragment.startActivity(localIntent);
        }

    }
}
