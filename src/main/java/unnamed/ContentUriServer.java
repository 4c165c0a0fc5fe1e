/*
 * Serves media over HTTP by mapping each request path either to a playlist item's content URI or
 * to a readable file beneath one of the configured base URIs. serve decodes the path and, when it
 * parses as a content URI, looks it up in MediaLibrary.playlist first. Otherwise it searches the
 * base directories, then opens the chosen URI through the app's ContentResolver. The MIME type and
 * length come from the playlist item's metadata or from the file itself, and the body is returned
 * as one fixed-length response with wide cross-origin headers. The root path and directories get
 * NOT_IMPLEMENTED, while unmatched or unopenable paths get NOT_FOUND.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.media3.common.MediaItem;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A NanoHTTPD server that serves media library items by their content URI and
 * files found under the base URIs.
 */
public final class ContentUriServer extends NanoHTTPD {

    public final Context context;
    /**
     * Base URIs searched in list order for files; only entries with the file scheme can match.
     */
    public final ArrayList baseUris;

    public ContentUriServer(final Context ctx, final String url, final int port, final Uri baseUri) {

        // A single base URI is wrapped in a one-element list so both constructors share the same
        // search.
        this(ctx, url, port, Collections.singletonList(baseUri));
    }
    public ContentUriServer(final Context ctx, final String url, final int port, final List<Uri> baseUris) {
        super(url, port);
        this.context = ctx;
        // Copied so later changes to the caller's list do not alter which directories are
        // searched.
        this.baseUris = new ArrayList<Uri>(baseUris);

    }

    @Override
    /**
       * Resolves the requested path and streams its content.
       */
    public Response serve(IHTTPSession req) {

        Response.Status status;
        String uri = req.getUri();

        long fileLen = 0;
        String mime = null;

        // The bare root names no resource, so it falls through to NOT_IMPLEMENTED at the end.
        if (!uri.equals("/")) {
            String mnfsfpath = uri.trim().replace(File.separatorChar, '/');
            try {
                // Percent-escapes are decoded before any check, so an encoded colon becomes
                // literal; if the exception is thrown, the undecoded path is kept.
                mnfsfpath = URLDecoder.decode(mnfsfpath, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {}
            // remove the leading slash before "content:/"
            if (mnfsfpath.contains("/content:/")) {
                mnfsfpath = mnfsfpath.substring(1);
            }
          Uri contentURI = Uri.parse(mnfsfpath);
          // The same decoded string is also treated as a file path; for a content URI it is only
          // used for the directory check.
          File mnfsfile = new File(mnfsfpath);
          InputStream fis = null;
          boolean inLibrary = false;

          try {
            // Case 1: a content URI
            if ("content".equals(contentURI.getScheme()) )  {
              DocumentFile dirFile = DocumentFile.fromFile(mnfsfile);
              if (dirFile.isDirectory()) {
                status = Response.Status.NOT_IMPLEMENTED;
                return newFixedLengthResponse(status, MIME_PLAINTEXT, status.getDescription());
            }
              // find the matching item in the MediaLibrary.items list, by its mediaId (the content
              // URI; the item may play from its file)

              Iterator itr = MediaLibrary.playlist.iterator();

              while (itr.hasNext()) {
                  MediaItem i = (MediaItem) itr.next();
                  if (i.localConfiguration != null ) {
                     // Matching is by exact string equality of mediaId with the parsed URI, and
                     // the first match wins; a content URI with no match falls through to the file
                     // search below.
                     if (i.mediaId.equals(contentURI.toString())) {
                        mime = i.localConfiguration.mimeType;
                        // The length comes from the item's size extra rather than from the stream;
                        // Bundle.getLong yields 0 when the key is missing.
                        fileLen = i.mediaMetadata.extras.getLong("size");
                        inLibrary = true;
                        break;
                     }
                  }
              }
            }

            if (!inLibrary) {
              // case 2: serve local files found under the base URIs, also an item's side files
              // named after its content URI (<mediaId>.png, .vtt)
              // refuse paths that step out of the base directories
              if (("/" + mnfsfpath + "/").contains("/../")) {
                status = Response.Status.NOT_FOUND;
                return newFixedLengthResponse(status, MIME_PLAINTEXT, status.getDescription());
              }
              boolean underBase = false;
              for (Iterator<Uri> it = baseUris.iterator(); it.hasNext();) {
                Uri u = it.next();
                mnfsfile = new File(u.getPath() + "/" + mnfsfpath);
                // The first file-scheme base under which the joined path is readable wins, and
                // contentURI is rewritten to that file URI so the ContentResolver opens the file.
                if (u.getScheme().equals("file") && mnfsfile.canRead()) {
                    contentURI = Uri.parse(u.toString() + "/" + mnfsfpath);
                    underBase = true;
                    break;
                }
              }
              if (!underBase) {
                status = Response.Status.NOT_FOUND;
                return newFixedLengthResponse(status, MIME_PLAINTEXT, status.getDescription());
              }
              DocumentFile df = DocumentFile.fromFile(mnfsfile);
              mime = df.getType();
              // WebVTT subtitles get their own MIME type
              int dot = df.getName().lastIndexOf('.');
              // For example, a side file named song.vtt is served as text/vtt whatever
              // DocumentFile reports for it.
              if (dot >= 0 && df.getName().substring(dot + 1).equalsIgnoreCase("vtt")) {
                  mime = "text/vtt";
              }
              fileLen = df.length();
              if (mnfsfile.isDirectory()) {
                status = Response.Status.NOT_IMPLEMENTED;
                return newFixedLengthResponse(status, MIME_PLAINTEXT, status.getDescription());
              }

            }
            Context appCtx = context.getApplicationContext();
            // A missing or unopenable target surfaces here as FileNotFoundException, which is
            // mapped to NOT_FOUND below.
            fis = appCtx.getContentResolver().openInputStream(contentURI);
            // success
            status = Response.Status.OK;
            // The stream is handed to NanoHTTPD with fileLen as its length, and the headers below
            // repeat that length and advertise byte ranges.
            Response resp = newFixedLengthResponse(status, mime, fis, fileLen);
            resp.addHeader("Content-Length",  "" + fileLen);
            resp.addHeader("Content-Range",  "bytes */" + fileLen);
            resp.addHeader("Content-Type",  mime);
            resp.addHeader("Accept-Encoding",  "*");
            resp.addHeader("Accept-Ranges", "bytes");
            // Access control
            resp.addHeader("Access-Control-Allow-Origin",  "*");
            resp.addHeader("Access-Control-Allow-Headers",
                 System.getProperty("AccessControlAllowHeader", "origin,accept,content-type"));
            resp.addHeader("Access-Control-Allow-Credentials", "true");
            resp.addHeader("Access-Control-Allow-Methods",  "GET, POST, PUT, DELETE, OPTIONS, HEAD");
            // 151200 seconds lets clients cache the preflight result for 42 hours.
            resp.addHeader("Access-Control-Max-Age",  "151200");
            return resp;

          } catch (FileNotFoundException e) {
                status = Response.Status.NOT_FOUND;
                return newFixedLengthResponse(status, MIME_PLAINTEXT, status.getDescription());

          }
        }
        status = Response.Status.NOT_IMPLEMENTED;
        return newFixedLengthResponse(status, MIME_PLAINTEXT, status.getDescription());

    }
}
