/*
 * Holds one category row as DBHelper builds it, for the adapters and tests to read.
 */
package com.Ixdetra.increase.Utils;

/**
 * Category record read from the data set. PostCount and HasChilds are computed from the tables.
 */
public class Category {
    int Id;

    String Name;

    String Description;

    /**
     * Null when the database column is NULL, since Cursor.getString returns null for it.
     */
    String Image;

    /**
     * Number of posts whose CategoryID equals this Id, from DBHelper's counting subquery.
     */
    int PostCount;

    /**
     * True when some category has this Id as its ParentID. It is the only public field, read
     * directly because it has no getter.
     */
    public boolean HasChilds;

    public Category(int id, String name, String description, String image, int postCount, boolean hasChilds) {
        Id = id;
        Name = name;
        Description = description;
        Image = image;
        PostCount = postCount;
        HasChilds = hasChilds;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public int getPostCount() {
        return PostCount;
    }
}
