/*
 * Fills the post_display layout with one post read through DBHelper. Title and contents go in as
 * text, and the image is decoded from the assets images folder by the file name the post stores.
 */
package com.Ixdetra.increase;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Ixdetra.increase.Utils.APPCONFIG;
import com.Ixdetra.increase.Utils.DBHelper;
import com.Ixdetra.increase.Utils.Post;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the post in the "PostID" extra: its title, its image and its whole contents.
 */
public class PostDisplay extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_display);
        // getPost takes element 0 of the matching rows. An id matching no post, such as the
        // default 0 when the extra is missing, throws from the empty list instead of showing a
        // blank screen.
        Post post = new DBHelper(this).getPost(getIntent().getIntExtra("PostID", 0));
        ((TextView) findViewById(R.id.PostTitle)).setText(post.getTitle());
        ((TextView) findViewById(R.id.PostContents)).setText(post.getContents());

        // The image loads as in PostsRCAdapter: hidden when the post has none or it can't be opened.
        ImageView PostImage = findViewById(R.id.PostImage);
        if (post.getImage() != null) {
            // try-with-resources closes the asset stream after decoding, whether decoding succeeds
            // or an IOException sends the view to GONE.
            try (InputStream Stream = getAssets().open(APPCONFIG.IMAGES_FOLDER + "/" + post.getImage())) {
                Drawable d = Drawable.createFromStream(Stream, null);
                PostImage.setImageDrawable(d);
            } catch (IOException ex) {
                PostImage.setVisibility(View.GONE);
                // The failure is only logged at debug level; the title and contents still show.
                Log.d("Load Post Image : ", ex.getMessage());
            }
        } else {
            PostImage.setVisibility(View.GONE);
        }
    }
}
