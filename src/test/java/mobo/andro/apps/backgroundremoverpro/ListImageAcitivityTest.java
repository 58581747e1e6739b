/*
 * Robolectric tests open ListImageAcitivity on a small JPEG written before each test. They check
 * the photo shown, the tiled backdrop under it and the share chooser. They also cover the delete
 * prompt answered yes or no, and a delete when the file is already missing.
 */
package mobo.andro.apps.backgroundremoverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fixing the density at xhdpi makes backdrop sizes exact in pixels, and native graphics mode gives
 * bitmaps real pixels for getPixel and JPEG encoding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListImageAcitivityTest {

	File file;

	@Before
	public void writeJpeg() throws Exception {
		// Handed over through the static selected_image path, as Potraint_activity does after a
		// save.
		file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.jpg");
		FileOutputStream out = new FileOutputStream(file);
		// The 30 by 20 size lets the first test tell that the viewer shows this file unscaled.
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		ListImageAcitivity.selected_image = file.getPath();
	}

	ListImageAcitivity open() {
		return Robolectric.buildActivity(ListImageAcitivity.class).setup().get();
	}

	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void showsTheImageOverTheTiledBackdrop() {
		ListImageAcitivity viewer = open();
		Bitmap image = shown(viewer.imageView);
		assertEquals(30, image.getWidth());
		assertEquals(20, image.getHeight());

		// The backdrop spans the full width and the height less 100 pixels, which is 50 dp times
		// xhdpi's factor of 2.
		DisplayMetrics screen = viewer.getResources().getDisplayMetrics();
		Bitmap backdrop = shown(viewer.tbg_img);
		assertEquals(screen.widthPixels, backdrop.getWidth());
		// 50 dp at xhdpi
		assertEquals(screen.heightPixels - 100, backdrop.getHeight());
		// The bottom-right pixel lies farthest from where the tile repeat starts, so it checks
		// that the tiles fill the whole backdrop.
		assertEquals(0xFFCFD8DC, backdrop.getPixel(backdrop.getWidth() - 1, backdrop.getHeight() - 1));
	}

	@Test
	public void shareOffersTheFileAsJpeg() {
		ListImageAcitivity viewer = open();
		viewer.findViewById(R.id.share).performClick();

		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image Using...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The actual send intent travels inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * Presses the given button on the delete confirmation, then idles the main looper so work
	 * posted by the click runs before the asserts.
	 */
	void answerDelete(ListImageAcitivity viewer, int button) {
		viewer.findViewById(R.id.delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to delete ?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deleteYesRemovesTheFileAndCloses() {
		ListImageAcitivity viewer = open();
		answerDelete(viewer, AlertDialog.BUTTON_POSITIVE);
		assertFalse(file.exists());
		assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void deleteNoKeepsTheFileAndTheScreen() {
		ListImageAcitivity viewer = open();
		answerDelete(viewer, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(file.exists());
		assertFalse(viewer.isFinishing());
	}

	@Test
	public void deleteOfAFileAlreadyGoneToastsAndCloses() {
		ListImageAcitivity viewer = open();
		file.delete();
		viewer.findViewById(R.id.delete).performClick();
		// With the file gone no dialog appears at all; the viewer toasts an error and finishes
		// instead.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
		assertTrue(viewer.isFinishing());
	}

}
