/*
 * Bundles many unrelated callback and adapter roles into one class. The int kind, fixed by
 * whichever constructor ran, decides how target is read, and each method casts target to the type
 * its role expects. The roles are codec buffer callbacks (kinds 2 and 3), capture-session failure
 * handling (19, 20 and the rest), curve data (14, 15 and 17), canvas transforms, menu scheduling,
 * content info (28 and 29), profile-install reporting, window insets and preview-surface setup.
 * Calling a method on a holder built for another role fails with ClassCastException, so each
 * method must be paired with its matching constructor.
 */
package app.drag;

import app.base.ObservableList;
import app.base.ResultConsumer;
import app.base.SurfaceRequestInfo;
import app.track.TrackSnapshot;
import app.color.ColorSpaceHolder;
import app.color.ColorSpaceProvider;
import app.params.SessionParams;
import app.route.RouteAction;
import app.route.RouteSnapshot;
import app.codec.CodecCallback;
import app.codec.InputBufferFuture;
import app.util.CollectionUtil;
import app.math.FloatMath;
import app.constants.ConstantValues;
import app.constants.ConstantValues2;
import app.curve.CurveConsumer;
import app.curve.CurveCell;
import app.curve.CurvePoint;
import app.curve.CurveProvider;
import app.curve.CurveSegment;
import app.curve.CurveSet;
import app.curve.PointWeight;
import app.capture.CaptureSession;
import app.capture.CaptureSessionController;
import app.capture.CaptureSessionGroup;
import app.capture.CaptureStateUtil;
import app.capture.ProcessingSession;
import app.insets.ContentInfoCompat;
import app.insets.ContentInfoCompatProvider;
import app.insets.ContentInfoSource;
import app.insets.InsetsCallback;
import app.insets.WindowInsetsCompat;
import app.insets.WindowInsetsHolder;
import app.insets.WindowInsetsUtil;
import app.surface.PreviewRequest;
import app.surface.PreviewSurfaceHolder;
import app.time.TimeSource;
import app.compat.DelegateCompat;
import app.state.SparseStateMap;
import app.subscribe.CanvasWrapper;
import app.subscribe.ContentInfoUtil;
import app.subscribe.DrawCanvas;
import app.track.PointerInputChange;
import app.track.TrackItem;
import app.track.TrackState;
import app.canvas.CanvasHolder;
import app.log.LogUtil;
import app.thread.ThreadUtil;
import app.physics.PhysicsParams;
import app.iter.IntIterator;
import app.iter.IntRange;
import app.session.SessionUtil;
import app.coordinator.CoordinatorLayoutParams;
import app.preview.PreviewView;
import app.preview.SurfaceImpl;
import app.preview.SurfaceTransformListener;
import app.preview.TextureImpl;
import app.preview.ViewportHolder;
import app.menu.DelayedMenuOpen;
import app.menu.MenuEntry;
import app.menu.MenuItemBase;
import app.menu.MenuItemImpl;
import app.menu.MenuItemListener;
import app.menu.MenuManager;
import app.menu.MenuPresenter;
import app.menuhost.MenuCallbackHolder;
import app.menuhost.MenuHost;
import app.camera.CameraDeviceWrapper;
import app.geometry.Offset;
import app.geometry.SizeUtil;

import android.content.ClipData;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Rational;
import android.util.SparseIntArray;
import android.view.ContentInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import app.layout.DensityScope;

public final class MultiTypeHolder implements CurveConsumer, ColorSpaceProvider, ContentInfoCompatProvider, PreviewSurfaceHolder, MenuCallbackHolder,
        MenuPresenter, CurveSet, CurveProvider, InsetsCallback, ContentInfoSource {
    /**
     * Picks the branch taken in onError, onResult, get and toString. It is set once by each
     * constructor and never changes.
     */
    public final int kind;
    /**
     * Payload for the holder's role. Its runtime type must match whatever the calling method casts
     * it to.
     */
    public Object target;

    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 13 stores a PhysicsParams. Its threshold comes from ConstantValues2, and its massScale
     * is the screen density times fixed factors, so doubling the density doubles massScale.
     */
    public MultiTypeHolder(DensityScope scene) {
        this.kind = 13;
        float threshold = ConstantValues2.THRESHOLD;
        PhysicsParams physicsParams = new PhysicsParams(0);
        physicsParams.threshold = threshold;
        float density = scene.getDensity();
        float scale = ConstantValues.SCALE;
        physicsParams.massScale = density * 386.0878f * 160.0f * 0.84f;
        this.target = physicsParams;
    }

    /**
     * Kind 17. With a segment, it builds one PointWeight per index in FloatMath.range(0,
     * pointCount) into an ObservableList. Without one, it falls back to a kind-15 holder. Either
     * way target becomes a DelegateCompat, which the compute methods forward to.
     */
    public MultiTypeHolder(float firstValue, float secondValue, CurveSegment curveSegment) {
        this.kind = 17;
        DelegateCompat nativeMotionEvent;
        if (curveSegment != null) {
            ObservableList list = new ObservableList();
            IntRange intRange = FloatMath.range(0, curveSegment.pointCount());
            ArrayList arrayList = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(intRange, 10));
            IntIterator it = intRange.iterator();
            while (it.hasNext) {
                int nextInt = it.nextInt();
                arrayList.add(new PointWeight(firstValue, secondValue, curveSegment.pointAt(nextInt)));
            }
            list.items = arrayList;
            nativeMotionEvent = new DelegateCompat(list);
        } else {
            nativeMotionEvent = new DelegateCompat(new MultiTypeHolder(firstValue, secondValue));
        }
        this.target = nativeMotionEvent;
    }

    /**
     * Kind 15 holds a single PointWeight whose third argument is fixed at 0.01f; get returns that
     * point for every index.
     */
    public MultiTypeHolder(float firstValue, float secondValue) {
        this.kind = 15;
        this.target = new PointWeight(firstValue, secondValue, 0.01f);
    }

    /**
     * Returns the zero-based row on which one more item would go when rows hold maxSpan items
     * each. With spanCount 5 and maxSpan 2, rowSpan runs 1,0,1,0,1 and startLine reaches 2. Since
     * 1+1 <= 2, the result is 2, matching items 0-1, 2-3 and 4 on rows 0-2. With spanCount 0 and
     * maxSpan at least 1, the result is 0.
     */
    public static int countSpans(int spanCount, int maxSpan) {
        int rowSpan = 0;
        int startLine = 0;

        for (int k = 0; k < spanCount; k++) {
            rowSpan += 1;
            if (rowSpan == maxSpan) {
                startLine += 1;
                rowSpan = 0;
            } else if (rowSpan > maxSpan) { // out of bounds
                // This branch is reached only when maxSpan is zero or negative, because rowSpan
                // otherwise resets on reaching maxSpan. Each item then opens its own row, and the
                // final check adds one more, giving spanCount + 1.
                startLine += 1;
                rowSpan = 1;
            }
        }
        // Stays on the current row if it still has room for another item; otherwise the result
        // moves to the next row.
        return rowSpan + 1 <= maxSpan ? startLine : startLine + 1;
    }

    /**
     * Kind 14 builds one row of CurveCells per interval between consecutive times. There are
     * times.length - 1 intervals, and values[index + 1] supplies each cell's end values, so values
     * needs at least times.length rows and modes at least times.length - 1 entries.
     */
    public MultiTypeHolder(int[] modes, float[] times, float[][] values) {
        this.kind = 14;
        int length = times.length - 1;
        CurveCell[][] cells = new CurveCell[length][];
        int lastMode = 1;
        int mode = 1;
        for (int index = 0; index < length; index++) {
            int type = modes[index];
            // Mode codes: 0 maps to 3, 4 and 5 keep their value, and 1 and 2 set and remember
            // lastMode. Any other code keeps the mode chosen for the previous interval.
            if (type == 0) {
                mode = 3;
            } else if (type == 1) {
                lastMode = 1;
                mode = lastMode;
            } else if (type == 2) {
                lastMode = 2;
                mode = lastMode;
            } else if (type == 3) {
                // alternates between modes 1 and 2
                lastMode = lastMode != 1 ? 1 : 2;
                // lastMode starts at 1, so a run of type-3 intervals gets 2, 1, 2 and so on. A
                // preceding type 1 or 2 also feeds this toggle.
                mode = lastMode;
            } else if (type == 4) {
                mode = 4;
            } else if (type == 5) {
                mode = 5;
            }
            int half = values[index].length / 2;
            CurveCell[] row = new CurveCell[half];
            for (int j = 0; j < row.length; j++) {
                // Values are read in pairs: cell j uses elements 2j and 2j+1 of this row and of
                // the next row, with times[index] and times[index + 1] as its start and end.
                int offset = j * 2;
                row[j] = new CurveCell(mode, times[index], times[index + 1], values[index][offset], values[index][offset + 1], values[index + 1][offset], values[index + 1][offset + 1]);
            }
            cells[index] = row;
        }
        this.target = cells;
    }

    /**
     * Kind 22 wraps an inner kind-23 holder around the session with no session params.
     */
    public MultiTypeHolder(CameraCaptureSession cameraCaptureSession) {
        this.kind = 22;
        this.target = new MultiTypeHolder(cameraCaptureSession, null);
    }

    public MultiTypeHolder(CameraCaptureSession cameraCaptureSession, SessionParams sessionParams) {
        this.kind = 23;
        // getClass() works as a null check here: a null session throws NullPointerException before
        // it can be stored.
        cameraCaptureSession.getClass();
        this.target = cameraCaptureSession;
    }

    public MultiTypeHolder(CameraDevice cameraDevice) {
        this.kind = 25;
        // Kind 25. requireNonNull rejects a null device before the wrapper is built.
        this.target = new CameraDeviceWrapper(Objects.requireNonNull(cameraDevice), null);
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 29;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Kind 7 gets a CanvasWrapper, 27 a SparseStateMap, 10 leaves target null, and any other kind
     * gets a SparseIntArray.
     */
    public MultiTypeHolder(int arg) {
        this.kind = arg;
        switch (arg) {
            case 7:
                this.target = new CanvasWrapper();
                break;
            case 10:
                break;
            case 27:
                this.target = new SparseStateMap(null);
                break;
            default:
                this.target = new SparseIntArray();
                new SparseIntArray();
                break;
        }
    }

    /**
     * Kind 28 stores whatever ContentInfoUtil.create builds from the clip and the int argument.
     */
    public MultiTypeHolder(ClipData clipData, int i) {
        this.kind = 28;
        this.target = ContentInfoUtil.create(clipData, i);
    }

    /**
     * For kind 2, target is another holder whose own target is the CodecCallback. Failures are
     * reported with code 1 for a MediaCodec.CodecException and 0 for anything else. Kind 3 reports
     * a failed buffer acquisition directly on its own callback.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 2:
                if (th instanceof MediaCodec.CodecException) {
                    ((CodecCallback) ((MultiTypeHolder) this.target).target).invokeOnFailure(1, th.getMessage(), (MediaCodec.CodecException) th);
                    return;
                } else {
                    ((CodecCallback) ((MultiTypeHolder) this.target).target).invokeOnFailure(0, th.getMessage(), th);
                    return;
                }
            case 3:
                ((CodecCallback) this.target).invokeOnFailure(0, "Unable to acquire InputBuffer.", th);
                return;
            case 19:
                // Runs under the controller's lock so stopping the worker, reading the state and
                // calling onOpenFailed all happen together. Only states 4, 5 and 6 lead to
                // onOpenFailed, and a CancellationException is never treated as a failure.
                synchronized (((CaptureSessionController) this.target).lock) {
                    ((CaptureSessionController) this.target).worker.stopWorker();
                    int stateOf = CaptureStateUtil.stateOf(((CaptureSessionController) this.target).state);
                    if ((stateOf == 4 || stateOf == 5 || stateOf == 6) && !(th instanceof CancellationException)) {
                        LogUtil.warn("CaptureSession", "Opening session with fail ".concat(CaptureStateUtil.nameOf(((CaptureSessionController) this.target).state)), th);
                        ((CaptureSessionController) this.target).onOpenFailed();
                    }
                }
                return;
            case 20:
                LogUtil.error("ProcessingCaptureSession", "open session failed ", th);
                ProcessingSession processingCaptureSession = (ProcessingSession) this.target;
                // The failed processing session is closed first and then released.
                processingCaptureSession.close();
                processingCaptureSession.release();
                return;
            default:
                // Every other kind treats target as a CaptureSession. It clears the session's
                // pending resources and closes it, then closes every earlier session in the
                // group's list, stopping at the failed one; sessions after it are left alone.
                // Finally it removes the session from the group's set.
                CaptureSession session = (CaptureSession) this.target;
                // Closing and clearing pendingClose under the session lock means a later pass
                // finds null and does not close the same resources again.
                synchronized (((CaptureSession) this.target).lock) {
                    if (session.pendingClose != null) {
                        SessionUtil.closeAll(session.pendingClose);
                        session.pendingClose = null;
                    }
                }
                session.closer.close();
                CaptureSessionGroup group = session.group;
                Iterator iterator = ((ArrayList) group.getSessions()).iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        CaptureSession captureSession = (CaptureSession) iterator.next();
                        if (captureSession == session) {
                            break;
                        }
                        synchronized (captureSession.lock) {
                            if (captureSession.pendingClose != null) {
                                SessionUtil.closeAll(captureSession.pendingClose);
                                captureSession.pendingClose = null;
                            }
                        }
                        captureSession.closer.close();
                    } else {
                        break;
                    }
                }
                // The session set is changed only while holding the group lock.
                synchronized (group.lock) {
                    ((LinkedHashSet) group.sessionSet).remove(session);
                }
                return;
        }
    }

    /**
     * Only kind 3 acts on a result; every other kind returns without doing anything.
     */
    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 2:
                return;
            case 3:
                final InputBufferFuture inputBufferFuture = (InputBufferFuture) result;
                CodecCallback callback = (CodecCallback) this.target;

                // The buffer is attached before the check. If the future was already submitted or
                // canceled the call throws; otherwise the future is marked submitted and then
                // submitted.
                inputBufferFuture.setBuffer(callback.bufferPool.acquire());
                if (inputBufferFuture.submittedOrCanceled.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                inputBufferFuture.submitted = true;
                inputBufferFuture.submit();
                // Registers a kind-2 holder wrapping this one on the future, so a later failure
                // reaches this holder's CodecCallback through target.target. The callbacks run on
                // the callback's executor, and cancelling the returned future does not cancel the
                // original.
                ColorSpaceHolder.addCallback(ColorSpaceHolder.nonCancellationPropagating(inputBufferFuture.future), new MultiTypeHolder(2, this), callback.executor);
                return;
            case 19:
                return;
            case 20:
                return;
            default:
                return;
        }
    }

    /**
     * Both branches return target unchanged and ignore the index, so every index gives the same
     * point.
     */
    @Override
    public CurvePoint get(int i) {
        switch (this.kind) {
            case 15:
                return (PointWeight) this.target;
            default:
                return (CurvePoint) this.target;
        }
    }

    /**
     * Rotates about the point packed in size: it moves the pivot to the origin, rotates, and moves
     * it back. For a pivot of (10, 20), the calls are translate(10, 20), rotate(angle),
     * translate(-10, -20). The three calls must stay in this order.
     */
    public void rotateAround(float angle, long size) {
        DrawCanvas bounds = ((CanvasHolder) this.target).getCanvas();

        final float density = Offset.getX(size);
        final float currentTimeMillis = Offset.getY(size);

        bounds.translate(density, currentTimeMillis);
        bounds.rotate(angle);
        bounds.translate(-density, -currentTimeMillis);
    }

    /**
     * Shrinks the stored size, then shifts the canvas by (density, left). Width loses top +
     * density and height loses right + left. For example, size 100 by 80 with density 5, left 4,
     * top 10 and right 6 becomes 85 by 70.
     */
    public void resizeTo(float density, float left, float top, float right) {
        final DrawCanvas bounds = ((CanvasHolder) this.target).getCanvas();

        final long size = ((CanvasHolder) this.target).getPackedSize();
        final float currentTimeMillis = SizeUtil.getWidth(size) - (top + density);
        final float seconds2 = SizeUtil.getHeight(size) - (right + left);
        final long size2 = LogUtil.packPair(currentTimeMillis, seconds2);
        // The negated >= tests also reject NaN. The check runs before setSize and translate, so a
        // rejected call leaves the size and the canvas unchanged.
        if (!(SizeUtil.getWidth(size2) >= 0.0f) || !(SizeUtil.getHeight(size2) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        ((CanvasHolder) this.target).setSize(size2);
        bounds.translate(density, left);
    }

    /**
     * Same pivot pattern as rotateAround: translate to the point, scale, then translate back by
     * the negated coordinates.
     */
    public void scaleAround(long position, float scaleX, float scaleY) {
        final DrawCanvas bounds = ((CanvasHolder) this.target).getCanvas();

        bounds.translate(Offset.getX(position), Offset.getY(position));
        bounds.scale(scaleX, scaleY);
        bounds.translate(-Offset.getX(position), -Offset.getY(position));
    }

    public void translateBy(float density, float left) {
        final DrawCanvas bounds = ((CanvasHolder) this.target).getCanvas();
        bounds.translate(density, left);
    }

    /**
     * Throws NullPointerException when target is null; otherwise it always returns false.
     */
    public boolean isReady() {
        ((DelegateCompat) this.target).getClass();
        return false;
    }

    /**
     * For MenuItemImpl items, the owner's runner is deactivated before the change is forwarded to
     * the host's presenter, if one is set.
     */
    public void onMenuStateChanged(MenuItemBase item, boolean isExpanded) {
        if (item instanceof MenuItemImpl) {
            ((MenuItemImpl) item).owner.getRunner().setActive(false);
        }
        MenuPresenter menuPresenter = ((MenuHost) this.target).presenter;
        if (menuPresenter != null) {
            menuPresenter.onMenuStateChanged(item, isExpanded);
        }
    }

    /**
     * Returns false without forwarding when item is the host's current item. Otherwise item must
     * be a MenuItemImpl with a non-null menuItem, and the presenter decides, giving false when
     * there is none.
     */
    public boolean onOpenSubMenu(MenuItemBase item) {
        if (item == ((MenuHost) this.target).currentItem) {
            return false;
        }
        ((MenuItemImpl) item).menuItem.getClass();
        MenuPresenter menuPresenter = ((MenuHost) this.target).presenter;
        if (menuPresenter != null) {
            return menuPresenter.onOpenSubMenu(item);
        }
        return false;
    }

    /**
     * Clears every pending handler callback, finds item by identity among the manager's entries,
     * and posts a DelayedMenuOpen 200 ms later. Posting with item as the token lets
     * cancelScheduled remove just this item's callback. If item is not found, nothing is posted,
     * but the earlier callbacks are still cleared.
     */
    public void scheduleMenuOpen(MenuItemBase item, final MenuItemListener listener) {
        final MenuManager menuManager = (MenuManager) this.target;
        menuManager.handler.removeCallbacksAndMessages(null);
        final List<MenuEntry> entries = menuManager.items;
        int i = -1;
        int i2 = 0;
        int size = entries.size();
        while (true) {
            if (i2 >= size) {
                break;
            }
            if (item == entries.get(i2).item) {
                i = i2;
                break;
            }
            i2++;
        }
        if (i != -1) {
            // Takes the following entry, or null when item is last; for example, index 2 of 3
            // entries gets null.
            MenuEntry menuEntry = i + 1 < entries.size() ? entries.get(i + 1) : null;
            menuManager.handler.postAtTime(new DelayedMenuOpen(this, menuEntry, listener, item), item, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * Removes only the callbacks that were posted with this item as their token.
     */
    public void cancelScheduled(MenuItemBase item, MenuItemListener listener) {
        ((MenuManager) this.target).handler.removeCallbacksAndMessages(item);
    }

    /**
     * All four compute methods pass their arguments straight to the DelegateCompat built by the
     * kind-17 constructor.
     */
    public CurveSegment computeOffset(CurveSegment segment1, CurveSegment segment2, CurveSegment segment3) {
        return ((DelegateCompat) this.target).computeOffset(segment1, segment2, segment3);
    }

    public CurveSegment computeScale(long size, CurveSegment segment1, CurveSegment segment2, CurveSegment segment3) {
        return ((DelegateCompat) this.target).computeScale(size, segment1, segment2, segment3);
    }

    public CurveSegment computeBounds(long size, CurveSegment segment1, CurveSegment segment2, CurveSegment segment3) {
       final DelegateCompat nativeMotionEvent = (DelegateCompat) this.target;
       return nativeMotionEvent.computeBounds(size, segment1, segment2, segment3);
    }

    public long computeVelocity(CurveSegment segment1, CurveSegment segment2, CurveSegment segment3) {
        return ((DelegateCompat) this.target).computeVelocity(segment1, segment2, segment3);
    }

    /**
     * These accessors assume the kind-29 constructor, where target is a platform ContentInfo.
     */
    public ContentInfo toContentInfo() {
        return (ContentInfo) this.target;
    }
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Only kind 29 gets the ContentInfoCompat wrapper text; every other kind uses Object's
     * default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 29:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Here target must be a ContentInfo.Builder. The built ContentInfo is wrapped in a new kind-29
     * holder before being passed to ContentInfoCompat.
     */
    public ContentInfoCompat buildCompat() {
        final ContentInfoCompat compat = new ContentInfoCompat(new MultiTypeHolder(((ContentInfo.Builder) this.target).build()));
        return compat;
    }

    /**
     * target is the kind-27 SparseStateMap holding per-id state from earlier calls. Each item
     * becomes a PointerInputChange with its current values plus its previous start, end and active
     * flag. An id with no stored state uses its own start and duration as the previous values,
     * with active set to false.
     */
    public TrackSnapshot buildSnapshot(RouteSnapshot routeSnapshot, TimeSource timeSource) {
        final ArrayList<TrackItem> items = (ArrayList<TrackItem>) routeSnapshot.items;
        final SparseStateMap changes = new SparseStateMap(items.size());
        for (TrackItem trackItem : items) {
            SparseStateMap previousStates = (SparseStateMap) this.target;
            TrackState previous = (TrackState) previousStates.get(trackItem.id);
            long previousStart;
            long previousEnd;
            boolean previousActive;
            if (previous == null) {
                previousStart = trackItem.start;
                previousEnd = trackItem.duration;
                previousActive = false;
            } else {
                // The stored end is converted through timeSource before use, while the start is
                // used as stored.
                previousEnd = timeSource.convert(previous.end);
                previousStart = previous.start;
                previousActive = previous.active;
            }
            changes.put(trackItem.id, new PointerInputChange(trackItem.id, trackItem.start, trackItem.duration, trackItem.selected, trackItem.speed, previousStart, previousEnd, previousActive, trackItem.layer, trackItem.keyframes, trackItem.inPoint, trackItem.outPoint));
            // Selected items store their current state for the next call, and unselected ones lose
            // theirs, so state survives only while an item stays selected.
            if (trackItem.selected) {
                previousStates.put(trackItem.id, new TrackState(trackItem.start, trackItem.end, trackItem.selected));
            } else {
                previousStates.remove(trackItem.id);
            }
        }
        return new TrackSnapshot(changes, routeSnapshot);
    }

    /**
     * Maps the result code to a message for the log, then sets the code as the receiver's result
     * code. Code 9 shares the default branch with unknown codes.
     */
    public void onInstallResult(int i, Serializable obj) {
        String msg;
        switch (i) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                msg = "";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so obj must be a
        // Throwable or null for them; every other code is logged at debug level.
        if (i == 7 || i == 6 || i == 8) {
            Log.e("ProfileInstaller", msg, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", msg);
        }

        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");

    }

    /**
     * These setters, like buildCompat, require target to be a ContentInfo.Builder.
     */
    public void setExtras(Bundle bundle) {
        ContentInfoUtil.applyExtras((ContentInfo.Builder) this.target, bundle);
    }

    public void setFlags(int flags) {
        ContentInfoUtil.applyFlags((ContentInfo.Builder) this.target, flags);
    }

    public void setLinkUri(Uri uri) {
        ContentInfoUtil.applyLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Acts only when the insets differ from the stored s0. It then stores them, sets t0 when the
     * system top inset is positive, and skips drawing only if t0 is false and there is no
     * background. It requests a new layout and returns the insets unchanged.
     */
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.s0, insets)) {
            coordinatorLayout.s0 = insets;
            coordinatorLayout.t0 = insets.getSystemTop() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.t0 && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat windowInsets = insets.compat;
            if (!windowInsets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    int[] values = WindowInsetsUtil.values;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && windowInsets.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override // app.surface.PreviewSurfaceHolder
    public void onSurfaceRequested(PreviewRequest previewRequest) {
        if (!ThreadUtil.isMainThread()) {
            ((PreviewView) this.target).getContext().getMainExecutor().execute(new RouteAction(this, 22, previewRequest));
            return;
        }
        LogUtil.debug("PreviewView", "Surface requested by Preview.");
        final SurfaceRequestInfo request = previewRequest.info;
        ((PreviewView) this.target).surfaceInfo = request.getSurfaceInfo();
        ViewportHolder views = ((PreviewView) this.target).viewport;
        final Rect rect2 = request.getSurfaceInfo().getBounds();
        views.getClass();
        // The aspect ratio and crop both come from the surface bounds, and the crop write is
        // synchronized on the viewport.
        views.aspectRatio = new Rational(rect2.width(), rect2.height());
        synchronized (views) {
            views.crop = rect2;
        }
        final ResultConsumer resultConsumer = new ResultConsumer(this, request, previewRequest, 7);
        previewRequest.addResultListener(((PreviewView) this.target).getContext().getMainExecutor(), resultConsumer);
        // The current implementation is kept only if it is a TextureImpl and the request is not
        // supported. Otherwise a new SurfaceImpl is installed when isSupported holds, and a new
        // TextureImpl when it does not.
        if (!(((PreviewView) this.target).implementation instanceof TextureImpl) || PreviewView.isSupported(previewRequest, ((PreviewView) this.target).streamState)) {
            if (PreviewView.isSupported(previewRequest, ((PreviewView) this.target).streamState)) {
                final SurfaceImpl surfaceImpl = new SurfaceImpl(((PreviewView) this.target), ((PreviewView) this.target).transformer);
                surfaceImpl.detached = false;
                surfaceImpl.nextFrame = new AtomicReference<>();
                ((PreviewView) this.target).implementation = surfaceImpl;
            } else {
                ((PreviewView) this.target).implementation = new TextureImpl(((PreviewView) this.target), ((PreviewView) this.target).transformer);
            }
        }
        // The same listener is stored as pendingListener, registered for the request's transform
        // updates on the main executor, and passed to the result consumer given to bind.
        final SurfaceTransformListener cropRectApplier2 = new SurfaceTransformListener(request.getSurfaceInfo(), ((PreviewView) this.target).cropper, ((PreviewView) this.target).implementation);
        ((PreviewView) this.target).pendingListener.set(cropRectApplier2);
        request.getTransform().addListener(((PreviewView) this.target).getContext().getMainExecutor(), cropRectApplier2);
        ((PreviewView) this.target).implementation.bind(previewRequest, new ResultConsumer(this, cropRectApplier2, request, 8));
        // The placeholder is added only when indexOfChild reports it is not yet a child, so
        // repeated requests do not add it twice.
        if (((PreviewView) this.target).indexOfChild(((PreviewView) this.target).placeholder) == -1) {
            ((PreviewView) this.target).addView(((PreviewView) this.target).placeholder);
        }
    }
}
