/*
 * Reads categories and posts from the bundled SQLite file and maps each cursor row to a Category
 * or Post. The constructor must run first: it ensures the file exists at the database path and
 * keeps that path for the readers. getCategories and readPosts each open their own read-only
 * connection, query, and close it. getPosts and getPost share readPosts and differ only in the
 * column matched.
 */
package com.Ixdetra.increase.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads categories and posts from the APPCONFIG.DB_NAME asset, copied to the app's database path
 * on first use. Each read opens the database and closes it again.
 */
public class DBHelper {

    String Path;

    public DBHelper(Context ctx) {
        File file = ctx.getDatabasePath(APPCONFIG.DB_NAME);
        // The asset is copied only when no file exists, so a changed asset never replaces an
        // earlier copy. A failed copy escapes the constructor as an unchecked exception.
        if (!file.exists()) {
            // Files.copy needs the parent directory to exist, and on a fresh install it may not.
            file.getParentFile().mkdirs();
            try (InputStream in = ctx.getAssets().open(APPCONFIG.DB_NAME)) {
                Files.copy(in, file.toPath());
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        Path = file.getPath();
    }

    // The categories under a parent id; 0 is the top level.
    public List<Category> getCategories(int parentId) {
        SQLiteDatabase DB = SQLiteDatabase.openDatabase(Path, null, SQLiteDatabase.OPEN_READONLY);
        // The two correlated subqueries fill PostCount and HasChilds for each row. EXISTS yields 1
        // or 0, which the loop turns into the boolean by comparing with 1.
        Cursor c = DB.rawQuery("SELECT Id, Name, Description, Image,"
                + " (SELECT COUNT(*) FROM Posts WHERE CategoryID = Categories.Id),"
                + " EXISTS (SELECT 1 FROM Categories AS Child WHERE Child.ParentID = Categories.Id)"
                + " FROM Categories WHERE ParentID = ? ORDER BY Id", new String[]{String.valueOf(parentId)});
        List<Category> categories = new ArrayList<>();
        while (c.moveToNext()) {
            categories.add(new Category(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5) == 1));
        }
        c.close();
        DB.close();
        return categories;
    }

    public List<Post> getPosts(int categoryId) {
        return readPosts("CategoryID", categoryId);
    }

    public Post getPost(int id) {
        // Element 0 is the lowest matching Id. No match throws IndexOutOfBoundsException.
        return readPosts("Id", id).get(0);
    }

    List<Post> readPosts(String column, int value) {
        SQLiteDatabase DB = SQLiteDatabase.openDatabase(Path, null, SQLiteDatabase.OPEN_READONLY);
        // column is spliced into the SQL text, and in this code it only ever comes from getPosts
        // and getPost as a fixed name. The value still travels as a bound argument.
        Cursor c = DB.rawQuery("SELECT Id, Title, Image, Contents FROM Posts WHERE " + column + " = ? ORDER BY Id",
                new String[]{String.valueOf(value)});
        List<Post> posts = new ArrayList<>();
        while (c.moveToNext()) {
            posts.add(new Post(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        c.close();
        DB.close();
        return posts;
    }
}
