package com.test.quotegenerator.testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.example.stubserver.ContentServer;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.network.ApiClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real app (manifest, Application, resources) under Robolectric against the content stand-in
 * server of stubs/, which the JVM's proxy properties point the app's fixed hosts at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentServer().start();
        server.installAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void allowSdkServices() {
        // Without this the Facebook SDK binds the advertising-id service with a null binder and fails.
        shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        shadowOf(app()).grantPermissions(android.Manifest.permission.INTERNET);
    }

    @After
    public void resetStatics() throws Exception {
        server.refuse();
        // Statics outlive the test's Application inside one sandbox.
        ApiClient.clearData();
        Field testMode = AppConfiguration.class.getDeclaredField("sIsTestMode");
        testMode.setAccessible(true);
        testMode.setBoolean(null, false);
        AppConfiguration.isRestartMainActivity();
        // FileProvider keeps its roots in a static map, but every test's Application has its own cache dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // So does Glide, with its disk cache in the first test's cache dir.
        for (String[] singleton : new String[][] {{"com.bumptech.glide.Glide", "glide"},
                {"com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper", "wrapper"}}) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field applicationManager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        applicationManager.setAccessible(true);
        applicationManager.set(RequestManagerRetriever.get(), null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(app(), activityClass));
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; network answers arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** The view under root that shows the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next activity the app started, as an Intent. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
