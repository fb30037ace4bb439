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

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    /** Binds every row of the list, taps it, and checks the reader it starts; returns the last. */
    private Intent tapEveryRow(Class<? extends AppCompatActivity> screen, int listId, int count,
                               int bannerId, String firstTitle) throws IOException {
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(screen).create();
        AppCompatActivity activity = controller.get();
        assertNotNull(activity.findViewById(bannerId));
        RecyclerView list = activity.findViewById(listId);
        assertNotNull(list.getAnimation());
        controller.start().resume().visible();
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(count, adapter.getItemCount());
        Intent started = null;
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            row.itemView.findViewById(R.id.cardview).performClick();
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals(pdf.class.getName(), started.getComponent().getClassName());
            assertEquals(((TextView) row.itemView.findViewById(R.id.textViewTitle)).getText(),
                    started.getStringExtra("product"));
            activity.getAssets().open(started.getStringExtra("link")).close();
            if (i == 0) {
                assertEquals(firstTitle, started.getStringExtra("product"));
            }
        }
        return started;
    }

    @Test
    public void partOneListsTenChaptersThatOpenTheirPdf() throws IOException {
        Intent last = tapEveryRow(Main2Activity.class, R.id.recyclerView, 10, R.id.adViewf,
                "Introduction To Cloud Computing");
        assertEquals("10.cc.pdf", last.getStringExtra("link"));
    }

    @Test
    public void partTwoListsElevenChaptersThatOpenTheirPdf() throws IOException {
        Intent last = tapEveryRow(Main3Activity.class, R.id.recyclerView1, 11, R.id.adViews,
                "Global State And SnapShot Recording Algorithms");
        assertEquals("Introduction to Kafka", last.getStringExtra("product"));
        assertEquals("21.cc.pdf", last.getStringExtra("link"));
    }

    @Test
    public void readerShowsTitleAndLoadsAssetThenGoesBackOnUp() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.cloud.compute", pdf.class.getName())
                .putExtra("product", "Virtualization").putExtra("link", "2.intro.pdf");
        pdf reader = Robolectric.buildActivity(pdf.class, intent).setup().get();
        ActionBar bar = reader.getSupportActionBar();
        assertEquals("Virtualization", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(1, ((PDFView) reader.findViewById(R.id.pdfv)).getPageCount());

        assertTrue(shadowOf(reader).clickMenuItem(android.R.id.home));
        assertTrue(reader.isFinishing());
    }
}
