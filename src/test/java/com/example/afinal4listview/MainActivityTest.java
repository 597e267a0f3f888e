/*
 * Robolectric tests that open the demo screen and drive its list with simulated drags and clicks.
 * They cover pulling down to refresh, clicking the footer to load more rows, swiping a row to show
 * its delete item, and turning either action off. Each test gets a fresh activity from open, and
 * the main looper is idled after input so that posted work runs before the asserts.
 */
package com.example.afinal4listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The XListView demo screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private XListView xList;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        xList = (XListView) activity.findViewById(R.id.list);
    }

    /**
     * Sends a down event, ten evenly spaced moves 10ms apart and an up at 110ms; for example, from
     * y 5 to 400 each move adds 39.5px.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        xList.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            xList.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        xList.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) xList.findViewById(id)).getText().toString();
    }

    /** The message of list row i (after the header). */
    private String row(int i) {
        // Adapter position 0 is the header, hence the +1.
        return ((ListEntity) xList.getAdapter().getItem(i + 1)).getMessage();
    }

    @Test
    public void listRefreshesAndLoadsMore() {
        // header, 15 rows, footer
        assertEquals(17, xList.getAdapter().getCount());
        // The fifteen rows are numbered 0 to 14.
        assertEquals("信息条目14", row(14));

        drag(100, 5, 100, 400);
        assertEquals("正在加载...", text(R.id.xlistview_header_hint_textview));
        // Advancing the looper clock by two seconds lets the delayed refresh finish; the count is
        // the same afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(17, xList.getAdapter().getCount());
        assertEquals("下拉刷新", text(R.id.xlistview_header_hint_textview));
        // The stored time must be a four-digit year, a two-digit month and day, then hours,
        // minutes and seconds.
        assertTrue(activity.getSharedPreferences("shuaxin", 0).getString("time", "")
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:[0-5]\\d:[0-5]\\d"));

        // Scrolling to the last position, the footer, lays it out so that findViewById can reach
        // it.
        xList.setSelection(xList.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) xList.findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Loading more adds fifteen rows, so the last row is now 29.
        assertEquals(32, xList.getAdapter().getCount());
        assertEquals("信息条目29", row(29));

        // the next start shows the stored refresh time
        String time = activity.getSharedPreferences("shuaxin", 0).getString("time", "");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(time, ((TextView) next.findViewById(R.id.xlistview_header_time)).getText().toString());
    }

    @Test
    public void swipedRowShowsItsDeleteItem() {
        View row = xList.getChildAt(2);
        float y = row.getTop() + row.getHeight() / 2f;
        // A 240px swipe to the left across the middle of the row.
        drag(300, y, 60, y);
        ViewGroup menuRow = (ViewGroup) row;
        View content = menuRow.getChildAt(1);
        TextView delete = (TextView) ((ViewGroup) menuRow.getChildAt(0)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        // The content slides left by 180px to uncover the menu.
        assertEquals(-180f, content.getTranslationX(), 0.1f);

        // the listener returns false, so a tap closes the menu
        delete.performClick();
        assertEquals(0f, content.getTranslationX(), 0.1f);
    }

    @Test
    public void shortPullsAndDisabledPullsDoNotRefresh() {
        // Counts refresh calls in slot 0 and load-more calls in slot 1; an array lets the
        // anonymous listener change them.
        final int[] calls = new int[2];
        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });
        // less than the header's height: the header hides again
        drag(100, 5, 100, 60);
        assertEquals(0, calls[0]);
        assertEquals("下拉刷新", text(R.id.xlistview_header_hint_textview));

        xList.setPullRefreshEnable(false);
        drag(100, 5, 100, 400);
        assertEquals(0, calls[0]);

        xList.setPullRefreshEnable(true);
        drag(100, 5, 100, 400);
        assertEquals(1, calls[0]);
        // a second pull while refreshing does not call again
        drag(100, 5, 100, 400);
        assertEquals(1, calls[0]);
        xList.stopRefresh();
        assertEquals("下拉刷新", text(R.id.xlistview_header_hint_textview));

        xList.setPullLoadEnable(false);
        View footer = (View) xList.findViewById(R.id.xlistview_footer_content).getParent();
        // performClick returns false only when no click listener ran, so the disabled footer has
        // no listener attached.
        assertFalse(footer.performClick());
        assertEquals(0, calls[1]);
        xList.setPullLoadEnable(true);
        assertTrue(footer.performClick());
        assertEquals(1, calls[1]);
        // The progress bar stays visible until stopLoadMore is called.
        assertEquals(View.VISIBLE, xList.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
        xList.stopLoadMore();
        assertEquals("查看更多", text(R.id.xlistview_footer_hint_textview));
    }
}
