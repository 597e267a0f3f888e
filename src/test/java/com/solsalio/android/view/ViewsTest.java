/*
 * Builds three custom views directly from the application context, with no layout inflation, and
 * checks their behaviour. TimePicker's wheels start at today's date. RatingBarView fills stars and
 * reports ratings only when made clickable. Attaching a second BadgeView to a target replaces the
 * first.
 */
package com.solsalio.android.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solsalio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void timePickerWheelsStartAtToday() {
        TimePicker picker = new TimePicker(context);
        // No inflater runs here, so onFinishInflate is called by hand; the wheel assertions depend
        // on this call.
        picker.onFinishInflate();
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), picker.mWheelYear.getSelectedText());
        // Calendar.MONTH is zero-based, so 1 is added to get the month label the wheel shows.
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), picker.mWheelMonth.getSelectedText());
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), picker.mWheelDay.getSelectedText());
    }

    @Test
    public void ratingBarFillsStarsAndRatesOnlyWhenClickable() {
        RatingBarView bar = new RatingBarView(context, null);
        assertEquals(5, bar.getChildCount());
        bar.setStar(3);
        assertEquals(3, filled(bar));
        bar.setStar(9);
        // A score of 9 is more than the five stars, so all five are filled.
        assertEquals(5, filled(bar));

        final int[] rated = {0};
        bar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                rated[0] = RatingScore;
            }
        });
        bar.getChildAt(1).performClick();
        // A new bar is not clickable, so a click does not reach the listener and rated stays 0.
        assertEquals(0, rated[0]);
        bar.setmClickable(true);
        bar.getChildAt(1).performClick();
        // Clicking the child at index 1 rates 2, which is index plus one, and fills two stars.
        assertEquals(2, rated[0]);
        assertEquals(2, filled(bar));
    }

    private int filled(RatingBarView bar) {
        int count = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            ImageView star = (ImageView) bar.getChildAt(i);
            // A star counts as filled when Robolectric's shadow shows that its drawable was
            // created from icon_star_fill.
            if (org.robolectric.Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_star_fill) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aNewBadgeReplacesTheOldOne() {
        FrameLayout target = new FrameLayout(context);
        new BadgeView(context).setTargetView(target);
        BadgeView badge = new BadgeView(context);
        badge.setTargetView(target);
        badge.setBadgeCount("3");
        // The target keeps a single child, and that child is the second badge, carrying count "3".
        assertEquals(1, target.getChildCount());
        assertEquals("3", ((BadgeView) target.getChildAt(0)).getText().toString());
    }
}
