/*
 * Builds the category screen in code. It shows a vertical RecyclerView whose CategoriesRCAdapter
 * receives the rows DBHelper reads for one parent id.
 */
package com.Ixdetra.increase;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.Ixdetra.increase.Utils.CategoriesRCAdapter;
import com.Ixdetra.increase.Utils.DBHelper;

/**
 * The launcher activity: lists the categories under the "CategoryID" extra, or the top-level ones
 * (parent id 0) when it has none.
 */
public class CategoryChilds extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        // The DBHelper constructor may copy the database from assets before this query runs. The
        // list is read once here and not reloaded while the activity lives.
        list.setAdapter(new CategoriesRCAdapter(new DBHelper(this).getCategories(getIntent().getIntExtra("CategoryID", 0)), this));
        setContentView(list);
    }
}
