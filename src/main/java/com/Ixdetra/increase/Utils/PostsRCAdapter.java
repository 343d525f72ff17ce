package com.Ixdetra.increase.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Ixdetra.increase.PostDisplay;
import com.Ixdetra.increase.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Binds each Post to a post_row card. Tapping the card or its image opens PostDisplay for that
 * post.
 */
public class PostsRCAdapter extends RecyclerView.Adapter<PostsRCAdapter.ViewHolder> {

    List<Post> postDataSet;
    Context Ctx;

    /**
     * Puts the item at that position of the list and tells the RecyclerView of the insertion there.
     */
    public void add(int position, Post Item) {
        postDataSet.add(position, Item);
        notifyItemInserted(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView PostTitle;
        public TextView PostContents;
        public ImageView PostImage;
        public CardView CardData;

        public ViewHolder(View v) {
            super(v);
            PostTitle = v.findViewById(R.id.PostTitle);
            PostContents = v.findViewById(R.id.PostContents);
            PostImage = v.findViewById(R.id.PostImage);
            CardData = v.findViewById(R.id.card_view);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public PostsRCAdapter(List<Post> postsdataset, Context ctx) {
        // The list is kept by reference, so add() also changes the caller's list.
        postDataSet = postsdataset;
        Ctx = ctx;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PostsRCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_row, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final Post post = postDataSet.get(position);

        if (post.getTitle() == null || post.getTitle().isEmpty()) {
            // Without a title, the start of the contents is shown as the title
            holder.PostTitle.setText(post.getContents().substring(0, Math.min(100, post.getContents().length())));
            // The contents view is hidden because the title line already shows the contents.
            holder.PostContents.setVisibility(View.GONE);
        } else {
            holder.PostTitle.setText(post.getTitle());
            holder.PostContents.setText(post.getContents());
            holder.PostContents.setVisibility(View.VISIBLE);
        }


        // Only a null name skips loading; an empty name is still tried as an asset path.
        if (post.getImage() != null) {
            try (InputStream Stream = Ctx.getAssets().open(APPCONFIG.IMAGES_FOLDER + "/" + post.getImage())) {
                Drawable d = Drawable.createFromStream(Stream, null);
                holder.PostImage.setImageDrawable(d);
                holder.PostImage.setVisibility(View.VISIBLE);
            } catch (IOException ex) {
                // An image that cannot be opened hides the view instead of showing a placeholder.
                holder.PostImage.setVisibility(View.GONE);
                Log.d("Load Post Image : ", ex.getMessage());
            }
        } else {
            holder.PostImage.setVisibility(View.GONE);
        }


        // The card and the image both open PostDisplay with the post id under "PostID".
        holder.CardData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ctx, PostDisplay.class);
                intent.putExtra("PostID", post.getId());
                Ctx.startActivity(intent);
            }
        });

        holder.PostImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ctx, PostDisplay.class);
                intent.putExtra("PostID", post.getId());
                Ctx.startActivity(intent);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return postDataSet.size();
    }
}
