/*
 * Binds a list of Category items to RecyclerView card rows. Each row shows the category's name,
 * description, an image from the app assets and a post count, and a tap opens another screen. The
 * layout manager calls onCreateViewHolder to inflate a row, and ViewHolder looks up that row's
 * views once. onBindViewHolder then fills the views for a position. The adapter keeps the list
 * passed to the constructor, and add inserts into that same list while notifying the view.
 */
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

import com.Ixdetra.increase.CategoryChilds;
import com.Ixdetra.increase.CategoryPosts;
import com.Ixdetra.increase.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CategoriesRCAdapter extends RecyclerView.Adapter<CategoriesRCAdapter.ViewHolder> {

    /**
     * The list given to the constructor; add, every bind and getItemCount use this same instance.
     */
    List<Category> catDataset;
    /**
     * Used to open asset images, read the unit string and start activities from taps.
     */
    Context Ctx;

    /**
     * Puts the item at that position of the list and tells the RecyclerView of the insertion there.
     */
    public void add(int position, Category Item) {
        catDataset.add(position, Item);
        notifyItemInserted(position);
    }


    /**
     * Caches the row's views found by id, so binding does not search the view tree each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView CategoryName;
        public TextView CategoryDescription;
        public TextView Count;
        public ImageView CategoryImage;
        public CardView CardData;

        public ViewHolder(View v) {
            super(v);
            CategoryName = v.findViewById(R.id.CategoryName);
            CategoryDescription = v.findViewById(R.id.CategoryDescription);
            Count = v.findViewById(R.id.Count);
            CategoryImage = v.findViewById(R.id.CategoryImage);
            CardData = v.findViewById(R.id.card_view);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public CategoriesRCAdapter(List<Category> catsdataset, Context ctx) {
        catDataset = catsdataset;
        Ctx = ctx;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CategoriesRCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_row, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final Category cat = catDataset.get(position);
        holder.CategoryName.setText(cat.getName());
        // An empty text is set instead of skipping, so a recycled row does not keep the previous
        // category's description.
        if (cat.getDescription() != null && !cat.getDescription().isEmpty()) {
            holder.CategoryDescription.setText(cat.getDescription());
        } else {
            holder.CategoryDescription.setText("");
        }

        if (cat.getImage() != null && !cat.getImage().isEmpty()) {
            // Image names are relative to the images folder, so "a.png" is read from img/a.png;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream Stream = Ctx.getAssets().open(APPCONFIG.IMAGES_FOLDER + "/" + cat.getImage())) {
                Drawable d = Drawable.createFromStream(Stream, null);
                holder.CategoryImage.setImageDrawable(d);
            } catch (IOException ex) {
                // When the asset cannot be opened, the error is only logged and the image view is
                // not changed.
                Log.d("Load Category Image : ", ex.getMessage());
            }
        } else {
            // Categories without an image name, null or empty, show the launcher icon.
            holder.CategoryImage.setImageResource(R.mipmap.ic_launcher);
        }
        String UnitName = Ctx.getString(R.string.unit_name);
        // The count comes first, then a space and the localized unit string; for example, a count
        // of 12 gives "12" followed by the unit.
        holder.Count.setText(String.format("%d %s", cat.getPostCount(), UnitName));

        // Tapping the card opens CategoryChilds when the category has children, otherwise
        // CategoryPosts, passing the id as the CategoryID extra.
        holder.CardData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cat.HasChilds) {
                    Intent myIntent = new Intent(Ctx, CategoryChilds.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                } else {
                    Intent myIntent = new Intent(Ctx, CategoryPosts.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                }
            }
        });
        // The image gets the same navigation as the card, so a tap on the image leads to the same
        // screen.
        holder.CategoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cat.HasChilds) {
                    Intent myIntent = new Intent(Ctx, CategoryChilds.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                } else {
                    Intent myIntent = new Intent(Ctx, CategoryPosts.class);
                    myIntent.putExtra("CategoryID", cat.getId());
                    Ctx.startActivity(myIntent);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the held list, so it includes items inserted through add.
        return catDataset.size();
    }
}
