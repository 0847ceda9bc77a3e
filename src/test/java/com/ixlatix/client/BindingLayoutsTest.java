/*
 * Finds the generated ViewBinding classes in three packages by listing class files on the test
 * classpath, then calls each class's static inflate method by reflection inside a running activity
 * and gathers every inflation failure into one assertion. A second test pins one resource id to a
 * fixed number and checks that the binding's field, the view found under that id and the resource
 * name all agree.
 */
package com.ixlatix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in the build inflates its layout and binds its views by their ids. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Packages scanned for binding classes; bindings outside them are not checked.
     */
    private static final String[] PACKAGES = {
        "com.ixlatix.client.databinding", "com.ixlatix.uicomponents.databinding", "com.ixrevan.sns.databinding"
    };

    private static List<Class<?>> bindingClasses() throws Exception {
        List<Class<?>> out = new ArrayList<>();
        for (String pkg : PACKAGES) {
            // A package may map to several classpath directories, so every returned URL is listed;
            // a null file list adds nothing.
            Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                File[] files = new File(dirs.nextElement().toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    String name = f.getName();
                    if (name.endsWith("Binding.class")) {
                        // Dropping the six characters of .class turns
                        // ActivityServerErrBinding.class into the class name
                        // ActivityServerErrBinding.
                        out.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
                    }
                }
            }
        }
        return out;
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // inflated in a running activity, as the app does: some views read the top activity, and a
        // FragmentContainerView that names its fragment adds it to the activity's fragments
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(host, R.style.AppTheme));
        List<Class<?>> classes = bindingClasses();
        // Guards against a scan that finds no classes, which would otherwise let the loop pass
        // with nothing checked.
        assertTrue("no binding classes found", classes.size() > 50);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> c : classes) {
            // Each binding gets a fresh parent, so a two-argument inflate of a merge layout never
            // adds to an earlier binding's views.
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                Object binding;
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    try {
                        // a <merge> layout: it inflates into its parent
                        binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    } catch (NoSuchMethodException e2) {
                        continue; // bind-only class: no layout of its own
                    }
                }
                assertNotNull(((ViewBinding) binding).getRoot());
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(c.getSimpleName() + ": " + cause);
            }
        }
        // All failures are reported together, one class per line of the message.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // A floor on inflated classes catches a scan where nearly every class was skipped as
        // bind-only.
        assertTrue(inflated > 50);
    }

    @Test
    public void literalIdsReachTheViewsTheirNamesGive() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        com.ixlatix.client.databinding.ActivityServerErrBinding binding =
                com.ixlatix.client.databinding.ActivityServerErrBinding.inflate(inflater);
        // the binding looks its views up by the first commit's numbers; public.xml pins the names to them
        assertEquals(2131429256, R.id.lock_sys_placard_tv);
        // findViewById with the pinned id must return the very view the binding holds as
        // buttonSecond, and the number must resolve back to that name.
        assertEquals(binding.getRoot().findViewById(R.id.lock_sys_placard_tv), binding.buttonSecond);
        assertEquals("com.ixlatix.client:id/lock_sys_placard_tv",
                binding.getRoot().getResources().getResourceName(2131429256));
    }
}
