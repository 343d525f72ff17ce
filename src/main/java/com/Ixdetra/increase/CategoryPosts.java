/*
 * Builds the post list screen in code. A linear RecyclerView gets a PostsRCAdapter holding the
 * posts DBHelper reads for one category id, in Id order.
 */
package com.Ixdetra.increase;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.Ixdetra.increase.Utils.DBHelper;
import com.Ixdetra.increase.Utils.PostsRCAdapter;

/**
 * Lists the posts of the category in the "CategoryID" extra.
 */
public class CategoryPosts extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra reads as category 0, and the list is then whatever posts carry
        // CategoryID 0, which may be none.
        list.setAdapter(new PostsRCAdapter(new DBHelper(this).getPosts(getIntent().getIntExtra("CategoryID", 0)), this));
        setContentView(list);
    }
}
