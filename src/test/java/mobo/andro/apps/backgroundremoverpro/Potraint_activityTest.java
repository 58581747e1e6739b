/*
 * Robolectric tests start Potraint_activity through the manifest's launch intent and follow the
 * flows between screens. A picked grid cell shows as the background once the launcher resumes.
 * Each save writes a new JPEG that the viewer opens, and saving with no background only toasts.
 */
package mobo.andro.apps.backgroundremoverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixels for getPixel and for JPEG compress and decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Potraint_activityTest {

	@Before
	public void noBackgroundYet() {
		// bgBitmap is static and survives between tests, so each test starts with no background
		// chosen.
		Potraint_activity.bgBitmap = null;
	}

	/** Starts the app as the home screen does, from the manifest's launcher. */
	ActivityController<Potraint_activity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the launcher entry in the manifest points at another activity.
		assertEquals(Potraint_activity.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(Potraint_activity.class, start).setup();
	}

	@Test
	public void pickedBackgroundShowsOnReturn() {
		ActivityController<Potraint_activity> launcher = launch();
		launcher.get().findViewById(R.id.background).performClick();
		Intent toGrid = shadowOf(launcher.get()).getNextStartedActivity();
		// Pausing the launcher while the grid is open mirrors leaving it, so the later resume runs
		// onResume again and reloads bgBitmap.
		launcher.pause();

		ImagePicGrid grid = Robolectric.buildActivity(ImagePicGrid.class, toGrid).setup().get();
		grid.gridView.performItemClick(null, 0, 0);
		assertTrue(grid.isFinishing());

		launcher.resume();
		// nature_1's colour
		assertEquals(0xFF2E7D32, ListImageAcitivityTest.shown(launcher.get().bg_img).getPixel(0, 0));
	}

	@Test
	public void saveWritesANewJpegAndOpensTheViewerOnIt() {
		Potraint_activity.bgBitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				R.drawable.space_1);
		Potraint_activity launcher = launch().get();
		launcher.findViewById(R.id.save).performClick();
		// Kept for comparison: two saves in a row must give two distinct files, both left on disk.
		String first = ListImageAcitivity.selected_image;
		launcher.findViewById(R.id.save).performClick();
		Intent toViewer = shadowOf(launcher).getNextStartedActivity();

		assertNotEquals(first, ListImageAcitivity.selected_image);
		assertTrue(new File(first).exists());
		assertEquals(launcher.getExternalFilesDir(null), new File(ListImageAcitivity.selected_image).getParentFile());

		// The viewer reads the static selected_image, which here is the second save's path.
		ListImageAcitivity viewer = Robolectric.buildActivity(ListImageAcitivity.class, toViewer).setup().get();
		Bitmap image = ListImageAcitivityTest.shown(viewer.imageView);
		// JPEG keeps the pixel size, so the viewer shows the saved background at the size it was
		// decoded from space_1.
		assertEquals(64, image.getWidth());
		assertEquals(64, image.getHeight());
	}

	@Test
	public void saveWithoutABackgroundOnlyToasts() {
		Potraint_activity launcher = launch().get();
		launcher.findViewById(R.id.save).performClick();
		assertEquals("Choose a background first", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}

}
