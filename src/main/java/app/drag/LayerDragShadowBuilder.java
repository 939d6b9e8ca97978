/*
 * Supplies the drag shadow for a drag-and-drop operation. The shadow's pixel size comes from the
 * packed size held in position, and the touch point sits at its centre. Drawing is handed to
 * drawBlock through a fresh DrawScopeImpl whose params point at the platform canvas only for the
 * duration of the call.
 */
package app.drag;

import app.draw.DrawParams;
import app.draw.DrawScopeImpl;
import app.layout.Density;
import app.layout.DensityScope;
import app.layout.LayoutDirection;
import app.paint.DrawBlock;
import app.geometry.SizeUtil;
import app.subscribe.CanvasProvider;
import app.subscribe.CanvasWrapper;
import app.subscribe.DrawCanvas;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class LayerDragShadowBuilder extends View.DragShadowBuilder {

    public final Density scene;
    /**
     * Packed size value, read back with SizeUtil.getWidth and getHeight, so it is used as the
     * shadow size rather than as an offset.
     */
    public final long position;
    public final DrawBlock drawBlock;

    public LayerDragShadowBuilder(Density scene, long position, DrawBlock drawBlock) {
        this.scene = scene;
        this.position = position;
        this.drawBlock = drawBlock;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        final long size = position;
        float width = SizeUtil.getWidth(size);
        float height = SizeUtil.getHeight(size);

        final Density scene = this.scene;
        final float density = scene.getDensity();
        // Each dimension is divided by the density and passed back through scene.toPx, giving
        // integer pixels. For example, width 300 at density 2 becomes toPx(150).
        final int scaledDensity = scene.toPx(width / density);
        final int scaledDensity2 = scene.toPx(height / density);

        outShadowSize.set(scaledDensity, scaledDensity2);
        // Integer halving centres the touch point and rounds down for odd sizes, so a 101 by 50
        // shadow touches at (50, 25).
        outShadowTouchPoint.set(scaledDensity / 2, scaledDensity2 / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        final DrawScopeImpl drawScopeImpl = new DrawScopeImpl();

        final Density scene = this.scene;
        final LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas wrapper = CanvasProvider.canvas;
        final CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.canvas = canvas;
        final long size = position;
        DrawParams params = drawScopeImpl.params;
        // The params already in the scope are saved here and written back after drawing, so the
        // scope is left as it was found.
        final DensityScope densityScope$iv = params.densityScope;
        final LayoutDirection layoutDirection$iv = params.layoutDirection;
        final DrawCanvas canvas$iv = params.canvas;
        final long size$iv = params.size;
        params.densityScope = scene;
        params.layoutDirection = layoutDirection;
        params.canvas = canvasWrapper;
        params.size = size;
        // begin and end bracket the draw block, so the wrapped platform canvas is bound only while
        // drawBlock runs; layout direction is always left-to-right.
        canvasWrapper.begin();
        drawBlock.invoke(drawScopeImpl);
        canvasWrapper.end();
        params.densityScope = densityScope$iv;
        params.layoutDirection = layoutDirection$iv;
        params.canvas = canvas$iv;
        params.size = size$iv;
    }

}
