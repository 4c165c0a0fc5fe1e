// Stand-in for running the yt-dlp program (on the bundled Python, with ffmpeg) as a child process: it handles a direct media URL only, downloading it over HTTP; destroyAll ends the running ones as killing their processes would.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class YtdlpProcess {
    // the downloads running, as the child processes would be
    private static final Set<HttpURLConnection> running = ConcurrentHashMap.newKeySet();
    private static final Set<HttpURLConnection> destroyed = ConcurrentHashMap.newKeySet();

    private YtdlpProcess() {
    }

    /**
     * Runs one command line: "-f FORMAT" and "-o TEMPLATE" options and the URL last. The template
     * may hold %(title)s and %(ext)s. Returns what yt-dlp would print, with a "[download]
     * Destination: PATH" line for the written file.
     */
    public static DownloadResponse execute(String[] command) throws IOException {
        String template = "%(title)s.%(ext)s";
        String format = "";
        for (int i = 0; i < command.length - 2; i++) {
            if ("-o".equals(command[i])) {
                template = command[++i];
            } else if ("-f".equals(command[i])) {
                format = command[++i];
            }
        }
        String address = command[command.length - 1];
        URL url = new URL(address);
        String name = url.getPath();
        name = URLDecoder.decode(name.substring(name.lastIndexOf('/') + 1), "UTF-8");
        int dot = name.lastIndexOf('.');
        String title = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot + 1) : "";
        if (ext.isEmpty()) {
            // "bestaudio[ext=m4a]" asks for m4a
            int extIndex = format.indexOf("ext=");
            ext = extIndex >= 0 ? format.substring(extIndex + 4).replaceAll("[^A-Za-z0-9].*", "") : "mp4";
        }
        if (title.isEmpty()) {
            title = url.getHost();
        }
        title = title.replaceAll("[\\\\/:*?\"<>|]", "_");
        File output = new File(template.replace("%(title)s", title).replace("%(ext)s", ext)).getAbsoluteFile();

        StringBuilder log = new StringBuilder();
        log.append("[generic] Extracting URL: ").append(address).append('\n');
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        running.add(connection);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP Error " + code + ": " + connection.getResponseMessage());
            }
            File parent = output.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Unable to create directory " + parent);
            }
            log.append("[download] Destination: ").append(output.getPath()).append('\n');
            long total = 0;
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
            } catch (IOException e) {
                output.delete();
                throw e;
            }
            if (destroyed.contains(connection)) {
                output.delete();
                throw new IOException("Process destroyed");
            }
            log.append("[download] 100% of ").append(total).append("B\n");
        } finally {
            running.remove(connection);
            destroyed.remove(connection);
            connection.disconnect();
        }
        return new DownloadResponse(log.toString());
    }

    /** Ends every running download: its partial file is removed and execute throws. */
    public static void destroyAll() {
        for (HttpURLConnection connection : running) {
            destroyed.add(connection);
            connection.disconnect();
        }
    }
}
