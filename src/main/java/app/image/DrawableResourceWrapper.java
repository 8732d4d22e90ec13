/*
 * Drawable resource with two modes chosen by kind. Kind 0 wraps a plain drawable. Any other kind
 * is an AnimatedDrawable whose FrameLoader and GifDecoder hold pooled bitmaps and arrays. The
 * resource class, size estimate, warm-up and recycling each branch on kind, and recycle returns
 * the animated frame buffers to their pools.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animation.AnimatedDrawable;
import animation.FrameLoader;
import animation.FrameTarget;

import com.bumptech.glide.RequestManager;

import decoder.GifDecoder;

import pool.ArrayPool;
import pool.BitmapPool;

import widget.Downsampler;

public final class DrawableResourceWrapper extends DrawableResource {

    public final int kind;

    public DrawableResourceWrapper(Drawable drawable, int i) {
        super(drawable);
        this.kind = i;
    }

    @Override
    public final Class getResourceClass() {
        // Kind 0 reports the drawable's runtime class. Every other kind reports AnimatedDrawable.
        switch (this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return AnimatedDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // The estimate assumes 4 bytes per pixel. A 100×50 drawable gives 20000. Math.max
                // keeps the result at least 1 when either dimension is 0 or the product is
                // negative, for example -1×10×4 = -40, which becomes 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                AnimatedDrawable d = (AnimatedDrawable) this.drawable;
                FrameLoader frameLoader = d.state.frameLoader;
                GifDecoder decoder = (GifDecoder) frameLoader.decoder;
                // The animated size adds the decoder's buffer limit, its block length and 4 bytes
                // per color entry, then the frame loader's own size. This assumes the block and
                // colors arrays are present.
                int pixelSize = decoder.buffer.limit() + decoder.block.length + (decoder.colors.length * 4);
                return frameLoader.size + pixelSize;
        }
    }

    @Override
    public final void initialize() {
        switch (this.kind) {
            // Kind 1 warms up the animation's first frame directly. Kind 0 and any other kind use
            // instanceof to pick between a bitmap and an animated drawable. Any other drawable
            // type is left as is.
            case 1:
                ((AnimatedDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof AnimatedDrawable) {
                        ((AnimatedDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // A plain drawable holds nothing pooled, so recycling it does no work.
                return;
            default:
                AnimatedDrawable d = (AnimatedDrawable) this.drawable;
                // The animation stops and is marked recycled before its buffers are released, so
                // no further frame is drawn from memory that is going back to the pools.
                d.stop();
                d.recycled = true;
                FrameLoader frameLoader = d.state.frameLoader;
                frameLoader.pending.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    // The first frame returns to the bitmap pool. The field is cleared so that
                    // neither initialize nor drawing touches the pooled bitmap again.
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.isRunning = false;
                RequestManager manager = frameLoader.requestManager;
                FrameTarget target = frameLoader.nextTarget;
                if (target != null) {
                    // Each of the three frame targets is cleared through the request manager and
                    // then nulled, which stops further frames being delivered into this loader.
                    manager.clear(target);
                    frameLoader.nextTarget = null;
                }
                FrameTarget oldTarget = frameLoader.loadingTarget;
                if (oldTarget != null) {
                    manager.clear(oldTarget);
                    frameLoader.loadingTarget = null;
                }
                FrameTarget dTarget = frameLoader.pendingTarget;
                if (dTarget != null) {
                    manager.clear(dTarget);
                    frameLoader.pendingTarget = null;
                }
                GifDecoder decoder = (GifDecoder) frameLoader.decoder;
                decoder.pendingFrame = null;
                byte[] block = decoder.block;
                Downsampler provider = decoder.provider;
                // The block, colors and data arrays go back to the array pool only when both the
                // array and the pool exist. A missing pool leaves them to garbage collection.
                if (block != null) {
                    ArrayPool bytePool = (ArrayPool) provider.arrayPool;
                    if (bytePool != null) {
                        bytePool.put(block);
                    }
                }
                int[] iArr = decoder.colors;
                if (iArr != null) {
                    ArrayPool intPool = (ArrayPool) provider.arrayPool;
                    if (intPool != null) {
                        intPool.put(iArr);
                    }
                }
                Bitmap bmp = decoder.nextFrame;
                if (bmp != null) {
                    ((BitmapPool) provider.parsers).put(bmp);
                }
                decoder.nextFrame = null;
                decoder.buffer = null;
                decoder.frameHeader = null;
                byte[] block2 = decoder.data;
                if (block2 != null) {
                    ArrayPool arrayPool = (ArrayPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block2);
                    }
                }
                // The loader is flagged recycled only after every buffer has been released.
                frameLoader.isRecycled = true;
                return;
        }
    }
}
