
package com.my.shangfangsuo.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the product job tests. */
abstract class ProductTestBase extends ServerTestBase {

    /** Clicks the view and shows the screen it opened. */
    static Activity open(Activity from, int id) throws Exception {
        click(from, id);
        return next(from);
    }

    /** Taps row pos of the list and shows the screen it opened. */
    static Activity openRow(Activity from, int list, int pos) throws Exception {
        row(from, list, pos).performClick();
        settle();
        return next(from);
    }

    /** Scrolls row pos of the list into view and returns it. */
    static View row(Activity activity, int list, int pos) throws Exception {
        RecyclerView view = (RecyclerView) activity.findViewById(list);
        view.scrollToPosition(pos);
        settle();
        return view.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The texts of a view's TextViews, joined. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Clicks the view and returns the intent it started, which must be for cls. */
    static Intent started(Activity from, int id, Class<?> cls) throws Exception {
        click(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and checks that it opened an in-app page with the title. */
    static void assertPage(Activity from, int id, String title) throws Exception {
        assertEquals(title, title(open(from, id)));
    }

    static String title(Activity activity) {
        return text(activity, R.id.title_txt);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }
}
