/*
 * ResourceDecoder that accepts only animated images and hands them to Downsampler. Kind 0 takes a
 * ByteBuffer and any other kind takes an InputStream. canDecode detects the image type from the
 * header parsers and says yes for animated WebP, and for animated AVIF only when SDK_INT is at
 * least 31. decode wraps the input as an ImageDecoder.Source and forwards the two size arguments
 * and the options unchanged.
 */
package app.image;

import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.lifecycle.h1_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import engine.Resource;

import header.ImageReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.HeaderParser;
import load.Options;
import load.ResourceDecoder;

import pool.ArrayPool;

import streams.StreamUtil;

import widget.Downsampler;

public final class ImageDecoderAdapter implements ResourceDecoder {

    public final int kind;
    public final Downsampler decoder;

    public ImageDecoderAdapter(Downsampler downsampler, int i) {
        this.kind = i;
        this.decoder = downsampler;
    }

    @Override
    public final boolean canDecode(Object obj, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuff = (ByteBuffer) obj;
                Downsampler dec = this.decoder;
                List<HeaderParser> parsers = (List) dec.parsers;
                ImageHeaderParser$ImageType type;
                // A null buffer counts as UNKNOWN, so canDecode returns false.
                if (byteBuff != null) {
                    ImageReader reader = new ImageReader(byteBuff);
                    type = ImageHeaderParser$ImageType.UNKNOWN;
                    int parsersSize = parsers.size();
                    int i = 0;
                    // Parsers are tried in list order and the first type other than UNKNOWN wins.
                    // If every parser returns UNKNOWN, or the list is empty, the type stays
                    // UNKNOWN.
                    while (true) {
                        if (i >= parsersSize) {
                            break;
                        }
                        HeaderParser parser = (HeaderParser) parsers.get(i);
                        ImageHeaderParser$ImageType curType = reader.parseType(parser);
                        if (curType != ImageHeaderParser$ImageType.UNKNOWN) {
                            type = curType;
                            break;
                        }
                        i++;
                        type = curType;
                    }
                } else {
                    type = ImageHeaderParser$ImageType.UNKNOWN;
                }
                if (type == ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                    return true;
                }
                // Animated AVIF is accepted only when SDK_INT is at least 31. On older versions,
                // only animated WebP passes.
                return Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF;
            default:
                InputStream stream = (InputStream) obj;
                Downsampler dec2 = this.decoder;
                List<HeaderParser> parsers2 = (List) dec2.parsers;
                ArrayPool arrayPool = (ArrayPool) dec2.arrayPool;
                ImageHeaderParser$ImageType type2 = h1_2.B(arrayPool, stream, parsers2);
                if (type2 == ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                    return true;
                }
                return Build.VERSION.SDK_INT >= 31 && type2 == ImageHeaderParser$ImageType.ANIMATED_AVIF;
        }
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuff = (ByteBuffer) obj;
                Downsampler dec = this.decoder;
                ImageDecoder.Source src = ImageDecoder.createSource(byteBuff);
                // getClass throws NullPointerException if the decoder field is null, before any
                // decoding. The decode call itself is static.
                dec.getClass();
                return Downsampler.decode(src, i, i2, options);
            default:
                InputStream stream = (InputStream) obj;
                Downsampler dec2 = this.decoder;
                // The stream is first turned into a ByteBuffer by StreamUtil, and the Source is
                // built from that buffer rather than from the stream.
                ImageDecoder.Source src2 = ImageDecoder.createSource(StreamUtil.toByteBuffer(stream));
                dec2.getClass();
                return Downsampler.decode(src2, i, i2, options);
        }
    }
}
