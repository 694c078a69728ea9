// Stand-in for the Baidu map SDK's MapView: a plain view with no tiles. It draws a plain ground
// with the markers placed around the map's centre, and turns taps into map or marker clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        setUp();
    }

    /**
     * Only the rotate and overlooking switches reach the map; the scroll, zoom and scale settings
     * are dropped, unlike the SDK.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setUp();
        map.getUiSettings().setRotateGesturesEnabled(options.rotateGestures);
        map.getUiSettings().setOverlookingGesturesEnabled(options.overlookingGestures);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        setWillNotDraw(false);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Unlike the SDK, which pauses and resumes its map rendering, these calls only set a flag.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Pixels per degree at the current zoom (256 pixels span the world at zoom 0). */
    private double scale() {
        // Degrees map linearly to pixels on both axes, without the Mercator projection the SDK's
        // maps use.
        return 256.0 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private LatLng centre() {
        LatLng target = map.getMapStatus().target;
        return target != null ? target : new LatLng(0, 0);
    }

    /** Where a point falls on this view. */
    public PointF toScreenLocation(LatLng point) {
        LatLng centre = centre();
        double scale = scale();
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - centre.longitude) * scale),
                (float) (getHeight() / 2.0 - (point.latitude - centre.latitude) * scale));
    }

    /** Which point a spot of this view shows. */
    public LatLng fromScreenLocation(float x, float y) {
        LatLng centre = centre();
        double scale = scale();
        return new LatLng(centre.latitude - (y - getHeight() / 2.0) / scale,
                centre.longitude + (x - getWidth() / 2.0) / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(232, 238, 221));
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(220, 60, 50));
                canvas.drawCircle(p.x, p.y, 12f, paint);
            }
        }
    }

    /**
     * Only taps are handled; a drag or pinch neither pans nor zooms the map, unlike the SDK's
     * MapView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                tap(event.getX(), event.getY());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void tap(float x, float y) {
        List<Overlay> overlays = map.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker && hits((Marker) overlays.get(i), x, y)) {
                map.performMarkerClick((Marker) overlays.get(i));
                return;
            }
        }
        map.performMapClick(fromScreenLocation(x, y));
    }

    private boolean hits(Marker marker, float x, float y) {
        if (marker.getPosition() == null) {
            return false;
        }
        PointF p = toScreenLocation(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        float halfWidth = icon != null ? icon.getWidth() / 2f : 12f;
        float height = icon != null ? icon.getHeight() : 24f;
        return x >= p.x - halfWidth && x <= p.x + halfWidth && y >= p.y - height && y <= p.y + (icon != null ? 0 : 12f);
    }
}
