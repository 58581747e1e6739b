package mobo.andro.apps.backgroundremoverpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launcher. It shows the background picked in ImagePicGrid and saves it as a JPEG that
 * ListImageAcitivity then shows.
 */
public class Potraint_activity extends Activity {

	/**
	 * Written by ImagePicGrid when a cell is tapped.
	 */
	public static Bitmap bgBitmap;
	ImageView bg_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_potraint);
		bg_img = (ImageView) findViewById(R.id.bg_img);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again on every return, so a background picked in the grid shows.
		bg_img.setImageBitmap(bgBitmap);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.background:
			startActivity(new Intent(this, ImagePicGrid.class));
			break;

		case R.id.save:
			if (bgBitmap == null) {
				Toast.makeText(this, "Choose a background first", Toast.LENGTH_SHORT).show();
				break;
			}
			try {
				// createTempFile picks a name not yet taken, so every save makes a new file.
				File file = File.createTempFile("background_", ".jpg", getExternalFilesDir(null));
				FileOutputStream out = new FileOutputStream(file);
				bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
				ListImageAcitivity.selected_image = file.getPath();
				startActivity(new Intent(this, ListImageAcitivity.class));
			} catch (IOException e) {
				Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

}
