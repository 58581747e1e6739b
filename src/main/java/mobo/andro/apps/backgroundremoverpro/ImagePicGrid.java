/*
 * Shows nine image categories as buttons above a grid of the chosen category's drawables, and a
 * tap on a grid cell decodes that drawable into Potraint_activity.bgBitmap and closes the
 * activity. selectedMainItem (1–9) is the shared state. onCreate restores it from the private
 * "your_prefs" preferences. getSelectedgrid and onClick turn it into an adapter, a highlighted
 * button and selected_tag. The grid's item listener uses it to pick which static array to index.
 * The preferences must be read before getSelectedgrid and GridClickListener run, and each category
 * change is saved through SetSelectedgrid so the next launch reopens the same set.
 */
package mobo.andro.apps.backgroundremoverpro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class ImagePicGrid extends Activity {
	GridView gridView;
	int widthPixels;
	int heightPixels;
	/**
	 * A grid position is used directly as an index into the selected array, so each array's length
	 * is also the cell count that ImageAdapter.getCount reports.
	 */
	public static int[] Nature = { R.drawable.nature_1, R.drawable.nature_2 };
	public static int[] Animal = { R.drawable.animal_1, R.drawable.animal_2 };
	public static int[] Template = { R.drawable.templates_1, R.drawable.templates_2 };
	public static int[] MoonAndSunSet = { R.drawable.set_1, R.drawable.set_2 };
	public static int[] OceanBeach = { R.drawable.beach_1, R.drawable.beach_2 };
	public static int[] WaterFall = { R.drawable.water_1, R.drawable.water_2 };
	public static int[] Space = { R.drawable.space_1, R.drawable.space_2 };
	public static int[] Road = { R.drawable.road_1, R.drawable.road_2 };
	public static int[] Random = { R.drawable.random_1, R.drawable.random_2 };
	/**
	 * Holds the last value getGridNumber read; onCreate uses the returned value, not this field.
	 */
	int gridNumber;
	/**
	 * Marker string stored under "isFirstTime"; finding it there is how onCreate tells a later
	 * launch from the first one.
	 */
	String is_first_time = "IsFirstTimeLogin";
	/**
	 * Category number in the order nature, animal, template, moon/sunset, beach, waterfall, space,
	 * road, random. getSelectedgrid, onClick and the item listener each use this same numbering,
	 * so a new category needs the same number in all three.
	 */
	int selectedMainItem = 0;
	/**
	 * File-name prefix for the current category, read by ImageAdapter when it builds storage
	 * paths, so it is changed together with the adapter.
	 */
	String selected_tag = "nature_";
	TextView persentage;
	RelativeLayout load_layout, exit_layout;
	Button no, yes;
	/**
	 * Display density, used by ImageAdapter to turn the 35 dp cell margin into pixels.
	 */
	float density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pic_grid);

		load_layout = (RelativeLayout) findViewById(R.id.load_layout);
		persentage = (TextView) findViewById(R.id.persentage);
		load_layout.setVisibility(View.INVISIBLE);
		DisplayMetrics dm = getResources().getDisplayMetrics();

		// The screen size is taken once here and passed to every ImageAdapter; only the width
		// affects cell size.
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		density = getResources().getDisplayMetrics().density;

		gridView = (GridView) findViewById(R.id.gridView);

		// GetSharedPreference returns null until SetSelectedgrid has run once. Calling equals on
		// the field rather than on that result means the null case goes to the else branch without
		// throwing.
		if (is_first_time.equals(GetSharedPreference())) {
			// Later launch: restore the category number that SetSelectedgrid last saved.
			selectedMainItem = getGridNumber();

		} else {
			// First launch: default to nature (1) and save it. This also writes the marker, so the
			// next launch takes the branch above.
			selectedMainItem = 1;
			SetSelectedgrid();

		}

		// This must follow the restore above, because getSelectedgrid builds the adapter from
		// selectedMainItem; the listener set next reads the same field on every tap.
		getSelectedgrid();
		GridClickListener();

		no = (Button) findViewById(R.id.no);
		yes = (Button) findViewById(R.id.yes);
		exit_layout = (RelativeLayout) findViewById(R.id.exit_layout);
		exit_layout.setVisibility(View.INVISIBLE);

		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the exit overlay and sets RESULT_OK with no data intent; it does not
				// finish the activity.
				exit_layout.setVisibility(View.INVISIBLE);
				setResult(RESULT_OK, null);

			}
		});

	}

	/**
	 * Returns the marker from the private "your_prefs" file, or null when SetSelectedgrid has
	 * never committed.
	 */
	public String GetSharedPreference() {

		SharedPreferences prefs = getSharedPreferences("your_prefs",

		Activity.MODE_PRIVATE);

		return prefs.getString("isFirstTime", null);
	}

	/**
	 * Returns the saved category number, or 0 if the key is missing. No case in getSelectedgrid
	 * matches 0, so the grid would get no adapter and no highlighted button.
	 */
	public int getGridNumber() {
		SharedPreferences prefs = getSharedPreferences("your_prefs",

		Activity.MODE_PRIVATE);

		gridNumber = prefs.getInt("your_int_key", 0);
		return gridNumber;
	}

	/**
	 * Writes selectedMainItem and the marker in one commit, so the two keys are stored as a pair.
	 * commit writes synchronously, so the value is on disk before this returns.
	 */
	public void SetSelectedgrid() {
		SharedPreferences prefs = getSharedPreferences("your_prefs",

		Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("your_int_key", selectedMainItem);
		editor.putString("isFirstTime", is_first_time);
		editor.commit();

	}

	/**
	 * Handles a tap on a view by id. For one of the nine category buttons it highlights that
	 * button, saves its number, updates selected_tag and replaces the grid's adapter with a new
	 * one over that category's array. A view with any other id only clears the highlights.
	 */
	public void onClick(View v) {
		Button nature = (Button) findViewById(R.id.nature);
		Button animal = (Button) findViewById(R.id.animals);
		Button template = (Button) findViewById(R.id.template);
		Button moon_set = (Button) findViewById(R.id.moonsunset);
		Button ocean_beach = (Button) findViewById(R.id.oceanbeach);
		Button water_fall = (Button) findViewById(R.id.waterfall);
		Button space = (Button) findViewById(R.id.space);
		Button road = (Button) findViewById(R.id.road);
		Button random = (Button) findViewById(R.id.random);
		// Resetting every button first leaves only the tapped button highlighted after the switch.
		deselectbtn();

		switch (v.getId()) {
		case R.id.animals:
			animal.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 2;
			SetSelectedgrid();
			selected_tag = "animal_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Animal, widthPixels, heightPixels));
			break;

		case R.id.nature:

			nature.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 1;
			SetSelectedgrid();
			selected_tag = "nature_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Nature, widthPixels, heightPixels));
			break;

		case R.id.template:

			template.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 3;
			SetSelectedgrid();
			selected_tag = "templates_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Template, widthPixels, heightPixels));
			break;

		case R.id.moonsunset:

			moon_set.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 4;
			SetSelectedgrid();
			selected_tag = "set_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, MoonAndSunSet, widthPixels, heightPixels));
			break;

		case R.id.oceanbeach:

			ocean_beach.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 5;
			SetSelectedgrid();
			selected_tag = "beach_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, OceanBeach, widthPixels, heightPixels));
			break;

		case R.id.waterfall:

			water_fall.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 6;
			SetSelectedgrid();
			selected_tag = "water_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, WaterFall, widthPixels, heightPixels));
			break;

		case R.id.space:

			space.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 7;
			SetSelectedgrid();
			selected_tag = "space_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Space, widthPixels, heightPixels));
			break;

		case R.id.road:
			road.setTextColor(getResources().getColor(R.color.colourBackground));

			selectedMainItem = 8;
			SetSelectedgrid();
			selected_tag = "road_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Road, widthPixels, heightPixels));
			break;

		case R.id.random:
			random.setTextColor(getResources().getColor(R.color.colourBackground));
			selectedMainItem = 9;
			SetSelectedgrid();
			selected_tag = "random_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Random, widthPixels, heightPixels));
			break;

		default:
			break;
		}

	}

	public void deselectbtn() {
		Button animal = (Button) findViewById(R.id.animals);
		Button template = (Button) findViewById(R.id.template);
		Button moon_set = (Button) findViewById(R.id.moonsunset);
		Button ocean_beach = (Button) findViewById(R.id.oceanbeach);
		Button water_fall = (Button) findViewById(R.id.waterfall);
		Button space = (Button) findViewById(R.id.space);
		Button road = (Button) findViewById(R.id.road);
		Button random = (Button) findViewById(R.id.random);
		Button nature = (Button) findViewById(R.id.nature);
		nature.setTextColor(getResources().getColor(R.color.unselected));
		animal.setTextColor(getResources().getColor(R.color.unselected));
		template.setTextColor(getResources().getColor(R.color.unselected));
		moon_set.setTextColor(getResources().getColor(R.color.unselected));
		ocean_beach.setTextColor(getResources().getColor(R.color.unselected));
		water_fall.setTextColor(getResources().getColor(R.color.unselected));
		space.setTextColor(getResources().getColor(R.color.unselected));
		road.setTextColor(getResources().getColor(R.color.unselected));
		random.setTextColor(getResources().getColor(R.color.unselected));
	}

	/**
	 * Applies selectedMainItem without saving it, using the same tag, array and highlight as the
	 * matching onClick case. Unlike onClick, it does not reset the other buttons' colours first.
	 */
	public void getSelectedgrid() {
		Button nature = (Button) findViewById(R.id.nature);
		Button animal = (Button) findViewById(R.id.animals);
		Button template = (Button) findViewById(R.id.template);
		Button moon_set = (Button) findViewById(R.id.moonsunset);
		Button ocean_beach = (Button) findViewById(R.id.oceanbeach);
		Button water_fall = (Button) findViewById(R.id.waterfall);
		Button space = (Button) findViewById(R.id.space);
		Button road = (Button) findViewById(R.id.road);
		Button random = (Button) findViewById(R.id.random);

		switch (selectedMainItem) {
		case 1:

			selected_tag = "nature_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Nature, widthPixels, heightPixels));

			nature.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 2:
			selected_tag = "animal_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Animal, widthPixels, heightPixels));

			animal.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 3:
			selected_tag = "templates_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Template, widthPixels, heightPixels));

			template.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 4:
			selected_tag = "set_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, MoonAndSunSet, widthPixels, heightPixels));

			moon_set.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 5:
			selected_tag = "beach_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, OceanBeach, widthPixels, heightPixels));

			ocean_beach.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 6:
			selected_tag = "water_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, WaterFall, widthPixels, heightPixels));

			water_fall.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 7:
			selected_tag = "space_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Space, widthPixels, heightPixels));

			space.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		case 8:
			selected_tag = "road_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Road, widthPixels, heightPixels));

			road.setTextColor(getResources().getColor(R.color.colourBackground));

			break;

		case 9:
			selected_tag = "random_";
			gridView.setAdapter(new ImageAdapter(this, ImagePicGrid.this, Random, widthPixels, heightPixels));

			random.setTextColor(getResources().getColor(R.color.colourBackground));

			break;
		default:
			break;
		}
	}

	/**
	 * On a cell tap, decodes the drawable at that position in the current category's array into
	 * Potraint_activity.bgBitmap, then finishes. The position is used as an index without a check;
	 * this holds because the adapter's count is that same array's length.
	 */
	public void GridClickListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (selectedMainItem == 1) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.Nature[position]);

				} else if (selectedMainItem == 2) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.Animal[position]);

				} else if (selectedMainItem == 3) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.Template[position]);

				} else if (selectedMainItem == 4) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.MoonAndSunSet[position]);

				} else if (selectedMainItem == 5) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.OceanBeach[position]);

				} else if (selectedMainItem == 6) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.WaterFall[position]);

				} else if (selectedMainItem == 7) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.Space[position]);

				}

				// 8 and 9 are tested in separate ifs rather than in the chain above.
				// selectedMainItem holds one value, so at most one assignment runs.
				if (selectedMainItem == 8) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.Road[position]);

				}
				if (selectedMainItem == 9) {

					Potraint_activity.bgBitmap = BitmapFactory.decodeResource(getResources(), ImagePicGrid.Random[position]);

				}

				// finish runs for any category number. When no branch matched, bgBitmap keeps its
				// previous value.
				finish();

			}
		});
	}

	/**
	 * Supplies one cell per drawable id in lists. getItem and getItemId both return just the
	 * position, because the click listener indexes the static arrays itself. The activity is
	 * passed twice: once to read density and selected_tag, and once as the context for the
	 * inflater.
	 */
	public class ImageAdapter extends BaseAdapter {
		final ImagePicGrid image_pic_grid;
		Context context;
		int[] lists;
		LayoutInflater layout_inflater = null;
		int width;
		int height;

		public ImageAdapter(ImagePicGrid image_pic_grid, ImagePicGrid context, int[] lists, int widthPixels, int heightPixels) {
			this.image_pic_grid = image_pic_grid;
			this.context = context;
			this.lists = lists;
			this.width = widthPixels;
			this.height = heightPixels;
		}

		@Override
		public int getCount() {
			return lists.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class Holder {
			ImageView imageView;
			RelativeLayout relative_layout;
			final ImageAdapter imageAdapter;

			public Holder(ImageAdapter imageAdapter) {
				this.imageAdapter = imageAdapter;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused as it is; gridimagelist is inflated only when convertView
			// is null.
			if (convertView == null) {

				layout_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layout_inflater.inflate(R.layout.gridimagelist, null);

			}
			// A new Holder is built on each call and is not attached to the view, so both lookups
			// below run every time.
			Holder holder = new Holder(this);

			holder.relative_layout = (RelativeLayout) convertView.findViewById(R.id.layout_shape);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);

			if (position == 0) {
				// Cells are square, with a side of width/2 minus 35 dp. width/2 is integer
				// division before the float subtraction, and the result is truncated. For a
				// 1080-pixel-wide screen at density 3.0: 540 - 105 = 435 pixels.
				holder.imageView.getLayoutParams().width = (int) ((width / 2) - (35 * image_pic_grid.density));
				holder.imageView.getLayoutParams().height = (int) ((width / 2) - (35 * image_pic_grid.density));
				holder.imageView.setImageResource(lists[position]);
			} else {
				// For example, the second nature cell gives "nature_1_n.jpg" in that folder.
				// Whether the file exists only decides whether the drawable id is also printed to
				// standard output.
				String file_path = "/storage/emulated/0/Background Remover Pro/" + image_pic_grid.selected_tag + "" + position + "_n.jpg";

				File f = new File(file_path);

				if (f.exists()) {
					holder.imageView.getLayoutParams().width = (int) ((width / 2) - (35 * image_pic_grid.density));
					holder.imageView.getLayoutParams().height = (int) ((width / 2) - (35 * image_pic_grid.density));

					holder.imageView.setImageResource(lists[position]);
				} else {
					holder.imageView.getLayoutParams().width = (int) ((width / 2) - (35 * image_pic_grid.density));
					holder.imageView.getLayoutParams().height = (int) ((width / 2) - (35 * image_pic_grid.density));
					holder.imageView.setImageResource(lists[position]);
					System.out.println("#####" + lists[position]);
				}

			}

			return convertView;
		}
	}

}
