/*
 * Robolectric tests drive ImagePicGrid's category buttons and grid cells. They check the adapter's
 * image array, which button text is highlighted, the category number kept in shared preferences
 * and its restore on reopen. They also check that a tapped cell becomes Potraint_activity's static
 * background before the grid finishes.
 */
package mobo.andro.apps.backgroundremoverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePicGridTest {

	/**
	 * Paired by index with CATEGORIES: button i must show array i and save the number i + 1.
	 */
	static final int[] BUTTONS = { R.id.nature, R.id.animals, R.id.template, R.id.moonsunset, R.id.oceanbeach,
			R.id.waterfall, R.id.space, R.id.road, R.id.random };
	static final int[][] CATEGORIES = { ImagePicGrid.Nature, ImagePicGrid.Animal, ImagePicGrid.Template,
			ImagePicGrid.MoonAndSunSet, ImagePicGrid.OceanBeach, ImagePicGrid.WaterFall, ImagePicGrid.Space,
			ImagePicGrid.Road, ImagePicGrid.Random };

	ImagePicGrid open() {
		return Robolectric.buildActivity(ImagePicGrid.class).setup().get();
	}

	static int[] shownImages(ImagePicGrid grid) {
		// The tests compare this with assertSame, so the adapter must hold the static category
		// array itself, not a copy of it.
		return ((ImagePicGrid.ImageAdapter) grid.gridView.getAdapter()).lists;
	}

	static int textColour(ImagePicGrid grid, int button) {
		return ((Button) grid.findViewById(button)).getCurrentTextColor();
	}

	static int savedCategory(ImagePicGrid grid) {
		return grid.getSharedPreferences("your_prefs", Activity.MODE_PRIVATE).getInt("your_int_key", 0);
	}

	@Test
	public void firstOpenShowsNatureAndSavesIt() {
		ImagePicGrid grid = open();
		assertSame(ImagePicGrid.Nature, shownImages(grid));
		assertEquals(2, grid.gridView.getAdapter().getCount());
		assertEquals(grid.getColor(R.color.colourBackground), textColour(grid, R.id.nature));
		assertEquals(1, savedCategory(grid));
	}

	@Test
	public void tappedCategoryIsShownHighlightedSavedAndRestored() {
		ImagePicGrid grid = open();
		int selected = grid.getColor(R.color.colourBackground);
		int unselected = grid.getColor(R.color.unselected);
		for (int category = 0; category < BUTTONS.length; category++) {
			grid.findViewById(BUTTONS[category]).performClick();
			assertSame(CATEGORIES[category], shownImages(grid));
			for (int button : BUTTONS) {
				assertEquals(button == BUTTONS[category] ? selected : unselected, textColour(grid, button));
			}
			assertEquals(category + 1, savedCategory(grid));

			// A fresh activity shares the same preferences, so the choice must come back from
			// storage, not from the instance that was tapped.
			ImagePicGrid reopened = open();
			assertSame(CATEGORIES[category], shownImages(reopened));
			assertEquals(selected, textColour(reopened, BUTTONS[category]));
		}
	}

	@Test
	public void tappedCellBecomesTheBackgroundAndCloses() {
		// The field is static and outlives earlier tests, so it is cleared to prove that this tap
		// is what sets it.
		Potraint_activity.bgBitmap = null;
		ImagePicGrid grid = open();
		// Position 1 is the second cell of the nature set that shows on first open.
		grid.gridView.performItemClick(null, 1, 1);
		// nature_2's colour
		assertEquals(0xFF81C784, Potraint_activity.bgBitmap.getPixel(0, 0));
		assertTrue(grid.isFinishing());
	}

}
