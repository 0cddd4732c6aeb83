/*
 * Robolectric tests that walk every field of the app's R.layout. Each one asks DataBinderMapper
 * for the id of the tag prefix + name + "_0". Each layout that maps back to its own id is inflated
 * through DataBindingUtil, and the binding's class name and root are checked. The default
 * configuration must yield exactly 203 such layouts. The landscape run must yield 6 under
 * "layout-land/". So adding or removing a bound layout changes the expected counts.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvazo.start.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout that DataBinderMapper maps inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        assertEquals(203, inflateAll("layout/").size());
    }

    @Test
    public void landscapeLayoutsInflateIntoTheirLandBindings() throws Exception {
        // "+land" adds the landscape qualifier to the current configuration before inflating.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(6, inflateAll("layout-land/").size());
    }

    /** Inflates each layout that the mapper maps under the tag prefix; returns their names. */
    private List<String> inflateAll(String prefix) throws Exception {
        // A fully set-up activity with the app theme, so theme attributes in the layouts resolve.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = context.getLayoutInflater();
        DataBinderMapper mapper = new DataBinderMapper();
        List<String> done = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            String name = field.getName();
            // Layouts the mapper does not know, or maps to another id, are skipped and not
            // counted.
            if (mapper.getLayoutId(prefix + name + "_0") != id) {
                continue;
            }
            // A parent is given but not attached, so layout params resolve without adding the
            // view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            assertNotNull(name, binding);
            String expected = camel(name) + "Binding";
            String actual = binding.getClass().getSimpleName();
            assertTrue(name + " -> " + actual, actual.equals(expected)
                    || actual.equals(expected + (prefix.equals("layout-land/") ? "LandImpl" : "Impl")));
            assertNotNull(name, binding.getRoot());
            done.add(name);
        }
        return done;
    }

    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        // Upper-cases the first letter of each underscore-separated part: "item_user_list" becomes
        // "ItemUserList".
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
