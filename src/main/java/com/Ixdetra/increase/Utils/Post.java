/*
 * Data holder for one post: id, title, image asset name, text contents and a favorite flag, each
 * with a getter and a setter. The no-argument constructor leaves the strings null, the id zero and
 * the flag false. The four-argument constructor also leaves the flag false.
 */
package com.Ixdetra.increase.Utils;

public class Post {
    public boolean isFavorited() {
        return Favorited;
    }

    public void setFavorited(boolean favorited) {
        Favorited = favorited;
    }

    /**
     * False unless the five-argument constructor or setFavorited sets it.
     */
    boolean Favorited;

    public Post() {
    }

    int Id;

    String Title;

    /**
     * Asset file name relative to the images folder, or null when the post has no image.
     */
    String Image;

    public Post(int id, String title, String image, String contents) {
        Id = id;
        Title = title;
        Image = image;
        Contents = contents;
    }

    public Post(int id, String title, String image, String contents, boolean Favorite) {
        Id = id;
        Title = title;
        Image = image;
        Contents = contents;
        Favorited = Favorite;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    String Contents;
}
