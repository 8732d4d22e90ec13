package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import com.obnodex.app.R;

import java.lang.reflect.InvocationTargetException;

import drawable.DrawableHotspotCompat;
import sdk.SdkVersionCheck;
import task.HoverExitTask;
import touch.ForwardingTouchHelper;

/**
 * An internal helper class for a list view which is shown as a drop down.
 */
public class DropDownListView extends ListView {
    public final boolean forceFocus;

    public final Rect selectorBounds = new Rect();

    public int selectorPaddingLeft = 0;
    public int selectorPaddingTop = 0;
    public int selectorPaddingRight = 0;
    public int selectorPaddingBottom = 0;

    /**
     * Whether this list view is in the list selection mode.
     */
    public boolean listSelectionHidden;

    /**
     * The position of the item that received a down event.
     */
    public int pressedPosition;

    /**
     * The wrapped selector drawable.
     */
    public SelectorDrawable selectorState;

    /**
     * The {@link Runnable} that's scheduled to clear hover after the user moves
     * their mouse out of the list view.
     */
    public HoverExitTask hoverExitRunnable;

    /** The helper class responsible for forwarding touch events. */
    public ForwardingTouchHelper forwardingListener;

    public boolean touchActive;

    /**
     * Creates a new {@link DropDownListView}.
     *
     * @param context        The context in which the view will be used.
     * @param forceFocus     Whether focus should be forced on the list view.
     */
    public DropDownListView(Context context, boolean forceFocus) {
        super(context, null, R.attr.dropDownListViewStyle);

        this.forceFocus = forceFocus;

        setCacheColorHint(Color.TRANSPARENT);
    }

    /**
     * Measures the height of the list content, capped at the given maximum.
     */
    public final int measureContentHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = heightMeasureSpec;

        int height = 0;
        final int dividerHeight = getDividerHeight();
        final Drawable divider = getDivider();
        final Adapter adapter = getAdapter();

        // A null adapter and an empty adapter both yield only the list's top and bottom padding.
        if (adapter == null) {
            // Empty case
            height += getListPaddingTop() + getListPaddingBottom();
            return height;
        }

        // We know the size of the contents
        height = getListPaddingTop() + getListPaddingBottom();

        int prevViewType = 0;
        View child = null;
        final boolean useDivider = dividerHeight > 0 && divider != null;

        int viewType;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            viewType = adapter.getItemViewType(i);
            // A recycled view is passed back to the adapter only for the same view type. A change
            // of type starts over with null, so getView builds a fresh view.
            if (viewType != prevViewType) {
                child = null;
                prevViewType = viewType;
            }

            child = adapter.getView(i, child, this);

            // Compute child height.
            ViewGroup.LayoutParams childLp = child.getLayoutParams();
            if (childLp == null) {
                child.setLayoutParams(childLp = generateDefaultLayoutParams());
            }

            final int heightSize = childLp.height;
            // A fixed positive height is measured exactly. MATCH_PARENT, WRAP_CONTENT or zero are
            // measured unconstrained.
            final int heightSpec = heightSize > 0 ? MeasureSpec.makeMeasureSpec(
                    heightSize, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
            child.measure(widthMeasureSpec, heightSpec);
            // The child is measured outside a real layout pass and may be reused for the next
            // item, so it is marked to lay out again once it is actually attached.
            child.forceLayout();

            // A divider goes before every child except the first. With list padding 8, three 40px
            // children and a 1px divider, the total is 8 + 40 + 1 + 40 + 1 + 40 = 130.
            if (i > 0 && useDivider) {
                height += dividerHeight;
            }
            height += child.getMeasuredHeight();
            // The second argument serves as a plain height cap. Once the running total reaches it,
            // the cap itself is returned instead of the total, and the remaining items are never
            // measured.
            if (height >= maxHeight) {
                // We went over the maximum height.
                return heightMeasureSpec;
            }
        }

        return height;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (!selectorBounds.isEmpty()) {
            final Drawable selector = getSelector();
            final Rect bounds = this.selectorBounds;
            if (selector != null) {
                selector.setBounds(bounds);
                selector.draw(canvas);
            }
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        // While a hover exit is queued, the whole update is skipped, including reopening the
        // selector wrapper and pushing the pressed state. onTouchEvent and onDetachedFromWindow
        // clear the pending task so that updates resume.
        if (hoverExitRunnable != null) {
            // A hover exit is pending; skip the state update.
            return;
        }

        super.drawableStateChanged();

        if (selectorState != null) {
            selectorState.enabled = true;
        }

        final Drawable selector = getSelector();
        if (selector != null) {
            if (touchActive && isPressed()) {
                // Force a state change even if the state hasn't changed.
                selector.setState(getDrawableState());
            }
        }
    }

    @Override
    public final boolean hasFocus() {
        // With forceFocus set, the list reports focus even when another view holds it.
        return forceFocus || super.hasFocus();
    }

    @Override
    public final boolean hasWindowFocus() {
        return forceFocus || super.hasWindowFocus();
    }

    @Override
    public final boolean isFocused() {
        return forceFocus || super.isFocused();
    }

    @Override
    public final boolean isInTouchMode() {
        // WARNING: Please read the comment where listSelectionHidden variable
        // is declared
        return (forceFocus && listSelectionHidden) || super.isInTouchMode();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing this lets drawableStateChanged run again after the view is detached.
        hoverExitRunnable = null;

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        // Before O, the platform's hover handling is used unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onHoverEvent(ev);
        }

        final int action = ev.getActionMasked();
        // Only one hover exit is queued at a time; further exits while it is pending add nothing.
        if (action == MotionEvent.ACTION_HOVER_EXIT && hoverExitRunnable == null) {
            hoverExitRunnable = new HoverExitTask(this, 1);
            post(hoverExitRunnable);
        }

        final boolean handled = super.onHoverEvent(ev);
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
            final int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position != INVALID_POSITION && position != getSelectedItemPosition()) {
                final View item = getChildAt(position - getFirstVisiblePosition());
                if (item.isEnabled()) {
                    // Force selection to the list view. Don't give any siblings
                    // in the hierarchy a chance to request focus instead.
                    requestFocus();

                    // On R and later, the item is selected through reflected list view methods
                    // when they were found. Elsewhere, or without them, setSelectionFromTop keeps
                    // the item at its current offset. Reflection failures are printed and not
                    // rethrown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && HoverSelectionReflection.available) {
                        // Select the item through reflected list view methods.
                        try {
                            HoverSelectionReflection.selectMethod.invoke(this, position, item, false, -1, -1);
                            HoverSelectionReflection.setSelectedMethod.invoke(this, position);
                            HoverSelectionReflection.setPositionMethod.invoke(this, position);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } else {
                        setSelectionFromTop(position, item.getTop() - getTop());
                    }
                }

                final Drawable selector = getSelector();
                if (selector != null) {
                    if (touchActive && isPressed()) {
                        // Force a state change even if the state hasn't changed.
                        selector.setState(getDrawableState());
                    }
                }
            }
        } else {
            // Any hover action other than enter or move, exit included, drops the selection.
            setSelection(INVALID_POSITION);
        }

        return handled;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // pointToPosition gives INVALID_POSITION when the down lands outside every item.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Grab the ACTION_DOWN location so we know which item was touched
            // in case we need to clear hover.
            final int pressedPos = pointToPosition((int) event.getX(), (int) event.getY());
            pressedPosition = pressedPos;
        }

        // Clear any pending hover exit
        final HoverExitTask hoverExit = hoverExitRunnable;
        // Any touch event cancels a pending hover exit and reopens drawable state updates.
        if (hoverExit != null) {
            final DropDownListView list = (DropDownListView) hoverExit.view;
            list.hoverExitRunnable = null;
            list.removeCallbacks(hoverExit);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sets whether the list selection is hidden. While focus is forced, a hidden
     * selection makes the list report touch mode.
     */
    public void setListSelectionHidden(boolean hideListSelection) {
        listSelectionHidden = hideListSelection;
    }

    /**
     * Wraps the selector so that its state changes can be gated.
     */
    @Override
    public void setSelector(Drawable selector) {
        SelectorDrawable wrapped = null;
        if (selector != null) {
            wrapped = new SelectorDrawable(selector);
            wrapped.enabled = true;
        }

        // A null selector leaves no wrapper and zero padding. Otherwise the list gets the wrapper,
        // while the padding is read from the unwrapped drawable.
        selectorState = wrapped;
        super.setSelector(wrapped);

        final Rect padding = new Rect();
        if (selector != null) {
            selector.getPadding(padding);
        }

        selectorPaddingLeft = padding.left;
        selectorPaddingTop = padding.top;
        selectorPaddingRight = padding.right;
        selectorPaddingBottom = padding.bottom;
    }

    /**
     * Handles a touch event forwarded from another view by pressing the item
     * under the given pointer.
     */
    public final boolean handleForwardedTouch(MotionEvent e, int activePointerId) {
        final int actionMasked = e.getActionMasked();
        boolean handledEvent = true;
        boolean clearPressedItem = false;

        switch (actionMasked) {
            // Up first marks the event unhandled, then shares the move path. If the pointer lands
            // on an item, the event becomes handled again and the item is clicked.
            case MotionEvent.ACTION_UP:
                handledEvent = false;
                //$FALL-THROUGH$
            case MotionEvent.ACTION_MOVE:
                final int activeIndex = e.findPointerIndex(activePointerId);
                if (activeIndex >= 0) {
                    final int x = (int) e.getX(activeIndex);
                    final int y = (int) e.getY(activeIndex);

                    int position = pointToPosition(x, y);
                    if (position == INVALID_POSITION) {
                        clearPressedItem = true;
                        break;
                    }

                    final View child = getChildAt(position - getFirstVisiblePosition());

                    setPressedItem(child, position, x, y);
                    handledEvent = true;

                    if (actionMasked == MotionEvent.ACTION_UP) {
                        performItemClick(child, position, getItemIdAtPosition(position));
                    }
                } else {
                    handledEvent = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handledEvent = false;
                break;
        }

        // Pressed state is cleared on cancel, on a lost pointer, on an up with no item under it,
        // and on a move off every item. pressedPosition may be off screen or INVALID_POSITION;
        // getChildAt then returns null and nothing is unpressed.
        if (!handledEvent || clearPressedItem) {
            touchActive = false;
            setPressed(false);
            drawableStateChanged();

            final View child = getChildAt(pressedPosition - getFirstVisiblePosition());
            if (child != null) {
                child.setPressed(false);
            }
        }

        // Handled events keep the lazily created helper active and forward the event to it.
        // Otherwise an active helper is stopped and marked inactive.
        if (handledEvent) {
            if (forwardingListener == null) {
                forwardingListener = new ForwardingTouchHelper(this);
            }

            final ForwardingTouchHelper helper = forwardingListener;
            final boolean wasActive = helper.active;

            helper.active = true;
            helper.forward(this, e);
        } else if (forwardingListener != null) {
            if (forwardingListener.active) {
                forwardingListener.stop();
            }
            forwardingListener.active = false;
        }

        return handledEvent;
    }

    /**
     * Updates the state for the pressed list item.
     *
     * @param child     The child view to press.
     * @param position  The position of the child view.
     * @param eventX    The pressed state event X position.
     * @param eventY    The pressed state event Y position.
     */
    private void setPressedItem(View child, int position, float eventX, float eventY) {
        touchActive = true;

        // Ordering is essential. First, update the container's pressed state.
        ViewHotspotHelper.setHotspot(this, eventX, eventY);
        if (!isPressed()) {
            setPressed(true);
        }

        // Next, run layout pass to ensure the new selector appears correctly.
        layoutChildren();

        // Release the previously pressed view if it is a different one.
        if (pressedPosition != INVALID_POSITION) {
            // The old item may have scrolled out of view; getChildAt then returns null and nothing
            // is released.
            final View v = getChildAt(pressedPosition - getFirstVisiblePosition());
            if (v != null && v != child && v.isPressed()) {
                v.setPressed(false);
            }
        }
        pressedPosition = position;

        // Ensure that the view is now pressed and correctly hotspotted. Requires
        // that the pressed position has already been updated.
        float childX = eventX - child.getLeft();
        float childY = eventY - child.getTop();
        ViewHotspotHelper.setHotspot(child, childX, childY);
        if (!child.isPressed()) {
            child.setPressed(true);
        }

        final Drawable selector = getSelector();
        final boolean hasSelector = selector != null && position != INVALID_POSITION;

        // We need to set hotspot to padded selector bounds first, and then set
        // hotspot to event coordinates.
        if (hasSelector) {
            selector.setVisible(false, false);
        }

        // Set the selector bounds, taking into account any padding, then update
        // the selector.
        final Rect bounds = selectorBounds;
        // The selector bounds are the child's frame grown by the selector's padding. A child at
        // 0,0,100,48 with padding 4 on every side gives -4,-4,104,52.
        bounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        bounds.left -= selectorPaddingLeft;
        bounds.top -= selectorPaddingTop;
        bounds.right += selectorPaddingRight;
        bounds.bottom += selectorPaddingBottom;

        // Set the drawable state of the child and real selector (if any) *before* setting the hotspot.
        boolean isChildViewEnabled;
        if (SdkVersionCheck.isModernSdk()) {
            isChildViewEnabled = ViewEnabledCompat.isEnabledCompat(this);
        } else {
            if (ListViewFields.touchActiveField != null) {
                try {
                    isChildViewEnabled = ListViewFields.touchActiveField.getBoolean(this);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    isChildViewEnabled = false;
                }
            } else {
                isChildViewEnabled = false;
            }
        }
        // The stored flag is read through ViewEnabledCompat on modern SDKs or through a reflected
        // field otherwise. A missing field or a failed read counts as false. When the flag differs
        // from child.isEnabled(), it is set to the negation of what was read, which equals
        // child.isEnabled(). The state refresh runs only for a real position.
        if (child.isEnabled() != isChildViewEnabled) {
            boolean b = !isChildViewEnabled;
            if (SdkVersionCheck.isModernSdk()) {
                ViewEnabledCompat.setEnabledCompat(this, b);
            } else {
                if (ListViewFields.touchActiveField != null) {
                    try {
                        ListViewFields.touchActiveField.set(this, b);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (position != INVALID_POSITION) {
                refreshDrawableState();
            }
        }

        // While the selector is hidden, its hotspot first moves to the centre of the padded
        // bounds. The selector is then shown again only if the list itself is VISIBLE. After that,
        // the hotspot moves to the event point below.
        if (hasSelector) {
            final float bx = bounds.exactCenterX();
            final float by = bounds.exactCenterY();
            selector.setVisible(getVisibility() == VISIBLE, false);
            DrawableHotspotCompat.setHotspot(selector, bx, by);
        }

        if (selector != null && position != INVALID_POSITION) {
            DrawableHotspotCompat.setHotspot(selector, eventX, eventY);
        }

        // Closes the wrapper's gate for the final refreshDrawableState below. drawableStateChanged
        // and setSelector set it back to true.
        if (selectorState != null) {
            selectorState.enabled = false;
        }

        refreshDrawableState();
    }
}
