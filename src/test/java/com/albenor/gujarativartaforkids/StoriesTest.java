/*
 * Robolectric tests for the three story lists and the two reader screens. Each StoryList pairs a
 * list activity with its RecyclerView id, its database file name, a query yielding title and
 * story, and the reader it opens. assetRows reads the expected rows from the database files under
 * src/main/assets, so the screens are checked against that same data. rowAt scrolls each row into
 * view before it is read.
 */
package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.gujarativartaforkids.Activities.BalVarta_Activity;
import com.albenor.gujarativartaforkids.Activities.EnglishSpekActivity;
import com.albenor.gujarativartaforkids.Activities.EnglishTitleActivity;
import com.albenor.gujarativartaforkids.Activities.RamijiSpekActivity;
import com.albenor.gujarativartaforkids.Activities.Ramiji_Varta_Activity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    /**
     * query must select the title first and the story second, since assetRows reads columns 0 and
     * 1.
     */
    record StoryList(Class<? extends Activity> screen, int listId, String database, String query, Class<?> reader) {
    }

    private static final List<StoryList> LISTS = List.of(
            new StoryList(BalVarta_Activity.class, R.id.recycle, "100_gujarati_stories.db", "select title, story from gujarati_stories", RamijiSpekActivity.class),
            new StoryList(Ramiji_Varta_Activity.class, R.id.ramijirecycleview, "balvarta.db", "select title, text from varta", RamijiSpekActivity.class),
            new StoryList(EnglishTitleActivity.class, R.id.rvEnglishTitle, "Englishsaitutorials.db", "select title, story from REMEDIES", EnglishSpekActivity.class));

    @Before
    public void setUp() {
        TestSupport.adSettings("Google");
    }

    @Test
    public void listsShowTheirDatabaseRowsWithTheAdRowAtNine() {
        for (StoryList list : LISTS) {
            Activity activity = Robolectric.buildActivity(list.screen()).setup().get();
            // Setup must leave a copy of the list's database in the app's database directory.
            assertTrue(activity.getDatabasePath(list.database()).exists());
            RecyclerView recyclerView = activity.findViewById(list.listId());
            List<String[]> rows = assetRows(list);
            // The adapter adds no items for ads: the ad container sits inside the row at position
            // 9, which still shows that row's title, so the item count equals the asset row count.
            assertEquals(rows.size(), recyclerView.getAdapter().getItemCount());
            for (int position = 0; position < rows.size(); position++) {
                View row = rowAt(recyclerView, position);
                // Titles show after a bullet and two spaces.
                assertEquals("\u2022  " + rows.get(position)[0], ((TextView) row.findViewById(R.id.ramujititle)).getText().toString());
                assertEquals(position == 9, row.findViewById(R.id.native_ad_container) != null);
            }
        }
    }

    @Test
    public void tapOnRowOpensReaderWithItsTitleAndStory() {
        for (StoryList list : LISTS) {
            Activity activity = Robolectric.buildActivity(list.screen()).setup().get();
            RecyclerView recyclerView = activity.findViewById(list.listId());
            View row = rowAt(recyclerView, 2);
            // The row's centre in RecyclerView coordinates, since a child's left and top are
            // relative to its parent list.
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long downTime = SystemClock.uptimeMillis();
            // Down and up go to the RecyclerView at the same point, 50 ms apart, so the tap passes
            // through the list's own touch handling instead of a row click.
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
            Intent started = shadowOf(activity).getNextStartedActivity();
            String[] expected = assetRows(list).get(2);
            assertEquals(list.reader().getName(), started.getComponent().getClassName());
            assertEquals(expected[0], started.getStringExtra("title"));
            assertEquals(expected[1], started.getStringExtra("story"));
        }
    }

    @Test
    public void readerShowsStoryAndVolumeTogglesSpeech() {
        for (Class<? extends AppCompatActivity> reader : List.of(EnglishSpekActivity.class, RamijiSpekActivity.class)) {
            Intent intent = new Intent().putExtra("title", "The Thirsty Crow").putExtra("story", "A crow found a pitcher.");
            AppCompatActivity activity = Robolectric.buildActivity(reader, intent).setup().get();
            // Runs posted work so the story and title are in place before being read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("A crow found a pitcher.", ((TextView) activity.findViewById(R.id.text2)).getText().toString());
            assertEquals("The Thirsty Crow", activity.getSupportActionBar().getTitle());
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            // Reports a successful engine start to the listener the activity registered.
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            ActionMenuItemView volume = activity.findViewById(R.id.volume);

            // The first tap speaks the story, toasts Start Story and switches the icon to pause;
            // the second stops speech, toasts Stop Story and switches back to play.
            volume.performClick();
            assertEquals("A crow found a pitcher.", tts.getLastSpokenText());
            assertFalse(tts.isStopped());
            assertEquals("Start Story", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.pause, shadowOf(volume.getItemData().getIcon()).getCreatedFromResId());
            volume.performClick();
            assertTrue(tts.isStopped());
            assertEquals("Stop Story", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.play, shadowOf(volume.getItemData().getIcon()).getCreatedFromResId());

            // Speech is started again so the back press has something to stop.
            volume.performClick();
            activity.onBackPressed();
            assertTrue(tts.isStopped());
            assertTrue(activity.isFinishing());
        }
    }

    private static List<String[]> assetRows(StoryList list) {
        List<String[]> rows = new ArrayList<>();
        // Opens the asset file itself, read-only, by a path relative to the working directory, so
        // the tests must run from the project root.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(Paths.get("src/main/assets", list.database()).toAbsolutePath().toString(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery(list.query(), null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[] {cursor.getString(0), cursor.getString(1)});
            }
        }
        database.close();
        return rows;
    }

    private static View rowAt(RecyclerView recyclerView, int position) {
        // Scrolling then idling binds the row, so its view holder exists even for rows below the
        // first screen.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
