/*
 * Robolectric checks on the app's resources. The app name string must be non-empty. Every static
 * int field in two R classes from other packages must resolve, in the app's resource table, to a
 * resource of the same type name and entry name in package com.jalvazo.start. A failure names the
 * field by class, type and field.
 */
package com.jalvazo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getString(R.string.app_name).isEmpty());
    }

    /** Each id of the two hand-kept R classes names the resource of that name and type. */
    @Test
    public void handKeptIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : new Class<?>[]{com.obrobex.videoview.R.class, com.jalvazo.flashview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // Styleable holds attribute arrays and indices, not resource ids, so it is not
                // looked up.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field f : type.getDeclaredFields()) {
                    // Only static int fields are treated as ids.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                        continue;
                    }
                    int id = f.getInt(null);
                    String where = r.getName() + "." + type.getSimpleName() + "." + f.getName();
                    // An id unknown to the app makes the lookup throw, which also fails the test.
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(where, f.getName(), res.getResourceEntryName(id));
                    assertEquals(where, "com.jalvazo.start", res.getResourcePackageName(id));
                }
            }
        }
    }
}
