/*
 * Runs under Robolectric to check two Android helpers in AppUtils. requestPermissions and
 * requestPermissionsFromFragment must build an ActivityPermissionRequest holding the activity, the
 * permissions in their given order, and a handler provider on the activity's support fragment
 * manager; an unattached fragment must fail. applyHintText must copy the nearest WithHint
 * ancestor's hint into the EditorInfo only when no hint is set, and must return the connection it
 * was given.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.ActivityPermissionRequest;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsAndroidTest {
    @Test
    public void requestsPermissionsForTheActivity() {
        // setup drives the activity through create, start and resume, so the request is built for
        // a running activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityPermissionRequest request = (ActivityPermissionRequest) AppUtils.requestPermissions(activity, "A", "B", "C");
        assertSame(activity, request.activity);
        assertArrayEquals(new String[] {"A", "B", "C"}, request.permissions);
        // The handler provider must use this activity's own fragment manager, the same instance,
        // not a new one.
        assertSame(activity.getSupportFragmentManager(), request.runtimeHandlerProvider.fragmentManager);

        Fragment fragment = new Fragment();
        // The fragment is attached by setting its field directly; no fragment transaction is
        // involved.
        fragment.activity = activity;
        request = (ActivityPermissionRequest) AppUtils.requestPermissionsFromFragment(fragment, "A", "B");
        assertSame(activity, request.activity);
        assertArrayEquals(new String[] {"A", "B"}, request.permissions);
        // A fragment with no activity must raise IllegalStateException, the error that
        // requireActivity throws for it.
        assertThrows(IllegalStateException.class, () -> AppUtils.requestPermissionsFromFragment(new Fragment(), "A"));
    }

    /**
     * A layout with a fixed hint of "Name", used as a WithHint ancestor of the edit text.
     */
    static class HintLayout extends FrameLayout implements WithHint {
        HintLayout(Context context) {
            super(context);
        }

        @Override
        public CharSequence getHint() {
            return "Name";
        }
    }

    @Test
    public void fillsAMissingHintFromTheNearestWithHintAncestor() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout plain = new FrameLayout(context);
        EditText editText = new EditText(context);
        plain.addView(editText);
        // A real connection on the edit text, used to check that the helper returns the exact
        // instance it was passed.
        InputConnection connection = new BaseInputConnection(editText, true);

        EditorInfo noAncestor = new EditorInfo();
        // With no WithHint ancestor the hint stays null, but the connection is still returned.
        assertSame(connection, AppUtils.applyHintText(connection, noAncestor, editText));
        assertNull(noAncestor.hintText);

        // Wrapping plain puts HintLayout two levels above the edit text, so the search must look
        // past the direct parent.
        new HintLayout(context).addView(plain);
        EditorInfo missing = new EditorInfo();
        assertSame(connection, AppUtils.applyHintText(connection, missing, editText));
        assertEquals("Name", missing.hintText);

        // A hint the editor already set wins over the ancestor's hint.
        EditorInfo hinted = new EditorInfo();
        hinted.hintText = "Own";
        AppUtils.applyHintText(connection, hinted, editText);
        assertEquals("Own", hinted.hintText);

        EditorInfo untouched = new EditorInfo();
        // A null connection yields null and leaves the EditorInfo unchanged, even though an
        // ancestor hint now exists.
        assertNull(AppUtils.applyHintText(null, untouched, editText));
        assertNull(untouched.hintText);
    }
}
