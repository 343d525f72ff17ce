/*
 * Drives the real activities under Robolectric and checks the rows each RecyclerView binds from
 * the packaged database. Each test starts at CategoryChilds with the launcher intent and follows
 * taps through the intents they start. The helpers chain together: start runs an activity to
 * resumed, list finds the RecyclerView set as its content, row forces a layout so view holders
 * exist, and tap clicks a view, asserts which activity was requested, and starts it with that same
 * intent so its extras carry over.
 */
package com.Ixdetra.increase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Ixdetra.increase.Utils.CategoriesRCAdapter;
import com.Ixdetra.increase.Utils.Category;
import com.Ixdetra.increase.Utils.Post;
import com.Ixdetra.increase.Utils.PostsRCAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens as a user reaches them from the launcher, on the shipped Database.db.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs create through resume and visible, so onCreate has already built and filled
        // the list.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static Activity launcher() {
        return start(CategoryChilds.class, new Intent(Intent.ACTION_MAIN));
    }

    static RecyclerView list(Activity activity) {
        // onCreate sets the RecyclerView as the whole content view, so it is child 0 of
        // android.R.id.content.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // The row shown at a position of the activity's list, laid out as on a screen.
    static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // The explicit measure and layout bind the rows. A position outside the laid-out area has
        // no view holder, so the lookup returns null and fails at itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Taps the view and starts the activity that the tap asked for, which must be next.
    static <T extends Activity> T tap(Activity from, View view, Class<T> next) {
        view.performClick();
        // This is null when the tap started nothing, and the test then fails at getComponent
        // instead of at the assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return start(next, intent);
    }

    @Test
    public void browseCategories() {
        Activity launcher = launcher();
        View basics = row(launcher, 0);
        // Basics is the first top-level row by Id in the shipped data.
        assertEquals("Basics", text(basics, R.id.CategoryName));
        assertEquals("Where to begin", text(basics, R.id.CategoryDescription));
        // Basics has no posts of its own. Its posts sit under its child First steps, as
        // browsePosts reaches.
        assertEquals("0 posts", text(basics, R.id.Count));
        assertNotNull(((ImageView) basics.findViewById(R.id.CategoryImage)).getDrawable());
        View practice = row(launcher, 1);
        assertEquals("Practice", text(practice, R.id.CategoryName));
        assertEquals("", text(practice, R.id.CategoryDescription));
        assertEquals("2 posts", text(practice, R.id.Count));
        // getCreatedFromResId proves the drawable came from the launcher mipmap resource, not from
        // an asset image.
        assertEquals(R.mipmap.ic_launcher, shadowOf(((ImageView) practice.findViewById(R.id.CategoryImage)).getDrawable()).getCreatedFromResId());
        // The Basics row, recycled for Practice, keeps no description.
        ((CategoriesRCAdapter) list(launcher).getAdapter()).onBindViewHolder((CategoriesRCAdapter.ViewHolder) list(launcher).getChildViewHolder(basics), 1);
        assertEquals("", text(basics, R.id.CategoryDescription));
    }

    @Test
    public void openCategory() {
        Activity launcher = launcher();
        // The started intent carries Basics' Id as CategoryID, so the new list shows Basics'
        // children.
        Activity childs = tap(launcher, row(launcher, 0).findViewById(R.id.card_view), CategoryChilds.class);
        assertEquals("First steps", text(row(childs, 0), R.id.CategoryName));
        // Practice's row routes to CategoryPosts from its image as well as from its card.
        tap(launcher, row(launcher, 1).findViewById(R.id.CategoryImage), CategoryPosts.class);
    }

    @Test
    public void browsePosts() {
        Activity launcher = launcher();
        Activity posts = tap(launcher, row(launcher, 1).findViewById(R.id.card_view), CategoryPosts.class);
        View titled = row(posts, 0);
        assertEquals("Every day", text(titled, R.id.PostTitle));
        assertEquals("A placeholder post with a title and no image.", text(titled, R.id.PostContents));
        assertEquals(View.GONE, titled.findViewById(R.id.PostImage).getVisibility());
        View untitled = row(posts, 1);
        // A post without a title shows a title of exactly 100 characters taken from the start of
        // its contents, and its separate contents view is hidden.
        assertEquals(100, text(untitled, R.id.PostTitle).length());
        assertEquals(true, text(untitled, R.id.PostTitle).startsWith("A placeholder post with no title"));
        assertEquals(View.GONE, untitled.findViewById(R.id.PostContents).getVisibility());
        // The untitled row, recycled for a titled post with an image, shows its contents and image.
        PostsRCAdapter adapter = (PostsRCAdapter) list(posts).getAdapter();
        // Index 2 follows the two posts read from the database, giving the rebind a position to
        // bind.
        adapter.add(2, new Post(9, "Added", "placeholder.png", "New"));
        adapter.onBindViewHolder((PostsRCAdapter.ViewHolder) list(posts).getChildViewHolder(untitled), 2);
        assertEquals(View.VISIBLE, untitled.findViewById(R.id.PostContents).getVisibility());
        assertEquals(View.VISIBLE, untitled.findViewById(R.id.PostImage).getVisibility());
        // The posts with images lie two levels down, under Basics and then First steps.
        Activity childs = tap(launcher, row(launcher, 0).findViewById(R.id.card_view), CategoryChilds.class);
        View welcome = row(tap(childs, row(childs, 0).findViewById(R.id.card_view), CategoryPosts.class), 0);
        assertEquals("Welcome", text(welcome, R.id.PostTitle));
        assertNotNull(((ImageView) welcome.findViewById(R.id.PostImage)).getDrawable());
    }

    @Test
    public void readPost() {
        Activity launcher = launcher();
        Activity childs = tap(launcher, row(launcher, 0).findViewById(R.id.card_view), CategoryChilds.class);
        Activity posts = tap(childs, row(childs, 0).findViewById(R.id.card_view), CategoryPosts.class);
        // In a post list the image is a tap target too, opening PostDisplay with that post's id.
        View post = tap(posts, row(posts, 0).findViewById(R.id.PostImage), PostDisplay.class).findViewById(android.R.id.content);
        assertEquals("Welcome", text(post, R.id.PostTitle));
        assertEquals("This placeholder post belongs to First steps and shows an image.", text(post, R.id.PostContents));
        assertNotNull(((ImageView) post.findViewById(R.id.PostImage)).getDrawable());
    }

    @Test
    public void addAtPosition() {
        Activity launcher = launcher();
        ((CategoriesRCAdapter) list(launcher).getAdapter()).add(0, new Category(9, "Added", null, null, 0, false));
        assertEquals("Added", text(row(launcher, 0), R.id.CategoryName));
        assertEquals("Basics", text(row(launcher, 1), R.id.CategoryName));
        Activity posts = tap(launcher, row(launcher, 2).findViewById(R.id.card_view), CategoryPosts.class);
        ((PostsRCAdapter) list(posts).getAdapter()).add(0, new Post(9, "Added", null, "New"));
        // The added post with a null image binds at row 0, and Every day moves to row 1.
        assertEquals("Added", text(row(posts, 0), R.id.PostTitle));
        assertEquals("Every day", text(row(posts, 1), R.id.PostTitle));
    }
}
