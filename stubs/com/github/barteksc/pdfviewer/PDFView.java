/*
 * Unlike the library, which decodes and renders pages in the background, load here runs on the
 * calling thread, reads the stream whole and counts page-object markers in its raw bytes.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer library, which is not served here, and draws nothing: it reads the
 * whole document and counts its pages. A load error is logged and leaves the view empty.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(final String assetName) {
        return new Configurator() {
            @Override
            InputStream open() throws IOException {
                return getContext().getAssets().open(assetName);
            }
        };
    }

    public Configurator fromStream(final InputStream stream) {
        return new Configurator() {
            @Override
            InputStream open() {
                return stream;
            }
        };
    }

    public int getPageCount() {
        return pageCount;
    }

    public abstract class Configurator {
        abstract InputStream open() throws IOException;

        public void load() {
            pageCount = 0;
            try (InputStream in = open()) {
                if (in == null) {
                    throw new IOException("no document");
                }
                String document = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                if (!document.startsWith("%PDF-")) {
                    throw new IOException("not a PDF");
                }
                Matcher page = PAGE.matcher(document);
                while (page.find()) {
                    pageCount++;
                }
            } catch (IOException e) {
                Log.e("PDFView", "load error", e);
            }
        }
    }
}
