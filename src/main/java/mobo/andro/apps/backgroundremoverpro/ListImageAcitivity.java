/*
 * Displays the image at the static path selected_image over a tiled backdrop, with one button to
 * share it and another to delete it after confirmation. selected_image must be set before this
 * activity starts, since onCreate decodes it at once and both button handlers build a File from
 * it. A successful delete closes the activity.
 */
package mobo.andro.apps.backgroundremoverpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

public class ListImageAcitivity extends Activity {

	ImageView imageView, tbg_img;
	AlertDialog alertDialog;
	File file;
	/**
	 * Absolute path of the image to show; onCreate and both buttons read it, and nothing here
	 * writes it.
	 */
	public static String selected_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_image_acitivity);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		CustomAds.facebookAdInterstitial(ListImageAcitivity.this);
		CustomAds.facebookAdBanner(ListImageAcitivity.this, (LinearLayout) findViewById(R.id.adContainer));

		// The tiled backdrop is 50 dp shorter than the display, converted to pixels by
		// ImageUtils.dpToPx.
		int totalHeight = displayMetrics.heightPixels - ImageUtils.dpToPx(this, 50);
		int totalWidth = displayMetrics.widthPixels;
		tbg_img = (ImageView) findViewById(R.id.tbg_img);
		tbg_img.setImageBitmap(null);
		tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(this, R.drawable.tbg1,
				totalWidth, totalHeight));

		imageView = (ImageView) findViewById(R.id.imageView);
		// decodeFile returns null when the file can't be decoded, which leaves the view empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(ListImageAcitivity.selected_image));

		ImageView image_share = (ImageView) findViewById(R.id.share);
		ImageView image_delete = (ImageView) findViewById(R.id.delete);

		image_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception is swallowed, including the NullPointerException from new File
				// when selected_image is null, so a failed share shows nothing.
				try {
					Intent sharingIntent = new Intent();
					sharingIntent.setAction(Intent.ACTION_SEND);

					sharingIntent
							.putExtra(
									Intent.EXTRA_STREAM,
									Uri.fromFile(new File(ListImageAcitivity.selected_image)));
					sharingIntent.setType("image/jpeg");
					startActivity(Intent.createChooser(sharingIntent,
							"Share Image Using..."));
				} catch (Exception ignored) {

				}
			}
		});

		image_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				file = new File(ListImageAcitivity.selected_image);
				try {
					if (file.exists()) {
						// Uses the device-default dialog theme on API 14 and later, and
						// Theme_Dialog below that.
						int theme=0;

						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							theme=android.R.style.Theme_DeviceDefault_Dialog;
						}else{
							theme=android.R.style.Theme_Dialog;
						}
						// The dialog is kept in a field so both button listeners, which are built
						// before create() returns, can reach it to dismiss it.
						alertDialog = new AlertDialog.Builder(
								ListImageAcitivity.this,theme)
								.setTitle(
										"Delete Image : ")
								.setIcon(R.mipmap.ic_launcher)

								.setMessage(
										"Are you sure you want to delete ?")

								.setNegativeButton("no",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												alertDialog.dismiss();

											}
										})
								.setPositiveButton("yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// delete returns false instead of throwing when it
												// fails. The toast reports either outcome, and the
												// activity closes only on success, so the image
												// stays on screen after a failure.
												boolean deleted = file.delete();
												alertDialog.dismiss();
												Toast.makeText(
														ListImageAcitivity.this,
														deleted ? "Image deleted" : "Something went wrong",
														Toast.LENGTH_SHORT)
														.show();
												if (deleted) {
													finish();
												}

											}
										}).create();
						// The window animation is set between create and show, once the dialog's
						// window exists.
						alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
						alertDialog.show();

					} else {
						// No file at the path: report it and close.
						Toast.makeText(ListImageAcitivity.this,
								"Something went wrong", Toast.LENGTH_SHORT)
								.show();
						finish();

					}
				} catch (Exception e) {
					Toast.makeText(ListImageAcitivity.this,
							"Something went wrong", Toast.LENGTH_SHORT).show();
					finish();
				}

			}
		});

	}

	@Override
	public void onPause() {

		super.onPause();

	}

}
