/*
 * Shows a numbered card for each image URL of a match. Each bind labels the card "Best Teams" with
 * a one-based number and loads the picture with Glide. It also sets a click handler that opens
 * TeamFullImageActivity with that URL under "imgpath". The adapter uses the list it is given
 * directly as its data.
 */
package app.teams;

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

import com.bumptech.glide.Glide;

import com.jayshreerama.ramramharehar.R;

import java.util.List;

public class TeamImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> imageUrls;
    public Activity activity;

    public TeamImageAdapter(List<String> imageUrls, Activity activity) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TeamViewHolder) {

            TeamViewHolder mainHolder = (TeamViewHolder) holder;
            // The numbers are one-based: position 0 shows "Best Teams 1" and position 2 shows
            // "Best Teams 3".
            mainHolder.bestTeamText.setText("Best Teams " + (position + 1));
            // Read once here and captured by the click handler below.
            String imageUrl = imageUrls.get(position).toString();

            // Rebinding a recycled card replaces its listener, so a click always uses the row that
            // was bound last.
            mainHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TeamFullImageActivity.class);
                    intent.putExtra("imgpath", imageUrl);
                    activity.startActivity(intent);
                }
            });
            Log.e("teamimageList", "02:--  " + imageUrls.get(position).toString());

            // Glide cancels any earlier load into the same ImageView, so a recycled card does not
            // end up showing an older picture.
            Glide.with(activity).load(imageUrls.get(position).toString()).into(mainHolder.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=(LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_teamdetail, parent,
                false);
        return new TeamViewHolder(view);
    }

    /**
     * The views are found once per inflated row and reused across binds.
     */
    public class TeamViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView bestTeamText;
        public androidx.cardview.widget.CardView cardView;
        public TeamViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            bestTeamText = itemView.findViewById(R.id.bestteam);
            cardView = itemView.findViewById(R.id.cardclick);
        }
    }
}
