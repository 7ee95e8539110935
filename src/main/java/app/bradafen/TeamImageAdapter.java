/*
 * Shows a list of image URLs as "Best Teams" cards. Each card has a 1-based caption and the image,
 * loaded by Glide. Tapping a card shows an interstitial ad, and when the ad closes, that card's
 * image path goes to Teamfullimage as an intent extra.
 */
package app.bradafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.Teamfullimage;

import java.util.List;

public class TeamImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    public List<String> images;

    public TeamImageAdapter(List<String> images,
                            Activity activity) {

        this.activity = activity;
        this.images = images;

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor. The adapter does not copy it.
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof TeamImageViewHolder) {
            TeamImageViewHolder holder = (TeamImageViewHolder) viewHolder;
            // The caption uses a 1-based position, so position 0 shows "Best Teams 1".
            holder.bestTeamText.setText("Best Teams " + (position + 1));
            // The path is read at bind time and captured by the click listener, so a tap opens the
            // image this holder was last bound to.
            String imagePath = images.get(position).toString();

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager adManager = AdManager.getInstance(activity);
                    // Teamfullimage opens only in onAdClosed, after the ad manager reports that
                    // the interstitial has closed.
                    adManager.showInterstitial(activity, new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent imgIntent = new Intent(activity, Teamfullimage.class);
                            imgIntent.putExtra("imgpath", imagePath);
                            activity.startActivity(imgIntent);
                        }
                    },AdManager.innerClickCount);
                }
            });
            Log.e("teamimageList", "02:--  " + images.get(position).toString());
            // Glide loads the image asynchronously into the card.
            Glide.with(activity).load(images.get(position).toString()).into(holder.image);

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // inflate the layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = inflater.inflate(R.layout.item_teamdetail, parent, false);

        return new TeamImageViewHolder(v);

    }


    @Override
    public long getItemId(int position) {
        // The item id is the adapter position, so ids follow positions, not images.
        return position;
    }


    /**
     * Finds the caption, image and card views once when the holder is created. item_teamdetail
     * must contain these ids with these view types.
     */
    public class TeamImageViewHolder extends RecyclerView.ViewHolder {

        public TextView bestTeamText;
        public ImageView image;

        public CardView cardView;

        public TeamImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            bestTeamText = (TextView) itemView.findViewById(R.id.bestteam);
            cardView = (CardView) itemView.findViewById(R.id.cardclick);


        }

    }

}
