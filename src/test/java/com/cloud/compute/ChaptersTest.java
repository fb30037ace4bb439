/*
 * Checks both chapter lists and the local PDF reader under Robolectric. tapEveryRow binds each
 * adapter position into a new view holder, clicks its card and checks that the started intent
 * targets pdf, carries the row's title as product and names, as link, an asset that can be opened.
 * The count, first and last entries of each list are then checked, and the reader test starts pdf
 * directly with such extras.
 */
package com.cloud.compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.compute.fcc.Main2Activity;
import com.cloud.compute.fcc.pdf;
import com.cloud.compute.scc.Main3Activity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    /** Shows the list, binds and taps every row, and returns the readers it starts, in order. */
    private List<Intent> tapEveryRow(Class<? extends AppCompatActivity> screen, int listId, int bannerId)
            throws IOException {
        // Only create runs here, so the list's animation is still attached when checked; start,
        // resume and visible follow after.
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(screen).create();
        AppCompatActivity activity = controller.get();
        assertNotNull(activity.findViewById(bannerId));
        RecyclerView list = activity.findViewById(listId);
        assertNotNull(list.getAnimation());
        controller.start().resume().visible();
        // Children exist only once visible has attached the window and laid the list out.
        assertTrue(list.getChildCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<Intent> readers = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for each position, rather than the laid-out children, reaches rows that
            // would be off screen; view type 0 is passed for every row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            row.itemView.findViewById(R.id.cardview).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(pdf.class.getName(), started.getComponent().getClassName());
            assertEquals(((TextView) row.itemView.findViewById(R.id.textViewTitle)).getText(),
                    started.getStringExtra("product"));
            // Opening a missing asset throws IOException, which fails the test; the stream is
            // closed at once.
            activity.getAssets().open(started.getStringExtra("link")).close();
            readers.add(started);
        }
        return readers;
    }

    @Test
    public void partOneListsTenChaptersThatOpenTheirPdf() throws IOException {
        List<Intent> readers = tapEveryRow(Main2Activity.class, R.id.recyclerView, R.id.adViewf);
        assertEquals(10, readers.size());
        assertEquals("Introduction To Cloud Computing", readers.get(0).getStringExtra("product"));
        assertEquals("1.intro.pdf", readers.get(0).getStringExtra("link"));
        assertEquals("10.cc.pdf", readers.get(9).getStringExtra("link"));
    }

    @Test
    public void partTwoListsElevenChaptersThatOpenTheirPdf() throws IOException {
        List<Intent> readers = tapEveryRow(Main3Activity.class, R.id.recyclerView1, R.id.adViews);
        assertEquals(11, readers.size());
        assertEquals("Global State And SnapShot Recording Algorithms", readers.get(0).getStringExtra("product"));
        assertEquals("Introduction to Kafka", readers.get(10).getStringExtra("product"));
        assertEquals("21.cc.pdf", readers.get(10).getStringExtra("link"));
    }

    @Test
    public void readerShowsTitleAndLoadsAssetThenGoesBackOnUp() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.cloud.compute", pdf.class.getName())
                .putExtra("product", "Virtualization").putExtra("link", "2.intro.pdf");
        // setup runs create through resume with this intent, so the reader sees these extras from
        // its first callback.
        pdf reader = Robolectric.buildActivity(pdf.class, intent).setup().get();
        ActionBar bar = reader.getSupportActionBar();
        assertEquals("Virtualization", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // PDFView here counts page objects in the asset, so one page means 2.intro.pdf was found
        // and read.
        assertEquals(1, ((PDFView) reader.findViewById(R.id.pdfv)).getPageCount());

        assertTrue(shadowOf(reader).clickMenuItem(android.R.id.home));
        assertTrue(reader.isFinishing());
    }
}
