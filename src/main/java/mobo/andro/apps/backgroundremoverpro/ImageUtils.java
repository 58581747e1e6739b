package mobo.andro.apps.backgroundremoverpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Size and bitmap helpers for the screens.
 */
public class ImageUtils {

	/**
	 * dp to pixels at the display's density, rounded.
	 */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * A width x height bitmap with the drawable repeated across it from the top left corner.
	 */
	public static Bitmap getTiledBitmap(Context context, int drawableId, int width, int height) {
		Bitmap tile = BitmapFactory.decodeResource(context.getResources(), drawableId);
		Bitmap tiled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		new Canvas(tiled).drawPaint(paint);
		return tiled;
	}

}
