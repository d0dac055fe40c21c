/*
 * Creates map marker icons and memoizes them. Resource icons are cached by resource id, colored
 * circle badges by name plus color, and a single arrow icon is built on first request. Sizes are
 * given in dp and multiplied by the display's scaledDensity before drawing, and each bitmap is
 * wrapped into a BitmapDescriptor through BitmapConverter. The caches are plain HashMaps without
 * synchronization.
 */
package app.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.core.BitmapConverter;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.brivolin.app.R;

import java.util.HashMap;

/**
 * This class is responsible to load and store icons in memory
 *
 */

public class IconCache {
    /**
     * Keyed by the name string followed by the color string.
     */
    public HashMap<String, BitmapDescriptor> namedCache;
    public HashMap<Integer, BitmapDescriptor> resourceCache;
    /**
     * Null until getArrowIcon or buildArrowIcon runs.
     */
    public BitmapDescriptor arrowIcon;
    public Resources resources;

    public final static int ICON_SIZE_DP = 24;
    /**
     * Edge length of resource icons, in dp.
     */
    public final static int DRAWABLE_SIZE_DP = 24;
    /**
     * Radius of the outer circle drawn in the color argument, in dp.
     */
    public final static int OUTER_RADIUS_DP = 10;
    /**
     * Radius of the inner circle drawn in the name argument, in dp.
     */
    public final static int INNER_RADIUS_DP = 8;
    /**
     * Arrow badge edge before the arrow margin is added.
     */
    public final static int BADGE_SIZE_DP = 22;
    /**
     * Edge length of the circle badge bitmap, in dp.
     */
    public final static int BADGE_ROTATED_SIZE_DP = 22;

    public final static String WHITE_COLOR = "#ffffff";
    public final static String BLUE_COLOR = "#1717ff";

    public IconCache(Resources resources) {
        this.resources = resources;
        this.namedCache = new HashMap<>();
        this.resourceCache = new HashMap<>();
    }

    /**
     * On a miss the icon is loaded and stored, so each resource is drawn once. Because null means
     * a miss, a null loader result would be reloaded on every call.
     */
    public BitmapDescriptor getResourceIcon(int resource) {
        BitmapDescriptor icon = resourceCache.get(resource);
        if (icon == null) {
            icon = loadResourceIcon(resource);

            resourceCache.put(resource, icon);
        }

        return icon;
    }

    public BitmapDescriptor getBlueIcon(String name) {
        return getColoredIcon(name, BLUE_COLOR);
    }

    /**
     * The name argument is parsed as the inner circle's color. For example, name "#ff0000" with
     * BLUE_COLOR gives the key "#ff0000#1717ff".
     */
    public BitmapDescriptor getColoredIcon(String name, String color) {
        BitmapDescriptor icon = namedCache.get(name + color);
        if (icon == null) {
            Bitmap bitmap = createCircleBitmap(name, color);
            icon = BitmapConverter.getInstance().wrapBitmap(bitmap);

            namedCache.put(name + color, icon);
        }

        return icon;
    }

    public BitmapDescriptor getWhiteIcon(String name) {
        return getColoredIcon(name, WHITE_COLOR);
    }

    /**
     * Renders the drawable as a 24 dp square; at scaledDensity 2.0 that is a 48x48 bitmap,
     * truncated to int.
     */
    private BitmapDescriptor loadResourceIcon(int resource) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        BitmapConverter converter = BitmapConverter.getInstance();

        Drawable icon = resources.getDrawable(resource);

        int sizeDp = DRAWABLE_SIZE_DP;
        float scale = metrics.scaledDensity;

        return converter.drawToBitmap(icon, (int) (sizeDp * scale), (int) (sizeDp * scale));
    }

    /**
     * Draws a shadowed circle in {@code color} with a smaller circle in {@code name} on top.
     */
    public Bitmap createCircleBitmap(String name, String color) {
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // At scaledDensity 3.0 the bitmap is 66 px square, the outer radius 30 px and the inner
        // radius 24 px, leaving about 3 px around the outer circle for the shadow.
        float size = BADGE_ROTATED_SIZE_DP * metrics.scaledDensity;
        float textSize = INNER_RADIUS_DP * metrics.scaledDensity;
        float backgroundRadius = OUTER_RADIUS_DP * metrics.scaledDensity;

        Paint circlePaint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and this
        // applies to name as well.
        circlePaint.setColor(Color.parseColor(color));
        circlePaint.setAntiAlias(true);
        circlePaint.setShadowLayer(0.5f, 0, 1, Color.GRAY);

        float x = size / 2f;
        // The center sits one pixel above the middle, leaving more room below, where the shadow
        // falls.
        float y = x - 1;
        canvas.drawCircle(x, y, backgroundRadius, circlePaint);

        // reset clears the shadow layer, so the inner circle is drawn without one.
        circlePaint.reset();
        circlePaint.setColor(Color.parseColor(name));
        circlePaint.setAntiAlias(true);

        canvas.drawCircle(x, y, textSize, circlePaint);

        return bitmap;
    }

    /**
     * Draws the arrow vector at its intrinsic size, rotates it a quarter turn counterclockwise,
     * and places it on a larger transparent square.
     */
    public void buildArrowIcon() {
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_arrow, null);

        Bitmap converted = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(converted);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        vectorDrawable.draw(canvas);

        DisplayMetrics metrics = resources.getDisplayMetrics();

        float size = BADGE_SIZE_DP * metrics.scaledDensity;
        // The margin is twice the arrow's width; a 24 px arrow at scaledDensity 2.0 gives 44 + 48
        // = 92 px square.
        float extraArrowSpace = converted.getWidth() * 2;
        float width = size + extraArrowSpace;
        float height = size + extraArrowSpace;

        Paint paint = new Paint();

        // Integer division halves the arrow's size before the subtraction, and the point is then
        // shifted 1 dp right and 2 dp up.
        float x = (width / 2f - converted.getWidth() / 2 + 1 * metrics.scaledDensity);
        float y = (height / 2f - converted.getHeight() / 2 - 2 * metrics.scaledDensity);

        Bitmap rotated = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(rotated);

        Matrix matrix = new Matrix();
        // The rotation about the origin runs first and puts the arrow at negative y. After the
        // translation, the arrow's lower-left corner, not its top-left, sits at (x, y).
        matrix.postRotate(-90f);
        matrix.postTranslate(x, y);

        canvas1.drawBitmap(converted, matrix, paint);

        // Overwrites any earlier arrow; getArrowIcon calls this only while the field is null.
        arrowIcon = BitmapConverter.getInstance().wrapBitmap(rotated);
    }

    public BitmapDescriptor getArrowIcon() {
        // Builds the icon on first access; later calls reuse the cached descriptor.
        if(arrowIcon == null){
            buildArrowIcon();
        }

        return arrowIcon;
    }
}
