package com.test.quotegenerator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.test.quotegenerator.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the app as Android would, from the manifest's launcher intent with
 * the real Application, against the content stand-in server, and writes a PNG of the screen under target/.
 * Not part of the test run (surefire runs only *Test classes).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(launcher, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        launcher.setClassName(app(), info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity activity = launch(activityClass, launcher);
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getName() + "; screen written to " + png.getPath());
    }
}
